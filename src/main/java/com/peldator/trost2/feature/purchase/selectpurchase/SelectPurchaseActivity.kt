/*
 * Shows the counseling products a user can buy, grouped into one tab per counseling mode, and
 * starts a purchase when one is tapped. The view is passive: SelectPurchasePresenter registers
 * itself through setPresenter, and then calls back into drawFeatures, drawCategory, clearItems,
 * onPurchaseItem and the alert methods. A tap on an item goes to the presenter's clickItem, which
 * comes back through onPurchaseItem. That sends a payment-info request, and PaymentInfoCallback
 * then either opens PurchaseActivity or shows a server-sent alert whose "continue" link leads to
 * purchaseWithCoupon. Two identical tab bars, one inline and one floating, are kept on the same
 * index. Scroll listeners on the scroll view show the floating bar and the back-to-top button once
 * the inline bar has scrolled out of view.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.coupon.Coupon as CouponData
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import app.api.ApiClient
import app.base.BasePresenter
import app.counseling3.PartnerInfoData
import app.counseling3.centerMapUrl
import app.counseling3.centerTitle
import app.counseling4.CounselingItem
import app.counseling4.CounselingItemCategory
import app.di.AppDependencies
import app.extension.DensityUtils
import app.extension.DimensionUtils
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.headbar.TabSelectionListener
import app.helper.AppUtils
import app.helper.ShadowBackground
import app.purchase.ActivitySelectPurchaseNewBinding
import app.purchase.ItemSelectpurchaseMapBinding
import app.purchase.generated.DrawableIds
import app.purchase.generated.LayoutIds
import app.purchase.generated.ViewIds
import app.res2.ColorResources
import app.res2.DimenResources
import app.res2.DrawableRes2
import app.screen.SkipNavigationRoute
import screen.LegacyWebRoute
import com.peldator.trost2.domain.mall.addDefaultShadow
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.peldator.trost2.R

/**
 * The activity implements PurchaseView so the presenter can drive it, and it keeps the shared UI
 * state used across callbacks: the presenter, the binding, the item container and the selected tab
 * index.
 */
class SelectPurchaseActivity : SelectPurchaseActivityBase(), PurchaseView {

    companion object

    /**
     * topMarginDp and topExtraDp add up to the 98 dp gap that moveToItems leaves above the product
     * list once it has scrolled.
     */
    private val topMarginDp = 48
    private val topExtraDp = 50
    private val autoScrollDelay = 1500L

    /**
     * Tracks the current tab in both bars. onActivityResult uses it to redraw the page the user
     * was on after a coupon result, and drawCategory and onTabSelected keep it in step with the
     * presenter.
     */
    private var selectedTabIndex = 0
    private var initialTabIndex = selectedTabIndex

    /**
     * The presenter's constructor calls this during onCreate. The cast throws ClassCastException
     * if anything other than a PurchasePresenter is passed in.
     */
    override fun setPresenter(presenter: BasePresenter) {
        this.mPresenter = presenter as PurchasePresenter
    }

    /**
     * With a single feature, no tabs are built: both bars are hidden, and the floating listener is
     * detached so it cannot make the floating bar visible again. The head bar is then bound to the
     * plain header instead of the floating one.
     */
    override fun drawFeatures(items: List<String>) {
        if (items.size == 1) {
            binding.tablayoutProducts.visibility = View.GONE
            binding.tablayoutProductsFloating.visibility = View.GONE
            binding.purchaseScrollView.viewTreeObserver.removeOnScrollChangedListener(floatingTabScrollListener)
            HeadBarScroller.initHeadBar(this, ViewIds.bar_header, HeadBarScroller.ScrollTarget.ScrollView)
            return
        }
        HeadBarScroller.initHeadBar(this, ViewIds.bar_header_floating, HeadBarScroller.ScrollTarget.ScrollView)
        // Each feature adds one tab to each bar in the same order, so a position in the inline bar
        // always means the same feature in the floating bar. onTabSelected and onTrigger rely on
        // that.
        items.forEach { feature ->
            binding.tablayoutProducts.addTab(createTab(binding.tablayoutProducts, feature))
            binding.tablayoutProductsFloating.addTab(createTab(binding.tablayoutProductsFloating, feature))
        }
        // One listener instance serves both bars, so a selection in either bar runs the same
        // onTabSelected and onTabUnselected code, which then mirrors the change onto the other
        // bar.
        val listener = TabSelectionListener(
            { tab -> onTabSelected(this, tab) },
            { tab -> onTabUnselected(this, tab) }
        )
        binding.tablayoutProducts.addOnTabSelectedListener(listener)
        binding.tablayoutProducts.selectTab(binding.tablayoutProducts.getTabAt(0))
        binding.tablayoutProductsFloating.selectTab(binding.tablayoutProducts.getTabAt(0))
        binding.tablayoutProducts.addOnTabSelectedListener(listener)
        binding.tablayoutProductsFloating.addOnTabSelectedListener(listener)
    }

    /**
     * Covers binding.skeleton with a shimmering placeholder layout until finishSkeleton is called.
     * The handle is kept so that the placeholder can be hidden later.
     */
    override fun startSkeleton() {
        skeletonLoader = Skeleton
            .bind(binding.skeleton)
            .load(R.layout.layout_skeleton_type4)
            .duration(1200)
            .color(ColorResources.white)
            .show()
    }

    /**
     * Does nothing if startSkeleton never ran, because skeletonLoader is still null.
     */
    override fun finishSkeleton() {
        skeletonLoader?.hide()
    }

    /**
     * View-only mode: the title is replaced, and the coupon button, its badge and the partner info
     * block are hidden, so no coupon entry point is shown.
     */
    override fun drawViewMode() {
        binding.run {
            textTitle.text = "상담 상품"
            btnCoupon.visibility = View.GONE
            badgeCoupon.visibility = View.GONE
            selectPurchaseLayoutPartnerInfo.visibility = View.GONE
        }
    }

    /**
     * Assigned only through setPresenter while the presenter is being built in onCreate. Any use
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: PurchasePresenter

    /**
     * Holds the product cards for the current tab. drawCategory and clearItems empty it, and
     * moveToItems searches it for the upper description block.
     */
    private lateinit var mainContainer: LinearLayout

    private var skeletonLoader: SkeletonScreen? = null

    /**
     * The binding is nullable so it can exist before onCreate. The non-null getter below throws
     * NullPointerException if it is read before inflation.
     */
    private var _binding: ActivitySelectPurchaseNewBinding? = null
    private val binding: ActivitySelectPurchaseNewBinding get() = _binding!!

    /**
     * The order matters. The binding must be inflated and set before the presenter is built,
     * because the presenter may call view methods that touch binding. The presenter must exist
     * before the deep-link data is passed to it, and onStart and getData must run before anything
     * is drawn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySelectPurchaseNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 프레젠터가 생성되면서 setPresenter로 자신을 등록한다
        SelectPurchasePresenter(this, intent)
        mainContainer = findViewById(ViewIds.select_purchase_layout)
        // The deep-link partner and the initial counseling type are applied only when both extras
        // are present. A link with just one of them falls through to the presenter's defaults.
        if (intent.hasExtra("typeFromDeeplink") && intent.hasExtra("partnerID")) {
            val type = intent.getStringExtra("typeFromDeeplink")
            val partner = PartnerInfoData().apply {
                mId = intent.getStringExtra("partnerID")
            }
            mPresenter.setPartnerData(partner)
            mPresenter.setInitCounselingType(type)
        }
        mPresenter.onStart()
        mPresenter.getData()
        // The scroll listeners are attached only after the first data request, and they only read
        // view positions.
        registerScrollListeners()
        binding.btnBack.setOnClickListener { onBackClicked(this, it) }
        binding.btnTop.onClick { onTopButtonClicked(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the coupon screen, so the presenter
        // can refresh the coupon state.
        checkProgramCoupon()
    }

    private fun checkProgramCoupon() {
        mPresenter.isProgramCoupon()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 3584 with RESULT_OK and a non-null intent is handled. The
        // presenter first records the coupon, then redraws the tab stored in selectedTabIndex, and
        // onTrigger then moves the tabs to the mode the coupon applies to.
        if (requestCode == 3584 && resultCode == RESULT_OK && data != null) {
            mPresenter.checkCoupon(data)
            mPresenter.changePage(selectedTabIndex)
            onTrigger(data)
        }
    }

    private fun registerScrollListeners() {
        binding.purchaseScrollView.viewTreeObserver.addOnScrollChangedListener(floatingTabScrollListener)
        binding.purchaseScrollView.viewTreeObserver.addOnScrollChangedListener(topButtonScrollListener)
    }

    /**
     * Only JsonNull maps to an empty string; any other element is read with asString. The alert
     * handlers treat the empty string as a link meaning "just close the dialog".
     */
    fun getStringOrEmpty(element: JsonElement): String = if (element.isJsonNull) "" else element.asString

    /**
     * Builds a two-button alert from presenter data. Each button either cancels the dialog when
     * its link is empty or navigates to the link through moveToScheme.
     */
    override fun showActionAlert(
        title: String,
        message: String,
        positiveTitle: String,
        positiveLink: String,
        negativeTitle: String,
        negativeLink: String
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveTitle) { dialog, i ->
                onPositiveAlertClicked(positiveLink, this, dialog, i)
            }
            .setNegativeButton(negativeTitle) { dialog, i ->
                onNegativeAlertClicked(negativeLink, this, dialog, i)
            }
            .show()
    }

    /**
     * Builds the guide block shown above the product list: one content row per guideItems entry,
     * all under the same guideTitle. The guide image is loaded with Glide only when guideImage is
     * not an empty string. That ImageView is looked up in the activity layout, not in the inflated
     * block.
     */
    private fun addUpperDescription(counselingItemCategory: CounselingItemCategory) {
        val upperDescriptionView = View.inflate(this, LayoutIds.selectpurchase_upper_desc_item, null)
        val contentLayout = upperDescriptionView.findViewById<LinearLayout>(ViewIds.layout_content)
        val getGuideItemSize = counselingItemCategory.guideItems.size
        val guideImage = findViewById<ImageView>(ViewIds.guide_image)
        if (counselingItemCategory.guideImage == "") {
            guideImage.visibility
        } else {
            Glide.with(this).load(counselingItemCategory.guideImage).into(guideImage)
        }
        // For guideItems ["a", "b"], two content rows are inflated and appended in that order. An
        // empty list leaves the block with its title view only.
        for (i in 0 until getGuideItemSize) {
            val upperDescriptionContentView = View.inflate(this, LayoutIds.selectpurchase_upper_desc_content, null)
            val upperDescTitleTextView: TextView = upperDescriptionView.findViewById(ViewIds.tv_desc_title)
            upperDescTitleTextView.text = counselingItemCategory.guideTitle
            val upperDescContentTextView: TextView = upperDescriptionContentView.findViewById(ViewIds.tv_desc_content)
            upperDescContentTextView.text = counselingItemCategory.guideItems[i]
            contentLayout.addView(upperDescriptionContentView)
        }
        // The container is cleared first, so redrawing a tab replaces the previous guide block
        // instead of stacking a second one.
        val container = binding.containerUpperDesc
        container.removeAllViews()
        container.addView(upperDescriptionView)
    }

    /**
     * itemContents is a list of item groups. Each item becomes a card, and the guide variant is
     * used when the item's guide text is non-empty. For [[a, b], [c]], card b gets a 12 dp bottom
     * margin as the last of its group. Card c matches both checks, so its 12 dp is overwritten
     * with 32 dp as the last card on the page.
     */
    private fun drawItemCategory(counselingItemCategory2: CounselingItemCategory) {
        if (counselingItemCategory2.hasNoItem()) return
        counselingItemCategory2.itemContents.forEach { list ->
            list.forEach { innerItem2 ->
                var view2 = if (innerItem2.guide.length > 0) createCounselingItemWithGuide(innerItem2)
                else createCounselingItemView(innerItem2)

                // 각 목록의 마지막 상품은 하단 여백 12
                if (list.lastIndex == list.indexOf(innerItem2)) {
                    // The cast holds because both card builders assign FrameLayout.LayoutParams
                    // before returning the view.
                    val params = view2.layoutParams as FrameLayout.LayoutParams
                    params.bottomMargin = DimensionUtils.toPx(12)
                    view2.layoutParams = params
                }

                // 마지막 목록의 마지막 상품은 하단 여백 32
                if (list.lastIndex == list.indexOf(innerItem2) &&
                    counselingItemCategory2.itemContents.lastIndex == counselingItemCategory2.itemContents.indexOf(list)) {
                    val params = view2.layoutParams as FrameLayout.LayoutParams
                    params.bottomMargin = DimensionUtils.toPx(32)
                    view2.layoutParams = params
                }
                mainContainer.addView(view2)
            }
        }
    }

    // 대면 상담일 때만 센터 지도를 보여준다
    private fun addMapView(counselingItemCategory: CounselingItemCategory) {
        // For any other type, the map container is emptied so a map from an earlier offline tab
        // does not stay visible.
        if (counselingItemCategory.type != "offline") {
            binding.selectPurchaseLayoutMap.removeAllViews()
            return
        }
        val partnerInfo = counselingItemCategory.partnerInfo
        val centerID: CharSequence? = partnerInfo?.centerID
        // The map is built only when centerID is non-empty and both centerMapUrl and centerTitle
        // are non-null. If any of them is missing, nothing is added.
        if (!centerID.isNullOrEmpty() && partnerInfo != null) {
            val centerMapUrl = partnerInfo.centerMapUrl
            if (centerMapUrl != null) {
                if (partnerInfo.centerTitle == null) return
                val mapBinding = DataBindingUtil.inflate<ItemSelectpurchaseMapBinding>(
                    LayoutInflater.from(this), LayoutIds.item_selectpurchase_map, null, false
                )
                mapBinding.webview.loadUrl(centerMapUrl)
                mapBinding.centerTitle.text = partnerInfo.centerName
                mapBinding.centerAddress.text = partnerInfo.centerAddress
                val centerPhone: CharSequence? = partnerInfo.centerPhone
                // A null or empty phone hides the phone row instead of leaving a blank line.
                if (!centerPhone.isNullOrEmpty()) {
                    mapBinding.centerPhone.text = centerPhone
                } else {
                    mapBinding.centerPhone.visibility = View.GONE
                }
                binding.selectPurchaseLayoutMap.addView(mapBinding.root)
            }
        }
    }

    /**
     * Moves both tab bars to the first counseling type, in presenter order, that the returned
     * coupon's counselingMode contains. For types ["texttime", "voicetime"] and a mode containing
     * "voicetime", index 1 is selected in both bars. Only the non-paymentItem branch calls
     * moveToItems when no type matches. Without a COUPONDATA extra, nothing happens.
     */
    override fun onTrigger(data: Intent) {
        if (data.hasExtra("COUPONDATA")) {
            val coupon = data.getSerializableExtra("COUPONDATA") as CouponData
            if (coupon.subType == "paymentItem") {
                val types = mPresenter.getTypes()
                types.forEach { type ->
                    if (coupon.counselingMode.contains(type)) {
                        val idx = types.indexOf(type)
                        val purchaseTabs = binding.tablayoutProducts
                        purchaseTabs.getTabAt(idx)?.select()
                        val floatingPurchaseTabs = binding.tablayoutProductsFloating
                        floatingPurchaseTabs.getTabAt(idx)?.select()
                        val target = coupon.discountPricesMap[type]?.get("target") as String
                        return
                    }
                }
            } else {
                val types = mPresenter.getTypes()
                types.forEach {
                    if (coupon.counselingMode.contains(it)) {
                        val idx = types.indexOf(it)
                        val purchaseTabs = binding.tablayoutProducts
                        purchaseTabs.getTabAt(idx)?.select()
                        val floatingPurchaseTabs = binding.tablayoutProductsFloating
                        floatingPurchaseTabs.getTabAt(idx)?.select()
                        val target = coupon.discountPricesMap[it]?.get("target") as String
                        return
                    }
                }
                moveToItems()
            }
        }
    }

    /**
     * Redraws one tab's content from scratch. tabIndex null is treated as 0 for styling, selection
     * and selectedTabIndex. A category with no items shows only the empty-state footer and leaves
     * the tabs and selectedTabIndex unchanged.
     */
    override fun drawCategory(category: CounselingItemCategory, tabIndex: Int?) {
        mainContainer.removeAllViews()
        binding.selectPurchaseLayoutDesc.removeAllViews()
        if (!category.hasNoItem()) {
            addUpperDescription(category)
            drawItemCategory(category)
            addMapView(category)
            // On a repurchase, meaning the "purchase" extra equals "re", the page also
            // auto-scrolls past the guide block to the products.
            if (isRepurchase()) moveToItems()
            // Only the inline bar's tab is selected here; the floating bar's tab is styled only.
            binding.tablayoutProducts.getTabAt(tabIndex ?: 0)?.apply {
                setTabTextStyle(this, Typeface.BOLD)
                setTabTextColor(this, ColorResources.trost_black)
                select()
            }
            binding.tablayoutProductsFloating.getTabAt(tabIndex ?: 0)?.apply {
                setTabTextStyle(this, Typeface.BOLD)
                setTabTextColor(this, ColorResources.trost_black)
            }
            selectedTabIndex = tabIndex ?: 0
        } else {
            val footerView = View.inflate(this, LayoutIds.item_counseling_purchase_type_empty, null)
            val emptyMessageImageView: ImageView = footerView.findViewById(ViewIds.img_empty)
            Glide.with(footerView).load(DrawableRes2.caution_oval_gray).into(emptyMessageImageView)
            mainContainer.addView(footerView)
        }
    }

    /**
     * Builds a full product card with a guide line, content rows, prices, a discount label and a
     * pressed overlay. A tap is handed to the presenter through clickItem.
     */
    private fun createCounselingItemWithGuide(counselingItem2: CounselingItem): View {
        val convertView = View.inflate(this, LayoutIds.item_counseling_purchase_item_with_guide, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        convertView.layoutParams = params
        val cont = convertView.findViewById<ConstraintLayout>(ViewIds.container)
        val backgroundWithShadow = ShadowBackground.generateBackgroundWithShadow(cont, ColorResources.white, DimenResources.layout_margin_16, ColorResources.trost_shadow, DimenResources.layout_margin_2, Gravity.NO_GRAVITY)
        cont.background = backgroundWithShadow
        val holder = PurchaseItemHolder(convertView)
        val viLinearLayout = holder.container
        viLinearLayout.addDefaultShadow()
        holder.txtTitle.text = counselingItem2.title

        if (counselingItem2.guide.length.equals(0)) holder.txtFeature.visibility = View.GONE
        else {
            holder.txtFeature.visibility = View.VISIBLE
            holder.txtFeature.text = counselingItem2.guide
        }
        // Each contents entry must be a JSON object string with a "text" member. Non-JSON input
        // makes the parser throw, and a missing "text" makes the read fail.
        counselingItem2.contents.forEach { counselingString ->
            val counselingDesc = JsonParser().parse(counselingString).asJsonObject
            val counselingView = View.inflate(this, LayoutIds.item_counseling_purchase_item_content, null)
            counselingView.findViewById<TextView>(ViewIds.txt).text = counselingDesc["text"].asString
            // Glide rejects requests tied to a destroyed activity, so the clock icon is skipped
            // while the activity is finishing.
            if (!isFinishing) {
                val countryRequestOptions = RequestOptions()
                countryRequestOptions.dontAnimate()
                Glide.with(counselingView.context).load(DrawableIds.ic_item_clock).apply(countryRequestOptions).into(counselingView.findViewById<ImageView>(ViewIds.img))
            }
            val position = counselingItem2.contents.indexOf(counselingString)
            if (counselingItem2.contents.size != position + 1) {
                val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params2.setMargins(0, 0, 0, AppUtils.dpTopx(0))
                counselingView.layoutParams = params2
            }
            holder.containerContents.addView(counselingView)
        }

        // The "good point" button is looked up in the activity layout, not in this card, so every
        // card built restyles the same shared button. The type of the last card drawn decides its
        // text, icon and link.
        val cons = findViewById<ConstraintLayout>(ViewIds.good_point_btn)
        val backgroundGood = ShadowBackground.generateBackgroundWithShadow(cont, ColorResources.white, DimenResources.layout_margin_16, ColorResources.trost_shadow, DimenResources.layout_margin_2, Gravity.NO_GRAVITY)
        cons.background = backgroundGood

        // Each type bolds only the mode name before the comma, which is why the span ends at 6 for
        // the text-therapy string and at 4 for the others. A type not listed leaves the button as
        // the previous card set it.
        if (counselingItem2.type == "texttime") {
            val span = SpannableString("텍스트테라피, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_text_on)

            cons.setOnClickListener {
                // Opens the in-app web screen, passing the guide page path under "URL" and the
                // screen title under "title".
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/textTherapy/")
                    putExtra("title", "텍스트테라피")
                }
            }
        }

        else if (counselingItem2.type == "voicetime") {
            val span = SpannableString("전화상담, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_voice_on)

            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/voiceTime/")
                    putExtra("title", "전화 상담")
                }
            }
        }

        else if (counselingItem2.type == "facetime") {
            val span = SpannableString("화상상담, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_facetime_on)
            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/facetime/")
                    putExtra("title", "화상 상담")
                }
            }
        }

        else if (counselingItem2.type == "offline") {
            val span = SpannableString("대면상담, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_offline_on)

            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/offline/")
                    putExtra("title", "대면 상담")
                }
            }
        }

        holder.txtItemDesc.text = counselingItem2.itemDescription
        holder.txtPrice.setTextColor(ContextCompat.getColor(this, ColorResources.trost_black))
        // On a default sale, the original price is shown struck through next to the discounted
        // price. Otherwise the struck field is empty and the original price is shown.
        holder.txtCanceledPrice.text = if (counselingItem2.isOnDefaultSale) DimensionUtils.toTextPrice(counselingItem2.originalPrice) else ""
        val price = if (counselingItem2.isOnDefaultSale) counselingItem2.discountPrice else counselingItem2.originalPrice
        holder.txtPrice.text = DimensionUtils.toTextPrice(price)

        // The rate is rounded to a whole percent: original 10000 and discount 7000 give 30, shown
        // as "-30%". A rate of 0 clears both the label and the discount title. A rate of 100 hides
        // the percent but still shows the discount title. With originalPrice 0 the division yields
        // NaN, and Math.round(NaN) is 0.
        val discountRate = if (counselingItem2.isOnDefaultSale) {
            Math.round((counselingItem2.originalPrice - counselingItem2.discountPrice).toDouble() / counselingItem2.originalPrice * 100).toInt()
        } else 0
        holder.txtDiscountRate.text = if (discountRate != 0 && discountRate != 100) "-$discountRate%" else ""
        holder.txtDiscountTitle.visibility = if ((0 < holder.txtDiscountRate.text.length || discountRate == 100)) View.VISIBLE else View.GONE

        holder.txtDiscountTitle.text = counselingItem2.discountPriceGuide
        holder.btnChoicePurchase.text = counselingItem2.ctaButtonText
        holder.txtCanceledPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // the dark overlay shows while the card is pressed. ACTION_UP removes the overlay and
        // reports the click. ACTION_CANCEL, for example when the scroll view takes over the
        // gesture, only removes the overlay.
        holder.itemView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.blackcover.visibility = View.VISIBLE
                }

                MotionEvent.ACTION_UP -> {
                    holder.blackcover.visibility = View.GONE
                    mPresenter.clickItem(counselingItem2)
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_CANCEL -> {
                    holder.blackcover.visibility = View.GONE
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_HOVER_EXIT -> {
                    holder.blackcover.visibility = View.GONE
                    return@setOnTouchListener false
                }
            }
            true
        }
        return convertView
    }

    /**
     * The listener is lazy, so the same instance is returned for both the add in
     * registerScrollListeners and the remove in drawFeatures, and the remove can find it. The
     * value is the inline bar's window y minus the status-bar height minus the bar's height: y
     * 100, status bar 60 and height 48 give -8. That is negative, so the floating bar appears.
     */
    private val floatingTabScrollListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            var xy = intArrayOf(0, 0)
            binding.tablayoutProducts.getLocationInWindow(xy)
            val top = DensityUtils.getHeightOfStatusBar(this)
            val scroll = xy[1] - top - binding.tablayoutProducts.height
            updateFloatingTabVisibility(scroll)
        }
    }

    /**
     * Uses the same measurement as the floating bar but a separate instance, so it stays attached
     * even when a single-feature screen removes the floating listener.
     */
    private val topButtonScrollListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            var xy = intArrayOf(0, 0)
            binding.tablayoutProducts.getLocationInWindow(xy)
            val top = DensityUtils.getHeightOfStatusBar(this)
            val scroll = xy[1] - top - binding.tablayoutProducts.height
            updateTopButtonVisibility(scroll)
        }
    }

    private fun updateFloatingTabVisibility(scroll: Int) {
        if (scroll < 0) {
            binding.tablayoutProductsFloating.visibility = View.VISIBLE
            return
        }
        binding.tablayoutProductsFloating.visibility = View.GONE
    }

    /**
     * The top button appears only once the inline tab bar is more than 200 px above the point
     * where it would leave the screen.
     */
    private fun updateTopButtonVisibility(scroll: Int) {
        if (scroll < -200) {
            binding.btnTop.visibility = View.VISIBLE
            return
        }
        binding.btnTop.visibility = View.GONE
    }

    /**
     * The scroll is posted 50 ms later through a Timer and run on the UI thread, which gives a
     * freshly drawn page time to lay out before positions are read. The distance puts the bottom
     * of the upper description 98 dp below the status bar. At density 2, with the view at y 800,
     * height 300 and a status bar of 50: -196 + 800 + 300 - 50 = 854 px scrolled. If the block is
     * not in mainContainer, no scroll happens.
     */
    override fun moveToItems() {
        val timer = Timer()
        val timeTask: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    var i = -AppUtils.dpTopx(topMarginDp + topExtraDp)
                    val viewById = mainContainer.findViewById<ConstraintLayout>(ViewIds.layout_upper_description) ?: return@runOnUiThread
                    var xy = intArrayOf(0, 0)
                    viewById.getLocationInWindow(xy)
                    val top = DensityUtils.getHeightOfStatusBar(this@SelectPurchaseActivity)
                    val height = viewById.height
                    i += xy[1] + height - top
                    binding.purchaseScrollView.smoothScrollBy(0, i)
                }
            }
        }
        timer.schedule(timeTask, 50L)
    }

    /**
     * True only when the launching intent's "purchase" extra is exactly "re"; a missing extra
     * gives false.
     */
    private fun isRepurchase(): Boolean {
        return intent?.getStringExtra("purchase") == "re"
    }

    /**
     * Must be assigned before moveToScheme runs, or the lateinit read throws.
     */
    lateinit var schemeNavigator: SkipNavigationRoute

    /**
     * Sets the link as the intent's data URI, so the navigator's target receives the scheme link
     * as its data.
     */
    private fun buildSchemeIntent(s: String, i: Intent): Intent {
        return i.apply {
            data = Uri.parse(s)
        }
    }

    /**
     * Used by every alert button whose link is neither empty nor "continue".
     */
    fun moveToScheme(url: String) {
        schemeNavigator.navigateFrom {
            buildSchemeIntent(url, this)
        }
    }

    /**
     * Each tab gets a TextView as its custom view, so setTabTextColor and setTabTextStyle can cast
     * customView to TextView. The tab starts unselected: dark gray and 14 sp.
     */
    private fun createTab(tabLayout: TabLayout, title: String): TabLayout.Tab {
        val newTab = tabLayout.newTab()
        val textView = TextView(tabLayout.context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        textView.text = title
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorResources.trost_darkgray))
        newTab.customView = textView
        return newTab
    }

    /**
     * Runs for a selection in either bar. It asks the presenter for that page, records the index,
     * then styles and selects the same position in both bars to keep them in step. It then stops
     * any fling before jumping to the top, so an ongoing fling does not carry the new page away
     * from the top.
     */
    private fun onTabSelected(activity: SelectPurchaseActivity, t: TabLayout.Tab?) {
        activity.mPresenter.changePage(t?.position ?: 0)
        activity.selectedTabIndex = t?.position ?: 0
        activity.binding.tablayoutProducts.getTabAt(activity.selectedTabIndex)?.apply {
            activity.styleTab(tab = this, selected = true)
            select()
        }
        activity.binding.tablayoutProductsFloating.getTabAt(activity.selectedTabIndex)?.apply {
            activity.styleTab(tab = this, selected = true)
            select()
        }
        activity.binding.purchaseScrollView.fling(0)
        activity.binding.purchaseScrollView.scrollTo(0, 0)
    }

    /**
     * Restyles the tab at the same position in both bars as unselected, with normal weight and
     * dark gray, because either bar may have been the one that changed.
     */
    private fun onTabUnselected(activity: SelectPurchaseActivity, t: TabLayout.Tab?) {
        val tabIndex = t?.position ?: 0
        activity.binding.tablayoutProducts.getTabAt(tabIndex)?.apply {
            activity.styleTab(tab = this, selected = false)
        }
        activity.binding.tablayoutProductsFloating.getTabAt(tabIndex)?.apply {
            activity.styleTab(tab = this, selected = false)
        }
    }

    /**
     * Selected tabs are bold and black, and unselected tabs are normal weight and dark gray.
     * drawCategory sets the same bold and black directly.
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        if (selected) {
            setTabTextStyle(tab, Typeface.BOLD)
            setTabTextColor(tab, ColorResources.trost_black)
        } else {
            setTabTextStyle(tab, Typeface.NORMAL)
            setTabTextColor(tab, ColorResources.trost_darkgray)
        }
    }

    /**
     * A tab without a custom view is skipped. Tabs from createTab always have a TextView.
     */
    private fun setTabTextColor(tab: TabLayout.Tab, @ColorRes color: Int) {
        tab.customView?.let {
            it as TextView
            it.setTextColor(ContextCompat.getColor(it.context, color))
        }
    }

    private fun setTabTextStyle(tab: TabLayout.Tab, style: Int) {
        tab.customView?.let {
            it as TextView
            it.setTypeface(null, style)
        }
    }

    private fun onBackClicked(activity: SelectPurchaseActivity, it: View) {
        activity.onBackPressed()
    }

    private fun onTopButtonClicked(activity: SelectPurchaseActivity, it: View) {
        activity.binding.purchaseScrollView.smoothScrollTo(0, 0)
    }

    /**
     * An empty link just closes the dialog. Any other link is opened as a scheme link, and the
     * dialog closes on its own as usual for a button click.
     */
    private fun onPositiveAlertClicked(positiveLink: String, activity: SelectPurchaseActivity, dialog: DialogInterface, i: Int) {
        if (positiveLink == "") {
            dialog.cancel()
        } else {
            activity.moveToScheme(positiveLink)
        }
    }

    private fun onNegativeAlertClicked(negativeLink: String, activity: SelectPurchaseActivity, dialog: DialogInterface, i: Int) {
        if (negativeLink == "") {
            dialog.cancel()
        } else {
            activity.moveToScheme(negativeLink)
        }
    }

    /**
     * Used by the "good point" buttons on product cards, and must be assigned before one of them
     * is tapped.
     */
    lateinit var webNavigator: LegacyWebRoute

    // 쿠폰 결제 요청
    fun purchaseWithCoupon(
        counselingItemData: Intent,
        partnerID: String,
        paymentTypeItem: String,
        eventCouponID: String,
        eventPaymentTypeItem: String,
        discountPriceBoolean: Boolean,
        data: JsonObject,
    ) {
        // The payment body uses the coupon as the pay method and sends the event coupon ID as
        // couponID. billingID, paymentType and couponReferer are sent as empty strings, and isApp
        // as "1".
        val payment = JsonObject()
        payment.addProperty("paymentTypeItem", paymentTypeItem)
        payment.addProperty("paymentType", "")
        payment.addProperty("partnerID", partnerID)
        payment.addProperty("couponID", eventCouponID)
        payment.addProperty("couponReferer", "")
        payment.addProperty("billingID", "")
        payment.addProperty("payMethod", "Coupon")
        payment.addProperty("isApp", "1")
        // The request is sent only when discountPriceBoolean is true; otherwise the call does
        // nothing.
        if (discountPriceBoolean) {
            ApiClient.getInstance().withRemoteOldApi {
                it.tryPayments(payment).enqueue(ApiClient.AuthRetryCallback<JsonObject>({ _, response ->
                    if (response.isSuccessful) {
                        // Only a successful response is handled, and errors are passed to an empty
                        // failure lambda. The reply's "data" object is read with !!, so a body
                        // without it throws.
                        val result = response.body()?.get("data")!!.asJsonObject
                        // With no actionAlert, or a JsonNull one, a successful payment shows
                        // nothing here. An alert is built from its six string fields, with
                        // JsonNull read as an empty string.
                        if (result.has("actionAlert") && !result["actionAlert"].isJsonNull) {
                            val alertData = result["actionAlert"].asJsonObject
                            val title = getStringOrEmpty(alertData["title"])
                            val message = getStringOrEmpty(alertData["message"])
                            val positiveTitle = getStringOrEmpty(alertData["positiveTitle"])
                            val positiveLink = getStringOrEmpty(alertData["positiveLink"])
                            val negativeTitle = getStringOrEmpty(alertData["negativeTitle"])
                            val negativeLink = getStringOrEmpty(alertData["negativeLink"])
                            AlertDialog.Builder(this@SelectPurchaseActivity.context)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(positiveTitle) { dialog, _ ->
                                    if (positiveLink == "") {
                                        dialog.cancel()
                                    } else {
                                        moveToScheme(positiveLink)
                                        // After a positive navigation, a non-empty top-level
                                        // "message" from the response is also shown as a toast.
                                        if (response.body()?.get("message")!!.asString != "") {
                                            toast(response.body()?.get("message")!!.asString)
                                        }
                                    }
                                }
                                .setNegativeButton(negativeTitle) { dialog, _ ->
                                    if (negativeLink == "") {
                                        dialog.cancel()
                                    } else {
                                        moveToScheme(negativeLink)
                                    }
                                }
                                .show()
                        }
                    }
                }, { _, _ -> }))
            }
        }
    }

    /**
     * Sends the purchase parameters to the payment-info endpoint, with an empty string and 0 for
     * the second and third arguments. The result is wrapped in PaymentInfoCallback, which keeps
     * the same values for the next step, and in a retrying callback.
     */
    private fun requestPaymentInfo(
        partnerID: String,
        paymentTypeItem: String,
        eventCouponID: String,
        eventPaymentTypeItem: String,
        activity: SelectPurchaseActivity,
        intent1: Intent,
        discountPriceBoolean: Boolean,
        request: Request,
    ) {
        request.getPaymentInfoMore(partnerID, "", 0, paymentTypeItem, eventCouponID, eventPaymentTypeItem)
            .enqueue(
                ApiClient.RetryCallback(
                PaymentInfoCallback(activity, intent1, partnerID, paymentTypeItem, eventCouponID, eventPaymentTypeItem, discountPriceBoolean)
            ))
    }

    /**
     * The presenter calls this after an item is tapped. It obtains the old-API Request from
     * ApiClient and starts the payment-info check that decides between opening PurchaseActivity
     * and showing an alert.
     */
    override fun onPurchaseItem(
        counselingItemData: Intent,
        partnerID: String,
        paymentTypeItem: String,
        eventCouponID: String,
        eventPaymentTypeItem: String,
        discountPriceBoolean: Boolean,
    ) {
        ApiClient.getInstance().withRemoteOldApi {
            requestPaymentInfo(partnerID, paymentTypeItem, eventCouponID, eventPaymentTypeItem, this@SelectPurchaseActivity, counselingItemData, discountPriceBoolean, it)
        }
    }

    /**
     * Empties both the product cards and the description layout. The upper guide block and the map
     * live in other containers and are left as they are.
     */
    override fun clearItems() {
        mainContainer.removeAllViews()
        binding.selectPurchaseLayoutDesc.removeAllViews()
    }

    /** Clears the drawn items, and their prices with them, before coupon prices are drawn. */
    override fun clearPrice() = clearItems()

    override fun showNewCouponStatus(numofCoupon: String) {
        val view2 = findViewById<TextView>(ViewIds.badge_coupon)
    }

    override fun hideNewCouponStatus() {
        findViewById<TextView>(ViewIds.badge_coupon).visibility = View.GONE
    }

    /**
     * Adds the partnerID from the launching intent to the given properties and sends them as a
     * Mixpanel tracking event.
     */
    override fun getItem(props: JSONObject) {
        props.put("상담사id", intent.getStringExtra("partnerID"))
        AppDependencies.mixpanelAPI.track("옵션선택", props)
    }

    /**
     * The compact card variant for items without a guide line. Unlike the guide card, it can show
     * an applied coupon price, and it has no facetime case for the shared "good point" button.
     */
    private fun createCounselingItemView(innerItem: CounselingItem): View {
        val convertView = View.inflate(this, LayoutIds.item_counseling_purchase_item, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        convertView.layoutParams = params

        val cont = convertView.findViewById<ConstraintLayout>(ViewIds.container)
        val backgroundWithShadow = ShadowBackground.generateBackgroundWithShadow(cont, ColorResources.white, DimenResources.layout_margin_16, ColorResources.trost_shadow, DimenResources.layout_margin_2, Gravity.NO_GRAVITY)
        cont.background = backgroundWithShadow
        val holder = CompactPurchaseItemHolder(cont)
        holder.txtTitle.text = innerItem.title
        // The same content-row rules as the guide card apply: each entry must be JSON with a
        // "text" member, and the icon is skipped while finishing.
        for (counselingString in innerItem.contents) {
            val counselingDesc = JsonParser().parse(counselingString).asJsonObject
            val counselingView = View.inflate(this, LayoutIds.item_counseling_purchase_item_content, null)
            counselingView.findViewById<TextView>(ViewIds.txt).text = counselingDesc["text"].asString
            if (!isFinishing) {
                val countryRequestOptions = RequestOptions()
                countryRequestOptions.dontAnimate()
                Glide.with(counselingView.context).load(DrawableIds.ic_item_clock).apply(countryRequestOptions).into(counselingView.findViewById<ImageView>(ViewIds.img))
            }
            val position = innerItem.contents.indexOf(counselingString)
            if (innerItem.contents.size != position + 1) {
                val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params2.setMargins(0, 0, 0, AppUtils.dpTopx(0))
                counselingView.layoutParams = params2
            }
            holder.containerContents.addView(counselingView)
        }

        val cons = findViewById<ConstraintLayout>(ViewIds.good_point_btn)
        val backgroundGood = ShadowBackground.generateBackgroundWithShadow(cont, ColorResources.white, DimenResources.layout_margin_16, ColorResources.trost_shadow, DimenResources.layout_margin_2, Gravity.NO_GRAVITY)
        cons.background = backgroundGood

        if (innerItem.type == "texttime") {
            val span = SpannableString("텍스트테라피, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_text_on)

            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/textTherapy/")
                    putExtra("title", "텍스트테라피")
                }
            }
        }
        else if (innerItem.type == "voicetime") {
            val span = SpannableString("전화상담, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_voice_on)

            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/voiceTime/")
                    putExtra("title", "전화 상담")
                }
            }
        }
        else if (innerItem.type == "offline") {
            val span = SpannableString("대면상담, 어떤 점이 좋은가요?")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
            findViewById<TextView>(ViewIds.good_point_btn_text).text = span
            findViewById<ImageView>(ViewIds.good_point_btn_icon).setImageResource(DrawableRes2.ic_chat_inner_offline_on)

            cons.setOnClickListener {
                webNavigator.navigateFrom {
                    putExtra("URL", "/mobile/guide/offline/")
                    putExtra("title", "대면 상담")
                }
            }
        }

        holder.txtItemDesc.text = innerItem.itemDescription
        // With an applied coupon, the card shows the original price struck through, the discounted
        // price and the coupon title. Otherwise, the struck price is visible only on a default
        // sale.
        if (innerItem.isAppliedCoupon) {
            holder.txtCanceledPrice.visibility = View.VISIBLE
            holder.txtCanceledPrice.text = DimensionUtils.toTextPrice(innerItem.originalPrice)
            holder.txtPrice.text = DimensionUtils.toTextPrice(innerItem.discountPrice)
            holder.txtTitleCoupon.visibility = View.VISIBLE
        } else {
            holder.txtTitleCoupon.visibility = View.GONE
            holder.txtPrice.setTextColor(ContextCompat.getColor(this, ColorResources.trost_black))
            holder.txtCanceledPrice.text = if (innerItem.isOnDefaultSale) DimensionUtils.toTextPrice(innerItem.originalPrice) else ""
            holder.txtCanceledPrice.visibility = if (innerItem.isOnDefaultSale) View.VISIBLE else View.GONE
            val price = if (innerItem.isOnDefaultSale) innerItem.discountPrice else innerItem.originalPrice
            holder.txtPrice.text = DimensionUtils.toTextPrice(price)
        }
        // Here the rate comes from the two prices whether or not a sale is flagged. Equal prices
        // of 20000 give 0, which hides the label and the discount title. Prices of 20000 and 15000
        // give "-25%".
        val discountRate = Math.round((innerItem.originalPrice - innerItem.discountPrice).toDouble() / innerItem.originalPrice * 100).toInt()
        holder.txtDiscountRate.text = if (discountRate != 0 && discountRate != 100) "-$discountRate%" else ""
        holder.txtDiscountTitle.visibility = if ((0 < holder.txtDiscountRate.text.length || discountRate == 100)) View.VISIBLE else View.GONE
        holder.txtCanceledPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.txtDiscountTitle.text = innerItem.discountPriceGuide
        holder.btnChoicePurchase.text = innerItem.ctaButtonText

        // Same pressed-overlay behaviour as the guide card: DOWN claims the gesture, UP reports
        // the click to the presenter, and CANCEL only clears the overlay.
        holder.itemView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.blackcover.visibility = View.VISIBLE
                }

                MotionEvent.ACTION_UP -> {
                    holder.blackcover.visibility = View.GONE
                    mPresenter.clickItem(innerItem)
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_CANCEL -> {
                    holder.blackcover.visibility = View.GONE
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_HOVER_EXIT -> {
                    holder.blackcover.visibility = View.GONE
                    return@setOnTouchListener false
                }
            }
            true
        }
        return convertView
    }

    override fun getScreenTitle(): String? = "상담권선택"

    /**
     * Carries the purchase parameters and the original item intent through the payment-info
     * request, so the reply can either continue to PurchaseActivity or, through an alert's
     * "continue" link, call purchaseWithCoupon with the same values.
     */
    class PaymentInfoCallback(
        private val activity: SelectPurchaseActivity,
        private val intent: Intent,
        private val partnerID: String,
        private val paymentTypeItem: String,
        private val eventCouponID: String,
        private val eventPaymentTypeItem: String,
        private val discountPriceBoolean: Boolean,
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {}

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val data = response.body()?.asJsonObject ?: JsonObject()
            val couponMap = data["data"].asJsonObject
            // A JsonNull actionAlert means the server had nothing to confirm, so checkout opens
            // directly. The item intent's extras are copied onto the PurchaseActivity intent.
            if (couponMap["actionAlert"].isJsonNull) {
                val purchaseIntent = Intent(activity, PurchaseActivity::class.java)
                purchaseIntent.putExtras(intent)

                val setting = AppDependencies.setting
                // suggestedRecommend is passed along once and then reset to false, so only the
                // first checkout after it was set carries it as true.
                val suggestedRecommend: Boolean = setting.suggestedRecommend
                purchaseIntent.putExtra("suggested_recommend", suggestedRecommend)
                setting.suggestedRecommend = false
                // SINGLE_TOP together with CLEAR_TOP reuses an existing PurchaseActivity in the
                // task instead of stacking a second one.
                purchaseIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(purchaseIntent)

            } else if (couponMap.has("actionAlert") && !couponMap["actionAlert"].isJsonNull) {
                val alertData = couponMap["actionAlert"].asJsonObject
                val title = activity.getStringOrEmpty(alertData["title"])
                val message = activity.getStringOrEmpty(alertData["message"])
                val positiveTitle = activity.getStringOrEmpty(alertData["positiveTitle"])
                val positiveLink = activity.getStringOrEmpty(alertData["positiveLink"])
                val negativeTitle = activity.getStringOrEmpty(alertData["negativeTitle"])
                val negativeLink = activity.getStringOrEmpty(alertData["negativeLink"])
                AlertDialog.Builder(activity.context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveTitle) { dialog, _ ->
                        if (positiveLink == "") {
                            dialog.cancel()
                        } else if (positiveLink == "continue") {
                            activity.purchaseWithCoupon(intent, partnerID, paymentTypeItem, eventCouponID, eventPaymentTypeItem, discountPriceBoolean, couponMap)
                        } else {
                            activity.moveToScheme(positiveLink)
                        }
                    }
                    .setNegativeButton(negativeTitle) { dialog, _ ->
                        if (negativeLink == "") return@setNegativeButton dialog.cancel()
                        activity.moveToScheme(negativeLink)
                    }
                    .show()
            }
        }

    }
}
