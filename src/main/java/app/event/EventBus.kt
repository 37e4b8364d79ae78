package app.event

import app.bus.Bus

/**
 * The one Bus of the app. Java callers reach it through EventBus.getInstance(); it keeps every
 * registered subscriber until that subscriber unregisters.
 */
object EventBus : Bus {
    private val subscribers = LinkedHashSet<Any>()

    @JvmStatic
    fun getInstance(): Bus = this

    @Synchronized
    override fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    override fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }
}
