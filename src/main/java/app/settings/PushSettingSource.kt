/*
 * Declares two push toggles, one with a single flag and one with three, each returning a Single of
 * String.
 */
package app.settings

import io.reactivex.rxjava3.core.Single

interface PushSettingSource {
    fun togglePush(
        type: String,
        isAgree: Boolean,
    ): Single<String>
    fun togglePush(
        type: String,
        commentAgree: Boolean,
        helpAgree: Boolean,
        postAgree: Boolean,
    ): Single<String>
}
