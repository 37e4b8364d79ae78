package com.peldator.trost2;

/**
 * Injects the application's own fields.
 */
public interface TrostApplicationInjector {
    void injectTrostApplication(TrostApplication application);
}
