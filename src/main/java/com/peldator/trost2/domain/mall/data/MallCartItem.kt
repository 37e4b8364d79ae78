/*
 * The cart entry, with an integer badge count and an action URL.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

@Keep
data class MallCartItem(var badge: Int, var actionUrl: String)
