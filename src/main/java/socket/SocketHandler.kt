/*
 * Implements SocketClient by handing each call to SocketManager's single shared socket and logging
 * it under one tag. connect refuses to start when no user id is stored or the socket is already
 * connected. It returns true only when it actually asks the socket to connect. disconnect does
 * nothing if the socket isn't connected. Listener registration, emission and reconnection all go
 * to the same socket instance.
 */
package socket

import app.helper.AppUtils
import app.session.SocketClient
import app.session.UserDataStore
import io.socket.emitter.Emitter

class SocketHandler(private var settingManager: UserDataStore) : SocketClient {

    override fun connect(): Boolean {
        AppUtils.debug(TAG, "Connecting Socket!")

        // An empty userId is treated as not logged in.
        if (settingManager.userId == "") {
            AppUtils.debug(TAG, "Negative: Needs Login.")
            return false
        }

        if (connected()) {
            AppUtils.debug(TAG, "Negative: Already connected with server.")
            return false
        }

        SocketManager.instance.connect()
        return true
    }

    override fun connected(): Boolean {
        return SocketManager.instance.connected()
    }

    override fun disconnect() {
        if (!connected()) {
            AppUtils.debug(TAG, "Socket is not connected!")
            return
        }
        AppUtils.debug(TAG, "Disconnecting Socket!!")
        SocketManager.instance.disconnect()
    }

    override fun emit(event: String, vararg args: Any?) {
        AppUtils.debug(TAG, "Emitting: $event")
        val socket = SocketManager.instance
        // Spreads up to seven arguments into the matching emit overload. With eight or more
        // arguments, no branch matches and nothing is emitted.
        when (args.size) {
            0 -> socket?.emit(event)
            1 -> socket?.emit(event, args[0])
            2 -> socket?.emit(event, args[0], args[1])
            3 -> socket?.emit(event, args[0], args[1], args[2])
            4 -> socket?.emit(event, args[0], args[1], args[2], args[3])
            5 -> socket?.emit(event, args[0], args[1], args[2], args[3], args[4])
            6 -> socket?.emit(event, args[0], args[1], args[2], args[3], args[4], args[5])
            7 -> socket?.emit(event, args[0], args[1], args[2], args[3], args[4], args[5], args[6])
        }
    }

    override fun hasAllListener(vararg listeners: String): Boolean {
        // Starts true, so an empty list returns true. The non-short-circuit and() still queries
        // every event after one has come back false.
        var isListeners = true
        for (listener in listeners) {
            isListeners = isListeners.and(SocketManager.instance.hasListeners(listener))
        }
        return isListeners
    }

    override fun off(event: String, listener: Emitter.Listener) {
        AppUtils.debug(TAG, "Stop Listening: $event")
        SocketManager.instance.off(event, listener)
    }

    override fun on(event: String, listener: Emitter.Listener) {
        AppUtils.debug(TAG, "Start Listening: $event")
        SocketManager.instance?.on(event, listener)
    }

    override fun reconnect() {
        // Closes and reopens the same socket without the login or connected checks that connect
        // applies.
        SocketManager.instance.apply {
            close()
            open()
        }
    }

    companion object {
        const val TAG = "socket_handler"
    }

}
