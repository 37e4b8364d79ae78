package testsupport

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * WorkManager for one test's application, built as the manifest's startup provider builds it when
 * the process starts (else the first one built in this JVM, with another test's application and
 * work, would answer): `@get:Rule val work = FreshWorkManager()`, then [manager]. It stays until the
 * next test's replaces it, for what a closing screen still schedules.
 */
class FreshWorkManager : ExternalResource() {

    lateinit var manager: WorkManagerImpl

    override fun before() {
        val configuration = Configuration.Builder().build()
        manager = WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        WorkManagerImpl.setDelegate(manager)
    }
}
