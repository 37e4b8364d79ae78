// Stand-in for PercentageChartView (com.ramijemli.percentagechartview), which no registry here
// serves: turns the progress into the text shown in the middle.
package com.ramijemli.percentagechartview.callback

fun interface ProgressTextFormatter {
    fun provideFormattedText(progress: Float): CharSequence
}
