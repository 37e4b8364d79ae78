/*
 * Keeps the text the view reports and decides whether sending is allowed: blank text disables it,
 * and submitting posts the stored text for this counselingNo.
 */
package letter

import app.session.UserDataStore
import counseling.api.CounselingApi
import counseling.letter.CounselingLetterRepository

/**
 * Holds the letter being written for one counseling and sends it to that counseling's client.
 */
class CounselingLetterPresenterImpl(
    val view: CounselingLetterView,
    private val mRepo: CounselingLetterRepository,
    private val mSetting: UserDataStore,
    private val counselingNo: Int
) : CounselingLetterPresenter {

    /**
     * Latest text passed to updateContent; validateLetter and submitLetter both read it.
     */
    private var content: String = ""

    init {
        // Registers with the view at construction, so the view can call back as soon as this
        // presenter exists.
        view.setPresenter(this)
    }

    override fun initLayout() {
        view.onGreetingUser(mSetting.clientName ?: "")
        view.onDisableToSend()
    }

    override fun updateContent(content: String) {
        this.content = content
        if (content.isBlank()) view.onDisableToSend() else view.onEnableToSend()
    }

    override fun validateLetter() {
        if (content.isBlank()) {
            view.toast("상담레터 내용을 입력해 주세요.")
            view.onDisableToSend()
        } else {
            view.showSendPrompt("작성한 상담레터를 보내시겠습니까?")
        }
    }

    override fun submitLetter() {
        // No blank check here; only validateLetter checks before prompting. On failure the content
        // is kept, so sending again resends the same text.
        mRepo.postCounselingLetter(counselingNo, content, object : CounselingApi.MessageCallback {
            override fun onSuccess(message: String) {
                view.onSendLetter()
            }

            override fun onDataNotAvail() {
                view.toast("상담레터를 보내지 못했습니다. 다시 시도해 주세요.")
            }
        })
    }
}
