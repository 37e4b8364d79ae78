package com.peldator.trost2.feature.counseling.sct

import com.peldator.trost2.R

/**
 * View ids of the sentence-completion screens.
 */
object ViewIds {
    @JvmField val bar_status = R.id.bar_status
    @JvmField val content = R.id.content
    @JvmField val edit_answer = R.id.edit_answer
    @JvmField val header_bar = R.id.header_bar
    @JvmField val tv_question = R.id.tv_question
}
