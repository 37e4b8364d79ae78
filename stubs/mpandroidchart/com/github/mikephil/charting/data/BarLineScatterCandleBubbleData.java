// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// data for charts with x and y axes.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T> extends ChartData<T> {
    public BarLineScatterCandleBubbleData() {
        super();
    }

    public BarLineScatterCandleBubbleData(List<T> sets) {
        super(sets);
    }
}
