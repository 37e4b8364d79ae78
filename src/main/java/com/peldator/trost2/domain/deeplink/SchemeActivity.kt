/*
 * Receives deep-link intents and turns each one into a launch of another screen, then finishes
 * itself. Both onCreate and onNewIntent feed the current intent into handleDeepLink, which can
 * first mark an alarm as read through the API. It then either hands the link to the splash screen
 * through the shared SCHEME_URL field or dispatches on the URI host. A host that matches no case,
 * or a URI without a host, falls through to handleAppLink, which picks a route from the query
 * parameter names. The openweb and trostWebview routes use the two lateinit navigators, which must
 * be assigned before those routes run.
 */
package com.peldator.trost2.domain.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.api.ApiClient
import app.api.ApiClient.AuthRetryCallback
import app.browser.ExternalBrowser
import app.common.Logger
import app.common.ServerUrls
import app.di.AppDependencies
import app.helper.CrashLogger
import app.helper.SystemBarsExcluded
import screen.ExtendedWebRoute
import app.screen.UrlIntentRoute
import app.session.UserDataStore
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.chatbot.ChatBotActivity
import com.peldator.trost2.domain.chatbot.ConversationTopic
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivity
import com.peldator.trost2.domain.corp.CorporationAuthActivity
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.coupon.CouponType
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivity
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity
import com.peldator.trost2.domain.intro.activities.SplashActivity
import com.peldator.trost2.domain.maint.StoryActivity
import com.peldator.trost2.domain.mypage.UserInformationActivity
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.domain.purchase.CreditCardSettingActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivity
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.NTSupportingPopupActivity
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.NTTaldaDexActivity
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.SnapshotType
import login.LoginType as SnsLoginType

/**
 * SchemeActivity는 딥 링크를 처리하는 액티비티.
 * 외부에서 앱을 실행될 때 딥 링크 요청에 따라 적절한 액티비티로 이동 처리를 해준다.
 */
class SchemeActivity : BaseSchemeActivity(), SystemBarsExcluded {

    /**
     * SchemeActivity가 생성될 때 호출된다.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifeCycle("onCreate")
        // handleDeepLink reads the activity's intent property, so it runs after super.onCreate
        // once the launching intent is in place.
        handleDeepLink()
    }

    /**
     * 새로운 인텐트(딥 링크)가 들어왔을 때 호출된다.
     * 액티비티가 이미 실행 중일 때 새로운 딥 링크가 들어온 경우 실행된다.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logLifeCycle("onNewIntent")
        // handleDeepLink reads the activity's intent property rather than the parameter, so
        // setIntent must come first; without it the previously received link would be handled
        // again.
        setIntent(intent)
        handleDeepLink()
    }

    /**
     * onStart는 액티비티가 사용자에게 보이기 시작할 때 호출된다.
     */
    override fun onStart() {
        super.onStart()
        // onStart, onResume, onPause, onStop and onDestroy only pass through to the superclass and
        // write a log line, so they add no navigation behavior.
        logLifeCycle("onStart")
    }

    /**
     * onResume은 액티비티가 사용자와 상호작용을 시작할 때 호출된다.
     */
    override fun onResume() {
        super.onResume()
        logLifeCycle("onResume")
    }

    /**
     * onPause는 액티비티가 사용자와 상호작용이 중지될 때 호출된다.
     */
    override fun onPause() {
        super.onPause()
        logLifeCycle("onPause")
    }

    /**
     * onStop은 액티비티가 더 이상 사용자에게 보이지 않을 때 호출된다.
     */
    override fun onStop() {
        super.onStop()
        logLifeCycle("onStop")
    }

    /**
     * onDestroy는 액티비티가 종료될 때 호출된다.
     */
    override fun onDestroy() {
        super.onDestroy()
        logLifeCycle("onDestroy")
    }

    /**
     * 딥 링크 처리 로직을 담당한다.
     * 인텐트를 확인하여 적절한 액티비티로 화면 이동을 처리한다.
     */
    private fun handleDeepLink() {
        // Read once and shared by the branches below: serverUrl completes relative webview paths
        // and status separates partner from client handling in the message case.
        val setting = AppDependencies.setting
        var data = intent.data
        Logger.debug("handleDeepLink: $data")

        // 혹시 크롬 URI 등으로 들어오는 경우 전처리
        if (data != null && data.toString().contains("chrome/")) {
            data = Uri.parse(data.toString().replace("chrome/", ""))
        }

        // 알람 ID 관련 처리
        if (intent.hasExtra("alarmID")) {
            // The alarm-read request body carries the incoming alarmID extra and a fixed isRead of
            // true.
            val jo = JsonObject()
            jo.addProperty("alarmID", intent.getStringExtra("alarmID"))
            jo.addProperty("isRead", true)

            // enqueue is asynchronous, so navigation below goes ahead without waiting for the
            // reply. The first callback given to AuthRetryCallback records the alarm ID through
            // CrashLogger and the second does nothing.
            ApiClient.getInstance().withRemoteOldApi { request: Request ->
                request.alarmRead(jo).enqueue(
                    AuthRetryCallback({ _, _ ->

                        CrashLogger.log("alarmID" + intent.getStringExtra("alarmID"))

                    }, { _, _ ->
                    })
                )
            }
        }

        // 로그인 상태가 아니거나 메인 화면이 떠 있지 않으면 스플래시 화면으로 보낸다.
        if (shouldRedirectToSplash(data)) {
            // The raw intent data is stored, not the rewritten data value, and the companion field
            // lets other code read it after this activity has finished. When the intent has no
            // data, Kotlin's toString on null stores the text "null". The early return skips the
            // finish at the end of the method, so finish is called here.
            SCHEME_URL = intent.data.toString()
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }

        // 딥링크 처리 기능 구현
        if (data != null && data.host != null) {
            // Hosts are matched exactly and case-sensitively. Any host not listed falls to the
            // else case, which calls handleAppLink with the same URI.
            when (data.host) {
                "authCorp" -> startActivity(Intent(this, CorporationAuthActivity::class.java))
                "editRoutine" -> {
                    val myRoutineGroupID = data.getQueryParameter("myRoutineGroupID")
                    val intent = NTAddRoutineSituationActivity.createIntent(this)
                    // Only the presence of toAlarm is checked, so any value, even an empty one,
                    // sets the extra to true.
                    if (data.getQueryParameter("toAlarm") != null) {
                        intent.putExtra("toAlarm", true)
                    }
                    // The myRoutineGroupID query value is stored under the extra key
                    // "myRoutineGroupIdx", and it may be null when the parameter is absent.
                    intent.putExtra("myRoutineGroupIdx", myRoutineGroupID)
                    startActivity(intent)
                }

                "emotionDiary" -> startActivity(Intent(this, EmotionRecordsActivity::class.java))
                "counselingReferral" -> startActivity(
                    Intent(
                        this,
                        NotePurchaseActivity::class.java
                    )
                )

                "selfcare" -> {
                    val intent = NTClientMainActivity.createIntent(this)
                    intent.putExtra("moveTab", "selfcare")
                    // CLEAR_TOP with SINGLE_TOP makes Android reuse an existing main activity in
                    // the task, closing anything above it and delivering this intent through
                    // onNewIntent. setFlags replaces any flags that createIntent may have set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                "addRoutine" -> {
                    val routineGroupID = data.getQueryParameter("routineGroupID")
                    val intent = NTAddRoutineSituationActivity.createIntent(this)
                    // routineGroupID is passed through even when it is null.
                    intent.putExtra("routineGroupID", routineGroupID)
                    startActivity(intent)
                }

                "mivaRex" -> {
                    val intent = NTMivaRexActivity.createIntent(this)
                    // Each routine id becomes an extra only when its query parameter exists, so
                    // the target can tell a missing id from a present one.
                    if (data.getQueryParameter("routineGroupID") != null) {
                        intent.putExtra("routineGroupID", data.getQueryParameter("routineGroupID"))
                    }
                    if (data.getQueryParameter("myRoutineGroupID") != null) {
                        intent.putExtra(
                            "myRoutineGroupID",
                            data.getQueryParameter("myRoutineGroupID")
                        )
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                "jaldeVelBot" -> startActivity(Intent(this, ChatBotActivity::class.java))
                "emotionRecord" -> {
                    val emotion = data.getQueryParameter("emotion") ?: ""
                    // A missing emotion parameter becomes an empty string before conversion, so
                    // stringToEmotion always receives a non-null value.
                    val type = SnapshotType.stringToEmotion(emotion)
                    startActivity(NTMelvaTraActivity.createIntent(this, type))
                }

                "counselingOptionItem" -> {
                    val typeFromDeeplink = data.getQueryParameter("type")
                    val partnerID = data.getQueryParameter("partnerID")
                    val intent = Intent(this, SelectPurchaseActivity::class.java)
                    // Both values are copied as-is and may be null when the link omits them.
                    intent.putExtra("typeFromDeeplink", typeFromDeeplink)
                    intent.putExtra("partnerID", partnerID)
                    startActivity(intent)
                }

                "realtimeCounseling" -> {
                    // The link's query parameters are not used here: the screen always opens the
                    // same fixed address with its title hidden.
                    val intent = Intent(this, ExtendedWebActivity::class.java)
                    intent.putExtra("goneTitle", true)
                    intent.putExtra(
                        "url",
                        "https://shop.example/solutionList/realtimeCounselingPartners"
                    )
                    startActivity(intent)
                }

                "partnerDetail" -> {
                    // The counselorId parameter becomes partnerID in the page address, and a
                    // missing value is written into the string template as the text null.
                    val partnerID = data.getQueryParameter("counselorId")
                    val moveTab = data.getQueryParameter("moveTab")
                    // moveTab is appended only when it is present and non-empty. For example
                    // counselorId=12 alone gives "...?partnerID=12", and counselorId=12 with
                    // moveTab=review gives "...?partnerID=12&moveTab=review".
                    val url: String = if (moveTab == null || moveTab.length == 0) {
                        "https://portal.example/mobile/partner/detail/?partnerID=$partnerID"
                    } else {
                        "https://portal.example/mobile/partner/detail/?partnerID=$partnerID&moveTab=$moveTab"
                    }
                    val intent = Intent(this, WebActivity::class.java)
                    // WebActivity takes its address under the upper-case "URL" key, unlike
                    // ExtendedWebActivity's "url". The boolean extras set the title, token,
                    // selfcare and cache behavior of that screen.
                    intent.putExtra("skeleton3", true)
                    intent.putExtra("URL", url)
                    intent.putExtra("goneTitle", true)
                    intent.putExtra("needsToken", true)
                    intent.putExtra("selfcare", true)
                    intent.putExtra("clearCache", true)
                    startActivity(intent)
                }

                "myCoupon" -> {
                    val intent = Intent(this, CouponActivity::class.java)
                    intent.putExtra("type", CouponType.MORE)
                    // addFlags keeps any flags already on the intent, whereas the main-activity
                    // branches use setFlags, which overwrites them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                "webview" -> {
                    val title = data.getQueryParameter("title")
                    // A link without a url parameter finishes and returns at once, so nothing is
                    // launched.
                    var url = data.getQueryParameter("url") ?: run {
                        finish()
                        return
                    }
                    // Any address that does not start with "http" (which also covers "https") is
                    // treated as a path on the configured server. For example "/mobile/notice"
                    // becomes serverUrl followed by "/mobile/notice".
                    if (!url.startsWith("http")) {
                        url = setting.serverUrl + url
                    }
                    // The completed address must pass ServerUrls.isAppWebUrl; a rejected address
                    // finishes the activity without opening any screen.
                    if (!ServerUrls.isAppWebUrl(url)) {
                        finish()
                        return
                    }

                    // Refund-terms pages open in SupportWebActivity, which reads the "URL" key.
                    // Every other page opens in ExtendedWebActivity, which reads "url".
                    if (url.contains("mobile/terms/refund")) {
                        val intent = Intent(this, SupportWebActivity::class.java)
                        intent.putExtra("title", title)
                        intent.putExtra("URL", url)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, ExtendedWebActivity::class.java)
                        // this.intent is the incoming deep-link intent, not the local intent being
                        // built, which shadows the name. goneTitle is forwarded only when the
                        // caller supplied that extra.
                        if (this.intent.hasExtra("goneTitle")) {
                            intent.putExtra("goneTitle", true)
                        }
                        intent.putExtra("backBtn", true)
                        intent.putExtra("title", title)
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                }

                "findPartners" -> {
                    // Uses the same ExtendedWebActivity setup as the webview case, with a fixed
                    // address and a fixed title instead of query parameters.
                    var url = "https://advice.example/webView/counselor"
                    if (!url.startsWith("http")) {
                        url = setting.serverUrl + url
                    }

                    if (url.contains("mobile/terms/refund")) {
                        val intent = Intent(this, SupportWebActivity::class.java)
                        intent.putExtra("title", "심리상담 더보기")
                        intent.putExtra("URL", url)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, ExtendedWebActivity::class.java)
                        if (this.intent.hasExtra("goneTitle")) {
                            intent.putExtra("goneTitle", true)
                        }
                        intent.putExtra("backBtn", true)
                        intent.putExtra("title", "심리상담 더보기")
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                }

                "meditationPlayer" -> {
                    val solutionID = data.getQueryParameter("solutionID")
                    val intent1 = Intent(this, SoundPlayerActivity::class.java)
                    intent1.putExtra("solutionID", solutionID)
                    // The host name itself is sent as the type, so SoundPlayerActivity receives
                    // "meditationPlayer" here and "themePlayer" in the next case.
                    intent1.putExtra("type", data.host)
                    startActivity(intent1)
                }

                "themePlayer" -> {
                    val solutionID = data.getQueryParameter("solutionID")
                    val intent2 = Intent(this, SoundPlayerActivity::class.java)
                    intent2.putExtra("solutionID", solutionID)
                    intent2.putExtra("type", data.host)
                    startActivity(intent2)
                }

                "favoritePartner" -> {
                    // Two activities start in order: the main screen on its mypage tab, then the
                    // liked-partner list on top of it, so going back from the list lands on
                    // mypage.
                    val intent = NTClientMainActivity.createIntent(this)
                    intent.putExtra("moveTab", "mypage")
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)

                    // 마이페이지 -> 나의 파트너 이동
                    startActivity(Intent(this, UserLikePartnerActivity::class.java))
                }

                "workshopReview" -> {
                    val solutionID = data.getQueryParameter("solutionID")
                    val seasonID = data.getQueryParameter("seasonID")
                    val packageID = data.getQueryParameter("packageID")
                    val paymentIDX = data.getQueryParameter("paymentIDX")
                    val intent = Intent(this, NewReviewActivity::class.java)
                    // selfcareReview marks a workshop review. All four ids are passed as given and
                    // may be null.
                    intent.putExtra("selfcareReview", true)
                    intent.putExtra("solutionID", solutionID)
                    intent.putExtra("seasonID", seasonID)
                    intent.putExtra("packageID", packageID)
                    intent.putExtra("paymentIDX", paymentIDX)
                    startActivity(intent)
                }

                "taldaDex" -> startActivity(NTTaldaDexActivity.createIntent(this))
                "notificationList" -> startActivity(Intent(this, SyveVoAlarmActivity::class.java))
                "contentsStory" -> startActivity(Intent(this, StoryActivity::class.java))
                "counselingWhisper" -> {
                    val counselingNo = data.getQueryParameter("counselingNo")
                    val reviewIntent = Intent(this, NewReviewActivity::class.java)
                    reviewIntent.putExtra("counselingNo", counselingNo)
                    // The same review screen as counselingReview, with survey set to true to
                    // select the survey mode.
                    reviewIntent.putExtra("survey", true)
                    startActivity(reviewIntent)
                }

                "workshopWhisper" -> {
                    val solutionID = data.getQueryParameter("solutionID")
                    val sessionID = data.getQueryParameter("sessionID")
                    val packageID = data.getQueryParameter("packageID")
                    val seasonID = data.getQueryParameter("seasonID")
                    val paymentIDX = data.getQueryParameter("paymentIDX")
                    val intent = Intent(this, NewReviewActivity::class.java)
                    intent.putExtra("solutionID", solutionID)
                    // selfcareSurvey distinguishes this case from workshopReview. It adds
                    // sessionID, and all ids may be null.
                    intent.putExtra("selfcareSurvey", true)
                    intent.putExtra("sessionID", sessionID)
                    intent.putExtra("seasonID", seasonID)
                    intent.putExtra("packageID", packageID)
                    intent.putExtra("paymentIDX", paymentIDX)
                    startActivity(intent)
                }

                "sounds" -> {
                    val intent = Intent(this, ExtendedWebActivity::class.java)
                    // A fixed address with the title hidden; the link's parameters are not used.
                    intent.putExtra("goneTitle", true)
                    intent.putExtra("url", "https://shop.example/customer/sounds/")
                    startActivity(intent)
                }

                "support" -> {
                    val supportIntent = Intent(this, ExtendedWebActivity::class.java)
                    supportIntent.putExtra("backBtn", true)
                    supportIntent.putExtra("title", "고객센터")
                    supportIntent.putExtra("url", "https://portal.example/mobile/support/")
                    startActivity(supportIntent)
                }

                "preCounselingReport" -> {
                    val preIntent = Intent(this, ChatBotActivity::class.java)
                    // Opens the chatbot on a fixed conversation topic selected through the topic
                    // extra.
                    preIntent.putExtra("topic", ConversationTopic.마음정리보고서)
                    startActivity(preIntent)
                }

                "psychological" -> {
                    val type = data.getQueryParameter("type")
                    val psychologicalIntent = Intent(this, ChatBotActivity::class.java)
                    // Maps the type parameter onto a test topic. For example type=trauma selects
                    // 검사_트라우마, while a missing or unknown type falls back to the general 심리검사
                    // topic.
                    val topic = when (type) {
                        "stress" -> ConversationTopic.검사_직무스트레스
                        "selfEsteem" -> ConversationTopic.검사_자존감
                        "trauma" -> ConversationTopic.검사_트라우마
                        "unrest" -> ConversationTopic.검사_불안
                        "depressive" -> ConversationTopic.검사_우울
                        "social" -> ConversationTopic.검사_사회적상호작용불안
                        else -> ConversationTopic.심리검사
                    }
                    psychologicalIntent.putExtra("topic", topic)
                    startActivity(psychologicalIntent)
                }

                "mission" -> {
                    val missionIntent = Intent(this, ChatBotActivity::class.java)
                    // Opens the chatbot on the mission topic.
                    missionIntent.putExtra("topic", ConversationTopic.미션)
                    startActivity(missionIntent)
                }

                "message" -> {
                    // 파트너든 일반회원이든 해당 채팅방으로 이동하기
                    if (setting.status == "partner") {
                        // Partners, identified by setting.status, go to their main screen, which
                        // is told through from=targetChat to open the chat for the given
                        // counselingNo.
                        val partnerIntent = Intent(this, PartnerMainActivity::class.java)

                        if (data.toString().contains("message")) {
                            partnerIntent.putExtra("from", "targetChat")
                            partnerIntent.putExtra("counselingNo", data.getQueryParameter("counselingNo"))
                        }
                        startActivity(partnerIntent)
                    } else {
                        // Every status other than partner goes to the client counseling screen,
                        // with fromScheme marking that it was opened from a link.
                        val clientIntent = Intent(this, ClientCounselingActivity::class.java)
                        clientIntent.putExtra("counselingNo", data.getQueryParameter("counselingNo"))
                        clientIntent.putExtra("fromScheme", true)
                        startActivity(clientIntent)
                    }
                }

                "routineSupportSend" -> {
                    val routineGroupIdx = data.getQueryParameter("routineGroupIdx")
                    val myRoutineGroupIdx = data.getQueryParameter("myRoutineGroupIdx")
                    // The popup needs both ids; if either is missing, nothing starts and the
                    // activity only finishes.
                    if (routineGroupIdx != null && myRoutineGroupIdx != null) {
                        startActivity(
                            NTSupportingPopupActivity.createIntent(
                                this,
                                routineGroupIdx,
                                myRoutineGroupIdx
                            )
                        )
                    }
                }

                "trostCuration" -> {
                    val curationIntent = NTClientMainActivity.createIntent(this)
                    // Opens the main screen on the home tab, reusing an existing instance through
                    // the same flag pair as the other tab cases.
                    curationIntent.putExtra("moveTab", "home")
                    curationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(curationIntent)
                }

                "cart" -> {
                    val intent = Intent(this, WebActivity::class.java)
                    // A fixed page in WebActivity with the same token, selfcare and cache extras
                    // as the other WebActivity launches.
                    intent.putExtra("URL", "https://shop.example/cart/")
                    intent.putExtra("goneTitle", true)
                    intent.putExtra("needsToken", true)
                    intent.putExtra("selfcare", true)
                    intent.putExtra("clearCache", true)
                    startActivity(intent)
                }

                "emotionScan" -> startActivity(Intent(this, EmotionScannerListActivity::class.java))
                "onBoarding" -> AgreementInSignupActivity.start(
                    this,
                    SnsLoginType.이메일
                )

                "myInfo" -> startActivity(Intent(this, UserInformationActivity::class.java))
                "myCounseling" -> {
                    // A missing traffic_source becomes an empty string before it reaches
                    // getIntent.
                    val trafficSource = data.getQueryParameter("traffic_source") ?: ""
                    startActivity(ClientCounselingActivity.getIntent(this, trafficSource))
                }

                "counselingReview" -> {
                    val counselingNo = data.getQueryParameter("counselingNo")
                    val reviewIntent = Intent(this, NewReviewActivity::class.java)
                    // The plain review mode: only counselingNo is passed, with no survey or
                    // selfcare flag.
                    reviewIntent.putExtra("counselingNo", counselingNo)
                    startActivity(reviewIntent)
                }

                "courseWebView" -> {
                    val courseTitle = data.getQueryParameter("courseTitle")
                    val courseId = data.getQueryParameter("courseId")
                    val partnerId = data.getQueryParameter("partnerId")
                    val paymentTypeId = data.getQueryParameter("paymentTypeId")
                    val isCompanyUser = data.getQueryParameter("isCompanyUser")
                    // All five course parameters are required, and isCompanyUser is passed on as
                    // text. If any is missing, no screen opens.
                    if (courseTitle != null && courseId != null && partnerId != null && paymentTypeId != null && isCompanyUser != null) {
                        startActivity(
                            NTCourseCounselingActivity.createIntent(
                                this,
                                courseTitle,
                                courseId,
                                partnerId,
                                paymentTypeId,
                                isCompanyUser
                            )
                        )
                    }
                }

                "findMedicines" -> {
                    val findMedicinesIntent = Intent(this, MentalTherapyMedicineActivity::class.java)
                    // The id and reviewID extras are added only when present; findHospitals below
                    // follows the same rule for its own screen.
                    if (data.getQueryParameter("id") != null) {
                        findMedicinesIntent.putExtra("id", data.getQueryParameter("id"))
                    }
                    if (data.getQueryParameter("reviewID") != null) {
                        findMedicinesIntent.putExtra(
                            "reviewID",
                            data.getQueryParameter("reviewID")
                        )
                    }
                    startActivity(findMedicinesIntent)
                }

                "findHospitals" -> {
                    val findHospitalsIntent = Intent(this, MentalTherapyHospitalActivity::class.java)
                    if (data.getQueryParameter("id") != null) {
                        findHospitalsIntent.putExtra("id", data.getQueryParameter("id"))
                    }
                    if (data.getQueryParameter("reviewID") != null) {
                        findHospitalsIntent.putExtra(
                            "reviewID",
                            data.getQueryParameter("reviewID")
                        )
                    }
                    startActivity(findHospitalsIntent)
                }

                "modal" -> {
                    // getQueryParameter returns the decoded url value, which is passed as
                    // externalURL and is null when the parameter is absent.
                    val urlParameter = data.getQueryParameter("url")
                    val urlScheme = intent.data.toString()
                    val urlString = urlScheme.substring(urlScheme.indexOf("url=") + 4)
                    val externalWebIntent = Intent(this, WebActivity::class.java)
                    externalWebIntent.putExtra("externalURL", urlParameter)
                    externalWebIntent.putExtra("goneTitle", true)
                    externalWebIntent.putExtra("modal", true)
                    startActivity(externalWebIntent)
                }

                "selfcareWebview" -> {
                    val fullURL = intent.data.toString()
                    val urlString = fullURL.substring(fullURL.indexOf("url=") + 4)
                    val urlWebIntent = Intent(this, WebActivity::class.java)
                    urlWebIntent.putExtra("URL", urlString)
                    urlWebIntent.putExtra("goneTitle", true)
                    urlWebIntent.putExtra("needsToken", true)
                    urlWebIntent.putExtra("selfcare", true)
                    urlWebIntent.putExtra("clearCache", true)
                    // The page opens only if the extracted address passes isAppWebUrl; otherwise
                    // the activity just finishes.
                    if (ServerUrls.isAppWebUrl(urlString)) startActivity(urlWebIntent)
                }

                "today" -> {
                    val todayIntent = Intent(this, ExtendedWebActivity::class.java)
                    todayIntent.putExtra("backBtn", true)
                    todayIntent.putExtra("title", "감정한컷")
                    // A fixed page with a fixed title and a back button.
                    todayIntent.putExtra("url", "https://pages.example/webView/today")
                    startActivity(todayIntent)
                }

                "mypage" -> {
                    val mypageIntent = NTClientMainActivity.createIntent(this)
                    mypageIntent.putExtra("moveTab", "mypage")
                    mypageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(mypageIntent)
                }

                "routine" -> {
                    val routineIntent = NTClientMainActivity.createIntent(this)
                    // The routine host selects the main screen's "counseling" tab.
                    routineIntent.putExtra("moveTab", "counseling")
                    routineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(routineIntent)
                }

                "paymentsHistory" -> {
                    val paymentsIntent = NTClientMainActivity.createIntent(this)
                    paymentsIntent.putExtra("moveTab", "mypage")
                    paymentsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // As with favoritePartner, the mypage tab is brought forward first and the web
                    // page is then stacked on top of it.
                    startActivity(paymentsIntent)

                    val paymentsWebIntent = Intent(this, WebActivity::class.java)
                    paymentsWebIntent.putExtra("URL", "https://shop.example/mypage/")
                    paymentsWebIntent.putExtra("goneTitle", true)
                    paymentsWebIntent.putExtra("needsToken", true)
                    paymentsWebIntent.putExtra("selfcare", true)
                    paymentsWebIntent.putExtra("clearCache", true)
                    startActivity(paymentsWebIntent)
                }

                "trostPay" -> {
                    val trostPayIntent = NTClientMainActivity.createIntent(this)
                    trostPayIntent.putExtra("moveTab", "mypage")
                    trostPayIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(trostPayIntent)
                    // The card-settings screen is started after the mypage tab, so it sits above
                    // it in the back stack.
                    startActivity(Intent(this, CreditCardSettingActivity::class.java))
                }

                else -> handleAppLink(data)
            }
        } else {
            // URIs without a host still go to handleAppLink, so parameter-only links are routed
            // there; null data starts nothing.
            data?.let { handleAppLink(it) }
        }
        // Reached after every dispatch, including cases that started nothing, so the activity
        // never stays on screen.
        finish()
    }

    private fun logLifeCycle(lifeCycle: String) {
        // Including the instance's toString in the log tells apart separate SchemeActivity
        // instances across onCreate and onNewIntent.
        Logger.lifeCycle("$lifeCycle:::$this")
    }

    companion object {
        /**
         * A process-wide mutable value written here only on the splash redirect path; nothing in
         * this class reads or clears it.
         */
        var SCHEME_URL: String? = null
    }

    private fun handleTrostWebview(uri: Uri) {
        val url = uri.getQueryParameter("trostWebview")
        // A missing trostWebview value or one that isRestricted by isAppWebUrl returns without
        // navigating, and the activity still finishes in handleDeepLink.
        if (url == null || !ServerUrls.isAppWebUrl(url)) return
        val title = uri.getQueryParameter("title")
        // Uses extendedWebNavigator, so that property must be assigned before this point; Kotlin
        // throws UninitializedPropertyAccessException when an unassigned lateinit property is
        // read.
        extendedWebNavigator.navigateFrom {
            buildExtendedWebIntent(url, title, this)
        }
    }

    /**
     * Both navigators must be assigned before handleAppLink reaches the openweb or trostWebview
     * route. Reading either one unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var clientDetailNavigator: UrlIntentRoute
    lateinit var extendedWebNavigator: ExtendedWebRoute

    private fun buildExtendedWebIntent(url: String?, title: String?, it: Intent): Intent {
        // Modifies the given intent in place and returns it. Its flags are replaced with CLEAR_TOP
        // and SINGLE_TOP, and url and title may be null.
        return it.apply {
            flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("url", url)
            putExtra("title", title)
            putExtra("backBtn", true)
        }
    }


    /**
     * Checks the parameter names in a fixed order: applink, trostWebview, openweb, then
     * openbrowser, and the first match wins. A link carrying both openweb and openbrowser opens
     * only through openweb, and a link with none of them goes home.
     */
    private fun handleAppLink(data: Uri?) {
        data?.let {
            // Android's queryParameterNames works only on hierarchical URIs and throws
            // UnsupportedOperationException for opaque ones.
            val names = data.queryParameterNames
            when {
                names.contains("applink") -> {
                    // Any applink value other than alarm or navigationTabMenu, including an empty
                    // one, falls back to the home tab.
                    when (data.getQueryParameter("applink")) {
                        "alarm" -> {
                            startActivity(Intent(this, SyveVoAlarmActivity::class.java))
                        }

                        "navigationTabMenu" -> {
                            handleNavigationTabMenu(it)
                        }

                        else -> {
                            navigateToHome()
                        }
                    }
                }

                names.contains("trostWebview") -> {
                    handleTrostWebview(it)
                }

                names.contains("openweb") -> {
                    handleOpenWeb(data)
                }

                names.contains("openbrowser") -> {
                    handleOpenBrowser(data)
                }

                else -> {
                    navigateToHome()
                }
            }
        }
    }

    private fun handleNavigationTabMenu(data: Uri?) {
        // url may be null; it is passed to createIntent together with the chosen tab.
        val url = data?.getQueryParameter("url")

        // A missing menu becomes an empty string and, like any unknown menu, starts nothing, with
        // no home fallback. The "care" menu maps to the "mentalcare" tab.
        when (data?.getQueryParameter("menu") ?: "") {
            "counseling" -> {
                val intent = NTClientMainActivity.createIntent(this, url)
                intent.putExtra("moveTab", "counseling")
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            "community" -> {
                val intent = NTClientMainActivity.createIntent(this, url)
                intent.putExtra("moveTab", "community")
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            "care" -> {
                val intent = NTClientMainActivity.createIntent(this, url)
                intent.putExtra("moveTab", "mentalcare")
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            else -> {
            }
        }
    }

    private fun handleOpenBrowser(data: Uri?) {
        val urlStringData = data?.getQueryParameter("openbrowser")
        // A missing openbrowser value does nothing. Otherwise the text is parsed into a Uri and
        // passed to ExternalBrowser.
        if (urlStringData != null) {
            val url = Uri.parse(urlStringData)
            ExternalBrowser.startOutBrowser(this, url)
        }
    }

    private fun handleOpenWeb(data: Uri?) {
        // Kotlin's String?.toBoolean is true only for "true" in any letter case, so a missing or
        // other value gives false; fullscreenMode is read the same way.
        val isHistory = data?.getQueryParameter("isHistory").toBoolean()
        val method = data?.getQueryParameter("method")
        val urlStringData = data?.getQueryParameter("openweb")
        val fullscreenMode = data?.getQueryParameter("fullscreenMode").toBoolean()

        // The address must be non-null, non-blank and accepted by isAppWebUrl. Otherwise nothing
        // opens. The fixed true is passed in the fourth position of getIntent.
        if (urlStringData != null && !urlStringData.isBlank() && ServerUrls.isAppWebUrl(urlStringData)) {
            clientDetailNavigator.navigateFrom {
                clientDetailNavigator.getIntent(
                    urlStringData,
                    method,
                    isHistory,
                    true,
                    fullscreenMode
                )
            }
        }
    }

    private fun navigateToHome() {
        // The extra is read from the incoming intent before the local intent below shadows the
        // name. When it is set, no default home navigation happens.
        val skipDefaultNavigation =
            intent.getBooleanExtra("EXTRA_SKIP_DEFAULT_NAVIGATION", false)

        if (skipDefaultNavigation) {
            return
        }

        val intent = NTClientMainActivity.createIntent(this)
        intent.putExtra("moveTab", "home")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The home tab is opened with the same flag pair as the other main-screen routes, so an
        // existing main instance is reused.
        startActivity(intent)
    }

    private fun shouldRedirectToSplash(uri: Uri?): Boolean {
        val setting = AppDependencies.setting
        // activeClientMain decides whether the main screen counts as present; when it is false,
        // the user is treated as not logged in even if a user id is stored.
        val isNTClientMainActivity = NTClientMainActivity.activeClientMain
        val isPartner = setting.status == "partner"
        val isUserNotLoggedIn = !isNTClientMainActivity || (hasUserId(setting) == false)
        val uriCheck = uri.toString() == "hctrost://voiceCall"

        return !isPartner && isUserNotLoggedIn && !uriCheck
    }

    private fun hasUserId(setting: UserDataStore): Boolean {
        // A null or empty stored user id counts as no user.
        return !setting.getUserId().isNullOrEmpty()
    }
}
