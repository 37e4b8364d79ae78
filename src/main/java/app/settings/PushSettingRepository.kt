/*
 * Keeps one lazily created repository that forwards both push-setting toggles unchanged to the
 * source it was first created with.
 */
package app.settings

class PushSettingRepository private constructor(private val dataSource: PushSettingSource) {

    companion object {

        private var instance: PushSettingRepository? = null

        @JvmStatic
        fun getInstance(clientSettingRemoteDataSource: PushSettingSource): PushSettingRepository? {
            // Later calls ignore their argument and return the instance built on the first call.
            if (instance == null) {
                instance = PushSettingRepository(clientSettingRemoteDataSource)
            }
            return instance
        }
    }

    fun togglePush(
        type: String,
        isAgree: Boolean,
    ) = dataSource.togglePush(type = type, isAgree = isAgree)

    /**
     * The three flags are passed positionally, in the order the source's overload declares them.
     */
    fun togglePush(
        type: String,
        commentAgree: Boolean,
        helpAgree: Boolean,
        postAgree: Boolean,
    ) = dataSource.togglePush(type, commentAgree, helpAgree, postAgree)

}
