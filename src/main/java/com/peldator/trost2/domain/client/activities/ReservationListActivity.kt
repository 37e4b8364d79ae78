/*
 * Shows the reservations of one counseling room as stacked cards, each with a button that opens a
 * change-request dialog. onCreate reads the room number from the intent, then runs the reservation
 * use case through the injected handler. On success each returned reservation becomes a card from
 * createReservationView, appended to the container in list order, and an empty result closes the
 * screen. counselingNo is shared state: it is set before the fetch, and every card's button reads
 * it when clicked.
 */
package com.peldator.trost2.domain.client.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.peldator.trost2.R
import c9.SupportClickTracker
import app.extension.DimensionUtils as DisplayUtils
import app.extension.onDebounceClick
import fc.MediaViewerView
import k7.Injection
import scheduler.UseCase
import scheduler.UseCaseHandler
import pb.ShadowHelper
import u7.ReservationListActivityBinding
import u7.ReservationListItemBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import v9.ChangeReservationFragment
import java.util.Locale

class ReservationListActivity: BaseActivity() {

    private lateinit var binding: ReservationListActivityBinding

    private val useCaseHandler: UseCaseHandler = Injection.provideUseCaseHandler()
    private val reservationsUseCase: MediaViewerView = Injection.provideGetReservations(this)

    /**
     * Stays 0 until onCreate parses the intent extra; the change buttons read it at click time,
     * not when the card is built.
     */
    var counselingNo = 0


    /**
     * Inflates one reservation card without a parent, fills its date and item text, and styles the
     * change button from item.enable.
     */
    private fun createReservationView(item: SupportClickTracker) : View {
        val reservationLayout = DataBindingUtil.inflate<ReservationListItemBinding>(layoutInflater, R.layout.reservation_list_item, null, false)
        reservationLayout.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                // Left, top and right fall back to 0 when the root has no margin params yet, so
                // only the bottom margin of 6 converted to pixels spaces the stacked cards.
                setMargins(
                    (reservationLayout.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (reservationLayout.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (reservationLayout.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    DisplayUtils.toPx(6)
                )
            }
        ShadowHelper.addDefaultShadow(reservationLayout.root as ViewGroup)

        reservationLayout.tvDate.text = item.timeTitle
        reservationLayout.tvItem.text = item.itemInfo

        val changeButton = reservationLayout.btnChange
        // Enabled cards get the green background and the change-request label; disabled ones get
        // the gray background and the other label.
        changeButton.isEnabled = item.enable
        if (item.enable) {
            changeButton.text = "변경신청 >"
            changeButton.setBackgroundResource(R.drawable.background_green_rounded_15dp)
            changeButton.setTextColor(ContextCompat.getColor(this, R.color.trost_success_dark_green))
        } else {
            changeButton.text = "변경불가"
            changeButton.setBackgroundResource(R.drawable.background_brightgray_rounded_15dp)
            changeButton.setTextColor(ContextCompat.getColor(this, R.color.trost_lightdarkgray))
        }

        changeButton.onDebounceClick {
            // 상담 예약변경 Fragment 로드
            ChangeReservationFragment().apply {
                this.counselingNo = this@ReservationListActivity.counselingNo
                // Locale.US keeps the AM/PM marker in English whatever the device language is.
                this.originalDate = item.toFormat("yyyy-MM-dd a hh:mm", Locale.US)
            }.show((changeButton.context as FragmentActivity).supportFragmentManager, "ChangeReservationFragment")
        }

        return reservationLayout.root
    }


    private fun setupBackButton(activityBinding: ReservationListActivityBinding) {
        binding.btnBack.onDebounceClick { finish() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.reservation_list_activity)

        setupBackButton(binding)

        // A missing extra throws at once, and a null or non-numeric value also fails here, so the
        // fetch never runs without a room number.
        if (intent.hasExtra("counselingNo"))
            counselingNo = intent.getStringExtra("counselingNo")!!.toInt()
        else
            throw IllegalStateException("상담방 정보가 없습니다.")


        useCaseHandler.execute(reservationsUseCase, MediaViewerView.Request(counselingNo), object : UseCase.Callback<MediaViewerView.Response> {

            override fun onSuccess(responseValue: MediaViewerView.Response) {
                // An empty list closes the screen instead of showing an empty container.
                if (responseValue.reservations.isEmpty()) {
                    finish()
                    return
                }

                responseValue.reservations.map { item ->
                    createReservationView(item)
                }
                    .forEach {
                        binding.containerReservations.addView(it)
                    }
            }

            override fun onError(message: String) {
                // On error the container stays empty and the screen stays open.
                toast(R.string.info_network_check_internet_and_retry)
            }
        })
    }
}
