package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view;

/**
 * The activity component must implement this, because MelvaTraActivityBase casts to it.
 */
public interface MelvaTraActivityInjector {
  void injectNTMelvaTraActivity(NTMelvaTraActivity melvaTraActivity);
}
