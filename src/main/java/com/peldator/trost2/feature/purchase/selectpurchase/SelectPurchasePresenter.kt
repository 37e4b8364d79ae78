/*
 * Loads the payment options for one partner and lets the user pick one to buy. getData asks the
 * server for payment info, and PurchaseResponseCallback parses the reply into categories of
 * counseling items. It keeps a cleaned copy and a working copy of that result, then tells the view
 * which category to draw. Coupons change prices only in the working copy, so the cleaned copy
 * keeps the list prices for lookups and for resetting. clickItem checks the availability flags,
 * then builds an Intent with partner, item, coupon and card extras and passes it to the view. Most
 * state here is written by the response callback and read by the click and coupon handlers, so
 * those handlers rely on a response having been processed first.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.content.Intent
import app.api.ApiClient
import com.peldator.trost2.R
import app.counseling3.PartnerInfoData
import app.counseling4.CounselingItem
import app.counseling4.CounselingItemCategory
import app.counseling4.PurchaseResult
import app.coupon.Coupon
import helper.areTheyUsable
import app.pricing.PriceCalculator
import app.res2.StringRes2
import review.PurchaseReview
import app.session.UserDataStore as RealtimeSetting
import app.di.AppDependencies
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.data.retrofit.Request
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Registers itself with the view on construction. intentInfoData is the launching Intent, read for
 * the extras "purchasable", "PARTNERDATA", "type", "firstPayment", "no_log" and "COUPONDATA".
 */
class SelectPurchasePresenter(val mView: PurchaseView, val intentInfoData: Intent):
    PurchasePresenter {

    /**
     * Backing value shared by partnerInfoData and by getPartnerData and setPartnerData. It stays
     * null until onStart or setPartnerData assigns it.
     */
    private var partnerData: PartnerInfoData? = null
    /**
     * Assigned on each response that has "paymentData". It holds the parsed, cleaned items without
     * coupon prices. Reading it before that response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cleanSelectPurchaseResult: PurchaseResult
    var initType: String? = null
    var couponData: Coupon? = null
    /**
     * Assigned only when the response contains the key. clickItem reads this field and
     * eventPaymentTypeItem.
     */
    lateinit var eventCouponID: String
    lateinit var eventPaymentTypeItem: List<String>
    /**
     * Set when the launching Intent has no partner data. clickItem then ignores taps, and the
     * coupon count is hidden.
     */
    var isViewMode = false
    /**
     * Comes from the "purchasable" extra, which defaults to true. It is forwarded in the purchase
     * Intent and decides whether a busy counselor blocks a purchase.
     */
    var isSelectable = true
    var programCouponFlag = false

    var numOfUser = 0
    /**
     * checkCoupon redraws the category at this index after repricing.
     */
    var currentPage = 0
    var creditCards: List<CreditCard> = arrayListOf()

    /**
     * Working copy that coupon prices are written into. changePage and clickItemAsKey read this
     * copy.
     */
    lateinit var selectPurchaseResult: PurchaseResult
    /**
     * parseCategories appends each title before the empty-category filter runs. Because of that,
     * this list can hold titles of categories that are missing from categoryArray.
     */
    val titleList = arrayListOf<String>()

    /**
     * Both flags are cleared from the response's "paymentStatus", and clickItem then shows a toast
     * instead of buying.
     */
    var counselorAvailable = true
    var partnerAvailable = true

    var partnerInfoData: PartnerInfoData?
        get() = partnerData
        set(value) {
            partnerData = value
        }

    init {
        mView.setPresenter(this)
    }

    /**
     * A JSON null becomes "", so the action alert always receives non-null strings.
     */
    private fun jsonToSafeString(elem : JsonElement) : String{
        return if(elem.isJsonNull) "" else elem.asString
    }

    /**
     * Draws from the cleaned copy, so pages redrawn by reloadAllPage show prices without coupons.
     */
    private fun drawPage(position: Int){
        mView.drawCategory(cleanSelectPurchaseResult.categoryArray[position], position)
    }

    /**
     * Copies each element into an untyped list so the caller can cast it. The cast is unchecked,
     * and elements are still read through asJsonObject.
     */
    private fun toObjectList(jsonArray: JsonArray) = arrayListOf<Any>().apply { for(x in jsonArray) add(x) }

    /**
     * Keys read without ?. must be present, or parsing throws. Missing paymentTypeItem, title and
     * itemGuide become "", and a missing originalPrice becomes -1.
     */
    private fun parseCategories(categoryArray: JsonArray): PurchaseResult {
        val purchaseResult = PurchaseResult()
        for (i in categoryArray) {
            val jsonObject = i.asJsonObject
            val type = jsonObject["type"].asString
            val title = jsonObject["title"].asString
            titleList.add(title)
            val itemGuide = jsonObject["itemGuide"].asJsonObject
            val itemGuideThumb = itemGuide["imageUrl"].asString
            val itemGuideTitle = itemGuide["title"].asString
            val itemGuideContents = arrayListOf<String>()
            val itemGuideContentsArr = itemGuide["contents"].asJsonArray

            itemGuideContentsArr.map { it.asString }.forEach {
                itemGuideContents.add(
                    it
                )
            }

            val contents = itemGuideContents.toList()
            val itemContents = jsonObject["itemContents"].asJsonArray
            val tempList = arrayListOf<ArrayList<CounselingItem>>()
            // Every itemContents entry adds one inner list, and that list stays empty when
            // areTheyUsable rejects the item. As a result, tempList indices always match
            // itemContents indices.
            for (j in 0 until itemContents.size()) {
                val tempContList = arrayListOf<CounselingItem>()
                val paymentTypeItem = itemContents[j].asJsonObject["paymentTypeItem"]?.asString ?: ""
                val guide = itemContents[j].asJsonObject["guide"].asString
                val title2 = itemContents[j].asJsonObject["title"]?.asString ?: ""
                val itemGuide2 = itemContents[j].asJsonObject["itemGuide"]?.asString ?: ""
                val isOnDefaultSale = itemContents[j].asJsonObject["isOnDefaultSale"].asBoolean
                val isOnCouponWithDefaultSale = itemContents[j].asJsonObject["isOnCouponWithDefaultSale"].asBoolean
                val originalPrice = itemContents[j].asJsonObject["originalPrice"]?.asInt ?: -1
                val discountPrice = itemContents[j].asJsonObject["discountPrice"].asInt
                val discountPriceGuide = itemContents[j].asJsonObject["discountPriceGuide"].asString
                val ctaButtonText = itemContents[j].asJsonObject["ctaButtonText"].asString
                val paymentItemCount = itemContents[j].asJsonObject["paymentItemCount"].asInt
                val contents2 = itemContents[j].asJsonObject["contents"].asJsonArray
                @Suppress("UNCHECKED_CAST")
                val textimeContent = toObjectList(contents2) as ArrayList<JsonObject>
                // Reads the guide of the first contents element, so each item's contents array
                // must not be empty. Reading index 0 of an empty array throws.
                val purchaseGuideTitle = if (textimeContent[0].asJsonObject.has("guide") && !textimeContent[0].asJsonObject["guide"].isJsonNull)textimeContent[0].asJsonObject["guide"]?.asString ?: "" else ""
                val purchaseExpiredAt = itemContents[j].asJsonObject["expiredAt"].asString
                val textimeContentsList = arrayListOf<String>()
                for (each in textimeContent) {
                    // Each content object is kept as its JSON text.
                    textimeContentsList.add(each.asJsonObject.toString())
                }
                val counselingItem = CounselingItem(type, paymentTypeItem, guide, title2, itemGuide2, textimeContentsList,
                        isOnDefaultSale, isOnCouponWithDefaultSale, originalPrice, discountPrice, discountPriceGuide, ctaButtonText, paymentItemCount, false, purchaseExpiredAt, purchaseGuideTitle)
                if (areTheyUsable(paymentTypeItem, title2, originalPrice)) {
                    tempContList.add(counselingItem)
                }
                tempList.add(tempContList)
            }
            val reviewList = arrayListOf<PurchaseReview>()
            if(jsonObject.has("reviewData")) {
                for(review in jsonObject["reviewData"].asJsonArray) {
                    val reviewjsonObject = review.asJsonObject
                    val clientID = reviewjsonObject["clientID"].asString
                    val content = reviewjsonObject["content"].asString
                    val paymentInfo = reviewjsonObject["paymentInfo"].asString
                    val clientKeyword = reviewjsonObject["clientKeyword"].asString
                    reviewList.add(PurchaseReview(clientID, content, paymentInfo, clientKeyword))
                }
            }

            val data = CounselingItemCategory(type, title, itemGuideThumb, itemGuideTitle, contents, reviewList, tempList, partnerData)
            // A category is kept only when hasNoItem is false.
            if (!data.hasNoItem()) purchaseResult.categoryArray.add(data)
        }
        return purchaseResult
    }

    /**
     * Scans every category, then each inner list, and returns the first item whose paymentItem
     * matches, or null. Callers choose which copy to search: the cleaned one or the working one.
     */
    private fun findItem(resultSet: PurchaseResult, paymentItem: String): CounselingItem?{
        for(wC in resultSet.categoryArray){
            for(oList in wC.itemContents){
                for(iList in oList){
                    if(paymentItem == iList.paymentItem) return iList
                }
            }
        }
        return null
    }

    /**
     * The "PARTNERDATA" extra wins over any value already set. View mode starts only when the
     * extra is absent and no partner was set.
     */
    override fun onStart(){
        isSelectable = intentInfoData.getBooleanExtra("purchasable", true)
        if(intentInfoData.hasExtra("PARTNERDATA")) {
            @Suppress("DEPRECATION") val partnerInfoData = intentInfoData.getSerializableExtra("PARTNERDATA") as PartnerInfoData
            setPartnerData(partnerInfoData)
        } else if(partnerData == null) {
            isViewMode = true
            mView.drawViewMode()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Draws from the working copy, so coupon prices show. page must be a valid category index.
     */
    override fun changePage(page: Int) {
        mView.drawCategory(selectPurchaseResult.categoryArray[page], page)
    }

    override fun reloadAllPage() {
        // Draws from the last category down, so index 0 is drawn last.
        for(index in selectPurchaseResult.categoryArray.indices.reversed())
        drawPage(index)
    }

    override fun getPartnerData(): PartnerInfoData? {
        return partnerData
    }

    override fun setPartnerData(partnerData: PartnerInfoData) {
        this.partnerData = partnerData
    }

    override fun setInitCounselingType(initCounselingType: String?) {
        initType = initCounselingType
    }

    fun checkCleanData(data: PurchaseResult): PurchaseResult{ return data.cleanCategoryData().cleanItemData() }

    /**
     * Category types in the order of the cleaned copy. checkCoupon uses them as the modes to
     * check.
     */
    override fun getTypes() = cleanSelectPurchaseResult.categoryArray.map { it.type }.toMutableList()

    /**
     * The guards run in order: view mode ignores the tap silently, a busy counselor blocks only
     * when isSelectable is true, and then an unavailable partner blocks.
     */
    override fun clickItem(item: CounselingItem){
        if(isViewMode) return
        if (counselorAvailable.not() && isSelectable) {
            mView.toast(R.string.info_counselor_already_connected)
            return
        }
        if(partnerAvailable.not()){
            mView.toast(R.string.info_counselor_not_avail_partner)
            return
        }
        val counselingMode = if (item.type == "special") { // only for special counseling
            var modeStr = ""
            // For example, "S-T1-V2" becomes "T1-V2", splits into ["T1","V2"], and gives
            // "texttime,voicetime,". An empty segment would throw on each[0].
            for (each in item.paymentItem.replace("S-","").split("-")) {
                if (each[0] == 'T') modeStr += "texttime,"
                if (each[0] == 'V') modeStr += "voicetime,"
                if (each[0] == 'O') modeStr += "offline,"
            }
            modeStr
        } else item.type
        // "PURCHASEDATA" takes the item from the cleaned copy, so it carries the list price. The
        // coupon travels separately as "COUPONDATA".
        val counselingItem = findItem(cleanSelectPurchaseResult, item.paymentItem)
        val intent = Intent()
        intent.putExtra("PARTNERDATA", partnerData)
        intent.putExtra("purchasable", isSelectable)
        intent.putExtra("no_log", intentInfoData.getStringExtra("no_log"))
        intent.putExtra("PURCHASEDATA", counselingItem)
        if(intentInfoData.hasExtra("type") && intentInfoData.getStringExtra("type") == "fromPartnerInfo") intent.putExtra("type", "fromPartnerInfo")
        if(intentInfoData.hasExtra("firstPayment")) {
            intent.putExtra("firstPayment", intentInfoData.getStringExtra("firstPayment"))
        }else{
            intent.putExtra("firstPayment", "N")
        }
        couponData?.let {
            // The coupon is attached only when its counselingMode covers the item type or "ALL",
            // and the matching discountPricesMap entry lists this paymentItem. When only "ALL"
            // matches, the map is keyed by the coupon's whole counselingMode value.
            if (it.counselingMode.contains(item.type) || it.counselingMode.contains("ALL")) {
                val flag = if(it.counselingMode.contains(item.type)) {
                    it.discountPricesMap[item.type]?.containsKey(item.paymentItem) ?: false
                }else{
                    it.discountPricesMap[it.counselingMode]?.containsKey(item.paymentItem) ?: false
                }
                if(flag) intent.putExtra("COUPONDATA", couponData)
            }
        }
        // "creditcards" is always set, and it holds an empty list when no cards were loaded.
        if(creditCards.isNotEmpty()) {
            val arrayList: ArrayList<CreditCard> = arrayListOf<CreditCard>().apply { addAll(creditCards) }
            intent.putParcelableArrayListExtra("creditcards", arrayList)
        } else intent.putParcelableArrayListExtra("creditcards", arrayListOf<CreditCard>())

        val partnerInfo = PartnerInfoData()
        val itemBasicInfo : JSONObject = JSONObject()
        // Any type other than texttime or voicetime gets the third label.
        val counselingTypeConverter = when(item.type) {
            "texttime" -> "텍스트테라피"
            "voicetime" -> "전화상담"
            else -> "대면상담"
        }
        try {
            itemBasicInfo.put("상담타입", "일반")
            itemBasicInfo.put("상담유형", counselingTypeConverter)
            itemBasicInfo.put("상담회기",  item.times)
            // The duration is the text between the first character and the first "X": "T50X4"
            // gives "50". A paymentItem without an "X" makes substring throw, and the
            // JSONException catch does not handle that.
            val time_duration = item.paymentItem.substring(1, item.paymentItem.indexOf("X"))
            itemBasicInfo.put("상담시간", time_duration+"분")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The fifth argument repeats paymentItem only for event items and is "" otherwise. The
        // last argument is true when the price is 0. partnerData must be non-null here.
        if(eventPaymentTypeItem.contains(item.paymentItem)) {
            mView.onPurchaseItem(intent, partnerData?.mId!!, item.paymentItem, eventCouponID, item.paymentItem, item.discountPrice == 0)
        }else{
            mView.onPurchaseItem(intent, partnerData?.mId!!, item.paymentItem, eventCouponID, "", item.discountPrice == 0)
        }
        mView.getItem(itemBasicInfo)
    }

    /**
     * Searches the working copy. It returns true whenever a matching item exists, even if
     * clickItem then stops at one of its guards.
     */
    override fun clickItemAsKey(itemKey: String): Boolean{
        return findItem(selectPurchaseResult, itemKey)?.let {
            clickItem(it)
            true
        } ?: false
    }

    override fun checkNewCoupon(){}

    /**
     * A null Intent clears the coupon, and an Intent without "COUPONDATA" changes nothing.
     * Otherwise the working copy is reset from the cleaned copy before the coupon is applied, so
     * discounts never stack.
     */
    override fun checkCoupon(data: Intent?){
        if(data == null) {
            couponData = null
            return
        }
        if(data.hasExtra("COUPONDATA")){
            selectPurchaseResult = cleanSelectPurchaseResult.copy()
            @Suppress("DEPRECATION") couponData = data.getSerializableExtra("COUPONDATA") as Coupon

            mView.clearPrice()

            // With types [texttime, voicetime], the modes checked are [ALL, texttime, voicetime],
            // with "ALL" first.
            val availableModes = getTypes().toMutableList().apply<MutableList<String>> {
                add(0, "ALL")
            }
            couponData?.let {
                for(mode in availableModes){
                    if(it.counselingMode.contains(mode)){
                        // A covered mode with no map entry ends the whole method, so later modes
                        // are not repriced.
                        val targetPaymentTypeItem = it.discountPricesMap[mode]?.keys ?: return
                        for(payment in targetPaymentTypeItem){
                            val itemCandidate = findItem(selectPurchaseResult, payment)
                            itemCandidate?.let {
                                // Each listed item gets the final price from PriceCalculator and
                                // is marked as couponed. Items missing from the working copy are
                                // skipped.
                                val discountedPrice = PriceCalculator(itemCandidate, couponData, null).getFinalPrice()
                                itemCandidate.discountPrice = discountedPrice
                                itemCandidate.isAppliedCoupon = true
                            }
                        }
                        // The current page is redrawn once for each covered mode.
                        mView.drawCategory(selectPurchaseResult.categoryArray[currentPage], currentPage)
                    }
                }
            }
        }
    }
    override fun getData() {
        val setting = AppDependencies.setting
        // Defaults to 0. roomNum is sent as an Int unless the "type" extra is "fromPartnerInfo".
        // For example, roomNum "12" with no "type" extra sends 12. A non-numeric roomNum makes
        // toInt throw.
        val needToSkipFreeChat = Ref.IntRef()
        if (intentInfoData.hasExtra("type")) {
            if(intentInfoData.getStringExtra("type") != "fromPartnerInfo" && setting.roomNum.isNotEmpty()) needToSkipFreeChat.element = setting.roomNum.toInt()
        } else {
            if(setting.roomNum.isNotEmpty()) needToSkipFreeChat.element = setting.roomNum.toInt()
        }

        // finishSkeleton in onResponse ends this skeleton. onFailure calls endProgress instead.
        mView.startSkeleton()
        ApiClient.instance.withRemoteOldApi {
            api: Request ->
            requestPaymentInfo(this@SelectPurchasePresenter, setting, needToSkipFreeChat, api)
        }
    }

    private fun requestPaymentInfo(presenter : SelectPurchasePresenter, setting : RealtimeSetting, needToSkipFreeChat: Ref.IntRef, api: Request) {
        // Falls back to setting.partnerId when no partner is set.
        val call = api.getPaymentInfo(
            presenter.partnerData?.mId ?: setting.partnerId,
            "",
            needToSkipFreeChat.element
        )
        call.enqueue(ApiClient.RetryCallback(PurchaseResponseCallback(presenter)))
    }

    override fun isProgramCoupon(): Boolean {
        return programCouponFlag
    }

    /**
     * Holds the presenter explicitly and writes the parsed response back into its fields.
     */
    class PurchaseResponseCallback(private val presenter: SelectPurchasePresenter): ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            presenter.mView.endProgress()
            presenter.mView.toast(StringRes2.info_network_unstable_communication)
        }

        /**
         * Steps run in this order: alert, status, items, coupon count, program coupon, cards,
         * event data, then the launch Intent's coupon. An unsuccessful response only ends the
         * skeleton. A body without "data" throws.
         */
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            presenter.mView.finishSkeleton()
            if (response.isSuccessful) {
                val response_json = response.body()?.asJsonObject ?: JsonObject()
                val data = response_json["data"].asJsonObject
                // The cast throws if "actionAlert" is not an object. An empty object shows no
                // alert.
                if (data.has("actionAlert") && (data["actionAlert"] as JsonObject).size() != 0) {
                    val actionAlert = data["actionAlert"].asJsonObject
                    presenter.mView.showActionAlert(
                        presenter.jsonToSafeString(actionAlert["title"]),
                        presenter.jsonToSafeString(actionAlert["message"]),
                        presenter.jsonToSafeString(actionAlert["positiveTitle"]),
                        presenter.jsonToSafeString(actionAlert["positiveLink"]),
                        presenter.jsonToSafeString(actionAlert["negativeTitle"]),
                        presenter.jsonToSafeString(actionAlert["negativeLink"])
                    )
                }
                if (data.has("paymentStatus")){
                    when(data["paymentStatus"].asString){
                        // The status is compared with the partner id, or with "" when there is no
                        // partner. The partner is marked unavailable only when that matched value
                        // is "partner_finish". Any other status marks the counselor unavailable.
                        presenter.partnerInfoData?.mId ?: "" -> {
                            if(data["paymentStatus"].asString == "partner_finish"){
                                presenter.partnerAvailable = false
                                presenter.mView.toast(R.string.info_counselor_not_avail_partner)
                                presenter.mView.finish()
                            }
                        }
                        else -> presenter.counselorAvailable = false
                    }
                }
                if (data.has("paymentData")) {
                    presenter.cleanSelectPurchaseResult = presenter.checkCleanData(presenter.parseCategories(data["paymentData"].asJsonArray))
                    presenter.selectPurchaseResult = presenter.cleanSelectPurchaseResult.copy()
                    presenter.mView.drawFeatures(presenter.titleList)
                    // An empty result returns here, which skips coupons, cards, event data and the
                    // final checkCoupon.
                    if(presenter.selectPurchaseResult.categoryArray.isEmpty()) return
                    // With types [texttime, voicetime], initType "voicetime" gives 1. A type that
                    // is not present gives -1, and null gives null, and both start at page 0.
                    val index = if(presenter.initType != null) presenter.selectPurchaseResult.categoryArray.map { it.type }.indexOf(presenter.initType!!) else null
                    val position = if(index == null || index < 0 )0 else index
                    presenter.mView.drawCategory(presenter.selectPurchaseResult.categoryArray[position], position)
                }
                if(data.has("countOfCoupon")){
                    if(presenter.isViewMode){
                        presenter.mView.hideNewCouponStatus()
                    }else{
                        val countOfCoupon = data["countOfCoupon"].asString
                        // Only the exact string "0" hides the badge.
                        if (countOfCoupon == "0") presenter.mView.hideNewCouponStatus()
                        else presenter.mView.showNewCouponStatus(countOfCoupon)
                    }
                }
                if(data["programCoupon"]?.isJsonObject == true) {
                    val couponData = data["programCoupon"].asJsonObject
                    // A non-empty program coupon replaces couponData. A point-payment coupon also
                    // sets the flag and reprices at once through checkCoupon before onTrigger.
                    // Other coupons are only forwarded.
                    if(couponData.keySet().size != 0) {
                        presenter.couponData = Coupon(couponData.toString())
                        val couponIntent = Intent()
                        presenter.couponData?.let{
                            if(it.isPointPaymentCoupon) {
                                presenter.programCouponFlag = true
                                couponIntent.putExtra("COUPONDATA", presenter.couponData)
                                presenter.checkCoupon(couponIntent)
                                presenter.mView.onTrigger(couponIntent)
                            }else {
                                couponIntent.putExtra("COUPONDATA", presenter.couponData)
                                presenter.mView.onTrigger(couponIntent)
                            }
                        }
                    }
                }
                if(data.has("creditCards")) {
                    val creditCards = data.getAsJsonArray("creditCards")
                    val arrayList = ArrayList<CreditCard>()
                    // Gson deserializes each card element into a CreditCard.
                    for(card in creditCards) arrayList.add(Gson().fromJson(card, CreditCard::class.java))
                    presenter.creditCards = arrayList
                }
                if(data.has("eventCouponID")){
                    presenter.eventCouponID = data["eventCouponID"].asString ?: ""
                }

                if(data.has("eventPaymentTypeItem")){
                    presenter.eventPaymentTypeItem = data["eventPaymentTypeItem"].asJsonArray.map{ it.asString }
                }

                // If the launch Intent carries "COUPONDATA", that coupon replaces any program
                // coupon and reprices from the cleaned copy. Otherwise nothing changes.
                presenter.checkCoupon(presenter.intentInfoData)
            }
        }
    }
}
