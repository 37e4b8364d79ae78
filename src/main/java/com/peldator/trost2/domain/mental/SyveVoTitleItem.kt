/*
 * A list item carrying only a title text and its target.
 */
package com.peldator.trost2.domain.mental

class SyveVoTitleItem(val title: String, target: String) : SyveVoItemUiModel(target)
