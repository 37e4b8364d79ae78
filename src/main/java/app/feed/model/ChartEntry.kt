/*
 * One labeled integer value shown within a chart card.
 */
package app.feed.model

class ChartEntry(
    val label: String,
    val value: Int
)
