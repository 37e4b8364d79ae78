/*
 * Lists a coupon's usable goods in a bottom sheet, with each row showing a title and reporting
 * taps. The goods list comes from the constructor. The listener is copied into a new adapter in
 * onViewCreated, so it must be set before the view is created. When the dialog is shown, its sheet
 * view gets a fixed height.
 */
package com.peldator.trost2.domain.coupon

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponUsableGoodsData
import app.databinding2.CouponBottomSheetBinding
import app.helper.AppUtils
import com.google.android.material.R
import com.peldator.trost2.LayoutResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

class CouponBottomSheet(var usableGoodsList: List<CouponUsableGoodsData>) :
    ExtendedBottomSheetFragment() {
    private lateinit var binding: CouponBottomSheetBinding
    var listener: UsableItemClickListener? = null

    /**
     * An empty string is reported as the screen name.
     */
    override val screenName: String? get() = ""

    override val style: Int get() = StyleResourceIds.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The height is adjusted only once the dialog is shown.
        dialog.setOnShowListener { di -> this.adjustSheetHeight(this, di) }
        return dialog
    }

    private fun adjustSheetHeight(fragment: CouponBottomSheet, di: DialogInterface) {
        val dialog =
            fragment.dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // The sheet height is fixed at AppUtils.dpTopx(360). The !! throws if the fragment's
        // dialog or the design_bottom_sheet view is absent.
        dialog!!.layoutParams.height = AppUtils.dpTopx(360)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view super returns is discarded, and the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, LayoutResourceIds.fragment_coupon_bottomsheet, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CouponItemAdapter()
        // A later change to the sheet's listener does not reach this adapter.
        adapter.listener = listener
        adapter.setItem(usableGoodsList)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    class CouponItemAdapter : RecyclerView.Adapter<CouponItemAdapter.CouponItemViewHolder>() {
        var usableGoodsList: List<CouponUsableGoodsData> = listOf()
        var listener: UsableItemClickListener? = null

        override fun getItemCount(): Int = usableGoodsList.size


        fun setItem(item: List<CouponUsableGoodsData>) {
            usableGoodsList = item
            // Every row is rebound, since no item-level change is reported.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: CouponItemViewHolder, position: Int) {
            holder.bind(usableGoodsList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemViewHolder {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutResourceIds.item_coupon_bottomsheet, parent, false)
            return CouponItemViewHolder(view)
        }

        /**
         * An inner class, so clicks can reach the adapter's current listener through
         * this@CouponItemAdapter.
         */
        inner class CouponItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            fun bind(item: CouponUsableGoodsData) {
                view.findViewById<TextView>(ViewIds.tv_title).text = item.title
                // The listener is set again on each bind so that a recycled row reports the item
                // it now shows.
                view.setOnClickListener { onItemClicked(this@CouponItemAdapter, item, it) }
            }

            private fun onItemClicked(
                adapter: CouponItemAdapter, item: CouponUsableGoodsData, view: View
            ) {
                // The listener is read at click time, and a null listener makes the tap do
                // nothing.
                adapter.listener?.onUsableItemClick(item)
            }
        }
    }

    interface UsableItemClickListener {
        fun onUsableItemClick(item: CouponUsableGoodsData)
    }
}
