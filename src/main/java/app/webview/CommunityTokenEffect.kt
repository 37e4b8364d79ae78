/*
 * Effects of the community token flow: success carrying the finished uri, or a failure with no
 * payload.
 */
package app.webview

import mvi.base.Effect

sealed interface CommunityTokenEffect: Effect {

    data class GetCommunityTokenSucceed(val uriWithCommunityToken: String): CommunityTokenEffect

    data object GetCommunityTokenFailed: CommunityTokenEffect
}
