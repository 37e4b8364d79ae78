/*
 * Hosts the sentence completion test by swapping an info fragment and a test fragment into
 * R.id.content and toggling the back and close buttons to match. onCreate reads the read-only and
 * save-only extras and builds both fragments with this activity as their navigator. It then opens
 * the test fragment first and wires the buttons. Each companion intent builder sets exactly one
 * extra; the submit-state extra is read by InfoFragment, not here. A stored user status of partner
 * makes the close button finish immediately.
 */
package com.peldator.trost2.feature.counseling.sct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.counseling.sct.HeadBarControl
import app.counseling.sct.SctNavigator
import app.di.AppDependencies
import app.extension.getBooleanSafely
import app.extension.onDebounceClick
import app.session.UserDataStore
import com.peldator.trost2.R
import sctdatabinding.SctActivityBinding

/**
 * 문장완성검사 (SCT) 화면입니다.
 *
 * - FragmentManager 기반 화면 전환 (InfoFragment ↔ SctFragment)
 * - 읽기 전용 / 저장 전용 / 검사 제출 모드 지원
 */
class SctActivity : HiltSctActivity(), SctNavigator, HeadBarControl {

    private val setting: UserDataStore = AppDependencies.setting

    private lateinit var binding: SctActivityBinding
    private lateinit var infoFragment: InfoFragment
    private lateinit var testFragment: SctFragment
    var flag: Boolean = false

    // region Static Factory
    companion object {
        const val KEY_READ_ONLY = "key_read_only"
        const val KEY_SAVE_ONLY = "key_save_only"
        const val KEY_SCT_SUBMIT_STATE = "key_sct_submit_state"

        fun getReadOnlyIntent(context: Context): Intent =
            Intent(context, SctActivity::class.java).apply {
                putExtra(KEY_READ_ONLY, true)
            }

        fun getSaveOnlyIntent(context: Context): Intent =
            Intent(context, SctActivity::class.java).apply {
                putExtra(KEY_SAVE_ONLY, true)
            }

        fun getSctSubmitStateIntent(context: Context, value: Boolean): Intent =
            Intent(context, SctActivity::class.java).apply {
                putExtra(KEY_SCT_SUBMIT_STATE, value)
            }
    }
    // endregion

    // region 백버튼 / 초기화
    override fun getScreenTitle(): String = "문장완성검사"

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Partner users always leave directly; otherwise read-only mode finishes and any other mode
     * hands the close action to the test fragment's closeBtn.
     */
    private fun onCloseClick(readOnly: Boolean, view: View) {
        if (setting.status == "partner") {
            finish()
            return
        }

        if (readOnly) {
            finish()
        } else {
            testFragment.closeBtn()
        }
    }

    private fun setupFragments(onlyRead: Boolean, onlySave: Boolean) {
        // Both fragments are created once per onCreate, and the same instances are reused by every
        // moveToMain and moveToTest call.
        infoFragment = InfoFragment.newInstance(this, onlyRead)
        testFragment = SctFragment.newInstance(this, onlyRead, onlySave)
    }

    /**
     * 뒤로/닫기 버튼의 클릭 핸들러를 연결한다.
     */
    fun init(binding: SctActivityBinding, readOnly: Boolean) {
        binding.btnBack.onDebounceClick { view -> onBackClick(view) }
        binding.btnClose.onDebounceClick { view -> onCloseClick(readOnly, view) }
    }
    // endregion

    // region 화면 전환 (HeadBarControl + SctNavigator)
    override fun showHeadBar() {
    }

    override fun hideHeadBar() {
    }

    override fun moveToMain() {
        binding.btnBack.visibility = View.VISIBLE
        binding.btnClose.visibility = View.GONE

        // replace removes whatever fragment currently occupies R.id.content, so only one of the
        // two fragments is attached at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, infoFragment, infoFragment.tag)
            .commit()
    }

    override fun moveToTest() {
        binding.btnBack.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, testFragment, testFragment.tag)
            .commit()
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.sct_activity)
        val onlyRead = intent.getBooleanSafely(KEY_READ_ONLY, false)
        val onlySave = intent.getBooleanSafely(KEY_SAVE_ONLY, false)

        setupFragments(onlyRead = onlyRead, onlySave = onlySave)
        // Order matters: binding must be set and both fragments created before this call touches
        // them, since all three are lateinit.
        moveToTest()
        init(binding, onlyRead)
    }
    // endregion
}
