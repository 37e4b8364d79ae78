/*
 * Mutable cart badge text, link and visibility for the mall header.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class CartItemUiModel(var badge: String, var url: String, var isVisible: Boolean)
