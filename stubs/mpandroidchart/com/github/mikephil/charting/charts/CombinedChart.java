// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// bars and a line in one chart, drawn in the set draw order. Bars stand on y 0.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    /**
     * Stored only: unlike MPAndroidChart, this stub never draws a shadow behind the bars.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF rect) {
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && mData.getBarData() != null) drawBars(canvas, rect);
            if (order == DrawOrder.LINE && mData.getLineData() != null) drawLines(canvas, rect);
        }
    }

    private void drawBars(Canvas canvas, RectF rect) {
        float half = mData.getBarData().getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (BarDataSet set : mData.getBarData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(rect, e.getX() - half), toPixelY(rect, Math.max(e.getY(), 0f)),
                        toPixelX(rect, e.getX() + half), toPixelY(rect, Math.min(e.getY(), 0f)), paint);
            }
        }
    }

    private void drawLines(Canvas canvas, RectF rect) {
        for (LineDataSet set : mData.getLineData().getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(toPixelX(rect, e.getX()), toPixelY(rect, e.getY()));
                else path.lineTo(toPixelX(rect, e.getX()), toPixelY(rect, e.getY()));
            }
            float[] dash = set.getDash();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            // Circles are always drawn here, while MPAndroidChart draws them only for sets with
            // circles enabled.
            for (Entry e : set.getEntries()) {
                float px = toPixelX(rect, e.getX());
                float py = toPixelY(rect, e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius(), paint);
                paint.setColor(set.getFillColor());
                canvas.drawCircle(px, py, set.getCircleHoleRadius(), paint);
            }
        }
    }
}
