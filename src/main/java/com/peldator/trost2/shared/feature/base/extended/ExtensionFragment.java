/*
 * A base fragment with shared UI helpers. It shows and hides a progress dialog through
 * progressHandler messages, posts toasts to the UI thread, starts activities with custom
 * transitions and hides the keyboard. toIntroHandler finishes every tracked activity and opens the
 * intro login screen. Lifecycle callbacks log each step to CrashLogger, onStart sends a
 * screen-view analytics event, and onDestroy dismisses the dialog and flushes analytics. The
 * dialog is only created in onCreate, so progress messages handled before then do nothing.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.headbar.HeadBarScroller;

import app.util3.ProgressCallback;

import app.screen.NtIntroLoginNavigator;

import app.res2.ColorResources;
import app.res2.StyleRes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.activity.ActivityTracker;

import app.navigation2.TransitionAnimation;
import app.res2.AnimResources;
import app.helper.AppUtils;
import app.helper.CrashLogger;
import app.di.AppDependencies;
import com.peldator.trost2.R;
import app.logging.Logger;

public class ExtensionFragment
        extends ExtensionFragmentBase
        implements ToastHost, ProgressCallback {
    /**
     * Adds the flags to the given intent and returns that same intent, so the method fits
     * navigateFrom as an Intent-to-Intent method reference.
     */
    private static Intent clearTaskFlags(Intent intent) {
        return intent.addFlags(
                // 백스택 초기화
                Intent.FLAG_ACTIVITY_CLEAR_TOP    | // 기존 스태스 클리어
                Intent.FLAG_ACTIVITY_NEW_TASK     | // 새 태스트 생성
                Intent.FLAG_ACTIVITY_CLEAR_TASK   | // 태스크 비움
                Intent.FLAG_ACTIVITY_SINGLE_TOP  ); // 이미 최상단에 있으면 리사용
    }
    /**
     * The message contents are ignored, so any message finishes every tracked activity and then
     * navigates with no animation. Returning false lets Handler go on to its own handleMessage,
     * which does nothing by default.
     */
    private boolean onToIntroMessage(final Message msg) {
        // Activity clear
        ArrayList<Activity> actList = ActivityTracker.actList;
        for (int i=0; i<actList.size(); i++){
            actList.get(i).finish();
        }
        introLoginNavigator.navigateFrom(ExtensionFragment::clearTaskFlags,
                false, TransitionAnimation.NONE);
        return false;
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so the
     * callback runs there even when the message is sent from another thread.
     */
    public Handler toIntroHandler = new Handler(this::onToIntroMessage);

    /**
     * Created in onCreate by createProgress and null until then; every use below checks for null
     * first.
     */
    private AppCompatDialog progressDialog = null;
    @Inject
    NtIntroLoginNavigator introLoginNavigator;

    // arg1: 1000 = show progress, 1001 = hide progress; arg2 1002 = list layout
    private boolean onProgressMessage(final Message msg) {
        // For arg1 1000, the background is set, the dialog is shown, and then the content view is
        // chosen: the list layout when arg2 is 1002, the plain layout for any other arg2. Any
        // exception, for example from getWindow returning null, is logged rather than rethrown.
        if( msg.arg1 == 1000) {
            if( progressDialog != null ) {
                try {
                    progressDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(ContextCompat.getColor( getContext() , ColorResources.transparent)));
                    progressDialog.show();
                    if ( msg.arg2 == 1002 ){
                        progressDialog.setContentView(R.layout.progress_list);
                    } else {
                        progressDialog.setContentView(R.layout.progress);
                    }
                } catch (Exception ex){
                    Logger.getInstance().error(ex);
                }
            }

        } else if( msg.arg1 == 1001) {
            // Only a showing dialog is dismissed, so repeated hide messages are harmless.
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex){
                    Logger.getInstance().error(ex);
                }
            }

        }
        return false;
    }

    public Handler progressHandler = new Handler(this::onProgressMessage);
    /**
     * Refers to one shared instance, so every fragment reads and writes the same scroller state.
     */
    protected HeadBarScroller sharedState = HeadBarScroller.INSTANCE;

    private void showToast(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT ).show();
    }

    private void showToastResource(int res){
        Toast.makeText(getContext(), getString(res), Toast.LENGTH_SHORT ).show();
    }

    private void showFormattedToast(int res, String arg){
        Toast.makeText(getContext(), getString(res, arg) , Toast.LENGTH_SHORT ).show();
    }
    private void showLongToast(int res){
        // Unlike the other toast helpers, this passes the resource id straight to makeText and
        // uses the long duration.
        Toast.makeText(getContext(), res,  Toast.LENGTH_LONG ).show();
    }

    public void StartActivityForResult(final Intent intent, final int requestCode){
        startActivityForResult(intent, requestCode);
        // getActivity must be non-null here. The transition override applies to the start just
        // issued.
        getActivity().overridePendingTransition(AnimResources.start_enter, AnimResources.start_exit);
        AppUtils.debug( intent.toString() );
    }

    public void StartActivityForResultVertical(final Intent intent, final int requestCode){
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition( AnimResources.start_enter_vertical, AnimResources.start_exit_vertical);
        AppUtils.debug( intent.toString() );
    }

    /**
     * Logs before starting, whereas the ForResult variants log after.
     */
    public void Startactivity(final Intent intent){
        AppUtils.debug( intent.toString() );
        startActivity( intent );
        getActivity().overridePendingTransition( AnimResources.start_enter, AnimResources.start_exit);
    }

    public void StartactivityVertical(final Intent intent){
        AppUtils.debug( intent.toString() );
        startActivity( intent );
        getActivity().overridePendingTransition( AnimResources.start_enter_vertical, AnimResources.start_exit_vertical);
    }

    @Override
    public void createProgress() {
        // Not cancelable, so the back key does not close it; only a hide message or onDestroy
        // does.
        progressDialog = new AppCompatDialog(getActivity());
        progressDialog.setCancelable(false);
    }

    @Override
    public void endProgress() {
        // Hiding goes through the handler, which is why endProgress can be called from the timer
        // thread that startProgress creates.
        Message msg = new Message();
        msg.arg1 = 1001;
        progressHandler.sendMessage ( msg );
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        if ( getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow( getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected String getScreenName() {
        // getSimpleName is empty for anonymous subclasses, which makes onStart skip tracking. A
        // subclass can override this to rename the screen or return an empty string to opt out.
        return this.getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        CrashLogger.log("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CrashLogger.log("onCreate");
        super.onCreate(savedInstanceState);
        createProgress();
    }

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CrashLogger.log("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its activity
        // window, and the analytics client is flushed so queued events go out.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppDependencies.mixpanelAPI.flush();
        super.onDestroy();
        CrashLogger.log("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CrashLogger.log("onDestroyView");
    }

    @Override
    public void onStart() {
        CrashLogger.log("onStart" + this);
        super.onStart();
        // This runs on every start, not only the first, and sends one ScreenView event whose only
        // property is the screen name.
        if (!getScreenName().isEmpty()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("페이지이름", getScreenName());
                AppDependencies.INSTANCE.getMixpanelAPI().track("ScreenView", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CrashLogger.log("onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CrashLogger.log("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    public void showMessageDialog(String message, boolean cancelable) {
        // The single positive button has a null listener, so it just closes the dialog. The
        // cancelable flag decides whether the back key can also close it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
        builder.setMessage(message);
        builder.setCancelable(cancelable);

        builder.setPositiveButton(  "확인" , null);

        builder.show();
    }

    public void startListProgress() {
        // Uses the same show path as startProgress, but with the list layout and without the
        // five-second auto-hide timer.
        Message msg = new Message();
        msg.arg1 = 1000;
        msg.arg2 = 1002;
        progressHandler.sendMessage ( msg );
    }

    @Override
    public void startProgress() {
        // hides the progress automatically after 5 seconds
        final Timer _timer = new Timer();
        // The task runs on the Timer's own thread, first after 1000 ms and then every 1000 ms. On
        // the fifth run, about 5000 ms in, elpasedTime reaches 5000, so it sends the hide and
        // cancels both the task and the timer.
        final TimerTask progressTimer = new TimerTask() {

            int elpasedTime = 0;
            @Override
            public void run() {
                elpasedTime += 1000;
                if ( elpasedTime >= 1000 * 5) {
                    endProgress();
                    cancel();
                    _timer.cancel();
                }
            }
        };
        _timer.scheduleAtFixedRate(progressTimer, 1000, 1000);

        // The show message is sent after the timer is scheduled. Each call starts its own timer,
        // so overlapping calls each send a hide five seconds after they began.
        Message msg = new Message();
        msg.arg1 = 1000;
        progressHandler.sendMessage ( msg );
    }

    @Override
    public void toast(@org.jetbrains.annotations.Nullable String message) {
        // A detached fragment drops the toast silently. Otherwise the toast is posted to the UI
        // thread, so callers on any thread can use it.
        if(getContext() == null) return;
        getActivity().runOnUiThread( () -> showToast( message ));
    }

    @Override
    public void toastLong(int resId) {
        if(getContext() == null) return;
        getActivity().runOnUiThread( () -> showLongToast( resId ));
    }

    @Override
    public void toast(@Nullable int resId) {
        if(getContext() == null) return;
        getActivity().runOnUiThread( () -> showToastResource( resId ));
    }

    @Override
    public void toast(int resId,@NotNull String message) {
        if(getContext() == null) return;
        getActivity().runOnUiThread( () -> showFormattedToast( resId, message ));
    }
}
