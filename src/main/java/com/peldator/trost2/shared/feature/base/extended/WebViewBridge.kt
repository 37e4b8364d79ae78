/*
 * Exposes native actions to a web page: each @JavascriptInterface method takes arguments from page
 * JavaScript, usually a JSON string parsed with Gson into a raw HashMap or with org.json
 * JSONObject. Each method then forwards the values to Firebase, Adjust or Mixpanel, to Android
 * intents, or to the host context. Most context-based actions cast context at call time to an
 * interface such as MiniBannerView, ProgressCallback or NextNavigable, and do nothing when it
 * doesn't match. Answers to the page go back through sendJavascript, carrying a callback string
 * the page itself supplied. The companion's setTransfer is separate: it registers a URL intercept
 * on an ExtendedWebView instead of being called from JavaScript.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.di.AppDependencies
import app.helper.DialogHelper
import app.navigation.MiniBannerView
import app.navigation.NextNavigable
import app.tab.KeepOpenActivity
import app.tab.MainTab
import app.util3.ProgressCallback
import cyrorel.BottomSheetButton
import cyrorel.BridgeBottomSheet
import cyrorel.BridgeViewModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * context may be null, and every use of it either casts it safely, passes it on, or skips the
 * action; filterSelectListener and tabType are vars, so a host can attach them after the bridge is
 * created but before the page calls methods that read them.
 */
class WebViewBridge(
    val context: Context?,
    var filterSelectListener: BottomSheetWebFragment.FilterListener? = null,
    var tabType: MainTab? = null,
    val onClearCache: () -> Unit = {},
    val sendJavascript: (String) -> Unit = { },
) {

    // The event is only parsed here; it is not forwarded to any tracker
    @JavascriptInterface
    fun webViewCustomEvent(jsonString: String) {

        val gson = Gson()
        // Gson returns null for a "null" payload, which the ?. below turns into an early return;
        // nested objects come back as maps and numbers as Double.
        val jsonMap = gson.fromJson(jsonString, HashMap::class.java)

        // A missing or non-string eventName stops here, so only string names go on.
        if (jsonMap?.get("eventName") !is String) {
            return
        }

        val eventName = jsonMap["eventName"] as String?
        if (!eventName.isNullOrEmpty()) {
            val hasParams = jsonMap["params"] is Map<*, *>
        }
    }

    // Firebase User Property
    @JavascriptInterface
    fun webViewFirebaseUserProperty(jsonString: String) {

        val gson = Gson()
        val jsonMap = gson.fromJson(jsonString, HashMap::class.java)

        val key = jsonMap?.get("key")
        val value = jsonMap?.get("value")

        // Both fields must be JSON strings: {"key":"tier","value":3} yields a Double 3.0 for value
        // and nothing is set.
        if (key is String && value is String) {
            // Uses the app-wide context from AppDependencies, so this works even when the bridge's
            // own context is null.
            FirebaseAnalytics.getInstance(AppDependencies.context)
                .setUserProperty(key, value)
        }
    }

    // Adjust CustomEvent
    @JavascriptInterface
    fun adjustEvent(jsonString: String) {

        val jsonObject = JSONObject(jsonString)
        // getString, getDouble and getBoolean throw JSONException when a field is missing, so all
        // three fields are required even when code is empty.
        val code = jsonObject.getString("code")
        val revenue = jsonObject.getDouble("revenue")
        val forCheck = jsonObject.getBoolean("forCheck")

        if (code.isNotEmpty()) {
            val adjustEvent = AdjustEvent(code)
            // Revenue is attached in KRW only when positive:
            // {"code":"abc","revenue":0,"forCheck":false} tracks the event with no revenue.
            if (revenue > 0) {
                adjustEvent.setRevenue(revenue, "KRW")
            }
            Adjust.trackEvent(adjustEvent)
        }

        // The check toast shows whether or not an event was tracked, including for an empty code.
        if (forCheck) {
            Toast.makeText(context, "code: ${code} / revenue: ${revenue}", Toast.LENGTH_SHORT).show()
        }
    }

    // Mixpanel CustomEvent
    @JavascriptInterface
    fun mixpanelCustomEvent(jsonString: String) {

        val jsonObject = JSONObject(jsonString)
        val eventName = jsonObject.getString("eventName")
        // properties is required; every event from this path carries fromWeb=true, replacing any
        // fromWeb the page sent.
        val properties = jsonObject.getJSONObject("properties")

        properties.put("fromWeb", true)

        if(eventName.isNotEmpty()) {
            AppDependencies.mixpanelAPI.track(eventName, properties)
        }
    }

    // Mixpanel ScreenView
    @JavascriptInterface
    fun mixpanelScreenView(screenName: String, url: String, forCheck: Boolean = false) {
        // An empty screenName does nothing; with forCheck set, only the toast shows and nothing is
        // tracked.
        if (screenName.isNotEmpty()) {
            if (forCheck) {
                Toast.makeText(context, "screenName: ${screenName} / url: ${url}", Toast.LENGTH_SHORT).show()
                return
            } else {
                val properties = JSONObject()
                // Page name and URL go under these fixed keys, together with fromWeb and the
                // platform value "App".
                properties.put("페이지이름", screenName)
                properties.put("페이지id", url)
                properties.put("fromWeb", true)
                properties.put("플랫폼", "App")

                AppDependencies.mixpanelAPI.track("ScreenView", properties)
            }
        }
    }

    // Mixpanel UserProperty
    @JavascriptInterface
    fun mixpanelUserProperty(jsonString: String) {

        val gson = Gson()
        val jsonMap = gson.fromJson(jsonString, HashMap::class.java) ?: return

        // type picks the action: "increment", "trackCharge", or anything else including a missing
        // type, which falls through to a plain property set.
        val type = jsonMap["type"] as? String
        if (type == "increment") {
            val key = jsonMap["key"] as? String
            // Gson reads JSON numbers as Double, so {"type":"increment","key":"visits","amount":1}
            // increments by 1.0, while "amount":"1" is a String and nothing happens.
            val revenue = jsonMap["amount"] as? Double

            if (key != null && revenue != null) {
                AppDependencies.mixpanelAPI.people.increment(key, revenue)
            }
        } else if (type == "trackCharge") {
            val revenue = jsonMap["revenue"] as? Double
            if (revenue != null) {
                // The charge is recorded with no extra properties.
                AppDependencies.mixpanelAPI.people.trackCharge(revenue, null)
            }
        } else {
            // Only a string key with a string value is set, as a one-entry JSONObject.
            val key = jsonMap["key"]
            val value = jsonMap["value"]
            if (key is String && value is String) {
                val properties = JSONObject()
                properties.put(key, value)
                AppDependencies.mixpanelAPI.people.set(properties)
            }
        }
    }

    // 외부 브라우저 호출
    @JavascriptInterface
    fun openExternalWeb(url: String) {
        // The URL is handed to any app that handles ACTION_VIEW; with a null context nothing
        // starts.
        with(Intent(Intent.ACTION_VIEW, Uri.parse(url))) {
            context?.startActivity(this)
        }
    }

    @JavascriptInterface
    fun clearCache() {
        // Delegates to the host's lambda, which does nothing by default.
        onClearCache()
    }

    @JavascriptInterface
    fun closeWebView() {
        val activity = context as? Activity
        // A KeepOpenActivity is never finished from the page; a non-activity or null context also
        // leaves things as they are.
        if (activity is KeepOpenActivity) {
            return
        }
        activity?.finish()
    }

    // 온보딩 종료
    @JavascriptInterface
    fun finishOnboarding() {
        (context as? NextNavigable)?.moveToNext()
    }

    @JavascriptInterface
    fun showMiniBanner(jsonString: String) {
        // Only a context that implements MiniBannerView can show the banner.
        val miniBannerView = context as? MiniBannerView ?: return

        val jsonObject = JSONObject(jsonString)
        // JSONObject를 사용하여 값을 추출합니다. A missing field reads as "".
        val title = jsonObject.optString("title")
        val description = jsonObject.optString("desc")
        val link = jsonObject.optString("link")
        val image = jsonObject.optString("image")
        val backgroundColor = jsonObject.optString("backgroundColor")

        // 추출된 값을 사용합니다.
        tabType?.let {
            // Nothing is shown while tabType is null, since the banner needs a tab type.
            miniBannerView.setMiniBanner(
                title = title,
                desc = description,
                link = link,
                image = image,
                backgroundColor = backgroundColor,
                type = it
            )
        }

    }

    // 단일 알럿
    @JavascriptInterface
    fun showAlert(
        title: String?,
        message: String,
        positiveTitle: String,
        positiveCallback: String?,
        negativeTitle: String?,
        negativeCallback: String?,
    ) {
        // The elvis return inside the argument list leaves the method before any dialog is built
        // when context is null.
        DialogHelper.showAlertDialog(
            context = context ?: return,
            title = title,
            message = message,
            positiveTitle = positiveTitle,
            positiveCallback = {
                if (!positiveCallback.isNullOrEmpty()) {
                    // The page's callback string runs only when it is non-empty; otherwise
                    // pressing the button sends nothing back.
                    sendJavascript(positiveCallback)
                }
            },
            negativeTitle = negativeTitle,
            negativeCallback = {
                if (!negativeCallback.isNullOrEmpty()) {
                    sendJavascript(negativeCallback)
                }
            }
        )
    }

    // 토스트
    @JavascriptInterface
    fun showToast(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        val message = jsonObject.getString("message")
        // duration goes straight to Toast.makeText, whose LENGTH_SHORT and LENGTH_LONG constants
        // are 0 and 1.
        val duration = jsonObject.getInt("duration")
        Toast.makeText(context, message, duration).show()
    }

    @JavascriptInterface
    fun showIndicator(show: Boolean) {
        // The smart cast below works because context is a val; a null context also fails this
        // check.
        if (context !is ProgressCallback) return
        if (show) {
            context.startProgress()
        } else {
            context.endProgress()
        }
    }

    @JavascriptInterface
    fun openBottomSheetWebView(jsonString: String) {
        val gson = Gson()
        val jsonMap = gson.fromJson(jsonString, HashMap::class.java)

        // Both url and title must be strings before a sheet is built.
        if (jsonMap?.get("url") is String && jsonMap["title"] is String) {

            val url = jsonMap["url"] as String
            val title = jsonMap["title"] as String

            val fragment = BottomSheetWebFragment()
            fragment.setUrl(url)
            fragment.setTitle(title)

            // The filter listener is passed on only when the host has set one.
            filterSelectListener?.let {
                fragment.setListener1(it)
            }

            fragment.show(
                (context as FragmentActivity).supportFragmentManager,
                "ExtendedBottomSheetWebFragment"
            )
        }
    }

    // 네이티브 바텀 시트
    @JavascriptInterface
    fun showBottomSheet(jsonString: String) {
        val gson = Gson()
        // A "null" payload returns here.
        val jsonMap = gson.fromJson(jsonString, HashMap::class.java) ?: return

        val fragment = context as? AppCompatActivity
        val manager = fragment?.supportFragmentManager

        val title = jsonMap["title"] as? String
        // title and the left button are optional (as?), but description, image, rightButton and
        // its text are plain casts that throw when missing or of another type.
        val description = jsonMap["description"] as String
        val image = jsonMap["image"] as String

        val leftButtonMap = jsonMap["leftButton"] as? Map<*, *>
        val leftButtonText = leftButtonMap?.get("text") as String?
        val leftButtonCallBack = leftButtonMap?.get("callback") as String?

        val rightButtonMap = jsonMap["rightButton"] as Map<*, *>
        val rightButtonText = rightButtonMap["text"] as String
        val rightButtonCallBack = rightButtonMap["callback"] as String?

        val bridgeViewModel =
            BridgeViewModel(
                BridgeViewModel
                    .BridgeDependency(
                        title,
                        description,
                        image ,
                        leftButtonText,
                        rightButtonText
                    )
            )

        // The subscriber disposes its own container after the first click, so each sheet sends at
        // most one callback to the page; clicks are handled on the main thread.
        val disposable = CompositeDisposable()
        disposable.add(
            bridgeViewModel.output.buttonClicked
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // left runs the left callback; any other button value runs the right one.
                    if (it == BottomSheetButton.left) {
                        if (!leftButtonCallBack.isNullOrEmpty()) {
                            sendJavascript(leftButtonCallBack)
                        }
                    } else {
                        if (!rightButtonCallBack.isNullOrEmpty()) {
                            sendJavascript(rightButtonCallBack)
                        }
                    }
                    disposable.dispose()
                }
        )

        val bridgeBottomSheet = BridgeBottomSheet.create(bridgeViewModel)
        // The sheet is shown only when context is an AppCompatActivity.
        if (manager != null) {
            bridgeBottomSheet.show(manager, "webview_bridge_bottomsheet")
        }
    }

    // 웹공유
    @JavascriptInterface
    fun webShare(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        // url is required; it becomes both the shared text and the chooser title.
        val url = jsonObject.getString("url")
        val msg = Intent(Intent.ACTION_SEND)
        msg.type = "text/plain"
        msg.putExtra(Intent.EXTRA_TEXT, url)

        val intentPick = Intent.createChooser(msg, url)
        context?.startActivity(intentPick)
    }

    companion object {
        /**
         * A page's transfer link (type=transfer&location=X&attribute=Y) is not loaded; it goes to
         * callback(location, attribute, link), a missing parameter as "".
         */
        fun setTransfer(webView: ExtendedWebView, callback: (String, String, Uri) -> Unit) =
            webView.addActionForBlock("type=transfer") { url ->
                val uri = Uri.parse(url)
                // For ...?type=transfer&location=home&attribute=3 the callback receives ("home",
                // "3", uri).
                callback(uri.getQueryParameter("location") ?: "", uri.getQueryParameter("attribute") ?: "", uri)
            }
    }
}

/**
 * Lets callers write webView.setTransfer { location, attribute, uri -> } instead of going through
 * the companion.
 */
fun ExtendedWebView.setTransfer(callback: (String, String, Uri) -> Unit) = WebViewBridge.setTransfer(this, callback)
