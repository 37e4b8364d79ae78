/*
 * Base activity adding a shared progress dialog, animated start and finish helpers, toasts,
 * screen-view analytics and a return-from-background check. onCreate sets the context and builds
 * the dialog; after that the dialog is driven only by progressHandler messages: startProgress
 * shows it and starts a 15-second timeout that finishes the activity, and endProgress dismisses
 * it. onStop sets the static isInactive flag when the app's process is no longer in the
 * foreground; the next onResume clears it, may redirect through the hold navigator and sends
 * device info. The server reply reaches VersionCheckCallback, which calls checkAppVersion and may
 * show an update dialog that cannot be cancelled.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.helper.AppUtils;

import app.di.AppDependencies;

import app.session.LogoutHandler;
import app.session.TokenManager;
import app.session.UserDataStore;

import app.util3.ProgressCallback;

import app.screen.HoldNavigator;

import app.res2.AnimResources;
import app.res2.DrawableRes2;
import app.res2.StringRes2;
import app.res2.StyleRes;

import app.activity.ActivityTracker;

import app.api.ApiClient;

import app.navigation2.TransitionAnimation;

import com.peldator.trost2.R;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.data.retrofit.Request;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;

import retrofit2.Call;

public class ExtensionFragmentActivity extends ExtensionFragmentActivityBase implements ToastHost, ProgressCallback {

    /**
     * Null until createProgress runs in onCreate; the handler checks for null before using it.
     */
    private AppCompatDialog progressDialog = null;
    /**
     * Set to this in onCreate; the toast methods return silently while it is null.
     */
    private Context context = null;

    /**
     * Static, so it is shared by every instance: set by whichever activity stops while the app is
     * backgrounded and cleared by the next one that resumes.
     */
    private static boolean isInactive = false;
    /**
     * Replaced on every show of the dialog and cancelled in onPause.
     */
    private Timer timer;
    protected UserDataStore userSession = AppDependencies.setting;
    public LogoutHandler logoutHelper = AppDependencies.logout;
    // arg1 1000 shows the progress dialog (arg2 picks the layout), 1001 dismisses it
    public Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NotNull Message msg) {
            if (msg.arg1 == 1000) {
                if (progressDialog != null) {
                    try {
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // startProgress sends 1003, which matches neither special value and so
                        // gets the default progress layout.
                        if (msg.arg2 == 1002) {
                            progressDialog.setContentView(R.layout.progress_intro);
                        } else if (msg.arg2 == 1004) {
                            progressDialog.setContentView(R.layout.progress_chat);
                        } else {
                            progressDialog.setContentView(R.layout.progress);
                        }

                        progressDialog.show();

                        // Every show cancels the last timeout and starts a new 15 s (1000 * 15 ms)
                        // one. Dismissing does not cancel it. Only the isShowing check keeps a late
                        // timeout from finishing the activity.
                        if (timer != null)
                            timer.cancel();
                        timer = new Timer();
                        TimerTask mTask = new TimerTask() {
                            // Acts only if the dialog is still showing: toast, finish with the end
                            // animation, then post a dismiss.
                            private void showTimeoutError() {
                                if (progressDialog.isShowing()) {
                                    Toast.makeText(getApplicationContext(), StringRes2.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show();
                                    FinishActivity();
                                    endProgress();
                                }
                            }

                            @Override
                            public void run() {
                                // Timer tasks run on the Timer's own thread, so the toast and
                                // finish are moved to the UI thread.
                                runOnUiThread(() -> showTimeoutError());
                            }
                        };
                        timer.schedule(mTask, 1000 * 15);

                    } catch (Exception e) {
                        // Any exception while preparing or showing the dialog is logged and the
                        // message is still consumed.
                        Logger.getInstance().error(e);
                    }
                }
            } else if (msg.arg1 == 1001) {
                // Dismisses only a showing dialog, so repeated endProgress calls do nothing extra.
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        Logger.getInstance().error(e);
                    }
                }
            }
            // Returning false lets Handler.handleMessage run as well; the plain Handler used here
            // does nothing in it.
            return false;
        }
    });

    com.peldator.trost2.data.auth.token.TokenDataSourceWrapper tokenStore;
    HoldNavigator navigator;

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target and removes activities
     * above it; the "hold" extra is set to "enter".
     */
    private static Intent withHoldExtra(@NotNull Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hold", "enter");
        return intent;
    }

    /**
     * Returns Unit so it can serve as the Kotlin lambda passed to withRemoteNodeApi; the reply
     * goes to VersionCheckCallback wrapped in RetryCallback.
     */
    private Unit initiateAppRequest(JsonObject json, Request request) {
        Call<JsonObject> call = request.initiateApp(json);
        call.enqueue(new ApiClient.RetryCallback<>(new VersionCheckCallback(this)));
        return Unit.INSTANCE;
    }

    private void sendDeviceInfo() {
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String body = "";

        try {
            // Every value, including the SDK level and the root flag "1" or "0", is written as a
            // JSON string; deviceDetail is nested inside the outer object.
            body = "{\"userStatus\":\"" + userSession.getStatus() + "\", \"userID\":\"" + userSession.getUserId() + "\", \"token\":\"" + userSession.getToken() + "\", \"deviceDetail\":" +
                    "{ \"id\":\"" + android_id + "\", \"model\":\"" + Build.PRODUCT + "\", \"os\":\"" + Build.VERSION.SDK_INT + "\"" +
                    ", \"isDeviceHacked\":\"" + (AppUtils.isRootedDevice() ? "1" : "0") + "\", \"version\":\"" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "\"}}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converted to a Gson JsonObject because initiateApp takes one.
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();

        ApiClient.Companion.getInstance().withRemoteNodeApi(request -> initiateAppRequest(json, request));
    }

    /**
     * These static accessors give other code in this package access to the private dialog and
     * timer.
     */
    static AppCompatDialog getProgressDialog(ExtensionFragmentActivity extensionFragmentActivity) {
        return extensionFragmentActivity.progressDialog;
    }

    static Timer getTimer(ExtensionFragmentActivity extensionFragmentActivity) {
        return extensionFragmentActivity.timer;
    }

    static void setTimer(ExtensionFragmentActivity extensionFragmentActivity, Timer timer) {
        extensionFragmentActivity.timer = timer;
    }

    /**
     * Skipped while the activity is finishing. The dialog cannot be cancelled, so its only way out
     * is the update button.
     */
    private void showUpdateDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog);
            builder.setPositiveButton("업데이트", (dialog, which) -> openMarketAndExit(dialog, which));
            builder.setMessage("새로운 버전이 출시되었습니다.\n업데이트를 하셔야 서비스 이용이 가능합니다.");
            builder.setCancelable(false);
            builder.setIcon(DrawableRes2.ic_launcher);
            builder.show();
        }
    }

    private static Unit invokeFunction(Function0 function) {
        function.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Starts the store page for this package first, then ends the process; nothing after
     * System.exit runs.
     */
    private void openMarketAndExit(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * A failed package lookup leaves version empty. A null server version is replaced by the
     * installed one, so both arguments then hold the installed version.
     */
    public void checkAppVersion(String serverVersion) {
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().error(e);
        }

        String params = serverVersion;
        if (params == null) {
            params = version;
        }
        boolean isLatestVersion = AppUtils.isLastestVersion(version, params);

        if (!isLatestVersion) {
            showUpdateDialog();
        }
    }

    /**
     * The transition helpers call overridePendingTransition right after finish or start so that
     * the horizontal or vertical animation pair applies to that transition.
     */
    public void FinishActivity() {
        finish();
        overridePendingTransition(AnimResources.end_enter, AnimResources.end_exit);
    }

    public void FinishActivityVertical() {
        finish();
        overridePendingTransition(AnimResources.end_enter_vertical, AnimResources.end_exit_vertical);
    }

    /**
     * Each start helper also writes the intent's string form to the debug log.
     */
    public void StartActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimResources.start_enter, AnimResources.start_exit);
        AppUtils.debug(intent.toString());
    }

    public void StartActivityForResultVertical(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimResources.start_enter_vertical, AnimResources.start_exit_vertical);
        AppUtils.debug(intent.toString());
    }

    public void Startactivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(AnimResources.start_enter, AnimResources.start_exit);
        AppUtils.debug(intent.toString());
    }


    public void StartactivityVertical(Intent intent) {
        startActivity(intent);
        overridePendingTransition(AnimResources.start_enter_vertical, AnimResources.start_exit_vertical);
        AppUtils.debug(intent.toString());
    }

    @Override
    public void createProgress() {
        // Uses the context field, so it must run after onCreate assigns it.
        progressDialog = new AppCompatDialog(context);
        progressDialog.setCancelable(false);
    }

    @Override
    public void endProgress() {
        // Goes through progressHandler, created on the main thread with the activity, so the
        // dismiss runs on the UI thread whichever thread calls this.
        Message msg = new Message();
        msg.arg1 = 1001;
        progressHandler.sendMessage(msg);
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        createProgress();
        // Added to ActivityTracker.actList here and removed in onDestroy.
        ActivityTracker.actList.add(this);

        if (AppUtils.isTestServer(this)) {
            this.setTheme(StyleRes.TestTheme);
        }
    }


    @Override
    protected void onDestroy() {
        // Sends queued analytics events before the activity is destroyed.
        AppDependencies.mixpanelAPI.flush();
        System.gc();
        super.onDestroy();
        ActivityTracker.actList.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending timeout while paused; a new one starts only on the next show.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.debug("isInactive : " + isInactive);
        AppUtils.debug("appHold : " + userSession.getAppHold());
        // True only on the first resume after the app went to the background.
        if (isInactive) {
            // The redirect is skipped for the splash and main screens, matched by substrings of
            // the class name relative to the package.
            if (userSession.getAppHold() && !getLocalClassName().contains("SplashActivity") && !getLocalClassName().contains("MainActivity")) {
                navigator.navigateFrom((Function1<Intent, Intent>) intent -> withHoldExtra(intent), false, TransitionAnimation.VERTICAL);
            }

            // Device info is sent only for a session with a non-empty status and user id.
            if (!userSession.getStatus().equals("") && !userSession.getUserId().equals(""))
                sendDeviceInfo();

            // Cleared so activities resumed later do not repeat the redirect or the request.
            isInactive = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The default screen name is the simple class name; a subclass returning an empty name
        // skips tracking.
        if (!getScreenName().isEmpty()) {
            JSONObject props = new JSONObject();
            try {
                props.put("페이지이름", getScreenName());
                AppDependencies.mixpanelAPI.track("ScreenView", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // This may be null or empty, in which case the flag is left unchanged.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {

                // the app went to the background; onResume checks this flag
                if (appProcess.processName.equals(getApplicationInfo().processName)
                        && appProcess.importance != appProcess.IMPORTANCE_FOREGROUND) {
                    userSession.getAppHold();
                    isInactive = true;
                }
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @TargetApi(26)
    public void setLightNavigationBar() {
        // The runtime check guards API 26 flags; on older versions nothing changes. Both the
        // status bar and the navigation bar get light styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void startProgress() {
        Message msg = new Message();
        msg.arg1 = 1000;
        msg.arg2 = 1003;
        progressHandler.sendMessage(msg);
    }

    @Override
    public void toast(@StringRes int prefixResId, @NotNull String message) {
        if (context == null) {
            return;
        }

        Toast.makeText(context, getString(prefixResId, message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toast(@StringRes int resId) {
        if (context == null) {
            return;
        }

        Toast.makeText(context, getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(@Nullable String msg) {
        if (context == null) {
            return;
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * If no TokenManager is available the function never runs; otherwise checkToken decides when
     * to run it.
     */
    protected void runWithValidToken(Function0 function) {
        TokenManager tokenUtil = AppDependencies.INSTANCE.getTokenUtil();
        if (tokenUtil != null) {
            tokenUtil.checkToken(() -> invokeFunction(function));
        }
    }

    protected String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Starts the next activity before finishing this one, then applies the end animation pair.
     */
    public void FinishActivity(Intent intent) {
        startActivity(intent);
        finish();
        overridePendingTransition(AnimResources.end_enter, AnimResources.end_exit);
    }

    public void FinishActivityVertical(Intent intent) {
        startActivity(intent);
        finish();
        overridePendingTransition(AnimResources.end_enter_vertical, AnimResources.end_exit_vertical);
    }
}
