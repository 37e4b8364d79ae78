/*
 * Watches the device call state and turns ringing, off-hook and idle transitions into
 * caller-supplied callbacks, so that media playback can be paused and resumed around calls. On API
 * 31 and later it registers a TelephonyCallback, and on older versions a PhoneStateListener; both
 * feed handleCallState. registerPhoneStateListener must run before unregisterPhoneStateListener,
 * because it stores the TelephonyManager that unregistering relies on. Whether playback was active
 * is sampled when the phone rings and consumed when the call returns to idle.
 */
package telephony

import app.common.Logger
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * 전화 상태 관리자
 * 
 * 전화 상태에 따른 미디어 재생 제어
 */
class PhoneStateManager(
    private val context: Context,
    private val onCallRinging: (ringerMode: Boolean) -> Unit = {},
    private val onCallOffHook: () -> Unit = {},
    private val onCallIdle: () -> Unit = {},
    private val getCurrentPlayingState: () -> Boolean = { false }
) {
    // This stays null until registration, so unregistering first does nothing.
    private var telephonyManager: TelephonyManager? = null
    private var wasPlayingBeforeCall = false
    // Exactly one of callStateCallback and phoneStateListener is non-null, chosen by SDK level at
    // construction, and the register and unregister branches test that same level.
    private val callStateCallback: CallStateCallback? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            object : CallStateCallback() {
                override fun onCallStateChanged(state: Int) {
                    handleCallState(state)
                }
            }
        } else {
            null
        }
    private val phoneStateListener: PhoneStateListener? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    handleCallState(state)
                }
            }
        } else {
            null
        }
    
    fun registerPhoneStateListener() {
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephonyManager = manager
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without READ_PHONE_STATE, no callback is registered on API 31 and later, and no
                // error is raised.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    callStateCallback?.let {
                        // mainExecutor delivers call-state changes on the main thread.
                        telephonyManager?.registerTelephonyCallback(context.mainExecutor, it)
                    }
                }
            } else {
                phoneStateListener?.let {
                    @Suppress("DEPRECATION")
                    manager?.listen(it, PhoneStateListener.LISTEN_CALL_STATE)
                }
            }
            
            Logger.d("PhoneStateManager", "Phone state listener registered")
        } catch (e: Exception) {
            Logger.e("PhoneStateManager", "Failed to register phone state listener: ${e.message}")
        }
    }
    
    fun unregisterPhoneStateListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                callStateCallback?.let {
                    telephonyManager?.unregisterTelephonyCallback(it)
                }
            } else {
                phoneStateListener?.let {
                    @Suppress("DEPRECATION")
                    telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE)
                }
            }
            
            Logger.d("PhoneStateManager", "Phone state listener unregistered")
        } catch (e: Exception) {
            Logger.e("PhoneStateManager", "Failed to unregister phone state listener: ${e.message}")
        }
    }
    
    private fun handleCallState(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                wasPlayingBeforeCall = getCurrentPlayingState()
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // This is true only for normal ringer mode; silent and vibrate both give false.
                val ringerMode = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
                onCallRinging(ringerMode)
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // This runs on every off-hook, whatever the playing state.
                onCallOffHook()
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                // onCallIdle runs only if media was playing when the call started ringing, and the
                // flag then resets so a later idle does not repeat it. An outgoing call goes to
                // off-hook without ringing, so its return to idle never triggers onCallIdle.
                if (wasPlayingBeforeCall) {
                    onCallIdle()
                    wasPlayingBeforeCall = false
                }
            }
        }
    }
    
    // registerTelephonyCallback needs an object that is both a TelephonyCallback and a listener
    // interface. This type joins TelephonyCallback with CallStateListener, so the anonymous
    // instance above only has to supply onCallStateChanged.
    @RequiresApi(Build.VERSION_CODES.S)
    private abstract class CallStateCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
        abstract override fun onCallStateChanged(state: Int)
    }
}
