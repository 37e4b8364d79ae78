/*
 * An image row for an ImageSection entry, where index is its zero-based position within that
 * section.
 */
package com.peldator.trost2.domain.mental

class IndexedImageItem(
    val imageUrl: String,
    val url: String,
    val index: Int,
    target: String,
) : SyveVoItemUiModel(target)
