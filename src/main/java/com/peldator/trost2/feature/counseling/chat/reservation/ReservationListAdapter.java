/*
 * List adapter that renders CalendarDay items as calendar cells. getView reuses recycled cells
 * through a ViewHolder kept in each view's tag, then styles the cell from the item's flags. The
 * clicked flag highlights the background, and either real or non_real makes the day text bold.
 * Each of real and non_real also shows its own marker.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.ColorResources;
import calendar.CalendarDay;

import java.util.ArrayList;

public class ReservationListAdapter extends BaseAdapter{
    /**
     * Held by reference from the constructor, so count and rows follow the caller's list.
     */
    private ArrayList<CalendarDay> items;
    private LayoutInflater inflater = null;
    /**
     * Scratch slot reassigned on every getView call; no state carries over between rows.
     */
    private ViewHolder holder = null;

    public ReservationListAdapter(Context context, ArrayList<CalendarDay> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(LayoutIds.item_calendar, null);
            holder.day = (TextView) view.findViewById(ViewIds.day);
            holder.real = (TextView) view.findViewById(ViewIds.real);
            holder.non_real = (TextView) view.findViewById(ViewIds.non_real);
            holder.background = view.findViewById(ViewIds.background);
            // Keeping the holder in the tag lets a recycled view skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches of each check set a value because a recycled cell may still carry the
        // previous item's styling.
        if (items.get(i).clicked) {
            holder.background.setBackgroundColor(Color.parseColor("#88f6ad53"));
        } else {
            holder.background.setBackground(null);
        }
        if (items.get(i).real || items.get(i).non_real) {
            holder.day.setTextColor(inflater.getContext().getResources().getColor(ColorResources.text_bold));
        } else {
            holder.day.setTextColor(inflater.getContext().getResources().getColor(ColorResources.text));
        }
        // Appending an empty string turns the day value into its text form.
        holder.day.setText(items.get(i).day + "");
        if (items.get(i).real) {
            holder.real.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so a cell's layout stays the same whether or not
            // the flag is set.
            holder.real.setVisibility(View.INVISIBLE);
        }
        if (items.get(i).non_real) {
            holder.non_real.setVisibility(View.VISIBLE);
        } else {
            holder.non_real.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    /**
     * Caches the four child views of one inflated calendar cell.
     */
    class ViewHolder {
        public TextView day = null;
        public TextView real = null;
        public TextView non_real = null;
        public RelativeLayout background = null;
    }
}
