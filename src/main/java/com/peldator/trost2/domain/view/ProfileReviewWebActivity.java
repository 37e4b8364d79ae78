/*
 * Shows a server page in a web view under a title, with a select-partner button. onCreate
 * configures the screen from intent extras and the stored user type. Both back actions call
 * finishActivity, and the partner button opens SelectPurchaseActivity with the partnerInfo extra.
 */
package com.peldator.trost2.domain.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityProfileReviewWebviewBinding;
import app.di.AppDependencies;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity;

public class ProfileReviewWebActivity extends ProfileReviewWebInjectingActivity {

    public static final String INTENT_PROTOCOL_START = "intent:";
    public static final String INTENT_PROTOCOL_INTENT = "#Intent;";
    public static final String INTENT_PROTOCOL_END = ";end;";

    /**
     * Set in onCreate; the helper and the click listeners read it afterwards.
     */
    private ActivityProfileReviewWebviewBinding binding;

    private void updateSelectPartnerVisibility() {
        String userType = AppDependencies.INSTANCE.getSetting().getUserType();
        binding.btnSelectPartner.setVisibility(userType.equals("partner") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_profile_review_webview);

        if(getIntent().hasExtra("URL")) {
            // The extra is a path appended to the server URL: base X with /review/7 loads
            // X/review/7.
            String url = AppDependencies.INSTANCE.getSetting().getServerUrl() + getIntent().getStringExtra("URL");
            binding.webview.loadUrl(url);
        }
        if(getIntent().hasExtra("title")) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
        if(getIntent().hasExtra("hasPartner")) {
            // True hides the button and the lower divider; false shows both.
            boolean hasPartner = getIntent().getBooleanExtra("hasPartner", false);
            binding.btnSelectPartner.setVisibility(hasPartner ? View.GONE : View.VISIBLE);
            binding.dividerLower.setVisibility(hasPartner ? View.GONE : View.VISIBLE);
        }
        // Runs last, so a userType of partner shows the button and any other hides it; the divider
        // keeps its hasPartner state.
        updateSelectPartnerVisibility();
        binding.btnBack.setOnClickListener(view -> finishScreen());
        binding.btnSelectPartner.setOnClickListener(view -> this.onClickSelectPartner());
    }

    void finishScreen() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    public void onClickSelectPartner() {
        Intent intent = new Intent(this, SelectPurchaseActivity.class);
        intent.putExtra("PARTNERDATA", getIntent().getSerializableExtra("partnerInfo"));
        // If SelectPurchaseActivity is already in the task, the activities above it close and it
        // receives this intent via onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
