/*
 * Holds the three summary texts in memory and decides whether they may be sent. Each change method
 * stores its text and revalidates, so the view's send button is updated after every edit.
 * submitSummary passes the stored texts and the counseling number to the repository and maps its
 * callback to view methods. The init block registers this instance with the view.
 */
package com.peldator.trost2.domain.summary

import app.session.UserDataStore
import counseling.api.CounselingApi
import counseling.letter.CounselingLetterRepository

class CounselingSummaryPresenterImpl(
    val view: CounselingSummaryView,
    val mRepo: CounselingLetterRepository,
    private val mSetting: UserDataStore,
    private val counselingNo: Int
): CounselingSummaryPresenter {

    private var latestCounseling: String = ""
    private var nextSubject: String = ""
    private var messageForClient: String = ""

    init {
        view.setPresenter(this)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun changeLatestCounseling(content: String) {
        latestCounseling = content
        validate()
    }

    override fun changeNextSubject(content: String) {
        nextSubject = content
        validate()
    }

    override fun changeMessageForClient(message: String) {
        messageForClient = message
        validate()
    }

    /**
     * Strictly fewer than 20 characters fails, so exactly 20 passes. For example, a 19-character
     * entry keeps the button disabled.
     */
    private fun isTooShort(str: String): Boolean {
        return str.length < 20
    }

    /**
     * All three checks set the same message, so the alert does not say which field is short. The
     * alert appears only when showInfo is true, but disabling happens either way.
     */
    override fun validate(showInfo: Boolean) {
        var isValid = true
        var message = ""

        if (isTooShort(latestCounseling)) {
            isValid = false
            message = "모든 항목을 최소 20자 이상 작성해 주세요."
        }

        if (isTooShort(nextSubject)) {
            isValid = false
            message = "모든 항목을 최소 20자 이상 작성해 주세요."
        }

        if (isTooShort(messageForClient)) {
            isValid = false
            message = "모든 항목을 최소 20자 이상 작성해 주세요."
        }

        if (isValid)
            view.onEnableToSave()
        else {
            if (showInfo)
                view.showInvalidInputInfo(message)
            view.onDisableToSave()
        }
    }

    /**
     * Sends whatever text is stored at call time without revalidating. The view only reaches this
     * call from the enabled button.
     */
    override fun submitSummary() {
        mRepo.submit(
            counselingNo,
            latestCounseling,
            nextSubject,
            messageForClient,
            object : CounselingApi.ResultCallback {
                override fun onDataNotAvail(message: String) {
                    view.onFailToSubmit(message)
                }

                // A false result calls no view method, so the screen stays open with no message.
                override fun onSuccess(result: Boolean) {
                    if (result)
                        view.onSubmitSummary()
                }
            }
        )
    }

}
