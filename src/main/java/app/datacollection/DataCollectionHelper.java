/*
 * Keeps one in-memory data-collection switch. Its value comes from shared preferences when stored
 * there, otherwise from a manifest meta-data flag, and otherwise defaults to true. The preferences
 * live in device-protected storage, in a file whose name ends with the given persistence key.
 * setEnabled writes or clears the stored override, while the in-memory value and the publisher
 * change only when the effective value actually changes. Every access to the switch is
 * synchronized on the instance.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import k2.c_2;

/**
 * DataCollectionHelper is responsible for publishing data collection state changes.
 */
public class DataCollectionHelper {
    @VisibleForTesting
    public static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";
    private final Context context;
    private boolean enabled;
    private final SharedPreferences prefs;
    private final c_2 publisher;

    public DataCollectionHelper(Context cxt, String persistenceKey, c_2 publisher) {
        // Device-protected storage can be read before the user unlocks the device, so the setting
        // is available early.
        this.context = getDeviceProtectedContext(cxt);
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.publisher = publisher;
        // Must come after prefs is assigned, because the lookup reads it; the constructor
        // publishes nothing.
        this.enabled = readEnabledSetting();
    }

    private static Context getDeviceProtectedContext(Context cxt) {
        return ContextCompat.createDeviceProtectedStorageContext(cxt);
    }

    private boolean readEnabledSetting() {
        if (this.prefs.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            // The default true is never used here, because contains was checked first.
            return this.prefs.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        return readManifestEnabled();
    }

    private boolean readManifestEnabled() {
        try {
            PackageManager pm = this.context.getPackageManager();
            if (pm != null) {
                // Flag 128 asks for meta-data, so that applicationInfo.metaData is filled in.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(this.context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the default below
        }
        // A missing package manager, app info, meta-data or key, or a failed lookup, all give
        // enabled.
        return true;
    }

    private synchronized void applyEnabled(boolean enabled) {
        // Publishes only on a real change, so calling again with the same value emits nothing.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.publisher.publish(new k2.a_2<>(com.google.firebase.a_2.class, new com.google.firebase.a_2(enabled)));
        }
    }

    public synchronized boolean isEnabled() {
        return this.enabled;
    }

    public synchronized void setEnabled(Boolean enabled) {
        if (enabled == null) {
            // Null clears the override and falls back to the manifest value, not to any value
            // stored earlier.
            this.prefs.edit().remove(DATA_COLLECTION_DEFAULT_ENABLED).apply();
            applyEnabled(readManifestEnabled());
        } else {
            boolean switchValue = Boolean.TRUE.equals(enabled);
            this.prefs.edit().putBoolean(DATA_COLLECTION_DEFAULT_ENABLED, switchValue).apply();
            applyEnabled(switchValue);
        }
    }
}
