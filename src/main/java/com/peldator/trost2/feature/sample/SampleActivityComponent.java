package com.peldator.trost2.feature.sample;

/**
 * Declares the method that fills a SampleActivity's injected fields.
 */
public interface SampleActivityComponent {
    void injectSampleActivity(SampleActivity activity);
}
