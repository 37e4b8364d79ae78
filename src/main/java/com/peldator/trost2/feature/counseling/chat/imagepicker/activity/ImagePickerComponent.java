/*
 * ImagePickerActivityBase calls this once on its component to inject the activity.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity;

public interface ImagePickerComponent {
  void injectImagePickerActivity(ImagePickerActivity imagePickerActivity);
}
