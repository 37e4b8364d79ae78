package com.peldator.trost2.domain.mental;

/**
 * Injects the members of a SyveVoJoinActivity instance. Called from its base class.
 */
public interface SyveVoJoinActivityComponent {
  void injectSyveVoJoinActivity(SyveVoJoinActivity syveVoJoinActivity);
}
