/*
 * Screen where a counselor writes a counseling summary in three free-text fields and sends it to
 * the client. onCreate reads the counseling number from the intent, builds the presenter (which
 * hands itself back through setPresenter) and wires the listeners. Each text edit is forwarded to
 * the presenter, which revalidates and calls onEnableToSave or onDisableToSave to toggle the send
 * button. Tapping the enabled button asks for confirmation before submitting, and tapping it while
 * disabled asks the presenter to validate with an alert. A read-only header comes from the shared
 * ItemSelection, and two collapsible info sections animate open and closed.
 */
package com.peldator.trost2.domain.summary

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.core.ProviderModule
import app.databinding2.CounselingSummaryActivityBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import selection.ItemSelection

class CounselingSummaryActivity : SummaryInjectingActivity(), CounselingSummaryView {

    /**
     * Assigned only through setPresenter, which the presenter's constructor calls. It must be set
     * before any listener below fires.
     */
    private lateinit var presenter: CounselingSummaryPresenter
    private lateinit var binding: CounselingSummaryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.counseling_summary_activity)

        // -1 marks a missing extra. In that case the screen closes without building a presenter or
        // wiring any view.
        var counselingNo = intent.getIntExtra("counselingNo", -1)
        if (counselingNo == -1){
            finishActivity()
            return
        }

        // The new instance is not stored here. It reaches this activity through the setPresenter
        // call made from its init block, so presenter is usable as soon as this expression
        // returns.
        CounselingSummaryPresenterImpl(
            view = this,
            mRepo = ProviderModule.provideCounselingLetterRepository(),
            mSetting = AppDependencies.setting,
            counselingNo = counselingNo
        )

        // Starts disabled because all three fields begin empty and fail the presenter's length
        // check.
        binding.btnSend.setAble(false)
        binding.btnSend.setOnAbleClickListener {
            AlertDialog.Builder(this@CounselingSummaryActivity)
                .setMessage("상담요약서를 내담자에게 전송합니다.")
                .setPositiveButton("확인") { _, _ ->
                    presenter.submitSummary()
                }
                .setNegativeButton("취소") { di, _ ->
                    di.cancel()
                }
                .show()
        }

        // A tap on the disabled button validates with showInfo true, so the presenter's reason is
        // shown as an alert.
        binding.btnSend.setOnDisableClickListener {
            /*set alert*/
            presenter.validate(true)
        }

        binding.btnBack.onDebounceClick {
            onBackPressed()
        }

        binding.tvCounselingInfo.text = buildSummaryText()

        bindEditTexts(binding)

        bindLetterButtons(binding)
    }

    /**
     * Reads the currently selected item from the shared ItemSelection, so a selection must exist
     * before this screen opens. Every '-' in startAt and finishedAt is replaced with '.'.
     */
    private fun buildSummaryText(): String {
        val selectedItem = ItemSelection.selectedItem
        return buildString {
            append("상담권: ${selectedItem.paymentTypeItemName}\n")
            append("기간: ${selectedItem.startAt.replace('-','.')} ~ ${selectedItem.finishedAt.replace('-', '.')}\n")
            append("미션발행: ${selectedItem.missionCreatedCount}회\n")
            append("미션진행: ${selectedItem.missionDidCount}회")
        }
    }

    /**
     * On every change, each field pushes its full current text to the presenter, and every push
     * triggers revalidation. This keeps the button state in step with typing.
     */
    private fun bindEditTexts(binding: CounselingSummaryActivityBinding) {
        binding.editThisTime.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(charSeq: Editable?) {
            }
            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.changeLatestCounseling(charSeq.toString())
            }
        })
        binding.editNextTime.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(charSeq: Editable?) {
            }
            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.changeNextSubject(charSeq.toString())
            }
        })
        binding.editToClient.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(charSeq: Editable?) {
            }
            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.changeMessageForClient(charSeq.toString())
            }
        })
    }

    private fun bindLetterButtons(binding: CounselingSummaryActivityBinding) {
        binding.counselingLetterBtnInfo.setOnClickListener {
            toggleLetterSection(
                binding,
                binding.counselingLetterLayoutInfo,
                binding.counselingLetterImgInfo
            )
        }

        binding.counselingLetterBtnInfo2.setOnClickListener {
            toggleLetterSection(
                binding,
                binding.counselingLetterLayoutInfo2,
                binding.counselingLetterImgInfo2
            )
        }
    }

    /**
     * Treats a rotationX of exactly 180 as expanded. Any other value counts as collapsed and is
     * set to 180.
     */
    private fun rotateArrow(view: View) {
        val isExpanded = view.rotationX == 180f
        view.rotationX = if (isExpanded) 0f else 180f
    }

    /**
     * Only GONE becomes VISIBLE; both VISIBLE and INVISIBLE become GONE.
     */
    private fun toggleVisibility(layout: View) {
        layout.visibility = if (layout.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * Flips the section's visibility and its arrow, then hands the container to TransitionManager
     * with an AutoTransition.
     */
    private fun toggleLetterSection(
        binding: CounselingSummaryActivityBinding,
        layout: View,
        arrowView: View
    ) {
        toggleVisibility(layout)
        rotateArrow(arrowView)
        TransitionManager.beginDelayedTransition(binding.containerDescription, AutoTransition())
    }

    override fun onDisableToSave() {
        binding.btnSend.setAble(false)
    }

    override fun onEnableToSave() {
        binding.btnSend.setAble(true)
    }

    /**
     * An empty message means there is nothing to report, so no dialog is shown.
     */
    override fun showInvalidInputInfo(message: String) {
        if (message.isEmpty()) {
            return
        }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * An empty failure message falls back to the generic network-check string resource.
     */
    override fun onFailToSubmit(message: String) {
        if (message.isEmpty())
            toast(StringResourceIds.info_network_check_internet_and_retry)
        else
            toast(message)
    }

    /**
     * Called by the presenter only when the repository reports a true result; it closes the
     * screen.
     */
    override fun onSubmitSummary() {
        finishActivity()
    }

    override fun setPresenter(presenter: CounselingSummaryPresenter) {
        this.presenter = presenter
    }
}
