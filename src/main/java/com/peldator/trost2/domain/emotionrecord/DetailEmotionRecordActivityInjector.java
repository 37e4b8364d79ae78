/*
 * Declares the member-injection call that a Hilt component provides for
 * DetailEmotionRecordActivity.
 */
package com.peldator.trost2.domain.emotionrecord;

public interface DetailEmotionRecordActivityInjector {
    void injectDetailEmotionRecordActivity(DetailEmotionRecordActivity detailEmotionRecordActivity);
}
