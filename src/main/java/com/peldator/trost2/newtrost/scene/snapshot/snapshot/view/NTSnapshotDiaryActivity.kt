/*
 * Edits the diary text of an emotion snapshot, backed by a DiaryWriteViewModel passed between
 * screens through ViewModelRegistry. createIntent builds and registers the view model and stores
 * its key in the intent. onCreate inflates the layout and recovers the view model from that key,
 * returning early if recovery fails. bindInputs wires a live character counter, a save action that
 * forwards the text and finishes, and cancel, close and back paths that ask for confirmation
 * whenever text is present. The load output is subscribed before init is pushed, so text emitted
 * in response to init reaches the editor.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivitySnapshotDiaryBinding
import app.extension.throttleClicks
import app.navigation.ViewModelRegistry
import app.res2.AnimResources
import app.res2.DrawableRes2
import com.jakewharton.rxbinding4.widget.textChangeEvents
import app.ui.sheet.ViewModelActivity
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import diary.DiaryEditPresenter
import diary.DiaryWriteViewModel
import org.json.JSONException
import org.json.JSONObject

class NTSnapshotDiaryActivity : SnapshotDiaryActivityBase<DiaryWriteViewModel>() {
    override fun getScreenName(): String = "감정한컷일기쓰기"

    private lateinit var bnd: ActivitySnapshotDiaryBinding

    override fun bindInputs() {

        bnd.editText
            .textChangeEvents()
            .subscribe{
                // With five characters typed the label is the 11-character prefix plus "5", so the
                // span covers only that digit; the stated maximum is displayed, not enforced here.
                val editTextLength = SpannableString("최대 2000자 / " + it.text.length)
                // colours the character count that follows the 11-character prefix
                editTextLength.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 11, editTextLength.length, 0)
                bnd.textEditLength.setText(editTextLength)
            }
            .also { disposeBag.add(it) }


        bnd.btnSave
            .throttleClicks()
            .subscribe{

                // A JSONException is only printed, and the event is still tracked with whichever
                // fields were put before the failure.
                val obj = JSONObject()
                try {
                    obj.put("페이지이름", "감정한컷일기쓰기")
                    obj.put("글자수", bnd.editText.text.toString().length)
                    obj.put("플랫폼", "App")
                }
                catch (e: JSONException) { e.printStackTrace(); }
                // The event is skipped when mixpanel() returns null.
                mixpanel()?.track("감정한컷일기작성완료", obj);

                // The text is pushed to the view model before finish, so the save request is
                // issued even though the screen then closes.
                viewModel.input.saveDiaryData.onNext(bnd.editText.text.toString())
                finish()
                // Called right after finish so the exit animation replaces the default transition.
                overridePendingTransition(AnimResources.exit_model_start, AnimResources.exit_model_end)
            }
            .also { disposeBag.add(it) }
        bnd.btnCancel
            .throttleClicks()
            .subscribe {
                exitWithConfirm()
            }
            .also { disposeBag.add(it) }
        bnd.btnClose
            .throttleClicks()
            .subscribe {
                exitWithConfirm()
            }
            .also { disposeBag.add(it) }

        // Subscribed before init is pushed at the end of this method, so an emission triggered by
        // init is received.
        viewModel.output.loadDiaryData.subscribe { text ->
            if ( text != "" ) {
                bnd.editText.setText(text)
            }

            // The focus listener is reassigned on every emission, replacing the previous one:
            // black border when focused, light gray otherwise.
            bnd.editText.setOnFocusChangeListener { view, z ->
                if ( z ) {
                    bnd.viewEdit.setBackgroundResource(DrawableResources.border_trostblack_white_round_12dp)
                }
                else {
                    bnd.viewEdit.setBackgroundResource(DrawableRes2.border_gray_light_white_round_12dp)
                }
            }
            // Focus is requested first, then the keyboard is asked for, so typing can start right
            // away.
            bnd.editText.requestFocus()

            var imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(bnd.viewEdit, 0)
        }
            .also { disposeBag.add(it) }

        viewModel.input.init.onNext(Unit)
    }
    private fun exitWithConfirm() {
        // Confirmation is asked only when some text exists; an empty editor finishes immediately,
        // without the exit animation used by the other paths.
        if ( bnd.editText.text.length > 0 ) {
            AlertDialog.Builder(this)
                .setTitle("페이지를 나갈까요?")
                .setMessage("작성하신 내용이 저장되지 않습니다")
                .setPositiveButton("나가기") { dialogInterface, i -> finishWithAnimation(dialogInterface, i) }
                .setNegativeButton("계속쓰기") { dialogInterface, i -> cancelDialog(dialogInterface, i) }
                .show()
        }
        else {
            finish()
        }

    }
    /**
     * Both parameters are unused; they only match the button listener signature.
     */
    private fun finishWithAnimation(dialogInterface: DialogInterface, i:Int) {
        finish()
        overridePendingTransition(AnimResources.exit_model_start, AnimResources.exit_model_end)
    }
    /**
     * Cancelling closes just the dialog, so the user keeps editing with the text intact.
     */
    private fun cancelDialog(dialogInterface: DialogInterface, i:Int) {
        dialogInterface.cancel()
    }

    override fun bindOutputs() {

    }



    /**
     * Back is routed through the confirmation and never reaches the default handler.
     */
    override fun onBackPressed() {
        exitWithConfirm()
    }

    companion object {
        fun createIntent(
            from: Context,
            snapshotViewModel: DiaryEditPresenter,
            diaryString: String
        ): Intent {
            return Intent(from, NTSnapshotDiaryActivity::class.java).also {
                // The view model gets the caller's presenter and the initial diary text, which can
                // come back later through loadDiaryData.
                val intentViewModel = DiaryWriteViewModel(DiaryWriteViewModel.DiaryWriteDependency(snapshotViewModel, diaryString))
                // The registry key is read back with getStringExtra in onCreate, so it must be
                // stored as a String.
                it.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE,  ViewModelRegistry.registerViewModel(intentViewModel))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bnd = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_snapshot_diary)

        val viewModelHashCode = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // If the view model cannot be recovered, setup stops here and the enter animation is
        // skipped.
        if(!safeInitViewModel(viewModelHashCode)) {
            return
        }

        overridePendingTransition(AnimResources.enter_model_start, AnimResources.enter_model_finish)

    }
}
