package com.peldator.trost2;

import com.peldator.trost2.newtrost.scene.clientmain.view.SoundPlayerProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import notification2.NotificationDependencies;

/**
 * The application-wide component that DaggerAppComponent builds: it injects the application and
 * hands out the retained-activity and service component builders.
 */
abstract class ApplicationComponent implements TrostApplicationInjector, NotificationDependencies, SoundPlayerProvider,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, GeneratedComponent {
}
