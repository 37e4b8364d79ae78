/*
 * Tags which filter produced a list passed to showChats: answered, unanswered or all.
 */
package com.peldator.trost2.domain.emotionrecord

sealed class QnaFilterType {
    object CompleteFilter : QnaFilterType()
    object NoAnswerFilter : QnaFilterType()
    object AllFilter : QnaFilterType()
}
