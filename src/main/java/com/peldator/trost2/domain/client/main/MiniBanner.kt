package com.peldator.trost2.domain.client.main

/**
 * The mini banner of the legacy main screen; Callback is handed to each MiniBannerHost with it.
 */
interface MiniBanner {
    interface Callback
}
