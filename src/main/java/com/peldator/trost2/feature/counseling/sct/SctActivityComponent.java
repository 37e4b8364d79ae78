package com.peldator.trost2.feature.counseling.sct;

/**
 * Implemented by whatever generatedComponent returns; injects SctActivity once per activity.
 */
public interface SctActivityComponent {
  void injectSctActivity(SctActivity sctActivity);
}
