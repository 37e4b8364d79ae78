/*
 * Shows a growing list of coupons in a RecyclerView and lets callers fill it through the
 * CouponList operations. The host context must implement Paging. Binding the last row asks it for
 * the next page, using the current count as the offset, and the host can then addAll the results.
 * Each row shows a coupon's texts, a shortened start date and an end date. If the coupon has
 * available solutions, the row also shows an underlined label that hands them to usableListener.
 * Only addAll and refresh redraw the list; after add, remove or clear, callers must call refresh.
 */
package com.peldator.trost2.domain.coupon

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.R
import app.coupon.Coupon
import app.coupon.CouponUsableGoodsData

class CouponAdapter : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>, CouponList {
    var pagingListener: Paging
    private var layoutInflater: LayoutInflater?
    private var coupons: ArrayList<Coupon>?
    var usableListener: UsableListener? = null
    /**
     * Same value as itemCount, the number of stored coupons.
     */
    override val size: Int
        get() = itemCount

    override fun getItemCount(): Int {
        return coupons!!.size
    }

    constructor(context: Context?) {
        // The context must implement Paging; any other context, or null, makes this cast throw
        // during construction.
        pagingListener = context as Paging
        layoutInflater = LayoutInflater.from(context)
        coupons = ArrayList()
    }

    /**
     * Does not notify the RecyclerView, so rows stay stale until refresh or addAll is called.
     */
    override fun add(coupon: Coupon) {
        coupons!!.add(coupon)
    }

    override fun addAll(couponList: MutableList<out Coupon>) {
        coupons!!.addAll(couponList)
        notifyDataSetChanged()
    }

    override fun clear() {
        coupons!!.clear()
    }

    override fun getCoupon(index: Int): Coupon {
        return coupons!![index]
    }

    override fun getList(): ArrayList<Coupon> {
        return coupons!!
    }

    override fun refresh() {
        notifyDataSetChanged()
    }

    override fun remove(coupon: Coupon) {
        coupons!!.remove(coupon)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = coupons!![holder.adapterPosition]
        // binding the last item requests the next page
        if ((coupons!!.size - 1) == position) {
            // The offset is the current count: with 20 coupons, binding position 19 calls
            // paging(20). Rebinding that last row, for example after scrolling back, calls it
            // again with the same offset.
            pagingListener.paging(coupons!!.size)
        }
        holder.tvSubtitle.text = coupon.refererTitle
        holder.tvTitle.text = coupon.couponItem
        holder.tvHow.text = coupon.refererContent_
        var dateStart: String = coupon.generateDate
        // Values shorter than ten characters are shown unchanged; longer ones keep only the first
        // ten characters with dashes turned into dots, so a yyyy-MM-dd value followed by a time
        // becomes yyyy.MM.dd.
        if (dateStart.length >= 10) {
            dateStart = dateStart.substring(0, 10)
            dateStart = dateStart.replace("-", ".")
        }
        holder.tvDateStart.text = dateStart
        holder.tvDateEnd.text = "~" + coupon.finishDate

        if (coupon.availableSolutions.size > 0) {
            holder.tvUsableGoods.visibility = View.VISIBLE
            // The label ends with the solution count, so three solutions append " (3) >".
            val tvAvailableGoodsTitle = SpannableString("어디에 사용가능한가요?" + " (" + coupon.availableSolutions.size + ") >")
            tvAvailableGoodsTitle.setSpan(UnderlineSpan(), 0, tvAvailableGoodsTitle.length, 0)
            holder.tvUsableGoods.text = tvAvailableGoodsTitle

            holder.tvUsableGoods.setOnClickListener {
                handleUsableClick(coupon, it)
            }
        }
        else {
            // Hiding is needed because recycled holders may still show the label from an earlier
            // coupon.
            holder.tvUsableGoods.visibility = View.GONE
        }
    }

    private fun handleUsableClick(coupon: Coupon, view: View) {
        // With no listener set, the click does nothing.
        usableListener?.onUsableClick(coupon.availableSolutions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // The row is inflated without a parent, so the layout params from the XML root are not
        // applied; the explicit params below make the row full width with wrapped height.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, null, false)
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.setLayoutParams(layoutParams)
        return CouponViewHolder(itemView)
    }

    class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvSubtitle: TextView = view.findViewById(R.id.tv_coupon_type)
        var tvTitle: TextView = view.findViewById(R.id.coupon_cell_txt_title)
        var tvHow: TextView = view.findViewById(R.id.coupon_cell_txt_how)
        var tvDateStart: TextView = view.findViewById(R.id.tv_date_start)
        var tvDateEnd: TextView = view.findViewById(R.id.tv_date_end)
        var tvUsableGoods: TextView = view.findViewById(R.id.tv_usable_goods)
    }

    interface Paging {
        fun paging(offset: Int)
    }

    interface UsableListener {
        fun onUsableClick(item: List<CouponUsableGoodsData>)
    }
}
