/*
 * Shows a web page in a bottom sheet dialog and passes a filter choice back to a listener. Callers
 * set the url, title and listener before the view is created. onCreateView puts the server url in
 * front of relative urls, runs the result through UrlPackager.packageToken and loads what comes
 * back. When ExtendedWebView fires the action registered for "/mobile/partner/search/filter", the
 * query parameters go to the listener as a JsonObject and the sheet closes. The sheet has a fixed
 * height, stays expanded and cannot be cancelled, and its title bar follows the page's load
 * progress.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.helper.UrlPackager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.peldator.trost2.R

class BottomSheetWebFragment : ExtendedBottomSheetBase() {

    /**
     * An empty title means the header shows the loading text or the page's own title instead of a
     * fixed one.
     */
    private var title: String = ""
    /**
     * Either a path relative to the server or a full url. onCreateView may rewrite it in place.
     */
    private var url: String = ""

    private var listener: FilterListener? = null

    fun interface FilterListener {
        fun filterSet(filterData : JsonObject)
    }

    // 쿼리 파라미터들을 JSON 객체로 모음 (계층형 URI 가 아니면 null)
    private fun parseQueryParams(url : String) : JsonObject? {
        val uri = Uri.parse(url)
        return when {
            uri == null -> JsonObject()
            !uri.isHierarchical -> null
            else -> {
                val queryNames = uri.queryParameterNames
                JsonObject().apply {
                    for (name in queryNames) {
                        addProperty(name, uri.getQueryParameter(name))
                    }
                }
            }
        }
    }

    override val screenName: String?
        get() {
            return ""
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogFragment = super.onCreateDialog(savedInstanceState)
        // Setup waits for the dialog to be shown, when its bottom sheet container view can be
        // found. The !! on the next line throws if it is missing.
        dialogFragment.setOnShowListener {
            val d = dialog
            val bottomSheet = d?.findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            bottomSheet.layoutParams.height = DimensionUtils.toPx(680)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // setBottomSheetCallback replaces any callback already set on this behavior.
            bottomSheetBehavior.setBottomSheetCallback(
                SheetStateCallback(
                    bottomSheetBehavior
                )
            )
        }
        // With the dialog not cancellable, the sheet closes only through the back button or the
        // filter action, both of which call dismiss.
        dialogFragment.setCancelable(false)
        return dialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // With a null parent, the layout params of the inflated root are not applied.
        val view = inflater.inflate(R.layout.fragment_extended_bottom_sheet_web, null)
        val extendedWebView = view.findViewById<ExtendedWebView>(R.id.webview)

        setupWebView(view)
        setupBackButton(view)

        // 여기서 url 을 업데이트해줘야 합니다
        if (!url.contains("https")) {
            // Example: "/mobile/x" becomes serverUrl + "/mobile/x". The check only looks for the
            // substring "https", so any url without it gets the prefix.
            url = AppDependencies.setting.serverUrl + url
        }
        // Loading happens only when packageToken calls back with the packaged url, not directly
        // here.
        UrlPackager.packageToken(url) { tokenizedUrl -> loadUrlIfPresent(extendedWebView, tokenizedUrl) }

        return view
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setListener1(listener: FilterListener) {
        this.listener = listener
    }

    private class SheetStateCallback(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Only STATE_DRAGGING causes an action, and it forces the sheet back to expanded. Every
         * other state is left alone.
         */
        override fun onStateChanged(bottomsheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {}
                BottomSheetBehavior.STATE_EXPANDED -> {}
                BottomSheetBehavior.STATE_COLLAPSED -> {}
                BottomSheetBehavior.STATE_DRAGGING -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED) // BottomSheet can't be dragging state
                BottomSheetBehavior.STATE_SETTLING -> {}
            }
        }

        override fun onSlide(p0: View, p1: Float) {
        }
    }

    /**
     * A null view loads nothing. With a view present, a null url throws because of the !!.
     */
    private fun loadUrlIfPresent(view: ExtendedWebView?, url: String?) {
        view?.loadUrl(url!!)
    }

    private fun setupBackButton(view: View) {
        view.findViewById<ImageButton>(R.id.btn_back).setOnClickListener { this.dismiss() }
    }

    private fun setupWebView(view: View) {
        val extendedWebView = view.findViewById<ExtendedWebView>(R.id.webview)
        val progressBar = view.findViewById<ProgressBar>(R.id.bar_progress)
        val tvTitle : TextView = view.findViewById(R.id.tv_title)
        val settings: WebSettings = extendedWebView.settings
        // With no cache, every open fetches the page again. A secure page loads no insecure
        // subresources.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // The listener reads the title through get_title on every progress update, so a title set
        // later still takes effect.
        extendedWebView.setProgressListener(ProgressTitleListener(progressBar, this, tvTitle, extendedWebView))
        extendedWebView.addActionForBlock("/mobile/partner/search/filter") { param: String ->
            val queryParamsJson = parseQueryParams(param)

            // A null result, which means the uri is not hierarchical, skips the listener and
            // leaves the sheet open.
            if (queryParamsJson != null) {
                val keys = queryParamsJson.keySet()
                for (key in keys) {
                    queryParamsJson.addProperty(key, queryParamsJson.get(key).asString)
                }

                // 여기서 callback 함수 호출
                listener?.filterSet(queryParamsJson)
                // The listener runs first, and only then is the sheet closed.
                dismiss()
            }
        }
    }

    /**
     * Writes the same field as setTitle. set_url and get_url share url with setUrl in the same
     * way.
     */
    fun set_title(g: String) {
        this.title = g
    }

    fun get_title(): String {
        return title
    }

    fun set_url(f: String) {
        this.url = f
    }

    fun get_url(): String {
        return url
    }

    /**
     * Writes the same field as setListener1 but also accepts null, which clears the listener.
     */
    fun setListener(h: FilterListener?) {
        this.listener = h
    }

    fun getListener(): FilterListener? {
        return listener
    }

    /**
     * Keeps the progress bar and the header title in step with the web view's load progress.
     */
    private class ProgressTitleListener(private val progressBar : ProgressBar,
                                        private val fragment : BottomSheetWebFragment,
                                        private val titleView : TextView,
                                        private val webView : ExtendedWebView?) : ExtendedWebView.ProgressListener {
        override fun onProgress(webview: WebView?, progress: Int) {
            progressBar.progress = progress
            progressBar.visibility = when{
                // The bar stays visible for every value below 100 and is hidden only when progress
                // reaches exactly 100.
                progress == 100 -> View.GONE
                else -> View.VISIBLE
            }
            // 타이틀 우선 순위 -> 클래스 프롭이 있으면 사용, 로딩 시작 시 안내 문구, 그 외에는 웹뷰 타이틀 사용
            titleView.text = when {
                // Example: with an empty title, progress 0 shows the loading text and progress 40
                // shows webView's title, which may be null.
                fragment.get_title() != "" -> fragment.get_title()
                progress == 0 -> "읽어오는 중..."
                else -> webView?.title
            }
        }
    }
}
