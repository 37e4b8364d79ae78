/*
 * Bottom-sheet dialog where the user picks weekdays and time slots to ask for a new time for a
 * counseling reservation. The host must call setCounselingNo and setOriginalDate before the view
 * is created. onCreateView then builds a ReservationChangePresenter with those values, wires the
 * check buttons and asks the presenter to fetch reservations. Results come back through the
 * ReservationView callbacks. Checked labels collect in two sets that gate the submit button and
 * are joined into strings on submit, while onCreateDialog sizes and expands the sheet and closes
 * it when it is dragged down.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

import app.client.CounselingReservationTime
import app.databinding.ChangeReservationBinding
import app.databinding.SelectCounselingTimeItemBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.extension.toPx
import app.res.LayoutIds
import app.res2.StringRes2
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import counseling.CounselingReservationUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import reservation.ReservationChanger
import scheduler.UseCaseHandler

@AndroidEntryPoint
class ChangeReservationFragment : HiltChangeReservationFragment(), ReservationView<ReservationChangePresenter> {
    private lateinit var mPresenter: ReservationPresenter
    private lateinit var binding: ChangeReservationBinding

    @Inject lateinit var useCaseHandler: UseCaseHandler
    @Inject lateinit var getReservations: CounselingReservationUseCase

    /**
     * Holds the text of each checked day button. As a LinkedHashSet it keeps insertion order, so
     * joinToString lists labels in the order they were checked: checking B then A yields "B, A".
     */
    var weekCheck = mutableSetOf<String>()
    var timeCheck = mutableSetOf<String>()
    /**
     * Read only in onCreateView, so the setters below must run before the view is created;
     * otherwise 0 and an empty string reach the presenter.
     */
    var _counselingNo: Int = 0
    var _originalDate: String = ""

    fun setCounselingNo(counselingNo: Int) {
        _counselingNo = counselingNo
    }

    fun setOriginalDate(originalDate: String) {
        _originalDate = originalDate
    }

    override fun setPresenter(presenter: ReservationChangePresenter) {
        this.mPresenter = presenter
    }

    private fun dismissDialog(v: View) {
        this.dismiss()
    }

    /**
     * Joins each set with the default ", " separator; the presenter receives only these strings,
     * not the sets themselves.
     */
    private fun submitSelection(v: View) {
        mPresenter.submitSelectedTime(
            weekCheck = weekCheck.joinToString(),
            timeCheck = timeCheck.joinToString()
        )
    }

    /**
     * Keeps weekCheck in step with the toggled button, then enables submit only when at least one
     * day and at least one time slot are checked. For example, Mon checked with no slot leaves
     * submit disabled. The rule reads the buttons' checked state, not the sets.
     */
    private fun onWeekChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            weekCheck.add(buttonView.text.toString())
        } else if (weekCheck.contains(buttonView.text.toString())) {
            weekCheck.remove(buttonView.text.toString())
        }

        val isIncomplete = !binding.monBtn.isChecked && !binding.tueBtn.isChecked &&
                !binding.wedBtn.isChecked && !binding.thurBtn.isChecked &&
                !binding.friBtn.isChecked && !binding.satBtn.isChecked && !binding.sunBtn.isChecked
        if (isIncomplete || (
                    !binding.reserve0to6Btn.isChecked && !binding.reserve6to12Btn.isChecked && !binding.reserve12to18Btn.isChecked && !binding.reserve18to24Btn.isChecked)
        ) {
            disableSubmit()
        } else {
            enableSubmit()
        }
    }

    /**
     * Same rule as onWeekChecked but for time slots; both recompute the whole condition, so
     * checking days first or slots first ends in the same enabled state.
     */
    private fun onTimeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            timeCheck.add(buttonView.text.toString())
        } else if (timeCheck.contains(buttonView.text.toString())) {
            timeCheck.remove(buttonView.text.toString())
        }

        val isIncomplete = !binding.monBtn.isChecked && !binding.tueBtn.isChecked &&
                !binding.wedBtn.isChecked && !binding.thurBtn.isChecked &&
                !binding.friBtn.isChecked && !binding.satBtn.isChecked && !binding.sunBtn.isChecked
        if (isIncomplete || (
                    !binding.reserve0to6Btn.isChecked && !binding.reserve6to12Btn.isChecked && !binding.reserve12to18Btn.isChecked && !binding.reserve18to24Btn.isChecked)
        ) {
            disableSubmit()
        } else {
            enableSubmit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, LayoutIds.change_reservation_fragment, null, false)

        // Initialize presenter
        ReservationChangePresenter(
            view = this,
            counselingNo = _counselingNo,
            originalDate = _originalDate,
            weekCheck = weekCheck.joinToString(),
            timeCheck = timeCheck.joinToString(),
            setting = AppDependencies.setting,
            reservationQuery = getReservations,
            changeReservation = ReservationChanger(),
            useCaseExecutor = useCaseHandler
        )

        // mPresenter is lateinit and is read by the fetch below and by submit. It must already be
        // assigned through setPresenter by then, or the access throws
        // UninitializedPropertyAccessException.
        val weeks = listOf(binding.monBtn, binding.tueBtn, binding.wedBtn, binding.thurBtn, binding.friBtn, binding.satBtn, binding.sunBtn)
        val times = listOf(binding.reserve0to6Btn, binding.reserve6to12Btn, binding.reserve12to18Btn, binding.reserve18to24Btn)

        // Both buttons go through onDebounceClick; back only dismisses without telling the
        // presenter.
        binding.btnBack.onDebounceClick { dismissDialog(it) }
        binding.btnSubmit.onDebounceClick { submitSelection(it) }
        weeks.forEach { it.setOnCheckedChangeListener { view, isChecked -> onWeekChecked(view, isChecked) } }
        times.forEach { it.setOnCheckedChangeListener { view, isChecked -> onTimeChecked(view, isChecked) } }

        // Fetch reservations
        mPresenter.fetchReservations()

        return binding.root
    }

    /**
     * Hides the container for an empty list. Otherwise it appends one row per reservation after
     * whatever the container already holds.
     */
    override fun showReservations(reservations: List<CounselingReservationTime>) {
        binding.containerHistory.visibility = if (reservations.isEmpty()) View.GONE else View.VISIBLE
        reservations
            .map { reservation -> createHistoryItemView(reservation) }
            .forEach { binding.containerHistory.addView(it) }
    }

    /**
     * Each row shows the time title, then partner and item info joined by a single space.
     */
    private fun createHistoryItemView(history: CounselingReservationTime): View {
        val itemBinding: SelectCounselingTimeItemBinding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.select_counseling_time_item, null, false)
        itemBinding.tvDate.text = history.timeTitle
        itemBinding.tvItem.text = "${history.partner} ${history.itemInfo}"
        return itemBinding.root
    }

    /**
     * A blank message falls back to the generic check-internet-and-retry string.
     */
    override fun onFailToLoad(message: String) {
        if (message.isNotBlank()) {
            toast(message)
        } else {
            toast(StringRes2.info_network_check_internet_and_retry)
        }
    }

    /**
     * Leaving for the chatroom only closes this sheet.
     */
    override fun moveToChatroom() {
        dismiss()
    }

    override fun disableSubmit() {
        binding.btnSubmit.isEnabled = false
    }

    override fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    /**
     * Sizing runs in the show listener, where the Material bottom sheet view can be looked up
     * inside the shown dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { di ->
            val sheet = this@ChangeReservationFragment.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            // Fixed sheet height of 730 converted through toPx, then opened fully expanded.
            sheet.layoutParams.height = 730.toPx()
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Close the dialog once the sheet is dragged down from its expanded state
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Both collapsed and half-expanded count as dragged down; every other state is
                    // ignored here.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) dialog.dismiss()
                }
                override fun onSlide(view: View, slideOffset: Float) {}
            })
        }

        return dialog
    }
}
