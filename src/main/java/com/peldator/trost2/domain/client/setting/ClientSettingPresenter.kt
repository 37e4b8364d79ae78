/*
 * Handles the settings screen's actions. Each marketing, message or routine push toggle asks
 * PushSettingRepository to set a flag to the opposite of its current value in UserDataStore. On
 * success the view refreshes that status; on error it shows a retry toast. Every request's
 * subscription goes into one CompositeDisposable, which onStop clears. The presenter also logs the
 * user out and deletes cached files.
 */
package com.peldator.trost2.domain.client.setting

import com.bumptech.glide.Glide
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import app.di.AppDependencies
import app.session.UserDataStore
import app.settings.PushSettingRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File

class ClientSettingPresenter(
    mSetting: UserDataStore,
    mView: SettingView,
    repository: PushSettingRepository
) : SettingPresenter {

    private val view = mView
    private val repository: PushSettingRepository = repository
    /**
     * Holds every toggle request's subscription; clear() in onStop disposes them but leaves the
     * container usable for later clicks.
     */
    private var disposables = CompositeDisposable()
    private val setting = mSetting

    init {
        // Registers with the view at construction, so the view can call back as soon as the
        // presenter exists.
        onStart()
    }

    override fun onStart() {
        view.setPresenter(this)
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun onClickMarketingPushPermission() {
        // Sends the negation of the stored flag, e.g. alarmMarketing true sends false; nothing
        // here writes the store, so a later click again reads whatever the store holds then.
        val ben = repository.togglePush("marketingPush", !setting.alarmMarketing)
                .subscribe(this::handleMarketingPushSuccess, this::handleMarketingPushError)
        disposables.add(ben)
    }

    private fun handleMarketingPushSuccess(result: String?) {
        // Only asks the view to redraw this status; the result string is ignored.
        view.showStatusMarketingPush()
    }

    private fun handleMarketingPushError(error: Throwable) {
        // All six toggle error handlers show this same toast and do nothing else.
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickMarketingEmailPermission() {
        val ben = repository.togglePush("isAllowEmailMarketing", !setting.alarmEmailMarketing)
                .subscribe(this::handleEmailSuccess, this::handleEmailError)
        disposables.add(ben)
    }

    private fun handleEmailSuccess(result: String?) {
        view.showStatusMarketingEmail()
    }

    private fun handleEmailError(error: Throwable) {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickMarketingSMSPermission() {
        val ben = repository.togglePush("isAllowMarketingMessage", !setting.allowMarketingMessage)
                .subscribe(this::handleSmsSuccess, this::handleSmsError)
        disposables.add(ben)
    }

    private fun handleSmsSuccess(result: String?) {
        view.showStatusMarketingMessage()
    }

    private fun handleSmsError(error: Throwable) {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickMarketingNightPushPermission() {
        val ben = repository.togglePush("isAllowMarketingNightPush", !setting.allowMarketingNightPush)
                .subscribe(this::handleNightPushSuccess, this::handleNightPushError)
        disposables.add(ben)
    }

    private fun handleNightPushSuccess(result: String?) {
        view.showStatusMarketingNightPush()
    }

    private fun handleNightPushError(error: Throwable) {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickMessagePushPermission() {
        val ben = repository.togglePush("messagePush", !setting.alarmCounseling)
                .subscribe(this::handleMessagePushSuccess, this::handleMessagePushError)
        disposables.add(ben)
    }

    private fun handleMessagePushSuccess(result: String?) {
        view.showStatusMessagePush()
    }

    private fun handleMessagePushError(error: Throwable) {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickRoutinePushPermission() {
        val ben = repository.togglePush("routinePush", !setting.alarmRoutine)
                .subscribe(this::handleRoutinePushSuccess, this::handleRoutinePushError)
        disposables.add(ben)
    }

    private fun handleRoutinePushSuccess(result: String?) {
        view.showStatusRoutinePush()
    }

    private fun handleRoutinePushError(error: Throwable) {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onClickHold() {

    }

    override fun logOut() {
        AppDependencies.logout.logout()
    }

    override fun removeCache(path: String?): Boolean {

        // Glide's disk cache must be cleared off the main thread, so it runs on its own thread;
        // this method does not wait for it, so the returned flag says nothing about Glide's cache.
        Thread(Runnable {
            clearGlideDiskCache()
        }).start()

        var isSuccess = false
        // A null path makes the File constructor throw NullPointerException; listFiles returns
        // null when the path is not a directory that can be listed.
        val files = File(path).listFiles()

        if (files != null) {
            for (file in files) {
                file.usableSpace
                // Deletes only direct children; a non-empty subdirectory stays, and the Boolean
                // from delete is ignored.
                file.delete()
            }

            view.toast("캐시가 삭제 되었습니다.")
            // Success means only that the directory could be listed, so an empty directory still
            // shows this toast and returns true.
            isSuccess = true

        } else {
            view.toast("저장된 캐시가 없습니다.")
        }

        return isSuccess
    }

    private fun clearGlideDiskCache() {
        val app = TrostApplication.getAppContext()
        Glide.get(app).clearDiskCache()
    }
}
