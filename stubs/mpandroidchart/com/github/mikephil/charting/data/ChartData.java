// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the data sets that one chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;
    private boolean highlightEnabled = true;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    public ChartData(List<T> sets) {
        dataSets = new ArrayList<>(sets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T set) {
        dataSets.add(set);
    }

    /** Every data set as a DataSet; the chart draws these. */
    public List<DataSet<?>> getAllSets() {
        List<DataSet<?>> all = new ArrayList<>();
        for (T set : dataSets) all.add((DataSet<?>) set);
        return all;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Turns highlighting on or off for every data set. */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
        for (DataSet<?> set : getAllSets()) set.setHighlightEnabled(enabled);
    }

    public void setValueTextSize(float size) {
        for (DataSet<?> set : getAllSets()) set.setValueTextSize(size);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<?> set : getAllSets()) min = Math.min(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : getAllSets()) max = Math.max(max, set.getXMax());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<?> set : getAllSets()) min = Math.min(min, set.getYMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : getAllSets()) max = Math.max(max, set.getYMax());
        return max;
    }

    /** The entry of the highlight's data set closest to its x, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        List<DataSet<?>> all = getAllSets();
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= all.size()) return null;
        return all.get(h.getDataSetIndex()).getEntryForXValue(h.getX());
    }
}
