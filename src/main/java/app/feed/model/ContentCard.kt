/*
 * Data for one content card: header text, hashtags, an action URL and a footer whose variant is
 * one of the Footer subclasses.
 */
package app.feed.model

import com.peldator.trost2.data.mental.model.HighlightableHashTag

class ContentCard(
    val icon: String,
    val categoryName: String,
    val subtitle: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val actionUrl: String,
    val footer: Footer
)
