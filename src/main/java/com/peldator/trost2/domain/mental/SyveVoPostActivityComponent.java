package com.peldator.trost2.domain.mental;

/**
 * Injects the members of a SyveVoPostActivity instance. Called from its base class.
 */
public interface SyveVoPostActivityComponent {
  void injectSyveVoPostActivity(SyveVoPostActivity syveVoPostActivity);
}
