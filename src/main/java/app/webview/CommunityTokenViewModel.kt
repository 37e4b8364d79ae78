/*
 * Fetches a community token and turns it into a redirect-login uri on the community base url,
 * delivering the outcome as an effect. getCommunityToken launches collection of the token result.
 * A non-empty token yields GetCommunityTokenSucceed with the built uri, while an empty token or an
 * error yields GetCommunityTokenFailed. mapDefaultExceptionToEffect returns null for every default
 * exception.
 */
package app.webview

import android.net.Uri
import app.common.Logger
import app.common.ServerUrls
import app.flow.collectResult
import app.webview.CommunityTokenEffect.GetCommunityTokenFailed
import app.webview.CommunityTokenEffect.GetCommunityTokenSucceed
import community.CommunityTokenSource
import mvi.base.BaseViewModel
import mvi.base.Effect

class CommunityTokenViewModel(
    private val communityRepository: CommunityTokenSource
): BaseViewModel<CommunityTokenEffect>() {

    /**
     * For a url whose path is /posts/7, the params are token and redirectUri set to that url, and
     * both are attached to the base url under the path segment redirect-login. Encoding is left to
     * ServerUrls.buildUri.
     */
    private fun buildCommunityUri(
        communityToken: String,
        url: String
    ): String {
        val communityBaseUrl = ServerUrls.TROST_COMMUNITY_BASE_URL
        // mutableMapOf keeps insertion order, so token is always added before redirectUri.
        val params = mutableMapOf("token" to communityToken).apply {
            // A host-only url yields an empty path, so only the token is sent.
            val path = Uri.parse(url).path
            // The url is only passed on as redirect target when it has a path
            if(path != null && path.isNotEmpty()) {
                put("redirectUri", url)
            }
        }
        return ServerUrls.buildUri(
            communityBaseUrl,
            listOf("redirect-login"),
            params
        ).toString()
    }

    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): CommunityTokenEffect? {
        return null
    }

    fun getCommunityToken(url: String) {
        launch {
            // Each call starts a new launch, so repeated calls can each emit their own effect.
            val result = communityRepository.communityToken
            result.collectResult(
                { token ->
                    if(token.isNotEmpty()) {
                        val communityUriWithToken = buildCommunityUri(token, url)
                        Logger.d("communityUriWithToken created")
                        sendEffect(
                            GetCommunityTokenSucceed(communityUriWithToken)
                        )
                    } else {
                        Logger.e("Failed to get community token")
                        sendEffect(
                            GetCommunityTokenFailed
                        )
                    }
                },
                {
                    // Only the failure's message is logged, not its stack trace.
                    Logger.e("Failed to get community token: ${it.message}")
                    sendEffect(
                        GetCommunityTokenFailed
                    )
                }
            )
        }
    }
}
