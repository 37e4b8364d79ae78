/*
 * Shows toasts: short ones from a string resource, a formatted resource or text, and long ones
 * from a resource.
 */
package com.peldator.trost2.shared.feature.base.extended

import androidx.annotation.Nullable
import androidx.annotation.StringRes

interface ToastHost {
    fun toast(@StringRes id: Int)
    fun toast(@StringRes id: Int, extra: String)
    fun toast(@Nullable msg: String)
    fun toastLong(@StringRes id: Int)
}
