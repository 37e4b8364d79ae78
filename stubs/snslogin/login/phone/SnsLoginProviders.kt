// Stand-in for the SNS sign-in services (Kakao, Naver, Facebook and Apple sign-in), which are
// outside services and are not rebuilt here. No SNS account is signed in on this device unless a
// test's own call puts one into signedIn, by the service's LoginType.typeName; the provider then
// hands that account's access token on, and otherwise an error.
package login.phone

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.subjects.Subject

open class SnsLoginProvider(private val typeName: String) : LoginProvider {

    override fun login(context: Context, tokenSubject: Subject<String>) {
        val accessToken = signedIn[typeName]
        if (accessToken != null) {
            tokenSubject.onNext(accessToken)
        } else {
            tokenSubject.onError(IllegalStateException("$typeName 계정으로 로그인할 수 없습니다."))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        /** The access token of the account signed in on each SNS, by LoginType.typeName. */
        @JvmField
        val signedIn = mutableMapOf<String, String>()
    }
}

class KakaoLoginProvider : SnsLoginProvider("KAKAOTALK")

class NaverLoginProvider : SnsLoginProvider("NAVER")

class FacebookLoginProvider : SnsLoginProvider("FACEBOOK")

class AppleLoginProvider : SnsLoginProvider("APPLE") {
    companion object {
        /** Where AppleLoginActivity hands the token of the Apple sign-in page on. */
        @JvmField
        var helperCallBack: Subject<String>? = null
    }
}
