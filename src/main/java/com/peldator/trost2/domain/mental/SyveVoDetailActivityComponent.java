package com.peldator.trost2.domain.mental;

/**
 * Injects the members of a SyveVoDetailActivity instance. Called from its base class.
 */
public interface SyveVoDetailActivityComponent {
  void injectSyveVoDetailActivity(SyveVoDetailActivity syveVoDetailActivity);
}
