/*
 * Adds shared behaviour to every screen built on ExtensionActivityBase: a non-cancelable progress
 * dialog driven by messages to progressHandler, alert and toast helpers, screen-view tracking,
 * custom transition animations, and a check on return from the background. The static isInactive
 * flag links lifecycle calls across all instances. onStop sets it when the app process is no
 * longer in the foreground. The next onResume of any instance clears it, after routing to the hold
 * screen when app hold is on, posting app info to the server and reconnecting the socket. onCreate
 * must run before the progress helpers because it builds the dialog they use.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.activity.ActivityTracker;
import app.api.ApiClient;
import app.di.AppDependencies;
import app.headbar.HeadBarScroller;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import com.peldator.trost2.R;
import app.logging.Logger;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.res2.AnimResources;
import app.res2.DrawableRes2;
import app.res2.StyleRes;
import app.session.TokenManager;
import app.session.UserDataStore;
import app.navigation2.TransitionAnimation;
import app.util3.ProgressCallback;
import app.ui.sheet.ViewModelActivity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedActivity extends ExtensionActivityBase implements ToastHost, ProgressCallback {
	/**
	 * Static, so a stop seen by one activity is handled by whichever activity resumes next; only
	 * onStop sets it and only onResume clears it.
	 */
	private static boolean isInactive = false;
	/** The intent extra that carries the key of a registered view model. */
	public static final String EXTRA_VIEWMODEL_HASHCODE = ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE;
	/**
	 * Set to this activity in onCreate; the toast methods return early while it is still null.
	 */
	private Context context;
	/**
	 * Auto-dismiss watchdog for the progress dialog, replaced on each show and cancelled on
	 * dismiss or pause.
	 */
	private Timer progressTimer;
	TokenDataSourceWrapper tokenRepo;
	protected FirebaseAnalytics analytics;
	protected FirebaseCrashlytics crashlytics;
	protected HeadBarScroller headHelper;
	NtIntroLoginNavigator ntIntroLoginNavigator;
    HoldNavigator holdNavigator;
	/**
	 * Built in createProgress during onCreate; the handler checks for null, so progress messages
	 * handled before then do nothing.
	 */
	private AppCompatDialog progressDialog = null;
	UserDataStore settings = AppDependencies.setting;
	public Handler messageHandler = new Handler(this::handleAlertMessage);
	/**
	 * arg1 1000 shows the dialog and 1001 hides it; on show, arg2 picks the layout (1002 intro,
	 * 1004 chat, 1005 no-message, anything else the plain layout).
	 */
	public Handler progressHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.arg1 == 1000){
				if (progressDialog != null){
					try {
						// A transparent window background leaves only the layout content visible.
						progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						if(msg.arg2 == 1002){
							progressDialog.setContentView(R.layout.progress_intro);
						}else if(msg.arg2 == 1004) {
							progressDialog.setContentView(R.layout.progress_chat);
						}else if(msg.arg2 == 1005) {
							progressDialog.setContentView(R.layout.progress_nomesage);
						}else{
							progressDialog.setContentView(R.layout.progress);
						}
						progressDialog.show();

						// Cancelling the earlier timer means only the latest show arms the
						// timeout; two startProgress calls five seconds apart dismiss ten seconds
						// after the second call, not the first.
						if (progressTimer != null) {
							progressTimer.cancel();
						}
						progressTimer = new Timer();
						// The timer thread must not touch views, so the timeout hops to the UI
						// thread and goes through endProgress, which posts a 1001 message back to
						// this handler.
						progressTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(() -> {
									if (progressDialog.isShowing()) {
										endProgress();
									}
								});
							}
						}, 10000);
					}catch (Exception e){Logger.getInstance().error(e);}
				}
			}else if(msg.arg1 == 1001){
				if (progressDialog != null){
					// Dismisses only a visible dialog and stops the watchdog so it cannot close a
					// dialog shown again later.
					if (progressDialog.isShowing()) {
						try {
							progressDialog.dismiss();
							if(progressTimer != null){
								progressTimer.cancel();
							}
						}catch (Exception e){Logger.getInstance().error(e);}
					}
				}
			}
			// Returning false lets dispatch fall through to the plain Handler's own handleMessage,
			// which does nothing.
			return false;
		}
	});


	/**
	 * Expects msg.obj as text of the form title|message; without a pipe, the whole text is the
	 * message and the title stays null. For example, "Notice|Retry" gives title Notice and message
	 * Retry, and "a|b|c" gives message b.
	 */
	private boolean handleAlertMessage(Message msg){
		int typeId = msg.arg1;
		String message = msg.obj.toString();
		String title = null;

		if( message.trim().contains("|") ) {
			String[] parts = msg.obj.toString().split("\\|", -1);
			title = parts[0];
			message = parts[1];
		}
		createAlert(typeId, title, message);

		return false;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// context must be assigned first, because createProgress builds the dialog from it;
		// creating the dialog here gives every progress helper a target.
		createProgress();
		// Adds this activity to the shared list that handleIntroMessage walks to finish every open
		// screen; onDestroy removes it again.
		ActivityTracker.actList.add(this);
		if (AppUtils.isTestServer(this)) {
			setTheme(StyleRes.TestTheme);
		}


	}


	@Override
	protected void onDestroy() {
		AppDependencies.mixpanelAPI.flush();
		// A dialog still showing is closed so that it does not outlive the activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		System.gc();
		super.onDestroy();
		ActivityTracker.actList.remove(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the timer stops while paused; a dialog that is showing stays open until a 1001
		// message arrives.
		if (progressTimer != null){
           	progressTimer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppUtils.debug("isInactive : " + isInactive );
		AppUtils.debug("appHold : " + settings.getAppHold() );
        // Runs only on the first resume after onStop saw the app leave the foreground; a resume
        // between screens of the app skips all of it.
        if( isInactive ) {
        	// With app hold on, any screen whose class name lacks SplashActivity redirects to the
        	// hold screen. If HoldActivity is already on top, the flag is cleared and the app-info
        	// post and socket reconnect are skipped for this resume.
        	if( settings.getAppHold() && !getLocalClassName().contains("SplashActivity")) {
        		if(AppUtils.isTopActivity(this, "HoldActivity")) {
        			isInactive = false;
        			return;
    	        }

                // withHoldFlags adds SINGLE_TOP and CLEAR_TOP and the hold=enter extra; the move
                // uses the vertical transition.
                holdNavigator.navigateFrom(
						ExtendedActivity::withHoldFlags,
						false,
						TransitionAnimation.VERTICAL
				);
        	}

    		// App info is posted only when both a status and a user id are stored.
    		if( !settings.getStatus().equals("") && !settings.getUserId().equals("") ) {
    			sendAppInfo();
    		}

            // Reconnects even after a hold redirect, since there is no return on that path;
            // clearing isInactive last stops a later resume from repeating this.
            checkSocketStatus();
            isInactive = false;
        }
	}

	@Override
	protected void onStart() {
        super.onStart();

		// 화면 이름이 있으면 로그 전송
		if(!getScreenName().isEmpty()) {
			// The event carries the screen name and the platform App. Because getScreenName
			// defaults to the simple class name, a subclass turns the event off by returning an
			// empty string.
			JSONObject properties = new JSONObject();
			try {
				properties.put("페이지이름", getScreenName());
				properties.put("플랫폼", "App");
				AppDependencies.mixpanelAPI.track("ScreenView", properties);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}

	@Override
    protected void onStop() {
        super.onStop();
        // Checks the importance of this app's own process after the stop. When the user leaves the
        // app, it drops below foreground and isInactive is set. Moving to another screen of the
        // app normally leaves the process in the foreground.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null; only the entry whose name matches this app's
        // process is examined.
        if( l != null && !l.isEmpty()) {
				for (RunningAppProcessInfo info : l) {
					if( info.processName.equals(getApplicationInfo().processName)){

						if( info.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND ) {
							isInactive = true;
						}
					}
				}
        }
    }

	public void preventScreenCapture(){

	}

	protected String getScreenName(){
		return this.getClass().getSimpleName();
	}

	/** Screen title some subclasses give (analytics); null when none. */
	protected String getScreenTitle(){ return null; }

	protected String getTitleText(){ return null; }


	/**
	 * overridePendingTransition follows finish so that the vertical pair applies to this close.
	 */
	public void FinishActivityVertical(){
		finish();
		overridePendingTransition(AnimResources.end_enter_vertical, AnimResources.end_exit_vertical);
	}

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

	public void StartactivityVertical(Intent intent) {
		startActivity(intent);
		overridePendingTransition(AnimResources.start_enter_vertical, AnimResources.start_exit_vertical);

		AppUtils.debug(intent.toString());
	}

	/**
	 * Every plain start from this class or a subclass gets the horizontal animation.
	 * StartactivityVertical and finishActivity(Intent) also pass through here, and their own later
	 * overridePendingTransition call is the one that applies.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(AnimResources.start_enter, AnimResources.start_exit);

		AppUtils.debug(intent.toString());
	}

	public void checkSocketStatus() {
		AppDependencies.socketHandler.connect();
	}

	/**
	 * Only id and message reach the preset dialog; navigateToIntro is passed as its callback,
	 * which can finish every tracked screen and open the intro login screen.
	 */
	public void createAlert(int id, String title, String message) {
		DialogHelper.INSTANCE.showPresetDialog(this, id, message, this::navigateToIntro);
	}

	@Override
	public void createProgress() {
		// Non-cancelable, so back presses and outside taps leave it open; apart from onDestroy,
		// only a 1001 message hides it.
		progressDialog = new AppCompatDialog(context);
		progressDialog.setCancelable(false);
	}

	@Override
	public void endProgress() {
		// Posting instead of dismissing directly makes this callable from any thread and queues it
		// after any pending show message.
		Message msg = new Message();
		msg.arg1 = 1001;
		progressHandler.sendMessage(msg);
	}

	public void finishActivity() {
		finish();

		overridePendingTransition(AnimResources.end_enter, AnimResources.end_exit);
	}

	/**
	 * Starts the next screen first and then finishes; the end animation is requested last, so it
	 * replaces the start animation set by the startActivity override.
	 */
	public void finishActivity(Intent intent) {
		startActivity(intent);
		finish();

		overridePendingTransition(AnimResources.end_enter, AnimResources.end_exit);
	}
	
	public Context getContext() {
		return context;
	}

	/**
	 * Returns the result of hideSoftInputFromWindow, or false when no view has focus.
	 */
	public boolean hideKeyboard() {
		if (getCurrentFocus()!=null)
			return ( (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE) )
		            .hideSoftInputFromWindow(
		            		getCurrentFocus().getWindowToken(),
		            		0
		            );
		else
			return false;
	}


	/**
	 * Gathers the user's status, id and token, plus the device id, product, SDK level, root flag
	 * and app version name, into one JSON object for initiateApp.
	 */
	private void sendAppInfo() {
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		String jsonStr = "";
		JsonParser parser = new JsonParser();
		try {
			jsonStr += "{";
			jsonStr += "\"userStatus\":\"" + settings.getStatus()+"\"";
			jsonStr += ", \"userID\":\"" + settings.getUserId()+"\"";
			jsonStr += ", \"token\":\"" + settings.getToken()+"\"";

			jsonStr += ", \"deviceDetail\":{";
			jsonStr += " \"id\":\""+id+"\"";
			jsonStr += ", \"model\":\""+Build.PRODUCT+"\"";
			jsonStr += ", \"os\":\""+Build.VERSION.SDK_INT+"\"";

			String isDeviceHacked = AppUtils.isRootedDevice() ? "1" : "0"; // rooted:1, not rooted: 0
			jsonStr += ", \"isDeviceHacked\":\""+isDeviceHacked+"\"";

			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			jsonStr += ", \"version\":\""+version+"\"";

			jsonStr += "}";
			jsonStr += "}";
		} catch (Exception e) { e.printStackTrace(); jsonStr = ""; }
		JsonObject parameters = parser.parse(jsonStr).getAsJsonObject();

		// The request is queued with enqueue, and the reply goes to a VersionCheckCallback for
		// this activity, wrapped in RetryCallback; the lambda returns Unit because
		// withRemoteNodeApi takes a Kotlin function.
		ApiClient.Companion.getInstance().withRemoteNodeApi((api) -> {
			api.initiateApp(parameters).enqueue( new ApiClient.RetryCallback<>(
					new VersionCheckCallback(this)
			));
			return Unit.INSTANCE;
		});
	}

	/**
	 * A static entry point that lets other code in this package reach the private
	 * checkLatestVersion on a given activity.
	 */
	static void checkAppVersion(ExtendedActivity activity, String latestVersion) {
		activity.checkLatestVersion(latestVersion);
	}

	/**
	 * Shows the update dialog when AppUtils.isLastestVersion reports that the installed version
	 * name is not the latest; a null latestVersion is replaced by the current version, so the
	 * current version is compared with itself.
	 */
	private void checkLatestVersion(String latestVersion) {

		String curVersion = "";
		try{
			curVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}catch (PackageManager.NameNotFoundException e){
			Logger.getInstance().error(e);
		}
		if(latestVersion == null)
			latestVersion = curVersion;

		if(!AppUtils.isLastestVersion(curVersion, latestVersion)){
			showUpdateDialog();
		}
	}

	private void showUpdateDialog() {
		// The version reply can arrive after the screen has begun closing, so no dialog is shown
		// on a finishing activity.
		if(isFinishing()){
			return;
		}
		DialogHelper.INSTANCE.showUpdateDialog(this, DrawableRes2.ic_launcher);
	}

    /**
     * Each start helper posts arg1 1000 with an arg2 that progressHandler maps to a layout.
     */
    public void startProgressWithoutMsg() {
		Message msg = new Message();
		msg.arg1 = 1000;
		msg.arg2 = 1005;
		progressHandler.sendMessage(msg);
    }

    public void startChatProgress() {
		Message msg = new Message();
		msg.arg1 = 1000;
		msg.arg2 = 1004;
		progressHandler.sendMessage(msg);
    }

    public void startIntroProgress() {
		Message msg = new Message();
		msg.arg1 = 1000;
		msg.arg2 = 1002;
		progressHandler.sendMessage(msg);
    }

	@Override
	public void startProgress() {
		AppUtils.debug("StartProgress");
		Message msg = new Message();
		msg.arg1 = 1000;
		// 1003 matches none of the layout branches, so startProgress shows the default progress
		// layout.
		msg.arg2 = 1003;
		progressHandler.sendMessage(msg);
	}

	@Override
	public void toast(@StringRes int resId) {
		// Returns early before onCreate; otherwise the toast is posted to the UI thread, so
		// callers may be on a background thread.
		if(context == null)
			return;
		ExtendedActivity _this = this;
		runOnUiThread(() -> _this.toastResource(resId));

	}

	private void toastResource(int resId) {
		Toast.makeText(
				this.context, getString(resId), Toast.LENGTH_SHORT
		).show();

	}

	@Override
	public void toast(@Nullable String msg) {
		if(context == null)
			return;
		ExtendedActivity _this = this;
		runOnUiThread(() -> _this.toastText(msg));

	}

	private void toastText(String msg) {
		Toast.makeText(
				this.context, msg, Toast.LENGTH_SHORT
		).show();
	}

	@Override
	public void toast(@StringRes int resId, @NotNull String arg) {
		if(context == null)
			return;
		ExtendedActivity _this = this;
		runOnUiThread(() -> _this.toastFormatted(resId, arg));

	}

	private void toastFormatted(int resId, String arg) {
		Toast.makeText(
				this.context, getString(resId, arg), Toast.LENGTH_SHORT
		).show();
	}

	@Override
	public void toastLong(@StringRes int resId) {
		if(context == null)
			return;
		ExtendedActivity _this = this;
		runOnUiThread(() -> _this.toastLongResource(resId));

	}

	private void toastLongResource(int resId) {
		Toast.makeText(
				this.context, resId, Toast.LENGTH_LONG
		).show();

	}


	/**
	 * fn runs only when checkToken invokes its callback; when getTokenUtil returns null, fn is not
	 * run.
	 */
	protected void runWithValidToken(Function0 fn) {
		TokenManager tokenUtil = AppDependencies.INSTANCE.getTokenUtil();
		if (tokenUtil != null) {
			tokenUtil.checkToken(
					() -> invokeFunction(fn)
			);
		}
	}

	/**
	 * Adapts a Function0 to the Unit-returning lambda that checkToken takes.
	 */
	private static Unit invokeFunction(Function0 fn){
		fn.invoke();
		return Unit.INSTANCE;
	}


	/**
	 * NEW_TASK with CLEAR_TASK starts the intro login screen in a fresh task with the old task's
	 * activities cleared.
	 */
	private static Intent withNewTaskFlags(Intent intent) {
		return intent.addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK
		);
	}
	/**
	 * Brings an existing hold screen to the top instead of stacking a copy, and tags the intent
	 * with hold=enter.
	 */
	private static Intent withHoldFlags(Intent intent) {
		intent.addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
		);
		intent.putExtra("hold", "enter");
		return intent;
	}

	/**
	 * Navigation is posted through this handler, so finishing and navigating run from its message
	 * queue, not inside the dialog callback.
	 */
	public Handler toIntroHandler = new Handler(this::handleIntroMessage);

	private Unit navigateToIntro() {
		toIntroHandler.sendEmptyMessage(0);
		return null;
	}
	/**
	 * Indexing the list while finishing works because finish only schedules destruction, and
	 * entries leave the list later in onDestroy.
	 */
	private boolean handleIntroMessage(Message msg) {
		finishActivity();
		for (int i = 0; i < ActivityTracker.actList.size(); i++) {
			ActivityTracker.actList.get(i).finish();
		}

		ntIntroLoginNavigator.navigateFrom(ExtendedActivity::withNewTaskFlags, false, TransitionAnimation.ENTER);
		return false;
	}
}
