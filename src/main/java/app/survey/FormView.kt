package app.survey

import com.google.gson.JsonObject

/**
 * The host of the intake form's steps (info, mobile, test): the step fragments move the form on
 * and hand their answers to it.
 */
interface FormView {
    fun moveToInfo()
    fun moveToMobile()
    fun moveToTest(mobile: String)
    fun moveToFinish()
    fun getProgress(progress: Int)
    fun loadNewData(jsonObject: JsonObject)
    fun loadOriginalData(jsonObject: JsonObject)
    fun save(jsonObject: JsonObject, exit: Boolean)
    fun submit(jsonObject: JsonObject)
}
