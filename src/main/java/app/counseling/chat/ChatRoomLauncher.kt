/*
 * Opens a chat room screen from room data given as a ChatRoomData, a CounselingData or a
 * JsonObject, using chained builder calls that end in start(). with() must run before start(),
 * since start() only logs a debug message when no room data is held. On start(), selectNavigator
 * picks the navigator from the room's result code, and buildIntent assembles the extras and flags.
 * The review extras from buildReviewIntent are merged into that intent, and applyExtras copies the
 * lot into the navigator's intent. Building also writes to the shared setting object and the
 * counseling status holder, so those writes happen at launch time, not when with() is called.
 */
package app.counseling.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chatroom2.ChatRoomData
import app.chatroom2.ChatRoomDataMapper
import app.di.AppDependencies
import app.helper.AppUtils
import app.navigation2.Navigator
import app.navigation2.Navigator as ContentsChannelNavigator
import app.navigation2.Navigator as CounselingChatNavigator
import com.google.gson.JsonObject
import counseling4.CounselingData
import status.CounselingStatusHolder

class ChatRoomLauncher constructor(
    private val context: Context,
    private val counselingChatNavigator: CounselingChatNavigator,
    private val contentsChannelNavigator: ContentsChannelNavigator,
) : PostBuilder {
    /**
     * Stays null until with() gets a supported type; start() does nothing but log while it is
     * null.
     */
    private var chatRoomData: ChatRoomData? = null

    private val setting = AppDependencies.setting
    private var showCategory = true
    private var showReview = true
    /**
     * Extra intent flags from addFlags, OR-ed on top of the flags buildIntent sets.
     */
    private var flags = arrayListOf<Int>()
    /**
     * Caller bundle from addExtras; applyExtras puts it last, so its keys win.
     */
    private var extras: Bundle? = null

    /**
     * Adds FLAG_ACTIVITY_SINGLE_TOP plus every stored flag to whatever the intent already has. For
     * example, with flags [FLAG_ACTIVITY_NEW_TASK], the intent gains SINGLE_TOP | NEW_TASK.
     */
    private fun applyFlags(intent: Intent): Intent {
        var flag = 0
        flag = flag or Intent.FLAG_ACTIVITY_SINGLE_TOP
        flags.forEach { flag = flag or it }
        intent.addFlags(flag)
        return intent
    }

    /**
     * Besides choosing, this writes the room's counseling history into setting and, when
     * categoryStatus is "F", runs the local category status check. Only result "H_E_C" goes to the
     * contents channel navigator; every other code, null included, goes to the counseling chat
     * navigator.
     */
    private fun selectNavigator(chatRoomData: ChatRoomData): Navigator {
        setting.counselingHistory = chatRoomData.counselingHistory
        if (setting.categoryStatus == "F") {
            SurveyData(context, setting.preReportJson).getLocalCategoryStatus()
        }

        return if (chatRoomData.result == "H_E_C")
            contentsChannelNavigator
        else
            counselingChatNavigator
    }

    /**
     * True only when lastReadMessageNo is present and equals 0 and counselingAgree is "N". For
     * example, 0 with "Y" gives false, and a null lastReadMessageNo gives false.
     */
    private fun isFirstEntry(chatRoomData: ChatRoomData?): Boolean {
        return if (chatRoomData?.lastReadMessageNo != null && chatRoomData.lastReadMessageNo!!.toInt() == 0 && chatRoomData.counselingAgree == "N") true
        else false
    }

    private fun buildIntent(chatRoomData: ChatRoomData): Intent {
        val intent = Intent()

        intent.putExtra("id", chatRoomData.id)
        intent.putExtra("name", chatRoomData.name)
        intent.putExtra("pic", chatRoomData.pic)
        intent.putExtra("no_log", chatRoomData.no_log)
        intent.putExtra("counselingNo", chatRoomData.no_log)
        intent.putExtra("work_mode", chatRoomData.work_mode)
        intent.putExtra("userType", chatRoomData.userType)
        intent.putExtra("code", chatRoomData.result)
        intent.putExtra("countCoupon", chatRoomData.countCoupon)
        intent.putExtra("lastReadMessageNo", chatRoomData.lastReadMessageNo)
        intent.putExtra("lastMessageNo", chatRoomData.recently_no)
        intent.putExtra("counselingAgree", chatRoomData.counselingAgree)
        intent.putExtra("lastSchedule", chatRoomData.lastSchedule)
        intent.putExtra("FIRST", isFirstEntry(chatRoomData))
        intent.putExtra("paymentTypeItem", chatRoomData.paymentTypeItem)
        // When a review is present, the merged review intent always holds "paymentTypeItem"
        // (default ""), so it replaces the value put two lines above. With no review, an empty
        // intent is merged and nothing changes.
        intent.putExtras(buildReviewIntent(chatRoomData))

        chatRoomData.result?.let {
            when (it) {
                "Y" -> {
                    // Result "Y" clears the stored unread message count.
                    setting.noReadMsg = 0
                }

                "H_Y",
                "H_TS" ->  {
                    intent.putExtra("chatData", chatRoomData.asJsonObject().toString())
                    intent.putExtra("sentenceCompletion", chatRoomData.sentenceCompletion)
                    intent.putExtra("partnerHistory", chatRoomData.partnerHistory.toString())
                    intent.putExtra("counselingHistory", chatRoomData.counselingHistory)
                    intent.putExtra("preReportStatus", chatRoomData.preReportStatus)
                    intent.putExtra("paymentTypeItems", chatRoomData.paymentTypeItems.toString())
                    intent.putExtra("hasAvailableSchedule", chatRoomData.hasAvailableSchedule)
                    intent.putExtra("purchase", true)
                    saveChatPartner(chatRoomData)
                    // "H_TS" always marks the session as therapy specialist; "H_Y" passes on the
                    // room's own value.
                    if (chatRoomData.result == "H_TS") {
                        intent.putExtra("isTherapySpecialistCounseling", true)
                    } else {
                        intent.putExtra("isTherapySpecialistCounseling", chatRoomData.isTherapySpecialistCounseling)
                    }

                    // Entering a purchased or therapy room sets the global COUNSELING status to
                    // true.
                    CounselingStatusHolder.getInstance()
                        .setStatus(CounselingStatusHolder.StatusType.COUNSELING, true)
                }

                "H_E" -> {
                    intent.putExtra("sentenceCompletion", chatRoomData.sentenceCompletion)
                }

                "H_N" -> {
                    // The check is "not false", so a missing review or a missing isReviewSubmitted
                    // key also puts paymentTypeItem back; only an explicit false skips it.
                    if(chatRoomData.review?.get("isReviewSubmitted")?.asBoolean != false) {
                        intent.putExtra(
                            "paymentTypeItem",
                            chatRoomData.paymentTypeItem
                        )
                    }
                    intent.putExtra("partnerHistory", chatRoomData.partnerHistory.toString())
                    intent.putExtra("paymentType", chatRoomData.paymentType)
                    intent.putExtra("msg", chatRoomData.message)
                    saveChatPartner(chatRoomData)
                }

                "H_E_C" -> {
                    intent.putExtra("chatData", chatRoomData.asJsonObject().toString())
                    intent.putExtra("partnerHistory", chatRoomData.partnerHistory.toString())
                    intent.putExtra("lastMessageNo", chatRoomData.recently_no)
                    saveChatPartner(chatRoomData)
                }

                else -> {}
            }
        }

        // Plain assignment replaces any flags set earlier on this intent; applyFlags then adds the
        // caller's flags on top.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        return applyFlags(intent)
    }

    /**
     * A null review yields an empty intent, so buildIntent merges no review keys and the temp
     * review in setting is left alone.
     */
    private fun buildReviewIntent(chatRoomData: ChatRoomData): Intent {
        if(chatRoomData.review == null) {
            return Intent()
        } else {
            var review: Boolean? = null
            var goal: Int = -1
            var goalComment: String? = ""
            var reviewComment: String = ""
            var reviewFeedback: String? = ""
            var reviewPoint: Float = 0f
            var paymentTypeItem: String = ""
            var paymentType: String? = ""
            var paymentItem: String = ""
            var recommendReason: String = ""
            var recommendPartner: Boolean = true
            var extraCategorys: String = ""

            val reviewJson = chatRoomData.review?.asJsonObject

            if(reviewJson != null) {

                // Each field keeps its default when getDirectValue gives null: goal -1, review
                // point 0, recommendPartner true, and empty strings for the rest.
                goal = reviewJson.getDirectValue("counselingGoalPoint") ?: -1
                goalComment = reviewJson.getDirectValue("counselingGoalComment")
                reviewComment = reviewJson.getDirectValue("reviewComment") ?: ""
                reviewFeedback = reviewJson.getDirectValue("reviewFeedback")
                reviewPoint = reviewJson.getDirectValue("reviewPoint") ?: 0f
                paymentTypeItem = reviewJson.getDirectValue("paymentTypeItem") ?: ""
                paymentType = reviewJson.getDirectValue("paymentType")
                paymentItem = reviewJson.getDirectValue("paymentItem") ?: ""
                recommendReason = reviewJson.getDirectValue("recommendReason") ?: ""
                recommendPartner =
                    reviewJson.getDirectValue("isRecommendPartnerWithCategorys") ?: true
                extraCategorys = reviewJson.getDirectValue("clientExtraCategorys") ?: ""
            }

            //로컬에 임시저장 및 설정
            setting.setSaveTempReview(
                reviewComment,
                reviewPoint,
                recommendPartner,
                recommendReason,
                extraCategorys
            )

            //리뷰 작성 여부
            review = reviewJson?.get("isReviewSubmitted")?.asBoolean

            // Only these four values reach the chat screen; the others are saved to setting above.
            return Intent().apply {
                putExtra("review", review)
                putExtra("goal", goal)
                putExtra("paymentTypeItem", paymentTypeItem)
                putExtra("paymentItem", paymentItem)
            }
        }
    }

    /**
     * Stores the current partner's id, name, picture, work mode and room number in setting; a null
     * room writes nulls.
     */
    private fun saveChatPartner(chatRoomData: ChatRoomData?) {
        setting.run {
            partnerId = chatRoomData?.id
            partnerName = chatRoomData?.name
            partnerPic = chatRoomData?.pic
            partnerWorkmode = chatRoomData?.work_mode
            userType = setting.userType
            roomNum = chatRoomData?.no_log
        }
    }

    private fun applyExtras(
        context: ChatRoomLauncher,
        chatRoomData: ChatRoomData,
        intent: Intent
    ): Intent {
        // Caller extras from addExtras go in after the built ones, so a key set in both takes the
        // caller's value. Extras and flags are copied from the built intent.
        val builtIntent = context.buildIntent(chatRoomData)
        // Copies the built intent's extras and flags into the intent the navigator supplies.
        builtIntent.extras?.let { intent.putExtras(it) }
        intent.addFlags(builtIntent.flags)
        context.extras?.let { intent.putExtras(it) }

        return intent
    }

    override fun addExtras(extras: Bundle): ChatRoomLauncher = this.apply {
        this.extras = extras
    }

    override fun addFlags(vararg flags: Int): ChatRoomLauncher = this.apply {
        // Replaces the stored list instead of appending, so a second call drops the flags from the
        // first.
        this.flags = flags.toCollection(arrayListOf())
    }

    override fun dontCategory(): ChatRoomLauncher = this.apply {
        showCategory = false
    }

    override fun dontReview(): ChatRoomLauncher = this.apply {
        showReview = false
    }

    /**
     * Clears both the category and the review switches in one call.
     */
    override fun forced(): ChatRoomLauncher = this.apply {
        showCategory = false
        showReview = false
    }

    override fun start() {
        chatRoomData?.let {
            // The lambda gets the navigator's intent as its receiver, and applyExtras fills it
            // with the built extras and flags.
            selectNavigator(it).navigateFrom { applyExtras(this@ChatRoomLauncher, it, this) }
        } ?: AppUtils.debug("You Must Call `with(chatRoomData: ChatRoomData)`!")
    }

    /**
     * Any type other than the three handled gives null, which also clears room data set by an
     * earlier with() call.
     */
    override fun <T> with(chatRoomData: T): ChatRoomLauncher = this.apply {
        val chatRoom =  when(chatRoomData) {
            is ChatRoomData -> chatRoomData
            is CounselingData -> ChatRoomData(chatRoomData)
            is JsonObject -> ChatRoomDataMapper.toChatRoomModel(chatRoomData)
            else -> null
        }
        this.chatRoomData = chatRoom
    }
}
