package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Has Retrofit take its Android platform in each Robolectric sandbox, as on a device: its
 * enqueue() callbacks then run on the main looper, not on OkHttp's thread. Retrofit picks the
 * platform once, when retrofit2.Platform loads, by java.vm.name being "Dalvik"; the name reads so
 * only while that class loads, so OkHttp and the rest still see the JVM. Robolectric calls this
 * before each test's application starts (META-INF/services names it).
 */
class DevicePlatform : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        if (loaded) return
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        loaded = true
    }

    private companion object {
        /** Once per sandbox: this class loads anew in each one, as retrofit2.Platform does. */
        var loaded = false
    }
}

/** What the single gives, waited for while the main looper runs (the old API answers there, as on a device). */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.awaitOnMain(): T {
    val outcome = java.util.concurrent.atomic.AtomicReference<Result<T>>()
    subscribe({ outcome.set(Result.success(it)) }, { outcome.set(Result.failure(it)) })
    idleUntil { outcome.get() != null }
    return outcome.get().getOrThrow()
}
