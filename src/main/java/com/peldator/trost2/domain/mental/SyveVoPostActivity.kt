/*
 * Shows a poll result page in a WebView with a draggable comment sheet at the bottom, and passes
 * actions between the page and native screens. onCreate sets up the toolbar, WebView, comment bar,
 * sheet behavior and window insets in that order, and these steps share the behavior, the binding
 * and the priority-keyed tag map. Tags come back from search screens through onActivityResult, are
 * shown in the sheet and are sent with the comment text as JSON to a page function. Page URLs and
 * console messages open report dialogs and detail screens, set the bookmark box and reset the
 * sheet.
 */
package com.peldator.trost2.domain.mental

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.WebViewBridge
import app.databinding2.SyvevoPostActivityBinding
import app.databinding2.PostContainerCommentBottomBinding
import app.di.AppDependencies
import app.extension.DensityUtils
import app.extension.DimensionUtils
import app.extension.doOnApplyWindowInsets
import app.extension.getStringOrNull
import app.extension.onClick
import app.extension.onDebounceClick
import app.helper.AppUtils
import app.session.UserDataStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity
import app.listener.addDefaultShadow
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import com.peldator.trost2.feature.search.SearchActivity
import org.json.JSONArray
import org.json.JSONObject

class SyveVoPostActivity : SyveVoPostActivityBase() {
    /**
     * Assigned only in setupBottomSheet; the back key, sheet taps, the insets callback and
     * resetCommentInput all read it, so none of them may run before that setup.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val interpolator = DecelerateInterpolator()
    /**
     * Maps a priority number to the tag list returned for it; a later result with the same
     * priority replaces the whole list rather than merging.
     */
    private val tags = HashMap<Int, List<String>>()
    private val setting: UserDataStore = AppDependencies.setting
    private lateinit var binding:SyvevoPostActivityBinding


    override fun getScreenName(): String {
        return ""
    }

    /**
     * Each accepted result overwrites the tag list stored under its priority and redraws the tag
     * line; non-OK results and unknown request codes leave the tags untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_HOSPITAL, REQUEST_MEDICINE -> {
                val rawTags = data?.getStringExtra("tag")
                // An empty "tag" extra yields a one-element list holding an empty string, not an
                // empty list; only a missing extra gives emptyList().
                val newTags = rawTags?.splitToList() ?: emptyList()

                // A missing "priority" extra falls back to key 0; a present but non-numeric value
                // makes toInt() throw.
                val priority =
                    data?.getStringExtra("priority")?.toInt() ?: 0
                tags[priority] = newTags
                Log.d("TAG", newTags.toString())
                refreshTagsText()
            }


            REQUEST_USERINFO -> {
                val rawTags = data?.getStringExtra("tag")
                val newTags = rawTags?.splitToList() ?: emptyList()

                val priority =
                    data?.getStringExtra("priority")?.toInt() ?: 0

                tags[priority] = newTags
                refreshTagsText()
            }
        }

    }

    /**
     * While the sheet is expanded, back only collapses it; in every other state, including
     * dragging or settling, back goes to the default handling.
     */
    override fun onBackPressed() {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                LayoutResourceIds.syvevo_post_activity
            )


        // setupBottomSheet must run before setupWindowInsets, because the insets callback writes
        // behavior.peekHeight and would hit an uninitialized lateinit otherwise.
        setupToolbar(binding)
        loadPollWebView(binding)
        setupCommentBar(binding)
        setupBottomSheet(binding)
        setupWindowInsets(binding)
    }

    override fun onPause() {
        super.onPause()
        binding.webview.clearCache(true)
    }

    /**
     * Sets light navigation bar and stable layout flags, then sizes the sheet and pads the content
     * from the window insets each time they are applied.
     */
    private fun setupWindowInsets(binding: SyvevoPostActivityBinding) {
        val window = this.window

        val systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        setSystemUiFlags(window, systemUiVisibility)

        binding.root.doOnApplyWindowInsets { _, windowInsets, _ ->
            val statusBarHeight = windowInsets.systemWindowInsetBottom
            val layoutParams =
                binding.containerBottom.root.layoutParams as CoordinatorLayout.LayoutParams

            // The sheet is made 48 dp shorter than the device height, so even when expanded it
            // leaves that strip at the top uncovered.
            layoutParams.height =
                DensityUtils.getHeightPixelsOfDevice(this) - DimensionUtils.toPx(48)

            binding.containerBottom.root.layoutParams = layoutParams

            // Example: at density 3 the 64 dp base is 192 px; with a 126 px bottom inset the peek
            // height becomes 318 px, replacing the plain 64 dp set in setupBottomSheet.
            behavior.peekHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    64f,
                    resources.displayMetrics
                )
                    .toInt() + statusBarHeight
        }

        // Adds the top inset to the padding captured at first layout, so repeated inset passes do
        // not stack extra padding.
        binding.containerLayout.doOnApplyWindowInsets { v, windowInsets, initialPadding ->
            v.updatePadding(top = initialPadding.top + windowInsets.systemWindowInsetTop)
        }
    }

    private fun setSystemUiFlags(window: Window, it: Int) {
        window.decorView.systemUiVisibility = it
    }

    /**
     * Wires the comment field watcher, the three tag buttons that open search screens, both post
     * buttons, the page's reset signal and the bridge for opening profiles.
     */
    private fun setupCommentBar(binding: SyvevoPostActivityBinding) {
        with(binding.containerBottom) {
            editComment.addTextChangedListener(EditCommentWatcher(this, this@SyveVoPostActivity))
            btnHospital.onDebounceClick {
                openHospitalSearch(this@SyveVoPostActivity, it)
            }

            btnMedicine.onDebounceClick {
                openMedicineSearch(this@SyveVoPostActivity, it)
            }

            btnUser.onDebounceClick {
                openUserInfoSearch(this@SyveVoPostActivity, it)
            }

            btnPost.onDebounceClick {
                onPostClick(this@SyveVoPostActivity, binding, this, it)
            }

            btnPostCollasped.onDebounceClick {
                onPostCollapsedClick(this@SyveVoPostActivity, binding, this, it)
            }
        }

        // A page URL containing "status=" clears the comment, tags and sheet state, typically
        // after the page has handled a posted comment.
        binding.webview.addActionForBlock("status=") {
            resetCommentInput(binding, this, it)
        }

        //다른 사람 정보 보기
        WebViewBridge.setTransfer(binding.webview) { context, options, uri ->
            handleFindPartnersUrl(this, context, options, uri)
        }
    }

    /**
     * An explicit "url" extra wins; otherwise the URL is built from the server address and the
     * "pollID" extra, and a missing id is written into the query as the text "null".
     */
    private fun loadPollWebView(binding: SyvevoPostActivityBinding) {
        val pollUrl = getStringOrNull(intent, KEY_POLL_URL) ?: run {
            val pollId = getStringOrNull(intent, KEY_POLL_ID)
            "${setting.serverUrl}/service/syvevo/poll/result/?id=$pollId"
        }

        with(binding) {
            webview.tokenize(setting)
            webview.loadUrl(pollUrl)
            webview.addActionInLoading { message ->
                AppUtils.debug(message.toString())
            }
            webview.addActionForBlock("poll/result/report") {
                showReportDialog(this@SyveVoPostActivity, this, it)
            }
            webview.addActionForBlock("detail/") {
                openDetailPage(this@SyveVoPostActivity, it)
            }
            // After each page finish the page is asked for its poll details, and its answer
            // arrives as a console message that applyLikeState parses.
            webview.addActionAfterFinish {
                requestPollInfoDetail(this, it)
            }
            webview.addActionWhenConsole {
                applyLikeState(this, it)
            }
            // A URL with a "focused=" query decides whether the comment sheet is shown at all.
            webview.addActionForBlock("focused=") {
                updateFocusedVisibility(this, it)
            }
            webview.addPopupListener(this@SyveVoPostActivity)
            webview.addActionInLoading {
                AppUtils.debug(it)
            }
        }
    }

    /**
     * Sends the typed comment to the page instead of posting it natively; the input is not cleared
     * here but when the page later triggers the "status=" handler.
     */
    private fun submitPollComment(
        binding: SyvevoPostActivityBinding,
        content: String
    ) {
        // Tags go out in ascending priority order, each as its raw string, not the display name
        // shown in the tag line.
        val hashtags = JSONArray().apply {
            getAllTags().forEach { put(it) }
        }
        val params = JSONObject()
            .put("writerName", setting.getUserName())
            .put("content", content)
            .put("hashtag", hashtags)

        // JSONObject's text form is a valid JavaScript object literal, so the params are inlined
        // as the function argument, e.g.
        // generatePollComment({"writerName":"…","content":"hi","hashtag":[]});
        binding.webview.useJavascript("generatePollComment($params);")
        hideKeyboard()
    }

    /**
     * Makes the comment container a non-hideable bottom sheet that starts collapsed; tapping it
     * expands it and tapping the shadow behind it collapses it.
     */
    private fun setupBottomSheet(binding: SyvevoPostActivityBinding) {
        with(binding.containerBottom) {
            root.setOnClickListener {
                expandSheetOnClick(this@SyveVoPostActivity, it)
            }

            binding.bgShadow.onClick {
                collapseSheetOnClick(this@SyveVoPostActivity, it)
            }

            behavior = BottomSheetBehavior.from(root).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
                isHideable = false
                peekHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        resources.displayMetrics
                    )
                        .toInt()
            }

            // Captured once here so that updateSheetOffset can restore this exact drawable; the !!
            // below throws during sliding if the sheet had no background at this point.
            val sheetBackground = this@SyveVoPostActivity.binding.containerBottom.root.background

            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                // The shadow's alpha follows the decelerated progress, so it darkens quickly at
                // first, and it is hidden only when the raw offset is exactly 0.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val easedProgress = interpolator.getInterpolation(slideOffset)
                    binding.bgShadow.alpha = easedProgress
                    binding.bgShadow.isVisible = slideOffset != 0f

                    updateSheetOffset(binding, easedProgress, sheetBackground!!)
                }

                // Reaching the collapsed state, whether by drag, tap, back or reset, drops focus
                // from the field and hides the keyboard.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        editComment.clearFocus()
                        hideKeyboard()
                    }
                }

            })

            val bottomSheetRoot = binding.containerBottom.root as ViewGroup
            bottomSheetRoot.addDefaultShadow()
        }
    }

    /**
     * Switches between the expanded and collapsed view groups by eased sheet progress and fades
     * the collapsed-only preview and post button.
     */
    private fun updateSheetOffset(
        binding: SyvevoPostActivityBinding,
        it: Float,
        background: Drawable
    ) {
        val root = this.binding.containerBottom.root as ViewGroup
        val bottomSheet = root as ViewGroup

        // Only the exact end values 0 and 1 pick the first two branches; any position in between
        // shows the expanded group and restores the saved background if the current drawable is a
        // different one.
        when (it) {
            1f -> with(binding.containerBottom) {
                groupExpanded.visibility = View.VISIBLE
                groupCollapsed.visibility = View.GONE
            }

            0f -> with(binding.containerBottom) {
                groupExpanded.visibility = View.GONE
                groupCollapsed.visibility = View.VISIBLE
                bottomSheet.addDefaultShadow()
            }

            else -> {
                binding.containerBottom.groupExpanded.visibility = View.VISIBLE
                binding.containerBottom.groupCollapsed.visibility = View.GONE
                if (root.background != background) root.background = background
            }
        }

        // The factor 10 keeps these views at alpha 1 or more until progress 0.9, then fades them
        // over the last tenth of the travel: progress 0.95 gives 0.5 and fully expanded gives 0.
        binding.containerBottom.tvPreviewComment.alpha = (1f - it) * 10
        binding.containerBottom.btnPostCollasped.alpha = (1f - it) * 10
    }


    /**
     * Empties the tag map and puts back the gray hint text that refreshTagsText later replaces in
     * black.
     */
    private fun clearTags() {
        this.tags.clear()
        val tv_comment_tags = binding.containerBottom.tvTags

        tv_comment_tags.setTextColor(
            ContextCompat.getColor(
                this,
                ColorResources.trost_lightdarkgray
            )
        )
        tv_comment_tags.text = "# 아래 아이콘을 눌러 병원, 약, 작성자 정보를 태그할 수 있어요."
    }

    /**
     * Returns the entire list of the first priority whose tags contain the given substring, not
     * just the matching tags; the search follows HashMap order, not priority order, and an empty
     * list means no match.
     */
    private fun findTagsContaining(type: String): List<String> {
        AppUtils.debug("getKeywordBy($type)")
        AppUtils.debug(tags.toString())
        for (key in tags.keys) {
            AppUtils.debug("key: $key")
            AppUtils.debug("tags: ${tags[key]}")
            val tagList = tags[key]
            if (tagList.isNullOrEmpty()) continue

            for (tag in tagList) {
                if (tag.contains(type)) {
                    val re = tags[key] ?: emptyList()
                    AppUtils.debug("return $re")
                    return re
                }
            }
        }
        return emptyList()
    }

    /**
     * Each tag must hold at least two '-' characters, since the third '-'-separated part is taken
     * as the name; "a-b-c/d" yields "c/d", and fewer parts make the index throw.
     */
    private fun getTagNames(): List<String> = getAllTags().map { it.split("-")[2] }

    /**
     * Sorting the keys makes the result follow priority order, e.g. keys 2 and 0 give the tags of
     * 0 first; the map itself has no order.
     */
    private fun getAllTags(): List<String> =
        tags.keys
            .sorted()
            .mapNotNull { tags[it] }
            .flatten()

    /**
     * Each '/' inside a name starts a new hashtag and every name gets a leading '#' and trailing
     * space: names "c/d" and "e" become "#c #d #e ".
     */
    private fun refreshTagsText() {
        with (binding.containerBottom.tvTags) {
            text =
                getTagNames().map { it.replace("/", " #") }
                    .joinToString(
                        separator = "",
                        transform = { "#$it " }
                    )

            setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.trost_black
                )
            )
        }
    }

    /**
     * Sets up the header bar with the WebView and wires the bookmark box, share and back buttons.
     */
    private fun setupToolbar(binding: SyvevoPostActivityBinding) {
        headHelper.initHeadBarWithWebview(
            this,
            ViewIds.header,
            binding.webview
        )

        // onClick
        with(binding) {
            checkboxBookmark.setOnCheckedChangeListener { compoundButton, isChecked ->
                onBookmarkChanged(
                    binding,
                    compoundButton,
                    isChecked
                )
            }
            btnShare.onDebounceClick {
                shareLink(this@SyveVoPostActivity, binding, it)
            }
            btnBack.setOnClickListener {
                onBackClick(this@SyveVoPostActivity, it)
            }
        }
    }

    /**
     * The default delimiter matches the one used when passing current keywords to the search
     * screens, so lists survive the round trip.
     */
    private fun String.splitToList(delim: String = "{!@#}") = split(delim).toList()

    companion object {
        // Request codes that onActivityResult uses to tell which search screen returned a tag
        // list.
        const val REQUEST_HOSPITAL = 1001
        const val REQUEST_MEDICINE = 1002
        const val REQUEST_USERINFO = 1003

        const val KEY_POLL_ID = "pollID"
        const val KEY_POLL_URL = "url"

        // Passes the current hospital-related tag list, joined with the shared delimiter, so the
        // search screen can start from what is already tagged.
        private fun SyveVoPostActivity.openHospitalSearch(
            syveVoPostActivity: SyveVoPostActivity,
            it: View
        ) {
            AppUtils.debug("open Hospital")
            AppUtils.debug(this.findTagsContaining("center").joinToString(separator = "{!@#}"))

            startActivityForResult(Intent(syveVoPostActivity, SearchActivity::class.java).apply {
                putExtra("service", "tag_center")
                putExtra("title", "병원 태그하기")
                putExtra(
                    "keywords",
                    this@openHospitalSearch.findTagsContaining("center")
                        .joinToString(separator = "{!@#}")
                )
            }, REQUEST_HOSPITAL)
        }

        private fun SyveVoPostActivity.openMedicineSearch(
            syveVoPostActivity: SyveVoPostActivity,
            it: View
        ) {
            AppUtils.debug("open Medicine")
            AppUtils.debug(this.findTagsContaining("medicine").joinToString(separator = "{!@#}"))
            startActivityForResult(Intent(syveVoPostActivity, SearchActivity::class.java).apply {
                putExtra("service", "tag_medicine")
                putExtra("title", "약 태그하기")
                // The second putExtra with the same "keywords" key replaces this value, so the
                // screen receives the joined tag list.
                putExtra("keywords", "약 태그하기")
                putExtra(
                    "keywords",
                    this@openMedicineSearch.findTagsContaining("medicine")
                        .joinToString(separator = "{!@#}")
                )
            }, REQUEST_MEDICINE)
        }

        // Unlike the other two, this search gets no current keywords, so its result replaces the
        // stored list for its priority without the screen seeing it.
        private fun SyveVoPostActivity.openUserInfoSearch(
            syveVoPostActivity: SyveVoPostActivity,
            it: View
        ) {
            startActivityForResult(Intent(
                syveVoPostActivity,
                ClientWebKeywordFilterActivity::class.java
            ).apply {
                putExtra("service", "tag_comment-userInfo")
                putExtra("title", "내 정보 태그하기")
            },
                REQUEST_USERINFO
            )
        }

        // Both post buttons run the same submission with the field's current text; neither runs
        // while the text is blank, because EditCommentWatcher disables them.
        private fun SyveVoPostActivity.onPostClick(
            activity: SyveVoPostActivity,
            binding: SyvevoPostActivityBinding,
            containerBottom: PostContainerCommentBottomBinding,
            it: View
        ) {
            submitPollComment(binding, containerBottom.editComment.text.toString())
            hideKeyboard()
        }

        private fun SyveVoPostActivity.onPostCollapsedClick(
            activity: SyveVoPostActivity,
            binding: SyvevoPostActivityBinding,
            containerBottom: PostContainerCommentBottomBinding,
            it: View
        ) {
            submitPollComment(binding, containerBottom.editComment.text.toString())
            hideKeyboard()
        }

        // Resets the comment sheet after the page reports a status change.
        private fun SyveVoPostActivity.resetCommentInput(
            binding: SyvevoPostActivityBinding,
            activity: SyveVoPostActivity,
            it: String?
        ) {
            // reset comment
            val prev_tv = binding.containerBottom.tvPreviewComment
            prev_tv.setText(prev_tv.text)
            prev_tv.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (prev_tv.text.isNullOrEmpty()) ColorResources.trost_lightgray
                    else ColorResources.trost_black
                )
            )
            prev_tv.clearComposingText()

            with(binding.containerBottom) {
                groupCollapsed.visibility = View.VISIBLE
                groupExpanded.visibility = View.GONE

                // Clearing the field runs EditCommentWatcher, which empties the preview and
                // disables both buttons; the placeholder and its color are set afterwards so they
                // override the watcher's empty preview.
                editComment.setText("")
                tvPreviewComment.setText("댓글을 남겨주세요.")
                tvPreviewComment.setTextColor(
                    ContextCompat.getColor(
                        activity.context,
                        ColorResources.trost_lightdarkgray
                    )
                )
                btnPost.isEnabled = false
                btnPostCollasped.isEnabled = false
            }
            // Tags are cleared with the comment, so the next comment starts with no hashtags.
            this@resetCommentInput.clearTags()
            // If the sheet was expanded, this collapse reaches onStateChanged, which also drops
            // focus and hides the keyboard.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The "options" query lists, separated by '/', the names of other query parameters to copy
        // as extras: options=userId/tab copies the userId and tab values under those names.
        private fun SyveVoPostActivity.handleFindPartnersUrl(
            activity: SyveVoPostActivity,
            target: String,
            option: String,
            uri: Uri
        ) {
            if (target == "findPartners") {
                val options = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                val intent = Intent(activity.context, ProfileClientActivity::class.java)
                options.forEach {
                    intent.putExtra(it, uri.getQueryParameter(it))
                }

                // "removeBeforeDepth" brings an existing profile screen to the top and clears
                // those above it instead of stacking a new one; any other option starts it
                // normally.
                intent.flags =
                    when (option) {
                        "removeBeforeDepth" -> Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        else -> 0
                    }

                activity.startActivity(intent)
            }
        }


        // Opens the report dialog for the page URL that was blocked, handing it the WebView.
        private fun SyveVoPostActivity.showReportDialog(
            activity: SyveVoPostActivity,
            binding: SyvevoPostActivityBinding,
            url: String
        ) {
            AppUtils.debug(url)
            CommentReportDialog(activity)
                .setUrl(Uri.parse(url))
                .setWebView(binding.webview)
                .show()
        }

        // Checks run in order, so a URL containing both "medicine" and "offline" gets the medicine
        // title; any other URL opens the same screen without a title.
        private fun SyveVoPostActivity.openDetailPage(
            activity: SyveVoPostActivity,
            it: String
        ) {
            with(activity) {
                when {
                    it.contains("medicine") -> {
                        startActivity(Intent(this, MentalTherapyDetailActivity::class.java).apply {
                            putExtra("URL", it)
                            putExtra("title", "약 정보")
                        })
                    }

                    it.contains("offline") -> {
                        startActivity(Intent(this, MentalTherapyDetailActivity::class.java).apply {
                            putExtra("URL", it)
                            putExtra("title", "병원 정보")
                        })
                    }

                    else -> {
                        startActivity(Intent(this, MentalTherapyDetailActivity::class.java).apply {
                            putExtra("URL", it)
                        })
                    }
                }
            }
        }

        private fun SyveVoPostActivity.requestPollInfoDetail(
            binding: SyvevoPostActivityBinding,
            s: String
        ) {
            binding.webview.useJavascript("getPollInfoDetail()")
        }

        // The console message is expected to be JSON with an isLiked field; syntax errors and a
        // null result are logged and the bookmark box is left as it was.
        private fun SyveVoPostActivity.applyLikeState(
            binding: SyvevoPostActivityBinding,
            s: String
        ) {
            try {
                binding.checkboxBookmark.isChecked =
                    Gson().fromJson(s, MentalPostLikeData::class.java).isLiked
            } catch (e: JsonSyntaxException) {
                AppUtils.debug(s)
                e.printStackTrace()
            } catch (e: NullPointerException) {
                AppUtils.debug(s)
                e.printStackTrace()
            }
        }

        // Only a value equal to "true", ignoring case, hides the sheet; a missing or any other
        // value shows it.
        private fun SyveVoPostActivity.updateFocusedVisibility(
            binding: SyvevoPostActivityBinding,
            it: String
        ) {
            val focused = Uri.parse(it).getQueryParameter("focused")?.toBoolean() ?: false
            binding.containerBottom.root.visibility = if (focused) View.GONE else View.VISIBLE
        }

        // isPressed is false when applyLikeState sets the box from code, so only a user tap sends
        // onPollLike() and no feedback loop starts.
        private fun SyveVoPostActivity.onBookmarkChanged(
            binding: SyvevoPostActivityBinding,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            if (!compoundButton.isPressed) return
            binding.webview.useJavascript("onPollLike()")
        }

        // Builds the same URL as loadPollWebView and offers it as plain text through the system
        // chooser.
        private fun SyveVoPostActivity.shareLink(
            activity: SyveVoPostActivity,
            binding: SyvevoPostActivityBinding,
            it: View
        ) {
            val pollUrl = getStringOrNull(activity.intent, KEY_POLL_URL) ?: run {
                val pollId = getStringOrNull(activity.intent, KEY_POLL_ID)
                "${activity.setting.serverUrl}/service/syvevo/poll/result/?id=$pollId"
            }
            with(activity) {
                startActivity(Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    clipData = ClipData.newRawUri("결과", Uri.parse(pollUrl))
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(Intent.EXTRA_TEXT, pollUrl)
                }, "선택하기"))
            }
        }

        private fun SyveVoPostActivity.onBackClick(activity: SyveVoPostActivity, it: View) {
            activity.finish()
        }

        // Only a collapsed sheet expands on tap; a sheet that is dragging or settling ignores it.
        private fun SyveVoPostActivity.expandSheetOnClick(activity: SyveVoPostActivity, it: View) {
            if (activity.behavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                activity.behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
        }

        private fun SyveVoPostActivity.collapseSheetOnClick(
            activity: SyveVoPostActivity,
            it: View
        ) {
            if (activity.behavior.state == BottomSheetBehavior.STATE_EXPANDED)
                activity.behavior.state =
                    BottomSheetBehavior.STATE_COLLAPSED
        }


    }
}
