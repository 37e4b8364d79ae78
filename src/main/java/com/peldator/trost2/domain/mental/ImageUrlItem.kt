/*
 * An image row built for each TileSection entry, tagged with that section's target.
 */
package com.peldator.trost2.domain.mental

class ImageUrlItem(
    val imageUrl: String,
    val url: String,
    target: String,
) : SyveVoItemUiModel(target)
