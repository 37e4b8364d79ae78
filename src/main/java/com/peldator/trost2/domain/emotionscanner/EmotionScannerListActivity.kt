/*
 * Shows the user's emotion-scan records and routes a tap on a record, or on the write-new-story
 * button, to the screen that fits that record's scan status. onCreate builds an
 * EmotionScannerListPresenterImpl, receives it back through setPresenter, and asks it for data on
 * start, on every resume and on each CompletionEvent. The presenter answers through the
 * EmotionScannerListView callbacks, which post to the UI thread to refresh the record adapter,
 * reveal the list, show the first-use carousel or set the story count. For failed, temp-saved and
 * scanning records, navigation waits until getDatasForEnter delivers the stored worry text through
 * ScanCallback.
 */
package com.peldator.trost2.domain.emotionscanner

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import app.base.BasePresenter
import app.core.ProviderModule
import app.databinding2.EmotionScannerListBinding
import app.emotion2.EmotionScanRecord
import app.emotion2.ScanStatus
import events.CompletionEvent
import app.scanner.ui.EmotionInfoAdapter
import app.scanner.ui.EmotionRecordAdapter
import app.scanner.ui.Refreshable
import app.di.AppDependencies

class EmotionScannerListActivity: EmotionScannerListInjectingActivity(), EmotionScannerListView {

    /**
     * Created on first access and shared by the RecyclerView, the presenter, refreshAdapter and
     * the write button's status checks, so what the list shows and how taps are routed come from
     * one instance.
     */
    private val adapter: EmotionRecordAdapter by lazy {
        EmotionRecordAdapter(this, object : EmotionRecordAdapter.OnItemClickListener {

            // Statuses are compared by their numeric status value, so a record that matches none
            // of the four branches does nothing when tapped.
            override fun onClick(item: EmotionScanRecord) {

                // 완료됨
                if (item.status == ScanStatus.SUCCESSED.status) {
                    val intent = Intent(this@EmotionScannerListActivity, EmotionScannerResultActivity::class.java)
                    intent.putExtra("scanId", item.id)
                    // CLEAR_TOP with SINGLE_TOP reuses a result screen already in the task instead
                    // of stacking a second one.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    this@EmotionScannerListActivity.startActivity(intent)
                }
                // 실패함
                else if (item.status == ScanStatus.FAILED.status) {
                    // The intent is built only inside the callback, once the presenter has
                    // delivered the stored worry text, because the progress screen passes that
                    // text on to its edit button.
                    mPresenter.getDatasForEnter(item.id, object : ScanCallback {

                        override fun onCallback(worried: String, scanId: Int) {

                            val intent = Intent(this@EmotionScannerListActivity, EmotionScannerProgressActivity::class.java)
                            intent.putExtra("status", ScanStatus.FAILED.status)
                            intent.putExtra("scanId", item.id)
                            intent.putExtra("worriedStory", worried)
                            // NO_HISTORY keeps the progress screen off the back stack once the
                            // user leaves it.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            this@EmotionScannerListActivity.startActivity(intent)
                        }
                    })
                }
                // 글로 적은 고민(작성중)
                else if (item.status == ScanStatus.TEMP_SAVED.status) {

                    mPresenter.getDatasForEnter(item.id, object : ScanCallback {

                        override fun onCallback(worried: String, scanId: Int) {

                            val intent = Intent(this@EmotionScannerListActivity, WriteWorriedStoryActivity::class.java)
                            intent.putExtra("status", ScanStatus.TEMP_SAVED.status)
                            intent.putExtra("scanId", item.id)
                            intent.putExtra("worriedStory", worried)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            this@EmotionScannerListActivity.startActivity(intent)
                        }
                    })
                }
                // 진행중
                else if (item.status == ScanStatus.SCANNING.status) {

                    // This branch also waits for the callback, but it passes neither scanId nor
                    // the worry text, so the progress screen falls back to its defaults for both.
                    mPresenter.getDatasForEnter(item.id, object : ScanCallback {

                        override fun onCallback(worried: String, scanId: Int) {

                            val intent = Intent(this@EmotionScannerListActivity, EmotionScannerProgressActivity::class.java)
                            intent.putExtra("status", ScanStatus.SCANNING.status)
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            this@EmotionScannerListActivity.startActivity(intent)
                        }
                    })
                }
            }
        })
    }

    // Views
    private var _binding: EmotionScannerListBinding? = null
    /**
     * Usable only after onCreate has inflated the binding; reading it earlier throws because of
     * the non-null assertion.
     */
    private val binding: EmotionScannerListBinding get() = _binding!!
    /**
     * Found by id rather than through binding; the lazy lookup first runs in onCreate, after
     * setContentView.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<View>(ViewIds.layout_rv) as RecyclerView }
    private val refreshAdapter: Refreshable by lazy { adapter }
    /**
     * Filled only through setPresenter; onCreate calls onStart right after building the presenter,
     * which throws UninitializedPropertyAccessException unless setPresenter has run by then.
     */
    private lateinit var mPresenter: EmotionScannerListPresenter


    override fun onBackPressed() {

        finishActivity()
    }

    override fun getScreenTitle(): String? {

        return "감정스캐너"
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        _binding = EmotionScannerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The constructor's result is not kept here, and the same adapter instance that the
        // RecyclerView gets is passed in.
        EmotionScannerListPresenterImpl(ProviderModule.provideSettingManager(), ProviderModule.provideUseCaseHandler(), this, adapter, ProviderModule.provideGetEmotionRecordList(), ProviderModule.provideGetEmotionTargetRecord())
        mPresenter.onStart()

        // Must run after the binding is set, since it writes into binding views.
        updatePartnerTitle()

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        binding.btnWriteNewStory.setOnClickListener { onAddStoryClick(it) }
        binding.btnBack.setOnClickListener { onBackClick(it) }

        // Reloads the data whenever a completion is emitted, so statuses and the count update
        // while this screen is open.
        CompletionEvent.observe(this) { it ->
            onScanObserved(it)
        }
    }

    /**
     * Each view callback posts its UI work through runOnUiThread, so the presenter may call it
     * from any thread.
     */
    override fun refreshList() {

        runOnUiThread { refreshData() }
    }

    override fun onShowList() {

        runOnUiThread { showList() }
    }

    override fun onFirstTime() {

        runOnUiThread { setupEmotionInfoList() }
    }

    /**
     * msg is ignored; success only triggers a list refresh.
     */
    override fun onSuccessToCommunication(@StringRes msg: Int?) {

        refreshList()
    }

    override fun onFailToCommunication(msg: Int) {

        toast(msg)
    }

    override fun setStoryCount(count: Int) {

        runOnUiThread {
            showStoryCount(count)
        }
    }

    override fun setPresenter(presenter: BasePresenter) {

        // Throws ClassCastException if any other BasePresenter is passed in.
        this.mPresenter = presenter as EmotionScannerListPresenter
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the result, progress or writing screen shows
        // current statuses.
        mPresenter.getData()
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    /**
     * 파트너설정 된 경우 title 표시
     */
    private fun updatePartnerTitle() {

        val setting = AppDependencies.setting

        // In partner mode the write button is made INVISIBLE, so it still keeps its space, and the
        // title names the client; in any other mode both are left as inflated.
        if (setting.status != "partner") return

        binding.btnWriteNewStory.visibility = View.INVISIBLE

        binding.titleCountStory.text = "${setting.clientName}님의 감정스캔 기록"
    }

    /**
     * 스토리카운트 설정
     */
    private fun showStoryCount(count: Int) {

        binding.txtCountStory.text = "$count"
    }

    /**
     * 기록리스트 갱신
     */
    private fun refreshData() {

        refreshAdapter.refresh()
    }

    /**
     * 리스트보이기 (데이터가 있는 경우)
     */
    private fun showList() {

        binding.containerRv.visibility = View.VISIBLE
    }

    /**
     * 첫이용 시 감정스캔 설명목록 보이기
     */
    private fun setupEmotionInfoList() {

        // Posts the count 0 through setStoryCount even though this code already runs on the UI
        // thread.
        setStoryCount(0)

        binding.containerFirsttime.visibility = View.VISIBLE
        binding.rvEmotionInfo.adapter = EmotionInfoAdapter(this)

        binding.rvEmotionInfo.layoutManager = LinearLayoutManager(this).apply {

            orientation = LinearLayoutManager.HORIZONTAL
        }

        val snapHelper = PagerSnapHelper()

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set, so the old listener is cleared first in case onFirstTime
        // fires more than once.
        binding.rvEmotionInfo.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.rvEmotionInfo)
    }

    private fun onBackClick(view: View) {

        onBackPressed()
    }

    private fun onAddStoryClick(view: View) {

        // Only one record is open at a time: a running scan blocks a new story with a dialog, and
        // a failed or temp-saved record is reopened instead of starting a new one. The checks run
        // in order, so scanning takes precedence over failed, and failed over temp-saved.
        if (adapter.isScanning()) {

            AlertDialog.Builder(this)
                    .setMessage(StringResourceIds.txt_emotion_scanner_already_scanning)
                    .setPositiveButton("확인", null)
                    .show()

            return
        }

        // 스캔 실패인 경우, 글로 적은 고민 + 실패표시 화면으로 이동한다.
        else if (adapter.isFailed()) {

            // getFailedScanId is read again inside the callback, after the presenter has replied.
            mPresenter.getDatasForEnter(adapter.getFailedScanId(), object : ScanCallback {

                override fun onCallback(worried: String, scanId: Int) {

                    val intent = Intent(this@EmotionScannerListActivity, EmotionScannerProgressActivity::class.java)
                    intent.putExtra("status", ScanStatus.FAILED.status)
                    intent.putExtra("scanId", adapter.getFailedScanId())
                    intent.putExtra("worriedStory", worried)

                    this@EmotionScannerListActivity.startActivity(intent)
                }
            })

        }

        // 작성중인 글이 있는 경우도, 글작성 화면으로 넘어가야 한다.
        else if (adapter.isTempSaved()) {

            mPresenter.getDatasForEnter(adapter.getTempSavedScanId(), object : ScanCallback {

                override fun onCallback(worried: String, scanId: Int) {

                    val intent = Intent(this@EmotionScannerListActivity, WriteWorriedStoryActivity::class.java)
                    intent.putExtra("status", ScanStatus.TEMP_SAVED.status)
                    intent.putExtra("scanId", adapter.getTempSavedScanId())
                    intent.putExtra("worriedStory", worried)

                    this@EmotionScannerListActivity.startActivity(intent)
                }
            })
        }
        else {

            // -1 asks for enter data with no existing scan; the callback's values are unused and
            // the writing screen opens with no extras.
            mPresenter.getDatasForEnter(-1, object : ScanCallback {

                override fun onCallback(worried: String, scanId: Int) {

                    val intent = Intent(this@EmotionScannerListActivity, WriteWorriedStoryActivity::class.java)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Implemented by anonymous objects in this class; getDatasForEnter passes the worry text and a
     * scan id to onCallback.
     */
    interface ScanCallback {

        fun onCallback(worried: String, scanId: Int)
    }

    private fun onScanObserved(it: CompletionEvent.Completion) {

        mPresenter.getData()
    }
}
