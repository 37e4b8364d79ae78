/*
 * Hosts the screen where a mission for a counselling session is written as a title and content, or
 * the user marks that there is no mission. onCreate inflates the binding and reads the session
 * number from the intent. It then builds MissionPresenterImpl, whose init passes the presenter
 * back through setPresenter, and only after that connects the input listeners. Each edit and
 * checkbox change goes to the presenter. The presenter replies through the MissionView methods
 * here to enable the submit button, show the greeting, open dialogs and leave the screen.
 */
package com.peldator.trost2.domain.mission

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import app.core.ProviderModule
import app.databinding2.MissionBinding
import app.di.AppDependencies

class MissionActivity : MissionBaseActivity(), MissionView {

    // region Presenter

    private lateinit var mPresenter: MissionPresenter

    // endregion

    // region Binding

    private var binding: MissionBinding? = null
    /**
     * Uses !! on binding, so it may only be called after onCreate has assigned binding.
     */
    private val getBinding
        get() = binding!!

    // endregion

    // region Activity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MissionBinding.inflate(layoutInflater)
        binding?.let { setContentView(it.root) } ?: return

        // If the extra is absent or equal to -1, finishActivity is called and onCreate returns, so
        // the presenter and listeners are never set up.
        val counselingNo = intent.getIntExtra("counselingNo", -1).takeIf { it != -1 } ?: finishActivity().run { return }

        val repository = ProviderModule.provideMissionRepository()
        val userSetting = AppDependencies.setting
        // The instance is not kept here; its init calls setPresenter, which fills the lateinit
        // mPresenter before any listener can use it.
        MissionPresenterImpl(
            mView = this,
            mRepo = repository,
            mSetting = userSetting,
            counselingNo = counselingNo,
        ).initLayout()

        // These must come after the presenter is built, because every listener calls mPresenter.
        bindClickListeners()
        bindTextWatchers()
        bindNoMissionCheckBox()
    }

    /**
     * Back presses, including the back button and moveToBack, all go to finishActivity instead of
     * the default behaviour.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    private fun bindClickListeners() {
        getBinding.btnSubmit.setOnClickListener {
            mPresenter.submitMission()
        }

        getBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun bindTextWatchers() {
        getBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The whole current text is sent after every edit, so the presenter always holds the
            // latest title.
            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateTitle(s.toString())
            }
        })
        getBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateContent(s.toString())
            }
        })
    }

    private fun bindNoMissionCheckBox() {
        // Checking the box tells the presenter that no mission will be sent, and that alone is
        // enough to enable submit.
        getBinding.cbHasNoMission.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.checkMission(isChecked)
        }
    }
    // endregion

    // region View

    override fun setPresenter(presenter: MissionPresenter) {
        this.mPresenter = presenter
    }

    override fun onEnableSubmit() {
        getBinding.btnSubmit.isEnabled = true
    }

    override fun onDisableSubmit() {
        getBinding.btnSubmit.isEnabled = false
    }

    override fun onGreetingUser(name: String) {
        getBinding.tvMissionTitle.text = "$name 내담자에게 전달할 미션을 남겨주세요!"
    }

    /**
     * Leaves the screen through the same path as the back button.
     */
    override fun moveToBack() {
        onBackPressed()
    }

    override fun showAlert(message: String, positive: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { _, _ -> positive() }
            .show()
    }

    /**
     * The cancel button has no listener, so it only closes the dialog and positive is not run.
     */
    override fun showPrompt(message: String, positive: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { _, _ -> positive() }
            .setNegativeButton("취소", null)
            .show()
    }

    // endregion
}
