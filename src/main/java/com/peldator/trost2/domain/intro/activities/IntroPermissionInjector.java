package com.peldator.trost2.domain.intro.activities;

public interface IntroPermissionInjector {
    void injectIntroPermissionActivity(IntroPermissionActivity activity);
}
