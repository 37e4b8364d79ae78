/*
 * Shows a four-digit PIN pad that either checks the stored app password or records a new one,
 * depending on the mode taken from the launching intent. onClick builds enteredPassword from digit
 * taps. updatePasswordDots draws one star per digit and, on the fourth digit, passes control to
 * handleEnteredPassword, which branches on the stored lock flag and the mode. Wrong or
 * intermediate entries clear enteredPassword and redraw the dots after a short delay.
 * savedPassword and confirming keep their values across successive four-digit entries during setup
 * and reset. onCreate must set mode before setupViews, because every setup helper reads it.
 */
package com.peldator.trost2.domain.view.lockScreen

import android.animation.ObjectAnimator
import android.app.DialogFragment
import android.app.KeyguardManager
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import app.core.DoubleBackExitHandler
import app.databinding2.HoldBinding
import app.di.AppDependencies

import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HoldActivity : HoldInjectingActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate by DataBindingUtil; every handler that touches the views runs after
     * that point.
     */
    private lateinit var binding: HoldBinding
    /**
     * Created in onCreate and dereferenced with !! in onBackPressed, so back presses in SETTING or
     * HOLD_ENTER depend on onCreate having run.
     */
    private var backHandler: DoubleBackExitHandler? = null

    // 보안화면 표시 용도
    private var mode: HoldMode? = null

    // 비밀번호 설정용 임시변수
    private var savedPassword: String?= null

    // 확인을 누른 상태인지
    private var confirming = false

    /**
     * onCreate picks the value from the "hold" intent extra: "enter", "reset", "enter_setting" or
     * "checkbox". A missing extra gives SETTING, and any other string leaves mode null.
     */
    enum class HoldMode {
        SETTING,        // 고객 설정 화면
        ENTER_SETTING,  // 고객 설정 화면에 집입하기 위한 비밀번호 화면
        HOLD_ENTER,     // 앱접속 보안모드
        HOLD_CHECKBOX,  // 앱접속 보안 설정 변경 모드
        HOLD_RESET      // 보안 비밀번호만 변경
    }

    // 비밀번호 입력값
    private var enteredPassword: String = ""

    /**
     * A single instance is kept and reused by each shake animation instead of being created per
     * call.
     */
    private val interpolator = FastOutSlowInInterpolator()

    private fun shakeHoldText() {
        // The keyframes swing the text 10 px left and right twice and end at 0, so the text comes
        // back to its resting position after 500 ms.
        val animator = ObjectAnimator.ofFloat(binding.holdText, "translationX", -10f, 10f, -10f, 10f, 0f).apply {
            this.interpolator = this@HoldActivity.interpolator
            duration = 500
        }
        animator.start()
    }

    private fun setupBackButton(holdBinding: HoldBinding) {
        if (mode == HoldMode.HOLD_ENTER) holdBinding.btnBack.visibility = View.INVISIBLE
        else holdBinding.btnBack.visibility = View.VISIBLE

        // This second assignment decides the final state: GONE in HOLD_ENTER, where the user must
        // unlock, and VISIBLE in every other mode.
        val visible = mode != HoldMode.HOLD_ENTER
        holdBinding.btnBack.visibility = if (visible) View.VISIBLE else View.GONE
        holdBinding.btnBack.setOnClickListener { onBackButtonClicked(this, it) }
    }

    private fun onBackButtonClicked(activity: HoldActivity?, it: View?) {
        activity?.finishActivity()
    }

    private fun setupNumberPad(holdBinding: HoldBinding) {
        // All twelve keys share this activity as their listener, and onClick tells them apart by
        // view id.
        val btnNumList = arrayOf(
            holdBinding.holdNum0,
            holdBinding.holdNum1,
            holdBinding.holdNum2,
            holdBinding.holdNum3,
            holdBinding.holdNum4,
            holdBinding.holdNum5,
            holdBinding.holdNum6,
            holdBinding.holdNum7,
            holdBinding.holdNum8,
            holdBinding.holdNum9,
            holdBinding.holdNumCancel,
            holdBinding.holdX
        ) // for loop를 위한 삽입

        // 버튼에 리스너 달기
        for (btnNum in btnNumList) {
            // Routes every key press to onClick, which appends, deletes or clears before
            // redrawing.
            btnNum.setOnClickListener(this)
        }
    }


    //------------------------------------------------------

    companion object {
        const val REQUEST_FINGERPRINT_DIALOG = 1111
        const val RESET_MESSAGE = "잠금 해제 설정을 위해\n비밀번호를 입력해주세요."
        const val WRONG_MESSAGE = "비밀번호가 맞지 않습니다.\n다시 한번 확인해주세요."
    }

    /**
     * Three-step reset of an existing password, used in HOLD_RESET. Example with stored "1234":
     * entering 1234 sets confirming; entering 5678 stores it in savedPassword; entering 5678 again
     * saves it and turns the lock on. If the last entry were 5679 instead, savedPassword stays
     * 5678, and the next entry is compared with it again.
     */
    private fun handleConfirmEntry(holdBinding: HoldBinding) {
        var appSetting = AppDependencies.setting

        when {
            // The !confirming guard stops a later entry that happens to equal the old password
            // from restarting the reset.
            enteredPassword == appSetting.appPw && !confirming -> {
                // 기존 비밀번호가 확인된 단계.
                confirming = true
                holdBinding.holdText.text = "새로운 비밀번호를 입력해주세요."
                holdBinding.tvInfoNotice.visibility = View.VISIBLE
                enteredPassword = ""
                // enteredPassword is cleared before the delayed redraw, so the redraw shows empty
                // dots rather than firing handleEnteredPassword again at length 4.
                redrawHoldPWDelayed(holdBinding)
            }
            confirming -> {

                if(savedPassword == null)
                {
                    savedPassword = enteredPassword
                    enteredPassword = ""
                    holdBinding.holdText.text = "비밀번호를 다시 한번 입력하여 주세요."
                    redrawHoldPWDelayed(holdBinding)
                }
                else
                {
                    if (savedPassword == enteredPassword) {
                        // 두 번째 비밀번호와 첫 번째 비밀번호가 일치하면
                        confirming = false
                        appSetting.appPw = savedPassword
                        appSetting.appHold = true
                        FinishActivityVertical()
                    }
                    else
                    {
                        holdBinding.holdText.text = WRONG_MESSAGE
                        enteredPassword = ""
                        redrawHoldPWDelayed(holdBinding)
                    }
                }
            }
            else -> {
                // 비밀번호가 맞지 않는 경우.
                holdBinding.holdText.text = WRONG_MESSAGE
                enteredPassword = ""
                redrawHoldPWDelayed(holdBinding)
            }
        }
    }


    /**
     * Two-entry setup for when no lock is enabled yet. The first four digits are kept in
     * savedPassword, and the second entry must match them before the password is stored and
     * appHold is set.
     */
    private fun handleInitialPasswordSetup(holdBinding: HoldBinding) {
        val appSetting = AppDependencies.setting
        if (savedPassword != null) {
            if (savedPassword == enteredPassword) {
                appSetting.appPw = savedPassword
                appSetting.appHold = true
                finishActivity()
            } else {
                // On a mismatch savedPassword is kept, so the user only repeats the confirmation
                // entry, not the first one.
                holdBinding.holdText.text = WRONG_MESSAGE
                enteredPassword = ""
                redrawHoldPWDelayed(holdBinding)
            }
        } else {
            savedPassword = enteredPassword
            enteredPassword = ""
            holdBinding.holdText.text = "비밀번호를 다시 한번 입력하여 주세요."
            redrawHoldPWDelayed(holdBinding)
        }
    }


    private fun setupViews(holdBinding: HoldBinding) {
        showLockingTitle(holdBinding)
        showResetMessage(holdBinding)
        setupBackButton(holdBinding)
        setupNumberPad(holdBinding)
    }

    /**
     * Called only when four digits have been entered. With the lock off, every mode except
     * ENTER_SETTING starts a new password setup. With the lock on, the entry is compared with
     * appSetting.appPw and the outcome depends on mode.
     */
    private fun handleEnteredPassword(holdBinding: HoldBinding) {
        val appSetting = AppDependencies.setting
        if (!appSetting.appHold) {
            if (mode != HoldMode.ENTER_SETTING) {
                handleInitialPasswordSetup(holdBinding)
            }
        } else {
            if (mode == HoldMode.SETTING) {
                if (enteredPassword == appSetting.appPw) {
                    finishActivity()
                } else {
                    enteredPassword = ""
                    // SETTING clears the dots at once, with no delay, message or shake.
                    updatePasswordDots(holdBinding)
                }
            } else {
                val isPasswordCorrect = (enteredPassword == appSetting.appPw)
                when (mode) {
                    HoldMode.HOLD_ENTER -> {
                        if (isPasswordCorrect) {
                            FinishActivityVertical()
                        } else {
                            enteredPassword = ""
                            holdBinding.holdText.setText(StringResourceIds.txt_hold_status_wrong_password)
                            redrawHoldPWDelayed(holdBinding)
                            shakeHoldText()
                        }
                    }
                    HoldMode.HOLD_RESET -> {
                        handleConfirmEntry(holdBinding)
                    }
                    HoldMode.ENTER_SETTING -> {
                        if (isPasswordCorrect) {
                            FinishActivityVertical()
                            // The setting screen is opened only after a correct PIN.
                            val intent = Intent(context, HoldSettingActivity::class.java)
                            startActivity(intent)
                        } else {
                            enteredPassword = ""
                            holdBinding.holdText.setText(StringResourceIds.txt_hold_status_wrong_password)
                            updatePasswordDots(holdBinding)
                            shakeHoldText()
                        }
                    }

                    HoldMode.HOLD_CHECKBOX -> {
                        if (isPasswordCorrect) {
                            // A correct PIN here turns off both the PIN lock and the fingerprint
                            // lock, and RESULT_OK tells the caller that the change went through.
                            appSetting.appHold = false
                            appSetting.fingerPrintLock = false
                            setResult(RESULT_OK)
                            finishActivity()
                        } else {
                            holdBinding.holdText.text = "비밀번호를 다시 한번 확인해주세요."
                            enteredPassword = ""
                            redrawHoldPWDelayed(holdBinding)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only lengths 0 to 4 are handled; onClick never lets the entry grow past 4. Reaching 4 here
     * is the single trigger for checking the entry, so every path that redraws after a full entry
     * must first shorten enteredPassword.
     */
    private fun updatePasswordDots(holdBinding: HoldBinding) {
        val pwLength = enteredPassword.length
        when (pwLength) {
            0 -> {
                holdBinding.holdPw1.text = ""
                holdBinding.holdPw2.text = ""
                holdBinding.holdPw3.text = ""
                holdBinding.holdPw4.text = ""
            }
            1 -> {
                holdBinding.holdPw1.text = "*"
                holdBinding.holdPw2.text = ""
                holdBinding.holdPw3.text = ""
                holdBinding.holdPw4.text = ""
            }
            2 -> {
                holdBinding.holdPw1.text = "*"
                holdBinding.holdPw2.text = "*"
                holdBinding.holdPw3.text = ""
                holdBinding.holdPw4.text = ""
            }
            3 -> {
                holdBinding.holdPw1.text = "*"
                holdBinding.holdPw2.text = "*"
                holdBinding.holdPw3.text = "*"
                holdBinding.holdPw4.text = ""
            }
            4 -> {
                holdBinding.holdPw1.text = "*"
                holdBinding.holdPw2.text = "*"
                holdBinding.holdPw3.text = "*"
                holdBinding.holdPw4.text = "*"
            }
        }

        if (pwLength == 4) {
            handleEnteredPassword(holdBinding)
        }
    }

    /**
     * Delay in milliseconds, because kotlinx delay takes milliseconds, before the dots are redrawn
     * after a rejected or intermediate entry.
     */
    val HOLD_TYPED_DELAY: Long = 300

    /**
     * Waits HOLD_TYPED_DELAY off the main thread, then redraws the dots on Dispatchers.Main,
     * because view text must be set on the UI thread. This gives the user a moment to see the
     * fourth star before the row clears.
     */
    private fun redrawHoldPWDelayed(holdBinding:HoldBinding) {

        // 잠시 기다린 뒤 메인 스레드에서 입력 표시를 다시 그림
        CoroutineScope(Dispatchers.Default).launch {
            runBlocking {
                delay(HOLD_TYPED_DELAY)
                CoroutineScope(Dispatchers.Main).launch {
                    updatePasswordDots(holdBinding)
                }


            }
        }
    }


    private fun showLockingTitle(holdBinding: HoldBinding) {
        if (mode == HoldMode.HOLD_ENTER) {
            holdBinding.holdTitle.setText(StringResourceIds.txt_hold_title_locking)
        }
    }

    private fun showResetMessage(holdBinding: HoldBinding) {
        val appSetting = AppDependencies.setting
        // The reset prompt is shown only when the checkbox mode is opened while the lock is
        // already on.
        if (mode == HoldMode.HOLD_CHECKBOX && appSetting.appHold) {
            holdBinding.holdText.text = RESET_MESSAGE
        }
    }

    override fun onBackPressed() {
        // SETTING and HOLD_ENTER use the double-back handler. Reset and checkbox modes simply
        // close. Other modes, ENTER_SETTING or a null mode, send the task to the background if the
        // lock is on and close otherwise.
        when (mode) {
            HoldMode.SETTING -> backHandler!!.onBackPressed()
            HoldMode.HOLD_ENTER -> backHandler!!.onBackPressed()
            HoldMode.HOLD_RESET, HoldMode.HOLD_CHECKBOX -> finishActivity()
            else -> {
                val appSetting = AppDependencies.setting
                if (appSetting.appHold) moveTaskToBack(true) else finishActivity()
            }
        }
    }


    override fun onClick(v: View) {
        // Digits are appended only while fewer than four are entered. For example, "12" plus the 3
        // key gives "123".
        if (enteredPassword.length < 4) {
            if (v.id == ViewIds.hold_num_0) {
                enteredPassword += "0"
            } else if (v.id == ViewIds.hold_num_1) {
                enteredPassword += "1"
            } else if (v.id == ViewIds.hold_num_2) {
                enteredPassword += "2"
            } else if (v.id == ViewIds.hold_num_3) {
                enteredPassword += "3"
            } else if (v.id == ViewIds.hold_num_4) {
                enteredPassword += "4"
            } else if (v.id == ViewIds.hold_num_5) {
                enteredPassword += "5"
            } else if (v.id == ViewIds.hold_num_6) {
                enteredPassword += "6"
            } else if (v.id == ViewIds.hold_num_7) {
                enteredPassword += "7"
            } else if (v.id == ViewIds.hold_num_8) {
                enteredPassword += "8"
            } else if (v.id == ViewIds.hold_num_9) {
                enteredPassword += "9"
            }
        }
        if (enteredPassword.isNotEmpty()) {
            if (v.id == ViewIds.hold_x) {
                // Drops the last digit, so "123" becomes "12". The isNotEmpty check prevents
                // substring(0, -1) on an empty entry.
                enteredPassword = enteredPassword.substring(0, enteredPassword.length - 1)
            }
        }
        if (v.id == ViewIds.hold_num_cancel) {
            enteredPassword = ""
            binding.holdPw1.text = ""
            binding.holdPw2.text = ""
            binding.holdPw3.text = ""
            binding.holdPw4.text = ""
        }

        // Runs after every key, so any tap that completes four digits goes straight to
        // handleEnteredPassword.
        updatePasswordDots(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<HoldBinding>(this, LayoutResourceIds.activity_hold)
        backHandler = DoubleBackExitHandler(this)
        // An unrecognised "hold" value matches no branch and leaves mode null, which setupViews
        // and onBackPressed treat like a mode with no special handling.
        if (intent.hasExtra("hold")) {
            val str = intent.getStringExtra("hold")

            when (str) {
                "enter" -> {
                    mode = HoldMode.HOLD_ENTER
                }
                "reset" -> {
                    mode = HoldMode.HOLD_RESET
                }
                "enter_setting" -> {
                    mode = HoldMode.ENTER_SETTING
                }
                "checkbox" -> {
                    mode = HoldMode.HOLD_CHECKBOX
                }
            }
        } else {
            mode = HoldMode.SETTING
        }

        if (mode == HoldMode.HOLD_ENTER) {
            val appSetting = AppDependencies.setting
            val keyguardManager: KeyguardManager? = getSystemService(KeyguardManager::class.java)
            // Fingerprint unlock is tried only when the device has a secure keyguard. If no
            // fingerprints are enrolled or there is no fingerprint service, the stored flag is
            // cleared so it does not stay on unused.
            if (keyguardManager != null && keyguardManager.isKeyguardSecure) {
                val fingerprintManager =
                    getSystemService(FingerprintManager::class.java)
                if (fingerprintManager != null) {
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        appSetting.fingerPrintLock = false
                    } else if (appSetting.fingerPrintLock) {
                        val fingerprintDialogFragment: DialogFragment =
                            FingerprintDialogFragment()
                        // The dialog is not cancelable, so it cannot be dismissed by tapping
                        // outside it.
                        fingerprintDialogFragment.setCancelable(false)
                        fingerprintDialogFragment.show(fragmentManager, "tag")
                    }
                } else {
                    appSetting.fingerPrintLock = false
                }
            }
        }
        // Runs last because the view setup helpers read the mode assigned above.
        setupViews(binding)
    }
}
