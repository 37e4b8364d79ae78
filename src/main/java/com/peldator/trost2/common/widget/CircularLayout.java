package com.peldator.trost2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.peldator.trost2.R;

/**
 * Places visible children on a circle around (width/2, width/2). Each child is rotated by a fixed
 * angle from the previous one.
 */
public class CircularLayout extends ViewGroup {

	private int maxChildHeight;

	private int maxChildWidth;

	/**
	 * Sentinel for "no angle set". An xml angle of exactly -1 degrees compares equal to it and is
	 * ignored.
	 */
	private final double defaultAngle = -1.0d;
	private double angleRadians;

	private boolean inverseDirection = false;


	// reuse rect, point, point objects
	// almost all code is executed during layout just minimise allocations there
	private final Rect childBounds = new Rect();
	private final Point childPosition = new Point();
	private final Point center = new Point();
	/**
	 * Captured after inflation. A positive value makes onLayout derive the angle from the current
	 * child count.
	 */
	private int expectedChildCount;

	public CircularLayout(Context context) {
		super(context);
		angleRadians = defaultAngle;
	}

	public CircularLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		angleRadians = defaultAngle;
		this.readAttributes(context, attrs);
	}

	public CircularLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		angleRadians = defaultAngle;
		this.readAttributes(context, attrs);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CircularLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		angleRadians = defaultAngle;
		this.readAttributes(context, attrs);
	}

	private double toRadians(double deg) {
		return deg * Math.PI / 180d;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CircularLayoutAttrs);
		// A capacity of 0 means the attribute is absent.
		int cap = attributeArray.getInteger(R.styleable.CircularLayoutAttrs_capacity, 0);
		if (cap != 0) {
			this.setCapacity(cap);
		}
		double angle = attributeArray.getFloat(R.styleable.CircularLayoutAttrs_angle, (float) defaultAngle);
		if (angle != defaultAngle) {
			this.setAngle(angle);
		}
		attributeArray.recycle();
	}

	private void layoutChild(View v) {
		int vWidth = v.getMeasuredWidth();
		int vHeight = v.getMeasuredHeight();

		// Centres the child on childPosition. With integer halves, a height of 5 gives top = y - 2
		// and bottom = y + 3.
		childBounds.top = childPosition.y - vHeight / 2;
		childBounds.left = childPosition.x - vWidth / 2;
		childBounds.right = vWidth + childBounds.left;
		childBounds.bottom = vHeight + childBounds.top;
		v.layout(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom);
	}

	private int getMaxPadding() {
		int top = this.getPaddingTop();
		int bottom = this.getPaddingBottom();
		int left = this.getPaddingLeft();
		int right = this.getPaddingRight();
		return Math.max(Math.max(Math.max(top, bottom), left), right);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		expectedChildCount = this.getChildCount();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = this.getChildCount();
		// This must run before the check below, so an inflated layout with children never throws.
		if (angleRadians == defaultAngle && expectedChildCount > 0) {
			this.setCapacity(n);
		}
		if (angleRadians == defaultAngle) {
			throw new IllegalStateException("set angle or capacity first with setAngle(double degrees)/setCapacity(int expectedViewsQuantity) or with xml angle/capacity attrs.");
		}

		int layoutWidth = r - l;
		// Width 400, largest child 60x40 and max padding 10 give 200 - (30 + 10) = 160.
		int radius = layoutWidth / 2
			- (Math.max(maxChildWidth / 2, maxChildHeight / 2)
			 + this.getMaxPadding());
		// A negative radius puts the first child below the centre instead of above it.
		radius = inverseDirection ? -radius : radius;
		center.set(layoutWidth / 2, layoutWidth / 2);

		boolean firstChild = true;
		int slot = 0;
		for (int i = 0; i < n; i++) {
			View v = this.getChildAt(i);
			if (v.getVisibility() != GONE) {
				if (firstChild) {
					childPosition.x = center.x;
					// The first visible child sits straight above the centre. GONE children take
					// no slot on the circle.
					childPosition.y = center.y - radius;
					firstChild = false;
				} else {
					// Rotate the first position by the slot's total angle.
					slot++;
					int relativeX = 0;
					int relativeY = -radius;

					final double angleCos = Math.cos(angleRadians * slot);
					final double angleSin = Math.sin(angleRadians * slot);

					/*
					 * calculate new position with rotation matrix
					 * |cos p    -sin p| |x|   |x'|
					 * |sin p     cos p| |y| = |y'|
					 *
					 * x' = cos p * x - sin p * y
					 * y' = sin p * x + cos p * y
				    */
					childPosition.x = (int) (center.x + relativeX * angleCos - relativeY * angleSin);
					// Each position is computed from the first one, so truncation error does not
					// build up over many children.
					childPosition.y = (int) (center.y + relativeX * angleSin + relativeY * angleCos);
				}
				layoutChild(v);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int n = this.getChildCount();
		maxChildWidth = 0;
		maxChildHeight = 0;
		for (int i = 0; i < n; i++) {
			View v = this.getChildAt(i);
			if (v.getVisibility() != GONE) {
				this.measureChild(v, widthMeasureSpec, heightMeasureSpec);
				// Maxima are recomputed on every measure pass.
				maxChildWidth = Math.max(maxChildWidth, v.getMeasuredWidth());
				maxChildHeight = Math.max(maxChildHeight, v.getMeasuredHeight());
			}
		}
		// The sizes are read out of the specs. The children sit on a circle around (width/2, width/2),
		// so a height left open takes the width.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		this.setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
	}

	/**
	 * Sets the angle between neighbouring child views.
	 *
	 * @param degrees the angle spacing in degrees between child views
	 */
	public void setAngle(double degrees) {
		this.angleRadians = toRadians(degrees);
		this.requestLayout(); // angle changed invalidate position to redraw
	}

	/**
	 * Sets an angle automatically based on the expected amount of child views.
	 *
	 * @param expectedChildViewCount the amount of expected views to display
	 */
	public void setCapacity(int expectedChildViewCount) {
		// Zero yields an infinite angle, which is why readAttributes skips a capacity of 0.
		this.angleRadians = toRadians(360.0d / expectedChildViewCount);
		this.requestLayout(); // angle changed invalidate position to redraw
	}

	/**
	 * Negates the radius so the first child view is placed on the opposite side of the center.
	 *
	 * @param inverse true to negate the radius
	 */
	public void setInverseDirection(boolean inverse) {
		// No relayout is requested; the change shows on the next layout.
		this.inverseDirection = inverse;
	}

	/**
	 * Adds the given value to the current angle between child views.
	 *
	 * @param startAngle value added to the current angle
	 */
	public void setStartAngle(double startAngle) {
		// The value is added as radians, without conversion, and no relayout is requested.
		this.angleRadians += startAngle;
	}
}
