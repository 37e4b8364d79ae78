package login.phone

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.subjects.Subject

/**
 * One SNS sign-in. login hands the SNS access token to tokenSubject, or its error; the SNS screens
 * return through onActivityResult.
 */
interface LoginProvider {
    fun login(context: Context, tokenSubject: Subject<String>)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
