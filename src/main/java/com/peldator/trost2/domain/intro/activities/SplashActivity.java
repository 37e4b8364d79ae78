package com.peldator.trost2.domain.intro.activities;

import app.core.RsaKeyStoreHelper;
import app.common.Logger;
import app.common.SharedPrefs;
import app.di.AppDependencies;
import app.helper.AppUtils;
import app.session.UserDataStore;
import app.util3.SmartDate;
import analytics.AnalyticsTracker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.partner.PartnerMainActivity;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity;
import com.peldator.trost2.ui.intro.IntroChatBotActivity;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.model.Profile;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 스플래시 화면. 딥링크 파싱, 보안 초기화 후 로그인 상태에 따라 다음 화면으로 이동합니다.
 */
public class SplashActivity extends SplashBaseActivity {

    private String linkTarget = null;
    private String externalTarget = "";
    private String externalDetail = "";

    private Boolean navigated = false;

    // 초기화 실패 여부 (실패 시 다이얼로그가 노출되므로 화면 이동을 막음)
    private Boolean initFailed = false;

    private Handler handler;

    /**
     * 로그인 여부에 따라 다음 화면으로 이동한다.
     * - 사용자 ID 가 있으면 사용자 상태에 맞는 메인 화면으로 이동.
     * - 없으면 로그인 화면으로 이동.
     */
    private void routeToNextScreen() {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();

        if (hasUserId(setting)) {
            analytics.setUserId(setting.getUserId());
            crashlytics.setUserId(setting.getUserId());
            AppDependencies.INSTANCE.getMixpanelAPI().identify(setting.getUserId());
            Adjust.addSessionCallbackParameter("user_id", setting.getUserId());

            routeByUserStatus(setting.getStatus());
            finish();
            return;
        }

        Intent intent = NTIntroLoginActivity.createIntent(this);
        if (!externalTarget.isEmpty()) {
            intent.putExtra("externalStatus", externalTarget);
            intent.putExtra("externalDetail", externalDetail);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SplashActivity.this.subscribeDeepLink();
        parseExternalLink();

        runOnUiThread(SplashActivity.this::initChannelIo);

        AnalyticsTracker.INSTANCE.onSplashView();

    }

    @Override
    protected String getScreenName() {
        return "스플래시";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            Intent intent = NTIntroLoginActivity.createIntent(this);
            if (!externalTarget.isEmpty()) {
                intent.putExtra("externalStatus", externalTarget);
                intent.putExtra("externalDetail", externalDetail);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (checkRootedDevice()) {
            return;
        }

        // 초기화 실패 시 화면 이동 차단 (다이얼로그가 이미 노출됨)
        if (initFailed) return;

        if (!navigated) {
            navigated = true;
            getHandler().sendEmptyMessageDelayed(0, 2000);
        }
    }

    // 상태를 저장하지 않음
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        Glide.get(SplashActivity.this).clearMemory();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
    }

    private boolean hasUserId(UserDataStore setting) {
        String userId = setting.getUserId();
        return userId != null && userId.length() > 0;
    }

    // -----------------------------------------------------------------------
    // private
    // -----------------------------------------------------------------------

    /**
     * 루팅된 기기이면 안내 메시지를 띄우고 3초 뒤 앱을 종료한다.
     */
    private Boolean checkRootedDevice() {
        if (AppUtils.isRootedDevice()) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }
            };

            Timer timer = new Timer();
            timer.schedule(task, 3000);      // 3초 뒤 종료

            Toast.makeText(this, R.string.info_error_fail_to_fetch_rooted_device, Toast.LENGTH_LONG).show();

            return true;
        }

        return false;
    }

    private void clearExternalLink() {
        externalTarget = "";
        externalDetail = "";
    }

    private String extractDeepLinkDetail(String target, Uri deepLinkValue) {
        if (target == null) return "";

        switch (target) {
            case "more_coupon":
                return deepLinkValue.getQueryParameter("name");
            case "partner_profile":
                return deepLinkValue.getQueryParameter("id");
            default:
                return "";
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(this::handleDelayedMessage);
        }

        return handler;
    }

    void parseExternalLink() {
        clearExternalLink();

        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri deepLinkValue = intent.getData();

            try {
                externalTarget = deepLinkValue.getQueryParameter("target");
                externalDetail = extractDeepLinkDetail(externalTarget, deepLinkValue);

                if (externalDetail == null || externalTarget == null) {
                    clearExternalLink();
                }

                AppUtils.debug("[Link Coupon] externalTarget: " + externalTarget + " externalDetail" + externalDetail);
            } catch (NullPointerException e) {
                e.printStackTrace();
                clearExternalLink();
            }
        }
    }

    // 라우팅되어야할 내부 화면 결정
    private void routeByUserStatus(String status) {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();

        if (status.equals("client")) {

            Intent intent;

            if (setting.getIntro()) {
                // 인트로 진행
                intent = new Intent(this, IntroChatBotActivity.class);

            } else {
                // 인트로 스킵
                intent = NTClientMainActivity.Companion.createIntent(this, null);
                // 기존 태스크를 비우고 새 태스크로 시작
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            if (!externalTarget.isEmpty()) {
                intent.putExtra("externalStatus", externalTarget);
                intent.putExtra("externalDetail", externalDetail);
            }

            startActivity(intent);

        } else if (status.equals("partner")) {

            Intent intent = new Intent(this, PartnerMainActivity.class);
            if (getIntent().hasExtra("type")) {
                getIntent().hasExtra("counselingNo");

                intent.putExtra("from", getIntent().getStringExtra("type"));
                intent.putExtra("counselingNo", getIntent().getStringExtra("counselingNo"));
                intent.putExtra("no_log", getIntent().getStringExtra("counselingNo"));
                intent.putExtra("time_message", new SmartDate().getTo12());
                intent.setFlags(0);
            }


            if (getIntent().hasExtra("no_log")) {
                intent.putExtra("no_log", getIntent().getStringExtra("no_log"));
            }

            // 기존 태스크를 비우고 새 태스크로 시작
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            throw new IllegalStateException("Can't find User Status.");
        }
        overridePendingTransition(0, 0);
    }

    // 스플래시 지연 메시지를 받으면 다음 화면으로 이동
    private boolean handleDelayedMessage(Message msg) {
        routeToNextScreen();

        initData();

        return false;
    }

    /**
     * 보안 데이터 초기화 후 ChannelIO 를 부팅하고 FCM 토큰을 요청한다.
     * 초기화에 실패하면 안내 다이얼로그를 띄운 뒤 앱을 종료한다.
     */
    private void initChannelIo() {
        RsaKeyStoreHelper.INSTANCE.init(SplashActivity.this, true, new RsaKeyStoreHelper.InitCallback() {
            @Override
            public void onSuccess() {
                UserDataStore setting = AppDependencies.INSTANCE.getSetting();
                ((TrostApplication) getApplicationContext()).initManager();

                BootConfig config = BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY");
                if (setting != null) {
                    config.setMemberId(setting.getUserId());
                    config.setProfile(Profile.create().setName(setting.getUserName()));
                }
                ChannelIO.boot(config);

                AppUtils.updateServerUrl();

                // 초기화 완료 후 FCM 토큰 등록으로 진입
                SplashActivity.this.requestFcmToken();
            }

            @Override
            public void onError() {
                SplashActivity.this.initFailed = true;

                if (SplashActivity.this.isFinishing()) return;

                new AlertDialog.Builder(SplashActivity.this, R.style.AppBaseThemeDialog)
                        .setMessage("보안을 위한 데이터 암호화 작업 중 예기치 못한 에러로 앱이 종료됩니다. 다시 실행 부탁드리며 계속해서 같은 메시지가 반복되는 경우 재설치를 하시거나 카카오톡 플러스친구 ‘@예시상담’ 로 문의 주세요!")
                        .setPositiveButton("확인", (dialog, which) -> {
                            TrostApplication.forceRemoveAll();
                            try {
                                throw new IllegalStateException("보안을 위한 데이터 암호화 작업 중 예기치 못한 에러");
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }).setCancelable(false).show();
            }
        });
    }

    private void initData() {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();

        // 티티 알람 배지 활성화
        setting.setTitiGarnoTix(true);
    }

    // FCM 토큰 등록
    private void requestFcmToken() {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> SplashActivity.registerInBackground(setting, token))
                .addOnFailureListener(e -> SplashActivity.registerFailInBackground(setting))
                .addOnCanceledListener(() -> SplashActivity.registerFailInBackground(setting));
    }

    private void subscribeDeepLink() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(null);
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkResult -> {

            if (deepLinkResult.getDeepLink() == null) return;

            String deepLinkValueString = deepLinkResult.getDeepLink().getDeepLinkValue();
            Logger.d("앱스플라이어", "deepLinkValue: " + deepLinkValueString);

            if(deepLinkValueString != null && !deepLinkValueString.isEmpty()) {
                SharedPrefs.INSTANCE.edit().putString("PREF_APPSFLYER_ONELINK_VALUE", deepLinkValueString).apply();
            }

            if (Objects.equals(deepLinkValueString, "cashwalk_banner")) {
                logCashwalkBannerInflow();
            }
        });
    }

    private void logCashwalkBannerInflow() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(TrostApplication.getTrostApplicationContext());
        firebaseAnalytics.setUserProperty("inflow_source", "banner");
        firebaseAnalytics.setUserProperty("user_type", "cashwalk");

        AnalyticsTracker.INSTANCE.onBannerSplashPageEnter();
    }


    private static void registerInBackground(UserDataStore setting, String token) {
        Logger.i("FCM", "registerInBackground FCM Token received");

        setting.setToken(token);
        setting.setIsFcmToken(true);
    }

    private static void registerFailInBackground(UserDataStore setting) {
        setting.setToken("fail");
    }

}
