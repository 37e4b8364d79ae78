/*
 * Shows the settings screen: it seeds a language row and four switches from SettingsStore and
 * UserStore, then writes switch changes back through SettingsStore and PrefSupervisor, or through
 * UserAction for the marketing switch. Through the SettingsContract.View callbacks, the presenter
 * pushes profile schemas to render as rows, the user's unsubscribe state and the fetch state that
 * decides whether the profile area, a loader or an error view is shown. Row clicks come back
 * through SettingsOptionInteractionListener and open the language or profile edit screen. The
 * presenter is created and bound last in onCreate, after all views and listeners are set up.
 */
package com.dordavel.channel.plugin.android.activity.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.activity.language.LanguageSettingsActivity;
import com.dordavel.channel.plugin.android.activity.profile.EditProfileActivity;
import com.dordavel.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionInteractionListener;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;

import optional.OptionalValue;

import java.util.List;

/**
 * Serves as its own switch listener and row-click listener, so one onCheckedChanged handles all
 * four switches and one onOptionClick handles every row.
 */
public class SettingsActivity extends BaseActivity2 implements SettingsContract.View, CompoundButton.OnCheckedChangeListener, SettingsOptionInteractionListener {

    private NavigationView navigation;
    private SettingsHeaderView header;

    private SettingsOptionView optionLanguage;

    private SwitchCompat switchTranslation;
    private SwitchCompat switchShowClosedChat;
    private SwitchCompat switchSoundVibrate;
    private SwitchCompat switchMarketingUnsubscribe;

    private View        profileLayout;
    private TextView    textSettingsProfile;
    private LinearLayout profileContents;
    private View        profileLoader;
    private ErrorRefreshView profileErrorView;
    private TextView    textVersion;

    /**
     * Assigned at the end of onCreate; the error-refresh lambda reads this field when clicked, not
     * when registered, so it sees the bound presenter.
     */
    private SettingsContract.Presenter presenter;

    @Initializer
    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_settings);

        navigation = findViewById(R.id.ch_navigationSettings);
        header = findViewById(R.id.ch_viewSettingsHeader);
        optionLanguage = findViewById(R.id.ch_optionSettingsLanguage);
        // Passes the stored language's toString to ResUtils.getString, the same conversion
        // onLanguageChange uses when the language changes later.
        optionLanguage.setData(OptionType.LANGUAGE, ResUtils.getString(SettingsStore.get().language.get().toString()));
        optionLanguage.setSettingsOptionInteractionListener(this);

        switchTranslation = findViewById(R.id.ch_switchSettingsTranslation);
        // Each switch gets its checked state before its listener is attached, so seeding from the
        // store does not fire onCheckedChanged and write the same value back.
        switchTranslation.setChecked(SettingsStore.get().showTranslation.get());
        switchTranslation.setOnCheckedChangeListener(this);

        switchShowClosedChat = findViewById(R.id.ch_switchSettingsShowClosedChats);
        switchShowClosedChat.setChecked(SettingsStore.get().showClosedChat.get());
        switchShowClosedChat.setOnCheckedChangeListener(this);

        switchSoundVibrate = findViewById(R.id.ch_switchSettingsSoundVibrate);
        switchSoundVibrate.setChecked(SettingsStore.get().raiseSoundVibrate.get());
        switchSoundVibrate.setOnCheckedChangeListener(this);

        switchMarketingUnsubscribe = findViewById(R.id.ch_switchSettingsMarketingUnsubscribe);
        // With no user in UserStore, the switch starts unchecked.
        switchMarketingUnsubscribe.setChecked(OptionalValue.ofNullable(UserStore.get().user.get())
                .map(User::getUnsubscribed)
                .orElse(false));
        switchMarketingUnsubscribe.setOnCheckedChangeListener(this);

        profileLayout = findViewById(R.id.ch_layoutSettingsProfile);
        textSettingsProfile = findViewById(R.id.ch_textSettingsProfile);
        profileContents = findViewById(R.id.ch_layoutSettingsProfileContent);
        profileLoader = findViewById(R.id.ch_loaderSettingsProfile);
        profileErrorView = findViewById(R.id.ch_errorSettingsProfile);
        profileErrorView.setOnErrorRefreshClickListener(() -> presenter.fetchProfileBotSchema());

        textVersion = findViewById(R.id.ch_textSettingsVersion);
        // Formats a fixed literal with a "v" prefix.
        textVersion.setText(String.format("v%s", "8.4.0"));

        presenter = new SettingsPresenter(this);
        bindPresenter(presenter);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }

        // Dispatches by view id: the first three switches set the SettingsStore value and hand it
        // to PrefSupervisor, while the marketing switch only passes the new state to UserAction.
        final int id = buttonView.getId();
        if (id == R.id.ch_switchSettingsTranslation) {
            SettingsStore.get().showTranslation.set(isChecked);
            PrefSupervisor.setTranslateOption(this, isChecked);
        }
        else if (id == R.id.ch_switchSettingsShowClosedChats) {
            SettingsStore.get().showClosedChat.set(isChecked);
            PrefSupervisor.setShowClosedChat(this, isChecked);
        }
        else if (id == R.id.ch_switchSettingsSoundVibrate) {
            SettingsStore.get().raiseSoundVibrate.set(isChecked);
            PrefSupervisor.setPopupAlarm(this, isChecked);
        }
        else if (id == R.id.ch_switchSettingsMarketingUnsubscribe) {
            // Checked means unsubscribed, matching how onCreate seeds this switch from
            // User.getUnsubscribed.
            UserAction.updateSubscription(isChecked);
        }
    }

    @Override
    public void onLanguageChange(Language language) {
        optionLanguage.setData(OptionType.LANGUAGE, ResUtils.getString(language.toString()));
    }

    @Override
    public void onProfileBotSchemasChange(List<ProfileBotSchema> profileBotSchemas, User user) {
        // Rows are reused. A child is added only when the list is longer than the current child
        // count, then child i is rebound to schema i. For example, 3 schemas with 5 existing
        // children rebinds children 0 to 2 and hides 3 and 4; a later call with 6 schemas adds one
        // new child.
        if (profileBotSchemas.size() > 0) {
            textSettingsProfile.setVisibility(View.VISIBLE);
            profileContents.setVisibility(View.VISIBLE);
            for (int i = 0; i < profileBotSchemas.size(); ++i) {
                if (profileContents.getChildCount() <= i) {
                    SettingsOptionView optionView = new SettingsOptionView(this);
                    optionView.setSettingsOptionInteractionListener(this);
                    profileContents.addView(optionView);
                }

                final ProfileBotSchema schema = profileBotSchemas.get(i);
                final SettingsOptionView optionView = (SettingsOptionView) profileContents.getChildAt(i);
                // A schema without a localized name hides its row but keeps the slot, so child
                // indexes stay aligned with list indexes.
                if (schema == null || schema.getNameI18n() == null || schema.getNameI18n().get() == null) {
                    optionView.setVisibility(View.GONE);
                    continue;
                }

                optionView.setData(schema, user);
                optionView.setVisibility(View.VISIBLE);
            }

            // Hides leftover children from an earlier, longer list instead of removing them.
            for (int i = profileBotSchemas.size(); i < profileContents.getChildCount(); ++i) {
                profileContents.getChildAt(i).setVisibility(View.GONE);
            }
        }
        else {
            // An empty list hides the profile title and the rows container but leaves its children
            // in place for the next call.
            textSettingsProfile.setVisibility(View.GONE);
            profileContents.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnsubscribedChanged(boolean unsubscribedChanged) {
        // The listener is detached while the state is set, so onCheckedChanged does not run.
        switchMarketingUnsubscribe.setOnCheckedChangeListener(null);
        switchMarketingUnsubscribe.setChecked(unsubscribedChanged);
        switchMarketingUnsubscribe.setOnCheckedChangeListener(this);
    }

    @Override
    public void onProfileBotSchemasFetchStateChange(FetchState state) {
        // All three views are hidden first, so COMPLETE, LOADING and FAILED each show exactly one
        // of them and any other state shows none.
        profileLayout.setVisibility(View.GONE);
        profileLoader.setVisibility(View.GONE);
        profileErrorView.setVisibility(View.GONE);

        switch (state) {
        case COMPLETE:
            profileLayout.setVisibility(View.VISIBLE);
            break;
        case LOADING:
            profileLoader.setVisibility(View.VISIBLE);
            break;
        case FAILED:
            profileErrorView.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    @Override
    public void onOptionClick(OptionType optionType, @Nullable String key, @Nullable Object value) {
        switch (optionType) {
        case LANGUAGE:
            IntentUtils.setNextActivity(this, LanguageSettingsActivity.class)
                    .startActivity();
            break;

        case PROFILE:
            // Only profile rows carry a key; a row bound through the OptionType overload has a
            // null key and opens nothing. The value is sent as its toString, or as null when
            // unset.
            if (key != null) {
                IntentUtils.setNextActivity(this, EditProfileActivity.class)
                        .putExtra("EXTRA_PROFILE_KEY", key)
                        .putExtra("EXTRA_PROFILE_VALUE", OptionalValue.ofNullable(value).map(Object::toString).orElse(null))
                        .startActivity();
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fires SETTINGS_CLOSED only when the activity is finishing, not on a pause caused by
        // opening a child screen or going to the background.
        if (isFinishing()) {
            Action.invoke(ActionType.SETTINGS_CLOSED);
        }
    }
}
