/*
 * Holds a replaceable reference to a list of item models.
 */
package com.peldator.trost2.domain.mental

data class SyveVoContentUiModel(var items: List<SyveVoItemUiModel>)
