/*
 * Holds one process-wide mutable list of Activity instances, exposed as a static field.
 */
package app.activity

import android.app.Activity

import java.util.ArrayList

object ActivityTracker {
    @JvmField
    val actList = ArrayList<Activity>()
}
