package app.webview2

import android.net.Uri
import android.webkit.ValueCallback

object FilePathCallbackHolder {
    /**
     * These must match the request codes used when the chooser activity is started.
     */
    const val REQUEST_CODE_FILE_CHOOSER      = 1000 //  referenced by  WebViewController
    const val REQUEST_CODE_MULTI_FILE_CHOOSER = 1001 //  referenced by  WebViewController

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** 저장된 콜백 초기화 */
    fun reset() {
        filePathCallback  = null
    }

    /** 콜백만 안전하게 null 처리 */
    fun resetFilePathCallback() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback  = null
    }
}
