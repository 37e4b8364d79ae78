// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// one line data and one bar data shown together.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Only line and bar data; the real CombinedData also takes scatter, candle and bubble data.
 */
public class CombinedData extends BarLineScatterCandleBubbleData<DataSet<?>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    public List<DataSet<?>> getAllSets() {
        List<DataSet<?>> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getAllSets());
        if (barData != null) all.addAll(barData.getAllSets());
        return all;
    }

    @Override
    public List<DataSet<?>> getDataSets() {
        return getAllSets();
    }
}
