package com.peldator.trost2.domain.mental;

/**
 * Injects the members of a SyveVoQuestionActivity instance. Called from its base class.
 */
public interface SyveVoQuestionActivityComponent {
  void injectSyveVoQuestionActivity(SyveVoQuestionActivity syveVoQuestionActivity);
}
