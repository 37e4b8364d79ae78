/*
 * Banner item showing a title that links to actionUrl.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallMoreBannerUiModel(
    val title: String,
    val actionUrl: String,
    target: String
) : MallUiModel(target)
