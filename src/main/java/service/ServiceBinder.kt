/*
 * Abstracts starting, stopping, binding and unbinding a foreground service for a given Context,
 * each call reporting a Boolean result.
 */
package service

import android.content.Context
import android.content.ServiceConnection

interface ServiceBinder {
    fun startForegroundService(context: Context): Boolean
    fun stopForegroundService(context: Context): Boolean
    fun bindService(context: Context, connection: ServiceConnection, flags: Int): Boolean
    fun unbindService(context: Context, connection: ServiceConnection): Boolean
}
