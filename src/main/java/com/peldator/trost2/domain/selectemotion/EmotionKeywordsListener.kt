/*
 * Receives the keyword dialog outcome: a cancel, or chosen and deleted keywords.
 */
package com.peldator.trost2.domain.selectemotion

interface EmotionKeywordsListener {
    fun onKeywordsCancel()
    fun onKeywordsConfirm(keywords: List<String>, deleted: List<String>)
}
