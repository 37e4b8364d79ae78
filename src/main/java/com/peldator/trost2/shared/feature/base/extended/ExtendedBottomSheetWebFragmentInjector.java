package com.peldator.trost2.shared.feature.base.extended;

/**
 * Lets the component inject a WebBottomSheetFragment's fields from ExtendedBottomSheetBase.
 */
public interface ExtendedBottomSheetWebFragmentInjector {
    void injectExtendedBottomSheetWebFragment(WebBottomSheetFragment fragment);
}
