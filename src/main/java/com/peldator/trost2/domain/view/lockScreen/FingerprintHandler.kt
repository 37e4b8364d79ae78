package com.peldator.trost2.domain.view.lockScreen

import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import app.helper.AppUtils

/**
 * Forwards fingerprint authentication callbacks to the lock dialog.
 */
@RequiresApi(23)
class FingerprintHandler (
    var fingerprintManager : FingerprintManager
    , var callback : FingerprintDialogFragment
) : FingerprintManager.AuthenticationCallback() {

    companion object {

        const val ERROR_TIMEOUT_MILLIS = 1600

        const val SUCCESS_DELAY_MILLIS = 1300
    }

    /**
     * Cancellation signal of the running authentication request.
     */
    var mCancellationSignal : CancellationSignal? = null

    /**
     * Set once listening was stopped by this handler.
     */
    var mSelfCancelled = false


    /**
     * Returns true if the device has a fingerprint hardware and at least one fingerprint is
     * enrolled.
     *
     * @return True if there is at least one fingerprint enrolled.
     */
    fun isFingerprintAuthAvailable(): Boolean {
        // False when the sensor is missing or no finger is enrolled; startListening then starts
        // nothing.
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }


    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        // A null errString reaches the dialog as the text "null", not as an empty string.
        if (!mSelfCancelled) {
            callback.onError(errorCode, errString.toString())
        }
    }

    override fun onAuthenticationFailed() {
        callback.onFail()
        super.onAuthenticationFailed()
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        super.onAuthenticationHelp(helpCode, helpString)
        callback.onHelp(helpCode, helpString.toString())
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        callback.onAuthenticated()
    }



    /**
     * Start fingerprint authentication request
     */
    fun startListening(cryptoObject: FingerprintManager.CryptoObject) {
        AppUtils.debug("UIHelper","startListening...")
        // Without a sensor or an enrolled finger no request starts, so the dialog gets no callback
        // at all.
        if (!isFingerprintAuthAvailable()) {
            return
        }
        val cancellationSignal = CancellationSignal()
        mCancellationSignal = cancellationSignal
        // Reset so a new request does not count as stopped by this handler.
        mSelfCancelled = false
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null)
    }

    fun stopListening() {

        AppUtils.debug("UIHelper","stoptListening...")
        // Set before the cancel call, so the flag already holds when cancellation runs.
        mSelfCancelled = true
        // Null if no request was ever started; then nothing is cancelled.
        mCancellationSignal?.let {
            it.cancel()
        }
    }

    interface Callback {
        fun onAuthenticated()
        fun onError(errorCode : Int, errString: String)
        fun onHelp(helpCode : Int, helpString : String)
        fun onFail()
    }
}
