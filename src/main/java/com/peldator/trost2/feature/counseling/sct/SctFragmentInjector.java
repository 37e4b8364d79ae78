package com.peldator.trost2.feature.counseling.sct;

/**
 * Implemented by whatever generatedComponent returns; injects SctFragment once per fragment.
 */
public interface SctFragmentInjector {
  void injectSctFragment(SctFragment sctFragment);
}
