/*
 * Data binding adapter that maps the app:progress attribute onto a CircularChartView, animating to
 * the value with a fixed duration of 1500.
 */
package com.peldator.trost2.domain.mental

import androidx.databinding.BindingAdapter
import com.peldator.trost2.common.widget.CircularChartView

object ChartProgressBinder {
    @JvmStatic
    @BindingAdapter("app:progress")
    fun setProgress(view: CircularChartView, value: Float) {
        val duration = 1500
        view.setProgressWithAnimation(value, duration)
    }
}
