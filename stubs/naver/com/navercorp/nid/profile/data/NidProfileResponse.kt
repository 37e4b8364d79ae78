// Stand-in for Naver login (com.navercorp.nid), which no registry here serves: the profile
// answer. The app reads none of its fields.
package com.navercorp.nid.profile.data

class NidProfileResponse(
    val resultCode: String? = null,
    val message: String? = null,
)
