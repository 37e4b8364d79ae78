/*
 * Rebuilds the form whenever a question list arrives. Old views are removed first, so a new
 * emission or a re-collection after a restart replaces the form instead of appending duplicates.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class QuestionListCollector(private val activity: EmergencyReportActivity) :
    FlowCollector<List<QuestionUIModel>> {
    override suspend fun emit(value: List<QuestionUIModel>) {
        //refreshList
        activity.binding.containerCheckList.removeAllViews()
        activity.buildViews(value).forEach {
            Log.d("sampledev", "fetchQuestionList: $it")
            activity.binding.containerCheckList.addView(it)
        }
    }

}
