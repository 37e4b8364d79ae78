/*
 * Shows and edits the app-lock settings kept in the UserDataStore from AppDependencies. onCreate
 * inflates the data-bound layout, wires click handlers on the fingerprint, lock-check, password
 * and back rows, then syncs the widgets with the stored flags. onResume syncs them again, so
 * changes made in HoldActivity appear on return. Turning the lock on and resetting its password
 * are handed to HoldActivity through a "hold" extra, while the fingerprint flag is toggled here in
 * place.
 */
package com.peldator.trost2.domain.client.setting.activities;

import app.di.AppDependencies;

import app.session.UserDataStore;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;

import app.databinding2.HoldSettingActivityBinding;

public class HoldSettingActivity extends HoldSettingActivityBase {
    private HoldSettingActivityBinding binding;

    private CheckBox holdCheckBox = null;

    private TextView passwordTextView = null;

    private ImageView backImageView = null;

    private LinearLayout passwordLayout = null;

    private LinearLayout checkLayout = null;

    /**
     * Sets the fingerprint box from the stored flag before calling isFingerprintAvailable, which
     * may itself turn that flag off. The row then gets View.VISIBLE (0) or View.GONE (8).
     */
    private final void updateFingerprintUi() {
        UserDataStore setting;
        Boolean available;
        setting = AppDependencies.INSTANCE.getSetting();
        binding.holdsettingFingerprintCheck.setChecked(setting.getFingerPrintLock());
        available = this.isFingerprintAvailable();
        binding.fingerprintContainer.setVisibility(available.booleanValue() ? 0 : 8);
    }

    /**
     * Needs passwordTextView and holdCheckBox, which exist only after setupViews has looked them
     * up. With app lock off, the password label is drawn in #c2c0c0 and the box is unchecked; with
     * it on, the label is black and the box is checked.
     */
    private final void refreshHoldState() {
        UserDataStore setting;
        setting = AppDependencies.INSTANCE.getSetting();
        if (setting.getAppHold() == false) {
            this.passwordTextView.setTextColor(Color.parseColor("#c2c0c0"));
            this.holdCheckBox.setChecked(false);
        }
        else {
            this.passwordTextView.setTextColor(Color.parseColor("#000000"));
            this.holdCheckBox.setChecked(true);
        }
        this.updateFingerprintUi();
    }

    private final void bindBackButton() {
        final HoldSettingActivity ctx = this;
        ImageView button = (ImageView)this.findViewById(ViewIds.holdsetting_back_btn);
        this.backImageView = button;
        button.setOnClickListener(view -> ctx.onBackClicked(view));
    }

    /**
     * The UserDataStore is read once here and reused by every later click on the fingerprint row.
     */
    private final void bindFingerprintClick() {
        final UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        final HoldSettingActivity ctx = this;
        binding.fingerprintContainer.setOnClickListener(view -> ctx.onFingerprintToggled(setting, view));
    }

    private final void bindCheckLayout() {
        CheckBox checkBox = (CheckBox)this.findViewById(ViewIds.holdsetting_check);
        this.holdCheckBox = checkBox;
        HoldSettingActivity ctx = this;
        LinearLayout layout = (LinearLayout)this.findViewById(ViewIds.holdsetting_layout_check);
        this.checkLayout = layout;
        layout.setOnClickListener(view -> ctx.onCheckLayoutClicked(view));
    }

    private final void bindPasswordLayout() {
        final TextView textView = (TextView)this.findViewById(ViewIds.holdsetting_txt_password);
        this.passwordTextView = textView;
        final HoldSettingActivity ctx = this;
        final LinearLayout layout = (LinearLayout)this.findViewById(ViewIds.holdsetting_layout_password);
        this.passwordLayout = layout;
        layout.setOnClickListener(view -> ctx.onPasswordLayoutClicked(view));
    }

    private final void setupViews() {
        this.updateFingerprintUi();
        this.bindFingerprintClick();
        this.bindCheckLayout();
        this.bindPasswordLayout();
        this.bindBackButton();
    }

    /**
     * Returns TRUE only when app lock is on, a fingerprint is enrolled and the keyguard is secure.
     * Every other path, including a null keyguard, ends in FALSE. A RuntimeException from these
     * services also gives FALSE and, if fingerprint lock was on, turns it off and shows a toast.
     */
    private final Boolean isFingerprintAvailable() {
        if (AppDependencies.INSTANCE.getSetting().getAppHold()) {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            try {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    return Boolean.FALSE;
                }
                if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
                    return Boolean.TRUE;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                AppDependencies dependencies = AppDependencies.INSTANCE;
                // Fingerprint lock can't be used any more, so it is switched off
                if (dependencies.getSetting().getFingerPrintLock()) {
                    dependencies.getSetting().setFingerPrintLock(false);
                    toast("문제가 발생하여 지문 잠금이 해제되었습니다.");
                }

            }
        }

        return Boolean.FALSE;
    }

    private final void onBackClicked(View view) {
        this.finishActivity();
    }

    /**
     * Flips the stored fingerprint flag and shows the new value in the box. Example: with the lock
     * on, the box is unchecked, setNeedReauthFinger(true) is stored and the lock becomes off. With
     * the lock off, the box is checked and the lock becomes on.
     */
    private final void onFingerprintToggled(UserDataStore setting, View view) {
        if (setting.getFingerPrintLock()) {
            binding.holdsettingFingerprintCheck.setChecked(false);
            setting.setNeedReauthFinger(true);
        } else {
            binding.holdsettingFingerprintCheck.setChecked(true);
        }

        boolean fingerPrintLock = setting.getFingerPrintLock();
        setting.setFingerPrintLock(!fingerPrintLock);
    }

    /**
     * Does not toggle the box itself. HoldActivity receives "checkbox" in the hold extra, and the
     * box is refreshed from storage in onResume.
     */
    private final void onCheckLayoutClicked(View view) {
        Intent intent = new Intent(getContext(), HoldActivity.class);
        intent.putExtra("hold", "checkbox");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    /**
     * The reset is offered only while app lock is on; otherwise the click does nothing.
     */
    private final void onPasswordLayoutClicked(View view) {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        if (setting.getAppHold()) {
            Intent intent = new Intent(this.getContext(), HoldActivity.class);
            intent.putExtra("hold", "reset");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        this.finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before setupViews, whose first step reads it, and setupViews
        // must run before refreshHoldState, which uses the views it looks up.
        this.binding = (HoldSettingActivityBinding) DataBindingUtil.setContentView(this, LayoutResourceIds.activity_hold_setting);
        this.setupViews();
        this.refreshHoldState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshHoldState();
    }
}
