/*
 * Shares content to social apps from one Context. Every public share method first checks that the
 * target app is installed, where it has one, and that the context is an Activity, then builds an
 * Intent, an SDK template or a dialog and starts it. handleNotInstalled links the install check to
 * the optional OnShareListener and to a toast. That toast can be turned off with
 * setNeedInstallMessage. Both setters return this so they can be chained before a share call.
 */
package app.helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.FileProvider
import app.extension.toToast
import app.res2.StringRes2
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import java.io.File

/**
 * 각종 SNS 공유 기능을 제공하는 헬퍼 클래스.
 *
 * @property context 공유 대상 화면의 컨텍스트
 */

class SnsSharer(private val context: Context) {

    /**
     * Called only from handleNotInstalled, once for each share attempt that stops because its
     * target package is missing.
     */
    interface OnShareListener {
        fun onFailedNotInstall()
    }

    /**
     * SNS_* and LINK_COPY are key strings not read in this class. PACKAGE_NAME_* values are what
     * the install check and setPackage use.
     */
    companion object {
        const val SNS_FACEBOOK = "facebook"
        const val SNS_INSTAGRAM = "instagram"
        const val SNS_KAKAO = "kakao"
        const val SNS_BAND = "band"
        const val SNS_ETC = "etc"
        const val LINK_COPY = "linkCopy"

        const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
        const val PACKAGE_NAME_INSTAGRAM = "com.instagram.android"
        const val PACKAGE_NAME_BAND = "com.nhn.android.band"
        const val PACKAGE_NAME_KAKAO = "com.kakao.talk"
    }

    /**
     * Holds a single listener; each call to setOnShareListener replaces the previous one.
     */
    private var listener: OnShareListener? = null
    private var installMessageEnabled: Boolean = true

    /**
     * FileProvider authority를 반환한다.
     */
    private fun providerAuthority(): String {
        // Must match a FileProvider authority declared by the app. Otherwise
        // FileProvider.getUriForFile fails in every image share method.
        return "com.peldator.trost2.provider"
    }

    fun setNeedInstallMessage(isShow: Boolean): SnsSharer {
        installMessageEnabled = isShow
        return this
    }

    /**
     * Returns true when the caller should abort. The listener is notified even when the toast is
     * suppressed, because showNotInstalledToast applies its own conditions.
     */
    private fun handleNotInstalled(packageName: String): Boolean {
        val notInstalled = PackageChecker.isNotInstalledApp(context.applicationContext, packageName)
        return if (notInstalled) {
            listener?.onFailedNotInstall()
            showNotInstalledToast(packageName)
            true
        } else {
            false
        }
    }

    private fun showNotInstalledToast(packageName: String) {
        if (!installMessageEnabled) return
        // Only the four known packages have a message; any other package name ends the method with
        // no toast.
        val resId = when (packageName) {
            PACKAGE_NAME_INSTAGRAM -> StringRes2.share_install_instagram
            PACKAGE_NAME_BAND -> StringRes2.share_install_band
            PACKAGE_NAME_FACEBOOK -> StringRes2.share_install_facebook
            PACKAGE_NAME_KAKAO -> StringRes2.share_install_kakao
            else -> null
        } ?: return
        // The message text is read only through an Activity. A non-Activity context therefore gets
        // no toast, but the listener has already run.
        val activity = context as? Activity ?: return
        activity.getString(resId)?.let { msg ->
            msg.toToast(context)
        }
    }

    fun setOnShareListener(l: OnShareListener): SnsSharer {
        listener = l
        return this
    }

    /**
     * 카카오톡 기본 링크 공유를 수행한다.
     *
     * @param title 카드 제목
     * @param description 카드 설명
     * @param imageUrl 카드 이미지 URL
     * @param buttonText 버튼 텍스트
     * @param shareLink 공유 링크 주소(옵션)
     */
    fun toKakaoLink(title: String, description: String?, imageUrl: String, buttonText: String, shareLink: String = "") {
        // 카카오톡이 설치되어 있을 때만 동작
        if (handleNotInstalled(PACKAGE_NAME_KAKAO)) return

        // The same Link serves both the card body and its single button. With the default empty
        // shareLink, both URLs are empty strings.
        val link = Link(
            webUrl = shareLink,
            mobileWebUrl = shareLink
        )
        val defaultFeed = FeedTemplate(
            content = Content(
                title = title,
                imageUrl = imageUrl,
                description = description,
                link = link
            ),
            buttons = listOf(
                Button(
                    title = buttonText,
                    link = link
                )
            )
        )

        // The share intent is launched only when the SDK returns a result and no error. Failures
        // end silently, with no toast or listener call.
        ShareClient.instance.shareDefault(context, defaultFeed) { linkResult: SharingResult?, error: Throwable? ->
            if (error == null && linkResult != null) {
                context.startActivity(linkResult.intent)
            }
        }
    }

    /**
     * 지정한 텍스트/URL을 클립보드에 복사한다.
     *
     * @param link 클립보드에 복사할 텍스트
     */
    fun toLinkCopy(link: String?, message: String? = null) {
        // Null or blank input leaves the clipboard untouched and shows no message.
        link ?: return
        if (link.isBlank()) return

        val ctx = context
        val clipData = ClipData.newPlainText(ctx.getString(StringRes2.app_name), link)
        val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboardManager != null) {
            (clipboardManager as? ClipboardManager)?.setPrimaryClip(clipData)
            // Tiramisu 미만에서만 별도 토스트 표시
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && message != null) {
                // The toast appears only up to API 32 and only when a message is given. On newer
                // versions nothing is shown here.
                message.toToast(context)
            }
        }
    }

    /**
     * Shares with an empty EXTRA_TEXT.
     */
    fun toEtcIntent(imagePath: String) {
        toEtcIntent(imagePath, "")
    }

    fun toEtcIntent(imagePath: String, message: String) {
        val activity = context as? Activity ?: return
        val imageFile = File(imagePath)
        val imageUri =
            FileProvider.getUriForFile(context.applicationContext, providerAuthority(), imageFile)

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, message)
            // Both flags apply to the FileProvider URI in EXTRA_STREAM, so the receiving app can
            // open the file without storage permissions.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }

    /**
     * Facebook SDK를 사용해 이미지를 공유한다.
     *
     * @param bitmap 공유할 비트맵
     */
    fun toFacebookSDKImage(bitmap: Bitmap) {
        if (handleNotInstalled(PACKAGE_NAME_FACEBOOK)) return
        // Facebook 공유는 Activity 컨텍스트에서만 동작한다.
        val activity: Activity = this.context as? Activity ?: return

        val shareDialog = ShareDialog(activity)
        // A new CallbackManager is created on every call and is not kept by this class.
        shareDialog.registerCallback(CallbackManager.Factory.create(), FacebookShareCallback(activity, this))
        val photo = SharePhoto.Builder().setBitmap(bitmap).build()
        val content = SharePhotoContent.Builder().addPhoto(photo).build()
        // When the SDK reports it cannot show photo content, the method returns without any
        // feedback.
        val canShowCompletely = ShareDialog.canShow(SharePhotoContent::class.java)
        if (canShowCompletely) {
            shareDialog.show(content)
        }
    }

    /**
     * Instagram 피드에 이미지를 공유한다.
     *
     * @param imagePath 공유할 이미지 경로
     */
    fun toInstagramIntentImage(imagePath: String) {
        // The install check runs before the Activity check. A missing app is reported even when
        // the context is not an Activity.
        if (handleNotInstalled(PACKAGE_NAME_INSTAGRAM)) return
        val activity = context as? Activity ?: return
        val file = File(imagePath)
        val uri = FileProvider.getUriForFile(
            (context as Activity).applicationContext,
            providerAuthority(),
            file
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // setPackage sends the intent only to this package and skips the chooser.
            setPackage(PACKAGE_NAME_INSTAGRAM)
        }
        activity.startActivity(intent)
    }

    /**
     * 카카오톡 대화방에 이미지를 공유한다.
     *
     * @param imagePath 공유할 이미지 경로
     */
    fun toKakaoIntentImage(imagePath: String) {
        if (handleNotInstalled(PACKAGE_NAME_KAKAO)) return
        val activity = context as? Activity ?: return
        val file = File(imagePath)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpg"
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    (context as Activity).applicationContext,
                    providerAuthority(),
                    file
                )
            )
            // Restricts delivery to the chat app checked by handleNotInstalled above.
            setPackage(PACKAGE_NAME_KAKAO)
        }
        activity.startActivity(intent)
    }

    /**
     * Nested inside SnsSharer, so it can read the sharer's private context for its toasts.
     */
    class FacebookShareCallback(
        private val activity: Activity,
        private val sharer: SnsSharer,
    ) : FacebookCallback<Sharer.Result> {
        /**
         * Cancelling the share shows nothing.
         */
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            // The string is resolved through the Activity, and the toast is shown through the
            // sharer's context.
            val msg = activity.getString(StringRes2.share_fail_facebook)
            msg.toToast(sharer.context)
        }

        override fun onSuccess(result: Sharer.Result) {
            val msg = activity.getString(StringRes2.share_success_facebook)
            msg.toToast(sharer.context)
        }
    }
}
