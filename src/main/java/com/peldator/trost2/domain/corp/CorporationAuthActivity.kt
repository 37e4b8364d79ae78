/*
 * Runs the partner-organization authentication screen: the user picks a partner from a
 * three-column grid, types an auth code, and the view model checks it. The activity only forwards
 * clicks and text to CorporationAuthViewModel and reacts to its LiveData streams, which report the
 * selected group code, image URL, error, success and final-confirmation events. Sign-up mode is
 * set once from the launch intent in onCreate and decides the back behaviour, the header views and
 * where success leads. Deep links arriving through onNewIntent prefill the code field.
 */
package com.peldator.trost2.domain.corp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.data.corp.model.ActionAlert
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.ui.intro.IntroChatBotActivity
import app.databinding2.CorporationBinding
import app.di.AppDependencies
import app.extension.onClick
import org.json.JSONException
import org.json.JSONObject
import app.util.exhaustive

class CorporationAuthActivity : BaseCorporationAuthActivity(), CorporationDialog.SubmitListener, AlertListener {
    private lateinit var binding: CorporationBinding
    private lateinit var corpAdapter: CorporationAdapter

    /**
     * Set from CorporationDialog through onSubmitSet; nothing in this class reads it.
     */
    var submitFlag = false
    /**
     * True when the launching intent has a "fromSign" extra, whatever its value; it is never reset
     * afterwards.
     */
    var fromSignFlag = false
    /**
     * Holds the last image URL the view model emitted and is handed to the bottom sheet; it stays
     * "" until getImageUrl emits.
     */
    var bottomSheetImageUrl = ""
    override fun getScreenName(): String = "제휴기관"

    val viewModel: CorporationAuthViewModel by viewModels { createViewModelFactory() }

    /**
     * A touch outside the focused view's visible bounds hides the keyboard and clears focus, while
     * a touch inside leaves both alone; either way the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let { view ->
            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            if (rect.contains(ev.x.toInt(), ev.y.toInt())) {
                return@let
            }

            // 키보드 내리기
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)

            // 포커스 해제
            view.clearFocus()
        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * In sign-up mode super is not called, so back does nothing and the user must finish
     * authentication to leave.
     */
    override fun onBackPressed() {
        if (!fromSignFlag)
            onClickBack()
    }

    fun onClickBack() {
        if (!fromSignFlag)
            finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bindViews runs before setupCorpAdapter, but corpAdapter is only used inside observers,
        // click handlers and the span lookup. LiveData delivers to observers only once the
        // activity is started, so the adapter is assigned by the time any of them run.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.corporation_activity)
        if (intent.hasExtra("fromSign")) {
            fromSignFlag = true
        }
        binding.bindViews()
        binding.setupCorpAdapter()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // 딥링크로 실행된 경우
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            // A missing authkey parameter yields null. Setting the text also fires
            // CorpCodeWatcher, so the auth button turns on only if a group code is already
            // selected.
            val authCode = uri?.getQueryParameter("authkey") //authkey 파라미터 값 추출
            binding.editCorpCode.setText(authCode)
        }
    }

    private fun CorporationBinding.bindViews() {
        // 회원가입 프로세스 중에 접근한 경우 문의하기 버튼을 보이지 않도록 처리
        if (fromSignFlag) {
            btnBack.visibility = View.GONE
            tvSupportBtn.visibility = View.GONE
            tvSupport.visibility = View.VISIBLE
            ivRight.visibility = View.GONE
        } else {
            tvSupport.visibility = View.GONE
            tvSupportBtn.visibility = View.VISIBLE
            ivRight.visibility = View.VISIBLE
        }
        tvSupportBtn.onClick {
            onSupportClicked()
        }

        btnAuthCorp.onClick {
            viewModel.auth("${editCorpCode.text}")
        }
        btnBack.onClick {
            onClickBack()
        }

        editCorpCode.addTextChangedListener(CorpCodeWatcher(this, this@CorporationAuthActivity))

        // 아이템 변경 애니메이션 제거
        rvCorp.itemAnimator?.changeDuration = 0

        // 중첩 스크롤 막는 동작
        rvCorp.isNestedScrollingEnabled = false

        rvCorp.addItemDecoration(CorporationItemDecoration())
        // The grid has 3 columns. Each partner takes one cell, and EmptyItem spans the whole row,
        // e.g. 10 partners, collapsed, fill three rows of 3, then EmptyItem a full row.
        rvCorp.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = corpAdapter.getItem(position).let { item ->
                    when (item) {
                        is ListItem.CorporationItem -> 1
                        ListItem.EmptyItem -> 3
                    }.exhaustive
                }
            }
        }
        viewModel.getContentUiModel().observe(this@CorporationAuthActivity) { u ->
            rvCorp.adapter = corpAdapter.apply {
                // The view model's partners are cast one by one, so an element that is not a
                // CorporationItem throws ClassCastException here.
                submitList(u.partners.map { it as ListItem.CorporationItem })
            }
        }

        // Choosing a new partner resets the input, shows the keyboard, hides any error and
        // highlights the chosen code in the grid. A null code would throw at the !!.
        viewModel.getGroupCode().observe(this@CorporationAuthActivity) { code ->
            editCorpCode.clear()
            editCorpCode.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editCorpCode, InputMethodManager.SHOW_IMPLICIT)
            tvErrorInfo.visibility = View.GONE
            corpAdapter.select(code!!)
            // The button is enabled only when the field still has text.
            btnAuthCorp.isEnabled = !editCorpCode.text.isNullOrEmpty()
        }

        viewModel.getImageUrl().observe(this@CorporationAuthActivity){ image->
            bottomSheetImageUrl = image
        }
        // The button stays disabled until the text changes and CorpCodeWatcher re-evaluates it.
        viewModel.isError().observe(this@CorporationAuthActivity) { message ->
            editCorpCode.error() // 인증번호 입력창을 오류 상태로 표시
            btnAuthCorp.isEnabled = false
            tvErrorInfo.visibility = View.VISIBLE
            tvErrorInfo.text = message
        }

        // Success first records the member type and entered code in analytics, then branches on
        // sign-up mode.
        viewModel.isSuccess().observe(this@CorporationAuthActivity) { message ->
            AppDependencies.mixpanelAPI.people.set("회원유형",  "corporation")
            AppDependencies.mixpanelAPI.people.set("기업id",  "${editCorpCode.text}")
            var prop = JSONObject()
            try {
                prop.put("제휴인증코드",  "${editCorpCode.text}")
            }catch(e:JSONException){
                e.printStackTrace()
            }
            AppDependencies.mixpanelAPI.track("제휴기관인증완료", prop)
            // 회원가입 프로세스 중에 접근시
            if (fromSignFlag) {
                val i = Intent(this@CorporationAuthActivity.context, IntroChatBotActivity::class.java)
                // CLEAR_TOP with NEW_TASK drops activities above the intro in its task, and
                // NO_HISTORY keeps the intro out of the back stack once the user leaves it.
                i.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
            } else {
                // The dialog has only a positive button. Closing it any other way leaves this
                // screen open.
                AlertDialog.Builder(this@CorporationAuthActivity.context)
                    .setMessage(message)
                    .setPositiveButton("상담사 보러가기") { _, _ ->
                        Intent(this@CorporationAuthActivity.context, WebActivity::class.java).apply {
                            putExtra("externalURL", "https://counseling.example" + "/service/professionalGuide/")
                            putExtra("goneTitle", true)
                            putExtra("modal", true)
                        }.let (this@CorporationAuthActivity::startActivity)
                        finish()
                    }
                    .show()
            }
        }

        // The bottom sheet shows whatever image URL has arrived so far and the current code text.
        // Its OK button sends that text to authFinal.
        viewModel.getToFinal().observe(this@CorporationAuthActivity) {
            CorporationDialog().let { customBottomSheetDialogFragment ->
                customBottomSheetDialogFragment.setImageUrl(bottomSheetImageUrl)
                customBottomSheetDialogFragment.setCode("${editCorpCode.text}")
                customBottomSheetDialogFragment.show(supportFragmentManager, "")
                customBottomSheetDialogFragment.setOnOKClickedListener {
                    viewModel.authFinal("${editCorpCode.text}")
                }
            }
        }
    }

    /**
     * A partner cell reports its code and image to the view model, while the EmptyItem cell asks
     * the adapter to expand the list.
     */
    private fun CorporationBinding.setupCorpAdapter() {
        corpAdapter = CorporationAdapter {
            when (it) {
                is ListItem.CorporationItem -> {
                    viewModel.select(it.code, it.imageUrl)
                }
                is ListItem.EmptyItem -> {
                    corpAdapter.expand()
                }
            }.exhaustive
        }
    }

    /**
     * Holds the binding and the activity so that typing can clear the error state and recheck the
     * button without touching activity fields.
     */
    private class CorpCodeWatcher(
        private val binding: CorporationBinding,
        private val activity: CorporationAuthActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // 입력창 텍스트가 바뀌면 오류 메시지가 보이지 않도록
            with (binding) {
                editCorpCode.clear()
                tvErrorInfo.visibility = View.GONE
                // 그룹코드가 선택된 경우에만 인증 버튼 활성화
                btnAuthCorp.isEnabled = !s.isNullOrEmpty() && activity.viewModel.getGroupCode().value != null

            }
        }
    }

    override fun onSubmitSet(submit:Boolean) {
        submitFlag= submit
    }
    /**
     * An empty link or "continue" only closes the dialog; any other link string is opened as a URI
     * through moveToScheme.
     */
    override fun showAlert(alert: ActionAlert?) {
        AlertDialog.Builder(this@CorporationAuthActivity.context)
            .setTitle(alert?.title)
            .setMessage(alert?.message)
            .setPositiveButton(alert?.positiveTitle){ dialog, _ ->
                when(alert?.positiveLink){
                    "" -> {
                        dialog.cancel()
                    }
                    "continue" -> {
                        dialog.cancel()
                    }
                    else -> {
                        moveToScheme(alert?.positiveLink!!)
                    }
                }
            }.setNegativeButton(alert?.negativeTitle){ dialog, _ ->
                when(alert?.negativeLink){
                    "" -> {
                        dialog.cancel()
                    }
                    "continue" -> {
                        dialog.cancel()
                    }
                    else -> {
                        moveToScheme(alert?.negativeLink!!)
                    }
                }
            }.show()

    }

    /**
     * Deep links are routed through SchemeActivity, which receives the parsed URI as the intent
     * data.
     */
    private fun moveToScheme(scheme: String){
        val intent = Intent(this@CorporationAuthActivity.context, SchemeActivity::class.java)
        intent.data = Uri.parse(scheme)
        startActivity(intent)
    }

    private fun createViewModelFactory() = CorporationAuthViewModel.ViewModelFactory(AppDependencies.setting)

    /**
     * Opens the app's support scheme through the same SchemeActivity route as alert links.
     */
    private fun onSupportClicked() {
        val intent = Intent(this@CorporationAuthActivity.context, SchemeActivity::class.java)
        intent.data = Uri.parse("hctrost://support")
        startActivity(intent)
    }
}
