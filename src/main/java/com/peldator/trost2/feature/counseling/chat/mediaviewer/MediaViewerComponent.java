/*
 * MediaViewerActivityBase casts its component to this and calls it once.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer;

public interface MediaViewerComponent {
  void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity);
}
