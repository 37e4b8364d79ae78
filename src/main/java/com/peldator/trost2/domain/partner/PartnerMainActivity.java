/*
 * Hosts the partner's main web page in a WebView and turns some of the page's URLs and console
 * messages into native screens. Setup waits for runWithValidToken to call init. init registers on
 * the event bus and may start the hold screen. It then sends device info, connects the socket,
 * clears stored chat metadata in Realm, configures the WebView and its two JavaScript bridges,
 * handles the launch intent's push extras and boots the ChannelIO button. A counseling number
 * taken from a URL is passed to the page's getInfoOfCounseling function. The page answers with
 * JSON through WebCounselingHelper or a console message, and that JSON opens ChatRoomActivity. The
 * static wasInBackground flag is set in onStop and read in onResume to re-check the hold, resend
 * device info and reload.
 */
package com.peldator.trost2.domain.partner;

import app.helper.AppUtils;
import app.helper.UrlPackager;

import app.session.UserDataStore;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.StringResourceIds;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.data.retrofit.Request;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity;
import com.peldator.trost2.feature.webview.legacy.WebActivity;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;
import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;

import app.api.ApiClient;
import app.bus.Bus;
import app.chatroom2.ChatRoomData;
import app.chatroom2.CounselingMapper;
import app.core.DoubleBackExitHandler;
import app.databinding2.ActivityMainPartnerBinding;
import app.di.AppDependencies;
import app.event.EventBus;
import app.tab.KeepOpenActivity;
import counseling4.ClientChatMetaData;
import counseling4.CounselingData;

import io.realm.Realm;

import java.util.List;

import kotlin.Unit;

public class PartnerMainActivity extends SettingsInjectingActivity implements KeepOpenActivity {
    /**
     * Static, so all instances share it; onStop sets it when the app process is not in the
     * foreground, and onResume clears it after its refresh.
     */
    private static boolean wasInBackground = false;

    private ActivityMainPartnerBinding binding;
    private DoubleBackExitHandler backPressHelper;
    /**
     * Holds the last number parsed from a targetChat push intent; stays -1 until one arrives.
     */
    private int counselingNo = -1;
    final String appPrefix = "app";
    /**
     * Matched with contains() against whole URLs, so this is the fragment
     * "app/?action=enter_counseling".
     */
    final String enterCounselingPath = appPrefix + "/?action=enter_counseling";
    final String configPath = appPrefix + "/?action=config";
    final String profilePath = "/mobile/partner/profile";
    final String kakaoHost = "goto.kakao.com";
    final String loadSuccessQuery = "loadStatus=success";
    /**
     * Overwritten by every console message the page logs.
     */
    String lastConsoleMessage = "";

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The first matching substring wins, so a message containing both "Uncaught" and
            // "counselingNo" only shows the toast.
            lastConsoleMessage = consoleMessage.message();
            if (lastConsoleMessage.contains("Uncaught"))
                toast(StringResourceIds.info_network_check_internet_and_retry);
            else if (lastConsoleMessage.contains("none"))
                toast(StringResourceIds.info_network_check_internet_and_retry);
            else if (lastConsoleMessage.contains("counselingNo")) {
                // A message that mentions counselingNo but is not a JSON object is logged instead
                // of opening a chat room.
                try {
                    joinChatroomFromJson(lastConsoleMessage);
                } catch (JsonParseException | IllegalStateException e) {
                    AppUtils.debug(lastConsoleMessage);
                }
            }
            return super.onConsoleMessage(consoleMessage);
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // WebView calls this method off the UI thread, so the action handling, which stops
            // loading and starts activities, is posted to the UI thread.
            runOnUiThread(() -> handleUrlAction(url, url, view));
            return super.shouldInterceptRequest(view, UrlPackager.packagePartnerInfo(url));
        }

        // Mirrors shouldOverrideUrlLoading for requests that never reach it, but enters counseling
        // without requiring loadStatus=success.
        private void handleUrlAction(String url, String urlString, WebView view) {
            if (!url.contains(appPrefix) || url.contains("?action=")) {
                if (url.contains(enterCounselingPath)) {
                    JsonObject params = new JsonObject();
                    String[] keyValues = urlString.toString().substring(url.indexOf("?") + 1).split("&");
                    for (String pair : keyValues) {
                        String[] keyValue = pair.split("=");
                        if (keyValue.length > 1) {
                            params.addProperty(keyValue[0], keyValue[1]);
                        }
                    }

                    // Stops the action URL from loading before the JavaScript call replaces it.
                    binding.webviewPartner.stopLoading();
                    if (params.has("counselingNo")) {
                        String counselingNo = params.get("counselingNo").getAsString();
                        loadUrlSafely(view, FUNCTION_GET_COUNSELING_INFO(counselingNo));
                    }
                } else if (url.contains(configPath)) {
                    Intent intent = new Intent(PartnerMainActivity.this, PartnerSettingActivity.class);
                    startActivity(intent);
                    binding.webviewPartner.stopLoading();
                } else if (url.contains(profilePath)) {
                    joinToProfile();
                    binding.webviewPartner.stopLoading();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 새로운 Webview를 열지 못하게 막기
            if (!url.contains(appPrefix) || url.contains("?action=")) {
                // Without loadStatus=success, an enter_counseling URL falls through to the later
                // checks and, if none match, is loaded like any other page.
                if (url.contains(enterCounselingPath) && url.contains(loadSuccessQuery)) {
                    JsonObject params = new JsonObject();
                    String[] keyValues = url.substring(url.indexOf("?") + 1).split("&");
                    for (String pair : keyValues) {
                        String[] keyValue = pair.split("=");
                        if (keyValue.length > 1) {
                            params.addProperty(keyValue[0], keyValue[1]);
                        }
                    }
                    binding.webviewPartner.stopLoading();
                    if (params.has("counselingNo")) {
                        String counselingNo = params.get("counselingNo").getAsString();
                        loadUrlSafely(view, FUNCTION_GET_COUNSELING_INFO(counselingNo));
                    }
                    // Every branch returns true, so the WebView never navigates on its own;
                    // anything not handled here is reloaded below through loadUrlSafely.
                    return true;
                } else if (url.contains(configPath)) {
                    Intent intent = new Intent(PartnerMainActivity.this, PartnerSettingActivity.class);
                    startActivity(intent);
                    binding.webviewPartner.stopLoading();
                    return true;
                } else if (url.contains(profilePath)) {
                    joinToProfile();
                    binding.webviewPartner.stopLoading();
                    return true;
                } else if (url.contains(kakaoHost)) {
                    // URLs on kakaoHost are swapped for a fixed app deep link; the web URI
                    // replaces it when the package lookup below fails.
                    Uri appUri = Uri.parse("kakaoplus://plusfriend/friend/@예시채널");
                    Uri marketUri = Uri.parse("https://plus.kakao.com/home/@예시채널");
                    try {
                        TrostApplication.getAppContext().getPackageManager().getPackageInfo("com.kakao.talk", PackageManager.GET_ACTIVITIES);
                        // 앱이 있으니 실행시킨다.
                    } catch (PackageManager.NameNotFoundException ex) {
                        // 없을경우 예외가 발생하는데 이때는 웹 페이지로 이동하게 된다.
                        appUri = marketUri;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
                    startActivity(intent);
                    return true;
                } else if (url.contains(loadSuccessQuery)) {
                    return true;
                } else if (url.startsWith("hctrost://")) {
                    Intent intent = new Intent(getContext(), SchemeActivity.class);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            // Also covers URLs that contain appPrefix but no action; partner info and the token
            // are added before they load.
            loadUrlSafely(binding.webviewPartner, UrlPackager.packagePartnerInfo(url));
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // The binding must exist before init runs, because every WebView step there uses
        // binding.webviewPartner.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_main_partner);

        AppUtils.debug("FollowEvents: onCreate");

        // Nothing in init happens until runWithValidToken invokes the callback.
        runWithValidToken(this::initAsync);
    }

    @Override
    protected void onDestroy() {
        AppUtils.debug("FollowEvents: onDestroy");
        Bus instance = EventBus.getInstance();
        // Registration only happens in init, which may never have run; the null check covers a
        // missing bus instance.
        if (instance != null) instance.unregister(this);
        super.onDestroy();
    }

    /**
     * Adapts init to the Unit-returning callback that runWithValidToken expects.
     */
    private Object initAsync() {
        init();
        return Unit.INSTANCE;
    }

    /**
     * Order matters: the WebView is configured and given its first URL before the bridges are
     * added and push extras are handled, so a push URL replaces the calendar load.
     */
    private void init() {
        backPressHelper = new DoubleBackExitHandler(this);
        EventBus.getInstance().register(this);

        AppDependencies dependency = AppDependencies.INSTANCE;

        // The hold screen is started on top, but the rest of init still runs.
        if (dependency.getSetting().getAppHold() == true) {
            Intent intent = new Intent(this, HoldActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("hold", "enter");
            startActivity(intent);
        }

        // 기기 정보 전송
        sendDeviceInfo();

        //singleton socket
        AppDependencies.socketHandler.connect();

        Realm realm = Realm.getDefaultInstance();
        // Removal runs inside a Realm transaction, and the instance is closed straight after.
        realm.executeTransaction(PartnerMainActivity::deleteOldCounselingData);
        realm.close();
        setupWebView();
        addJsInterfaces();
        handlePushEvent();

        UserDataStore setting = dependency.getSetting();
        BootConfig bootConfig = BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY");

        // The member id and name are added to the boot config only when settings exist.
        if (setting != null) {
            bootConfig.setMemberId(setting.getUserId());
            bootConfig.setProfile(Profile.create().setName(setting.getUserName()));

        }

        ChannelButtonOption channelButtonOption = new ChannelButtonOption(ChannelButtonPosition.LEFT, 16, 48);
        bootConfig.setChannelButtonOption(channelButtonOption);
        ChannelIO.boot(bootConfig);
        ChannelIO.showChannelButton();
    }

    /**
     * Reads the launch intent. Both "chat" and "targetChat" go to handleCounselingIntent, which
     * acts only on targetChat; "noti" opens the notice page. A true "push" extra resends device
     * info.
     */
    private void handlePushEvent() {
        AppUtils.debug("onPushEvent");
        final Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            final String from = intent.getStringExtra("from");
            if (from.equals("chat")) {
                AppUtils.debug("onPushEvent: chat");
                handleCounselingIntent(intent);
            } else if (from.equals("targetChat")) {
                AppUtils.debug("onPushEvent: TargetChat");
                handleCounselingIntent(intent);
            } else if (from.equals("noti")) {
                openNoticePage();
            }
            if (intent.hasExtra("push") && intent.getBooleanExtra("push", false)) {
                sendDeviceInfo();
            }
        }
    }

    private void setupWebView() {
        binding.webviewPartner.setHorizontalScrollBarEnabled(false);
        binding.webviewPartner.setHorizontalScrollbarOverlay(false);
        binding.webviewPartner.setFocusable(true);
        binding.webviewPartner.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webviewPartner.getSettings().setJavaScriptEnabled(true);
        binding.webviewPartner.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webviewPartner.getSettings().setBuiltInZoomControls(false);
        binding.webviewPartner.getSettings().setUseWideViewPort(true);
        binding.webviewPartner.getSettings().setLoadWithOverviewMode(true);
        binding.webviewPartner.getSettings().setDomStorageEnabled(true);
        // With caching off and the cache cleared below, the page is fetched fresh on each load.
        binding.webviewPartner.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Both clients are attached before the first load so that load is already intercepted.
        binding.webviewPartner.setWebViewClient(webViewClient);
        binding.webviewPartner.setWebChromeClient(chromeClient);

        binding.webviewPartner.clearCache(true);
        AppDependencies dependency = AppDependencies.INSTANCE;
        loadUrlSafely(binding.webviewPartner, dependency.getSetting().getServerUrl()
                + "/mobile/partner/calendar?partnerID=" + AppDependencies.INSTANCE.getSetting().getUserId());
    }

    private void addJsInterfaces() {
        // Page scripts reach these objects as window.HashChangeListener and
        // window.WebCounselingHelper.
        binding.webviewPartner.addJavascriptInterface(new HashChangeBridge(), "HashChangeListener");
        binding.webviewPartner.addJavascriptInterface(new CounselingBridge(), "WebCounselingHelper");
    }

    /**
     * Deletes every ClientChatMetaData row, and only queries first so an empty table is left
     * untouched.
     */
    private static void deleteOldCounselingData(Realm realm) {
        // 데이터 베이스에 이전에 사용하던 상담 데이터를 삭제 한다.
        ClientChatMetaData clientChatMetaData = realm.where(ClientChatMetaData.class).findFirst();
        if (clientChatMetaData != null) {
            realm.delete(ClientChatMetaData.class);
        }
    }

    String FUNCTION_GET_COUNSELING_INFO(String counselingNo) {
        AppUtils.debug("CounselingNo: " + counselingNo);
        // Example: "12" becomes "javascript:getInfoOfCounseling('12');", which loadUrlSafely runs
        // directly.
        return "javascript:" + "getInfoOfCounseling" + "(" + toJsStringLiteral(counselingNo) + ");";
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (char c : String.valueOf(value).toCharArray()) {
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * JsonParser throws JsonParseException on malformed text, and getAsJsonObject throws
     * IllegalStateException when the top level is not an object. The console handler catches both.
     */
    void joinChatroomFromJson(String json) {
        AppUtils.debug(json);
        CounselingData counseling = CounselingMapper.convertToRealmForPartner(
                new JsonParser().parse(json).getAsJsonObject());
        ChatRoomData chatRoomData = new ChatRoomData(counseling);
        joinChatroom(chatRoomData);
    }

    void joinChatroom(ChatRoomData room) {
        Intent intent = new Intent(this, ChatRoomActivity.class);
        intent.putExtra("ROOM", room.getNo_log());
        intent.putExtra("CLIENTID", room.getId());
        intent.putExtra("CLIENTNAME", room.getName());
        intent.putExtra("CLIENTTYPE", room.getUserType());
        intent.putExtra("isTherapySpecialistCounseling", room.isTherapySpecialistCounseling());
        intent.putExtra("lastReadMessageNo", room.getLastReadMessageNo());

        // An empty string stands in for a missing partner history, so the extra is always present.
        if (room.getPartnerHistory() != null) {
            intent.putExtra("partnerHistory", room.getPartnerHistory().toString());
        } else {
            intent.putExtra("partnerHistory", "");
        }

        // Only a result of exactly "N" adds the H_N code.
        if (room.getResult().equals("N")) {
            intent.putExtra("code", "H_N");
        }
        // CLEAR_TOP with SINGLE_TOP reuses a ChatRoomActivity already in the task, delivering the
        // new extras through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Startactivity(intent);
    }

    void joinToProfile() {
        // ProfileLaunchCallback opens the profile screen when the partner-info response succeeds.
        ApiClient.Companion.getInstance().withApi(this::requestPartnerInfo);
    }

    private Unit requestPartnerInfo(Request apiRequest) {
        AppDependencies dependency = AppDependencies.INSTANCE;
        apiRequest.getPartnerInfo(dependency.getSetting().getUserId())
                .enqueue(new ApiClient.RetryCallback<>(new ProfileLaunchCallback(this)));
        return Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        // The WebView's own history is used up first; only then do back presses reach the exit
        // handler.
        if (binding.webviewPartner.canGoBack()) {
            binding.webviewPartner.goBack();
            return;
        }
        // Created lazily because init, which normally builds it, may not have run yet.
        if (backPressHelper == null)
            backPressHelper = new DoubleBackExitHandler(this);
        backPressHelper.onBackPressed();
    }


    private boolean isJavascriptUrl(final String url) {
        return url.startsWith("javascript:");
    }

    private void loadUrlSafely(final WebView webView, String url) {
        if (url == null) return;
        if (url.contains("http://")) {
            url = url.replace("http://", "https://");
        }
        if (isJavascriptUrl(url)) {
            webView.loadUrl(url);
        } else {
            AppUtils.debug(url);
            // Ordinary URLs load asynchronously, once UrlPackager.packageToken hands back the URL
            // with the token added.
            UrlPackager.packageToken(url, (finalUrl) -> loadUrlOnView(webView, finalUrl));
        }
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback for packageToken.
     */
    private static Unit loadUrlOnView(WebView webView, String finalUrl) {
        webView.loadUrl(finalUrl);
        return Unit.INSTANCE;
    }

    /**
     * VersionCheckCallback stores and checks the app version from the response.
     */
    private Unit initiateAppRequest2(JsonObject deviceInfo, Request apiRequest) {
        apiRequest.initiateApp(deviceInfo).enqueue(new ApiClient.RetryCallback<>(
                new VersionCheckCallback(this)));
        return Unit.INSTANCE;
    }

    private void sendDeviceInfo() {
        AppDependencies dependency = AppDependencies.INSTANCE;
        UserDataStore setting = dependency.getSetting();
        /* 디바이스 정보 추가 */
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String rawDeviceInfo = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            rawDeviceInfo =
                    "{" +
                            "\"userStatus\":\"" + setting.getStatus() + "\", " +
                            "\"userID\":\"" + setting.getUserId() + "\", " +
                            "\"token\":\"" + setting.getToken() + "\", " +
                            "\"deviceDetail\":{" +
                            " \"id\":\"" + deviceId + "\"," +
                            " \"model\":\"" + Build.MODEL + "\"," +
                            " \"os\":\"" + Build.VERSION.SDK_INT + "\"," +
                            " \"isDeviceHacked\":\"" + (AppUtils.isRootedDevice() ? "1" : "0") + "\"," +
                            " \"version\":\"" + version + "\"" +
                            "}" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject deviceInfo = new JsonParser().parse(rawDeviceInfo).getAsJsonObject();
        // The parsed object is captured by the lambda and sent once the remote node API is
        // available.
        ApiClient.Companion.getInstance().withRemoteNodeApi((request) -> initiateAppRequest2(deviceInfo, request));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppUtils.debug("FollowEvents: onNewIntent");

        // Unlike the launch path, a notice here is signalled by a boolean "noti" extra when "from"
        // is absent.
        if (intent.hasExtra("from")) {
            final String from = intent.getStringExtra("from");
            if (from.equals("chat")) {
                handleCounselingIntent(intent);
            } else if (from.equals("targetChat")) {
                handleCounselingIntent(intent);
            }

        } else {
            if (intent.hasExtra("noti") && intent.getBooleanExtra("noti", false)) {
                openNoticePage();
            }
        }
    }

    private void openNoticePage() {
        Intent intent = new Intent(PartnerMainActivity.this, WebActivity.class);
        // Passes a relative path and the title to WebActivity.
        intent.putExtra("URL", "/mobile/notice/partner/");
        intent.putExtra("title", "공지사항");
        Startactivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (binding.webviewPartner != null) {
            // A javascript: URL, so it reloads the current page without going through
            // loadUrlSafely; after a background stop, onResume reloads again.
            binding.webviewPartner.loadUrl("javascript:window.location.reload(true)");
        }
    }

    /**
     * Acts only for "targetChat" with a counselingNo extra. A non-null value must be a decimal
     * integer, or parseInt throws; a null value loads the entry URL without counselingNo. Example:
     * user "p1" and "12" end in "...&partnerID=p1&counselingNo=12".
     */
    private void handleCounselingIntent(Intent intent) {
        AppUtils.debug("FollowEvents: enterPushWebCounseling");

        if (intent != null) {
            if (intent.hasExtra("from") && intent.getStringExtra("from").equals("targetChat")) {
                if (intent.hasExtra("counselingNo")) {
                    if (intent.getStringExtra("counselingNo") != null) {
                        counselingNo = Integer.parseInt(intent.getStringExtra("counselingNo"));
                        AppDependencies dependency = AppDependencies.INSTANCE;
                        loadUrlSafely(binding.webviewPartner,
                                dependency.getSetting().getServerUrl() + "/mobile/partner/counseling/?pushAction=true&action=enter_counseling&partnerID=" + AppDependencies.INSTANCE.getSetting().getUserId() +
                                        "&counselingNo=" + counselingNo);
                    } else {
                        AppDependencies dependency = AppDependencies.INSTANCE;
                        loadUrlSafely(binding.webviewPartner,
                                dependency.getSetting().getServerUrl() + "/mobile/partner/counseling/?pushAction=true&action=enter_counseling&partnerID=" + AppDependencies.INSTANCE.getSetting().getUserId());
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after onStop has flagged the process as not in the foreground.
        if (PartnerMainActivity.wasInBackground) {
            //FOREGROUND
            AppDependencies dependency = AppDependencies.INSTANCE;
            UserDataStore setting = dependency.getSetting();
            if (setting.getAppHold()) {
                Intent intent = new Intent(this, HoldActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("hold", "enter");
                startActivity(intent);
            }
            PartnerMainActivity.wasInBackground = false;

            // 기기 정보 전송
            sendDeviceInfo();
            binding.webviewPartner.reload();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop so the channel button is visible only while the activity is started.
        ChannelIO.showChannelButton();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelIO.hideChannelButton();
        // Finds this app's process entry and flags it as backgrounded when its importance is not
        // FOREGROUND; a null process list leaves the flag unchanged.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return;
        }
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.processName.equals(getApplicationInfo().processName)) {
                if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    //BACKGROUND
                    wasInBackground = true;
                }
            }
        }
    }


    public class HashChangeBridge {
        @JavascriptInterface
        public void listen(String url) {
            // Only logs the URL the page reports.
            AppUtils.debug("Url Changed!: " + url);
        }
    }

    public class CounselingBridge {

        @JavascriptInterface
        public void getCounselingInfo(String jsonObject) {
            // A null payload shows the network toast instead of opening a chat room.
            if (jsonObject != null) {
                joinChatroomFromJson(jsonObject);
            } else {
                toast(StringResourceIds.info_network_check_internet_and_retry);
            }
        }

    }
}
