/*
 * Pairs a label with a string value.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

/**
 * As a plain class, equals compares identity, not contents.
 */
@Keep
class LabeledValue(
    val label: String,
    val value: String
)
