// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// bars, one per entry, coloured in turn from the set's colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
