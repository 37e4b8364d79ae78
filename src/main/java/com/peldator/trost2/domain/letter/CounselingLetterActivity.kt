/*
 * Lets the user write a counseling letter for the counseling number passed in the launching
 * intent, while the presenter holds the letter logic. onCreate builds the presenter, which hands
 * itself back through setPresenter, then wires listeners that forward text edits and submit taps
 * to it. The presenter answers through the view callbacks: it enables or disables the submit
 * button, sets the greeting title, asks for confirmation before sending and closes the screen once
 * the letter is sent. Three collapsible info sections toggle locally without involving the
 * presenter.
 */
package com.peldator.trost2.domain.letter

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import letter.CounselingLetterPresenter
import letter.CounselingLetterPresenterImpl
import letter.CounselingLetterView
import app.core.ProviderModule as Injection
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

class CounselingLetterActivity : BaseActivity(), CounselingLetterView {

    /**
     * Assigned only through setPresenter while the presenter is being constructed; every listener
     * reads it, so a callback arriving before that would throw.
     */
    private lateinit var mPresenter: CounselingLetterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_counseling_letter)

        // -1 is the fallback when the extra is missing, so a missing counseling number closes the
        // screen before anything is wired.
        val counselingNo = intent.getIntExtra("counselingNo", -1)
        if (counselingNo == -1) {
            finishActivity()
            return
        }

        val repository = Injection.provideCounselingLetterRepository()
        val settingManager = TrostApplication.getSettingManager()
        // The presenter registers itself with this view through setPresenter
        val presenter = CounselingLetterPresenterImpl(this, repository, settingManager, counselingNo)
        presenter.initLayout()

        // The listeners are attached only after the presenter has been built, so mPresenter is
        // already set when any of them fires.
        initContentWatcher()
        initInfoButtons()
        initButtonListeners()
    }

    override fun onBackPressed() {
        finishActivity()
    }

    private fun initContentWatcher() {
        findViewById<EditText>(R.id.edit_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // The whole current text is sent on every edit, not just the changed part.
            override fun afterTextChanged(editable: Editable?) {
                mPresenter.updateContent(editable.toString())
            }
        })
    }

    private fun initInfoButtons() {
        findViewById<LinearLayout>(R.id.counseling_letter_btn_info).setOnClickListener { v ->
            val layout = findViewById<LinearLayout>(R.id.counseling_letter_layout_info)
            val img = findViewById<ImageView>(R.id.counseling_letter_img_info)
            toggleInfoSection(layout, img)
        }

        findViewById<LinearLayout>(R.id.counseling_letter_btn_info_2).setOnClickListener { v ->
            val layout = findViewById<LinearLayout>(R.id.counseling_letter_layout_info_2)
            val img = findViewById<ImageView>(R.id.counseling_letter_img_info_2)
            toggleInfoSection(layout, img)
        }

        findViewById<LinearLayout>(R.id.counseling_letter_btn_info_3).setOnClickListener { v ->
            val layout = findViewById<LinearLayout>(R.id.counseling_letter_layout_info_3)
            val img = findViewById<ImageView>(R.id.counseling_letter_img_info_3)
            toggleInfoSection(layout, img)
        }
    }

    /**
     * Flips the arrow image around its X axis; any angle other than exactly 180 becomes 180, and
     * 180 returns to 0.
     */
    private fun toggleRotation(img: View) {
        if (img.rotationX == 180f) {
            img.rotationX = 0f
        } else {
            img.rotationX = 180f
        }
    }

    /**
     * Only GONE counts as hidden here, so a section that is INVISIBLE becomes GONE instead of
     * shown.
     */
    private fun toggleVisibility(layout: View) {
        if (layout.visibility == View.GONE) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun toggleInfoSection(layout: View, img: View) {
        toggleVisibility(layout)
        toggleRotation(img)
        // The transitions framework needs KitKat or newer, so older devices toggle the section
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(findViewById<ScrollView>(R.id.sv_container), AutoTransition())
        }

    }

    private fun initButtonListeners() {
        // Back goes through onBackPressed, which closes the screen without asking the presenter.
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { v -> onBackPressed() }
        // Tapping submit only asks for validation; the actual send is triggered by submitLetter
        // from the confirmation dialog's positive button.
        findViewById<Button>(R.id.btn_submit).setOnClickListener { v -> mPresenter.validateLetter() }
    }

    override fun setPresenter(presenter: CounselingLetterPresenter) {
        this.mPresenter = presenter
    }

    override fun onDisableToSend() {
        // Both send toggles act on the same submit button that starts validation.
        findViewById<Button>(R.id.btn_submit).isEnabled = false
    }

    override fun onEnableToSend() {
        findViewById<Button>(R.id.btn_submit).isEnabled = true
    }

    override fun onGreetingUser(userName: String) {
        findViewById<TextView>(R.id.tv_letter_title).text = "$userName 내담자에게 상담레터를 작성해주세요!"
    }

    /**
     * Only the positive button submits; the negative button has no listener and just dismisses the
     * dialog, leaving the draft in place.
     */
    override fun showSendPrompt(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { dialog, which -> mPresenter.submitLetter() }
            .setNegativeButton("취소", null)
            .show()
    }

    override fun onSendLetter() {
        // Called once sending is done; it closes the screen the same way as back.
        finishActivity()
    }
}
