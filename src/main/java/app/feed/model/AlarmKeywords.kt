/*
 * Holds a keyword string, its alarm count and the feed sections matched to it.
 */
package app.feed.model

class AlarmKeywords(
    val keywords: String,
    val alarmCount: Int,
    val items: List<Section>
)
