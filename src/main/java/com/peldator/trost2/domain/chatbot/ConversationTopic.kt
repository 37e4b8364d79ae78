/*
 * Maps each chatbot entry topic to the conversation key string that starts its dialog; for
 * example, 미션 yields mission_menu. Because the when is exhaustive, a new constant will not compile
 * until it is given a key.
 */
package com.peldator.trost2.domain.chatbot

/**
 * 대화의 주제 또는 시작 키워드를 나타내는 열거형입니다.
 */
enum class ConversationTopic {

    마음정리보고서,

    미션,

    심리검사,
    검사_우울,
    검사_불안,
    검사_자존감,
    검사_트라우마,
    검사_직무스트레스,
    검사_사회적상호작용불안,
    ;

    /**
     * 이 대화 주제에 해당하는 대화 키를 반환합니다.
     */
    fun conversationKey(): String {
        return when (this) {
            마음정리보고서 -> "pre_counseling_guide_start_with_menu"
            미션 -> "mission_menu"
            심리검사 -> ""
            검사_우울 -> "depression_test_with_titi"
            검사_불안 -> "anxiety_test_with_titi"
            검사_자존감 -> "selfesteem_test_with_titi"
            검사_트라우마 -> "trauma_test_with_titi"
            검사_직무스트레스 -> "workstress_test_with_titi"
            검사_사회적상호작용불안 -> "relationship_test_with_titi"
        }
    }
}
