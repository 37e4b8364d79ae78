/*
 * Badge presenter that registers itself with its view when constructed. The Titi and More badges
 * are shown or hidden directly on the view, while the counseling count is only stored in this
 * object.
 */
package com.peldator.trost2.domain.client.main

import app.session.UserDataStore

class MainPresenterImpl(
    private val mView: MainView,
    private val mSetting: UserDataStore,
) : MainPresenter {
    private var counselingBadgeCount: Int = 0

    init {
        mView.setPresenter(this)
    }

    override fun setCounselingBadge(count: Int) {
        counselingBadgeCount = count
    }

    override fun openCounselingBadge() {
        // Opening the badge clears the stored count back to 0.
        counselingBadgeCount = 0
    }

    override fun openTitiBadge() {
        mView.hideTitiBadge()
    }

    override fun setMoreBadge() {
        mView.showMoreBadge()
    }

    override fun setTitiBadge() {
        mView.showTitiBadge()
    }

    override fun openMoreBadge() {
        mView.hideMoreBadge()
    }

}
