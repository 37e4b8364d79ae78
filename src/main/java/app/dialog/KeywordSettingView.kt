/*
 * View contract that receives a preset keyword list and a custom keyword list.
 */
package app.dialog

interface KeywordSettingView {
    fun setInitKeywords(keywords: List<String>, customKeywords: List<String>)
}
