/*
 * Presenter contract for the sct screen: it fetches or reads answers, records edits by index,
 * reports change and completion state, and saves or submits.
 */
package app.counseling.sct

import app.base.BasePresenter
import com.peldator.trost2.feature.counseling.sct.SctPresenter.QaItem
import org.jetbrains.annotations.TestOnly

interface SctPresenter : BasePresenter {
    /**
     * 새로운 데이터 요청
     */
    fun getNewData()
    fun checkComplete(): Boolean
    fun updateAnswer(index:Int, answer:String)
    fun isAnswerChanged(): Boolean
    fun isFinished(): Boolean
    fun readSCT()

    /**
     * exit defaults to false, so a bare saveSCT() call saves with the flag off.
     */
    fun saveSCT(exit: Boolean = false)


    fun submitSCT()

    @TestOnly
    fun getQAList(): List<QaItem>
}
