// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves. Sharing and sign-in
// are outside services: this holds the intent that opens the share in KakaoTalk.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
