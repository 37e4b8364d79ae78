/*
 * Bottom sheet that lets the user pick preferred weekdays and time bands for a counseling booking,
 * and lists past reservation rows. onCreateView inflates the layout and builds the presenter,
 * which registers itself through setPresenter. It then wires the checkboxes and submit button and
 * asks the presenter for history. Checkbox listeners keep weekCheck and timeCheck in step with the
 * checked labels, and submit is enabled only when at least one day and one band are chosen. Submit
 * hands the joined labels to the presenter. getReservations, useCaseHandler, the counseling number
 * and the partner id must all be set before the view is created, because they are copied into the
 * presenter there.
 */
package counseling2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.client.CounselingReservationTime
import app.client.CounselingTimeDate
import app.databinding.SelectCounselingTimeFragmentBinding
import app.databinding.SelectCounselingTimeItemBinding
import app.extension.onDebounceClick
import app.extension.toPx
import app.res.LayoutIds
import app.res2.StringRes2
import app.schedule.CounselingTimeSubmitter
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import counseling.CounselingReservationUseCase
import scheduler.UseCaseHandler

/**
 *
 * @property _counselingNo String
 * @property weekCheck MutableSet<String>
 * @property timeCheck MutableSet<String>
 * @property binding SelectCounselingTimeFragmentBinding
 * @property getReservations CounselingReservationUseCase
 * @property listener Listener?
 * @property useCaseHandler UseCaseHandler
 * @property _partnerId String
 * @property mPresenter CounselingTimePresenter
 */
class CounselingTimeDialogFragment : BaseBottomSheetDialog(), CounselingTimeView<CounselingTimePresenterImpl>, SelectTimeListener{
    interface Listener {
        fun socketFalse()
    }

    /**
     * Assigned by the presenter's init block through setPresenter during onCreateView; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: CounselingTimePresenter
    private lateinit var binding: SelectCounselingTimeFragmentBinding
    /**
     * Must be injected before onCreateView, where it is passed into the presenter that runs the
     * reservation lookup.
     */
    lateinit var getReservations: CounselingReservationUseCase

    var listener: Listener? = null
    /**
     * Injected by the host before onCreateView; the presenter uses it to execute the reservation
     * use case.
     */
    lateinit var useCaseHandler: UseCaseHandler
    /**
     * Read once in onCreateView when the presenter is built, so later changes to this field or to
     * _partnerId do not reach that presenter.
     */
    var _counselingNo: String = ""
    var _partnerId: String = ""

    /**
     * Labels of checked weekday boxes in the order they were checked; they are joined with ", "
     * when sent, so boxes labelled A then B give "A, B".
     */
    var weekCheck: MutableSet<String> = mutableSetOf()
    /**
     * Labels of checked time band boxes, maintained and joined the same way as weekCheck.
     */
    var timeCheck: MutableSet<String> = mutableSetOf()

    fun setCounselingNo(counselingNo: String) {
        _counselingNo = counselingNo
    }

    fun setPartnerId(partnerId: String) {
        _partnerId = partnerId
    }

    override fun setPresenter(presenter: CounselingTimePresenterImpl) {
        this.mPresenter = presenter
    }

    /**
     * Submission callable handed to the presenter, which invokes it with the partner, counseling
     * number, labels and ranges.
     */
    private val submitSelectCounselingTime = CounselingTimeSubmitter()

    private val weekDayLabels = arrayOf(
        "일", "월", "화", "수", "목", "금", "토"
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing and expansion run in the show listener, when the dialog's bottom sheet container
        // can be looked up.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    /**
     * Submit is enabled only when at least one weekday and at least one time band are checked; the
     * else-if condition is the exact opposite, so every state sets the button. For example, Monday
     * alone disables it, while Monday plus the 0 to 6 band enables it.
     */
    private fun updateSubmitState(binding: SelectCounselingTimeFragmentBinding) {
        if ((binding.monBtn.isChecked || binding.tueBtn.isChecked || binding.wedBtn.isChecked || binding.thurBtn.isChecked
                    || binding.friBtn.isChecked || binding.satBtn.isChecked || binding.sunBtn.isChecked)
            &&
            (binding.reserve0to6Btn.isChecked || binding.reserve6to12Btn.isChecked || binding.reserve12to18Btn.isChecked || binding.reserve18to24Btn.isChecked)
        ) {
            enableSubmit()
        } else if ((!binding.monBtn.isChecked && !binding.tueBtn.isChecked && !binding.wedBtn.isChecked && !binding.thurBtn.isChecked
                    && !binding.friBtn.isChecked && !binding.satBtn.isChecked && !binding.sunBtn.isChecked)
            ||
            (!binding.reserve0to6Btn.isChecked && !binding.reserve6to12Btn.isChecked && !binding.reserve12to18Btn.isChecked && !binding.reserve18to24Btn.isChecked)
        ) {
            disableSubmit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with a null parent; the returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.select_counseling_time_fragment, null, false)

        // The instance is not kept here, because its init calls setPresenter and stores it in
        // mPresenter. The week and time strings are joined from the sets' contents at this moment.
        CounselingTimePresenterImpl(this,
            submitSelectCounselingTime,
            getReservations,
            _partnerId,
            _counselingNo,
            weekCheck.joinToString(),
            timeCheck.joinToString(),
            useCaseHandler)

        bindSubmitButton(binding)
        bindCheckBoxes(binding)

        // Relies on mPresenter having been set by the constructor call above; results come back
        // through showReservations or onFailToLoad.
        mPresenter.fetchHistoryData()

        return binding.root
    }

    /**
     * Inflates one history row showing the reservation's time title, and the partner followed by
     * the item info separated by a space.
     */
    private fun createHistoryItemView(history: CounselingReservationTime): View {
        val view = DataBindingUtil.inflate<SelectCounselingTimeItemBinding>(
            layoutInflater, LayoutIds.select_counseling_time_item, null, false)

        view.tvDate.text = history.timeTitle
        view.tvItem.text = history.partner + " " + history.itemInfo

        return view.root
    }

    private fun bindSubmitButton(binding: SelectCounselingTimeFragmentBinding) {
        binding.btnSubmit.onDebounceClick {
            // Sends the sets' current contents, joined with ", ", each time the click handler
            // fires.
            mPresenter.submitSelectedTime(weekCheck.joinToString(), timeCheck.joinToString()) }
    }

    /**
     * Weekday boxes feed weekCheck and time band boxes feed timeCheck; each change is followed by
     * a submit state refresh.
     */
    private fun bindCheckBoxes(binding: SelectCounselingTimeFragmentBinding) {
        listOf(
            binding.monBtn,
            binding.tueBtn,
            binding.wedBtn,
            binding.thurBtn,
            binding.friBtn,
            binding.satBtn,
            binding.sunBtn)
            .forEach { checkBox ->
                checkBox.setOnCheckedChangeListener { box, isChecked ->
                    onWeekCheckChanged(binding, box, isChecked)
                }
        }

        listOf(
            binding.reserve0to6Btn,
            binding.reserve6to12Btn,
            binding.reserve12to18Btn,
            binding.reserve18to24Btn)
            .forEach { checkBox ->
                checkBox.setOnCheckedChangeListener { box, isChecked ->
                    onTimeCheckChanged(binding, box, isChecked)
                }
        }
    }

    /**
     * Stores the box's visible text, so the submitted value is the label text; the set keeps each
     * label at most once.
     */
    private fun onWeekCheckChanged(binding: SelectCounselingTimeFragmentBinding, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            weekCheck.add(button.text.toString())
        } else {
            if (weekCheck.contains(button.text.toString()))
                weekCheck.remove(button.text.toString())
        }

        updateSubmitState(binding)
    }

    /**
     * Same bookkeeping as onWeekCheckChanged, applied to the time band set.
     */
    private fun onTimeCheckChanged(binding: SelectCounselingTimeFragmentBinding, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            timeCheck.add(button.text.toString())
        } else {
            if (timeCheck.contains(button.text.toString()))
                timeCheck.remove(button.text.toString())
        }

        updateSubmitState(binding)
    }

    /**
     * Sets the sheet to a fixed height converted to pixels and opens it fully; the !! throws if
     * the material sheet container is not found.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = dialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet!!
            .layoutParams
            .height = toPx(730)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.halfExpandedRatio = 0.01f
    }

    /**
     * view interfaces
     */
    override fun showReservations(reservations: List<CounselingReservationTime>) {
        // The container is visible only when there is at least one reservation; new rows are
        // appended after any children already present.
        binding.containerHistory.isVisible = reservations.isNotEmpty()

        val historyViews = reservations.map { createHistoryItemView(it) }
        historyViews.forEach {
            binding.containerHistory.addView(it)
        }
    }

    override fun disableSubmit() {
        binding.btnSubmit.isEnabled = false
    }

    override fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    /**
     * A blank message, including the empty default sent by the presenter's error path, falls back
     * to the network retry string.
     */
    override fun onFailToLoad(message: String) {
        if (message.isNotBlank())
            toast(message)
        else
            toast(StringRes2.info_network_check_internet_and_retry)
    }

    override fun onSelectTime(index: Int, start: CounselingTimeDate, end: CounselingTimeDate) {
        // The presenter stores the range under this index and re-evaluates whether submit is
        // enabled.
        mPresenter.selectCounselingDate(index, start, end)
    }

    override fun moveToChatroom() {
        // Called after a successful submission; closing the sheet is the only action taken.
        dismiss()
    }

    override fun getTitle(): String? {
        return "예약희망일정"
    }
}
