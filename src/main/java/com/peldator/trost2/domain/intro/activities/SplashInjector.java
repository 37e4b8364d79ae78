package com.peldator.trost2.domain.intro.activities;

public interface SplashInjector {
    void injectSplashActivity(SplashActivity activity);
}
