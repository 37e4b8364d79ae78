/*
 * Feeds a GridView one cell per CalendarDay from a list the caller owns and changes in place, so
 * changes appear only after notifyDataSetChanged. Each cell is inflated once, and its three text
 * views are cached in a DayViewHolder stored as the view's tag, so recycled views reuse that
 * holder. A cell's day text, text color and two marker views are set from the CalendarDay's week,
 * day, real and non_real fields.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

import app.res.ViewIds;
import app.res.LayoutIds;

import calendar.CalendarDay;

import app.res2.ColorResources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Held by reference, not copied: the activity clears and refills this same list.
     */
    private ArrayList<CalendarDay> days = null;
    /**
     * Rebound on every getView call, so it only describes the cell being bound at that moment.
     */
    private DayViewHolder holder = null;

    class DayViewHolder {
        public TextView day = null;
        public TextView real = null;
        public TextView non_real = null;

        DayViewHolder() {
        }
    }

    public CalendarAdapter(Context context, ArrayList<CalendarDay> arrayList) {
        this.days = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.days.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.days.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Every item reports id 0, so ids can't tell cells apart.
        return 0;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            this.holder = new DayViewHolder();
            view = this.inflater.inflate(LayoutIds.item_calendar, (ViewGroup) null);
            this.holder.day = (TextView) view.findViewById(ViewIds.day);
            this.holder.real = (TextView) view.findViewById(ViewIds.real);
            this.holder.non_real = (TextView) view.findViewById(ViewIds.non_real);
            view.setTag(this.holder);
        } else {
            this.holder = (DayViewHolder) view.getTag();
        }
        // A week of 0 marks a cell with no day, which is shown with empty text.
        if (this.days.get(i).week == 0) {
            this.holder.day.setText("");
        } else {
            this.holder.day.setText("" + this.days.get(i).day);
        }
        // A day with either kind of marker gets the bold text color.
        if (this.days.get(i).real || this.days.get(i).non_real) {
            this.holder.day.setTextColor(this.inflater.getContext().getResources().getColor(ColorResources.text_bold));
        } else {
            this.holder.day.setTextColor(this.inflater.getContext().getResources().getColor(ColorResources.text));
        }
        if (this.days.get(i).real) {
            this.holder.real.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so cells stay aligned.
            this.holder.real.setVisibility(View.INVISIBLE);
        }
        if (this.days.get(i).non_real) {
            this.holder.non_real.setVisibility(View.VISIBLE);
        } else {
            this.holder.non_real.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
