/*
 * Shows the counseling agreement screen. The header back button and the system back key both end
 * in finishActivity, so the two exits behave the same way.
 */
package com.peldator.trost2.domain.client.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds;
import com.peldator.trost2.R;

public class AgreementActivity extends ClientBaseActivity {
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_counseling);
        // The back button id comes from the counseling course id set rather than R.id, so the
        // layout must contain that id.
        backButton = findViewById(CounselingCourseViewIds.btn_back);
        backButton.setOnClickListener(v -> finishActivity());
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }
}
