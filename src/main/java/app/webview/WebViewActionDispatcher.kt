/*
 * Maps each BuildCommunityUriIntent to a view-model call. Building a community URI starts a token
 * request whose result the activity receives as an effect.
 */
package app.webview

import mvi.base.BaseActionDispatcher

internal class WebViewActionDispatcher(
    private val trostWebViewModel: CommunityTokenViewModel,
) : BaseActionDispatcher<BuildCommunityUriIntent>(trostWebViewModel) {
    override fun dispatchAction(action: BuildCommunityUriIntent) {
        when (action) {
            is BuildCommunityUriIntent.BuildCommunityUri -> trostWebViewModel.getCommunityToken(action.url)
        }
    }
}
