/*
 * Minimal Activity that inflates SampleLayouts.activity_sample on creation and overrides nothing
 * else.
 */
package com.peldator.trost2.feature.sample

import android.os.Bundle

class SampleActivity : SampleActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SampleLayouts.activity_sample)
    }
}
