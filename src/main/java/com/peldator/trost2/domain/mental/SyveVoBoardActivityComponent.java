package com.peldator.trost2.domain.mental;

/**
 * Injects the members of a SyveVoBoardActivity instance. Called from its base class.
 */
public interface SyveVoBoardActivityComponent {
  void injectSyveVoBoardActivity(SyveVoBoardActivity syveVoBoardActivity);
}
