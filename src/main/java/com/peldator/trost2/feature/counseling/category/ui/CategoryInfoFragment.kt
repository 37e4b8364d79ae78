/*
 * Shows an information screen whose confirm button hands control to the surrounding form so that
 * it moves to the mobile step. The layout is inflated in onCreateView, and then setupViews wires a
 * debounced confirm click and may relabel the button. The form comes from the constructor when the
 * fragment is made through newInstance. After the system re-creates the fragment, the form comes
 * from the host activity instead.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.form.LayoutIds
import app.session.UserDataStore
import app.survey.FormView
import app.ui.binding.CategoryInfoBinding
import org.json.JSONException
import org.json.JSONObject

class CategoryInfoFragment(
    /**
     * Null when the system re-creates this fragment (after a rotation or a process restore)
     * through the no-argument constructor; the host activity is then its form.
     */
    private val categoryInterface: FormView? = null
) : CategoryInfoFragmentBase() {

    private lateinit var binding: CategoryInfoBinding

    /**
     * Read once, when the fragment is constructed, and used only for the status check in
     * setupViews.
     */
    private val setting: UserDataStore = AppDependencies.setting

    companion object {
        @JvmStatic
        fun newInstance (
            categoryInterface: FormView
        ) = CategoryInfoFragment(
            categoryInterface
        )
    }

    private fun CategoryInfoBinding.setupViews() {
        btnConfirm.onDebounceClick { onConfirmClick() }

        // Only the exact value "partner" changes the label; any other status keeps the text set by
        // the layout.
        if (setting.status == "partner") {
            btnConfirm.text = "내용 보기"
        }
    }

    /**
     * Prefers the constructor's form and falls back to the activity when it implements FormView;
     * when neither is available, the click does nothing.
     */
    private fun onConfirmClick() {

        // Page properties are built here but not sent anywhere
        var json = JSONObject()
        // A JSONException is only printed, so a failure here never stops the navigation that
        // follows.
        try {
            json.put("페이지이름", "상담접수지작성")
            json.put("플랫폼", "App")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        (categoryInterface ?: activity as? FormView)?.moveToMobile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.category_info_fragment, container, false)

        binding.setupViews()

        return binding.root
    }
}
