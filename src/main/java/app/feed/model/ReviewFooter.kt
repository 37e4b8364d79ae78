/*
 * Footer variant with the writer's name, a comment count and a like count, counts held as strings.
 */
package app.feed.model

class ReviewFooter(
    val writerName: String,
    val commentCount: String,
    val likeCount: String
) : Footer()
