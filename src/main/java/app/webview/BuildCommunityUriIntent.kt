/*
 * Declares the one action variant, carrying a target url, for building a community uri.
 */
package app.webview

import mvi.base.Action

internal sealed interface BuildCommunityUriIntent: Action {
    data class BuildCommunityUri(
        val url: String
    ): BuildCommunityUriIntent
}
