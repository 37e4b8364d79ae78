/*
 * View contract for the sct screen, extending BaseView's progress, presenter and toast calls. It
 * shows the question list and old or new answer data, enables or disables submit, and reports
 * save, submit and communication outcomes, plus one of four states.
 */
package app.counseling.sct

import app.base.BasePresenter
import app.base.BaseView
import com.peldator.trost2.feature.counseling.sct.SctPresenter.QaItem

interface SctView: BaseView {
    override fun startProgress()
    override fun endProgress()
    override fun setPresenter(presenter: BasePresenter)
    override fun toast(messageId: Int)
    override fun toast(messageId: Int, message: String)
    override fun toast(message: String?)
    fun showList(isPartner: Boolean, list: List<QaItem>)

    /**
     * 기존에 작성한 데이터 표시
     */
    fun loadOldData(oldData: ArrayList<String>)
    fun loadNewData(newData: ArrayList<String>)
    fun onFailToSave()
    fun onSubmit(msg: String)
    fun onEnableSubmit()
    fun onDisableSubmit()
    /**
     * This exit flag has the same name as the one saveSCT and saveChanges take.
     */
    fun onSavedSCT(exit: Boolean)
    fun failToCommunication()
    fun showStateWriting()
    fun showStateSubmit()
    fun showStateAnalysisFinish()
    fun showStateStart()
}
