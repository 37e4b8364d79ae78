/*
 * Declares the fragment-scoped component, which gathers the app's fragment injector interfaces so
 * one component can inject each of those fragments. It also serves Hilt's default view model
 * factories for fragments. It hands out the builder for the components of views created with a
 * fragment.
 */
package com.peldator.trost2;

import com.peldator.trost2.domain.corp.CorporationFragmentInjector;
import com.peldator.trost2.domain.maint.ClientMainFragmentComponent;
import com.peldator.trost2.domain.maint.CorpMainFragmentComponent;
import com.peldator.trost2.feature.counseling.category.ui.CategoryInfoFragmentInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.ChangeReservationFragmentInjector;
import com.peldator.trost2.feature.counseling.sct.SctFragmentInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetWebFragmentInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment; it builds the components of views inside the fragment.
 */
abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        ExtensionFragmentInjector, ExtendedBottomSheetWebFragmentInjector, CategoryInfoFragmentInjector,
        ChangeReservationFragmentInjector, CorporationFragmentInjector, SctFragmentInjector,
        ClientMainFragmentComponent, CorpMainFragmentComponent,
        GeneratedComponent {
    /**
     * Hilt creates each fragment's component through this builder, whose contract comes from
     * FragmentComponentBuilder.
     */
    interface Builder extends FragmentComponentBuilder {
    }
}
