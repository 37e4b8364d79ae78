/*
 * Holds the inject method that the activity component exposes for SnapshotDiaryActivityBase's
 * cast.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view;

public interface SnapshotDiaryActivityInjector {
  void injectNTSnapshotDiaryActivity(NTSnapshotDiaryActivity snapshotDiaryActivity);
}
