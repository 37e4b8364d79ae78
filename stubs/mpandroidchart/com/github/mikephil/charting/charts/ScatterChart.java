// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// a scatter chart: each entry is a filled circle of the set's colour, with its hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

/**
 * Each entry becomes a circle in the set's first colour; the real chart draws each set's chosen
 * shape and cycles entry colours through the set's list.
 */
public class ScatterChart extends BarLineChartBase<ScatterData> {
    public enum ScatterShape { CIRCLE }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, RectF rect) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (DataSet<?> set : mData.getAllSets()) {
            ScatterDataSet scatter = (ScatterDataSet) set;
            for (Entry e : scatter.getEntries()) {
                float px = toPixelX(rect, e.getX());
                float py = toPixelY(rect, e.getY());
                paint.setColor(scatter.getColor());
                canvas.drawCircle(px, py, scatter.getScatterShapeSize() / 2f, paint);
                if (scatter.getScatterShapeHoleRadius() > 0f) {
                    paint.setColor(scatter.getScatterShapeHoleColor());
                    canvas.drawCircle(px, py, scatter.getScatterShapeHoleRadius(), paint);
                }
            }
        }
    }
}
