/*
 * PickerImageViewerActivityBase invokes this through its component to inject the activity.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity;

public interface PickerImageViewerComponent {
  void injectPickerImageViewerActivity(PickerImageViewerActivity pickerImageViewerActivity);
}
