/*
 * Configures a ServiceButtonBuilder through the lambda and returns its built view.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Context
import android.view.View

fun generateServiceButton(context: Context, builder: ServiceButtonBuilder.() -> Unit): View {
    return ServiceButtonBuilder(context).apply(builder).build()
}
