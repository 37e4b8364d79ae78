/*
 * Shows web pages in a WebView with a header and a draggable mini player, all set up from intent
 * extras in onCreate. Each navigation passes through viewClient.shouldOverrideUrlLoading, which
 * tries its checks in a fixed order: share links (only when the start URL matches), app-scheme
 * URLs, notice query targets and several fixed URL markers. Whatever is left goes to
 * openExtendedWeb, which either keeps the page here or hands it to ExtendedWebActivity. The
 * activity loads its own pages through openUrl, which picks a WebUrlPackager path from the
 * needsToken flag. The mini player reads and writes its position and playback state through the
 * shared MiniPlayerManager.
 */
package com.peldator.trost2.domain.view;

import android.annotation.SuppressLint;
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
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.domain.sound.SoundPlayerService;
import com.peldator.trost2.domain.web.ExtendedWebActivity;

import ef.Logger2;

import eq.EmptyDialogHandler;

import gc.WebUrlPackager;

import java.net.URISyntaxException;
import java.util.ArrayList;

import app.logging.Logger;

import l0.RequestOptions;

import l7.AnalyticsTracker;

import oa.EntryType;

import od.MiniPlayerManager;
import od.SoundType;

import p7.BlurTransformation;

import r0.MediaViewerPresenterImpl;
import r0.SkeletonScreen;

import u7.ActivityWebviewBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import ve.HeaderType;

public class WebActivity extends ExtendedActivity implements SoundPlayerService.PlayerStateListener {
    public static final String INTENT_PROTOCOL_START = "intent:";
    public static final String INTENT_PROTOCOL_INTENT = "#Intent;";
    public static final String INTENT_PROTOCOL_END = ";end;";
    /**
     * The path and keyword constants below are matched as plain substrings, so a short one such as
     * HCTROST or SELFCARE matches any URL that contains that text anywhere, host included.
     */
    public static final String URL_TERMS_COUNSELING = "/mobile/counselingAgree/";
    public static final String URL_TERMS = "/mobile/terms/";
    public static final String URL_TERMS_HEALTHINFORM = "/mobile/healthInform/";
    public static final String URL_NOTICE = "/mobile/notice/";
    public static final String URL_SUPPORT_1_1 = "/mobile/support/";
    public static final String URL_SUPPORT_REFUND = "/mobile/refund/";
    public static final String URL_SUPPORT_FAQ = "/mobile/faq/";
    public static final String URL_CLIENT_TROST_LEVEL = "/mobile/guide/partnerLevel/";
    public static final String URL_CLIENT_TROST_MALL = "mobile/sign/?type=mall";
    public static final String URL_CLIENT_PASSWORD_CHANGE = "modify_pw.php?";
    public static final String URL_CLIENT_PASSWORD_CHANGE_ = "modify_pw_.php?";
    public static final String URL_CLIENT_COUNSELING_GOAL = "/mobile/counselingGoal?";
    public static final String URL_CLIENT_WEB_ACTION_TYPE = "?type=previous";
    public static final String URL_CLIENT_SELFCARE_PAYMENT_INFO = "payment/confirm";
    public static final String URL_CLIENT_SELFCARE_KAKAO = "kakao";
    public static final String URL_CLIENT_SELFCARE_TOSS = "toss";
    public static final String URL_CLIENT_SELFCARE_PAYPAL = "paypal";
    public static final String HCTROST = "hctrost";
    public static final String SELFCARE = "selfcare";
    public static final String URL_CLIENT_SELFCARE_INICIS = "inicis";
    public static final String CAFE24 = "cafe24";
    private ActivityWebviewBinding binding;
    /**
     * Read from the "needsToken" extra in onCreate before any page is opened; openUrl checks it
     * through shouldPackageToken.
     */
    private boolean needsToken = false;
    /**
     * Set when the "selfcare" extra has already loaded the URL extra on the selfcare host, so the
     * later URL block in onCreate does not load a relative URL a second time.
     */
    private boolean selfcare = false;
    /**
     * Holds the skeleton placeholder shown while loading; it is only created when the "skeleton3"
     * extra is present and stays null otherwise.
     */
    private SkeletonScreen skeletonScreen = null;
    /**
     * Progress updates are received and ignored, so no loading indicator is driven from here.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int i) {
        }
    };

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL, and
     * returning false lets it load. Several branches below start another screen and still return
     * false, so the WebView loads that URL as well.
     */
    private WebViewClient viewClient =
            new WebViewClient() {
                @SuppressLint("CheckResult")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every path that sets this leaves it false, so the final result comes only
                    // from openExtendedWeb.
                    Boolean isExternalUrl = false;
                    final boolean hasExtra = getIntent().hasExtra("URL");
                    if (hasExtra) {
                        String loadingUrl = getIntent().getStringExtra("URL");
                        // The share handling only runs when the page that started this activity
                        // (the "URL" extra) is a support, recommend, password or
                        // counseling-agreement page; other start pages go straight to the scheme
                        // checks.
                        if (loadingUrl.contains("config/support")
                                || loadingUrl.contains("recommend")
                                || loadingUrl.contains("password")
                                || loadingUrl.contains("counselingAgree")) {
                            // This finishes the activity but does not return, so the share and
                            // scheme checks below still run for this URL.
                            if (url.contains("recommend/success")) {
                                finishActivity();
                            }
                            try {
                                if (url.contains("facebook")) {
                                    // Everything after the first '?' becomes the shared text. If
                                    // there is no '?', indexOf returns -1 and the whole URL is
                                    // used.
                                    Integer urlIdx = url.indexOf("?");
                                    String deepLinkId = url.substring(urlIdx + 1, url.length());
                                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "메세지내용 " + deepLinkId);
                                    // Pinning the package means the share fails with
                                    // ActivityNotFoundException when that app is missing; the
                                    // outer catch then opens the URL with a generic ACTION_VIEW.
                                    intent.setPackage("com.facebook.katana");
                                    startActivity(intent);
                                    // After sharing, the original start page is loaded again so
                                    // the WebView does not stay on the share URL.
                                    if (getIntent().hasExtra("URL")) {
                                        loadingUrl = getIntent().getStringExtra("URL");
                                        openUrl(binding.webview, loadingUrl);
                                    }
                                } else if (url.contains("kakaolink")) {
                                    Intent intent = null;
                                    try {
                                        // The URL is parsed as an intent: URI only to pull out its
                                        // data string, which is then opened with a fresh
                                        // ACTION_VIEW intent. A parse error returns false, so the
                                        // WebView loads the raw URL.
                                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    } catch (URISyntaxException ex) {
                                        Logger2.debug("URI error");
                                        return false;
                                    }
                                    Uri uri = Uri.parse(intent.getDataString());
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Logger.getInstance().error(e);
                                    }
                                    if (getIntent().hasExtra("URL")) {
                                        loadingUrl = getIntent().getStringExtra("URL");
                                        openUrl(binding.webview, loadingUrl);
                                    }
                                }
                            } catch (ActivityNotFoundException e) {
                                Logger.getInstance().error(e);
                                // This is the fallback for the first share branch: the share URL
                                // is handed to any app that can view it, and the start page is
                                // reloaded afterwards.
                                view.getContext().startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
                                if (getIntent().hasExtra("URL")) {
                                    loadingUrl = getIntent().getStringExtra("URL");
                                    openUrl(binding.webview, loadingUrl);
                                }
                            }
                            // Both share links are reported as handled even when the launch
                            // failed, so the WebView never navigates to them.
                            if (url.contains("facebook") || url.contains("kakaolink")) {
                                return true;
                            }
                            isExternalUrl = false;
                        }
                    }
                    // For app-scheme links, clearing the component and selector keeps the parsed
                    // URI from naming an exact target. The package's launch intent decides the
                    // next step: if the package can be launched, the intent starts; if not, its
                    // store details page opens. A URISyntaxException falls through to the checks
                    // further down.
                    if (url.startsWith("trost:")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                                startActivity(intent);
                            } else {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(
                                        Uri.parse("market://details?id=" + intent.getPackage()));
                                startActivity(marketIntent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    if (url.startsWith("hctrost://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                                startActivity(intent);
                            } else { // 번들 실행이 안되면 마켓으로 이동
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                                startActivity(marketIntent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    if (url.startsWith("intent://")) {
                        Intent intent = null;
                        try {
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                                startActivity(intent);
                            } else { // 번들 실행이 안되면 마켓으로 이동
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                                startActivity(marketIntent);
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 쿼리의 target 값에 따라 해당 화면으로 이동
                    if (url.contains("notice")) {
                        Integer urlIdx = url.indexOf("?");

                        // The query becomes name/value pairs. For example,
                        // "…/notice/?target=coupon&page=2" yields (target, coupon) and (page, 2),
                        // and the coupon screen opens. A part with no '=' gets an empty value.
                        String deepLinkId = url.substring(urlIdx + 1, url.length());

                        String[] splitQueryString = deepLinkId.split("&");
                        ArrayList<Pair> linkIdTemp = new ArrayList<>();
                        try {
                            for (String query : splitQueryString) {
                                String[] pairString = query.split("=");
                                Pair<String, String> pairKey =
                                        new Pair<>(pairString[0], pairString.length > 1 ? pairString[1] : "");
                                linkIdTemp.add(pairKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only the first "target" pair with a known value acts. Unknown targets
                        // fall through to the checks below.
                        for (Pair pair : linkIdTemp) {
                            if (pair.first.equals("target")) {
                                if (pair.second.equals("coupon")) {
                                    Intent intent = new Intent(WebActivity.this, CouponActivity.class);
                                    intent.putExtra("type", EntryType.CouponType.MORE);
                                    intent.putExtra("externalStatus", "");
                                    intent.putExtra("externalDetail", "");
                                    // CLEAR_TOP with SINGLE_TOP reuses an existing coupon screen
                                    // in the task instead of stacking a new one, and this activity
                                    // finishes right after.
                                    intent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                    return false;
                                } else if (pair.second.equals("findPartners")) {
                                    Intent intent = new Intent(WebActivity.this, SchemeActivity.class);
                                    Uri uri = Uri.parse("hctrost://findPartners");
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return false;
                                } else if (pair.second.equals("appMain")) {
                                    Intent intent = new Intent(WebActivity.this, SchemeActivity.class);
                                    Uri uri = Uri.parse("hctrost://trostCuration");
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return false;
                                }
                            }
                        }
                    }

                    if (url.contains("select=requestLetter")) {
                        Intent intent = new Intent(getContext(), NotePurchaseActivity.class);
                        intent.putExtra("from", "support");
                        startActivity(intent);
                        return false;
                    }

                    // A page can ask to close this screen by navigating to a URL with this marker.
                    if (url.contains("type=previous")) {
                        finish();
                        return false;
                    }

                    // A password page reports success through its URL; a toast is shown and the
                    // screen closes.
                    if (url.contains("password") && url.contains("success=true")) {
                        toast("비밀번호가 변경되었습니다.");
                        finishActivity();
                        return false;
                    }

                    // Anything not handled above is tested against the native-page substrings.
                    // URLs that match none of them open in ExtendedWebActivity, and true is
                    // returned so this WebView does not load them.
                    isExternalUrl = isExternalUrl || openExtendedWeb(url);
                    return isExternalUrl;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            };

    /**
     * JavaScript, DOM storage and popup windows are turned on for the web pages. Text zoom is
     * fixed at 100, so system font scaling does not resize page text. Wide viewport plus overview
     * mode fits the page width to the screen. Both clients must be set here before onCreate loads
     * the first URL, or early navigations skip the routing above.
     */
    private void setupWebView() {
        binding.webview.setHorizontalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollbarOverlay(false);
        binding.webview.setFocusable(true);
        binding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.getSettings().setBuiltInZoomControls(false);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setTextZoom(100);
        binding.webview.setWebChromeClient(chromeClient);
        binding.webview.setWebViewClient(viewClient);
        try {
            WebSettings aSet = binding.webview.getSettings();
            aSet.setJavaScriptEnabled(true);
            aSet.setBuiltInZoomControls(false);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    /**
     * The analytics event is chosen from substrings of the start URL, not the current page. A URL
     * matching more than one marker fires each matching event.
     */
    private void trackBackPress() {
        if (getIntent().hasExtra("URL")) {
            String url = getIntent().getStringExtra("URL");
            if (url.contains("counselingAgree/")) {
                AnalyticsTracker.INSTANCE.clickCounselingAgreementBack();
            }

            if (url.contains("notice/")) {
                AnalyticsTracker.INSTANCE.clickNoticeBack();
            }

            if (url.contains("support/?")) {
                AnalyticsTracker.INSTANCE.clickContactBack();
            }
        }
    }

    /*
     *
     *
     * BEGIN MINI PLAYER CONTROLLER
     *
     *
     */

    /**
     * 미니 플레이어 초기화
     */
    private void setupMiniPlayer() {
        // The header is set up before the drag listener because the drag bounds use containerBtn
        // from the same binding.
        HeadBarHelper.initHeadBar(this, R.id.header, HeaderType.HeadBarType.WebView);
        final float[] dY = {0};
        // 56dp is the mini player's height in pixels, used as the lower drag bound. At a density
        // of 3 this is 168px.
        final float miniPlayerHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56, getContext().getResources().getDisplayMetrics());
        // This starts true on each press. The runnable sets it to false after 150 ms, and from
        // then on the listener returns true and consumes the touch events.
        final boolean[] isDragged = {true};

        Handler handler = new Handler();
        Runnable runVibrate = new Runnable() {
            @Override
            public void run() {
                isDragged[0] = false;
            }
        };
        // On DOWN, dY stores the offset between the view top and the finger. On MOVE, the new top
        // is clamped to [0, containerBtn height − player height]; with a 1000px container and
        // 168px player, a target of 900 becomes 832. The value is written into MiniPlayerManager's
        // shared eventY, so other screens and onResume reuse the position. A press released within
        // 150 ms returns false, so the view's own touch handling can still deliver the click.
        binding.layoutMiniPlayer.setOnTouchListener((View view, MotionEvent event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                isDragged[0] = true;
                dY[0] = view.getY() - event.getRawY();
                handler.postDelayed(runVibrate, 150);
            } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
                MiniPlayerManager.INSTANCE.getEventY()[0] = event.getRawY() + dY[0];
                if(MiniPlayerManager.INSTANCE.getEventY()[0] < 0){
                    MiniPlayerManager.INSTANCE.getEventY()[0] = 0;
                }else if(binding.containerBtn.getMeasuredHeight() - MiniPlayerManager.INSTANCE.getEventY()[0] - miniPlayerHeight < 0){
                    MiniPlayerManager.INSTANCE.getEventY()[0] = binding.containerBtn.getMeasuredHeight() - miniPlayerHeight;
                }
                view.animate().y(MiniPlayerManager.INSTANCE.getEventY()[0]).setDuration(0).start();
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
                // Removing the pending runnable keeps a quick tap from marking the next press as a
                // drag.
                handler.removeCallbacks(runVibrate);
            }
            return !isDragged[0];
        });
        // This only reveals the player when sound is playing. onResume sets the final visibility
        // and icons each time the screen returns.
        if (MiniPlayerManager.INSTANCE.checkPlayingSound()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
        }
        binding.layoutMiniPlayer.setOnClickListener(v -> onMiniPlayerClick(v));
        // The animation asset loops for as long as the player is visible. onResume and
        // setFinishIcon hide it when playback is stopped or finished.
        binding.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json");
        binding.lottieMiniPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.lottieMiniPlayer.loop(true);
        binding.lottieMiniPlayer.playAnimation();
        binding.btnBack.setOnClickListener(
                v -> {
                    onBackClick(v);
                });
    }

    /**
     * URL이 Javascript로 시작됐는지 체크한다
     *
     * @param url url 검사페이지
     * @return 검사성공여부
     */
    private boolean isJavascriptUrl(String url) {
        return url.startsWith("javascript:");
    }

    /**
     * 미니 플레이어 클릭 이벤트 처리
     */
    private void onMiniPlayerClick(View view) {
        if (!hideKeyboard()) {
            Intent intent = new Intent(this, SchemeActivity.class);
            String soundId = "";
            if (MiniPlayerManager.INSTANCE.getSoundType() == SoundType.MEDITATION) {
                soundId =
                        "hctrost://meditationPlayer?solutionID=" + MiniPlayerManager.INSTANCE.getSolutionId();
            } else {
                soundId = "hctrost://themePlayer?solutionID=" + MiniPlayerManager.INSTANCE.getSolutionId();
            }
            Uri uri = Uri.parse(soundId);
            intent.setData(uri);
            startActivity(intent);
        } else {
            hideKeyboard();
        }
    }

    /**
     * 뒤로가기 버튼 이벤트 처리
     */
    private void onBackClick(View view) {
        goBack();
    }

    /**
     * 받은 URL 페이지를 로드시킨다
     *
     * @param url url
     * @return result
     */
    private EmptyDialogHandler loadPage(String url) {
        // loadPage is passed as this::loadPage to WebUrlPackager.packageToken, so its
        // EmptyDialogHandler return type matches that callback.
        binding.webview.loadUrl(url);
        return EmptyDialogHandler.INSTANCE;
    }

    private void openUrl(WebView webView, String url) {
        // A null URL is ignored, so callers can pass a missing extra directly.
        if (url == null) return;
        // javascript: URLs are loaded as given and skip any URL packaging.
        if (isJavascriptUrl(url)) {
            binding.webview.loadUrl(url);
        } else {

            // When needsToken is false, the URL is rewritten by packageMobileWeb and loaded at
            // once. When it is true, the URL and loadPage are given to packageToken, so loading
            // depends on that call.
            if (shouldPackageToken()) {
                String mainUrl = WebUrlPackager.packageMobileWeb(url);

                binding.webview.loadUrl(mainUrl);
            } else {
                Logger2.debug(url);
                WebUrlPackager.packageToken(url, this::loadPage);
            }
        }
    }

    private boolean shouldPackageToken() {
        return !needsToken;
    }

    private Boolean openExtendedWeb(String url) {
        ArrayList<String> testApi = new ArrayList<>();
        testApi.add(URL_NOTICE);
        testApi.add(URL_SUPPORT_1_1);
        testApi.add(URL_SUPPORT_FAQ);
        testApi.add(URL_SUPPORT_REFUND);
        testApi.add(URL_TERMS_COUNSELING);
        testApi.add(URL_CLIENT_PASSWORD_CHANGE);
        testApi.add(URL_CLIENT_PASSWORD_CHANGE_);
        testApi.add(URL_CLIENT_COUNSELING_GOAL);
        testApi.add(URL_CLIENT_TROST_LEVEL);
        testApi.add(URL_CLIENT_TROST_MALL);
        testApi.add(URL_CLIENT_WEB_ACTION_TYPE);
        testApi.add(URL_CLIENT_SELFCARE_PAYMENT_INFO);
        testApi.add(URL_CLIENT_SELFCARE_KAKAO);
        testApi.add(URL_CLIENT_SELFCARE_TOSS);
        testApi.add(URL_CLIENT_SELFCARE_PAYPAL);
        testApi.add(HCTROST);
        testApi.add(SELFCARE);
        testApi.add(URL_CLIENT_SELFCARE_INICIS);
        testApi.add(CAFE24);

        // Every substring tested before a match is logged as "notcontains", so one URL can write
        // up to 19 log lines.
        boolean isNativePage = false;
        for (String api : testApi) {
            if (url.contains(api)) {
                Logger2.debug("contains: " + url + " / " + api);
                isNativePage = true;
                break;
            }
            Logger2.debug("notcontains: " + url + " / " + api);
        }

        if (!isNativePage) {
            Intent intent = new Intent(this, ExtendedWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        return !isNativePage;
    }

    @Override
    protected String getPageName() {
        if (!getIntent().hasExtra("title")) {
            return "";
        }

        // A fixed page name is returned only when the title extra equals one exact string. A
        // missing or different title gives an empty name.
        return getIntent().getStringExtra("title").equals("비밀번호 찾기")
                ? "비밀번호찾기"
                : "";
    }

    void goBack() {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Screens started with the "modal" extra close with the exit_model animations to match the
        // enter animation set in onCreate.
        if (getIntent().hasExtra("modal")) {
            super.finish();
            overridePendingTransition(R.anim.exit_model_start, R.anim.exit_model_end);
        } else {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the current page URL contains "canGoBack=false" or
        // "/payment/confirm". When the WebView has no URL yet, back always closes the screen. Back
        // never steps through the WebView's own history; it closes the activity.
        String currentUrl = binding.webview.getUrl();
        if (currentUrl == null || (!currentUrl.contains("canGoBack=false")
                && !currentUrl.contains("/payment/confirm"))) {
            trackBackPress();
            if (getIntent().hasExtra("modal")) {
                finish();
                overridePendingTransition(R.anim.exit_model_start, R.anim.exit_model_end);
            } else {
                finishActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupMiniPlayer and setupWebView, since both use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setupMiniPlayer();
        setupWebView();

        if (getIntent().hasExtra("skeleton3")) {
            binding.skeleton.setVisibility(View.VISIBLE);
            skeletonScreen =
                    MediaViewerPresenterImpl.bind(binding.skeleton)
                            .load(R.layout.layout_skeleton_type3)
                            .duration(1200)
                            .color(R.color.white)
                            .show();
        }

        // needsToken is read before any openUrl call below, because openUrl uses it to pick the
        // packaging path.
        if (getIntent().hasExtra("needsToken")) {
            this.needsToken = getIntent().getBooleanExtra("needsToken", false);
        }

        // Several loading extras can be present together. Each one calls openUrl in the order
        // below, and the last load started decides the page shown.
        if (getIntent().hasExtra("externalURL")) {
            String mainUrl = getIntent().getStringExtra("externalURL");
            openUrl(binding.webview, mainUrl);
        }

        // The cache is cleared after an externalURL load may already have started, but before the
        // URL extra is loaded.
        if (getIntent().hasExtra("clearCache")) {
            binding.webview.clearCache(true);
        }

        if (getIntent().hasExtra("selfcare")) {
            String mainUrl = getIntent().getStringExtra("URL");
            // The selfcare host is prefixed to the URL extra, and the selfcare flag is set so the
            // relative-URL branch below does not load it again.
            openUrl(binding.webview, "https://selfcare.example" + mainUrl);
            selfcare = true;
        }

        if (getIntent().hasExtra("goneTitle")) {
            binding.titleText.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.GONE);
            binding.header.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("URL")) {
            String mainUrl = getIntent().getStringExtra("URL");
            if (mainUrl.contains("http")) {
                openUrl(binding.webview, mainUrl);
            } else {
                if (!selfcare) {
                    openUrl(binding.webview, TrostApplication.getSettingManager().getServerUrl().replace("http://t", "https://t") + mainUrl);
                }
            }
        }

        if (getIntent().hasExtra("title")) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }


        // Popup handling is attached after the first load is requested. It is given the activity
        // context.
        binding.webview.addPopupListener(getContext());

        if (getIntent().hasExtra("modal")) {
            overridePendingTransition(R.anim.enter_model_start, R.anim.enter_model_finish);
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the addFinishCallbacks call made in onResume, so the manager stops calling
        // setFinishIcon on a destroyed activity.
        MiniPlayerManager.INSTANCE.removeFinishCallback(this);

        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        super.onResume();
        // The position last dragged on any screen is restored from the shared eventY.
        binding.layoutMiniPlayer.setY(MiniPlayerManager.INSTANCE.getEventY()[0]);
        MiniPlayerManager.INSTANCE.addFinishCallbacks(this);

        // The player has three states. If the stop flag is set, it shows the stop icon over a
        // blurred thumbnail. If sound is playing, it shows the animation instead. Otherwise the
        // player is hidden.
        if (MiniPlayerManager.INSTANCE.getStopFoldFlag()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
            binding.lottieMiniPlayer.setVisibility(View.GONE);
            // The thumbnail is blurred with an 8dp radius and rounded on the left side only. The
            // playing branch uses the same request.
            Glide.with(this)
                    .load(MiniPlayerManager.INSTANCE.getThumbnailImage())
                    .apply(
                            RequestOptions.bitmapTransform(
                                    new BlurTransformation(
                                            this,
                                            Logger2.dpTopx(8),
                                            0,
                                            BlurTransformation.CornerSide.LEFT)))
                    .into(binding.miniPlayer);
        } else if (MiniPlayerManager.INSTANCE.checkPlayingSound()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.GONE);
            binding.lottieMiniPlayer.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(MiniPlayerManager.INSTANCE.getThumbnailImage())
                    .apply(
                            RequestOptions.bitmapTransform(
                                    new BlurTransformation(
                                            this,
                                            Logger2.dpTopx(8),
                                            0,
                                            BlurTransformation.CornerSide.LEFT)))
                    .into(binding.miniPlayer);
        } else {
            binding.layoutMiniPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the PlayerStateListener registration when playback finishes. It records the
     * finish in the shared manager, so the state holds after this screen is recreated, and swaps
     * the animation for the stop icon.
     */
    @Override
    public void setFinishIcon() {
        MiniPlayerManager.INSTANCE.setBackgroundFinishFlag(true);
        binding.lottieMiniPlayer.setVisibility(View.GONE);
        binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
    }
}
