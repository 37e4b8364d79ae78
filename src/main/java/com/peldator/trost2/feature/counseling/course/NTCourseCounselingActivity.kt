/*
 * Shows a counseling course page and turns a choice of text or voice sessions into a launch of the
 * purchase screen. onCreate restores the view model from the key that createIntent stored, then
 * picks one of two layouts by the company-user flag and loads the course's promo page into its web
 * view. On the regular layout the text and voice buttons call requestApi, whose
 * CoursePaymentCallback parses the server's payment data, coupon, cards and event fields into the
 * activity's fields and then calls moveToPurchase. moveToPurchase reads what the callback stored,
 * so it must run only after that callback has filled cleanSelectPurchaseResult and item.
 */
package com.peldator.trost2.feature.counseling.course

import analytics.CourseAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.data.purchase.model.CreditCard
import app.coupon.Coupon
import app.counseling.databinding.ActivityCourseCounselingBinding
import app.counseling.databinding.ActivityCourseCounselingWithCompanyBinding
import app.di.AppDependencies
import app.extension.throttleClicks
import helper.areTheyUsable
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator
import screen.LegacyWebRoute
import org.json.JSONException
import org.json.JSONObject
import app.counseling3.PartnerInfoData
import app.counseling4.CounselingItem
import app.counseling4.CounselingItemCategory
import app.counseling4.PurchaseResult
import retrofit2.Call
import retrofit2.Response
import review.PurchaseReview
import app.navigation.ViewModelRegistry

/**
 * Besides the two bindings, this activity's mutable fields are filled by CoursePaymentCallback on
 * each payment response and read back by moveToPurchase.
 */
class NTCourseCounselingActivity : HiltNTCourseCounselingActivity<CourseComponent>() {

    /**
     * Only one of these two bindings is assigned in onCreate, chosen by isCompanyUser, and
     * bindInputs reads the same one; reading the other lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bnd: ActivityCourseCounselingBinding
    private lateinit var bndwc: ActivityCourseCounselingWithCompanyBinding

    lateinit var webNavigator: LegacyWebRoute
    lateinit var purchaseNavigator: PurchaseNavigator

    /**
     * Overwritten by parseCategories on every parsed item, so it ends up holding the last item of
     * the last category, even if the usability filter dropped that item.
     */
    lateinit var item: CounselingItem
    lateinit var selectPurchaseResult: PurchaseResult
    /**
     * The parsed payment data after checkCleanData; selectPurchaseResult is a copy() of it made in
     * the callback.
     */
    lateinit var cleanSelectPurchaseResult: PurchaseResult

    /**
     * Replaced only when a response carries creditCards; otherwise moveToPurchase sends an empty
     * list.
     */
    var creditCards: List<CreditCard> = mutableListOf()
    var partnerInfoData: PartnerInfoData = PartnerInfoData()
    private var couponData: Coupon? = null
    /**
     * Both event fields are lateinit and are set only when the response contains their keys.
     */
    lateinit var eventCouponID: String
    lateinit var eventPaymentTypeItem: List<String>

    companion object {
        // Packs the five values into a CourseDependency, registers a CourseComponent built from it
        // with ViewModelRegistry, and puts only the returned key into the intent; onCreate reads
        // that key back from EXTRA_VIEWMODEL_HASHCODE.
        fun createIntent(
            from: Context,
            courseTitle: String,
            courseId: String,
            partnerId: String,
            paymentTypeId: String,
            isCompanyUser: String,
        ): Intent {
            return Intent(from, NTCourseCounselingActivity::class.java).apply {
                val dependency = CourseComponent.CourseDependency(
                    courseTitle = courseTitle,
                    courseId = courseId,
                    partnerId = partnerId,
                    paymentTypeId = paymentTypeId,
                    isCompanyUser = isCompanyUser,
                )
                val hashCode = ViewModelRegistry.registerViewModel(
                    CourseComponent(dependency),
                )
                putExtra(EXTRA_VIEWMODEL_HASHCODE, hashCode)
            }
        }
    }

    /**
     * Runs cleanCategoryData first and cleanItemData on its result, so item cleaning sees only the
     * categories left after category cleaning.
     */
    fun checkCleanData(data: PurchaseResult): PurchaseResult {
        return data.cleanCategoryData().cleanItemData()
    }

    override fun bindInputs() {
        // The flag is compared with the string "1"; any other value, including an empty string,
        // takes the regular layout's branch.
        if (viewModel.dependency.isCompanyUser == "1") {
            bndwc.btnBack
                .throttleClicks()
                .subscribe { finish() }
                .apply { disposeBag.add(this) }

            bndwc.buttonPartnerProfile
                .throttleClicks()
                .subscribe {
                    // The partner's profile page is addressed by passing partnerId as a query
                    // parameter.
                    val url =
                        "https://service.example/mobile/partner/detail/?partnerID=${viewModel.dependency.partnerId}"
                    webNavigator.navigateFrom {
                        putExtra("skeleton3", true)
                        putExtra("URL", url)
                        putExtra("goneTitle", true)
                        putExtra("needsToken", true)
                        putExtra("selfcare", true)
                        putExtra("clearCache", true)
                    }
                }
                .apply { disposeBag.add(this) }
        } else {
            bnd.btnBack
                .throttleClicks()
                .subscribe { finish() }
                .apply { disposeBag.add(this) }

            bnd.buttonText
                .throttleClicks()
                .subscribe {
                    // The payment request is started before the analytics event is built; the
                    // purchase screen opens later, only when the response arrives.
                    requestApi("texttime")
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("상품상세유형", "상담집중코스")
                        jsonObject.put("코스이름", viewModel.dependency.courseTitle)
                        jsonObject.put("상담사id", viewModel.dependency.partnerId)
                        jsonObject.put("상담유형", "텍스트테라피")
                        // The session count is the part of paymentTypeId after the first "X" with
                        // a suffix appended, so "4X8" gives "8" plus the suffix.
                        jsonObject.put(
                            "상담회기",
                            viewModel.dependency.paymentTypeId.split("X")[1] + "회",
                        )
                        jsonObject.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The safe call skips tracking when mixpanel() returns null.
                    mixpanel()?.track("옵션선택", jsonObject)

                    // Same event as the voice button below, differing only in the click source:
                    // TEXT here, CALL there.
                    CourseAnalytics.onFocusCourseApplicationClick(
                        viewModel.dependency.courseId,
                        CourseAnalytics.ClickSource.TEXT,
                    )
                }
                .apply { disposeBag.add(this) }

            bnd.buttonVoice
                .throttleClicks()
                .subscribe {
                    requestApi("voicetime")
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("상품상세유형", "상담집중코스")
                        jsonObject.put("코스이름", viewModel.dependency.courseTitle)
                        jsonObject.put("상담사id", viewModel.dependency.partnerId)
                        jsonObject.put("상담유형", "전화상담")
                        jsonObject.put(
                            "상담회기",
                            viewModel.dependency.paymentTypeId.split("X")[1] + "회",
                        )
                        jsonObject.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    mixpanel()?.track("옵션선택", jsonObject)

                    CourseAnalytics.onFocusCourseApplicationClick(
                        viewModel.dependency.courseId,
                        CourseAnalytics.ClickSource.CALL,
                    )
                }
                .apply { disposeBag.add(this) }
        }
    }

    override fun bindOutputs() {
    }

    override fun getScreenName(): String {
        return "코스상세"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hashCode = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)
        // If the view model cannot be restored, the method returns before any content view or
        // binding is set.
        if (!safeInitViewModel(hashCode)) return

        // The same flag as bindInputs decides the layout, and both layouts load a promo page
        // addressed by courseId and show the course title.
        if (viewModel.dependency.isCompanyUser == "1") {
            bndwc = DataBindingUtil.setContentView(
                this,
                CounselingCourseLayoutIds.activity_course_counseling_with_company,
            )
            bndwc.webview.loadUrl(" https://promo.service.example/${viewModel.dependency.courseId}")
            bndwc.title.text = viewModel.dependency.courseTitle
        } else {
            bnd = DataBindingUtil.setContentView(
                this,
                CounselingCourseLayoutIds.activity_course_counseling,
            )
            bnd.webview.loadUrl(" https://promo.service.example/${viewModel.dependency.courseId}")
            bnd.title.text = viewModel.dependency.courseTitle
        }
    }

    /**
     * Casts each element with as, so an array element that is not a JSON object throws
     * ClassCastException.
     */
    private fun jsonArrayToList(jsonArray: JsonArray): List<JsonObject> {
        val result = mutableListOf<JsonObject>()
        jsonArray.toList().forEach { element ->
            result.add(element as JsonObject)
        }
        return result
    }

    /**
     * Treats each array element as a category and builds its items and reviews. Fields read
     * without ?. are required, since a missing key makes get return null and the as call throws.
     * paymentTypeItem, title and itemGuide default to an empty string and originalPrice defaults
     * to -1.
     */
    private fun parseCategories(jsonArray: JsonArray): PurchaseResult {
        val returnResult = PurchaseResult()
        jsonArray.forEach { element ->
            val obj = element.asJsonObject
            val type = obj.get("type").asString
            val title = obj.get("title").asString
            val itemGuide = obj.get("itemGuide").asJsonObject
            val imageUrl = itemGuide.get("imageUrl").asString
            val guideTitle = itemGuide.get("title").asString
            val guideContents = itemGuide["contents"].asJsonArray.map { it.asString }
            val itemContentsData = obj.get("itemContents").asJsonArray

            // One inner list is appended per JSON itemContents entry, holding that item or
            // nothing, so the outer list's size and order match the JSON array.
            val itemContents = arrayListOf<ArrayList<CounselingItem>>()

            for (i in 0 until itemContentsData.size()) {
                val items = arrayListOf<CounselingItem>()
                val itemObj = itemContentsData.get(i).asJsonObject
                val paymentItem: String = itemObj.get("paymentTypeItem")?.asString ?: ""
                val guide: String = itemObj.get("guide").asString
                val itemTitle: String = itemObj.get("title")?.asString ?: ""
                val itemGuideObj: String = itemObj.get("itemGuide")?.asString ?: ""
                val isOnDefaultSale = itemObj.get("isOnDefaultSale").asBoolean
                val isOnCouponWithDefaultSale =
                    itemObj.get("isOnCouponWithDefaultSale").asBoolean
                val originalPrice = itemObj.get("originalPrice")?.asInt ?: -1
                val discountPrice = itemObj.get("discountPrice").asInt
                val discountPriceGuide = itemObj.get("discountPriceGuide").asString
                val ctaButtonText = itemObj.get("ctaButtonText").asString
                val paymentItemCount = itemObj.get("paymentItemCount").asInt
                val contents = jsonArrayToList(itemObj.get("contents").asJsonArray)
                // contents must not be empty, since contents[0] throws IndexOutOfBoundsException
                // on an empty list.
                val firstContent = contents[0]
                // Gives an empty string when the first content has no guide key or its guide is
                // JSON null.
                val firstContentGuide = if (firstContent.has("guide") && !firstContent.get("guide").isJsonNull) {
                    firstContent.get("guide")?.asString
                } else {
                    ""
                } ?: ""
                val expiredAt = itemObj.get("expiredAt").asString
                val contentStrings = ArrayList<String>()
                // Each content object is kept as its serialized JSON text.
                contents.forEach { contentStrings.add(it.toString()) }

                val item = CounselingItem(
                    type,
                    paymentItem,
                    guide,
                    itemTitle,
                    itemGuideObj,
                    contentStrings,
                    isOnDefaultSale,
                    isOnCouponWithDefaultSale,
                    originalPrice,
                    discountPrice,
                    discountPriceGuide,
                    ctaButtonText,
                    paymentItemCount,
                    false,
                    expiredAt,
                    firstContentGuide,
                )
                // An item is kept only when areTheyUsable accepts its paymentItem, title and
                // originalPrice.
                if (areTheyUsable(paymentItem, itemTitle, originalPrice)) {
                    items.add(item)
                }
                // Sets the activity's item, which moveToPurchase later uses for its lookup key and
                // coupon checks.
                this.item = item
                itemContents.add(items)
            }
            val reviews = arrayListOf<PurchaseReview>()
            // Reviews are optional per category, but every listed review must carry all four
            // fields.
            if (obj.has("reviewData")) {
                obj.get("reviewData").asJsonArray.forEach {
                    val reviewObj = it.asJsonObject
                    val review = PurchaseReview(
                        clientId = reviewObj.get("clientID").asString,
                        content = reviewObj.get("content").asString,
                        paymentInfo = reviewObj.get("paymentInfo").asString,
                        clientKeyword = reviewObj.get("clientKeyword").asString,
                    )
                    reviews.add(review)
                }
            }

            // Every category shares the activity's single partnerInfoData object instead of
            // getting a copy.
            val category = CounselingItemCategory(
                type = type,
                title = title,
                guideImage = imageUrl,
                guideTitle = guideTitle,
                guideItems = guideContents,
                reviews = reviews,
                itemContents = itemContents,
                partnerInfo = partnerInfoData,
            )
            // Categories whose items were all filtered out are dropped, so the result can be
            // empty, and the callback then stops without navigating.
            if (!category.hasNoItem()) {
                returnResult.categoryArray.add(category)
            }
        }
        return returnResult
    }

    /**
     * Records the partner id, then requests course payment info. The type prefix is "T" for
     * "texttime" and "V" for any other value, so a voice tap with paymentTypeId "4X8" sends
     * "V4X8". The call is wrapped in RetryCallback.
     */
    fun requestApi(type: String) {
        partnerInfoData.mId = viewModel.dependency.partnerId
        val typeString = if (type == "texttime") "T" else "V"

        ApiClient.instance.withApiV2 {
            it.getCoursePaymentInfo(
                partnerInfoData.mId!!,
                "course",
                typeString + viewModel.dependency.paymentTypeId,
            ).enqueue(ApiClient.RetryCallback(CoursePaymentCallback(this@NTCourseCounselingActivity, type)))
        }
    }

    /**
     * Scans categories, then inner lists, then items in order, and returns the first item whose
     * paymentItem equals key. The return inside the forEach lambdas is non-local and exits the
     * function. Returns null when nothing matches.
     */
    private fun findPaymentItem(resultSet: PurchaseResult, key: String): CounselingItem? {
        resultSet.categoryArray.forEach {
            it.itemContents.forEach { items ->
                items.forEach { item ->
                    if (key == item.paymentItem) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Looks up item.paymentItem in the cleaned result, so PURCHASEDATA is null when the
     * last-parsed item was filtered out. It then assembles partner, purchase, coupon and card
     * extras and opens the purchase screen.
     */
    fun moveToPurchase(type: String) {
        val purchaseItem =
            findPaymentItem(
                cleanSelectPurchaseResult,
                item.paymentItem,
            )
        val itReturn = Intent().apply {
            putExtra("PARTNERDATA", partnerInfoData)
            putExtra("purchasable", true)
            putExtra("PURCHASEDATA", purchaseItem)
        }
        Intent().apply {
            putExtra("typeFromDeeplink", type)
            putExtra("partnerID", viewModel.dependency.partnerId)
        }
        // The coupon is attached only when its counselingMode names the item's type or "ALL" and
        // its discountPricesMap, looked up under the matching key, contains the item's
        // paymentItem. A match on the item's own type is checked before "ALL".
        couponData?.let { couponData ->
            if (couponData.counselingMode.contains(item.type) ||
                couponData.counselingMode.contains("ALL")
            ) {
                if (couponData.counselingMode.contains(item.type)) {
                    if (couponData.discountPricesMap[item.type]?.containsKey(item.paymentItem) == true) {
                        itReturn.putExtra("COUPONDATA", this.couponData)
                    }
                } else if (couponData.counselingMode.contains("ALL")) {
                    if (couponData.discountPricesMap[couponData.counselingMode]?.containsKey(
                            item.paymentItem,
                        ) == true
                    ) {
                        itReturn.putExtra("COUPONDATA", this.couponData)
                    }
                }
            }
        }

        // The "creditcards" extra is always present, as an empty list when no cards were received.
        if (creditCards.isNotEmpty()) {
            val list = ArrayList(creditCards)
            itReturn.putParcelableArrayListExtra(
                "creditcards",
                list,
            )
        } else {
            itReturn.putParcelableArrayListExtra(
                "creditcards",
                arrayListOf(),
            )
        }
        // Copies itReturn's extras into the navigation intent. The suggested-recommend setting is
        // passed and then reset to false, so the flag is delivered to one purchase launch only.
        purchaseNavigator.navigateFrom {
            putExtras(itReturn)
            val setting = AppDependencies.setting
            putExtra(
                "suggested_recommend",
                setting.getSuggestedRecommend(),
            )
            setting.setSuggestedRecommend(false)
            putExtra("isCourse", true)
            putExtra("courseName", viewModel.dependency.courseTitle)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
            )
        }
    }

    /**
     * Holds the activity and the tapped button's type, which it passes on to moveToPurchase. Only
     * a successful response leads anywhere; onFailure and unsuccessful responses open nothing.
     */
    class CoursePaymentCallback(private val activity: NTCourseCounselingActivity, val type: String) :
        ApiClient.ApiCallback<JsonObject> {

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                // A null body becomes an empty object, but the "data" object is still read as
                // required.
                val responseJson = response.body()?.asJsonObject ?: JsonObject()
                val resultData = responseJson.get("data").asJsonObject

                if (resultData.has("actionAlert")) {
                    if ((resultData.get("actionAlert") as JsonObject).size() != 0) {
                        resultData.get("actionAlert").asJsonObject
                    }
                }
                // Parses and cleans the payment data, then keeps a copy as the selection. An empty
                // category list returns early, so coupon, cards and event fields are not updated
                // and no navigation happens.
                if (resultData.has("paymentData")) {
                    activity.cleanSelectPurchaseResult =
                        activity.checkCleanData(
                            activity.parseCategories(
                                resultData.get("paymentData").asJsonArray,
                            ),
                        )
                    activity.selectPurchaseResult =
                        activity.cleanSelectPurchaseResult.copy()

                    if (activity.selectPurchaseResult.categoryArray.isEmpty()) {
                        return
                    }
                }
                resultData.has("countOfCoupon")

                // A program coupon is stored only when it is a JSON object with at least one key;
                // moveToPurchase reads it back through couponData.
                if (resultData.get("programCoupon")?.isJsonObject == true) {
                    val couponObj =
                        resultData.get("programCoupon").asJsonObject
                    if (couponObj.keySet().size != 0) {
                        activity.setCouponData(Coupon(couponObj.toString()))
                        Intent().apply {
                            putExtra("COUPONDATA", activity.getCouponData())
                        }
                    }
                }
                // Each card element is deserialized with Gson into a CreditCard, replacing the
                // previous list.
                if (resultData.has("creditCards")) {
                    val creditCardsJson = resultData.getAsJsonArray("creditCards")
                    activity.creditCards =
                        creditCardsJson.map {
                            Gson().fromJson(it, CreditCard::class.java)
                        }
                }
                if (resultData.has("eventCouponID")) {
                    activity.eventCouponID = resultData.get("eventCouponID").asString ?: ""
                }

                if (resultData.has("eventPaymentTypeItem")) {
                    val eventPaymentTypeItemJson =
                        resultData.get("eventPaymentTypeItem").asJsonArray
                    activity.eventPaymentTypeItem =
                        eventPaymentTypeItemJson.map { it.asString }
                }
                // Runs on every successful response that did not return early, passing along which
                // button started the request.
                activity.moveToPurchase(type)
            }
        }
    }

    /**
     * Accessor pair for the private couponData, which CoursePaymentCallback sets.
     */
    fun getCouponData(): Coupon? = couponData

    fun setCouponData(couponData: Coupon?) {
        this.couponData = couponData
    }
}
