/*
 * A settings row shows either a plain value for a fixed option, or a labeled profile field with a
 * placeholder when the field is empty, and reports clicks to an optional listener. Each setData
 * overload resets the type, key and value that onClick forwards, so a reused row can switch
 * between the two kinds. All three constructors inflate the same layout into this view.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;
import com.dordavel.channel.plugin.android.model.rest.I18n;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.util.FormatUtils;

import optional.OptionalValue;

public class SettingsOptionView extends LinearLayout implements View.OnClickListener {

    private TextView textLabel;
    private TextView textValue;
    private TextView textPlaceholder;

    /**
     * Defaults to NONE, so a click before any setData reports no option; key and value stay null
     * until a profile row is bound.
     */
    private OptionType optionType = OptionType.NONE;
    @Nullable
    private String key;
    @Nullable
    private Object value;
    @Nullable
    private SettingsOptionInteractionListener settingsOptionInteractionListener;

    public SettingsOptionView(Context context) {
        super(context);
        init(context);
    }

    public SettingsOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final View layout = LayoutInflater.from(context)
                .inflate(R.layout.ch_plugin_view_settings_option, this, true);
        // With attachToRoot true, inflate returns this view itself, so the whole row is the click
        // target.
        layout.setOnClickListener(this);
        textLabel = layout.findViewById(R.id.ch_textSettingsOptionLabel);
        textValue = layout.findViewById(R.id.ch_textSettingsOptionValue);
        textPlaceholder = layout.findViewById(R.id.ch_textSettingsOptionPlaceholder);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (settingsOptionInteractionListener != null) {
            settingsOptionInteractionListener.onOptionClick(optionType, key, value);
        }
    }

    public void setData(ProfileBotSchema schema, User user) {
        optionType = OptionType.PROFILE;
        key = schema.getKey();
        // The raw profile value is kept. It is formatted only for display, and onClick sends it to
        // the listener unformatted.
        value = user.getProfileValue(schema.getKey());

        textLabel.setVisibility(View.VISIBLE);
        // The label text becomes null when the schema has no localized name.
        textLabel.setText(OptionalValue.ofNullable(schema)
                .map(ProfileBotSchema::getNameI18n)
                .map(I18n::get)
                .orElse(null));

        // A missing value shows the placeholder in place of the value text.
        if (value != null) {
            textValue.setVisibility(View.VISIBLE);
            textPlaceholder.setVisibility(View.GONE);
            textValue.setText(FormatUtils.formatUserProfile(key, schema.getType(), value));
        }
        else {
            textValue.setVisibility(View.GONE);
            textPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    public void setData(final OptionType optionType, final String value) {
        this.optionType = optionType;
        // Clears key and value so that a row rebound from profile data does not forward stale
        // profile fields on click.
        this.key = null;
        this.value = null;

        // Fixed options show only the value line, with no label and no placeholder.
        textLabel.setVisibility(View.GONE);
        textValue.setVisibility(View.VISIBLE);
        textValue.setText(value);
        textPlaceholder.setVisibility(View.GONE);
    }

    public void setSettingsOptionInteractionListener(@Nullable SettingsOptionInteractionListener settingsOptionInteractionListener) {
        this.settingsOptionInteractionListener = settingsOptionInteractionListener;
    }
}
