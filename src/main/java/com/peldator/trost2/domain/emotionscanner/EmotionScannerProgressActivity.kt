/*
 * Shows one of three scan states, scanning, failed or finished, picked from the status extra it
 * was started with, and switches from scanning to finished when CompletionEvent fires. Each state
 * has its own layout in the binding: onCreate hides the success layout and makes the matching one
 * visible, and shows the back button only on failure. worriedStory, read from the intent, goes to
 * the writing screen through the edit button, while other buttons open the scan list, the home
 * tab, partner search or a description dialog. A horizontal snapping emotion-info carousel is set
 * up for every state.
 */
package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import app.databinding2.EmotionScannerProgressBinding
import app.emotion2.ScanStatus
import events.CompletionEvent
import app.helper.AppUtils
import com.bumptech.glide.request.RequestOptions
import app.scanner.ui.EmotionInfoAdapter

class EmotionScannerProgressActivity: EmotionScannerProgressInjectingActivity() {

    // 감정스캔 진행/실패시 표시되는 화면
    private var _binding: EmotionScannerProgressBinding? = null
    private val binding: EmotionScannerProgressBinding get() = _binding!!
    /**
     * Stays empty unless the starter passed a worriedStory extra; the scanning route from the list
     * passes none.
     */
    var worriedStory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = EmotionScannerProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing status defaults to 1 and a missing scanId to -1; a status that matches no
        // branch leaves all three layouts as inflated.
        val status = intent.getIntExtra("status", 1)
        val scanId = intent.getIntExtra("scanId", -1)
        worriedStory = if (intent.hasExtra("worriedStory")) intent.getStringExtra("worriedStory")!!  else ""

        binding.layoutSuccessed.visibility = View.GONE

        // The completion image loads without a crossfade and shows a placeholder until it is
        // ready, and the back button is hidden in this state.
        if (status == ScanStatus.SUCCESSED.status) {
            val options = RequestOptions().apply {
                dontAnimate()
                placeholder(DrawableResources.emotionscan_complete_placeholder)
            }
            Glide.with(this).load(DrawableResources.emotionscan_complete).apply(options).into(binding.imgSuccessed)
            binding.layoutSuccessed.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE
        } else if (status == ScanStatus.FAILED.status) {
            binding.layoutFailure.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
        } else if (status == ScanStatus.SCANNING.status) {
            binding.layoutProgress.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE

            // onScanStateChanged later replaces this layout with the success layout.
            Glide.with(this).load(DrawableResources.emotionscan_scanning_b).into(binding.imgScanning)
        }

        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }

        binding.btnHome.setOnClickListener { onHomeClick(it) }

        binding.btnWhatIsEmotionScanner.apply {

            val content = SpannableString("감정스캐너는?")
            // Underlines the whole label.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            setText(content)
            setOnClickListener { onWhatIsClick(it) }
        }

        binding.btnShowEmotionScan.setOnClickListener { onShowScanClick(it) }

        // status and scanId are captured from onCreate, so the writing screen reopens the same
        // scan in the same state.
        binding.btnEditWorriedStory.setOnClickListener { onEditStoryClick(status, scanId, it) }
        binding.btnFindPartner.setOnClickListener {
            onFindPartnerClick(it)
        }

        SpannableString("상담사 찾기").apply {
            setSpan(UnderlineSpan(), 0, length, 0)
            binding.btnFindPartner.text = this
        }

        setupRecyclerView()
        observeScanData()
    }

    private fun onBackClick(view: View) {
        finishActivity()
    }

    private fun onEditStoryClick(status: Int, scanId: Int, view: View) {

        val intent = Intent(this, WriteWorriedStoryActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("scanId", scanId)
        intent.putExtra("message", worriedStory)

        // Finishing first removes this screen from the stack before the writing screen is started.
        finish()
        startActivity(intent)
    }

    private fun onFindPartnerClick(view: View) {

        // Opens partner search by handing SchemeActivity a findPartners URI rather than naming the
        // target screen.
        val intent = Intent(context, SchemeActivity::class.java).apply { data = Uri.parse("hctrost://findPartners") }
        startActivity(intent)
    }

    private fun onHomeClick(view: View) {

        // CLEAR_TOP with SINGLE_TOP returns to a main screen already in the task and drops
        // everything above it; home is passed as moveTab.
        val intent = NTClientMainActivity.createIntent(context).apply {
            putExtra("moveTab", "home")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    private fun onWhatIsClick(view: View) {

        EmotionScannerDescriptionDialog(this).show()
    }

    private fun onShowScanClick(view: View) {

        // The flags let a list screen already in the task be reused rather than duplicated.
        val intent = Intent(this, EmotionScannerListActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        finishActivity(intent)
    }

    /**
     * 감정스캔 배너 set
     */
    private fun setupRecyclerView() {

        binding.rvEmotionInfo.adapter = EmotionInfoAdapter(this)

        binding.rvEmotionInfo.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }

        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(binding.rvEmotionInfo)
    }

    /**
     * 스캔액티비티 종료 옵저빙
     */
    private fun observeScanData() {

        CompletionEvent.observe(this) { onScanStateChanged(it) }
    }

    private fun onScanStateChanged(it: CompletionEvent.Completion) {
        AppUtils.debug("EmotionScanLiveData.observe true")

        // Acts only while the scanning layout is visible, so a completion that arrives in the
        // failed or finished state changes nothing; the switch goes one way, because the progress
        // layout is hidden afterward.
        if (binding.layoutProgress.visibility == View.VISIBLE) {
            binding.layoutSuccessed.visibility = View.VISIBLE
            binding.layoutProgress.visibility = View.GONE

            val options = RequestOptions().apply { dontAnimate() }
            Glide.with(this).load(DrawableResources.emotionscan_complete).apply(options).into(binding.imgSuccessed)
        }
    }
}
