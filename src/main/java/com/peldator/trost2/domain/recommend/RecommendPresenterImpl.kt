/*
 * Fills the referral view from the stored user name, the launch extras or a remote lookup.
 * fetchData shows the name, then either shows a code passed in the extras or subscribes to the use
 * case for a code and link. Each path builds the invitation text and hands it to
 * onGeneratedMesasge. Subscriptions are collected in a lazily created CompositeDisposable, which
 * onStop clears.
 */
package com.peldator.trost2.domain.recommend

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import scheduler.UseCaseHandler
import app.session.UserDataStore
import domain.recommend.RecommendUseCase

class RecommendPresenterImpl(
    private val setting: UserDataStore,
    private val mUseCaseHandler: UseCaseHandler,
    private val mView: RecommendView,
    private val mGetClientInfo: RecommendUseCase
) : RecommendPresenter {

    private val disposables: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    companion object {
        @JvmStatic
        val KEY_FROM_MAIN = "fromMain"
        @JvmStatic
        val KEY_RECOMMEND_CODE = "recommendCode"
        @JvmStatic
        val KEY_RECOMMEND_LINK = "recommendLink"
    }

    init {
        mView.setPresenter(this)
    }

    override fun fetchData(extras : Bundle) {
        loadUserName()
        loadRecommendCode(extras)
        // With a code extra, the message is built from it, using an empty link if none was passed.
        // If fromMain is also present, the remote result can send a second message, and that one
        // replaces this one.
        extras.getString(KEY_RECOMMEND_CODE)?.let { code ->
            val link = extras.getString(KEY_RECOMMEND_LINK) ?: ""
            sendRecommendMessage(code, link)
        }
    }


    override fun onStop() {
        super.onStop()
        disposables.value.clear()
    }

    private fun loadUserName() {
        // Requires a stored user name; a null name throws here.
        mView.showUserName(setting.getUserName()!!)
    }

    // 메인에서 왔거나 전달받은 코드가 없으면 조회하고, 아니면 전달받은 코드를 표시
    private fun loadRecommendCode(extras: Bundle) {
        // For example, extras holding only recommendCode show that code with no lookup. Empty
        // extras, or extras that include fromMain, trigger the lookup.
        if (extras.containsKey(KEY_FROM_MAIN) || !extras.containsKey(KEY_RECOMMEND_CODE)) {
            disposables.value.add(mGetClientInfo()
                .subscribe(
                    { jsonObject ->
                        val code = jsonObject.get("friendInvitationCode").asString
                        val link = jsonObject.get("friendInvitationLink").asString
                        mView.showRecommendCode(code)
                        sendRecommendMessage(code, link)
                    },
                    { mView.onFailToLoadData() }
                ))
        } else {
            val code = extras.getString(KEY_RECOMMEND_CODE)
            code?.let { mView.showRecommendCode(it) }
        }
    }

    private fun sendRecommendMessage(code: String, link: String) {
        val message = """
            <친구 초대 >
            
            마음쉼 같이 써봐요~
            
            가입 시 추천인 코드를 입력하면
            심리상담 15% 쿠폰을 드려요!
            
            추천인코드
            $code
            
            ● 초대
            $link
        """.trimIndent()

        mView.onGeneratedMesasge(message)
    }
}
