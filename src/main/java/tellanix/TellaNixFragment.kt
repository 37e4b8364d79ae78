/*
 * Shows a fixed, fully expanded bottom sheet where the user agrees to marketing messages by
 * channel, with every box checked at the start. onCreateView inflates the layout into bnd, which
 * the save handler and the show listener read later, so it must exist before either runs. A
 * throttled save click sends the email, SMS and night choices to the presenter. It then writes all
 * four flags, push included, to the app setting, shows a toast and closes the sheet.
 */
package tellanix

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.di.AppDependencies
import app.databinding2.TellaNixFragmentBinding
import app.extension.RxView
import app.ui.sheet.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.newtrost.scene.bottomsheet.model.TellaNixData
import solnerix.TellaNixPresenter

/**
 * 마케팅활용 동의 팝업
 */
class TellaNixFragment : BaseBottomSheetFragment<TellaNixPresenter>() {

    companion object {
        /**
         * Attaches the presenter before any binding reads viewModel.input.
         */
        fun create(viewModel: TellaNixPresenter): TellaNixFragment {
            return TellaNixFragment()
                .apply {
                    this.viewModel = viewModel
                }
        }
    }

    private lateinit var bnd: TellaNixFragmentBinding

    override fun bindInputs() {
        // 확인 버튼 클릭
        disposeBag.add(
            RxView.throttleClicks(bnd.btnSave)
                .subscribe {
                    // The presenter gets the choices first, then settings are written and the
                    // sheet dismissed. alarmMarketing follows the push box.
                    viewModel.input.clickSave.onNext(
                        TellaNixData(
                            bnd.checkboxEmail.isChecked,
                            bnd.checkboxSms.isChecked,
                            bnd.checkboxNight.isChecked
                        )
                    )
                    // 여기서 세팅함
                    val setting = AppDependencies.setting
                    // Push consent only reaches the setting: TellaNixData carries three flags, so
                    // the presenter never sees the push box.
                    setting.alarmMarketing = bnd.checkboxPush.isChecked
                    setting.alarmEmailMarketing = bnd.checkboxEmail.isChecked
                    setting.allowMarketingMessage = bnd.checkboxSms.isChecked
                    setting.allowMarketingNightPush = bnd.checkboxNight.isChecked
                    Toast.makeText(context, "마케팅 정보 수신 동의 완료", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
        )
    }

    override fun bindOutputs() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // 바텀시트를 펼친 상태로 고정
            setOnShowListener {
                // design_bottom_sheet is the Material sheet container, and the !! throws if the
                // dialog has none.
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val params = bottomSheet.layoutParams
                // Height and peek height both take the measured content height, so the sheet opens
                // at exactly its content size, and with dragging turned off it cannot be
                // collapsed.
                params.height = bnd.root.measuredHeight
                BottomSheetBehavior.from(bottomSheet).also { behavior ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = bnd.root.measuredHeight
                    behavior.isDraggable = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bnd = DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_marketing_agreement, null, false)
        // Because all four boxes start checked, saving without touching them records consent on
        // every channel.
        bnd.checkboxEmail.isChecked = true
        bnd.checkboxPush.isChecked = true
        bnd.checkboxSms.isChecked = true
        bnd.checkboxNight.isChecked = true
        return bnd.root
    }
}
