/*
 * Shows a payment web page inside a WebView and steers the page's navigation until the payment
 * succeeds, fails or is cancelled. onCreate picks the start URL from the launch intent and passes
 * it to UrlPackager.packageToken, whose callback loadPaymentUrl loads it. PaymentWebViewClient
 * checks every navigation: non-web schemes are handed to other apps, with install dialogs when no
 * app answers; token-related URLs go back through packageToken; result URLs finish the screen or
 * route to the counseling message screen. The purchase details sit in static fields, so they
 * outlive one instance and are shared by every launch in the same process. Dialogs are opened by
 * id through showDialog and built in onCreateDialog, and cardType must be set before
 * OTHERCARD_INSTALL_DIALOG is requested.
 */
package com.peldator.trost2.feature.purchase.web;

import com.peldator.trost2.ViewIds;

import com.peldator.trost2.R;

import app.extension.IntentKt;

import app.helper.UrlPackager;

import app.helper.AppUtils;

import app.helper.CrashLogger;

import app.screen.SkipNavigationRoute;

import app.res2.StyleRes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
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

import app.di.AppDependencies;

import app.session.UserDataStore;

import app.navigation2.TransitionAnimation;

import counseling4.HistoryRecord;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsWebActivity extends PaymentsWebActivityBase {

    /**
     * Dialog ids passed to showDialog and switched on in onCreateDialog. onPageFinished dismisses
     * the progress dialog by the literal 0, so PROGRESS_DIALOG has to keep that value.
     */
    private static final int PROGRESS_DIALOG = 0;
    private static final int INSTALL_DIALOG = 2;
    private static final int OTHERCARD_INSTALL_DIALOG = 3;

    /**
     * Purchase details filled in by onCreate. They are static, so a later launch in the same
     * process starts from whatever an earlier launch left. The shown code only ever sets the
     * boolean flags to true.
     */
    public static String paymentItemNameValue = "";
    public static String typeValue = "";
    public static String couponValue = "";
    public static String priceValue = "0";
    public static String externalType = "";
    public static boolean isMarriageCounseling = false;
    public static boolean isInstantCounseling = false;
    public static boolean isExternal = false;
    public static boolean isTherapySpecialist = false;

    //Only for letter payments can the payment url parameters include no_log
    public static boolean isLetter = false;

    public static boolean isRegisterCard = false;
    /**
     * Key naming the card app whose install dialog is wanted. shouldOverrideUrlLoading writes it
     * just before showDialog(OTHERCARD_INSTALL_DIALOG), and onCreateDialog reads it to build that
     * dialog.
     */
    private static String cardType = "";
    /**
     * Set true by onPageFinished and read by the toolbar back button. Because it is static, it
     * stays true for later launches once any page has finished in this process.
     */
    private static boolean pageFinished = false;

    private WebView webView = null;
    private ImageView backButton = null;
    private TextView titleText = null;
    private ConstraintLayout buttonContainer;
    private AlertDialog installDialog = null;
    /**
     * Lets the success bookkeeping in shouldOverrideUrlLoading run at most once per activity
     * instance, even when several success URLs arrive.
     */
    private boolean trackPurchase = true;

    /**
     * Route helper used after a successful payment to open the counseling message screen with the
     * intent from buildCounselingIntent.
     */
    SkipNavigationRoute navigator;
    public static boolean firebasePurchaseFlag = false;

    /**
     * Sets up the views and the WebView, then builds the start URL. The extras are checked in
     * order "inapp", "therapySpecialist", "external", and a URL built from payment fields is used
     * only when none of those is present. The URL is then handed to the token helper, and cookies
     * and the back button are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        titleText = findViewById(ViewIds.title_text);
        titleText.setText("결제");

        buttonContainer = findViewById(ViewIds.container_btn);
        buttonContainer.setVisibility(View.GONE);

        webView = (WebView)findViewById(ViewIds.webview);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PaymentWebViewClient());
        // JavaScript has to be on for the "Android" bridge below. onPageFinished calls
        // window.Android.getHtml and window.Android.logPriceValue through that same name.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PaymentsJsBridge(), "Android");

        // Disable the password manager
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Blocks insecure http resources inside https pages rather than loading them in the middle
        // of a payment.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // isLetter is updated only when a "payment" extra exists. Otherwise it keeps its static
        // value, which then decides below whether the no_log extra is read.
        if (getIntent().hasExtra("payment")){
            isLetter = "letter".equals(getIntent().getStringExtra("payment"));
        }

        String urlParameter = "";

        //counseling inapp purchase
        if ( getIntent().hasExtra("inapp")) {
            urlParameter = getIntent().getStringExtra("inapp");
            if ( urlParameter.contains("realtime")) {
                isInstantCounseling = true;
                AppUtils.debug("Purchase Realtime Item");
            } else if ( urlParameter.contains("marriage")){
                isMarriageCounseling = true;
                AppUtils.debug("Purchase Marriage Item");

            }
        } else if ( getIntent().hasExtra("therapySpecialist")) {
            urlParameter = getIntent().getStringExtra("therapySpecialist");
            titleText.setText("상담권 결제");
            isTherapySpecialist = true;
        } else if ( getIntent().hasExtra("external")) {
            // For external payments the type comes from "external" and the page URL from the
            // separate "url" extra.
            externalType = getIntent().getStringExtra("external");
            urlParameter = getIntent().getStringExtra("url");
            titleText.setText("상담권 결제");
            isExternal = true;
        } else {
            // Default path: the payment page URL is built from the server base in the user
            // settings plus the purchase fields in the intent extras.
            priceValue = getIntent().getStringExtra("price");
            couponValue = getIntent().getStringExtra("couponItem");
            typeValue = getIntent().getStringExtra("paymentType");
            paymentItemNameValue = getIntent().getStringExtra("payment");

            UserDataStore userSetting = AppDependencies.INSTANCE.getSetting();
            String paymentItem = getIntent().getStringExtra("payment");
            int pointAmount = getIntent().getIntExtra("pointAmount", 0);
            String referer = getIntent().getStringExtra("referer");
            String couponItem = getIntent().getStringExtra("couponItem");
            String payMethod = getIntent().getStringExtra("paymethod");

            String billingID = IntentKt.getStringOrNull(getIntent(), "billingId");
            String no_log = isLetter ? IntentKt.getStringOrNull(getIntent(), "no_log") : null;
            String installmentPlan = IntentKt.getStringOrNull(getIntent(), "installmentPlan");
            String letterRequestID = IntentKt.getStringOrNull(getIntent(), "letterId");
            String paymentType = IntentKt.getStringOrNull(getIntent(), "service");

            String cashReceiptType = getIntent().getStringExtra("cash-receipt-type");
            String cashReceiptNumber = getIntent().getStringExtra("cash-receipt");

            String counselingTypeText = getIntent().getStringExtra("counselingTypeText");
            String solutionType = getIntent().getStringExtra("solutionType");
            String solutionTypeText = getIntent().getStringExtra("solutionTypeText");
            String paymentTypeText = getIntent().getStringExtra("paymentTypeText");
            String counselingType = getIntent().getStringExtra("counselingType");
            String courseName = getIntent().getStringExtra("courseName");
            int counselingCount = getIntent().getIntExtra("counselingCount", 0);

            // Percent-encodes the non-ASCII count suffix so it can follow the number in
            // counselingCount. For example, a count of 3 is sent as 3 followed by the encoded
            // bytes. UTF-8 is a charset every Java runtime must support, so the catch is not
            // expected to run; if it did, the suffix would stay empty.
            String counselingCountText = "";
            try {
                counselingCountText = URLEncoder.encode("회","UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // These values are joined as plain text, with no encoding. By Java string
            // concatenation, an extra that is absent appears as the text "null". Only the
            // parameters added later through Uri.Builder are percent-encoded.
            urlParameter = userSetting.getPaymentUrl() + "/payments?" +
                    "paymentTypeItem=" + paymentItem + "&" +
                    "pointAmount=" + pointAmount + "&" +
                    "couponID=" + couponItem + "&" +
                    "couponReferer=" + referer + "&" +
                    "partnerID=" + getIntent().getStringExtra("partner") + "&" +
                    "payMethod="  + payMethod + "&" +
                    "cash_receipt_type=" + cashReceiptType + "&" +
                    "cash_receipt_number=" + cashReceiptNumber + "&" +
                    "counselingTypeText=" + counselingTypeText + "&" +
                    "solutionTypeText=" + solutionTypeText + "&" +
                    "solutionType=" + solutionType + "&" +
                    "paymentTypeText=" + paymentTypeText + "&" +
                    "counselingCount=" + counselingCount + counselingCountText + "&" +
                    "counselingType=" + counselingType + "&" +
                    "courseName=" + courseName;

            // Only for this one pay method, the buyer name and email extras are also sent.
            if ("Paypal".equals(payMethod))
            {
                urlParameter += "&bname="+getIntent().getStringExtra("bname");
                urlParameter += "&bemail="+getIntent().getStringExtra("bemail");
            }

            // Defaulting to an empty string means billingID is always sent, with an empty value
            // when the extra is absent. installmentPlan, letterRequestID and paymentType are
            // defaulted the same way below.
            if (billingID == null){
                billingID = "";
            }

            // counselingNo is added only for letter payments that carried a no_log extra, because
            // no_log is read only when isLetter is true.
            if ( no_log != null ) {
                urlParameter = Uri.parse(urlParameter).buildUpon()
                        .appendQueryParameter("counselingNo", no_log)
                        .toString();
            }

            if ( installmentPlan == null ) {
                installmentPlan = "";
            }

            // appendQueryParameter percent-encodes each value and adds it after the parameters
            // already in the URL, so the built query keeps its order.
            urlParameter = Uri.parse(urlParameter).buildUpon()
                    .appendQueryParameter("billingID", billingID)
                    .appendQueryParameter("installmentPlan", installmentPlan)
                    .toString();

            if ( letterRequestID == null ) {
                letterRequestID = "";
            }

            urlParameter = Uri.parse(urlParameter).buildUpon()
                    .appendQueryParameter("letterRequestID", letterRequestID)
                    .toString();

            if ( paymentType == null ) {
                paymentType = "";
            }

            urlParameter = Uri.parse(urlParameter).buildUpon()
                    .appendQueryParameter("paymentType", paymentType)
                    .toString();

        }

        // The finished URL goes to UrlPackager.packageToken with loadPaymentUrl as its callback.
        // The WebView loads whatever URL that callback receives, not urlParameter directly.
        UrlPackager.packageToken(urlParameter, this::loadPaymentUrl);

        // Turns on first- and third-party cookies for this WebView so the payment pages can keep
        // their cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        initBackButton();
    }

    private void initBackButton() {
        backButton = (ImageView)findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Closing with the toolbar button before any page has finished loading is recorded as a
     * non-fatal report in Crashlytics. Either way the screen then closes through finishActivity.
     */
    private void onBackButtonClick(View v) {
        if (!pageFinished) {
            FirebaseCrashlytics.getInstance()
                    .recordException(new IllegalAccessError("페이지 로드 전 뒤로가기"));
        }
        finishActivity();
    }

    /**
     * The system back key closes the screen directly through finishActivity. It does not step back
     * through WebView history and sends no report.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Builds the dialog for each id. On PROGRESS_DIALOG the user can cancel a spinner. On
     * INSTALL_DIALOG, install opens the download page in another app and cancel shows a toast;
     * both buttons then close the screen. OTHERCARD_INSTALL_DIALOG is built from the current
     * cardType. Any other id goes to the base class.
     */
    @Override
    protected Dialog onCreateDialog(int id){
        switch (id) {
            case PROGRESS_DIALOG:
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("로딩중입니다. \n잠시만 기다려주세요.");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                return progressDialog;

            case INSTALL_DIALOG:
                installDialog = new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("알림")
                        .setMessage( "모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시오.\n취소를 누르면 결제가 취소 됩니다.")
                        .setPositiveButton("설치", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.vpay.co.kr/jsp/MISP/andown.jsp")));
                                finish();
                            }
                        })
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(PaymentsWebActivity.this, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).create();
                return installDialog;
            case OTHERCARD_INSTALL_DIALOG:
                return createCardAppInstallDialog(cardType);
        }

        return super.onCreateDialog(id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Decides for each navigation in the page whether the WebView loads it (return false) or the
     * app handles it (return true). It also shows the progress dialog while pages load and an
     * error page when a load fails.
     */
    private class PaymentWebViewClient extends WebViewClient
    {
        /**
         * Returns Unit so it can be passed as the Kotlin function callback of
         * UrlPackager.packageToken. It loads the URL it is given into the activity's WebView.
         */
        private Unit loadUrlInWebView(String url) {
            webView.loadUrl(url);
            return Unit.INSTANCE;
        }

        /**
         * Shows the progress dialog at every page start. Any exception from showing it is printed
         * and ignored, so the page load goes on.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            try {
                showDialog(PROGRESS_DIALOG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Both helpers delete every HistoryRecord object. Realm only allows deletes inside a write
         * transaction, which executeTransaction supplies when they are passed to it.
         */
        private static void clearRealmEntries(Realm realm) {
            realm.delete(HistoryRecord.class);
        }

        private static void clearRealmEntriesOnError(Realm realm) {
            realm.delete(HistoryRecord.class);
        }

        /**
         * Three paths. Non-web schemes are sent to other apps. URLs that need a token are sent
         * back through packageToken. Anything else is judged by its result parameter and path.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url)
        {
            // Any scheme other than http, https or javascript is treated as a link meant for
            // another app.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:"))
            {
                Intent intent = null;
                try
                {
                    AppUtils.debug( "<INIPAYMOBILE>", "intent url : " + url);
                    // URI_INTENT_SCHEME lets intent-style URIs, including their package, be
                    // parsed. If parsing fails, false is returned and the WebView handles the URL
                    // itself.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    AppUtils.debug( "<INIPAYMOBILE>", "intent getDataString : " + intent.getDataString());
                    AppUtils.debug( "<INIPAYMOBILE>", "intent getPackage : " + intent.getPackage());
                }
                catch (URISyntaxException ex)
                {
                    Log.e("<INIPAYMOBILE>", "URI syntax error : " + url + ":" + ex.getMessage());
                    return false;
                }

                // Only the data string of the parsed intent is kept. Package, component and extras
                // are dropped, and a plain VIEW intent is built from that data.
                Uri uri = Uri.parse(intent.getDataString());
                intent = new Intent(Intent.ACTION_VIEW, uri);

                try
                {
                    // When an app handles the intent, the method ends with return true and the
                    // WebView does not load the URL.
                    startActivity(intent);

                } catch (ActivityNotFoundException e)
                {
                    Log.e("INIPAYMOBILE", "INIPAYMOBILE, ActivityNotFoundException INPUT >> " + url);
                    Log.e("INIPAYMOBILE", "INIPAYMOBILE, uri.getScheme()" + intent.getDataString());

                    // This test uses the original url, while the card app tests below use the
                    // intent's data string. The page is blanked before the install dialog opens,
                    // and false is returned.
                    if (url.startsWith("ispmobile://"))
                    {
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(INSTALL_DIALOG);

                        return false;
                    }

                    // Each card app scheme prefix sets the cardType key that
                    // createCardAppInstallDialog looks up in its label and store tables. The
                    // matching prefix blanks the page, shows the shared install dialog and returns
                    // false. The first prefix that matches wins.
                    if (intent.getDataString().startsWith("kpay://"))
                    {
                        cardType = "KPAY";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 케이페이 설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }


                    if (intent.getDataString().startsWith("hdcardappcardansimclick://"))
                    {
                        cardType = "HYUNDAE";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 현대앱카드설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("shinhan-sr-ansimclick://"))
                    {
                        cardType = "SHINHAN";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 신한카드앱설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("mpocket.online.ansimclick://"))
                    {
                        cardType = "SAMSUNG";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 삼성카드앱설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("lottesmartpay://"))
                    {
                        cardType = "LOTTE";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데모바일결제 설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("lotteappcard://"))
                    {
                        cardType = "LOTTEAPPCARD";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데앱카드 설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("kb-acp://"))
                    {
                        cardType = "KB";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, KB카드앱설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("hanaansim://"))
                    {
                        cardType = "HANASK";
                        Log.e("INIPAYMOBILE", "INIPAYMOBILE, 하나카드앱설치 ");
                        webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        showDialog(OTHERCARD_INSTALL_DIALOG);

                        return false;
                    }

                    if (intent.getDataString().startsWith("droidxantivirusweb"))
                    {
                        AppUtils.debug( "<INIPAYMOBILE>", "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                        startActivity(intent);
                    }
                    else if (url.startsWith("intent://"))
                    {
                        AppUtils.debug( "<INIPAYMOBILE>", "Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");
                        try
                        {
                            // For example, an intent URI naming package x opens the store details
                            // page for id x. The package is read from the original URL because the
                            // VIEW intent built above no longer carries it.
                            Intent excepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            AppUtils.debug( "<INIPAYMOBILE>", "excepIntent getPackage : " + excepIntent.getPackage());

                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + excepIntent.getPackage()));
                            startActivity(intent);
                        }
                        catch (URISyntaxException ex1)
                        {
                            Log.e("<INIPAYMOBILE>", "INTENT:// 인입될시 예외 처리  오류 : " + ex1);
                        }

                    }
                }
            } else if ( url.contains("token=error")
                || (url.contains("payMethod=TrostPay") && !url.contains("accessToken="))
                || (url.contains("appCheck=realTime") && !url.contains("accessToken="))) {
                UrlPackager.packageToken(url, this::loadUrlInWebView);
            } else {
                // A non-null result covers every URL with a result parameter except one ending in
                // result=fail. A success on a promotion payment page returns RESULT_OK and closes.
                // Any other success is left to the WebView. Any other result value, such as
                // result=pending, reaches return true and is not loaded.
                String result = Uri.parse(url).getQueryParameter("result");
                if (result != null && !url.endsWith("result=fail")) {
                    if (url.contains("/payments/") && url.contains("/promotion/") && result.equals("success" )) {
                        setResult(RESULT_OK);
                        finish();
                    } else if (result.equals("success")) {
                        return false;
                    }
                }
                else {
                    AppUtils.debug("load url : " + url);
                    // A payments URL that contains result=success is loaded as is with the back
                    // button hidden, and it skips the bookkeeping below.
                    if (url.contains("payments") && url.contains("result=success")) {
                        // Payment completed: hide the back button
                        backButton.setVisibility(View.GONE);
                        return false;
                    }

                    // Success bookkeeping, in order: read the props extra, do the once-only
                    // tracking block, log the payment extra, clear stored history, and finally
                    // route to the counseling message screen.
                    if (url.contains("result=success")) {
                        if (getIntent().hasExtra("props")){
                            try {
                                String propsJsonString = getIntent().getStringExtra("props");
                                JSONObject propsObject = new JSONObject(propsJsonString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            JSONObject params = new JSONObject();
                            try {
                                params.put("페이지이름", "상담권구매성공");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Builds a year-month-day string for the debug log. Calendar months start
                        // at zero, so month index 2 becomes 3 and is padded to 03, and day 5 is
                        // padded to 05.
                        if (trackPurchase) {
                            Date myDate = new Date();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(myDate);

                            int month = cal.get(Calendar.MONTH) + 1;
                            String monthDate = "";
                            if (month < 10){
                                monthDate = "0" + String.valueOf(month);
                            }else{
                                monthDate = String.valueOf(month);
                            }

                            int day = cal.get(Calendar.DAY_OF_MONTH);
                            String dayDate = "";
                            if (day < 10) {
                                dayDate = "0" + String.valueOf(day);
                            } else {
                                dayDate = String.valueOf(day);
                            }

                            AppUtils.debug(String.valueOf(cal.get(Calendar.YEAR)) + monthDate +  dayDate );

                            Bundle params = new Bundle();
                            params.putString("fb_content_type", "product");
                            params.putString("fb_content_id", getIntent().getStringExtra("payment"));
                            try {
                                int price = Integer.parseInt(getIntent().getStringExtra("price"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            trackPurchase = false;
                        }

                        if ( getIntent().hasExtra("payment") ) {
                            Log.d("PAYMENT_MESSAGE", getIntent().getStringExtra("payment"));
                        }

                        //상담권 결제시 내부적으로 관리하는 history reset
                        try {
                            // Deletes all stored HistoryRecord entries in the default Realm. If a
                            // RealmException is thrown, the same delete is tried once more on a
                            // newly obtained instance, and a second failure is not caught here.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(PaymentWebViewClient::clearRealmEntries);
                        } catch ( RealmException e ) {
                            e.printStackTrace();

                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(PaymentWebViewClient::clearRealmEntriesOnError);
                        }

                        if ( getIntent().hasExtra("paymentType") ) {
                            String paymentType = getIntent().getStringExtra("paymentType");
                            if ( paymentType.equals("texttime") || paymentType.equals("voicetime") ) {

                            } else if ( paymentType.equals("special") ) {
                            }
                        }
                        // counselingNo stays null when the URL lacks it, and buildCounselingIntent
                        // then uses 0. The copy into finalCounselingNo is needed because a lambda
                        // may only capture effectively final locals.
                        String counselingNo = null;
                        if (url.contains("counselingNo")) {
                             counselingNo = Uri.parse(url).getQueryParameter("counselingNo");
                        }

                        String finalCounselingNo = counselingNo;
                        // The navigator gets a function that prepares its route intent through
                        // buildCounselingIntent. The method then reaches return true, so the
                        // success URL itself is not loaded.
                        navigator.navigateFrom(routeIntent -> buildCounselingIntent(finalCounselingNo, routeIntent),
                                true, TransitionAnimation.NONE);

                    } else if (url.endsWith("result=fail")) {
                        Toast.makeText(getContext(), "결제에 실패하였습니다.", Toast.LENGTH_SHORT).show();

                        JSONObject params = new JSONObject();
                        try {
                            params.put("페이지이름", "상담권구매실패");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AppDependencies.mixpanelAPI.track("ScreenView", params);

                        finishActivity();
                    }
                    else if ( url.contains("/payments/confirm")) {
                        backButton.setVisibility(View.GONE);
                        return false;

                    } else if ( url.contains("/payments/") && url.contains("/promotion/") ) {
                        if ( Uri.parse(url).getQueryParameter("result") == null) {
                            view.loadUrl(url);
                            return false;
                        }

                        if ( Uri.parse(url).getQueryParameter("result").equals("success")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        if ( Uri.parse(url).getQueryParameter("result") != null)
                            return false;
                        view.loadUrl(url);
                        return false;
                    }
                }
            }

            // Reached by every branch that does not return early, telling the WebView not to load
            // the URL itself.
            return true;
        }

        /**
         * Marks that a page finished so the back button stops reporting early exits. It then calls
         * the "Android" bridge from the page with the page HTML and the value of the first P_AMT
         * element. dismissDialog throws when no progress dialog was shown; that exception, like
         * any other here, is printed and ignored.
         */
        @Override
        public void onPageFinished(WebView view, String url)
        {
            CrashLogger.log("onPageFinished");
            pageFinished = true;
            try {
                view.loadUrl("javascript:window.Android.getHtml(document.getElementsByTagName('html')[0].innerHTML);");
                view.loadUrl("javascript:window.Android.logPriceValue(document.getElementsByName('P_AMT')[0].value)");

                // Dismiss the progress dialog
                dismissDialog(0);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces the failed page with a small UTF-8 page showing the WebView error code and
         * description.
         */
        @Override
        public void onReceivedError(WebView view, int errCode, String description, String failingUrl)
        {
            view.loadData("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head><body>요청실패 : (" + errCode + ")" + description + "</body></html>", "text/html", "utf-8");
        }
    }

    /**
     * Forwards WebView load progress to the activity window's progress value.
     */
    private class ProgressChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int progress)
        {
            // Activities and WebViews measure progress with different scales
            PaymentsWebActivity.this.setProgress(progress * 1000);

        }
    }

    /**
     * Clears the WebView cache, including disk files, each time the screen resumes, before the
     * base class resume runs.
     */
    @Override
    protected void onResume() {
        webView.clearCache(true);
        super.onResume();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing target activity to the front instead of
     * stacking a new one. The message URI gets counselingNo 0 by default, and the given number
     * when one is present; for example "42" sets counselingNo=42.
     */
    private static Intent buildCounselingIntent(String counselingNo, Intent routeIntent) {
        routeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        routeIntent
                .setData(Uri.parse("hctrost://message?counselingNo=" + 0));
        if (counselingNo != null) {
            routeIntent.setData(Uri.parse("hctrost://message?counselingNo=" + counselingNo));
        }

        return routeIntent;
    }

    /**
     * Builds the install dialog from two tables keyed by cardType: one gives the label shown in
     * the message and the other the store page opened by install. The keys must match the cardType
     * values set in shouldOverrideUrlLoading. Cancel shows a toast and closes the screen.
     */
    private AlertDialog createCardAppInstallDialog(String cardType){
        Hashtable<String, String> cardLabel = new Hashtable<String, String>();
        cardLabel.put("HYUNDAE", "현대 앱카드");
        cardLabel.put("SAMSUNG", "삼성 앱카드");
        cardLabel.put("LOTTE", "롯데 앱카드");
        cardLabel.put("SHINHAN", "신한 앱카드");
        cardLabel.put("KB", "국민 앱카드");
        cardLabel.put("HANASK", "하나SK 통합안심클릭");
        cardLabel.put("KPAY","KPAY");

        Hashtable<String, String> url = new Hashtable<String, String>();
        url.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard");
        url.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket");
        url.put("LOTTE", "market://details?id=com.lotte.lottesmartpay");
        url.put("LOTTEAPPCARD", "market://details?id=com.lcacApp");
        url.put("SHINHAN", "market://details?id=com.shcard.smartpay");
        url.put("KB", "market://details?id=com.kbcard.cxh.appcard");
        url.put("HANASK", "market://details?id=com.ilk.visa3d");
        url.put("KPAY", "market://details?id=com.inicis.kpay");

        AlertDialog alertDialog = new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog)
                .setTitle("알림")
                .setMessage( cardLabel.get(cardType) + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시오.\n취소를 누르면 결제가 취소 됩니다.")
                .setPositiveButton("설치", (dialog, which) -> launchCardApp(url, cardType, cardLabel, dialog, which))
                .setNegativeButton("취소", (dialog, which) -> onPaymentCancel(dialog, which)).create();
        return alertDialog;
    }

    /**
     * Opens the store page for the chosen card app. If no app can open it, a toast names the card
     * app instead. Unlike the cancel button, this path leaves the screen open.
     */
    private void launchCardApp(Hashtable<String, String> url, String cardType, Hashtable<String, String> cardLabel, DialogInterface dialog, int which) {
        Uri uri = Uri.parse(url.get(cardType));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        AppUtils.debug("<INIPAYMOBILE>", "Call : " + uri.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(PaymentsWebActivity.this, cardLabel.get(cardType) + "설치 url이 올바르지 않습니다", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the cancel toast and closes the screen without setting a result.
     */
    private void onPaymentCancel(DialogInterface dialog, int which) {
        Toast.makeText(PaymentsWebActivity.this, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Callback for the start URL from packageToken. It returns Unit to fit the Kotlin function
     * type, loads the URL into the WebView and logs the WebView's current URL.
     */
    private Unit loadPaymentUrl(String url) {
        webView.loadUrl(url);
        AppUtils.debug(webView.getUrl());
        return Unit.INSTANCE;
    }
}
