// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves. Sharing and sign-in
// are outside services. shareDefault hands the feed to KakaoTalk as a plain text share (title,
// description and link); uploadImage has no Kakao server to go to and answers with an error.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import com.kakao.sdk.share.model.ImageUploadResult
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate
import java.io.File

class ShareClient private constructor() {

    fun shareDefault(context: Context, template: FeedTemplate, callback: (SharingResult?, Throwable?) -> Unit) {
        val content = template.content
        val text = listOfNotNull(content.title, content.description, content.link.mobileWebUrl ?: content.link.webUrl)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(KAKAO_TALK_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        callback(SharingResult(intent), null)
    }

    fun uploadImage(image: File, callback: (ImageUploadResult?, Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao image upload is not available"))
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
