/*
 * Adds a root ViewGroup to the optional SystemBarStyle2 settings.
 */
package app.helper

import android.view.ViewGroup

interface RootSystemBarStyle : SystemBarStyle2 {
    val rootView: ViewGroup
}
