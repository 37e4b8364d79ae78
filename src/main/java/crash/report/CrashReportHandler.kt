/*
 * Installs a process-wide uncaught exception handler that saves a crash report for SDK-related
 * exceptions and then passes every exception to the handler installed before it. enable also
 * uploads stored reports, capped at MAX_REPORT_COUNT per call, and clears them only when the reply
 * carries success true.
 */
package crash.report

import android.util.Log
import androidx.annotation.RestrictTo
import instrument.ExceptionProcessor
import instrument.ReportData
import instrument.ReportUtils
import org.json.JSONArray
import org.json.JSONException
import sdk.ApiResponse
import sdk.SdkSettings
import utils.DataProcessingUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (ReportUtils.isSDKRelatedException(e)) {
            ExceptionProcessor.execute(e)
            ReportData.Builder
                .build(e, ReportData.Type.CrashReport)
                .save()
        }
        // Runs for every exception, SDK-related or not, so the app's earlier crash handling still
        // happens after the report is saved.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val MAX_REPORT_COUNT = 5
        private val TAG = CrashReportHandler::class.java.canonicalName
        private var instance: CrashReportHandler? = null

        @JvmStatic
        @Synchronized
        fun enable() {
            // The upload runs before the already-enabled check, so each call to enable can send
            // stored reports even when the handler is already installed.
            if (SdkSettings.getAutoLogAppEventsEnabled()) {
                uploadCrashReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadCrashReports() {
            if (DataProcessingUtils.isDataProcessingRestricted()) {
                return
            }

            val reportFiles = ReportUtils
                .listExceptionReportFiles()
            // Reports that fail isValid are skipped but not deleted; the rest are ordered by
            // ReportData.compareTo before the cap applies.
            val validReports = reportFiles.map { file -> ReportData.Builder.load(file) }
                .filter { it.isValid() }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }

            val reportsToSend = JSONArray()
            var i = 0
            // With 8 valid reports, the first 5 after sorting are sent and the other 3 stay on
            // disk for a later enable.
            while (i < validReports.size && i < MAX_REPORT_COUNT) {
                reportsToSend.put(validReports[i])
                i++
            }
            val sentReports = validReports.take(MAX_REPORT_COUNT)
            ReportUtils.sendReports("crash_reports", reportsToSend) { response -> onReportsSent(sentReports, response) }
        }

        private fun onReportsSent(validReports: List<ReportData>, response: ApiResponse) {
            try {
                // On a request error nothing is cleared, so the same reports are retried next
                // time.
                response.error?.let {
                    return
                }

                // getBoolean throws JSONException when the key is missing, and the catch below
                // swallows it, so those reports are kept.
                if (response.jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // ignore
            }
        }
    }
}
