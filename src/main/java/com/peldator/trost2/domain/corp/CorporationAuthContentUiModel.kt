/*
 * Holds the list of items that one corporation-auth content screen shows.
 */
package com.peldator.trost2.domain.corp

data class CorporationAuthContentUiModel(val partners: List<ListItem>)
