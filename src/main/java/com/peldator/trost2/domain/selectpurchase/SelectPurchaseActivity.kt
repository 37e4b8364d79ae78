/*
 * Shows counseling purchase options grouped into categories, with one tab per category and a card
 * per purchasable item, and implements SelectPurchaseView so that SelectPurchasePresenter can
 * drive the screen. onCreate reads the launch intent, applies any deep-link partner and counseling
 * type to the presenter, and then asks it for data. The presenter calls back through drawFeatures
 * to build tabs, drawCategory to render a page, and moveToItems, showActionAlert and the skeleton
 * methods. Two TabLayouts, an inline one and a floating copy, are kept on the same selection.
 * Scroll listeners decide when the floating tabs and the top button appear, and a card tap goes
 * back to the presenter through clickItem.
 */
package com.peldator.trost2.domain.selectpurchase

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldator.trost2.R
import com.peldator.trost2.domain.chatting.data.CouponData
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.view.WebActivity

import app.extension.DimensionUtils as DisplayUtils
import util.Logger2
import util.StatusBarUtils
import util.TabSelectedListener
import util.ClickUtils

import purchase.PurchaseCategory
import purchase.PurchaseItem
import purchase.SelectPurchasePresenter
import purchase.SelectPurchaseView
import purchase.PurchaseIntentHandler

import analytics.AnalyticsTracker

import org.json.JSONException
import org.json.JSONObject

import common.ApiRequestHelper
import common.BackgroundHelper
import shadow.ShadowHelper
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import header.HeaderType
import partner.PartnerData
import partner.PartnerDataHelper
import databinding.ItemSelectpurchaseMapBinding

import java.util.Timer
import java.util.TimerTask

class SelectPurchaseActivity : BaseActivity(), SelectPurchaseView {
   /**
    * Assigned only through setPresenter. Any access before that throws
    * UninitializedPropertyAccessException, so the presenter must be set before onCreate reaches
    * its first mPresenter call.
    */
   private lateinit var mPresenter: SelectPurchasePresenter
    /**
     * Null until startSkeleton runs. finishSkeleton uses a safe call, so hiding before showing
     * does nothing.
     */
    private var skeletonScreen: SkeletonScreen? = null

    private lateinit var mainContainer: LinearLayout
    /**
     * Both values are in dp. moveToItems adds them (48 + 50 = 98 dp), converts the sum to pixels
     * and negates it, so the scroll target sits that far below the window top.
     */
    private val tabHeight = 48
    private val topMargin = 50
    /**
     * Index of the page last drawn or tapped. onActivityResult passes it back to the presenter so
     * the same page is reloaded after a coupon is applied.
     */
    private var selectedIndex : Int = 0
    private val delayMillis = 1500L

    private var tabType = 0 // 0,1,2 (텍스트 -> 전화 -> 대면)

    companion object


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_purchase_new)
        val intent = intent
        // The handler receives this activity and the intent. The lateinit mPresenter is read right
        // after this line, so it has to be assigned through setPresenter by the time this
        // constructor returns.
        PurchaseIntentHandler(this, intent)

        mainContainer = findViewById(R.id.select_purchase_layout)

        // Both extras are required. The PartnerData built here carries only the id, and the
        // counseling type is passed to the presenter as a raw string, which may be null.
        if (intent.hasExtra("typeFromDeeplink") && intent.hasExtra("partnerID")) {
            val type = intent.getStringExtra("typeFromDeeplink")
            val partnerData = PartnerData()
            partnerData.mId = intent.getStringExtra("partnerID")
            mPresenter.setPartnerData(partnerData)
            mPresenter.setInitCounselingType(type)

            // JSONObject.put only throws for a null key or a non-finite number, so with these
            // fixed string pairs the catch block just prints a stack trace.
            val date = JSONObject()
            try {
                date.put("버튼유형", "퀵버튼")
                date.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            eventTracker().track("옵션확인", date)
        }

        // onStart is called before getData so the presenter is started before it begins loading
        // categories.
        mPresenter.onStart()
        mPresenter.getData()

        // The two listeners are registered once here. drawFeatures can later remove the
        // floating-tab listener again.
        attachScrollListeners()

        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // The top button scrolls back to the start with animation. updateTopButton controls
        // whether it is visible.
        ClickUtils.onClick(findViewById<ImageView>(R.id.btn_top)) {
            findViewById<ScrollView>(R.id.purchase_scrollView)
                .smoothScrollTo(0, 0)
        }
    }

    override fun setPresenter(presenter: SelectPurchasePresenter) {
        this.mPresenter = presenter
    }

    /**
     * Acts only on tabs that have a custom view. createTab sets a TextView on every tab it makes,
     * so the cast succeeds for those tabs, and any other custom view type would throw
     * ClassCastException.
     */
    private fun setTabTextColor(tab: TabLayout.Tab, @ColorRes NewColor: Int) {
        val v = tab.customView
        if (v != null) {
            val textView = v as TextView
            textView.setTextColor(ContextCompat.getColor(textView.context, NewColor))
        }
    }

    /**
     * setTypeface(null, style) asks the TextView for the default family in the given style, for
     * example bold or normal.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, style: Int) {
        val v = tab.customView
        if (v != null) {
            (v as TextView).setTypeface(null, style)
        }
    }

    /**
     * Builds a coupon payment request body with payMethod fixed to "Coupon" and the other billing
     * fields empty. The request is sent only when isFreePrice is true; otherwise the method
     * returns without a network call.
     */
    fun payWithCoupon(counselingItemData: Intent, partnerID: String, paymentTypeItem: String, eventCouponID: String , eventPaymentTypeItem : String, isFreePrice : Boolean, data : JsonObject){
        val postParam = JsonObject()
        postParam.addProperty("paymentTypeItem", paymentTypeItem)
        postParam.addProperty("paymentType", "")
        postParam.addProperty("partnerID", partnerID)
        postParam.addProperty("couponID", eventCouponID)
        postParam.addProperty("couponReferer", "")
        postParam.addProperty("billingID", "")
        postParam.addProperty("payMethod", "Coupon")  //무조건 쿠폰으로 결제!
        postParam.addProperty("isApp", "1")

        if(isFreePrice){
            // tryPayments is called inside the helper's block. The first lambda handles responses
            // and the second, empty one handles failures, so a failed call shows nothing.
            ApiRequestHelper.withRemoteOldApi {
                tryPayments(postParam)
                    .enqueue(ApiRequestHelper.Callback<JsonObject>({ call, response ->
                        if (response.isSuccessful) {
                            // The body must contain "data". The !! on the next line throws
                            // NullPointerException when it is missing or the body is null.
                            val l = response?.body()?.get("data")
                            val dom = l!!.asJsonObject

                            // An alert appears only when actionAlert exists and is not JSON null.
                            // Each of its six keys must also be present, because Gson's get
                            // returns null for a missing key and getStringOrEmpty takes a non-null
                            // JsonElement.
                            if(dom.has("actionAlert")){
                                val actionAlert = dom.get("actionAlert")
                                if(!actionAlert.isJsonNull){
                                    val actionAlert2 = dom.get("actionAlert").asJsonObject

                                    val title = getStringOrEmpty(actionAlert2.get("title"))
                                    val message = getStringOrEmpty(actionAlert2.get("message"))
                                    val positiveTitle = getStringOrEmpty(actionAlert2.get("positiveTitle"))
                                    val positiveLink = getStringOrEmpty(actionAlert2.get("positiveLink"))
                                    val negativeTitle = getStringOrEmpty(actionAlert2.get("negativeTitle"))
                                    val negativeLink = getStringOrEmpty(actionAlert2.get("negativeLink"))

                                    // An empty link makes the button just close the dialog. A
                                    // non-empty link is opened through SchemeActivity, and the
                                    // positive button also toasts the top-level "message" of the
                                    // response when that message is not empty.
                                    val alertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
                                        .setPositiveButton(positiveTitle,
                                            DialogInterface.OnClickListener { dialog, id ->
                                                if(positiveLink == ""){
                                                    dialog.cancel()
                                                }else{
                                                    moveToScheme(positiveLink)
                                                    if(response?.body()?.get("message")!!.asString != ""){
                                                        toast(response?.body()?.get("message")!!.asString)
                                                    }
                                                }
                                    }).setNegativeButton(negativeTitle,
                                            DialogInterface.OnClickListener { dialog, id ->
                                                if(negativeLink == ""){
                                                    dialog.cancel()
                                                }else{
                                                    moveToScheme(negativeLink)
                                                }
                                            })
                                        .show()
                                }
                            }

                        }
                    }, {
                    }))
            }
        }
    }


    /**
     * Picks an analytics event from the label of the tapped tab, matched by substring, combined
     * with tabType, which the existing comment maps to 0 = 텍스트, 1 = 전화, 2 = 대면. For example, with
     * tabType 0 and a label containing "전화", clickSelectPurchaseTextClickVoice is sent. A label
     * matching the current type, or no label at all, sends nothing.
     */
    private fun trackTabClick(tab: TabLayout.Tab?) {
        if (tab?.text == null) return

        if (tab.text!!.contains("텍스트")) {
            when (tabType){
                1 -> {
                    AnalyticsTracker.clickSelectPurchaseVoiceClickText()
                }
                2 -> {
                    AnalyticsTracker.clickSelectPurchaseOfflineClickText()
                }
            }
        } else if (tab.text!!.contains("전화")) {
            when (tabType){
                0 -> {
                    AnalyticsTracker.clickSelectPurchaseTextClickVoice()
                }
                2 -> {
                    AnalyticsTracker.clickSelectPurchaseOfflineClickVoice()
                }
            }
        } else if (tab.text!!.contains("대면")) {
            when (tabType){
                0 -> {
                    AnalyticsTracker.clickSelectPurchaseTextClickOffline()
                }
                1 -> {
                    AnalyticsTracker.clickSelectPurchaseOfflineClickVoice()
                }
            }
        }


    }

    /**
     * Runs on every onResume and only forwards to the presenter.
     */
    private fun checkProgramCoupon() {
        mPresenter.isProgramCoupon()
    }

    /**
     * Adds one card per item, flattening the groups in itemContents into mainContainer. An item
     * with non-empty guide text gets the guide layout. The last card of each group gets a 12 dp
     * bottom margin, and the last card of the last group is overwritten to 32 dp. With groups of 3
     * and 2 items, card 3 gets 12 dp and card 5 gets 32 dp.
     */
    private fun addItemViews(category: PurchaseCategory) {
        if (category.hasNoItem()) {
            return
        }
        val itemContents = category.itemContents
        for (items in itemContents) {
            for (item in items) {
                // The FrameLayout.LayoutParams casts below rely on both create functions setting
                // FrameLayout.LayoutParams on the view they return.
                val currentView: View = if (item.guide.length > 0) {
                    createItemViewWithGuide(item)
                } else {
                    createItemView(item)
                }

                // Positions come from indexOf, which returns the first equal element. This relies
                // on items in a group not being equal to one another; a duplicate of an earlier
                // item reports the earlier index.
                if (items.lastIndex == items.indexOf(item)) {
                    (currentView.getLayoutParams() as FrameLayout.LayoutParams).bottomMargin =
                        DisplayUtils.toPx(12)
                    // The params object is handed back so the view requests a new layout with the
                    // changed margin.
                    currentView.setLayoutParams(currentView.getLayoutParams())
                }

                if (items.lastIndex == items.indexOf(item) && itemContents.lastIndex == itemContents.indexOf(
                        items
                    )) {
                    (currentView.getLayoutParams() as FrameLayout.LayoutParams).bottomMargin =
                        DisplayUtils.toPx(32)
                    currentView.setLayoutParams(currentView.getLayoutParams())
                }

                mainContainer.addView(currentView)
            }
        }
    }

    /**
     * Shows a center map only for an "offline" category. Any other type clears the map container.
     * Offline data without a centerID, a map URL or a center title returns without touching the
     * container.
     */
    private fun drawMap(category: PurchaseCategory) {
        if (category.type != "offline") {
            findViewById<FrameLayout>(R.id.select_purchase_layout_map).removeAllViews()
            return
        }
        val partnerData = category.partnerInfo
        if (partnerData == null || partnerData.centerID.isNullOrEmpty()) return

        val mapUrl = PartnerDataHelper.getCenterMapUrl(partnerData)

        if (mapUrl == null || PartnerDataHelper.getCenterTitle(partnerData) == null) return

        // Inflated without a parent and not attached, so the binding root can be added to the map
        // container afterwards.
        val itemSelectpurchaseMapBinding = DataBindingUtil.inflate<ItemSelectpurchaseMapBinding>(
            LayoutInflater.from(this),
            R.layout.item_selectpurchase_map,
            null,
            false
        )
        // The WebView in the binding loads the URL built by PartnerDataHelper from the partner
        // data.
        itemSelectpurchaseMapBinding.webview.loadUrl(mapUrl)
        itemSelectpurchaseMapBinding.centerTitle.text = partnerData.centerName
        itemSelectpurchaseMapBinding.centerAddress.text = partnerData.centerAddress
        // The phone row is hidden when there is no number instead of showing an empty field.
        if (partnerData.centerPhone.isNullOrEmpty()) {
            itemSelectpurchaseMapBinding.centerPhone.visibility = View.GONE
        } else {
            itemSelectpurchaseMapBinding.centerPhone.text = partnerData.centerPhone
        }

        val mapContainer = findViewById<FrameLayout>(R.id.select_purchase_layout_map)
        mapContainer.addView(itemSelectpurchaseMapBinding.root)
    }

    /**
     * Builds the description block above the items. It has one content row per guide item under
     * the category's guide title, and loads guideImage into the activity's guide_image with Glide
     * when the image string is not empty.
     */
    private fun drawUpperDescription(category: PurchaseCategory) {
        val rootView = ViewGroup.inflate(this, R.layout.selectpurchase_upper_desc_item, null)
        val layoutContent = rootView.findViewById<LinearLayout>(R.id.layout_content)

        val descSize = category.guideItems.size
        // guide_image is looked up in the activity layout, not inside the newly inflated rootView.
        val imageView = findViewById<ImageView>(R.id.guide_image)

        if(category.guideImage == ""){
            imageView.visibility
        }else{
            Glide.with(this).load(category.guideImage).into(imageView);
        }

        // The title is assigned inside the loop, so with zero guide items the title view keeps its
        // layout default and only the empty block is shown.
        for (i in 0 until descSize) {
            val content = ViewGroup.inflate(this, R.layout.selectpurchase_upper_desc_content, null)

            rootView.findViewById<TextView>(R.id.tv_desc_title).text = category.guideTitle
            content.findViewById<TextView>(R.id.tv_desc_content).text = category.guideItems[i]
            layoutContent.addView(content)
        }

        // Clearing first makes a redraw replace the previous description instead of stacking a
        // second one.
        findViewById<FrameLayout>(R.id.container_upper_desc).removeAllViews()
        findViewById<FrameLayout>(R.id.container_upper_desc).addView(rootView)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createItemView(item: PurchaseItem): View {
        val view: View = FrameLayout.inflate(this, R.layout.item_counseling_purchase_item, null)
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val container = view.findViewById<ConstraintLayout>(R.id.container)
        container.background =
            BackgroundHelper.generateBackgroundWithShadow(container, R.color.white,
                R.dimen.layout_margin_16, R.color.trost_shadow, R.dimen.layout_margin_2, 0)

        val holder = PurchaseItem.ItemViewHolder(container)
        holder.run {
            txtTitle.text = item.title
            for (content in item.contents) {
                val parser = JsonParser()
                // Each content string must parse as a JSON object with a string "text" field.
                // Otherwise parse, asJsonObject or asString throws.
                val contentPair = parser.parse(content)
                val contentDom = contentPair.asJsonObject

                val contentView =
                    LinearLayout.inflate(this@SelectPurchaseActivity, R.layout.item_counseling_purchase_item_content, null)

                contentView.findViewById<TextView>(R.id.txt).text = contentDom.get("text").asString

                // Skips starting an image load while the activity is finishing.
                if (!this@SelectPurchaseActivity.isFinishing) {
                    val requestOptions = RequestOptions()
                    requestOptions.dontAnimate()
                    Glide.with(contentView.context).load(R.drawable.icon_24_check).apply(requestOptions)
                        .into(contentView.findViewById<ImageView>(R.id.img))
                }

                // indexOf on the content strings gives the first equal entry. With three contents,
                // rows 0 and 1 get WRAP_CONTENT params with a zero bottom margin, and row 2 keeps
                // the params from its inflated layout.
                val idx = item.contents.indexOf(content)

                if (item.contents.size != idx + 1) {
                    val contentLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    contentLayoutParams.setMargins(
                        0,
                        0,
                        0,
                        Logger2.dpTopx(0)
                    )
                    contentView.layoutParams = contentLayoutParams

                }

                containerContents.addView(contentView)
            }

            // good_point_btn lives in the activity layout, not in the card, so every card rebinds
            // the same button. The last card drawn decides its text, icon and target, and a type
            // outside the three cases leaves whatever an earlier card set.
            val btn_choice_purchase = this@SelectPurchaseActivity.findViewById<ConstraintLayout>(R.id.good_point_btn)
            btn_choice_purchase.background = BackgroundHelper.generateBackgroundWithShadow(container, R.color.white, R.dimen.layout_margin_16, R.color.trost_shadow, R.dimen.layout_margin_2,0)

            when (item.type) {
                "texttime" -> {
                    val content = SpannableString("텍스트테라피, 어떤 점이 좋은가요?")
                    // The bold span covers characters 0 to 5, the six-character product name
                    // before the comma. The other two cases use 4 for their four-character names.
                    content.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
                    this@SelectPurchaseActivity.findViewById<TextView>(R.id.good_point_btn_text).text = content
                    this@SelectPurchaseActivity.findViewById<ImageView>(R.id.good_point_btn_icon).setImageResource(R.drawable.ic_goodpoint_text)
                    btn_choice_purchase.setOnClickListener {
                        val intent = Intent(this@SelectPurchaseActivity, WebActivity::class.java)
                        // The URL is passed as a path. WebActivity receives it together with a
                        // title and is started on click.
                        intent.putExtra("URL", "/mobile/guide/textTherapy/")
                        intent.putExtra("title", "텍스트테라피")
                        startActivity(intent)
                    }
                }
                "voicetime" -> {
                    val content = SpannableString("전화상담, 어떤 점이 좋은가요?")
                    content.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
                    this@SelectPurchaseActivity.findViewById<TextView>(R.id.good_point_btn_text).text = content
                    this@SelectPurchaseActivity.findViewById<ImageView>(R.id.good_point_btn_icon).setImageResource(R.drawable.ic_goodpoint_voice)
                    btn_choice_purchase.setOnClickListener {
                        val intent = Intent(this@SelectPurchaseActivity, WebActivity::class.java)
                        intent.putExtra("URL", "/mobile/guide/voiceTime/")
                        intent.putExtra("title", "전화 상담")
                        startActivity(intent)
                    }
                }
                "offline" -> {
                    val content = SpannableString("대면상담, 어떤 점이 좋은가요?")
                    content.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
                    this@SelectPurchaseActivity.findViewById<TextView>(R.id.good_point_btn_text).text = content
                    this@SelectPurchaseActivity.findViewById<ImageView>(R.id.good_point_btn_icon).setImageResource(R.drawable.ic_goodpoint_offline)

                    btn_choice_purchase.setOnClickListener {
                        val intent = Intent(this@SelectPurchaseActivity, WebActivity::class.java)
                        intent.putExtra("URL", "/mobile/guide/offline/")
                        intent.putExtra("title", "대면 상담")
                        startActivity(intent)
                    }
                }
            }


            txtItemDesc.text = item.itemDescription

            // With a coupon applied, the original price is shown struck through next to
            // discountPrice and the coupon title is visible. Without one, the original price is
            // crossed out only for a default sale, and the displayed price is discountPrice on
            // sale and originalPrice otherwise.
            if (item.isAppliedCoupon) {

                txtCanceledPrice.visibility = View.VISIBLE
                txtCanceledPrice.text = DisplayUtils.toTextPrice(item.originalPrice)

                txtPrice.text = DisplayUtils.toTextPrice(item.discountPrice)

                txtTitleCoupon.visibility = View.VISIBLE
            } else {
                txtTitleCoupon.visibility = View.GONE

                txtPrice.setTextColor(
                    ContextCompat.getColor(
                        this@SelectPurchaseActivity, R.color.trost_black
                    )
                )
                txtCanceledPrice.text =
                    if (item.isOnDefaultSale) DisplayUtils.toTextPrice(item.originalPrice) else ""

                txtCanceledPrice.visibility =
                    if (item.isOnDefaultSale) View.VISIBLE else View.GONE

                val displaySellingPrice: Int =
                    if (item.isOnDefaultSale) item.discountPrice else item.originalPrice
                txtPrice.text = DisplayUtils.toTextPrice(displaySellingPrice)
            }

            // Rounded discount percent. For original 30000 and discount 24000: 6000 / 30000.0 *
            // 100 = 20, shown as "-20%". An original of 0 with a discount of 0 gives 0 / 0.0 =
            // NaN, which Math.round turns into 0.
            val discountPercent = Math.round(
                (item.originalPrice - item.discountPrice) / item.originalPrice.toDouble() * 100
            ).toInt()

            // 0% and 100% both leave the rate empty. The title is hidden only when the rate is
            // empty and the discount is not 100, so a 100% discount shows the title with no rate,
            // and 0% hides both.
            txtDiscountRate.text = if (discountPercent != 0 && discountPercent != 100) "-$discountPercent%" else ""
            txtDiscountTitle.visibility = if (txtDiscountRate.text.isEmpty() && discountPercent != 100) View.GONE else View.VISIBLE

            // Assignment replaces all existing paint flags with the strike-through flag rather
            // than adding to them.
            txtCanceledPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            txtDiscountTitle.text = item.discountPriceGuide
            btnChoicePurchase.text = item.ctaButtonText
            // Returning true on DOWN makes the view receive the rest of the gesture. UP hides the
            // overlay, passes the item to the presenter and logs it. UP counts as a tap wherever
            // the finger is lifted, since no bounds check is made, while CANCEL only removes the
            // overlay.
            itemView.setOnTouchListener(View.OnTouchListener { _: View?, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        blackcover.visibility = View.VISIBLE
                        return@OnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        blackcover.visibility = View.GONE
                        return@OnTouchListener false
                    }
                    MotionEvent.ACTION_HOVER_EXIT -> {
                        blackcover.visibility = View.GONE
                        return@OnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        blackcover.visibility = View.GONE
                        mPresenter.clickItem(item)
                        AnalyticsTracker.checkSelectPurchaseItem(item.paymentItem, item.title)
                        return@OnTouchListener false
                    }
                    else -> {

                    }
                }
                true
            })

        }


        return view
    }

    /**
     * Builds the card used for items with guide text. It shows the guide as the feature line and
     * shadows the card with ShadowHelper. It has no coupon branch and does not touch the shared
     * good-point button. Price and discount come from the default-sale flag alone.
     */
    private fun createItemViewWithGuide(item: PurchaseItem): View {
        val view: View = LinearLayout.inflate(this, R.layout.item_counseling_purchase_item_with_guide, null)
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val holder = PurchaseItem.GuideItemViewHolder(view)
        holder.run {
            ShadowHelper.addDefaultShadow(container)
            txtTitle.text = item.title

            // addItemViews calls this only for items whose guide is non-empty, so from that path
            // the feature text is shown.
            if (item.guide.length == 0) {
                txtFeature.visibility = View.GONE
            } else {
                txtFeature.visibility = View.VISIBLE
                txtFeature.text = item.guide
            }

            for (content in item.contents) {
                val parser = JsonParser()
                val contentPair = parser.parse(content)
                val contentDom = contentPair.asJsonObject

                val contentView = LinearLayout.inflate(this@SelectPurchaseActivity, R.layout.item_counseling_purchase_item_content, null)

                contentView.findViewById<TextView>(R.id.txt).text = contentDom.get("text").asString

                if (!this@SelectPurchaseActivity.isFinishing) {
                    val requestOptions = RequestOptions()
                    requestOptions.dontAnimate()
                    Glide.with(contentView.context).load(R.drawable.icon_24_check).apply(requestOptions)
                        .into(contentView.findViewById<ImageView>(R.id.img))
                }

                val idx = item.contents.indexOf(content)

                if (item.contents.size != idx + 1) {
                    val contentLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Every row except the last gets WRAP_CONTENT params with a zero bottom
                    // margin, as in createItemView.
                    contentLayoutParams.setMargins(0, 0, 0, Logger2.dpTopx(0))
                    contentView.layoutParams = contentLayoutParams

                }

                containerContents.addView(contentView)
            }

            txtItemDesc.text = item.itemDescription
            txtPrice.setTextColor(
                ContextCompat.getColor(
                    this@SelectPurchaseActivity, R.color.trost_black))

            txtCanceledPrice.text =
                if (item.isOnDefaultSale) DisplayUtils.toTextPrice(item.originalPrice) else ""

            val displaySellingPrice: Int =
                if (item.isOnDefaultSale) item.discountPrice else item.originalPrice
            txtPrice.text = DisplayUtils.toTextPrice(displaySellingPrice)

            // Without a default sale the percent is forced to 0, which hides both the rate and the
            // title. A sale from 10000 to 7000 gives Math.round(30.0) = 30, shown as "-30%".
            val discountPercent = if (item.isOnDefaultSale) {
                Math.round((item.originalPrice - item.discountPrice) / item.originalPrice.toDouble() * 100).toInt()
            } else{
                0
            }

            txtDiscountRate.text = if (discountPercent != 0 && discountPercent != 100) "-$discountPercent%" else ""
            txtDiscountTitle.visibility = if (txtDiscountRate.text.isEmpty() && discountPercent != 100) View.GONE else View.VISIBLE

            txtDiscountTitle.text = item.discountPriceGuide

            btnChoicePurchase.text = item.ctaButtonText

            txtCanceledPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            // Same gesture handling as in createItemView. Actions other than the four listed fall
            // through to the final true, so the gesture stays with this view.
            itemView.setOnTouchListener(View.OnTouchListener { _: View?, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        blackcover.visibility = View.VISIBLE
                        return@OnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        blackcover.visibility = View.GONE
                        return@OnTouchListener false
                    }
                    MotionEvent.ACTION_HOVER_EXIT -> {
                        blackcover.visibility = View.GONE
                        return@OnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        blackcover.visibility = View.GONE
                        mPresenter.clickItem(item)
                        AnalyticsTracker.checkSelectPurchaseItem(item.paymentItem, item.title)
                        return@OnTouchListener false
                    }

                }
                true
            })
        }

        return view
    }

    /**
     * Checks whether the "purchase" extra equals "re". A missing extra yields null, and "re" ==
     * null is false.
     */
    private fun isRePurchase(): Boolean {
        val intent = intent ?: return false
        return "re" == intent.getStringExtra("purchase")
    }

    /**
     * Every tab gets a TextView custom view at 14sp in dark gray, so setTabTypeface and
     * setTabTextColor can cast it. The unselected look is the default until setTabSelected changes
     * it.
     */
    private fun createTab(layout: TabLayout, tabText: String): TabLayout.Tab {
        val tab = layout.newTab()
        val tabTextView = TextView(layout.context)
        tabTextView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tabTextView.text = tabText
        tabTextView.textSize = 14f
        tabTextView.setTextColor(ContextCompat.getColor(tabTextView.context, R.color.trost_darkgray))
        tab.customView = tabTextView
        return tab
    }

    /**
     * Bold black marks the selected tab and normal dark gray marks the rest. Both tab layouts use
     * this so they look the same.
     */
    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        if (selected) {
            setTabTypeface(tab, Typeface.BOLD)
            setTabTextColor(tab, R.color.trost_black)
        } else {
            setTabTypeface(tab, Typeface.NORMAL)
            setTabTextColor(tab, R.color.trost_darkgray)
        }
    }

    /**
     * scrollY is the bottom of the inline tabs below the status bar, in pixels. The button appears
     * once that edge is more than 200 px above the status bar; -250 shows it and -150 hides it.
     */
    private fun updateTopButton(scrollY: Int) {
        findViewById<ImageView>(R.id.btn_top).visibility = if (scrollY < -200) View.VISIBLE else View.GONE
    }

    /**
     * A negative value means the inline tabs have scrolled up past the status bar, so the floating
     * copy is shown in their place.
     */
    private fun updateFloatingTabs(scrollY: Int) {
        findViewById<TabLayout>(R.id.tablayout_products_floating).visibility = if (scrollY < 0) View.VISIBLE else View.GONE
    }

    /**
     * The listener getters return lazily created single instances. That way drawFeatures can
     * remove the same object that is registered here.
     */
    private fun attachScrollListeners() {
        findViewById<ScrollView>(R.id.purchase_scrollView).viewTreeObserver.addOnScrollChangedListener(
            floatingTabScrollListener())
        findViewById<ScrollView>(R.id.purchase_scrollView).viewTreeObserver.addOnScrollChangedListener(
            topButtonScrollListener())
    }

    /**
     * JsonNull maps to an empty string. Other elements go through asString, which throws for
     * arrays or objects that are not a single primitive.
     */
    fun getStringOrEmpty(jsonElement: JsonElement): String {
        return if (jsonElement.isJsonNull) "" else jsonElement.asString
    }

    /**
     * Passes the link to SchemeActivity as the intent's data URI, which is how the alert buttons
     * act on their links.
     */
    fun moveToScheme(link: String){
        val intent = Intent(context, SchemeActivity::class.java)
        intent.data = Uri.parse(link)
        startActivity(intent)
    }

    /**
     * Empties the item list and the description frame but leaves the tabs, map and upper
     * description in place.
     */
    override fun clearItems() {
        mainContainer.removeAllViews()
        findViewById<FrameLayout>(R.id.select_purchase_layout_desc).removeAllViews()
    }

    override fun clearPrice() {
        mPresenter.reloadAllPage()

    }

    /**
     * Redraws the page for one category. Both containers are cleared, and an empty category shows
     * only an empty-state image and returns before the tab highlight and selectedIndex change.
     * Otherwise the description, items and map are drawn, a re-purchase scrolls to the items, and
     * tab indexOfTab (0 when null) is highlighted in both layouts.
     */
    override fun drawCategory(category: PurchaseCategory, indexOfTab: Int?) {
        mainContainer.removeAllViews()
        findViewById<FrameLayout>(R.id.select_purchase_layout_desc).removeAllViews()

        if (category.hasNoItem()) {
            val emptyView = ViewGroup.inflate(this, R.layout.item_counseling_purchase_type_empty, null)
            val imgView = emptyView.findViewById<ImageView>(R.id.img_empty)

            Glide.with(emptyView).load(R.drawable.emptyimg).into(imgView)
            mainContainer.addView(emptyView)
            return
        }

        drawUpperDescription(category)
        addItemViews(category)
        drawMap(category)

        if (isRePurchase()) {
            moveToItems()
        }

        // getTabAt returns null for an index out of range, so highlighting and selection are
        // skipped rather than failing.
        val tab = findViewById<TabLayout>(R.id.tablayout_products).getTabAt(indexOfTab ?: 0)
        if (tab != null) {
            setTabTypeface(tab, Typeface.BOLD)
            setTabTextColor(tab, R.color.trost_black)
            tab.select()
        }

        val floatingTab = findViewById<TabLayout>(R.id.tablayout_products_floating).getTabAt(indexOfTab ?: 0)
        if (floatingTab != null) {
            setTabTypeface(floatingTab, Typeface.BOLD)
            setTabTextColor(floatingTab, R.color.trost_black)
        }

        selectedIndex = indexOfTab ?: 0

    }

    /**
     * Builds the tab bars from the list of available types. A single entry hides both tab layouts,
     * removes the floating-tab scroll listener and uses the plain header. Otherwise the floating
     * header is used, each name becomes a tab in both layouts, and the selection listeners are
     * attached. An empty list takes the second branch and adds no tabs.
     */
    override fun drawFeatures(availList: List<String>) {
        if (availList.size == 1) {
            findViewById<TabLayout>(R.id.tablayout_products).visibility = View.GONE
            findViewById<TabLayout>(R.id.tablayout_products_floating).visibility = View.GONE
            findViewById<ScrollView>(R.id.purchase_scrollView).viewTreeObserver.removeOnScrollChangedListener(
                floatingTabScrollListener())
            HeadBarHelper.initHeadBar(
                this,
                R.id.bar_header,
                HeaderType.HeadBarType.ScrollView
            )
            return
        } else {
            HeadBarHelper.initHeadBar(
                this,
                R.id.bar_header_floating,
                HeaderType.HeadBarType.ScrollView
            )
            for (tabText in availList) {
                findViewById<TabLayout>(R.id.tablayout_products)
                    .addTab(
                        createTab(
                            findViewById(R.id.tablayout_products),
                            tabText
                        )
                    )
                findViewById<TabLayout>(R.id.tablayout_products_floating)
                    .addTab(
                        createTab(
                            findViewById(R.id.tablayout_products_floating),
                            tabText
                        )
                    )
            }

            // On selection the presenter switches page, the same index is styled and selected in
            // both layouts, and the scroll view returns to the top. Selecting the already-selected
            // tab makes TabLayout dispatch reselection instead of selection, which stops the two
            // layouts from selecting each other in a loop.
            val listenerSelected: (TabLayout.Tab?) -> Unit = { tab: TabLayout.Tab? ->
                    mPresenter.changePage(tab?.position ?: 0)

                    selectedIndex  = tab?.position ?: 0
                    val currentTab =
                        findViewById<TabLayout>(R.id.tablayout_products).getTabAt(
                            selectedIndex
                        )
                    if (currentTab != null) {
                        setTabSelected(currentTab, true)
                        currentTab.select()
                    }

                    val currentTabFloating =
                        findViewById<TabLayout>(R.id.tablayout_products_floating).getTabAt(
                            selectedIndex
                        )
                    if (currentTabFloating != null) {
                        setTabSelected(currentTabFloating, true)
                        currentTabFloating.select()
                    }

                    findViewById<ScrollView>(R.id.purchase_scrollView).fling(0)
                    findViewById<ScrollView>(R.id.purchase_scrollView).scrollTo(0, 0)
                }


            // Restyles the tab at the same position in both layouts as unselected, so the two bars
            // keep the same look.
            val listenerUnselected: (TabLayout.Tab?) -> Unit = { tab: TabLayout.Tab? ->
                    val index = tab?.position ?: 0
                    val un =
                        findViewById<TabLayout>(R.id.tablayout_products).getTabAt(index)
                    if (un != null) {
                        setTabSelected(un, false)
                    }

                    val un2 = findViewById<TabLayout>(R.id.tablayout_products_floating).getTabAt(
                        index
                    )
                    if (un2 != null) {
                        setTabSelected(un2, false)
                    }
                }


            val listener: TabLayout.OnTabSelectedListener = TabSelectedListener(
                listenerSelected,
                listenerUnselected
            )

            findViewById<TabLayout>(R.id.tablayout_products)
                .addOnTabSelectedListener(listener)

            // Analytics tracking for tab taps is attached only to the floating layout.
            val listenerTrackTab: (TabLayout.Tab?) -> Unit = { tab: TabLayout.Tab? ->
                    trackTabClick(tab)
                }
            val listenerTrackTab2 = TabSelectedListener(
                listenerTrackTab
            )

            findViewById<TabLayout>(R.id.tablayout_products_floating)
                .addOnTabSelectedListener(listenerTrackTab2)

            // Starts both layouts on the first tab once the listeners are in place.
            findViewById<TabLayout>(R.id.tablayout_products)
                .selectTab(findViewById<TabLayout>(R.id.tablayout_products).getTabAt(0))

            findViewById<TabLayout>(R.id.tablayout_products_floating)
                .selectTab(findViewById<TabLayout>(R.id.tablayout_products).getTabAt(0))

            findViewById<TabLayout>(R.id.tablayout_products).addOnTabSelectedListener(listener)
            findViewById<TabLayout>(R.id.tablayout_products_floating).addOnTabSelectedListener(
                listener)

        }

    }

    /**
     * Shows the screen for browsing only: it retitles the header and hides the coupon button, the
     * coupon badge and the partner info block.
     */
    override fun drawViewMode() {
        findViewById<TextView>(R.id.text_title).text = "상담 상품"
        findViewById<ImageView>(R.id.btn_coupon).visibility = View.GONE
        findViewById<TextView>(R.id.badge_coupon).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.select_purchase_layout_partner_info).visibility =
            View.GONE
    }

    /**
     * A safe call, so it does nothing when startSkeleton never ran.
     */
    override fun finishSkeleton() {

        skeletonScreen?.hide()
    }

    /**
     * Forwards the presenter's option data to the event tracker under the option-selection event
     * name.
     */
    override fun getItem(unselectedOption: JSONObject) {
        eventTracker().track("옵션선택", unselectedOption)
    }

    override fun hideNewCouponStatus() {
        findViewById<TextView>(R.id.badge_coupon).visibility = View.GONE
    }

    /**
     * Scrolls so the items start just below the header and tabs. The work is delayed 50 ms on a
     * Timer thread to let layout finish, then moved to the UI thread because views may only be
     * touched there. If the description container cannot be found in mainContainer, nothing
     * happens.
     */
    override fun moveToItems() {
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val desiredTopMargin = -Logger2.dpTopx(tabHeight + topMargin)
                    val descContainer: ConstraintLayout = mainContainer.findViewById(R.id.layout_upper_description) ?: return@runOnUiThread

                    val scrollDelta = IntArray(2)
                    descContainer.getLocationInWindow(scrollDelta)

                    // Example at 3 px per dp: 98 dp gives -294. With a description 600 px tall,
                    // its top at 400 px in the window and a 72 px status bar, dy = -294 + 600 +
                    // 400 - 72 = 634, so the view scrolls down 634 px.
                    val dy = desiredTopMargin + (descContainer.height + scrollDelta[1] - StatusBarUtils.getHeightOfStatusBar(this@SelectPurchaseActivity))
                    findViewById<ScrollView>(R.id.purchase_scrollView).smoothScrollBy(0, dy)
                }
            }
        }
        // A new Timer is created on each call and runs the task once.
        val timer = Timer()
        timer.schedule(task, 50L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 3584 that carries data is handled. The coupon
        // goes to the presenter, the current page is reloaded, and onTrigger then moves to the tab
        // the coupon targets.
        if (requestCode == 3584 && resultCode == RESULT_OK && data != null) {
            mPresenter.checkCoupon(data)
            mPresenter.changePage(selectedIndex)
            onTrigger(data)
        }
    }

    /**
     * The back tap is logged before the default back handling, which may finish the activity.
     */
    override fun onBackPressed() {
        AnalyticsTracker.clickSelectPurchaseBack()
        super.onBackPressed()
    }

    /**
     * Logs the selection events and hands the purchase details to a PaymentInfoRequestAction run
     * through the old remote API helper.
     */
    override fun onPurchaseItem(
        counselingItemData: Intent,
        partnerID: String,
        paymentTypeItem: String,
        eventCouponID: String,
        eventPaymentTypeItem : String,
        isFreePrice : Boolean
    ) {
        EventLogger.logEvent("program_select", Bundle())
        EventLogger.logEvent("상담권선택", Bundle())

        AnalyticsTracker.completeToSelectCounselingItem()
        ApiRequestHelper.withRemoteOldApi(
            PaymentInfoRequestAction(
                this,
                partnerID,
                paymentTypeItem,
                eventCouponID,
                eventPaymentTypeItem,
                counselingItemData,
                isFreePrice))
    }

    /**
     * Rechecks the program coupon every time the screen resumes, including when returning from
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        checkProgramCoupon()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.clickSelectPurchase()
    }

    /**
     * Handles returned coupon data. The first presenter type contained in the coupon's
     * counselingMode selects the tab at that type's position in both layouts and returns. A
     * "paymentItem" coupon with no match does nothing, while any other coupon with no match
     * scrolls to the items.
     */
    override fun onTrigger(data: Intent) {
        if (data.hasExtra("COUPONDATA")) {
            // The cast throws when the extra holds null or another type, because as CouponData is
            // non-null.
            val c = data.getSerializableExtra("COUPONDATA") as CouponData
            if (c.subType == "paymentItem") {
                val types = mPresenter.getTypes()
                for (type in types) {
                    if (c.counselingMode.contains(type)) {
                        val position = types.indexOf(type)
                        val tab =
                            findViewById<TabLayout>(R.id.tablayout_products)
                                .getTabAt(position)
                        tab?.select()
                        val floatingTab =
                            findViewById<TabLayout>(R.id.tablayout_products_floating)
                                .getTabAt(position)
                        floatingTab?.select()
                        val discountInfoMap = c.discountPricesMap[type]
                        // as String throws when the type has no discount map or no "target" entry,
                        // since null cannot be cast to a non-null String.
                        val target = discountInfoMap?.get("target") as String
                        return
                    }
                }
            } else {
                val types = mPresenter.getTypes()
                for (type in types) {
                    if (c.counselingMode.contains(type)) {
                        val position = types.indexOf(type)
                        val tab =
                            findViewById<TabLayout>(R.id.tablayout_products)
                                .getTabAt(position)
                        tab?.select()
                        val floatingTab =
                            findViewById<TabLayout>(R.id.tablayout_products_floating)
                                .getTabAt(position)
                        floatingTab?.select()
                        val discountInfoMap = c.discountPricesMap[type]
                        val target = discountInfoMap?.get("target") as String
                        return
                    }
                }
                moveToItems()
            }
        }
    }

    /**
     * Shows the same two-button dialog as the coupon payment path, without the toast: an empty
     * link closes the dialog and any other link opens through SchemeActivity.
     */
    override fun showActionAlert(title: String, message : String, positiveTitle : String,  positiveLink : String, negativeTitle : String, negativeLink : String){
        val alertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positiveTitle, DialogInterface.OnClickListener { dialog, id ->
                if (positiveLink == "") {
                    dialog.cancel()
                } else {
                    moveToScheme(positiveLink)
                }
            }).setNegativeButton(negativeTitle, DialogInterface.OnClickListener { dialog, id ->
                if(negativeLink == ""){
                    dialog.cancel()
                }else{
                    moveToScheme(negativeLink)
                }
            })
            .show()
    }

    override fun showNewCouponStatus(numofCoupon: String) {
        findViewById<TextView>(R.id.badge_coupon)
    }

    /**
     * Shows a placeholder layout over the skeleton view with a 1200 ms animation and keeps the
     * handle so finishSkeleton can hide it.
     */
    override fun startSkeleton() {
        skeletonScreen = Skeleton.bind(findViewById<View>(R.id.skeleton))
            .load(R.layout.layout_skeleton_type4)
            .duration(1200)
            .color(R.color.white)
            .show()
    }


    /**
     * Created once by lazy so that registration and removal use the same instance. It measures the
     * bottom of the inline tabs below the status bar: a window y of 300 with a 72 px status bar
     * and 144 px tabs gives 84 and hides the floating tabs, while y = 150 gives -66 and shows
     * them.
     */
    private val floatingTabScrollListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            val location = IntArray(2)
            findViewById<TabLayout>(R.id.tablayout_products).getLocationInWindow(location)
            var statusBarHeight = StatusBarUtils.getHeightOfStatusBar(this)
            var currentY = location[1] - statusBarHeight
            currentY -= findViewById<TabLayout>(R.id.tablayout_products).height
            updateFloatingTabs(currentY)
        }
    }

    /**
     * Kotlin allows a property and a function with the same name. Calls with parentheses reach
     * this getter, which returns the lazy property.
     */
    private fun floatingTabScrollListener(): ViewTreeObserver.OnScrollChangedListener {
        return floatingTabScrollListener
    }

    /**
     * Uses the same measurement as the floating-tab listener but feeds it to updateTopButton,
     * whose threshold is -200 px instead of 0.
     */
    private val topButtonScrollListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            val location = IntArray(2)
            findViewById<TabLayout>(R.id.tablayout_products).getLocationInWindow(location)
            val currentY = location[1] - StatusBarUtils.getHeightOfStatusBar(this) - findViewById<TabLayout>(R.id.tablayout_products).height
            updateTopButton(currentY)
        }
    }

    private fun topButtonScrollListener(): ViewTreeObserver.OnScrollChangedListener {
        return topButtonScrollListener
    }



    /**
     * Returns a fixed screen name. It is the same string as the second event logged in
     * onPurchaseItem.
     */
    override fun screenName(): String? {
        return "상담권선택"
    }



}
