/*
 * Shows a web page in an embedded WebView and routes the page's navigations to native screens,
 * other apps or an external web screen. onCreate sets the binding and then wires the header and
 * the draggable mini player. It then configures the WebView and picks the starting URL from intent
 * extras. That URL is loaded through loadPackagedUrl, which wraps it with a token or as mobile web
 * depending on needsToken. shouldOverrideUrlLoading checks each navigation against custom schemes,
 * query targets and an allow-list, and hands unmatched URLs to the external web route. The
 * injected sound player holds the mini player's shared Y position and reaches this screen through
 * finish callbacks added in onResume and removed in onDestroy.
 */
package com.peldator.trost2.feature.webview.legacy;

import app.helper.AppUtils;
import app.helper.UrlPackager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import app.session.UserDataStore;

import app.navigation2.TransitionAnimation;

import app.navigation2.Navigator;
import screen.ExtendedWebRoute;
import app.screen.NotePurchaseNavigator;
import app.screen.SkipNavigationRoute;

import player.ui.PlayerMode;
import sound.SoundFinishListener;
import player.ui.SoundHomeLandingSheet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.peldator.trost2.R;
import com.peldator.trost2.domain.coupon.CouponType;

import app.di.AppDependencies;
import counselingguide.CounselingGuideArgs;
import counseling7.CounselingGuideDialog;
import app.ui.binding2.ActivityWebviewBinding;
import app.headbar.HeadBarScroller;
import app.logging.Logger;
import app.sound2.SoundPlayerController;
import app.ui.landing.LandingBottomSheet;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sound listener interfaces so the player can switch the mini player to its stopped
 * icon and ask this screen for the landing sheet.
 */
public class WebActivity extends WebActivityBase implements SoundFinishListener, SoundHomeLandingSheet {
    /**
     * These three and the URL_ constants below make up the substring allow-list in isExternalLink;
     * a URL containing any one of them stays inside this WebView.
     */
    public static final String HCTROST = "hctrost";
    public static final String SELFCARE = "selfcare";
    public static final String CAFE24 = "cafe24";

    public static final String URL_NOTICE = "/mobile/notice/";
    public static final String URL_SUPPORT_1_1 = "/mobile/support/";
    public static final String URL_SUPPORT_REFUND = "/mobile/refund/";
    public static final String URL_SUPPORT_FAQ = "/mobile/faq/";
    public static final String URL_TERMS_COUNSELING = "/mobile/counselingAgree/";

    public static final String URL_CLIENT_PASSWORD_CHANGE = "modify_pw.php?";
    public static final String URL_CLIENT_PASSWORD_CHANGE_ = "modify_pw_.php?";
    public static final String URL_CLIENT_COUNSELING_GOAL = "/mobile/counselingGoal?";
    public static final String URL_CLIENT_TROST_LEVEL = "/mobile/guide/partnerLevel/";
    public static final String URL_CLIENT_TROST_MALL = "mobile/sign/?type=mall";
    public static final String URL_CLIENT_WEB_ACTION_TYPE = "?type=previous";
    public static final String URL_CLIENT_SELFCARE_PAYMENT_INFO = "payment/confirm";
    public static final String URL_CLIENT_SELFCARE_KAKAO = "kakao";
    public static final String URL_CLIENT_SELFCARE_TOSS = "toss";
    public static final String URL_CLIENT_COUNSELING_GUIDE = "notion";
    public static final String URL_CLIENT_SELFCARE_PAYPAL = "paypal";
    public static final String URL_CLIENT_SELFCARE_INICIS = "inicis";

    /**
     * Set from the needsToken extra in onCreate; when true, loadPackagedUrl loads through the
     * asynchronous UrlPackager.packageToken instead of packageMobileWeb.
     */
    private boolean needsToken = false;
    /**
     * Set after the selfcare branch of onCreate has loaded its URL, so the later URL-extra branch
     * does not load a relative URL again against the server base.
     */
    private boolean isSelfcare = false;
    /**
     * Loading placeholder created in onCreate only when the skeleton3 extra is present; otherwise
     * it stays null.
     */
    private SkeletonScreen skeletonScreen = null;
    /**
     * Taken from the AppDependencies singleton when the field initialises, not through injection,
     * so it is usable before injection runs.
     */
    private UserDataStore appSettings = AppDependencies.INSTANCE.getSetting();
    private ActivityWebviewBinding binding;

    /**
     * Only the one exact title string maps to an analytics name; any other title, or no title
     * extra, yields an empty string.
     */
    @Override
    protected String getScreenName() {
        if (getIntent().hasExtra("title")) {
            final String roomTitle = getIntent().getStringExtra("title");
            if (roomTitle.equals("비밀번호 찾기")) {
                return "비밀번호찾기";
            }
        }

        return "";
    }

    /**
     * Shared player state: its getEventY() array holds the mini player's Y position, written while
     * dragging here and read back in onResume.
     */
    @Inject
    SoundPlayerController soundPlayer;

    @Inject
    SkipNavigationRoute mainNavigator;

    /**
     * Used only for the coupon target found in notice URLs.
     */
    @Inject
    Navigator couponNavigator;

    /**
     * Receives, as the url extra, every URL that isExternalLink does not allow.
     */
    @Inject
    ExtendedWebRoute externalNavigator;

    /**
     * Opens the letter screen when a page URL contains select=requestLetter.
     */
    @Inject
    NotePurchaseNavigator letterNavigator;

    /**
     * Needs binding to be set, so onCreate calls it right after setContentView and before the
     * WebView is configured.
     */
    private void setupViews() {
        // 상단바 공통 적용.
        headHelper.initHeadBar(this, R.id.header, HeadBarScroller.ScrollTarget.WebView);

        // One-element arrays let the touch lambda change this state between separate touch events.
        final float[] _dX = {0};
        // 56dp in pixels, the gap kept below the mini player: its Y is capped at the container
        // height minus this, e.g. 2000px container at density 3 gives 168px and a maximum Y of
        // 1832.
        final float minimumPosY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                56, getContext().getResources().getDisplayMetrics());

        // True means touches are not consumed, so a quick tap still reaches the click listener;
        // the delayed runnable flips it once a press lasts long enough to count as a drag.
        boolean[] stopCheck = new boolean[]{true};
        final Handler handler = new Handler();
        // Fires 150 ms after ACTION_DOWN unless ACTION_UP cancels it first; from then on the
        // listener returns true and swallows the gesture.
        final Runnable mLongPressed = new Runnable() {
            public void run() {
                stopCheck[0] = false;
            }
        };
        binding.layoutMiniPlayer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 오디오 시작하고 이후 버튼 선택했을 경우.
                stopCheck[0] = true;
                // Offset between the view's top and the finger, so the view keeps the point it was
                // grabbed at while moving.
                _dX[0] = v.getY() - event.getRawY();
                handler.postDelayed(mLongPressed, 150);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Written straight into the player's shared array, so the position outlives this
                // screen and is restored in onResume.
                soundPlayer.getEventY()[0] = event.getRawY() + _dX[0];
                // Clamps the position between 0 and the container height minus minimumPosY, so the
                // player can't leave the top or slide below the bottom margin.
                if (soundPlayer.getEventY()[0] < 0) {
                    // 최대로 위로 올라갔을때에 대한 예외처리.
                    soundPlayer.getEventY()[0] = 0;
                } else if (binding.containerBtn.getMeasuredHeight() - soundPlayer.getEventY()[0] - minimumPosY < 0) {
                    // 최대로 아래로 내려왔을때에 대한 예외처리.
                    soundPlayer.getEventY()[0] = binding.containerBtn.getMeasuredHeight() - minimumPosY;
                }
                // Zero duration makes the move instant, following the finger without lag.
                v.animate()
                        .y(soundPlayer.getEventY()[0])
                        .setDuration(0)
                        .start();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap that lifts within 150 ms cancels the runnable, so stopCheck stays true,
                // the listener returns false and the view's own click handling runs.
                handler.removeCallbacks(mLongPressed);
            }
            return !stopCheck[0];
        });

        // Shows the mini player at once if a sound is already playing; onResume applies the full
        // visibility rules afterwards.
        if (soundPlayer.checkPlayingSound()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
        }

        // A tap first dismisses the keyboard; only when hideKeyboard returns false does it log the
        // event and open a player screen.
        binding.layoutMiniPlayer.setOnClickListener(v -> {
            if (!hideKeyboard()) {
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("페이지이름", getScreenName());
                    eventProperties.put("프로그램id", soundPlayer.getSolutionId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppDependencies.INSTANCE.getMixpanelAPI().track("미니플레이어조작", eventProperties);
                // Meditation sounds open meditationPlayer; any other mode opens themePlayer, both
                // with the current solution id in the query.
                if (soundPlayer.getSoundType() == PlayerMode.MEDITATION) {
                    mainNavigator.navigateFrom(intent -> {
                        intent.setData(Uri.parse("hctrost://" + "meditationPlayer" + "?solutionID=" + soundPlayer.getSolutionId()));
                        return intent;
                    }, false, TransitionAnimation.NONE);
                } else {
                    mainNavigator.navigateFrom(intent -> {
                        intent.setData(Uri.parse("hctrost://" + "themePlayer" + "?solutionID=" + soundPlayer.getSolutionId()));
                        return intent;
                    }, false, TransitionAnimation.NONE);
                }
            } else {
                hideKeyboard();
            }
        });


        // Looping animation shown while a sound plays; onResume and setFinishIcon swap it for the
        // stop icon.
        binding.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json");
        binding.lottieMiniPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.lottieMiniPlayer.loop(true);
        binding.lottieMiniPlayer.playAnimation();

        binding.btnBack.setOnClickListener(v -> {
            handleBack();
        });
    }

    /**
     * Installs chromeClient and webViewClient; onCreate runs it before loading any URL, so page
     * navigations go through the override rules below.
     */
    private void configureWebView() {
        binding.webview.setHorizontalScrollBarEnabled(false); // 가로
        binding.webview.setHorizontalScrollbarOverlay(false);
        binding.webview.setFocusable(true);
        binding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.getSettings().setBuiltInZoomControls(false);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        // Fixes page text at 100% so the system font size setting doesn't rescale the web layout.
        binding.webview.getSettings().setTextZoom(100);
        binding.webview.setWebChromeClient(chromeClient);
        binding.webview.setWebViewClient(webViewClient);
        try {
            // 필수항목. 자바스크립트 허용 (필수)
            WebSettings settings = binding.webview.getSettings();
            settings.setJavaScriptEnabled(true);

            // 터치이벤트 예외처리
            settings.setBuiltInZoomControls(false);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    /**
     * Progress updates are received but ignored.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    /**
     * javascript: URLs run code in the current page, so loadPackagedUrl sends them to the WebView
     * without packaging.
     */
    private boolean isJavascriptUrl(final String url) {
        return url.startsWith("javascript:");
    }

    /**
     * Returns Unit so it can be passed as the Kotlin function callback that packageToken calls
     * with the finished URL.
     */
    private Unit loadUrlInWebView(String url) {
        binding.webview.loadUrl(url);
        return Unit.INSTANCE;
    }

    /**
     * Null is ignored. A javascript: URL loads unchanged; otherwise needsToken chooses between
     * packaging synchronously for mobile web and packageToken, which loads later through
     * loadUrlInWebView.
     */
    private void loadPackagedUrl(WebView webView, final String url) {
        if (url == null) return;

        if (isJavascriptUrl(url)) {
            binding.webview.loadUrl(url);
        } else if (isTokenNotRequired()) {
            final String packageUrl = UrlPackager.packageMobileWeb(url);
            binding.webview.loadUrl(packageUrl);
        } else {
            AppUtils.debug(url);
            UrlPackager.packageToken(url, this::loadUrlInWebView);
        }
    }

    private boolean isTokenNotRequired() {
        return !needsToken;
    }

    /**
     * Adds the browsable category and clears the component and selector, so a parsed URI intent
     * resolves only through normal intent matching and not to a named component.
     */
    private Intent restrictToBrowsable(final Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    /**
     * Despite its name it also navigates: if no allow-list fragment occurs anywhere in the URL it
     * opens the external web route and returns true so the WebView skips the load. Matching is
     * plain substring search, e.g. a URL ending in /mobile/faq/1 matches URL_SUPPORT_FAQ, and any
     * URL containing kakao or toss stays internal.
     */
    private Boolean isExternalLink(final String url) {
        final List<String> allowedUrls = new ArrayList<String>() {{
            add(URL_NOTICE);
            add(URL_SUPPORT_1_1);
            add(URL_SUPPORT_FAQ);
            add(URL_SUPPORT_REFUND);
            add(URL_TERMS_COUNSELING);
            add(URL_CLIENT_PASSWORD_CHANGE);
            add(URL_CLIENT_PASSWORD_CHANGE_);
            add(URL_CLIENT_COUNSELING_GOAL);
            add(URL_CLIENT_TROST_LEVEL);
            add(URL_CLIENT_TROST_MALL);
            add(URL_CLIENT_WEB_ACTION_TYPE);
            add(URL_CLIENT_SELFCARE_PAYMENT_INFO);
            add(URL_CLIENT_SELFCARE_KAKAO);
            add(URL_CLIENT_SELFCARE_TOSS);
            add(URL_CLIENT_COUNSELING_GUIDE);
            add(URL_CLIENT_SELFCARE_PAYPAL);
            add(HCTROST);
            add(SELFCARE);
            add(URL_CLIENT_SELFCARE_INICIS);
            add(CAFE24);
        }};

        // The first matching fragment ends the search; each mismatch before it is logged.
        boolean internalLink = false;
        for (String path : allowedUrls) {
            if (url.contains(path)) {
                // 사용자 예외처리 성공
                internalLink = true;
                AppUtils.debug("contains: " + url + " / " + path);
                break;
            }
            AppUtils.debug("notcontains: " + url + " / " + path);
        }

        if (!internalLink) {
            externalNavigator.navigateFrom(intent -> intent.putExtra("url", url), false, TransitionAnimation.NONE);
        }

        return !internalLink;
    }

    /**
     * Decides, for each page navigation, whether the WebView loads it or native code takes over.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Returning true cancels the WebView's load; false lets it go ahead. Checks run in order
        // and the first that returns decides: share links for certain source pages, three custom
        // schemes, notice targets, letter, previous, password success, and finally the allow-list.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 예외처리 못할경우.
            Boolean finish = false;

            // Share handling applies only when the screen was opened with a URL extra for support,
            // recommend, password or counselingAgree pages.
            if (getIntent().hasExtra("URL")) {
                String externalUrl = getIntent().getStringExtra("URL");
                if (externalUrl.contains("config/support") || externalUrl.contains("recommend") || externalUrl.contains("password") || externalUrl.contains("counselingAgree")) {
                    // A recommend success page closes the screen, but checking goes on for the
                    // same URL.
                    if (url.contains("recommend/success")) finishActivity();
                    try {
                        if (url.contains("facebook")) {
                            // Everything after the first '?' is the shared reference; with no '?',
                            // indexOf gives -1, so the substring starts at 0 and the whole URL is
                            // shared.
                            String referenceUrl = url.substring(url.indexOf("?") + 1, url.length());


                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "메세지내용 " + referenceUrl);
                            sendIntent.setPackage("com.facebook.katana");
                            // Sent only to one app package; if it is not installed,
                            // ActivityNotFoundException jumps to the outer catch, which opens the
                            // URL in any viewer.
                            startActivity(sendIntent);

                            // Reloads the screen's starting URL after handing the share off.
                            if (getIntent().hasExtra("URL")) {
                                loadPackagedUrl(binding.webview, getIntent().getStringExtra("URL"));
                            }

                        } else if (url.contains("kakaolink")) {
                            Intent intent;
                            try {
                                // A malformed intent URI returns false here, so the WebView loads
                                // the URL itself.
                                intent = Intent.parseUri(url,
                                        Intent.URI_INTENT_SCHEME);
                            } catch (URISyntaxException e) {
                                AppUtils.debug("URI error");
                                return false;
                            }

                            // Only the parsed intent's data is kept and reopened as a plain VIEW
                            // intent; a missing handler is logged.
                            final Uri uri = Uri.parse(intent.getDataString());

                            final Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                Logger.getInstance().error(e);
                            }

                            if (getIntent().hasExtra("URL")) {
                                loadPackagedUrl(binding.webview, getIntent().getStringExtra("URL"));
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        Logger.getInstance().error(e);
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                        if (getIntent().hasExtra("URL")) {
                            loadPackagedUrl(binding.webview, getIntent().getStringExtra("URL"));
                        }
                    }
                    // Both share link kinds are consumed here so the WebView never loads them; any
                    // other URL falls through to the checks below.
                    if (url.contains("facebook") || url.contains("kakaolink")) {
                        return true;
                    }
                }
            }


            //### 트러스트 scheme
            if (url.startsWith("trost:")) {

                Intent intent = null;
                try {
                    intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME));

                    // 등록된 어플리케이션이 있으면 해당 어플리케이션 실행
                    if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        startActivity(intent);
                    }
                    // 등록된 어플리케이션이 없으면 마켓으로 이동
                    else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        startActivity(marketIntent);
                    }

                    return true;
                } catch (URISyntaxException e1) {
                    e1.printStackTrace();
                }
            }

            //### hctrost scheme
            if (url.startsWith("hctrost://")) {

                Intent intent = null;
                try {
                    intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME));

                    // 등록된 어플리케이션이 있으면 해당 어플리케이션 실행
                    if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        startActivity(intent);
                    }
                    // 등록된 어플리케이션이 없으면 마켓으로 이동
                    else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        startActivity(marketIntent);
                    }

                    return true;
                } catch (URISyntaxException e1) {
                    e1.printStackTrace();
                }
            }

            //### Chrome Intent 처리 예제
            if (url.startsWith("intent://")) {
                try {
                    Intent intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));

                    // 등록된 어플리케이션이 있으면 해당 어플리케이션 실행
                    if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        startActivity(intent);
                    }
                    // 등록된 어플리케이션이 없으면 마켓으로 이동
                    else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        startActivity(marketIntent);
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Splits the query into key/value pairs, e.g. notice?a=1&target=coupon gives (a,1) and
            // (target,coupon); a part without '=' gets an empty value. Only the target values
            // coupon, findPartners and appMain open native screens, and they return false, so the
            // WebView still loads the URL.
            if (url.contains("notice")) {
                String sub = url.substring(url.indexOf("?") + 1, url.length());
                String[] notice = sub.split("&");
                ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();

                try {
                    for (String data : notice) {
                        String[] temp = data.split("=");
                        pairs.add(new Pair<String, String>(temp[0], temp.length > 1 ? temp[1] : ""));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (Pair<String, String> datas : pairs) {
                    if (datas.first.equals("target")) {
                        if (datas.second.equals("coupon")) {
                            // CLEAR_TOP with SINGLE_TOP brings back an existing coupon screen in
                            // the back stack instead of stacking a new one.
                            couponNavigator.navigateFrom(intent -> {
                                intent.putExtra("type", CouponType.MORE);
                                intent.putExtra("externalStatus", "");
                                intent.putExtra("externalDetail", "");
                                intent.setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                return intent;
                            }, true, TransitionAnimation.NONE);
                            return false;
                        } else if (datas.second.equals("findPartners")) {
                            mainNavigator.navigateFrom(intent -> intent.setData(Uri.parse("hctrost://findPartners")), false, TransitionAnimation.NONE);
                            return false;
                        } else if (datas.second.equals("appMain")) {
                            mainNavigator.navigateFrom(intent -> intent.setData(Uri.parse("hctrost://trostCuration")), false, TransitionAnimation.NONE);
                            return false;
                        }
                    }
                }
            }
            // 쪽지보내거나 알림 확인하였을 시
            if (url.contains("select=requestLetter")) {
                // 쪽지 이동
                letterNavigator.navigateFrom(intent -> intent.putExtra("from", "support"), false, TransitionAnimation.NONE);
                return false;
            }

            // Checked before the allow-list, which also contains this fragment, so such URLs close
            // the screen rather than load.
            if (url.contains("type=previous")) {
                finish();
                return false;
            }

            // Both substrings are needed: a password page reporting success shows a toast and
            // closes the screen.
            if (url.contains("password") && url.contains("success=true")) {
                toast("비밀번호가 변경되었습니다.");
                finishActivity();
                return false;
            }

            // Reached only when no earlier rule returned; isExternalLink decides and, for URLs not
            // on the allow-list, also opens the external route.
            if (!finish && !isExternalLink(url)) {
                return false;
            } else {
                return true;
            }
        }
    };


    /**
     * The intent extras are read in a fixed order; more than one URL extra can trigger
     * loadPackagedUrl in the same call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setupViews();
        configureWebView();

        // The skeleton placeholder is shown only when the caller asks for it with the skeleton3
        // extra.
        if (getIntent().hasExtra("skeleton3")) {
            binding.skeleton.setVisibility(View.VISIBLE);
            skeletonScreen = Skeleton.bind(binding.skeleton)
                    .load(R.layout.layout_skeleton_type3)
                    .duration(1200)
                    .color(R.color.white)
                    .show();
        }

        // Read before any loadPackagedUrl call below, because that method branches on this flag.
        if (getIntent().hasExtra("needsToken")) {
            needsToken = getIntent().getBooleanExtra("needsToken", false);
        }

        // 웹뷰에서 사용
        if (getIntent().hasExtra("externalURL")) {
            String url = getIntent().getStringExtra("externalURL");
            loadPackagedUrl(binding.webview, url);
        }

        if (getIntent().hasExtra("clearCache")) {
            binding.webview.clearCache(true);
        }

        // Takes the URL extra and puts the fixed selfcare host in front of it when it does not
        // start with http, e.g. /pay becomes that host plus /pay.
        if (getIntent().hasExtra(SELFCARE)) {
            String url = getIntent().getStringExtra("URL");
            if (!url.startsWith("http")) {
                url = "https://selfcare.app.example" + url;
            }
            loadPackagedUrl(binding.webview, url);
            isSelfcare = true;
        }

        if (getIntent().hasExtra("goneTitle")) {
            binding.titleText.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.GONE);
            binding.header.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("URL")) {
            String url = getIntent().getStringExtra("URL");
            if (url.contains("http")) {
                loadPackagedUrl(binding.webview, url);
            } else if (!isSelfcare) {
                loadPackagedUrl(binding.webview, appSettings.getServerUrl().replace("http://t", "https://t") + url);
            }
            // On partner detail pages the counseling guide dialog opens only while the setting
            // allows it; the setting is updated right after showing, and a screen-view event is
            // logged.
            if (url.contains("mobile/partner/detail") && appSettings.counselingGuideBottomSheet()) {
                CounselingGuideDialog counselingGuideDialog = CounselingGuideDialog.Companion.create(new CounselingGuideArgs());
                counselingGuideDialog.show(getSupportFragmentManager(), "");
                appSettings.setCounselingGuideBottomSheet();

                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("페이지이름", "상담입문가이드");
                    eventProperties.put("플랫폼", "App");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppDependencies.INSTANCE.getMixpanelAPI().track("ScreenView", eventProperties);
            }
        }

        if (getIntent().hasExtra("title")) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
        // Title, popup listener and modal enter animation are applied after the loads start.
        binding.webview.addPopupListener(getContext());

        if (getIntent().hasExtra("modal")) {
            overridePendingTransition(R.anim.enter_model_start, R.anim.enter_model_finish);
        }
    }

    /**
     * Called by the header's back button, so it follows the same rules as the system back key.
     */
    void handleBack() {
        onBackPressed();
    }

    /**
     * Modal screens play the exit animation right after finishing; others use the default
     * transition.
     */
    @Override
    public void finish() {
        if (getIntent().hasExtra("modal")) {
            super.finish();
            overridePendingTransition(R.anim.exit_model_start, R.anim.exit_model_end);
        } else {
            super.finish();
        }
    }

    /**
     * Back never steps through WebView history; it closes the screen, except that nothing happens
     * while the page URL contains canGoBack=false or /payment/confirm. A null URL always allows
     * closing.
     */
    @Override
    public void onBackPressed() {
        final String url = binding.webview.getUrl();
        if (url == null || !url.contains("canGoBack=false") && !url.contains("/payment/confirm")) {
            if (getIntent().hasExtra("modal")) {
                finish();
                overridePendingTransition(R.anim.exit_model_start, R.anim.exit_model_end);
            } else {
                finishActivity();
            }
        }
    }

    /**
     * Removes the finish callback that onResume adds.
     */
    @Override
    protected void onDestroy() {
        soundPlayer.removeFinishCallback(this);
        super.onDestroy();
    }

    /**
     * Restores the dragged position, registers for finish callbacks, then picks one of three
     * states: the stop icon when getStopFoldFlag is set, the animation while a sound plays, or
     * hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        binding.layoutMiniPlayer.setY(soundPlayer.getEventY()[0]);
        soundPlayer.addFinishCallbacks(this);
        if (soundPlayer.getStopFoldFlag()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
            binding.lottieMiniPlayer.setVisibility(View.GONE);

            // The thumbnail is centre-cropped and rounded by 8dp on its top-left and bottom-left
            // corners only.
            Glide.with(this)
                    .load(soundPlayer.getThumbnailImage())
                    .transform(
                            new CenterCrop(),
                            new GranularRoundedCorners(AppUtils.dpTopx(8), 0f, 0f, AppUtils.dpTopx(8))
                    )
                    .into(binding.miniPlayer);
        } else {
            if (soundPlayer.checkPlayingSound()) {
                binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
                binding.iconMiniPlayerStop.setVisibility(View.GONE);
                binding.lottieMiniPlayer.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(soundPlayer.getThumbnailImage())
                        .transform(
                                new CenterCrop(),
                                new GranularRoundedCorners(AppUtils.dpTopx(8), 0f, 0f, AppUtils.dpTopx(8))
                        )
                        .into(binding.miniPlayer);
            } else {
                binding.layoutMiniPlayer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finish callback from the player: swaps the playing animation for the stop icon.
     */
    @Override
    public void setFinishIcon() {
        binding.lottieMiniPlayer.setVisibility(View.GONE);
        binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the landing sheet only when the current page URL contains one of these solution list
     * paths and the setting allows it, then updates the setting. The break stops at the first
     * match, so the sheet opens at most once per call.
     */
    @Override
    public void showSoundHomeLandingBottomSheet() {
        List<String> playerSoundList = Arrays.asList(
                "/solutionList/sadness", "/solutionList/nervous", "/solutionList/apathy", "/solutionList/stress",
                "/solutionList/happiness", "/solutionList/love", "/solutionList/rest", "/solutionList/me",
                "/solutionList/relationship", "/solutionList/work", "/solutionList/family"
        );

        for (String url : playerSoundList) {
            if (binding.webview.getUrl() != null && binding.webview.getUrl().contains(url)) {
                if (appSettings.shouldShowSoundHomeLandingBottomSheet()) {
                    LandingBottomSheet.Companion.show(getSupportFragmentManager());
                    appSettings.setSoundHomeLandingBottomSheetShown();
                }
                break;
            }
        }
    }
}
