/*
 * Wraps the ordered list of mall items, each a MallUiModel variant.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallContentUiModel(
    val items: List<MallUiModel>
)
