/*
 * Settings support screen that routes six menu rows to their destinations. Four rows open a shared
 * web screen with a URL path and a title as extras, while the one-to-one and emergency rows start
 * their own activities instead. The binding is created in onCreate before any click listener is
 * attached.
 */
package com.peldator.trost2.domain.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.SupportActivityBinding
import com.peldator.trost2.domain.client.activities.EmergencyActivity
import com.peldator.trost2.domain.client.activities.InformationActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity

class SupportActivity : SettingInjectingActivity() {
    /**
     * Nullable backing field for the layout binding, set in onCreate. The binding accessor asserts
     * non-null, so any read before inflation throws.
     */
    private var _binding: SupportActivityBinding? = null
    private val binding: SupportActivityBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SupportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
    }

    /**
     * Both the system back press and the in-screen back button go through finishActivity rather
     * than the default back handling.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    private fun setupClickListeners() = with(binding) {
        btnBack.setOnClickListener {
            onBackPressed()
        }

        // All six rows share one handler, which tells them apart by view id.
        settingQuestion.setOnClickListener(::navigateByView)
        settingOneVsOne.setOnClickListener(::navigateByView)
        settingRefund.setOnClickListener(::navigateByView)
        settingService.setOnClickListener(::navigateByView)
        settingPersonal.setOnClickListener(::navigateByView)
        settingEmergency.setOnClickListener(::navigateByView)
    }

    /**
     * Builds a WebActivity intent first, then fills its URL and title extras according to the
     * clicked row. Branches that start a different activity return early, so the shared intent is
     * not launched for them. An id that matches no branch falls through and starts WebActivity
     * with no extras.
     */
    private fun navigateByView(view: View) {
        val intent = Intent(this, WebActivity::class.java)

        when (view.id) {
            binding.settingQuestion.id -> {
                // The URL extra holds a path with a query, not a full address.
                intent.putExtra("URL", "/mobile/faq/?type=android")
                intent.putExtra("title", "자주 묻는 질문")
            }

            binding.settingOneVsOne.id -> {
                startActivity(Intent(context, InformationActivity::class.java))
                return
            }

            binding.settingRefund.id -> {
                intent.putExtra("URL", "/mobile/refund/")
                intent.putExtra("title", "환불규정")
            }

            binding.settingService.id -> {
                intent.putExtra("URL", "/mobile/terms/?type=of_service")
                intent.putExtra("title", "서비스 이용약관")
            }

            binding.settingPersonal.id -> {
                intent.putExtra("URL", "/mobile/terms/?type=of_customer")
                intent.putExtra("title", "개인정보 처리방침")
            }

            binding.settingEmergency.id -> {
                startActivity(Intent(context, EmergencyActivity::class.java))
                return
            }

        }

        startActivity(intent)
    }
}
