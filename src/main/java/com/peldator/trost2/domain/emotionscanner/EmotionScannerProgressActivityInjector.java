/*
 * Declares the member-injection call a Hilt component provides for EmotionScannerProgressActivity.
 */
package com.peldator.trost2.domain.emotionscanner;

public interface EmotionScannerProgressActivityInjector {
    void injectEmotionScannerProgressActivity(EmotionScannerProgressActivity emotionScannerProgressActivity);
}
