package com.peldator.trost2;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one view attached to an activity.
 */
abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
}
