/*
 * Sealed base of the SyveVo list row types, each holding a target.
 */
package com.peldator.trost2.domain.mental

sealed class SyveVoItemUiModel(val target: String)
