// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// scatter data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<IScatterDataSet> {
    public ScatterData(List<IScatterDataSet> sets) {
        super(sets);
    }
}
