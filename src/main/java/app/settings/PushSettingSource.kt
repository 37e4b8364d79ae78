package app.settings

import io.reactivex.rxjava3.core.Single as DataResult

/**
 * Settings for a push notification type, sent through one of two overloads.
 */
interface PushSettingSource {
    fun togglePush(
        type: String,
        isAgree: Boolean,
    ): DataResult<String>
    fun togglePush(
        type: String,
        commentAgree: Boolean,
        helpAgree: Boolean,
        postAgree: Boolean,
    ): DataResult<String>
}
