/*
 * Data for one chart card: icon, category, title, hashtags, the chart entries and a "more" link.
 */
package app.feed.model

import com.peldator.trost2.data.mental.model.HighlightableHashTag

class ChartCard(
    val icon: String,
    val categoryName: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val charts: List<ChartEntry>,
    val more: LinkItem
)
