/*
 * Mall header state, holding only the cart item model.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallHeaderUiModel(
    val cart: CartItemUiModel
)
