/*
 * Shows the introductory screen of the sentence completion test and hands the user over to the
 * test screen through an SctNavigator. The navigator is either the one passed to newInstance or,
 * when the fragment was built by the no-argument constructor, the hosting activity. Views are
 * bound in onCreateView. That step checks the activity's submit-state extra and the stored user
 * status, and either one relabels the write button through initFinished. The submit state also
 * jumps straight to the test.
 */
package com.peldator.trost2.feature.counseling.sct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.counseling.sct.InitListener
import app.counseling.sct.SctNavigator
import app.di.AppDependencies
import app.extension.getBooleanSafely
import app.extension.onClick
import app.session.UserDataStore
import com.peldator.trost2.R
import org.json.JSONException
import org.json.JSONObject
import sctdatabinding.SctInfoFragmentBinding

/**
 * SCT 안내 Fragment
 */
class InfoFragment private constructor(
    private val host: SctNavigator?,
    private val readOnly: Boolean
) : Fragment(), InitListener {

    /**
     * The system re-creates this fragment (after a rotation or a process restore) through this
     * constructor; the host activity is then its navigator.
     */
    constructor() : this(null, false)

    companion object {
        @JvmStatic
        fun newInstance(sctInterface: SctNavigator, onlyRead: Boolean): InfoFragment {
            return InfoFragment(sctInterface, onlyRead)
        }
    }

    private lateinit var binding: SctInfoFragmentBinding

    private val setting: UserDataStore by lazy { loadSetting() }

    private val adminStatePartner = "partner"

    private fun bindViews(binding: SctInfoFragmentBinding) {
        binding.btnTryWrite.onClick { onWriteClick(it) }

        // Read from the hosting activity's launch intent; a detached fragment or a missing extra
        // both yield false through the null-safe comparison.
        val isSctSubmitState =
            activity?.intent?.getBooleanSafely(SctActivity.KEY_SCT_SUBMIT_STATE, false) == true

        if (isSctSubmitState) {
            initFinished()
            (host ?: activity as? SctNavigator)?.moveToTest()
        }
        if (setting.status == adminStatePartner) {
            initFinished()
        }
    }

    private fun onWriteClick(view: View) {
        (host ?: activity as? SctNavigator)?.moveToTest()

        // 페이지 정보 JSONObject 구성
        val jsonObject = JSONObject()
        try {
            jsonObject.put("페이지이름", "문장완성검사작성")
            jsonObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun loadSetting(): UserDataStore {
        return AppDependencies.setting
    }

    // region InitListener 구현
    override fun initFinished() {
        // Needs binding already assigned by onCreateView, or the lateinit access throws; bindViews
        // meets this because it runs only after inflation.
        binding.btnTryWrite.text = "내용 보기"
    }
    // endregion

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sct_info_fragment, null, false)
        bindViews(binding)
        return binding.root
    }
    // endregion
}
