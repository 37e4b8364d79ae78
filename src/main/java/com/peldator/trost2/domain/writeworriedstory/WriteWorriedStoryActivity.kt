/*
 * Hosts the worried-story writing screen as the view half of a presenter pair. Text edits and the
 * back, save, tip and scan actions go to the presenter with the current text. The presenter
 * answers through WorriedStoryView callbacks, which update the progress bar and count, swap the
 * scan button background, show save or submit messages, or close the screen. Each onStart restarts
 * the presenter from the launching intent, revalidates the text and shows the tips dialog, and
 * onStop notifies the presenter first.
 */
package com.peldator.trost2.domain.writeworriedstory

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.ProviderModule
import app.databinding2.WriteWorriedStoryBinding
import app.emotion2.ScanStatus
import app.extension.onDebounceClick
import app.session.UserDataStore
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.emotionscanner.EmotionScanLogger
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivity

class WriteWorriedStoryActivity : WriteWorriedStoryActivityBase(),
    WorriedStoryView {

    private val scanButton: TextView by lazy { findViewById(ViewIds.btn_scan_start) }
    private val storyEdit: EditText by lazy { findViewById(ViewIds.edit_story) }
    private val progressBar: ProgressBar by lazy { findViewById(ViewIds.progress_write_worried_story) }
    private val countText: TextView by lazy { findViewById(ViewIds.txt_count) }

    /**
     * Assigned only in setPresenter, which must run before onStart or any listener fires, or
     * reading this lateinit throws.
     */
    private lateinit var mPresenter: WorriedStoryPresenterContract
    private lateinit var binding: WriteWorriedStoryBinding

    override fun setPresenter(presenter: WorriedStoryPresenterContract) {
        mPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // view binding
        binding = DataBindingUtil.setContentView(
            this,
            LayoutResourceIds.activity_write_worried_story
        )

        // set presenter
        val dataSource: UserDataStore = ProviderModule.provideSettingManager()
        // The new presenter is not kept here; mPresenter is filled only through setPresenter.
        WorriedStoryPresenter(dataSource, this)

        // set listeners
        binding.btnBack.onDebounceClick { onClickBack() }
        binding.btnSave.onDebounceClick { onClickSave() }
        binding.containerWorriedStoryContent.btnTip.onDebounceClick { onClickTips() }
        binding.btnScanStart.onDebounceClick { onClickScan() }
        binding.containerWorriedStoryContent.editStory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {
                // Passes the whole current text, not just the changed range, so validation sees
                // the full story on every keystroke.
                onChangeEdit(binding.containerWorriedStoryContent.editStory.editableText)
            }
        })
    }


    // 고민 입력 길이 변경될 때
    fun onChangeEdit(s: Editable) {
        mPresenter.validateEdit(s.toString())
    }

    // back key event
    override fun onBackPressed() {
        // super is not called, so the back key alone never closes the screen; it closes only on
        // onSuccessToSaveAutoAndExit or onJustFinish. Unlike onClickBack, the save is requested
        // even when the text is empty.
        mPresenter.saveAuto(storyEdit.text.toString())
    }

    // back button을 눌렀을 때 이벤트
    fun onClickBack() {
        val story = storyEdit.text.toString()
        // An empty story skips the presenter and closes the screen at once.
        if (story.isNotEmpty())
            mPresenter.saveAuto(story)
        else
            finishActivity()
    }

    // save button을 눌렀을 때 이벤트
    fun onClickSave() {
        mPresenter.saveTemporary(storyEdit.text.toString())
    }

    // 고민 입력 팁 버튼을 눌렀을 때 이벤트
    fun onClickTips() {
        WriteWorriedStoryDialog(this).show()
    }

    // scan button을 눌렀을 때 이벤트
    fun onClickScan() {
        mPresenter.submit(storyEdit.text.toString())
    }

    override fun onSuccessToSave() {
        // Skips the dialog once the activity is finishing, because showing a dialog on a window
        // that is going away can fail.
        if (!isFinishing)
            AlertDialog.Builder(this, StyleResourceIds.AppBaseThemeDialog)
                .setMessage(StringResourceIds.txt_write_worried_story_save)
                .setPositiveButton("확인") { _, _ -> }
                .setCancelable(false)
                .show()
    }

    override fun onFailToSave() {
        toast(StringResourceIds.txt_write_worried_story_save_fail)
    }

    override fun onSuccessToSaveAutoAndExit() {
        toast(StringResourceIds.txt_write_worried_story_save_auto)
        finishActivity()
    }

    override fun onSuccessToSubmit() {
        val intent = Intent(
            this,
            EmotionScannerProgressActivity::class.java
        ).apply {
            // NO_HISTORY keeps the scanner progress screen out of the back stack after it is left,
            // and this screen is finished first, so neither screen is returned to.
            putExtra("status", ScanStatus.SCANNING.status)
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        finish()
        startActivity(intent)
        EmotionScanLogger.onSelectEmotionScanInWorriedStory()
    }

    override fun onErrorToSubmit(@StringRes msg: Int) {
        toast(msg)
    }

    override fun onFailToSubmit(@StringRes msg: Int) {
        AlertDialog.Builder(this, StyleResourceIds.AppBaseThemeDialog)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("확인", null)
            .show()
    }

    override fun onFailToCommunication(@StringRes msg: Int) {
        toast(msg)
    }

    override fun onJustFinish() {
        finishActivity()
    }

    override fun onLoadSavedStory(story: String) {
        storyEdit.setText(story)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground, so the presenter start, the revalidation
        // and the tips dialog all repeat each time.
        mPresenter.onStart(intent)
        mPresenter.validateEdit(storyEdit.text.toString())
        WriteWorriedStoryDialog(this).show()
    }

    override fun onStop() {
        mPresenter.onStop()
        super.onStop()
    }

    override fun onCompleteEdit() {
        // Only the background changes; the button stays clickable, and onClickScan calls submit
        // whatever the state.
        scanButton.setBackgroundResource(DrawableResources.trost_btn_new_orange_white_round)
    }

    override fun onNotCompleteEdit() {
        scanButton.setBackgroundResource(DrawableResources.background_new_orange_round_disable)
    }

    override fun onUpdateProgressBar(progress: Int) {
        progressBar.progress = progress
        countText.text = progress.toString()
        // Tint bands are 0 to 99 red, 100 to 299 orange, and anything else green, including
        // negatives. For example, 150 shows "150" with an orange bar.
        progressBar.progressTintList =
            when (progress) {
                in 0..99 -> ContextCompat.getColorStateList(
                    this,
                    ColorResources.trost_red
                )
                in 100..299 -> ContextCompat.getColorStateList(
                    this,
                    ColorResources.trost_orange
                )
                else -> ContextCompat.getColorStateList(
                    this,
                    ColorResources.trost_green
                )
            }
    }
}
