/*
 * Sealed base for mall list items, storing the target string each subclass passes.
 */
package com.peldator.trost2.domain.mall

sealed class MallUiModel(
    val target: String
)
