/*
 * Declares the inject method that SnapshotActivityBase casts the activity component to.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view;

public interface SnapshotActivityInjector {
  void injectNTSnapshotActivity(NTSnapshotActivity snapshotActivity);
}
