/*
 * One chart bar; buildCharts in SyveVoViewModel sets isBold on every entry that ties for the
 * largest value.
 */
package com.peldator.trost2.domain.mental

class ChartBar(
    val label: String,
    val valueLabel: String,
    val value: Float,
    val isBold: Boolean
)
