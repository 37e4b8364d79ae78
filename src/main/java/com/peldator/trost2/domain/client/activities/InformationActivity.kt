/*
 * Shows the information screen with two actions. The first opens the in-app WebActivity on the 1:1
 * inquiry page, with the user id and status from the settings in its query. The second opens a
 * KakaoTalk channel: it uses the app link when the KakaoTalk package is installed and falls back
 * to the web page otherwise. The back button and the back key both finish the screen.
 */
package com.peldator.trost2.domain.client.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.ViewIds
import com.peldator.trost2.feature.webview.legacy.WebActivity
import app.di.AppDependencies

class InformationActivity : InformationActivityBase() {

    /**
     * These lazy lookups run on first access, so they must come after `setContentView` in
     * `onCreate`, or `findViewById` would find nothing.
     */
    private val oneAndOneLayout: LinearLayout by lazy { findViewById(ViewIds.setting_one_and_one) }
    private val kakaoLayout: LinearLayout by lazy { findViewById(ViewIds.setting_kakao) }
    private val backButton: ImageView by lazy { findViewById(ViewIds.btn_information_back) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResourceIds.activity_information)
        oneAndOneLayout.setOnClickListener {
            // With id 7 and status 1, this gives "id=7&status=1", which is passed on as a relative
            // path with no host added here.
            val query = "id=" + AppDependencies.setting.userId + "&status=" + AppDependencies.setting.status
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("URL", "/mobile/support/?" + query)
            intent.putExtra("title", "1:1 문의")
            startActivity(intent)
        }
        kakaoLayout.setOnClickListener {
            var uri = Uri.parse("kakaoplus://plusfriend/friend/@examplechannel")
            // Falls back to the web page when the KakaoTalk app is not installed
            try {
                // `getPackageInfo` throws NameNotFoundException when the package is missing, and
                // that exception is what switches to the web URI.
                TrostApplication.getAppContext().packageManager.getPackageInfo("com.kakao.talk", 1)
            } catch (e: PackageManager.NameNotFoundException) {
                uri = Uri.parse("https://plus.kakao.com/home/@examplechannel")
            }
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        backButton.setOnClickListener { onClickBack() }
    }

    override fun onBackPressed() {
        onClickBack()
    }

    internal fun onClickBack() {
        finishActivity()
    }
}
