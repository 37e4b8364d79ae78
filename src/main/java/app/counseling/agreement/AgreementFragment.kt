/*
 * Shows the counseling consent dialog as a bottom sheet with a fixed height. onCreateView inflates
 * the layout, builds the presenter (which registers itself back through setPresenter) and then
 * wires the agree button, so the presenter is in place before any click can reach it. A tap on
 * agree calls presenter.agree() and then tells the listener given to setOnOKClickedListener. The
 * presenter calls back into onMoveCounselingRoom to dismiss the dialog, or shows toasts through
 * this view.
 */
package app.counseling.agreement

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentAgreementBinding
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.onDebounceClick
import app.session.UserDataStore
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import counseling3.CounselingRepository
import agreement.AgreementLocalSource
import agreement.AgreementRemoteSource

class AgreementFragment : BaseDialogFragment(), AgreementView<AgreementPresenterImpl> {

    interface OnSubmitListener {
        fun onSubmitSet(flag: Boolean)
    }

    /**
     * Wraps a Kotlin lambda as an OnSubmitListener, so setOnOKClickedListener can take a plain
     * function.
     */
    private class OnSubmitListenerAdapter(private val listener: (Boolean) -> Unit) : OnSubmitListener {
        override fun onSubmitSet(flag: Boolean) = listener.invoke(flag)
    }

    private var submitListener: OnSubmitListener? = null

    private lateinit var binding: FragmentAgreementBinding
    /**
     * Assigned only through setPresenter during onCreateView; a click handled before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: AgreementPresenter

    /**
     * The repository is built on the first getRepo call, in onCreateView, and that instance is
     * reused afterwards.
     */
    private val repoLazy: Lazy<CounselingRepository> = lazy { createRepo() }
    private fun getRepo() = repoLazy.value

    override fun getTitle(): String? = "상담동의"

    private fun initBinding(binding: FragmentAgreementBinding) {
        /*여기서 초기화가 필요한거 넣으셈.*/
    }

    private fun initSetting(binding: FragmentAgreementBinding, setting: UserDataStore) {
        /*여기서 셋팅이 필요한거 넣으셈.*/
    }

    private fun bindAgreeButton(binding: FragmentAgreementBinding) {
        this.binding.agreementBtnAgree.isEnabled = true
        binding.agreementBtnAgree.onDebounceClick { view ->
            //user agree
            onAgreeClicked(view)
        }
    }

    private fun onAgreeClicked(view: View) {
        // The listener gets true as soon as agree() returns, whether or not the request later
        // succeeds.
        mPresenter.agree()
        submitListener?.onSubmitSet(true)
    }

    override fun setPresenter(presenter: AgreementPresenterImpl) {
        this.mPresenter = presenter
    }

    fun setOnOKClickedListener(listener: (Boolean) -> Unit) {
        submitListener = OnSubmitListenerAdapter(listener)
    }

    override fun onFailToAgreement(message: String?) {
        message?.let { toast(message) }
    }

    override fun onMoveCounselingRoom() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Sizing waits until the dialog is shown, so the bottom sheet container can be looked up
        // inside it.
        setOnShowListener { applyBottomSheetLayout(it) }
    }

    private fun applyBottomSheetLayout(di: DialogInterface) {
        val bottomSheetInternal = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Height and peek height are both toPx(720), and isHideable is false, so the sheet opens
        // fully expanded and cannot be swiped away.
        bottomSheetInternal!!.layoutParams.height = DimensionUtils.toPx(720)
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = DimensionUtils.toPx(720)
        behavior.isHideable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, com.peldator.trost2.R.layout.fragment_agreement, null, false)
        val setting = AppDependencies.setting

        // the presenter registers itself with this view
        AgreementPresenterImpl(this, getRepo(), setting)
        initBinding(binding)
        initSetting(binding, setting)
        bindAgreeButton(binding)
        return binding.root
    }

    private fun createRepo() = CounselingRepository.getInstance(
        AgreementRemoteSource.getInstance(),
        AgreementLocalSource.getInstance()
    )

}
