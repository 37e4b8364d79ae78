/*
 * Shows a payment checkout page in a WebView. The page URL is either given ready-made by an intent
 * extra (in-app, therapy-specialist or external flows) or assembled from many extras, then handed
 * to TokenPackager, whose callback loads it. PaymentWebViewClient steers each navigation. Non-web
 * schemes become ACTION_VIEW intents for external payment apps, with install prompts when no app
 * answers. Web URLs carrying result or payResult markers end the flow through a message deep link,
 * a RESULT_OK finish or a failure toast. A progress dialog spans page start to page finish through
 * the showDialog ids handled in onCreateDialog, and the public static flags record the current
 * purchase kind on the class rather than on the instance.
 */
package com.peldator.trost2.domain.client;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.deeplink.SchemeActivity;

import ef.Logger2;
import ef.IntentExtKt;

import eq.EmptyDialogHandler;

import gc.TokenPackager;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import k7.AppLogger;

import l7.AnalyticsTracker;

import m7.SettingManager2;

import org.json.JSONException;
import org.json.JSONObject;

import qe.PaymentTypeItem;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public class PaymentsWebActivity extends ExtendedActivity {

    private WebView webView = null;
    private TextView titleText = null;
    private ImageView backButton = null;

    /**
     * Static, so these keep whatever the last onCreate default branch wrote. That branch assigns
     * them straight from getStringExtra, so they become null when an extra is missing, despite the
     * "0" and "" starting values.
     */
    public static String priceValue = "0";
    public static String couponValue = "";

    public static String typeValue = "";

    public static String paymentItemNameValue = "";

    public static String externalType = "";

    public static boolean isLetter = false; // 편지 구매인 경우

    public static boolean isInstantCounseling = false; // 실시간 구매인 경우
    public static boolean isMarriageCounseling = false;
    public static boolean isExternal = false; //외부 결제 페이지 로딩
    public static boolean isTherapySpecialist = false; //치료사 결제 페이지 로딩
    public static boolean isRegisterCard = false;

    public static boolean firebasePurchaseFlag = false;
    /**
     * Guards the one-time success bookkeeping in shouldOverrideUrlLoading, so repeated success
     * URLs within one activity instance skip it.
     */
    private boolean firstCompletion = true;

    /**
     * Written just before showDialog(3) so that onCreateDialog knows which install dialog to
     * build. The value is the key looked up in both tables of buildCardInstallDialog.
     */
    private static String pendingCardType = "";

    /**
     * Set to true by onPageFinished and read by the back button. Because it is static, once any
     * instance finishes a page load it stays true for later instances too.
     */
    private static boolean pageLoaded = false;

    /**
     * Holds the dialog built for id 2 in onCreateDialog.
     */
    private AlertDialog installDialog;

    private ConstraintLayout buttonContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        titleText = findViewById(R.IdResources.title_text);
        titleText.setText("결제");

        buttonContainer = findViewById(R.IdResources.container_btn);
        // The button row is hidden for the whole life of this screen; nothing here shows it again.
        buttonContainer.setVisibility(View.GONE);

        webView = findViewById(R.IdResources.webview);
        webView.setWebChromeClient(new PaymentChromeClient());
        webView.setWebViewClient(new PaymentWebViewClient());

        // JavaScript must stay enabled because onPageFinished runs javascript: URLs that call back
        // into the bridge registered as window.Android.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidJsBridge(), "Android");

        webView.getSettings().setSavePassword(false); // Save password가 뜨지 않게 함
        webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. NEVER_ALLOW blocks
        // http sub-resources on https pages.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        String urlParam ="";
        // isLetter becomes true only when the "payment" extra equals "letter". It must be set
        // before the default branch, which reads "no_log" only for letters.
        if (getIntent().hasExtra("payment")) {
            isLetter = getIntent().getStringExtra("payment").equals("letter");
        }
        // Branch order decides the flow: "inapp" wins over "therapySpecialist", which wins over
        // "external". Only when none is present is the URL assembled from the other extras.
        if (getIntent().hasExtra("inapp")) {
            urlParam = getIntent().getStringExtra("inapp");
            // Plain substring tests on the given URL, checked in order. A URL containing both
            // "realtime" and "marriage" sets only isInstantCounseling.
            if(urlParam.contains("realtime")) { //실시간 구매 url인 경우
                isInstantCounseling = true;
                Logger2.debug("Purchase Realtime Item");
            } else if (urlParam.contains("marriage")) {
                isMarriageCounseling = true;
                Logger2.debug("Purchase Marriage Item");
            }
        } else if (getIntent().hasExtra("therapySpecialist")){ //치료사 구매인 경우
            urlParam = getIntent().getStringExtra("therapySpecialist");
            titleText.setText("상담권 결제");
            isTherapySpecialist = true;
        } else if (getIntent().hasExtra("external")){ //외부 구매 url인 경우
            // In the external flow the "external" extra only records a type; the page itself comes
            // from the "url" extra.
            externalType = getIntent().getStringExtra("external");
            urlParam = getIntent().getStringExtra("url");
            titleText.setText("상담권 결제");
            isExternal = true;
        } else {
            /* intent 값들 */

            /* 가격 값 */
            priceValue = getIntent().getStringExtra("price");
            couponValue = getIntent().getStringExtra("couponItem");
            typeValue = getIntent().getStringExtra("paymentType");
            paymentItemNameValue = getIntent().getStringExtra("payment");
            // The server URL from the settings manager is the base of the assembled payment URL
            // below.
            SettingManager2 setting = TrostApplication.getSettingManager();

            // 결제 아이탬 종류
            String paymentTypeItem = getIntent().getStringExtra("payment");

            String couponReferer  = getIntent().getStringExtra("referer");
            String partnerID = getIntent().getStringExtra("partner");

            String couponID = getIntent().getStringExtra("couponItem");

            String payMethodType = getIntent().getStringExtra("paymethod");

            // These four values are later replaced by "" when null, so their query keys always
            // appear in the URL, possibly with empty values.
            String billingID = IntentExtKt.getStringOrNull(getIntent(), "billingId");
            String counselingID = null;
            // The counseling number is read only for letter purchases and is appended as
            // counselingNo only when present.
            if (isLetter) {
                counselingID = IntentExtKt.getStringOrNull(getIntent(), "no_log");
            }

            String installmentPlan = IntentExtKt.getStringOrNull(getIntent(), "installmentPlan");

            String letterRequestID = IntentExtKt.getStringOrNull(getIntent(), "letterId");

            String paymentType = IntentExtKt.getStringOrNull(getIntent(), "service");

            /* 현금영수증 타입 */
            String cashReceiptType = getIntent().getStringExtra("cash-receipt-type");

            String cash_receipt_number = getIntent().getStringExtra("cash-receipt");

            //상담 타입
            String counselingTypeText = getIntent().getStringExtra("counselingTypeText");
            //솔루션 타입
            String solutionType = getIntent().getStringExtra("solutionType");
            //결제 타입
            String paymentTypeText = getIntent().getStringExtra("paymentTypeText");
            //상담 회차
            int counselingCount = getIntent().getIntExtra("counselingCount", 0);


            /* url 변환 */
            urlParam = setting.getServerUrl() +
                    "/service/payments/mobile/?" +
                    "paymentTypeItem=" + paymentTypeItem +
                    "&couponID=" + couponID +
                    "&couponReferer=" + couponReferer +
                    "&partnerID=" + partnerID +
                    "&payMethod=" + payMethodType +
                    "&cash_receipt_type=" + cashReceiptType +
                    "&cash_receipt_number=" + cash_receipt_number +
                    "&counselingTypeText=" + counselingTypeText +
                    "&solutionType=" + solutionType +
                    "&paymentTypeText=" + paymentTypeText +
                    "&counselingCount=" + counselingCount;

            // The base query is built by plain string concatenation. Values are not URL-encoded,
            // and a missing extra appears as the text "null". The "paymethod" extra must be
            // present, because equals is called on it directly.
            if (payMethodType.equals("Paypal")) {
                urlParam += "&bname=" + getIntent().getStringExtra("bname");
                urlParam += "&bemail=" + getIntent().getStringExtra("bemail");
            }

            if (billingID == null) billingID = "";
            if (counselingID != null) {
                // Each buildUpon pass re-parses the concatenated string and appends encoded
                // parameters after the existing ones. For example, a null installmentPlan becomes
                // "" and yields "&installmentPlan=" at the end.
                urlParam = Uri.parse(urlParam).buildUpon()
                    .appendQueryParameter("counselingNo", counselingID)
                    .toString();
            }
            if (installmentPlan == null) installmentPlan = "";
            urlParam = Uri.parse(urlParam).buildUpon()
                    .appendQueryParameter("billingID", billingID)
                    .appendQueryParameter("installmentPlan", installmentPlan)
                    .toString();
            if (letterRequestID == null) letterRequestID = "";
            urlParam = Uri.parse(urlParam).buildUpon()
                    .appendQueryParameter("letterRequestID", letterRequestID)
                    .toString();
            if (paymentType == null) paymentType = "";
            urlParam = Uri.parse(urlParam).buildUpon()
                    .appendQueryParameter("paymentType", paymentType)
                    .toString();
        }


        // The URL is not loaded here. TokenPackager gets it with loadPaymentUrl as the callback,
        // and the WebView loads whatever URL that callback receives.
        TokenPackager.packageToken(urlParam, this::loadPaymentUrl);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Third-party cookies for this WebView can only be set from API 21, hence the same version
        // guard as above.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        setupBackButton();

    }

    /**
     * Callback for TokenPackager: loads the given URL into the WebView and returns the
     * EmptyDialogHandler singleton that the callback type expects.
     */
    private EmptyDialogHandler loadPaymentUrl(String url) {
        webView.loadUrl(url);
        Logger2.debug(webView.getUrl());
        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * Hardware back does not walk the WebView history. It records the back-click event and closes
     * the screen through finishActivity.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.INSTANCE.clickInicisBack();
        finishActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Forwards every WebView progress report, multiplied by 1000, to the activity's window
     * progress.
     */
    private class PaymentChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            PaymentsWebActivity.this.setProgress(progress * 1000);
        }


    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            // Marks the page as loaded before anything else, so the back-button check sees it even
            // if the script calls below fail.
            AppLogger.log("onPageFinished");

            PaymentsWebActivity.pageLoaded = true;

            try {
                // These javascript: loads send the full page HTML and the value of the first
                // element named P_AMT to the bridge. The try only catches Java-side errors; a
                // missing P_AMT element fails inside the page's script.
                view.loadUrl("javascript:window.Android.getHtml(document.getElementsByTagName('html')[0].innerHTML);");
                view.loadUrl("javascript:window.Android.logPriceValue(document.getElementsByName('P_AMT')[0].value)");
                // Closes the spinner opened in onPageStarted. dismissDialog throws if id 0 was
                // never shown, which the catch absorbs.
                dismissDialog(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            try {
                // showDialog(0) builds the ProgressDialog in onCreateDialog the first time and
                // shows it for each page start.
                showDialog(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Replaces the failed page with inline HTML showing the error code and description.
            // The charset meta keeps the Korean text readable.
            String errData = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head><body>";
            errData	+= "요청실패 : (" + errorCode + ")" + description + "</body></html>";

            view.loadData(errData, "text/html", "utf-8");
        }

        /**
         * Callback used when a navigation is sent back through TokenPackager; it loads the URL it
         * receives into the same WebView.
         */
        private EmptyDialogHandler loadUrlInPage(String url) {
            webView.loadUrl(url);
            return EmptyDialogHandler.INSTANCE;
        }

        /**
         * Returning true tells the WebView not to load the URL itself; returning false lets it
         * load normally. The final return true covers every case handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:")) {
                Intent intent = null;

                try {
                    Logger2.debug("<INIPAYMOBILE>", "intent url : " + url);
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    Logger2.debug("<INIPAYMOBILE>", "intent getDataString : " + intent.getDataString());
                    Logger2.debug("<INIPAYMOBILE>", "intent getPackage : " + intent.getPackage());
                } catch (URISyntaxException ex) {
                    Log.e("<INIPAYMOBILE>", "URI syntax error : " + url + ":" + ex.getMessage());
                    // An unparsable URL is left for the WebView to try.
                    return false;
                }

                // Only the data string survives into a fresh ACTION_VIEW intent; the package and
                // extras from the parsed intent are not carried over. The parsed intent must have
                // a data string, or Uri.parse fails on null.
                Uri uri = Uri.parse(intent.getDataString());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {

                    // No installed app handles the link, so the scheme prefix picks a fallback.
                    // For each payment-app scheme the page is blanked and an install dialog is
                    // shown. For id 3, pendingCardType is set first so onCreateDialog builds the
                    // matching dialog.
                    Log.e("INIPAYMOBILE", "INIPAYMOBILE, ActivityNotFoundException INPUT >> " + url);
                    Log.e("INIPAYMOBILE", "INIPAYMOBILE, uri.getScheme()" + intent2.getDataString());
                    // This branch tests the original url; the branches after it test the data
                    // string of the rebuilt intent.
                    if (url.startsWith("ispmobile://")) {
                        view.loadData("<html><body></body></html>",
                                "text/html", "euc-kr");
                        showDialog(2);
                        return false;
                    } else if (intent2.getDataString().startsWith("kpay://")) {
                        pendingCardType = "KPAY";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 케이페이 설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("hdcardappcardansimclick://")) {
                        pendingCardType = "HYUNDAE";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 현대앱카드설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("shinhan-sr-ansimclick://")) {
                        pendingCardType = "SHINHAN";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 신한카드앱설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("mpocket.online.ansimclick://")) {
                        pendingCardType = "SAMSUNG";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 삼성카드앱설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("lottesmartpay://")) {
                        pendingCardType = "LOTTE";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데모바일결제 설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("lotteappcard://")) {
                        pendingCardType = "LOTTEAPPCARD";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데앱카드 설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("kb-acp://")) {
                        pendingCardType = "KB";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, KB카드앱설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;
                    } else if (intent2.getDataString().startsWith("hanaansim://")) {
                        pendingCardType = "HANASK";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 하나카드앱설치 ");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(3);
                        return false;

                    } else if (intent2.getDataString().startsWith("droidxantivirusweb")) {
                        Logger2.debug("<INIPAYMOBILE>", "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");
                        intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                        startActivity(intent2);
                    } else if (url.startsWith("intent://")) {

                        Logger2.debug("<INIPAYMOBILE>", "Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");

                        Intent downIntent = null;
                        try {
                            downIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                            String packagestr = downIntent.getPackage();
                            Logger2.debug("<INIPAYMOBILE>", "excepIntent getPackage : " + packagestr);

                            downIntent = new Intent(Intent.ACTION_VIEW);
                            downIntent.setData(Uri.parse("market://details?id=" + packagestr));
                            startActivity(downIntent);

                        } catch (URISyntaxException ex) {
                            Log.e("<INIPAYMOBILE>", "INTENT:// 인입될시 예외 처리  오류 : " + ex);
                        }

                    }
                }
            } else {
                // Web URLs go back through TokenPackager when the server reported a token error,
                // or when a TrostPay or realTime URL lacks accessToken. For example,
                // "...payMethod=TrostPay&x=1" is re-sent, while
                // "...payMethod=TrostPay&accessToken=a" is not.
                if (url.contains("token=error") || (url.contains("payMethod=TrostPay") && !url.contains("accessToken=")) || (url.contains("appCheck=realTime") && !url.contains("accessToken="))) {
                    TokenPackager.packageToken(url, this::loadUrlInPage);
                } else {
                    // Taken when the query has a result parameter and the URL does not end in
                    // "result=fail". So "?result=fail&x=1" lands here, matches neither success
                    // case, and is blocked by the final return true.
                    if (Uri.parse(url).getQueryParameter("result") != null && !url.endsWith("result=fail")) {
                        String result = Uri.parse(url).getQueryParameter("result");
                        // A promotion payment success closes this screen with RESULT_OK for the
                        // caller. Any other success lets the WebView load the page.
                        if (url.contains("/payments/") && url.contains("/promotion/") && result
                                .equals("success")) {
                            AnalyticsTracker.INSTANCE.completePayForTherapySpecialist();
                            setResult(RESULT_OK);
                            finish();
                        } else if (result.equals("success")) {
                            return false;
                        }
                    } else {
                        Logger2.debug("load url : " + url);
                        // The mobile result page hides the back button, and returning false lets
                        // the WebView load the page.
                        if (url.contains("service/payments/mobile") && url.contains("payResult=success")) {
                            backButton.setVisibility(View.GONE);
                            return false;
                        } else if (url.contains("result=success")) {
                            if (getIntent().hasExtra("props")) {
                                JSONObject props = null;
                                try {
                                    props = new JSONObject(getIntent().getStringExtra("props"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                JSONObject context = new JSONObject();
                                try {
                                    context.put("페이지이름", "상담권구매성공");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Runs once per instance, and the flag is cleared at the end. Calendar
                            // months are zero-based, hence the +1. Month 3 and day 5 are padded to
                            // "03" and "05" before being joined after the year.
                            if (firstCompletion) {
                                Date currentTime = new Date();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(currentTime);
                                int curYearFull = calendar.get(Calendar.YEAR);
                                int curMonth = calendar.get(Calendar.MONTH) + 1;
                                String curMonthStr = "";
                                if (curMonth < 10) {
                                    curMonthStr = "0" + String.valueOf(curMonth);
                                } else {
                                    curMonthStr = String.valueOf(curMonth);
                                }
                                int curDay = calendar.get(Calendar.DATE);
                                String curDayStr = "";
                                if (curDay < 10) {
                                    curDayStr = "0" + String.valueOf(curDay);
                                } else {
                                    curDayStr = String.valueOf(curDay);
                                }
                                Logger2.debug(String.valueOf(curYearFull) + curMonthStr + curDayStr);

                                Bundle params = new Bundle();
                                params.putString("fb_content_type", "product");
                                params.putString("fb_content_id", getIntent().getStringExtra("payment"));


                                int itemPrice = 0;
                                try {
                                    // A missing or non-numeric "price" extra leaves itemPrice at 0
                                    // instead of aborting the success flow.
                                    itemPrice = Integer.parseInt(getIntent().getStringExtra("price"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                firstCompletion = false;

                            }

                            if (getIntent().hasExtra("payment")) {
                                Log.d("PAYMENT_MESSAGE", getIntent().getStringExtra("payment"));
                            }

                            // 저장된 결제 아이템 정보 삭제
                            try {
                                // Deletes every stored PaymentTypeItem once payment succeeds. On
                                // RealmException the same delete runs once more, and a second
                                // failure propagates out of this method.
                                Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(PaymentTypeItem.class));
                            } catch (RealmException e) {
                                e.printStackTrace();

                                Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(PaymentTypeItem.class));

                            }

                            if(getIntent().hasExtra("paymentType")) {
                                String paymentType = getIntent().getStringExtra("paymentType");
                                if(paymentType.equals("texttime")) {
                                } else if(paymentType.equals("voicetime")) {
                                } else if(paymentType.equals("special")) {
                                }
                            }

                            // The counseling number comes from the success URL itself, not from
                            // the intent.
                            String counselingID = null;
                            if (url.contains("counselingNo")) {
                                counselingID = Uri.parse(url).getQueryParameter("counselingNo");
                            }

                            // CLEAR_TOP with SINGLE_TOP reuses a SchemeActivity already on the
                            // back stack. The deep link defaults to counselingNo=0 and is replaced
                            // when the URL carried a number.
                            Intent intent = new Intent(PaymentsWebActivity.this, SchemeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.setData(Uri.parse("hctrost://message?counselingNo=0"));

                            if (counselingID != null) {
                                intent.setData(Uri.parse("hctrost://message?counselingNo=" + counselingID));
                            }

                            startActivity(intent);

                            finish();

                        } else if (url.endsWith("result=fail")) {

                            // On failure the screen shows a toast, sends a ScreenView event with
                            // the failure page name, and closes through finishActivity.
                            Toast.makeText(getContext(), "결제에 실패하였습니다.", Toast.LENGTH_SHORT).show();

                            JSONObject context = new JSONObject();
                            try {
                                context.put("페이지이름", "상담권구매실패");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            getEventTracker().track("ScreenView", context);

                            finishActivity();
                        } else if (url.contains("/service/payments/mobile/confirm/")) {
                            backButton.setVisibility(View.GONE);
                            return false;
                        } else if (url.contains("/payments/") && url.contains("/promotion/") && Uri.parse(url)
                                .getQueryParameter("result") != null) {
                            if(Uri.parse(url).getQueryParameter("result").equals("success")) {
                                AnalyticsTracker.INSTANCE.completePayForTherapySpecialist();
                                setResult(RESULT_OK);
                                finish();
                            }

                        } else if(Uri.parse(url).getQueryParameter("result") != null) {
                            return false;
                        } else {
                            view.loadUrl(url);
                            return false;
                        }
                    }
                }
            }

            // Handled: the WebView must not load this URL itself.
            return true;
        }


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                ProgressDialog myDialog = new ProgressDialog(PaymentsWebActivity.this);
                myDialog.setMessage("로딩중입니다. \n잠시만 기다려주세요.");
                myDialog.setIndeterminate(true);
                // Cancelable, so the user can dismiss the spinner with back while a page is still
                // loading.
                myDialog.setCancelable(true);
                return myDialog;

            case 2:
                installDialog = new AlertDialog.Builder(PaymentsWebActivity.this, R.style.AppBaseThemeDialog).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("알림").setMessage("모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
                        .setPositiveButton("설치", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Installing opens the download page in a browser and ends the
                                // payment screen. Cancelling also ends it, after a toast.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.vpay.co.kr/jsp/MISP/andown.jsp")));
                                finish();
                            }
                        }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(PaymentsWebActivity.this, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).create();
                return installDialog;
            case 3:
                return buildCardInstallDialog(pendingCardType);
        }
        return super.onCreateDialog(id);
    }

    /**
     * Must run in onCreate because backButton is assigned only here, and shouldOverrideUrlLoading
     * calls setVisibility on it.
     */
    private void setupBackButton() {
        final PaymentsWebActivity activity = this;
        backButton = findViewById(R.IdResources.btn_back);
        backButton.setOnClickListener(v -> activity.onBackButtonClicked(v));
    }

    private void onBackButtonClicked(View view) {
        // A back press before any page has finished loading is recorded as a non-fatal exception,
        // and the screen still closes.
        if (!pageLoaded) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalAccessError("페이지 로드 전 뒤로가기"));
        }
        AnalyticsTracker.INSTANCE.clickInicisBack();
        finishActivity();
    }

    /**
     * Both tables are keyed by the pendingCardType value: one gives the display name used in the
     * message, the other the store URI opened by the install button.
     */
    private AlertDialog buildCardInstallDialog(String cardType) {
        final String cardKey = cardType;
        final Hashtable cardNames = new Hashtable();
        cardNames.put("HYUNDAE", "현대 앱카드");
        cardNames.put("SAMSUNG", "삼성 앱카드");
        cardNames.put("LOTTE", "롯데 앱카드");
        cardNames.put("SHINHAN", "신한 앱카드");
        cardNames.put("KB", "국민 앱카드");
        cardNames.put("HANASK", "하나SK 통합안심클릭");
        cardNames.put("KPAY", "KPAY");
        final Hashtable storeUris = new Hashtable();
        storeUris.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard");
        storeUris.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket");
        storeUris.put("LOTTE", "market://details?id=com.lotte.lottesmartpay");
        storeUris.put("LOTTEAPPCARD", "market://details?id=com.lcacApp");
        storeUris.put("SHINHAN", "market://details?id=com.shcard.smartpay");
        storeUris.put("KB", "market://details?id=com.kbcard.cxh.appcard");
        storeUris.put("HANASK", "market://details?id=com.ilk.visa3d");
        storeUris.put("KPAY", "market://details?id=com.inicis.kpay");
        final PaymentsWebActivity activity = this;
        return new AlertDialog.Builder(PaymentsWebActivity.this, R.style.AppBaseThemeDialog)
            .setTitle("알림")
            .setMessage((String) cardNames.get(cardType) + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
            .setPositiveButton("설치", (dialog, which) -> activity.launchCardAppStore(storeUris, cardKey, cardNames, dialog, which))
            .setNegativeButton("취소", (dialog, which) -> activity.onInstallCancelled(dialog, which))
            .create();
    }

    /**
     * Opens the store page for the key. If no app can handle the market URI, a toast names the
     * card app instead. Unlike dialog id 2, installing does not finish the activity.
     */
    private void launchCardAppStore(Hashtable storeUris, String cardKey, Hashtable cardNames, DialogInterface dialog, int which) {
        Uri uri = Uri.parse((String) storeUris.get(cardKey));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Logger2.debug("<INIPAYMOBILE>", "Call : " + uri.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                this,
                (String) cardNames.get(cardKey) + "설치 url이 올바르지 않습니다",
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Cancelling the install ends the payment screen after a toast.
     */
    private void onInstallCancelled(DialogInterface dialog, int which) {
        Toast.makeText(this, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
