/*
 * Stores the setting as one boolean in SharedPrefs, so daltaViaChecked reads back whatever
 * setDaltaViaStatus last wrote.
 */
package daltavia

import app.common.SharedPrefs

internal class DaltaViaSettingsImpl : DaltaViaSettings {

    companion object {
        private const val KEY_COMMUNITY_PUSH = "PREF_COMMUNITY_PUSH_CHECKED"
    }

    /**
     * Reads true until a value has been stored.
     */
    override val daltaViaChecked get() = SharedPrefs
        .getBoolean(KEY_COMMUNITY_PUSH, true)
    override fun setDaltaViaStatus(isChecked: Boolean) = SharedPrefs.edit()
        .putBoolean(KEY_COMMUNITY_PUSH, isChecked)
        .apply()
}
