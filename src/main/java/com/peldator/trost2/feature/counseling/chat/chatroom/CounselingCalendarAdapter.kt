/*
 * Adapts a list of CalendarDay values to grid cells, recycling views through a ViewHolder kept in
 * each view's tag. Each cell's look is set from the day's flags in a fixed order, so later rules
 * override earlier ones.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import calendar.CalendarDay
import app.res.LayoutIds
import app.res.ViewIds
import app.res2.ColorResources
import app.res2.DrawableRes2

class CounselingCalendarAdapter constructor(
    val context: Context,
    val data: List<CalendarDay>
) : BaseAdapter() {
    private var viewHolder: ViewHolder? = null
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): CalendarDay {
        return data[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell cells apart.
     */
    override fun getItemId(p0: Int): Long = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = convertView
        // Inflates only when no recycled view is passed; otherwise the holder is taken back from
        // the tag.
        if (view == null) {
            viewHolder = ViewHolder()

            val holder = viewHolder
            val v = inflater!!.inflate(LayoutIds.calendar_counseling_item, null)

            holder?.let {
                it.day = v.findViewById<View>(ViewIds.day) as TextView
                it.background = v.findViewById<View>(ViewIds.background) as FrameLayout

                v.tag = holder
            }
            view = v
        } else {
            viewHolder = (view.tag as ViewHolder)
        }

        // Days flagged real or non_real are drawn bold and opaque; all others are faded to 0.4.
        if (data[position].real || data[position].non_real) {
            viewHolder?.day?.alpha = 1f
            viewHolder?.day?.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            viewHolder?.day?.alpha = 0.4f
            viewHolder?.day?.setTypeface(Typeface.DEFAULT)
        }

        // Runs after the alpha above, so a day outside the current period is hidden whatever its
        // other flags are.
        if (!data[position].current) viewHolder?.day?.alpha = 0f

        // Comes last, so today is shown at alpha 1 even when current is false.
        if (data[position].today) {
            viewHolder?.day?.alpha = 1f
            viewHolder?.day?.setBackgroundResource(DrawableRes2.background_darkgreen_round_100dp)
            viewHolder?.day?.setTextColor(ContextCompat.getColor(context,
                ColorResources.white))
        } else {
            // Background and color are reset for non-today cells because a recycled view may still
            // carry the today styling.
            viewHolder?.day?.setBackgroundResource(0)
            viewHolder?.day?.setTextColor(ContextCompat.getColor(context,
                ColorResources.black))
        }
        viewHolder?.day?.text = "" + data[position].day
        return view
    }

    class ViewHolder {
        var day: TextView? = null
        var background: FrameLayout? = null
    }
}
