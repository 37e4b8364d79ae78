/*
 * Pairs a poll item list with an isEmpty flag derived from it.
 */
package com.peldator.trost2.domain.mental

data class SyveVoQuestionJoinContentUiModel(
    val list: List<PollItem>,
    val isEmpty: Boolean = list.isEmpty(),
)
