package com.peldator.trost2.shared.feature.base.extended;

/**
 * Lets the component inject a BottomSheetWebFragment's fields from ExtendedBottomSheetBase.
 */
public interface ExtendedBottomSheetWebFragmentInjector {
    void injectExtendedBottomSheetWebFragment(BottomSheetWebFragment fragment);
}
