/*
 * Runs the diary screen through its presenter: onCreate creates the presenter, builds two tab
 * strips whose selections call openTab, and asks for the record check and the first page. The
 * presenter answers through the EmotionRecordView callbacks, which swap fragments into one
 * container or update the empty state, banner and count. A feeling picked in SelectFeelingActivity
 * comes back in onActivityResult and is posted through the presenter.
 */
package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BasePresenter
import app.core.ProviderModule
import app.databinding2.EmotionRecordsBinding
import app.emotion.EmotionRecordKeywordsResult
import app.emotion3.EmotionRecordFragment
import app.emotion3.EmotionRecordQnaFragment
import app.emotion3.EmotionRecordStatisticFragment
import app.extension.onClick
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.common.widget.AdviceMessageView
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity

/**
 * Emotion diary: hosts the record list, the question and the statistic tabs, and records a new
 * feeling through SelectFeelingActivity.
 */
class EmotionRecordsActivity : EmotionRecordsInjectingActivity(), EmotionRecordView, RecordsStatusInterface {
    /**
     * Set only through setPresenter; reading it before that call throws
     * UninitializedPropertyAccessException, for example at checkRecordsExist in onCreate.
     */
    private lateinit var presenter: EmotionRecordHomePresenter
    private lateinit var binding: EmotionRecordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmotionRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter registers itself through setPresenter.
        EmotionRecordPresenter(this, ProviderModule.provideEmotionRecordRepository())

        // Both strips get the same three tabs and listener; each handles its own selection, and
        // neither changes the other's selected tab here.
        listOf(binding.tabEmotionRecords, binding.tabEmotionRecordsFloating).forEach { tabs ->
            listOf("감정기록", "질문", "통계").forEach { tabs.addTab(tabs.newTab().setText(it)) }
            // The listener is added after the tabs, so the first tab's automatic selection on
            // addTab triggers no callback; the records page is therefore opened explicitly below.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = openTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        binding.btnBack.onClick { finish() }
        binding.btnWriteEmotionRecord.onClick { presenter.goToRecordEmotion() }
        binding.btnRecordEmotionFloating.onClick { presenter.goToRecordEmotion() }

        presenter.checkRecordsExist()
        presenter.openRecords()
    }

    /**
     * Position 1 opens the questions and 2 the statistics; 0 and any other position open the
     * records.
     */
    private fun openTab(position: Int) = when (position) {
        1 -> presenter.openQna()
        2 -> presenter.openStatistics()
        else -> presenter.openRecords()
    }

    /**
     * Replaces whatever page the container holds; commitAllowingStateLoss lets the swap go through
     * even after state is saved, at the cost of it not being restored.
     */
    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.containerEmotionRecords.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun setPresenter(presenter: BasePresenter) {
        this.presenter = presenter as EmotionRecordHomePresenter
    }

    /**
     * isLogged does not change the page shown.
     */
    override fun showRecords(isLogged: Boolean) = showPage(EmotionRecordFragment.getInstance())

    override fun showQna() = showPage(EmotionRecordQnaFragment.getInstance())

    override fun showStatistics() = showPage(EmotionRecordStatisticFragment.instance)

    /**
     * Only the records page is refreshed, via its shared instance.
     */
    override fun refreshPages() = EmotionRecordFragment.getInstance().refreshItems()

    override fun moveToRecordingEmotion(result: EmotionRecordKeywordsResult) {
        val intent = Intent(this, SelectFeelingActivity::class.java)
        intent.putExtra("keywordsResult", result)
        startActivityForResult(intent, SelectFeelingActivity.REQUEST_CODE_SELECT_FEELING)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posts only when the request code matches, the result is OK and data came back;
        // cancelling leaves the diary unchanged.
        if (requestCode == SelectFeelingActivity.REQUEST_CODE_SELECT_FEELING && resultCode == Activity.RESULT_OK && data != null) {
            // A missing strength extra is sent as 50; the string extras are passed as they come,
            // null when absent.
            presenter.postEmotionRecord(
                data.getStringExtra("feeling"),
                data.getStringExtra("emotion"),
                data.getIntExtra("strength", 50),
                data.getStringExtra("situations"),
                data.getStringExtra("deleted")
            )
        }
    }

    override fun showEmptyRecords() {
        binding.layoutEmptyRecords.visibility = View.VISIBLE
    }

    override fun hideEmptyRecords() {
        binding.layoutEmptyRecords.visibility = View.GONE
    }

    override fun showMessage(thumbnail: String, message: String) {
        binding.adviceInfo.apply {
            // Earlier messages are cleared first, so the advice view holds just this one.
            clearAllChildView()
            setPartnerImageResource(thumbnail)
            add(AdviceMessageView.Sender.Partner, message)
        }
    }

    override fun showAvailPartner(partnerId: String, partnerName: String, level: String, image: String) {
        binding.containerPartnerProfile.root.visibility = View.VISIBLE
        binding.containerPartnerProfile.tvPartnerName.text = partnerName
        Glide.with(this).load(image).into(binding.containerPartnerProfile.ivPartner)
    }

    override fun showAvailRealTime() {
        binding.containerPartnerProfile.root.visibility = View.VISIBLE
        // Reuses the partner profile card with a fixed name text; the image view is not changed
        // here.
        binding.containerPartnerProfile.tvPartnerName.text = "실시간 상담"
    }

    override fun hideBanner() {
        binding.containerPartnerProfile.root.visibility = View.GONE
    }

    override fun showCountOfRecords(count: Int) {
        binding.tvCountRecords.text = count.toString()
    }

    /** The tabs' pages are kept once made; each opening of the diary gets its own, as they can't move to another screen. */
    override fun onDestroy() {
        EmotionRecordFragment.clear()
        EmotionRecordQnaFragment.clear()
        EmotionRecordStatisticFragment.clear()
        super.onDestroy()
    }
}
