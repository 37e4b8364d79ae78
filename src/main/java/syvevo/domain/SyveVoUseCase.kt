/*
 * Fetches feed content for a list of keywords and converts the response model into an
 * AlarmKeywords screen model. invoke builds a reactive chain: fetch, unwrap the data field,
 * convert with toSyveVo, then apply mapResult. toSyveVo turns each content block into one section
 * type chosen by its type string, keeping the server's order, and reads each item's footer by a
 * second type string. Any type string it does not know makes the conversion throw.
 */
package syvevo.domain

import app.feed.model.AlarmKeywords
import app.feed.model.CardSection
import app.feed.model.ChartCard
import app.feed.model.ChartEntry
import app.feed.model.ChartSection
import app.feed.model.ContentCard
import app.feed.model.GroupFooter
import app.feed.model.ImageLink
import app.feed.model.ImageSection
import app.feed.model.ImageTile
import com.peldator.trost2.domain.mypage.data.LabeledValue
import app.feed.model.LinkItem
import app.feed.model.ReviewFooter
import app.feed.model.RewardRow
import app.feed.model.RewardSection
import app.feed.model.TileSection
import com.peldator.trost2.data.mental.model.SyveVoDataModel
import app.syvevo.SyveVoRepositoryImpl
import result.mapResult
import io.reactivex.rxjava3.schedulers.Schedulers.io

class SyveVoUseCase(private val repository: SyveVoRepositoryImpl) {
    /**
     * subscribeOn puts the subscription, and so the fetch and both map steps, on the io scheduler;
     * its place in the chain does not change that, since no observeOn comes before it.
     */
    operator fun invoke(keywords: List<String>) =
        repository
            .fetchSyveVo(keywords)
            .map { it.data }
            .subscribeOn(io())
            .map(::toSyveVo)
            .mapResult()

    /**
     * An IllegalStateException thrown here is raised inside RxJava's map, which turns it into an
     * error signal of the stream, so one unknown section or footer type fails the whole result
     * rather than dropping that section. Example: content types items_board, banners_grid give a
     * CardSection then an ImageSection, in that order.
     */
    private fun toSyveVo(model: SyveVoDataModel): AlarmKeywords {
        return AlarmKeywords(
            keywords = model.clientKeywords,
            alarmCount = model.alarm.badge,

            items = model
                .contents
                .map { content ->
                    when (content.type) {
                        "items_board" ->
                            CardSection(
                                title = content.title,
                                contents = content.contents.map { item ->
                                    ContentCard(
                                        icon = item.category.icon,
                                        categoryName = item.category.content,
                                        subtitle = item.subTitle,
                                        title = item.title,
                                        hashTags = item.hashTag,
                                        actionUrl = item.actionUrl,
                                        footer =
                                        when (item.footer.type) {
                                            "comment" -> {
                                                // Both footer branches read the same item.footer
                                                // object, so the model carries writer, like, join
                                                // and comment fields together, and the type string
                                                // decides which of them are used.
                                                ReviewFooter(
                                                    writerName = item.footer.writerName,
                                                    commentCount = item.footer.commentCount,
                                                    likeCount = item.footer.likeCount
                                                )
                                            }
                                            "poll" -> {
                                                // joinCount is passed as count; commentCount is read
                                                // in both footer branches.
                                                GroupFooter(
                                                    isJoined = item.footer.isJoined,
                                                    count = item.footer.joinCount,
                                                    commentCount = item.footer.commentCount
                                                )
                                            }
                                            else -> {
                                                // Thrown for any footer type other than comment or
                                                // poll, even when the section type itself is known.
                                                throw IllegalStateException("알 수 없는 푸터 타입")
                                            }
                                        }

                                    )
                                },
                                more = LinkItem(
                                    label = content.actionButtonTitle,
                                    url = content.actionUrl
                                ),
                                target = content.target
                            )
                        "banners_grid" -> {
                            // banners_grid and banners_small read the same two fields, imageUrl
                            // and actionUrl; they differ only in the section and item types they
                            // produce.
                            ImageSection(
                                title = content.title,
                                contents = content.contents.map { item ->
                                    ImageLink(
                                        imageUrl = item.imageUrl,
                                        url = item.actionUrl
                                    )
                                },
                                more = LinkItem(
                                    label = content.actionButtonTitle,
                                    url = content.actionUrl
                                ),
                                target = content.target
                            )
                        }
                        "banners_small" -> {
                            // Same mapping as banners_grid, but into TileSection with ImageTile
                            // items.
                            TileSection(
                                title = content.title,
                                contents = content.contents.map { item ->
                                    ImageTile(
                                        imageUrl = item.imageUrl,
                                        url = item.actionUrl
                                    )
                                },
                                more = LinkItem(
                                    label = content.actionButtonTitle,
                                    url = content.actionUrl
                                ),
                                target = content.target
                            )
                        }
                        "items_rank" -> {
                            // Every section type builds its more link from the section-level
                            // actionButtonTitle and actionUrl and copies target unchanged.
                            RewardSection(
                                title = content.title,
                                contents = content.contents.map {
                                    // Each rank entry's rankStatus supplies three label-value
                                    // pairs, left, center and right, copied one to one into
                                    // LabeledValue.
                                    RewardRow(
                                        name = it.title,
                                        left = LabeledValue(
                                            label = it.rankStatus.left.label,
                                            value = it.rankStatus.left.value
                                        ),
                                        center = LabeledValue(
                                            label = it.rankStatus.center.label,
                                            value = it.rankStatus.center.value
                                        ),
                                        right = LabeledValue(
                                            label = it.rankStatus.right.label,
                                            value = it.rankStatus.right.value
                                        ),
                                        rewardMessage = it.rewardMessage
                                    )
                                },
                                more = LinkItem(
                                    label = content.actionButtonTitle,
                                    url = content.actionUrl
                                ),
                                target = content.target
                            )
                        }
                        "items_graph" -> {
                            // This section type is the only one whose items also get a more link
                            // of their own, built from each card's actionButtonTitle and
                            // actionUrl.
                            ChartSection(
                                title = content.title,
                                content = content.contents.map {
                                    // Each graph point becomes one ChartEntry, so a card with
                                    // three graph points yields three entries in the same order.
                                    ChartCard(
                                        icon = it.category.icon,
                                        categoryName = it.category.content,
                                        title = it.title,
                                        hashTags = it.hashTag,
                                        charts = it.graph.map { item ->
                                            ChartEntry(
                                                label = item.label,
                                                value = item.value
                                            )
                                      },
                                        more = LinkItem(
                                            label = it.actionButtonTitle,
                                            url = it.actionUrl
                                        )
                                    )
                                },
                                more = LinkItem(
                                    label = content.actionButtonTitle,
                                    url = content.actionUrl
                                ),
                                target = content.target
                            )
                        }
                        else -> {
                            // Thrown for any section type other than the five handled above.
                            throw IllegalStateException("알 수 없는 타입")
                        }
                    }
                }
        )
    }

}
