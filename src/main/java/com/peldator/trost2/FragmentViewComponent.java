/*
 * Declares the component Hilt builds for a view created with a fragment.
 */
package com.peldator.trost2;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one view inside a fragment.
 */
abstract class FragmentViewComponent implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Its builder is reached through the fragment component.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
}
