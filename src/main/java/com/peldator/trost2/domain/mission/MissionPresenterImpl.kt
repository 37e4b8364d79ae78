/*
 * Keeps the latest title, content and no-mission flag that the view sends, and after each change
 * works out again whether submit should be enabled. On submit it posts through MissionApi with the
 * session number, but only after a confirmation prompt when no mission is chosen. The result is
 * shown through the view's dialogs, and success leads back out of the screen.
 */
package com.peldator.trost2.domain.mission

import app.mission2.MissionApi
import app.session.UserDataStore

class MissionPresenterImpl(
    val mView: MissionView,

    val mRepo: MissionApi,
    val mSetting: UserDataStore,

    val counselingNo: Int,
) : MissionPresenter {

    private var title: String = ""
    private var content: String = ""
    private var hasNoMission: Boolean = false

    /**
     * Registering here means the view holds this presenter as soon as it is constructed.
     */
    init {
        mView.setPresenter(this)
    }

    /**
     * Submit is available when the title or the content has text, or the no-mission box is
     * checked; with title "" and content "a" it is enabled, and with both empty and the box
     * unchecked it is disabled.
     */
    private fun updateSubmitState() {
        (title.isNotEmpty() || content.isNotEmpty() || hasNoMission)
            .let { isAvailable ->
                if (isAvailable) mView.onEnableSubmit()
                else mView.onDisableSubmit()
            }
    }

    private fun postMission() {
        // When there is no mission, empty fields are posted. The typed text is kept for a retry.
        mRepo.postMission(
            counselingNo = counselingNo,
            title = if (hasNoMission) "" else title,
            content = if (hasNoMission) "" else content,
            object : MissionApi.MissionPostCallback {
                // The view moves back only when the dialog's confirm button is pressed.
                override fun onSuccess() {
                    mView.showAlert("이대로 미션을 입력하시겠어요?") {
                        mView.moveToBack()
                    }
                }

                // The confirm action does nothing, so the user stays on the screen with their
                // input kept.
                override fun onDataNotAvail() {
                    mView.showAlert("미션을 전달하지 못했어요. 잠시 후 다시 시도해 주세요.") {}
                }
            }
        )
    }

    /**
     * The client name is cut to its first six characters; "abcdefgh" becomes "abcdef", and shorter
     * names stay as they are.
     */
    override fun initLayout() {
        val clientName = mSetting.getClientName().let { name ->
            if (name.length > 6) name.substring(0, 6)
            else name
        }
        mView.onGreetingUser(name = clientName)
    }

    override fun updateTitle(title: String) {
        this.title = title
        updateSubmitState()
    }

    override fun updateContent(content: String) {
        this.content = content
        updateSubmitState()
    }

    override fun checkMission(hasNoMission: Boolean) {
        this.hasNoMission = hasNoMission
        updateSubmitState()
    }

    override fun submitMission() {
        // When no mission is chosen, posting happens only if the prompt is confirmed; cancelling
        // sends nothing.
        if (hasNoMission) {
            mView.showPrompt("정말 전달할 미션이 없으신가요?") {
                postMission()
            }
        } else {
            postMission()
        }
    }

    /**
     * Only passes the call on to the base presenter.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
