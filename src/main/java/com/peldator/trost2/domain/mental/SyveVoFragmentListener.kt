/*
 * Callback invoked with a tag once a fragment is created.
 */
package com.peldator.trost2.domain.mental

interface SyveVoFragmentListener {
    fun onCreatedFragment(tag: String)
}
