package com.peldator.trost2.domain.mental

/**
 * A plain title row under BaseItem, not a SyveVoItemUiModel.
 */
class TitleItem(
    val title: String
) : BaseItem()
