// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the base chart view. It keeps its data and draws it plainly: the points mapped into the view
// between the axis ranges (set, or taken from the data), and the marker over the highlighted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private boolean touchEnabled = true;
    private float maxHighlightDistance = 500f;
    private final float[] viewPortOffsets = new float[4];

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only a flag in this stub: with no touch handling, a tap never highlights a value, whereas
     * MPAndroidChart highlights the tapped value when touch is enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    /**
     * Kept as given here, while MPAndroidChart reads the distance as dp and stores it in pixels,
     * its default being 500 dp.
     */
    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
        invalidate();
    }

    /** Highlights the value h points at (null clears) and tells the listener. */
    public void highlightValue(Highlight h) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        highlighted = e == null ? null : new Highlight[] {h};
        // This stub tells the listener on every call, unlike MPAndroidChart, whose one-argument
        // highlightValue never calls it.
        if (selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** The area the data is drawn in: the view less the view-port offsets. */
    protected RectF contentRect() {
        return new RectF(viewPortOffsets[0], viewPortOffsets[1],
                getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
    }

    protected float xMin() {
        float set = xAxis.getAxisMinimum();
        return Float.isNaN(set) ? mData.getXMin() : set;
    }

    protected float xMax() {
        float set = xAxis.getAxisMaximum();
        return Float.isNaN(set) ? mData.getXMax() : set;
    }

    protected abstract float yMin();

    protected abstract float yMax();

    protected float toPixelX(RectF rect, float x) {
        float span = xMax() - xMin();
        return rect.left + (span == 0f ? 0.5f : (x - xMin()) / span) * rect.width();
    }

    protected float toPixelY(RectF rect, float y) {
        float span = yMax() - yMin();
        return rect.bottom - (span == 0f ? 0.5f : (y - yMin()) / span) * rect.height();
    }

    protected abstract void drawData(Canvas canvas, RectF rect);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getAllSets().isEmpty()) return;
        RectF rect = contentRect();
        drawData(canvas, rect);
        // Nothing else is drawn: unlike MPAndroidChart, this stub draws no description, legend,
        // grid lines, axis labels or value labels.
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(1f);
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? rect.bottom : rect.top;
            canvas.drawLine(rect.left, y, rect.right, y, paint);
        }
        if (marker != null && highlighted != null) {
            for (Highlight h : highlighted) {
                Entry e = mData.getEntryForHighlight(h);
                if (e == null) continue;
                marker.refreshContent(e, h);
                marker.draw(canvas, toPixelX(rect, e.getX()), toPixelY(rect, e.getY()));
            }
        }
    }
}
