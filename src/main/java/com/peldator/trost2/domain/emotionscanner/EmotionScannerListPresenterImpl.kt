/*
 * Loads the emotion scan records for the list screen and fetches a single scan's details before it
 * is opened, running both requests through the use case handler. The user id comes from the stored
 * session status: a partner works on the client's id, anyone else on their own. Results go into
 * the shared record collection, filtered for partners, and the view is told to show the list or
 * the first-time state and the record count. Errors reach the view as string resource ids.
 */
package com.peldator.trost2.domain.emotionscanner

import app.emotion2.EmotionScanRecord
import app.emotion2.ScanStatus
import app.emotion5.GetEmotionRecordsUseCase
import app.emotion5.ScanDetailUseCase
import app.scanner.ui.RecordCollection
import app.session.UserDataStore
import com.peldator.trost2.StringResourceIds
import scheduler.UseCase
import scheduler.UseCaseHandler

class EmotionScannerListPresenterImpl(
    private val setting: UserDataStore,
    useCaseHandler: UseCaseHandler,
    mView: EmotionScannerListView,
    mAdapter: RecordCollection,
    mGetEmotionRecordList: GetEmotionRecordsUseCase,
    mGetEmotionTargetRecord: ScanDetailUseCase,

) : EmotionScannerListPresenter {
    private val _view : EmotionScannerListView
    private val adapter: RecordCollection
    private val useCaseHandler: UseCaseHandler
    private val recordListUseCase: GetEmotionRecordsUseCase
    private val targetRecordUseCase: ScanDetailUseCase

    /**
     * Bridges the scan detail use case to the activity callback, passing the worried story and the
     * scan id it was built with; errors go to the view as a retry message.
     */
    private class EmotionScannerEnterCallback(
        private val callback: EmotionScannerListActivity.ScanCallback,
        private val userId2: Int,
        private val presenter: EmotionScannerListPresenterImpl
    ) :
        UseCase.UseCaseCallback<ScanDetailUseCase.ScanDetailResult> {
        override fun onError(message: String) {
            presenter._view.onFailToCommunication(StringResourceIds.info_network_check_internet_and_retry)
        }

        override fun onSuccess(response: ScanDetailUseCase.ScanDetailResult) {
            val worriedStory = response.worriedStory
            callback.onCallback(worriedStory, userId2)
        }
    }

    /**
     * Registers this presenter with the view at construction, so the view can call back as soon as
     * the presenter exists.
     */
    init {
        _view = mView
        this.adapter = mAdapter
        this.useCaseHandler = useCaseHandler
        this.recordListUseCase = mGetEmotionRecordList
        this.targetRecordUseCase = mGetEmotionTargetRecord
        mView.setPresenter(this)
    }

    override fun getData() {
        val s = setting.getStatus()
        // The client and fallback branches give the same result, so only partner changes the id.
        val userId = if (s == "partner") {
            setting.getClientID()
        } else if (s == "client") {
            setting.getUserId()
        } else {
            setting.getUserId()
        }

        useCaseHandler.execute<GetEmotionRecordsUseCase.RecordsRequest, GetEmotionRecordsUseCase.RecordsResult>(
            this.recordListUseCase,
            GetEmotionRecordsUseCase.RecordsRequest(userId),
            object : UseCase.UseCaseCallback<GetEmotionRecordsUseCase.RecordsResult> {
                override fun onSuccess(response: GetEmotionRecordsUseCase.RecordsResult) {
                    val records = response.list
                    // The adapter is emptied here, and setStoryCount reports its current
                    // size.
                    if (records.isEmpty()) {
                        adapter.clear()
                        _view.onFirstTime()
                    } else {
                        _view.onShowList()
                        adapter.clear()
                        // Status is read again when the response arrives, not when the request was
                        // made. Partners see only records outside the temp saved, scanning and
                        // failed statuses: of three records where one is temp saved and one
                        // failed, only the third is added and the count becomes 1.
                        if (setting.getStatus() == "partner") {
                            val newRecords = ArrayList<EmotionScanRecord>()
                            for (record in records) {
                                if (record.status != ScanStatus.TEMP_SAVED.status && record.status != ScanStatus.SCANNING.status && record.status != ScanStatus.FAILED.status){
                                    newRecords.add(record)
                                }
                            }
                            for(record in newRecords){
                                adapter.add(record)
                            }
                        } else {
                            for(record in records){
                                adapter.add(record!!)
                            }
                        }
                        // Called only when at least one record came back; the empty branch shows
                        // the first-time state instead.
                        _view.refreshList()
                    }
                    // Runs on both branches, so the count is 0 for an empty result and the
                    // filtered size for partners.
                    _view.setStoryCount(adapter.getSize())
                }

                override fun onError(message: String) {
                    _view.onFailToCommunication(StringResourceIds.info_network_no_connection)
                }
            }
        )
    }

    override fun getDatasForEnter(scanId: Int, enterResultCallBack: EmotionScannerListActivity.ScanCallback) {
        // A partner opens the client's scans; any other status opens the user's own.
        val userId = if (setting.getStatus() == "partner") setting.getClientID() else setting.getUserId()
        useCaseHandler.execute<ScanDetailUseCase.ScanDetailRequest, ScanDetailUseCase.ScanDetailResult>(
            this.targetRecordUseCase,
            ScanDetailUseCase.ScanDetailRequest(userId, scanId),
            EmotionScannerEnterCallback(enterResultCallBack, scanId, this)
        )
    }
}
