/*
 * Shows the user's referral code, lets them copy it and shares an invitation message. onCreate
 * builds the presenter, which registers itself through setPresenter, and then passes the intent
 * extras to fetchData. The presenter calls back into showUserName, showRecommendCode and
 * onGeneratedMesasge, and the last of these sets up the share button. The presenter's
 * subscriptions are cleared in onDestroy.
 */
package com.peldator.trost2.domain.recommend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core.ProviderModule
import app.di.AppDependencies
import app.extension.onClick
import app.databinding2.RecommendActivityBinding
import app.mypage.RecommendDataLoader
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import domain.recommend.RecommendUseCase

class RecommendActivity : RecommendActivityBase(), RecommendView {

    private lateinit var binding: RecommendActivityBinding
    lateinit var mPresenter: RecommendPresenter

    override fun getScreenTitle() = "친구초대"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.recommend_activity)

        // The instance isn't stored here. Its init calls setPresenter, which fills mPresenter, so
        // this must run before any use of mPresenter below.
        RecommendPresenterImpl(
                AppDependencies.setting,
                ProviderModule.provideUseCaseHandler(),
                this,
            RecommendUseCase(RecommendDataLoader)
        )

        // Without extras (as every caller opens it), the presenter gets empty ones and loads the code.
        mPresenter.fetchData(intent.extras ?: Bundle())

        // Runs after fetchData, so a recommendCode extra is written into the field again. A code
        // the presenter delivers later replaces it.
        showRecommendCodeFromIntent(binding)
        bindClickListeners(binding)
    }

    // ----------------------------
    // Public method for Presenter
    // ----------------------------
    override fun setPresenter(presenter: RecommendPresenter) {
        mPresenter = presenter
    }

    override fun showUserName(name: String) {
        binding.txtRecommendUserName.text = buildString {
            append(name)
            append("님의 추천인 코드")
        }

    }

    override fun showRecommendCode(code: String) {
        binding.txtRecommendCode.setText(code)
    }

    /**
     * Each call replaces the share button's click handler with one that opens a chooser for this
     * message, so the most recent message is the one shared.
     */
    override fun onGeneratedMesasge(message: String) {
        val intent = Intent()
        intent.action =  Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val pendingIntent =  Intent.createChooser(intent,null)

        binding.btnShare.onClick {
            startActivity(pendingIntent)
        }

    }

    override fun onFailToLoadData() {
        toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Clears the presenter's subscriptions before teardown, so pending results aren't
        // delivered to a destroyed screen.
        mPresenter.onStop()
        super.onDestroy()
    }

    // ----------------------------
    // Private helper methods
    // ----------------------------
    private fun showRecommendCodeFromIntent(binding: RecommendActivityBinding) {
        if (intent.hasExtra("recommendCode")) {
            binding.txtRecommendCode.setText(intent.getStringExtra("recommendCode"))
        }
    }

    private fun bindClickListeners(binding: RecommendActivityBinding) {
        binding.btnCopyRecommendCode.setOnClickListener {
            copyRecommendCode(binding)
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // btnShare은 Presenter에서 onGeneratedMesasge 호출 시 동적으로 세팅됨
        // ex) mPresenter.fetchData(...) 내부에서 onGeneratedMesasge() 호출
    }

    private fun copyRecommendCode(binding: RecommendActivityBinding) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the code field shows at that moment, which may be the intent's code or
        // the fetched one.
        val clip = ClipData.newPlainText("recommendCode", binding.txtRecommendCode.text)
        clipboard.setPrimaryClip(clip)
        toast("코드 복사가 완료되었습니다.")
    }
}
