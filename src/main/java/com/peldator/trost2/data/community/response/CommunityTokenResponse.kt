package com.peldator.trost2.data.community.response

import Y2.c_2
import io.realm.internal.Keep

/**
 * accessToken is nullable, so callers must handle a response carrying no token.
 */
@Keep
data class CommunityTokenResponse(
	@c_2("token")
	val accessToken : String?,
)
