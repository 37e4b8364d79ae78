// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the type of a scatter chart's data sets (ScatterDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet {
}
