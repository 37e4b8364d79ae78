package app.chat

import chat.upload.UploadStatus

/**
 * isOnTyping compares this with senderStatus, not type.
 */
const val BOT_MESSAGE_TYPE_ONTYPING = "ontyping"
const val BOT_MESSAGE_TYPE_RECOMMEND_PARTNER = "recommendPartner"
const val BOT_MESSAGE_TYPE_RECOMMEND_PARTNER_BUTTON = "recommendPartnerButton"
const val BOT_MESSAGE_TYPE_KEYWORDLIST = "submitKeywords"
const val BOT_MESSAGE_TYPE_SUBMIT_TEXT = "submitText"
const val BOT_MESSAGE_TYPE_MENULIST = "menuList"
/**
 * Upper case, and isEmoji compares it with messageType, not type.
 */
const val BOT_MESSAGE_TYPE_EMOJI = "EMOJI"
const val BOT_MESSAGE_TYPE_BUTTON = "button"

/**
 * isTime compares this with senderStatus, not type.
 */
const val BOT_MESSAGE_TYPE_TIME = "time"
const val BOT_MESSAGE_TYPE_SUBMIT_NUMBER = "submitNumber"

/**
 * 메시지가 상대방이 보낸 것인지 확인한다.
 */
fun ChannelMessage.isFromPartner() = senderStatus == "partner"

/**
 * 메시지의 발신 상태가 입력중(ontyping)인지 확인한다.
 */
fun ChannelMessage.isOnTyping() = senderStatus == BOT_MESSAGE_TYPE_ONTYPING

/**
 * 메시지의 전송이 성공 했는지 확인한다.
 */
fun ChannelMessage.isStateOk() = uploadStatus == UploadStatus.UPLOAD_OK

/**
 * 메시지의 전송이 아직 시작되지 않았는지 확인한다.
 */
fun ChannelMessage.isStateWait() = uploadStatus == UploadStatus.UPLOAD_WAIT

/**
 * 메시지 전송이 실패했는지 확인한다.
 */
fun ChannelMessage.isStateFail() = uploadStatus == UploadStatus.UPLOAD_FAIL

/**
 * 메시지의 타입이 이미지인지 확인한다.
 */
fun ChannelMessage.isImage() = type == "IMAGE"

/**
 * 메시지가 시간을 의미하는지 확인한다.
 */
fun ChannelMessage.isTime() = senderStatus == BOT_MESSAGE_TYPE_TIME

/**
 * 메시지가 파트너 추천을 의미하는지 확인한다.
 */
fun ChannelMessage.isRecommendPartnerContent() = type == BOT_MESSAGE_TYPE_RECOMMEND_PARTNER

/**
 * 메시지가 파트너 추천의 버튼을 의미하는지 확인한다.
 */
fun ChannelMessage.isRecommendPartnerButton() = type == BOT_MESSAGE_TYPE_RECOMMEND_PARTNER_BUTTON

/**
 * 메시지가 버튼인지 확인한다.
 */
fun ChannelMessage.isSingleButton() = type == BOT_MESSAGE_TYPE_BUTTON

/**
 * 메시지가 키워드 목록을 포함하는지 확인한다.
 */
fun ChannelMessage.isKeywordList() = type == BOT_MESSAGE_TYPE_KEYWORDLIST

/**
 * 메시지가 사용자의 텍스트 입력을 요구하는지 확인한다.
 */
fun ChannelMessage.isRequireText() = type == BOT_MESSAGE_TYPE_SUBMIT_TEXT

/**
 * 메시지가 메뉴 목록을 포함하는지 확인한다.
 */
fun ChannelMessage.isMenuList() = type == BOT_MESSAGE_TYPE_MENULIST

/**
 * 메시지가 이모지를 포함하는지 확인한다.
 */
fun ChannelMessage.isEmoji() = messageType == BOT_MESSAGE_TYPE_EMOJI

/**
 * 사용자의 입력이 숫자만을 받는지 확인한다.
 */
fun ChannelMessage.isRequireNumber() = type == BOT_MESSAGE_TYPE_SUBMIT_NUMBER

/**
 * 메시지 내용의 길이에 따라 지연 시간을 결정한다.
 */
fun ChannelMessage.getDelayMillisByLength() = when (message.length) {
    in 1 until 11 -> 750L
    // An empty message waits 75 ms, 1 to 10 characters wait 750 ms, and 11 or more wait 1000 ms.
    0 -> 75L
    else -> 1000L
}

/**
 * 글자 수 * 55ms 를 지연 시간으로 반환한다. 최대 1000ms.
 */
fun ChannelMessage.getDelayMillisByCharCount() = (message.length* 55L).let {
    // For example, 10 characters give 550 ms. From 19 characters (1045 ms) the result is capped at
    // 1000 ms.
    if(it> 1000L) 1000L else it
}
