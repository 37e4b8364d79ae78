package com.peldator.trost2;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.core.ActivityVisibilityCallbacks;
import app.core.AdjustLifecycleCallbacks;
import app.di.AppDependencies;
import app.prefs.AppPreferences;
import app.sound2.SoundPlayerController;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.peldator.trost2.data.auth.token.RemoteTokenDataSource;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.data.auth.token.TokenManager;

import java.lang.ref.WeakReference;

import socket.SocketHandler;

/**
 * The application: holds the settings store, analytics and the current activity for the static
 * callers, and registers the lifecycle callbacks and shared dependencies at start; ComponentApplication
 * injects its fields (the sound player) from the DI component before onCreate goes on.
 */
public class TrostApplication extends ComponentApplication {
    public static boolean isVisible = false;
    private static TrostApplication instance;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public SoundPlayerController soundPlayerManager;
    private AppPreferences settingManager;
    private MixpanelAPI mixpanel;
    private SocketHandler socketHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app.common.SharedPrefs.INSTANCE.init(this);
        FirebaseApp.initializeApp(this);
        settingManager = new AppPreferences(this);
        // Writes are always encrypted; reads decrypt once the stored strings are encrypted and the flag is set.
        if (!settingManager.isEncrypted()) {
            settingManager.setEncrypted(true);
        }
        mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN", false);
        socketHandler = new SocketHandler(settingManager);
        initManager();
        createNotificationChannels();
        registerActivityLifecycleCallbacks(new ActivityVisibilityCallbacks());
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new SystemBarsLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new CurrentActivityCallbacks());
    }

    /**
     * Hands the settings store, token manager, socket and analytics to AppDependencies; the
     * splash screen calls it again once the key store is ready.
     */
    public void initManager() {
        app.session.LogoutHandler logout = this::logout;
        TokenManager tokenManager = new TokenManager(settingManager,
                TokenDataSourceWrapper.Companion.getInstance(RemoteTokenDataSource.Companion.getInstance(settingManager)),
                logout);
        AppDependencies.INSTANCE.init(this, settingManager, logout, tokenManager, socketHandler, mixpanel,
                TrostApplication::getCurrentActivity);
    }

    /**
     * Creates the channels that pushes and reminders, routines and the counseling progress post to.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("__alarm_channel_general", "알림", NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("__alarm_channel_routine", "루틴 알림", NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("__alarm_channel_counseling", "상담 진행", NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * Clears the signed-in user, closes the socket and restarts from the launcher.
     */
    private void logout() {
        settingManager.clearUserData();
        socketHandler.disconnect();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public static TrostApplication getTrostApplicationContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AppPreferences getSettingManager() {
        return instance.settingManager;
    }

    /**
     * Wipes every stored setting, for when stored values can no longer be decrypted.
     */
    public static void forceRemoveAll() {
        instance.settingManager.forceRemoveAll();
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static float getResolution() {
        return instance.getResources().getDisplayMetrics().density;
    }

    public MixpanelAPI getMixpanel() {
        return mixpanel;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Keeps the last resumed activity for getCurrentActivity().
     */
    private static class CurrentActivityCallbacks implements ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }
        @Override public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    }
}
