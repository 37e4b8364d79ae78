/*
 * Loads, checks, saves and submits a worry story, keeping one local Realm ScanItem in step with a
 * remote API. Construction reads a scan id from the first stored ScanItem and registers with the
 * view. onStart then sends the launching Intent to one of four sources: the story carried in the
 * Intent, a saved local story, a server fetch, or the first-time draft. Every save goes through
 * saveStory, which posts a new scan while scanId is -1 and puts an update otherwise. submit runs a
 * save before the submit call through SaveCallback, and it relies on validateEdit having set
 * hasMinimumLength for the current text.
 */
package com.peldator.trost2.domain.writeworriedstory

import android.content.Intent
import app.api.ApiClient
import com.google.gson.JsonObject
import com.peldator.trost2.StringResourceIds
import app.emotion2.EmotionReport
import app.emotion2.ScanStatus
import app.helper.AppUtils
import io.realm.Realm
import retrofit2.Call
import retrofit2.Response
import app.scan.ScanItem
import app.session.UserDataStore

/**
 * Talks to the view only through WorriedStoryView callbacks, and to storage and network through
 * Realm and ApiClient, so it holds no UI state of its own.
 */
class WorriedStoryPresenter(
    private val setting: UserDataStore,
    private val view: WorriedStoryView
) :
    WorriedStoryPresenterContract {

    companion object {
        /**
         * A story of 300 characters counts as complete, while 299 does not.
         */
        const val CONTENT_MINIMUM_LENGTH = 300
    }

    /**
     * -1 means the story has no server scan yet, and saveStory picks POST or PUT by this value. A
     * successful submit sets it back to -1.
     */
    var scanId = -1

    init {
        // findFirst has no filter, so whichever ScanItem comes first supplies the id, and an empty
        // table leaves -1. use closes the Realm instance after the query.
        scanId =
            Realm.getDefaultInstance().use { realm -> realm.where(ScanItem::class.java).findFirst()?.scanId }
                ?: -1
        // Registration comes after scanId is set, so the view may call back into the presenter
        // with the id already known.
        view.setPresenter(this)
    }

    override fun onStart(intent: Intent) {
        onStart()
        // The contract's own onStart runs before the Intent is read.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A worriedStory extra wins over any status extra. If scanId is absent here, the field
        // becomes -1 and the next save posts a new scan.
        if (intent.hasExtra("worriedStory")) {
            val story = intent.getStringExtra("worriedStory")
            scanId = intent.getIntExtra("scanId", -1)
            // A null story skips both the view update and validation.
            story?.also { view.onLoadSavedStory(it) }
            story?.apply { validateEdit(this) }
        } else {
            // A missing status defaults to SUCCESSED, and a status that matches none of the
            // branches below loads nothing.
            when (intent.getIntExtra("status", ScanStatus.SUCCESSED.status)) {
                ScanStatus.FAILED.status, ScanStatus.TEMP_SAVED.status -> {
                    AppUtils.debug("Data Check: 실패, 임시저장")
                    // This local value shadows the field, which changes only if
                    // loadSavedStoryByScanId finds content.
                    val scanId = intent.getIntExtra("scanId", -1)
                    // The server is queried only when no local item with this id has non-empty
                    // text.
                    if (loadSavedStoryByScanId(scanId).not()) {
                        AppUtils.debug("Data Check: 서버에서 가져옴")
                        fetchScanResult(scanId)
                    }
                }
                ScanStatus.FIRSTTIME.status -> {
                    loadFirstTimeStory()
                }
            }
        }
    }

    /**
     * Returns true only for an item with this scanId and non-empty content, after showing it,
     * validating it and adopting its id. The return inside let leaves the whole function, and
     * since use is inline its finally still closes Realm. The trailing == true turns a missing
     * item (null) into false.
     */
    fun loadSavedStoryByScanId(scanId: Int): Boolean {
        return Realm.getDefaultInstance().use { realm -> realm.where(ScanItem::class.java)
            .equalTo("scanId", scanId).findFirst()?.let {
                AppUtils.debug("Try Load LocalSavedData")
                if (it.content == "") {
                    return false
                } else {
                    view.onLoadSavedStory(it.content)
                    validateEdit(it.content)
                    this.scanId = it.scanId
                    return true
                }
            } == true }
    }

    /**
     * Unlike loadSavedStoryByScanId, this does not check for empty content, so an empty draft is
     * still shown and validated.
     */
    private fun loadFirstTimeStory() {
        Realm.getDefaultInstance().use { realm -> realm.where(ScanItem::class.java).findFirst()
            ?.let { item ->
                AppUtils.debug("loadLocalSavedDataFirstTime")
                view.onLoadSavedStory(item.content)
                validateEdit(item.content)
                this.scanId = item.scanId
            } }
    }

    /**
     * On a response with a body, the report is written to the local item and then read back with
     * loadSavedStoryByScanId, which fills the view. A null body changes nothing.
     */
    private fun fetchScanResult(scanId: Int) {
        ApiClient.getInstance().withRemoteApi {
            it.getEmotionScannerResult(setting.userId, scanId)
                .enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<EmotionReport> {
                    override fun onFailure(call: Call<EmotionReport>, t: Throwable) {
                        view.onFailToCommunication(StringResourceIds.info_network_check_internet_and_retry)
                    }

                    override fun onResponse(call: Call<EmotionReport>, response: Response<EmotionReport>) {
                        response.body()?.let { report ->
                            val realm = Realm.getDefaultInstance()
                            // The first existing item is overwritten whatever its scanId, so only
                            // one local draft is kept.
                            val item = realm.where(ScanItem::class.java).findFirst() ?: ScanItem()
                            realm.beginTransaction()
                            item.scanId = report.getId()
                            item.content = report.getMessage()
                            realm.insertOrUpdate(item)
                            realm.commitTransaction()
                            realm.close()
                            loadSavedStoryByScanId(report.getId())
                        }
                    }
                }))
        }
    }

    /**
     * callback takes precedence over exit when reporting success. An empty story never reaches the
     * network: with exit it finishes, and without exit it reports a save.
     */
    private fun saveStory(story: String, exit: Boolean, callback: SaveCallback?) {
        if (story == "") {
            if (exit) {
                view.onJustFinish()
            } else {
                view.onSuccessToSave()
            }
            return
        }

        if (scanId == -1) {
            ApiClient.getInstance().withRemoteApi {
                it.postEmotionScanner(
                    setting.userId,
                    JsonObject().apply { addProperty("worryMessage", story) })
                    .enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                        // A failed POST still writes the text to Realm without a scan id, so the
                        // draft stays on the device.
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            val realm = Realm.getDefaultInstance()
                            realm.beginTransaction()
                            realm.insertOrUpdate(ScanItem().apply {
                                content = story
                            })

                            realm.commitTransaction()
                            realm.close()

                            view.onFailToCommunication(StringResourceIds.info_network_check_internet_and_retry)
                        }

                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful) {
                                // The new id is read from data.scanID in the response body.
                                val scanId = response.body()!!.get("data").asJsonObject.get("scanID").asInt
                                val realm = Realm.getDefaultInstance()

                                realm.beginTransaction()
                                realm.insertOrUpdate(ScanItem().apply {
                                    content = story
                                    this.scanId = scanId
                                })
                                realm.commitTransaction()
                                realm.close()

                                // Setting the field sends later saves to the PUT branch and lets
                                // submit go on to its second stage.
                                this@WorriedStoryPresenter.scanId = scanId

                                if (callback != null) {
                                    callback.onSaved()
                                } else if (exit) {
                                    view.onSuccessToSaveAutoAndExit()
                                } else {
                                    view.onSuccessToSave()
                                }
                            }
                        }
                    }))
            }
        } else {
            ApiClient.getInstance().withRemoteApi {
                it.putEmotionScanner(setting.userId, JsonObject().apply {
                    addProperty("worryMessage", story)
                    addProperty("scanID", scanId)
                })
                    .enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                        // A failed PUT only informs the view, and local storage keeps its earlier
                        // text.
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            view.onFailToSave()
                        }

                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful) {
                                val realm = Realm.getDefaultInstance()
                                // This updates the first stored item only if one exists, and never
                                // creates one.
                                realm.where(ScanItem::class.java).findFirst()?.let {
                                    realm.beginTransaction()
                                    it.content = story
                                    realm.commitTransaction()
                                }
                                realm.close()

                                if (callback != null) {
                                    callback.onSaved()
                                } else if (exit) {
                                    view.onSuccessToSaveAutoAndExit()
                                } else {
                                    view.onSuccessToSave()
                                }
                            }
                        }
                    }))
            }
        }
    }

    /**
     * With exit set, success calls onSuccessToSaveAutoAndExit and empty text calls onJustFinish.
     */
    override fun saveAuto(story: String) {
        saveStory(story, true, null)
    }

    override fun saveTemporary(story: String) {
        saveStory(story, false, null)
    }

    override fun submit(story: String) {
        if (this.scanId == -1) {
            // Not stored on the server yet: save first, then submit again with the new scan id
            if (hasMinimumLength) {
                // For a new 350-character story this posts, then the recursive submit sees the new
                // scanId and does a PUT save followed by the submit request.
                saveStory(story, false, object : SaveCallback {
                    override fun onSaved() {
                        submit(story)
                    }
                })
            } else if (story.length < 400) {
                view.onFailToSubmit(StringResourceIds.txt_write_worried_story_submit_error_not_enough_length)
            }
        } else {
            // The catch covers only exceptions thrown while starting the save. The network
            // callbacks run later, outside this block.
            try {
                if (hasMinimumLength) {
                    saveStory(story, false, object : SaveCallback {
                        override fun onSaved() {
                            ApiClient.getInstance().withRemoteApi {
                                // Reads the field at callback time, which holds the id set by a
                                // preceding POST.
                                it.submitEmotionScanner(setting.userId, this@WorriedStoryPresenter.scanId)
                                    .enqueue(ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                            view.onErrorToSubmit(StringResourceIds.info_network_check_internet_and_retry)
                                        }

                                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                            if (response.isSuccessful) {
                                                val realm = Realm.getDefaultInstance()
                                                // Every ScanItem is deleted, and the id is reset, so
                                                // the next story starts fresh with a POST.
                                                realm.where(ScanItem::class.java).findAll().let {
                                                    realm.beginTransaction()
                                                    it.deleteAllFromRealm()
                                                    realm.commitTransaction()
                                                }
                                                realm.close()

                                                this@WorriedStoryPresenter.scanId = -1
                                                view.onSuccessToSubmit()
                                            }
                                        }
                                    }))
                            }
                        }
                    })
                } else if (story.length < 400) {
                    view.onFailToSubmit(StringResourceIds.txt_write_worried_story_submit_error_not_enough_length)
                }
            } catch (e: Exception) {
                view.onErrorToSubmit(StringResourceIds.info_network_check_internet_and_retry)
            }
        }
    }

    /**
     * Set only by validateEdit and false until it runs, so submit trusts the last validated text,
     * not the story passed to it.
     */
    private var hasMinimumLength = false

    /**
     * For example, 299 characters gives onNotCompleteEdit and 300 gives onCompleteEdit. The
     * progress bar always receives the raw length.
     */
    override fun validateEdit(story: String) {
        if (story.length >= CONTENT_MINIMUM_LENGTH) {
            view.onCompleteEdit()
            hasMinimumLength = true
        } else {
            view.onNotCompleteEdit()
            hasMinimumLength = false
        }
        view.onUpdateProgressBar(story.length)
    }

    /**
     * Lets submit continue only after an asynchronous save has succeeded and updated scanId.
     */
    interface SaveCallback {
        fun onSaved()
    }

}
