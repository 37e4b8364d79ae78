/*
 * Screen listing the counseling reservations for one counseling number and opening the
 * change-request sheet for an entry. onCreate reads the number from the intent and runs the
 * reservation use case through the injected handler. Each result becomes a shadowed row whose
 * button is styled from the item's enable flag. Tapping that button shows
 * ChangeReservationFragment with the counseling number and a formatted original date. An empty
 * result closes the screen.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

import app.client.CounselingReservationTime
import app.databinding.ReservationListActivityBinding
import app.databinding.ReservationListItemBinding
import app.extension.onDebounceClick
import app.extension.toPx
import app.listener.addDefaultShadow
import app.res.LayoutIds
import app.res2.ColorResources
import app.res2.DrawableRes2
import app.res2.StringRes2
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import counseling.CounselingReservationUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import scheduler.UseCase
import scheduler.UseCaseHandler

@AndroidEntryPoint
class ReservationListActivity : HiltReservationListActivity() {
    @Inject lateinit var handler: UseCaseHandler
    @Inject lateinit var getReservations: CounselingReservationUseCase
    
    private lateinit var binding: ReservationListActivityBinding
    /**
     * Stays -1 when the intent's string extra is missing or not a number; that value is still sent
     * to the use case.
     */
    private var counselingNo: Int = -1
    
    /**
     * Rows are appended in response order. An empty list finishes the activity instead of showing
     * an empty screen, and any error shows the generic network toast, ignoring the message it
     * receives.
     */
    private fun makeReseravationList() {
        handler.execute(
            getReservations,
            CounselingReservationUseCase.CounselingRequestValues(counselingNo),
            object : UseCase.UseCaseCallback<CounselingReservationUseCase.CounselingResponseValues> {
                override fun onSuccess(response: CounselingReservationUseCase.CounselingResponseValues) {
                    if (response.reservations.isEmpty()) {
                        finish()
                        return
                    }
                    
                    response.reservations
                        .map { item -> createReservationItemView(item) }
                        .forEach { binding.containerReservations.addView(it) }
                }

                override fun onError(message: String) {
                    toast(StringRes2.info_network_check_internet_and_retry)
                }
            }
        )
    }
    
    private fun createReservationItemView(item: CounselingReservationTime): View {
        val itemBinding: ReservationListItemBinding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.reservation_list_item, null, false)
        
        val root = itemBinding.root
        // New full-width, wrap-height params keep the inflated root's left, top and right margins
        // and set a bottom margin of 6 through toPx to space the rows. Inflated without a parent,
        // the root may have no layout params, and each kept margin then falls back to 0.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val lp = root.layoutParams as? ViewGroup.MarginLayoutParams
        val left = (lp?.leftMargin ?: 0)
        val top = (lp?.topMargin ?: 0)
        val right = (lp?.rightMargin ?: 0)
        params.setMargins(left, top, right, 6.toPx())
        root.layoutParams = params
        
        (root as ViewGroup).addDefaultShadow()
        itemBinding.tvDate.text = item.timeTitle
        itemBinding.tvItem.text = item.itemInfo
        
        val btnChange = itemBinding.btnChange
        btnChange.isEnabled = item.enable
        
        // item.enable decides both clickability and styling: a green change-request label, or a
        // gray label saying no change is possible.
        if (item.enable) {
            btnChange.text = "변경신청 >"
            btnChange.setBackgroundResource(DrawableRes2.background_green_rounded_15dp)
            btnChange.setTextColor(ContextCompat.getColor(this, ColorResources.trost_success_dark_green))
        } else {
            btnChange.text = "변경불가"
            btnChange.setBackgroundResource(DrawableRes2.background_brightgray_rounded_15dp)
            btnChange.setTextColor(ContextCompat.getColor(this, ColorResources.trost_lightdarkgray))
        }
        
        btnChange.onDebounceClick {
            // Formatted with Locale.US, so locale-sensitive parts of the pattern do not follow the
            // device language.
            val originalDate = item.toFormat("yyyy-MM-dd a hh:mm", Locale.US)
            // The cast holds because rows are inflated from this activity's layoutInflater.
            val fragmentManager = (btnChange.context as FragmentActivity).supportFragmentManager
            val fragment = ChangeReservationFragment().apply { 
                setCounselingNo(this@ReservationListActivity.counselingNo)
                setOriginalDate(originalDate)
            }
            
            val tag = "ChangeReservationFragment"
            fragment.show(fragmentManager, tag)
        }
        
        return itemBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before makeReseravationList, whose success callback adds rows to it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.reservation_list_activity)
        
        binding.btnBack.onDebounceClick { finish() }
        
        val intentCounselingId = intent.getStringExtra("counselingNo")?.toIntOrNull()
        counselingNo = intentCounselingId ?: -1
        makeReseravationList()
    }
}
