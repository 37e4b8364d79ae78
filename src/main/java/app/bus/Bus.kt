package app.bus

/**
 * The app-wide event bus as the screens see it: they register on start and unregister when they
 * are destroyed.
 */
interface Bus {
    fun register(subscriber: Any)
    fun unregister(subscriber: Any)
}
