/*
 * Draws a circular progress ring: a full oval track, a round-capped arc whose sweep follows a
 * 0–100 progress value, and a centred label with the rounded value between an optional prefix and
 * suffix. Construction applies defaults and then XML attributes, and builds the paints and a
 * detached LinearLayout holding the label. onMeasure forces a square and insets the drawing
 * bounds, onLayout installs an orange sweep gradient on the arc paint, and onDraw paints the
 * track, the arc and the label in that order. Progress is set at once through setProgress, or
 * animated by ObjectAnimator driving that same setter by name.
 */
package com.peldator.trost2.common.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.peldator.trost2.R
import app.extension.toPx
import kotlin.math.min
import p7.ProgressAnimationListener

class CircularChartView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Written by setProgress, which caps it at 100, and by the end-of-animation callback. The XML
     * attribute value is stored without the cap, and negative values are never raised.
     */
    private var mProgress = 0f
    val progress: Float
        get() = mProgress
    /**
     * Stroke width of the progress arc. It also sets the bounds inset in onMeasure, so
     * setCirclerWidth re-requests layout after changing it.
     */
    var circleWidth = 0f
        private set
    private var trackWidth = 0f
    /**
     * Also pushed into progressPaint, but only once that paint exists; during construction the
     * paint is still null, so the call is skipped.
     */
    var circleColor = 0
        set(value) {
            field = value
            progressPaint?.color = value
            invalidate()
        }
    private var trackColor = 0

    /**
     * While attributes are being read the TextView does not exist yet, so the colour reaches it
     * when it is created instead.
     */
    var textColor: Int = 0
        set(value) {
            field = value
            textView?.setTextColor(value)
            invalidate()
        }

    /**
     * Filled in by onMeasure and used by both draw calls in onDraw.
     */
    private var circleBounds: RectF? = null
    private var trackPaint: Paint? = null
    private var progressPaint: Paint? = null
    /**
     * Used by setProgressWithAnimation; when null, a DecelerateInterpolator is used instead.
     */
    var interpolator: TimeInterpolator? = null

    var isTextEnabled: Boolean = false
        set(value) {
            field = value
            updateText(value)
        }

    /**
     * The getter never yields null: an unset or null value reads back as "".
     */
    var textPrefix: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            updateText(isTextEnabled)
        }

    var textSuffix: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            updateText(isTextEnabled)
        }

    /**
     * Angle in degrees where the arc begins; 0 is three o'clock, and the default -90 is the top.
     */
    var startAngle = 0f
    private var textView: TextView? = null
    /**
     * Passed to TextView.setTextSize(float), which treats the number as scaled pixels.
     */
    var textSize: Int = 0
        set(value) {
            field = value
            textView?.textSize = value.toFloat()
            invalidate()
        }
    /**
     * By default this layout contains only textview, but you can
     * add more views if you want.
     */
    var mLayout: LinearLayout? = null

    /**
     * Listener notified when progress changed or animation ended, set through [addAnimationListener].
     * @see ProgressAnimationListener
     */
    var progressAnimationListener: ProgressAnimationListener? = null
        private set

    init {
        initAttributes(context, attrs)
    }

    /**
     * Order matters: setDefaults runs first so that each attribute read below falls back to a
     * default. The paints and the TextView are built afterwards so they pick up the final widths,
     * colours and size.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        circleBounds = RectF()
        setDefaults()
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CircularChartView, 0, 0)
        try {
            // get the data from our custom attributes
            mProgress = typedArray.getFloat(4, mProgress)
            circleWidth = typedArray.getDimension(3, circleWidth)
            trackWidth = typedArray.getDimension(1, trackWidth)
            circleColor = typedArray.getInt(2, circleColor)
            trackColor = typedArray.getInt(0, trackColor)
            textColor = typedArray.getInt(5, textColor)
            textSize = typedArray.getInt(7, textSize)
            textPrefix = typedArray.getString(6)
            textSuffix = typedArray.getString(8)
        } finally {
            // recycle runs in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = trackColor
            style = Paint.Style.STROKE
            strokeWidth = trackWidth
        }
        // No colour is set here; the shader installed in onLayout supplies the arc's colours.
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            strokeCap = Paint.Cap.ROUND
        }
        textView = TextView(context).apply {
            visibility = View.VISIBLE
            textSize = this@CircularChartView.textSize.toFloat()
            setTextColor(textColor)
        }
        // The layout is never attached to the view tree, so onDraw measures, lays out and draws it
        // by hand on every frame.
        mLayout = LinearLayout(context).apply {
            addView(textView)
        }
        updateText(isTextEnabled)
    }

    private fun setDefaults() {
        mProgress = 0f
        // Widths are given as 20 and 5 and passed through the app's toPx extension, while textSize
        // stays a plain 20.
        circleWidth = 20.toPx().toFloat()
        trackWidth = 5.toPx().toFloat()
        circleColor = Color.BLACK
        textColor = Color.BLACK
        trackColor = Color.GRAY
        startAngle = -90f
        isTextEnabled = true
        textSize = 20
    }

    /**
     * Builds the label as prefix + rounded progress + suffix. For example, "" + 42.6 + "%" gives
     * "43%", and Math.round takes 42.5 up to 43. Visibility follows the flag.
     */
    private fun updateText(enabled: Boolean) {
        textView?.text = "${textPrefix ?: ""}${Math.round(mProgress)}${textSuffix ?: ""}"
        textView?.isVisible = enabled
        invalidate()
    }

    fun addAnimationListener(listener: ProgressAnimationListener?) {
        progressAnimationListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackPaint?.let { circleBounds?.let { bounds -> canvas.drawOval(bounds, it) } }
        // Draw progressArc
        val top = startAngle + 10.5f
        val progressBottom = ((progress * 360) / 100)
        val bottom = if (progressBottom - 10.5f < 10.5f) 10.5f else progressBottom - 10.5f
        // Only exactly zero hides the arc; any other value draws at least the 10.5° minimum.
        if (progress != 0f) {
            circleBounds?.let { bounds -> progressPaint?.let { paint -> canvas.drawArc(bounds, top, bottom, false, paint) } }
        }
        // Draw TextView(inside circle)
        mLayout!!.measure(canvas.width, canvas.height)
        mLayout!!.layout(0, 0, canvas.width, canvas.height)
        canvas.translate((canvas.width / 2 - textView!!.width / 2).toFloat(), (canvas.height / 2 - textView!!.height / 2).toFloat())
        mLayout!!.draw(canvas)
    }

    /**
     * The gradient is centred on the view and runs from bright orange to orange over one full
     * turn. Rotating it 270° about the centre moves its start from three o'clock to the top, where
     * the default startAngle begins the arc. It is rebuilt on each layout pass because the centre
     * depends on the view's size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val shaderColors = listOf(
            R.color.trost_orange_bright, R.color.trost_orange
        ).map { ContextCompat.getColor(context, it) }.toIntArray()
        val pos = floatArrayOf(0f, 1f)
        progressPaint?.let { paint ->
            val shader = SweepGradient(((right - left) / 2).toFloat(), ((bottom - top) / 2).toFloat(), shaderColors, pos)
            val matrix = Matrix().apply {
                preRotate(270f, width / 2f, height / 2f)
            }
            shader.setLocalMatrix(matrix)
            paint.shader = shader
        }

    }

    /**
     * Forces a square from the smaller allowed side, so 300×200 measures as 200×200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = min(width, height) // To force a square
        setMeasuredDimension(min, min)
        // Set View Bounds
        val circleLargestWidth = if (circleWidth > trackWidth) circleWidth else trackWidth
        circleBounds!!.set(
            0 + (circleLargestWidth) / 2,
            0 + (circleLargestWidth) / 2,
            min - (circleLargestWidth) / 2,
            min - (circleLargestWidth) / 2
        )
    }


    /**
     * Set progress along with animation.<br></br>
     * @param progress is value between 0 and 100. Larger values end at 100.
     * @param duration how much milliseconds progress should take.
     */
    fun setProgressWithAnimation(
        progress: Float,
        duration: Int
    ) { //if progress = 99 for ex. == 99%
        // ObjectAnimator reads the start value from the progress getter and calls setProgress by
        // name on each frame. That is why setProgress carries @Keep, and it means each frame also
        // clamps, redraws and notifies onValueChanged.
        ObjectAnimator.ofFloat(this, "progress", progress).apply {
            setDuration(duration.toLong())
            interpolator = this@CircularChartView.interpolator ?: DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Stores the capped target directly, without going through setProgress, and
                    // then reports the end to the listener.
                    mProgress =
                        if (progress <= 100) progress else 100f //when finished, set it for the last time again
                    progressAnimationListener?.onAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener {
                // refresh textview with animation's progress value
                textView!!.text = textPrefix + Math.round(it.animatedValue as Float) + textSuffix
            }
            start()
            // Called once with the target right after start, in addition to the per-frame calls
            // made through setProgress.
            progressAnimationListener?.onValueChanged(progress)
        }
    }

    /**
     * Set progress immediately.<br></br>
     * @param progress is value between 0 and 100. Larger values are set to 100.
     */
    @Keep
    fun setProgress(progress: Float) {
        mProgress = if (progress <= 100) progress else 100f
        textView!!.text = textPrefix + Math.round(mProgress) + textSuffix
        updateText(isTextEnabled)
        invalidate()
        // The listener gets the argument as passed, not the capped value, so 120 is reported while
        // 100 is stored.
        progressAnimationListener?.onValueChanged(progress)
    }

    fun setCirclerWidth(width: Float) {
        circleWidth = width
        progressPaint?.strokeWidth = width
        // Layout is requested because onMeasure derives circleBounds from circleWidth.
        requestLayout()
        invalidate()
    }
}
