/*
 * Carries the community token read from the JSON field "token", which may be null.
 */
package com.peldator.trost2.data.community.response

import com.google.gson.annotations.SerializedName
import io.realm.internal.Keep

@Keep
data class CommunityTokenResponse(
	@SerializedName("token")
	val accessToken : String?,
)
