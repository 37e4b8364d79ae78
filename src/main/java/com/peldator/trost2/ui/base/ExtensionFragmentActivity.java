/*
 * Supplies the shared behaviour of the app's fragment activities: a non-cancelable progress dialog
 * driven by messages to progressHandler with a 15-second timeout, toast helpers, start and finish
 * helpers with transition animations, and Mixpanel screen-view tracking in onStart. onStop sets
 * the class-wide isInactive flag when the app's process leaves the foreground; the next onResume
 * of any subclass consumes it, may open HoldActivity and posts device status, whose response feeds
 * checkVersion and can raise a blocking update dialog. Each instance sits in ActivityList.actList
 * from onCreate to onDestroy.
 */
package com.peldator.trost2.ui.base;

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
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.retrofit.Request;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import ef.Logger2;

import eq.EmptyDialogHandler;

import h7.TokenValidator;

import i7.MediaViewerPresenter;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import k7.ApiRequestHelper;
import app.logging.Logger;
import k7.ActivityList;

import km.AppInjector;
import km.MediaViewerView;

import m7.SettingManager;
import m7.SettingManager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import ue.SoundType;

import qq.Action;

import ld.TokenRepository;

public class ExtensionFragmentActivity extends FragmentActivity implements SoundType, MediaViewerView {

    /**
     * Built in onCreate from context, so it is null before onCreate; the progress handler checks
     * for that.
     */
    private AppCompatDialog progressDialog = null;
    private Context context;
    /**
     * Holds the one live progress timeout; onPause and the end-progress message cancel it.
     */
    private Timer timer;
    /**
     * Static, so it is shared by every instance: set by whichever activity stops while the app is
     * in the background, cleared by the next one to resume.
     */
    private static boolean isInactive;

    /**
     * Receives alert messages whose obj carries "title|message" or a bare message; see
     * handleAlertMessage.
     */
    public Handler messageHandler;
    /**
     * Protocol: arg1 1000 shows the dialog and 1001 dismisses it; arg2 chooses the layout on show.
     * The start and end progress methods build these messages.
     */
    public Handler progressHandler;

    protected FirebaseAnalytics firebaseAnalytics;

    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Inject
    MediaViewerPresenter tokenManager;

    @Inject
    SettingManager tokenApi;

    @Inject
    TokenRepository tokenRepository;

    public ExtensionFragmentActivity() {
        // These Handlers bind to the looper of the thread that constructs the activity, so their
        // callbacks run on that thread.
        messageHandler = new Handler((Handler.Callback) msg -> handleAlertMessage(msg));

        progressHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.arg1 == 1000) {
                    if (progressDialog != null) {
                        try {
                            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // 1002 picks the intro layout and 1004 the chat layout; any other
                            // value, such as 1003 from startProgress, falls back to the default
                            // layout.
                            if (msg.arg2 == 1002) // intro progress
                                progressDialog.setContentView(R.layout.progress_intro);
                            else if (msg.arg2 == 1004) // chat progress
                                progressDialog.setContentView(R.layout.progress_chat);
                            else
                                progressDialog.setContentView(R.layout.progress);


                            progressDialog.show();
                            // Each show cancels the previous Timer before starting a new one, so
                            // onPause cancels the only live one.
                            if (timer != null)
                                timer.cancel();
                            // Timer tasks run on a background thread, hence runOnUiThread below
                            // before touching the dialog or finishing.
                            timer = new Timer();
                            // Gives up after 15 seconds if the progress is still showing
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(() -> {
                                        b();
                                    });
                                }

                                private void b() {
                                    // The timeout acts only if the dialog is still up after 15000
                                    // ms: it shows a retry-network toast, finishes this activity
                                    // and sends the dismiss message.
                                    if (progressDialog.isShowing()) {
                                        Toast.makeText(getApplicationContext(), R.string.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show();
                                        FinishActivity();
                                        endProgress();
                                    }
                                }
                            }, 15000);
                        } catch (Exception e) {
                            Logger.getInstance().error(e);
                        }
                    }
                } else if (msg.arg1 == 1001) {
                    // Dismissing also cancels the pending timeout, so a progress that ends in time
                    // never triggers the toast and finish.
                    if (timer != null)
                        timer.cancel();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            Logger.getInstance().error(e);
                        }
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    private void createProgressDialog() {
        // Not cancelable, so back presses and outside touches cannot close it; only the 1001
        // message or the timeout does.
        progressDialog = new AppCompatDialog(context);

        progressDialog.setCancelable(false);
    }

    private void showUpdateDialog() {
        // Skipped while the activity is finishing, since a dialog cannot be shown from a window
        // that is going away.
        if(isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppBaseThemeDialog);

        builder.setPositiveButton("업데이트", (dialogInterface, i) -> {
            onUpdateClicked(dialogInterface, i);
        });
        builder.setMessage("새로운 버전이 출시되었습니다.\n업데이트를 하셔야 서비스 이용이 가능합니다.");
        // Not cancelable, so the only way out is the update button, which leaves the app.
        builder.setCancelable(false);
        builder.setIcon(2131231600);
        builder.show();
    }

    private void onUpdateClicked(DialogInterface dialogInterface, int i) {
        // Opens this package's store page, then kills the process, so the app does not keep
        // running on an old version.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Empty body; handleAlertMessage delivers every parsed alert here, so alerts do nothing unless
     * this is overridden.
     */
    public void createAlert(int arg1, String title, String message) {

    }

    private boolean handleAlertMessage(Message msg) {
        int arg1 = msg.arg1;
        String title = null;
        String message;

        // "Error|Try again" splits into title "Error" and message "Try again"; text without '|'
        // becomes the message with a null title.
        if (msg.obj.toString().trim().contains("|")) {
            StringTokenizer st = new StringTokenizer(msg.obj.toString(), "|");
            title = st.nextToken();
            message = st.nextToken();
        } else {
            message = msg.obj.toString();

        }
        createAlert(arg1, title, message);
        return false;
    }

    private EmptyDialogHandler fetchAppVersion(JsonObject json, Request r) {
        // The request runs asynchronously; the returned EmptyDialogHandler comes back at once,
        // before any response.
        Call<JsonObject> call = r.initiateApp(json);

        call.enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jo = response.body();
                    if (jo == null) {
                        return;
                    }
                    // Only a successful response with a body is read, and only an
                    // appVersion_Android entry under data leads to the version check.
                    JsonObject data = jo.get("data").getAsJsonObject();
                    if (data.has("appVersion_Android")) {
                        String server = data.get("appVersion_Android").getAsString();
                        checkVersion(server);
                    }
                }
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }

    private void postDeviceStatus() {
        // Builds the device-status JSON by concatenating the stored status, user id and token with
        // the Android ID, product, SDK level, root flag and app version name.
        SettingManager2 settingManager = TrostApplication.getSettingManager();

        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String params = "";
        try {
            params = "{\"userStatus\":\"" + settingManager.getStatus() +
                    "\", \"userID\":\"" + settingManager.getUserId() +
                    "\", \"token\":\"" + settingManager.getToken() +
                    "\", \"deviceDetail\":{ \"id\":\"" + id +
                    "\", \"model\":\"" + Build.PRODUCT +
                    "\", \"os\":\"" + Build.VERSION.SDK_INT +
                    "\", \"isDeviceHacked\":\"" + (Logger2.isRootedDevice() ? "1" : "0") +
                    "\", \"version\":\"" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "\"}}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject json = new JsonParser().parse(params).getAsJsonObject();

        // The status is sent through the remote node API, and its response carries the server's
        // app version for checkVersion.
        ApiRequestHelper.INSTANCE.withRemoteNodeApi(request -> fetchAppVersion(json, request));
    }

    public void FinishActivity() {
        finish();
        // The transition is set right after finish so it applies to this close.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    public void FinishActivityVertical() {
        finish();
        overridePendingTransition(R.anim.end_enter_vertical, R.anim.end_exit_vertical);
    }

    /**
     * action runs inside the callback handed to TokenValidator.checkToken along with the three
     * injected token objects; the callback returns EmptyDialogHandler.INSTANCE to satisfy that
     * call.
     */
    protected void checkTokenThen(Action action) {
        TokenValidator.checkToken(
                tokenManager,
                tokenApi,
                tokenRepository,
                () -> {
                    action.invoke();
                    return EmptyDialogHandler.INSTANCE;
                }
        );
    }

    protected com.mixpanel.android.mpmetrics.MixpanelAPI getMixpanel2() {
        // Returns the application's Mixpanel instance when the app is a TrostApplication, else
        // null.
        if (getApplication() instanceof TrostApplication) {
            return TrostApplication.getTrostApplicationContext().getMixpanel();
        }

        return null;
    }

    protected String getScreenName() {
        // The simple class name is the page name sent with the ScreenView event in onStart.
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, ahead of any fragment restoration that
        // super.onCreate performs.
        AppInjector.inject(this);

        super.onCreate(savedInstanceState);

        // context must be set before createProgressDialog, which builds the dialog from it.
        context = this;

        createProgressDialog();
        // Paired with the removal in onDestroy, so the list holds each live activity of this type
        // once.
        ActivityList.actList.add(this);
        final String plainClassName = getLocalClassName();
        final String className = plainClassName.substring(plainClassName.lastIndexOf(".") + 1);
        if (Logger2.isTestServer(this)) {
            setTheme(R.style.TestTheme);
        }
    }

    @Override
    protected void onDestroy() {
        getMixpanel2().flush();

        System.gc();
        super.onDestroy();
        ActivityList.actList.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending progress timeout from finishing an activity that is no longer in front.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SettingManager2 settingManager = TrostApplication.getSettingManager();
        Logger2.debug("isInactive : " + isInactive);
        Logger2.debug("appHold : " + settingManager.getAppHold());
        // Runs once per return from the background, because the flag is cleared at the end of this
        // block.
        if (isInactive) {
            if (settingManager.getAppHold()) {
                // SplashActivity and MainActivity are left alone; any other screen opens
                // HoldActivity on top with the extra hold set to enter.
                if (!getLocalClassName().contains("SplashActivity") && !getLocalClassName().contains("MainActivity")) {
                    Intent intent = new Intent(this, HoldActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("hold", "enter");
                    StartactivityVertical(intent);
                }
            }

            // Device status is posted only for a stored user, with both status and user id
            // non-empty.
            if (!settingManager.getStatus().equals("") && !settingManager.getUserId().equals("")) {
                postDeviceStatus();
            }
            isInactive = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends a ScreenView event to Mixpanel with the page name property taken from
        // getScreenName.
        if(!getScreenName().isEmpty()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("페이지이름", getScreenName());
                TrostApplication.getTrostApplicationContext().getMixpanel().track("ScreenView", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        // The system may return null or an empty list here; the inactive flag is then left as it
        // is.
        if (appProcesses == null || appProcesses.isEmpty()) {
            return;
        }
        // Marks the app inactive once its process leaves the foreground
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only this app's own process entry counts; any importance other than foreground means
            // the app went to the background.
            if (appProcess.processName.equals(getApplicationInfo().processName)) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    boolean appHold = TrostApplication.getSettingManager().getAppHold();
                    isInactive = true;
                }
            }
        }
    }

    protected void checkVersion(String server) {
        String client = "";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            client = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().error(e);
        }
        // A null server version is compared as the installed one.
        if (server == null) server = client;
        // A failed check shows the update dialog, which blocks further use.
        if (!Logger2.isLastestVersion(client, server)) {
            showUpdateDialog();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setLightNavigationBar() {
        // Android O and later only; the light status and navigation bar flags replace any system
        // UI flags set before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }


    public void setTransparentNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Also Android O and later, and again replaces the whole flag set: content is laid out
            // behind the navigation and status bars.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public void setNavigationColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The resource id is resolved to a color before being applied to the navigation bar.
            int color = ContextCompat.getColor(this, colorRes);
            getWindow().setNavigationBarColor(color);
        }
    }

    public void StartActivityForResult(Intent intent, int requestCode) {
        // Each start helper sets the forward transition right after starting, then logs the
        // intent.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        Logger2.debug(intent.toString());
    }

    public void StartActivityForResultVertical(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.start_enter_vertical, R.anim.start_exit_vertical);
        Logger2.debug(intent.toString());
    }

    public void Startactivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        Logger2.debug(intent.toString());
    }

    public void StartactivityVertical(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.start_enter_vertical, R.anim.start_exit_vertical);
        Logger2.debug(intent.toString());
    }


    public void startIntroProgress() {
        // arg1 1000 means show; arg2 1002 selects the intro layout.
        Message msg = new Message();
        msg.arg1 = 1000;
        msg.arg2 = 1002;
        progressHandler.sendMessage(msg);
    }

    public void startChatProgress() {
        // arg2 1004 selects the chat layout.
        Message msg = new Message();
        msg.arg1 = 1000;
        msg.arg2 = 1004;
        progressHandler.sendMessage(msg);
    }

    public void startProgress() {
        Message msg = new Message();
        msg.arg1 = 1000;
        // 1003 matches no layout case, so the default progress layout is used.
        msg.arg2 = 1003;
        progressHandler.sendMessage(msg);
    }

    public void endProgress() {
        Message msg = new Message();
        // arg1 1001 cancels the timeout and dismisses the dialog if it is showing.
        msg.arg1 = 1001;
        progressHandler.sendMessage(msg);
    }

    public Context getContext() {
        // Returns the field set in onCreate, so it is null before onCreate.
        return context;
    }

    public void FinishActivity(Intent intent) {
        // The next activity starts before this one finishes, and the closing transition then
        // applies.
        startActivity(intent);

        finish();
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    public void FinishActivityVertical(Intent intent) {
        startActivity(intent);

        finish();
        overridePendingTransition(R.anim.end_enter_vertical, R.anim.end_exit_vertical);
    }

    @Override
    public void toast(@StringRes int messageId) {
        // Each toast helper returns quietly while context is still unset, i.e. before onCreate.
        if (context == null) {
            return;
        }
        Toast.makeText(context, getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(@Nullable String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(@StringRes int messageId, @NotNull String format) {
        if (context == null) {
            return;
        }
        // format fills the placeholder in the string resource.
        Toast.makeText(context, getString(messageId, format), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(int messageId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Hands the injected DispatchingAndroidInjector to the Dagger Android framework.
        return injector;
    }
}
