package syvevo.domain

import app.syvevo.SyveVoRepositoryImpl

/**
 * Picks the joined or liked question list and gives its polls. offset and limit are passed through unchanged for
 * paging.
 */
class QuestionListUseCase(private val repo: SyveVoRepositoryImpl) {
    operator fun invoke(type: QuestionType, sortType: SortType, offset: Int, limit: Int) =
        when (type) {
            QuestionType.Join -> {
                repo
                    .fetchSyveVoJoinQuestion(
                        offset,
                        limit,
                        sortType.value
                    )
            }
            QuestionType.Like -> {
                repo
                    .fetchSyveVoLikeQuestion(
                        offset,
                        limit,
                        sortType.value
                    )
            }
        }.map { it.data.polls }


    enum class QuestionType {
        Join, Like
    }
    /**
     * The repository receives value, the sort key string, never the enum constant's name.
     */
    enum class SortType(val value: String) {
        Participation("popularityPoll"), Recent("latestPoll"), Comment("popularityComment")
    }
}
