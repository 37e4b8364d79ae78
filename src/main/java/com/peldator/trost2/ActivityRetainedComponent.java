/*
 * Declares the retained-activity component for this app. It joins the library's component type
 * with the entry points its managers use to reach the activity component builder and the retained
 * lifecycle.
 */
package com.peldator.trost2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives configuration changes of one activity; it builds the activity
 * components.
 */
abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * The builder Hilt uses to create this component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
}
