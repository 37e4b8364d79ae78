/*
 * Extends the WebView's chrome client with popup windows, full-screen custom views and file
 * selection, tracking each in private fields. onCreateWindow builds a popup WebView over the
 * activity content and hands it back through the WebViewTransport message, and onCloseWindow
 * removes and destroys it, so at most one popup is kept. onShowCustomView puts the page's
 * full-screen view into a black container on the decor view and hides the system bars through
 * setFullscreen; onHideCustomView reverses this and locks portrait. onShowFileChooser stores the
 * WebView callback in FilePathCallbackHolder and starts a GET_CONTENT chooser from the fragment if
 * one is set, otherwise from the activity.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.Logger
import app.extension.ActivityUtils
import app.webview2.FilePathCallbackHolder
import com.peldator.trost2.R
import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView

open class CustomWebChromeClient(private val context: Context) : WebChromeClient() {
    /**
     * The value is passed to Intent.setType for the chooser. TEXT has no title of its own and uses
     * the all-files title.
     */
    enum class FileChooserMimeType(val value: String) {
        ALL("*/*"),
        IMAGE("image/*"),
        VIDEO("video/*"),
        AUDIO("audio/*"),
        TEXT("text/*")
    }

    /**
     * Non-null only while a full-screen view is shown. It makes a second onShowCustomView refuse,
     * and makes onHideCustomView do nothing when nothing is shown.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var fullscreenContainer: FullscreenContainer? = null
    /**
     * windowCreated and popupWebView are set together in onCreateWindow and cleared together in
     * onCloseWindow. isCreateWindow and getPopupWebView expose them.
     */
    private var windowCreated = false
    private var popupWebView: WebView? = null
    /**
     * Holds the bar behavior from before entering full screen on API 30 and above, so it can be
     * restored on exit. It stays null below API 30.
     */
    private var savedSystemBarsBehavior: Int? = null
    private var fileChooserMimeType = FileChooserMimeType.ALL
    /**
     * When set, the file chooser is started from this fragment instead of the activity.
     */
    private var fragment: Fragment? = null

    /**
     * Clients for popup WebViews. When null, onCreateWindow uses a new AppWebViewClient and a
     * chrome client that only forwards onCloseWindow here.
     */
    private var windowWebViewClient: AppWebViewClient? = null
    private var windowWebChromeClient: WebChromeClient? = null

    /**
     * One MATCH_PARENT params object is shared for the custom view inside its container and for
     * the container inside the decor view.
     */
    private val containerLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * Sets EXTRA_ALLOW_MULTIPLE on the chooser intent and picks request code 1001 instead of 1000.
     */
    private var allowMultipleFiles = false

    /**
     * Each secondary constructor delegates to the primary one, then overwrites only the defaults
     * it is given. The defaults are the ALL mime type, single file, no fragment and the default
     * popup clients.
     */
    constructor(context: Context, fileChooserMimeType: FileChooserMimeType, isMultiFileUpload: Boolean) : this(
        context
    ) {
        this.fileChooserMimeType = fileChooserMimeType
        this.allowMultipleFiles = isMultiFileUpload
    }

    constructor(
        context: Context,
        fileChooserMimeType: FileChooserMimeType,
        isMultiFileUpload: Boolean,
        windowWebViewClient: AppWebViewClient
    ) : this(
        context
    ) {
        this.fileChooserMimeType = fileChooserMimeType
        this.allowMultipleFiles = isMultiFileUpload
        this.windowWebViewClient = windowWebViewClient
    }

    constructor(
        context: Context,
        fileChooserMimeType: FileChooserMimeType,
        isMultiFileUpload: Boolean,
        windowWebViewClient: AppWebViewClient,
        windowWebChromeClient: WebChromeClient
    ) : this(
        context
    ) {
        this.fileChooserMimeType = fileChooserMimeType
        this.allowMultipleFiles = isMultiFileUpload
        this.windowWebViewClient = windowWebViewClient
        this.windowWebChromeClient = windowWebChromeClient
    }

    constructor(
        context: Context,
        fileChooserMimeType: FileChooserMimeType,
        isMultiFileUpload: Boolean,
        fragment: Fragment?
    ) : this(
        context
    ) {
        this.fileChooserMimeType = fileChooserMimeType
        this.allowMultipleFiles = isMultiFileUpload
        this.fragment = fragment
    }

    constructor(context: Context, fileChooserMimeType: FileChooserMimeType) : this(context) {
        this.fileChooserMimeType = fileChooserMimeType
    }

    constructor(context: Context, fragment: Fragment) : this(context) {
        this.fragment = fragment
    }

    /**
     * Detaches the window from the activity's content view before stopping and destroying it,
     * because WebView.destroy is meant to run after removal. removeView does nothing if the window
     * is not a child there.
     */
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)

        val activity = ActivityUtils.getActivityContext(this.context)
        activity?.window?.decorView?.let {
            val contentView = it.findViewById<ViewGroup?>(android.R.id.content)
            contentView?.removeView(window)
        }

        window?.stopLoading()
        window?.removeAllViews()
        window?.destroy()
        this.windowCreated = false
        this.popupWebView = null
        Logger.info("onCloseWindow")
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Any existing popup is closed first, so a new window request replaces it rather than
        // stacking.
        this.popupWebView?.let { onCloseWindow(it) }
        this.popupWebView = CommonWebView(this.context).apply {
            webViewClient = this@CustomWebChromeClient.windowWebViewClient ?: AppWebViewClient()
            // The fallback client routes window.close() from the popup's page back to this
            // client's onCloseWindow, which removes the popup.
            webChromeClient = this@CustomWebChromeClient.windowWebChromeClient ?: object : WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    this@CustomWebChromeClient.onCloseWindow(window)
                }
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        val activity = ActivityUtils.getActivityContext(this.context)
        // The popup is added full size to android.R.id.content, on top of the page.
        activity?.window?.decorView?.let {
            val contentView = it.findViewById<ViewGroup?>(android.R.id.content)
            contentView?.addView(this.popupWebView)
        }
        (resultMsg?.obj as? WebView.WebViewTransport)?.webView = this.popupWebView
        resultMsg?.sendToTarget()

        this.windowCreated = true
        Logger.info("onCreateWindow")
        return true
    }

    /**
     * The order matters here. setFullscreen(false) runs while customView is still set, because
     * below API 30 it resets that view's flags. Then the container is removed and the fields are
     * cleared, and finally the callback tells the page it has left full screen.
     */
    override fun onHideCustomView() {
        if (customView == null) return
        val activity = ActivityUtils.getActivityContext(this.context)
        if (activity != null) {
            setFullscreen(false)

            val decorView = activity.window?.decorView
            when (decorView) {
                is ViewGroup -> decorView.removeView(this.fullscreenContainer)
                else -> {}
            }

            this.fullscreenContainer = null
            this.customView = null
            this.customViewCallback?.onCustomViewHidden()
            // Always returns to portrait, whatever the orientation was before full screen.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            activity.currentFocus?.clearFocus()
            Logger.info("onHideCustomView")
        }
    }

    /**
     * A second request while one view is shown is refused by telling its callback the view is
     * already hidden.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val activity = ActivityUtils.getActivityContext(this.context)
        if (activity != null) {
            // SENSOR lets the full-screen view rotate with the device, including into landscape.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            val container = FullscreenContainer(activity).also {
                this.fullscreenContainer = it
            }
            container.addView(view, containerLayoutParams)

            val decorView = activity.window?.decorView
            when (decorView) {
                is ViewGroup -> decorView.addView(container, containerLayoutParams)
                else -> {}
            }

            // customView must be assigned before setFullscreen(true), because below API 30 the
            // immersive flags are applied to it.
            this.customView = view
            setFullscreen(true)
            this.customViewCallback = callback
            Logger.info("onShowCustomView")
        }
        super.onShowCustomView(view, callback)
    }

    /**
     * fileChooserParams are ignored, and the mime type and multiple selection come from the
     * constructor. Returns true even when nothing is launched.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {

        val fileChooserTitle = getFileChooserTitle(this.fileChooserMimeType)
        if (filePathCallback != null) {
            // Request code tells multi-file from single-file selection
            val requestCode = if (this.allowMultipleFiles) {
                1001
            } else {
                1000
            }

            // The holder is reset before the new callback is stored in it.
            FilePathCallbackHolder.resetFilePathCallback()
            FilePathCallbackHolder.filePathCallback = filePathCallback
            if (fragment != null) {
                val chooserIntent = Intent.createChooser(
                    Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.allowMultipleFiles)
                        .setType(this.fileChooserMimeType.value), fileChooserTitle
                )
                fragment?.startActivityForResult(chooserIntent, requestCode)
            } else {
                val activity = ActivityUtils.getActivityContext(this.context)
                if (activity != null) {
                    activity.startActivityForResult(
                        Intent.createChooser(
                            Intent(Intent.ACTION_GET_CONTENT)
                                .addCategory(Intent.CATEGORY_OPENABLE)
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.allowMultipleFiles)
                                .setType(this.fileChooserMimeType.value), fileChooserTitle
                        ), requestCode
                    )
                }
            }
        }
        Logger.info("onShowFileChooser")
        return true
    }

    open fun isCreateWindow(): Boolean {
        return this.windowCreated
    }

    open fun getPopupWebView(): WebView? {
        return this.popupWebView
    }

    /**
     * Gives the full-screen view an explicit pixel size, centered in its black container. Does
     * nothing when no full-screen view is shown.
     */
    fun resizeChildView(width: Int, height: Int) {
        val activity = ActivityUtils.getActivityContext(this.context)
        if (activity != null) {
            val container = this.fullscreenContainer
            if (container != null) {
                val child = container.getChildAt(0)
                if (child != null) {
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        this.width = width
                        this.height = height
                        gravity = Gravity.CENTER
                    }
                    child.layoutParams = layoutParams
                }
            }
        }
        Logger.info("resizeChildView")
    }

    /**
     * On API 30 and above, hides or shows the system bars through WindowInsetsController and saves
     * or restores its systemBarsBehavior. Below that, it toggles FLAG_FULLSCREEN on the window and
     * immersive flags on customView.
     */
    @Suppress("DEPRECATION")
    private fun setFullscreen(enabled: Boolean) {
        val activity = ActivityUtils.getActivityContext(this.context)
        if (activity != null) {
            val win = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.let {
                    val windowInsetsController = it.insetsController
                    if (enabled) {
                        Logger.info("setFullscreen_hide(WindowInsets.Type.statusBars())")
                        this.savedSystemBarsBehavior = windowInsetsController?.systemBarsBehavior
                        // 시스템바가 표시되지 않으나 스와이프 하면 보임 (임시 시스템바)
                        windowInsetsController?.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        windowInsetsController?.hide(WindowInsets.Type.systemBars())
                    } else {
                        Logger.info("setFullscreen_show(WindowInsets.Type.statusBars())")
                        this.savedSystemBarsBehavior?.let { behavior ->
                            windowInsetsController?.systemBarsBehavior = behavior
                        }
                        windowInsetsController?.show(WindowInsets.Type.systemBars())
                    }
                }
            } else {
                val winParams = win.attributes
                if (enabled) {
                    winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    // 시스템바가 표시되지 않으나 스와이프 하면 보임 (임시 시스템바)
                    val flags = (View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    customView?.systemUiVisibility = flags
                    // Reapplies the immersive flags whenever the system changes them during full
                    // screen, so the bars hide again after being revealed.
                    customView?.setOnSystemUiVisibilityChangeListener { _ ->
                        if (customView == null || customView?.systemUiVisibility != flags) {
                            customView?.systemUiVisibility = flags
                        }
                    }
                } else {
                    // Clears only the FLAG_FULLSCREEN bit with and-inv and keeps the other window
                    // flags.
                    winParams.flags =
                        winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    customView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
                // Window attributes take effect only when assigned back to the window.
                win.attributes = winParams
            }
        }
    }

    /**
     * Maps each mime type to its chooser title. ALL and TEXT share the all-files title.
     */
    private fun getFileChooserTitle(fileChooserMimeType: FileChooserMimeType): String {
        return when (fileChooserMimeType) {
            FileChooserMimeType.IMAGE -> this.context.getString(R.string.file_chooser_title_image)
            FileChooserMimeType.VIDEO -> this.context.getString(R.string.file_chooser_title_video)
            FileChooserMimeType.AUDIO -> this.context.getString(R.string.file_chooser_title_audio)
            else -> this.context.getString(R.string.file_chooser_title_all)
        }
    }

    /**
     * A black background frame for the full-screen view. Returning true from onTouchEvent consumes
     * touches the child does not handle, so they do not reach the page underneath.
     */
    private class FullscreenContainer(context: Context) : FrameLayout(context) {
        init {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        }

        override fun onTouchEvent(event: MotionEvent?): Boolean {
            return true
        }
    }
}
