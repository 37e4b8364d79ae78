// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// line data sets.
package com.github.mikephil.charting.data;

public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {
}
