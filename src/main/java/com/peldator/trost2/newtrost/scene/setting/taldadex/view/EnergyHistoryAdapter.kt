/*
 * Shows a list of energy (point) history rows and asks its host for more rows when the end of the
 * list comes into view. The host must implement Paging, because the adapter casts its context to
 * that interface when it is built. The host pushes the full current list through appendEnergyList.
 * Each row binding fills in a title, a signed and colour-coded amount, and a date line. Binding
 * the final row calls paging().
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TotalHistory
import java.text.DecimalFormat
import java.text.Format

class EnergyHistoryAdapter(context: Context, energyList: List<TotalHistory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Paging {
        fun paging()
    }

    private var energyList = energyList
    private val context: Context = context
    /**
     * The cast runs at construction, so a context that does not implement Paging throws
     * ClassCastException here. The activity passes itself.
     */
    var pagingListener = context as Paging

    /**
     * This replaces the whole list rather than appending to it. The caller passes the full data to
     * show, and every row is redrawn.
     */
    fun appendEnergyList(data: List<TotalHistory>) {
        notifyItemRangeRemoved(0, itemCount)
        energyList = data
        notifyDataSetChanged()
    }

    class EnergyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return energyList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val energyApplyName = holder.itemView.findViewById<TextView>(ViewIds.text_item_title)
        val energyApplyTime = holder.itemView.findViewById<TextView>(ViewIds.text_item_date)
        val energyApplyPoint = holder.itemView.findViewById<TextView>(ViewIds.text_item_point)

        // Groups thousands with commas: 12345 becomes "12,345" and -1500 becomes "-1,500".
        val formatter: Format = DecimalFormat("###,###")

        energyApplyName.text = energyList[position].title

        // Negative amounts keep the formatter's minus sign and use the orange colour. Zero and
        // positive amounts get an explicit plus, so 0 shows as "+0".
        if (energyList[position].amount < 0) {
            energyApplyPoint.setTextColor(ContextCompat.getColor(context, ColorResources.trost_info_orange))
            energyApplyPoint.text = formatter.format(energyList[position].amount)
        }
        else {
            energyApplyPoint.setTextColor(ContextCompat.getColor(context, ColorResources.secondary_cobalt))
            energyApplyPoint.text = "+" + formatter.format(energyList[position].amount)
        }

        // Binding the last row is the trigger for loading the next page through the Paging
        // callback.
        if (energyList.count()-1 == position) {
            pagingListener.paging()
        }

        // Dates take the first ten characters of each stamp and turn hyphens into dots, so a stamp
        // shorter than ten characters throws. A non-empty expiry stamp adds a parenthesised expiry
        // suffix after the use date.
        if (energyList[position].expiredAt != "" && energyList[position].expiredAt != null) {
            var pointUsedDate = energyList[position].createdAt.substring(0, 10).replace("-", ".")
            var expiredDate = energyList[position].expiredAt!!.substring(0, 10).replace("-",".")
            energyApplyTime.text = pointUsedDate + ". (유효기간: " + expiredDate + ".)"
        }
        else {
            var pointUsedDate = energyList[position].createdAt.substring(0, 10).replace("-", ".")
            energyApplyTime.text = pointUsedDate + "."
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(LayoutResourceIds.item_energy, parent, false)
        return EnergyViewHolder(itemView)
    }
}
