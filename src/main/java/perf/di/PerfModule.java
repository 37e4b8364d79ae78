/*
 * Supplies the objects used by the Firebase Performance setup: four values given to the
 * constructor are kept and returned unchanged, while the config resolver, remote config manager
 * and session manager come from each library's getInstance() on every call. Its package-private
 * getters are read by the Provide...Factory classes, one factory per getter, each passing the
 * result through Ia.d.checkNotNull.
 */
package perf.di;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class PerfModule {
    private final FirebaseApp firebaseApp;
    private final E2.e_2 installations;
    private final D2.b_2<RemoteConfigComponent> remoteConfigComponent;
    private final D2.b_2<E0.g_2> transportFactoryProvider;


    /**
     * Arguments are stored as given; the fields are final, so these four values stay fixed for the
     * module's life and every factory reading them gets the same objects.
     */
    public PerfModule(@NonNull FirebaseApp firebaseApp, @NonNull E2.e_2 firebaseInstallationsApi, @NonNull D2.b_2<RemoteConfigComponent> remoteConfigComponent, @NonNull D2.b_2<E0.g_2> transportFactoryProvider) {
        this.firebaseApp = firebaseApp;
        this.installations = firebaseInstallationsApi;
        this.remoteConfigComponent = remoteConfigComponent;
        this.transportFactoryProvider = transportFactoryProvider;
    }

    /**
     * Nothing is cached here; each call asks ConfigResolver for its instance again.
     */
    ConfigResolver getConfigResolver() {
        return ConfigResolver.getInstance();
    }

    FirebaseApp getFirebaseApp() {
        return this.firebaseApp;
    }

    E2.e_2 getInstallations() {
        return this.installations;
    }

    D2.b_2<RemoteConfigComponent> getRemoteConfigComponent() {
        return this.remoteConfigComponent;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    D2.b_2<E0.g_2> getTransportFactoryProvider() {
        return this.transportFactoryProvider;
    }
}
