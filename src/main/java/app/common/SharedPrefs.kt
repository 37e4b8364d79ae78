/*
 * Wraps one app-private SharedPreferences file, named after the package plus "_preferences", which
 * init opens and which must run before any getter or editor call, because requirePrefs throws
 * otherwise. Getters read straight from that file with the caller's default. edit and openEdit
 * hand out an Editor that wraps a fresh platform editor, whose put methods stage values and return
 * the same Editor so calls chain until commit or apply writes them.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {

    fun init(context: Context) {
        prefs = context.getSharedPreferences(
            "${context.packageName}_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * edit and openEdit behave the same; each call makes a separate platform editor, so values
     * staged on one are not seen by another until written.
     */
    fun edit() = Editor(requirePrefs())
    fun openEdit() = Editor(requirePrefs())

    fun getBoolean(key: String, def: Boolean) = requirePrefs().getBoolean(key, def)
    fun getInt(key: String, def: Int) = requirePrefs().getInt(key, def)
    fun getFloat(key: String, def: Float) = requirePrefs().getFloat(key, def)
    fun getLong(key: String, def: Long) = requirePrefs().getLong(key, def)
    /**
     * The elvis fallback turns a null from the platform call into def, so callers always get a
     * non-null String.
     */
    fun getString(key: String, def: String): String = requirePrefs().getString(key, def)?: def
    fun getStringSet(key: String, def: Set<String>?) = requirePrefs().getStringSet(key, def)

    class Editor(private val editor: SharedPreferences.Editor) {
        constructor(pref: SharedPreferences) : this(pref.edit())

        fun commit() = editor.commit()
        fun apply() { editor.apply() }
        // clear and remove write at once through apply, so any puts staged earlier on this same
        // Editor are written in that same write.
        fun clear() { editor.clear().apply() }
        fun remove(key: String) { editor.remove(key).apply() }

        // The put overloads accept a nullable key, while the named variants below require a
        // non-null one; both call the same platform method.
        fun put(key: String?, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }
        fun putBoolean(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        fun put(key: String?, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }
        fun putFloat(key: String, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        fun put(key: String?, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }
        fun putLong(key: String, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        fun putInt(key: String, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        fun putString(key: String, value: String): Editor {
            editor.putString(key, value)
            return this
        }

        fun put(key: String?, value: Set<String>): Editor {
            editor.putStringSet(key, value)
            return this
        }
        fun putStringSet(key: String, value: Set<String>): Editor {
            editor.putStringSet(key, value)
            return this
        }
    }

    private fun requirePrefs(): SharedPreferences {
        // Reached whenever a getter or edit runs before init.
        return prefs ?: throw NullPointerException("SSP require call init()")
    }

    /**
     * Null until init runs; a later init call replaces it.
     */
    private var prefs: SharedPreferences? = null
}
