// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition value) {
        position = value;
    }
}
