/*
 * Shows a fingerprint unlock dialog that ties a successful scan to an AndroidKeyStore AES key,
 * which can only be used after the user authenticates. On creation it sets up the key generator,
 * cipher and system services. It then initialises the cipher with the stored key, recreating the
 * key when it is missing or flagged for reauthentication, and hands a CryptoObject to
 * FingerprintHandler, which calls back into onAuthenticated, onFail, onHelp and onError. A scan
 * counts as successful only if the authenticated cipher can encrypt; crypto failures turn the
 * fingerprint lock off and flag the key for recreation.
 */
package com.peldator.trost2.domain.view.lockScreen

import android.app.AlertDialog
import android.app.DialogFragment
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.di.AppDependencies
import app.helper.AppUtils
import app.res2.AnimResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.ViewIds
import java.security.KeyStore
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@RequiresApi(23)
    class FingerprintDialogFragment : DialogFragment()
, FingerprintHandler.Callback{

    lateinit var mContext: Context
    lateinit var keyguardManager : KeyguardManager
    lateinit var fingerPrintManager : FingerprintManager
    lateinit var mKeyGenerator : KeyGenerator
    lateinit var defaultCipher : Cipher
    lateinit var mKeyStore : KeyStore
    lateinit var mCryptoObject : FingerprintManager.CryptoObject
    /**
     * True only between onResume and onPause; dismissSafely dismisses only while it is set.
     */
    var active : Boolean = false
    lateinit var mFingerPrintHandler : FingerprintHandler
    lateinit var viewLayout : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)


        // Must be assigned before setSecureAccess, because its prepareAuth call loads keys from
        // this store.
        mKeyStore = KeyStore.getInstance("AndroidKeyStore")
        // 지문 인식 관련 보안 설정
        setSecureAccess()
        // Runs after setSecureAccess because it reads keyguardManager and fingerPrintManager,
        // which are set there; when either check fails it turns the fingerprint lock setting off.
        checkSupport()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, so the fixed 280 by 188 dp layout params below
        // are set explicitly.
        viewLayout = inflater?.inflate(LayoutResourceIds.dialog_lock, null)!!
        viewLayout.findViewById<TextView>(ViewIds.btn_fingerprint_cancel).setOnClickListener {
            dismissSafely()
        }
        viewLayout.layoutParams = ViewGroup.LayoutParams(
            AppUtils.dpTopx(280),
            AppUtils.dpTopx(188))
        return viewLayout
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        // Dismissal must come before active is cleared, or dismissSafely would skip it;
        // stopListening marks the cancel as self-made, so the handler suppresses the error
        // callback that follows it.
        dismissSafely()
        active = false
        mFingerPrintHandler.stopListening()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        dismissSafely()
        super.onSaveInstanceState(outState)
    }

    private fun dismissSafely(){
        AppUtils.debug("safeDismiss")
        if(active){
            dismiss()
        }
    }


    var needReauthFlag : Boolean = false

    private fun showToast(msg : String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    // 지문 설정 가능 여부 체크
    fun checkSupport(){
        // 잠금 설정 여부 체크
        if(!keyguardManager.isKeyguardSecure){
            showToast("기기가 지문을 사용하지않습니다 설정보안지문에서 지문사용을 설정해 주세요.")
            AppDependencies.setting.setFingerPrintLock(false)
            dismissSafely()
        }else if(!fingerPrintManager.hasEnrolledFingerprints()){
            // 지문 정보 존재 여부 체크
            showToast("기기에 저장된 지문 정보가 없습니다. 최소한 하나의 지문을 설정해 주세요.")
            AppDependencies.setting.setFingerPrintLock(false)
            dismissSafely()
        }
    }

    // 초기 핑거 프린트 키 생성
    fun createKey(keyName : String, invalidate : Boolean){
        try{
            // Any existing entry with this name is replaced; failures anywhere in this block are
            // swallowed, so a key that was not created shows up later as initCipher returning
            // false.
            mKeyStore.deleteEntry(keyName)
            mKeyStore.load(null)
            var builder : KeyGenParameterSpec.Builder? = null
            builder = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).
                setBlockModes(KeyProperties.BLOCK_MODE_CBC).
                setUserAuthenticationRequired(true).
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24, passing true lets a newly enrolled fingerprint invalidate the key,
                // so initCipher fails and prepareAuth recreates the key.
                builder?.setInvalidatedByBiometricEnrollment(invalidate)
            }
            mKeyGenerator.init(builder?.build())
            mKeyGenerator.generateKey()
        }catch (e : Exception){

        }
    }

    // 지문 스캔 초기화
    fun prepareAuth(cipher: Cipher, keyName : String){
        // Example: on a first run with no key, initCipher fails and the else branch creates the
        // key and clears the flag; the recursive call then succeeds and starts listening. The
        // CryptoObject wraps defaultCipher, which is the cipher setSecureAccess passes in.
        if(initCipher(cipher, keyName) && !AppDependencies.setting.getNeedReauthFinger()){
            mCryptoObject = FingerprintManager.CryptoObject(defaultCipher)
            mFingerPrintHandler.startListening(mCryptoObject)
        }else{
            // 기존키 삭제 후 재생성
            createKey(DEFAULT_KEY, true)
            AppDependencies.setting.setNeedReauthFinger(false)
            // 재인증
            if(initCipher(cipher, keyName)) prepareAuth(cipher, keyName)
        }
    }


    // 보안 설정 처리 ( 지문 인식 )
    fun setSecureAccess(){
        mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        keyguardManager = context.getSystemService(KeyguardManager::class.java)
        fingerPrintManager = context.getSystemService(FingerprintManager::class.java)
        mFingerPrintHandler = FingerprintHandler(
            fingerPrintManager, this)
        prepareAuth(defaultCipher,
            DEFAULT_KEY)
    }



    // CIPHER 초기화
    private fun initCipher(cipher: Cipher, keyName : String): Boolean{
        try{
            mKeyStore.load(null)
            val key = mKeyStore.getKey(keyName, null)
            // Encrypt mode needs no supplied IV, so this succeeds whenever the key exists and is
            // valid; a missing key makes the cast throw, which returns false.
            cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
            return true
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
    }

    // 인증 실패
    override fun onFail() {
        viewLayout.findViewById<TextView>(ViewIds.txt_status_fingerprint_access).apply {
            text = getString(StringResourceIds.txt_hold_status_fingerprint_wrong)
        }
    }


    override fun onAuthenticated() {
        // 지문 인식 성공
        mCryptoObject?.run {
            try{
                // Encryption succeeds only if the scan unlocked the key; only then is the host
                // activity finished with the vertical exit animation.
                cipher.doFinal(DEFAULT_KEY.toByteArray())
                activity.finish()
                activity.overridePendingTransition(AnimResources.end_enter_vertical, AnimResources.end_exit_vertical)
            }catch (e : BadPaddingException){
                // 암호화 예외처리
                e.printStackTrace()
                needReauthFlag = true
                // Flags the key for recreation on the next prepareAuth and turns the fingerprint
                // lock off.
                AppDependencies.setting.setNeedReauthFinger(true)
                AppDependencies.setting.setFingerPrintLock(false)
                showToast("지문 정보의 변경이 감지되었습니다.")
                dismissSafely()
            }catch (e : IllegalBlockSizeException){
                e.printStackTrace()
                needReauthFlag = true
                AppDependencies.setting.setNeedReauthFinger(true)
                AppDependencies.setting.setFingerPrintLock(false)
                showToast("지문 정보의 변경이 감지되었습니다.")
                dismissSafely()
            }
        }
    }

    override fun onError(errorCode: Int, errString: String) {
        run{
            AppUtils.debug("$errorCode / $errString")
            if(errorCode == 5){         // 5: 지문인증취소
                dismissSafely()
            }else if(errorCode == 3 || errorCode == 7){   // 3: timeout, 7: too many attempts
                // The dialog uses the host context and cannot be cancelled, so the user must press
                // its button before the fragment is dismissed.
                AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog).
                    setMessage(StringResourceIds.txt_hold_status_fingerprint_overtry).
                    setPositiveButton("확인"){dialog, which ->
                        dismissSafely()
                    }.setCancelable(false).show()
            }
        }
    }

    override fun onHelp(helpCode : Int, helpString : String) {
        viewLayout.findViewById<TextView>(ViewIds.txt_status_fingerprint_access).run{
            // Replaces any earlier failure message in the status line with the system's guidance
            // text.
            text = helpString
            AppUtils.debug(helpString)
        }
    }


    companion object{
        /**
         * Alias of the keystore entry, whose bytes are also encrypted as the check payload in
         * onAuthenticated.
         */
        const val DEFAULT_KEY = "TROST_KEY"
        const val STAGE_FINGER_PRINT = "state_finger_print"
        const val STAGE_PASSWORD = "stage_password"
    }
}
