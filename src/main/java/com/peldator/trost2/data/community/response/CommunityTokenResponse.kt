package com.peldator.trost2.data.community.response

import com.google.gson.annotations.SerializedName as c_2
import io.realm.internal.Keep

/**
 * accessToken is nullable, so callers must handle a response carrying no token.
 */
@Keep
data class CommunityTokenResponse(
	@c_2("token")
	val accessToken : String?,
)
