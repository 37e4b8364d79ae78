/*
 * Asks for a strength on a SeekBar in a bottom sheet. The sheet is configured through setters
 * before show() and keeps that configuration across re-creation through the saved-state bundle.
 * onCreateView builds the view from those fields. The slider is held at or above minValue both
 * when it is drawn and when it is moved. getValue reads the live slider, or initValue before the
 * view exists. Results go to the hosting activity only if it implements StrengthSelectionListener:
 * confirm passes getValue, while the cancel button and a system cancel both report
 * onStrengthCancel.
 */
package com.peldator.trost2.domain.selectemotion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldator.trost2.R;

import app.dialog.SliderDialogView;

/**
 * Bottom sheet with a 0 to 100 slider. Confirming hands the chosen value to the host screen's
 * StrengthSelectionListener.onStrengthConfirm; cancelling calls onStrengthCancel.
 */
public class StrengthDialogFragment extends BottomSheetDialogFragment implements SliderDialogView {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate, one for each configurable
     * field.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_MIN_VALUE = "minValue";
    private static final String KEY_INIT_VALUE = "initValue";
    private static final String KEY_LEGEND = "legend";
    private static final String KEY_LEGEND_VISIBLE = "legendVisible";
    private static final String KEY_CANCEL_VISIBLE = "cancelVisible";

    /**
     * Defaults used when a setter was never called: empty message, minimum 0, start at 0, a blank
     * legend that is hidden, and a visible cancel button.
     */
    private String message = "";
    private int minValue = 0;
    private int initValue = 0;
    private String[] legend = {"", "", ""};
    private boolean legendVisible = false;
    private boolean cancelVisible = true;
    /**
     * The SeekBar is null until onCreateView runs; getValue falls back to initValue while it is
     * null.
     */
    private SeekBar seekBar;

    @Override
    public void setMessage(@NonNull String message) {
        this.message = message;
    }

    public int getInitValue() {
        return initValue;
    }

    @Override
    public void setInitValue(int value) {
        // Setters only write fields, which onCreateView reads; a call made after the view is built
        // does not move the slider already shown.
        initValue = value;
    }

    public int getMinValue() {
        return minValue;
    }

    @Override
    public void setMinValue(int value) {
        minValue = value;
    }

    @Override
    public void setLegend(@NonNull String left, @NonNull String middle, @NonNull String right) {
        legend = new String[]{left, middle, right};
    }

    @Override
    public void setLegendVisibility(boolean visible) {
        legendVisible = visible;
    }

    @Override
    public void setCancelVisibility(boolean visible) {
        cancelVisible = visible;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation only the bundle holds what the setters set on the first instance. Each
        // read uses the current field as its default, so a missing key keeps the default.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(KEY_MESSAGE, message);
            minValue = savedInstanceState.getInt(KEY_MIN_VALUE, minValue);
            initValue = savedInstanceState.getInt(KEY_INIT_VALUE, initValue);
            String[] savedLegend = savedInstanceState.getStringArray(KEY_LEGEND);
            // A missing array keeps the three blanks, so the legend[0], [1] and [2] reads in
            // onCreateView always have an array to index.
            if (savedLegend != null) legend = savedLegend;
            legendVisible = savedInstanceState.getBoolean(KEY_LEGEND_VISIBLE, legendVisible);
            cancelVisible = savedInstanceState.getBoolean(KEY_CANCEL_VISIBLE, cancelVisible);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MESSAGE, message);
        outState.putInt(KEY_MIN_VALUE, minValue);
        outState.putInt(KEY_INIT_VALUE, initValue);
        outState.putStringArray(KEY_LEGEND, legend);
        outState.putBoolean(KEY_LEGEND_VISIBLE, legendVisible);
        outState.putBoolean(KEY_CANCEL_VISIBLE, cancelVisible);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // This runs on a back press or an outside tap. The buttons close the sheet with dismiss(),
        // which does not reach onCancel, so a button press is not reported twice.
        super.onCancel(dialog);
        // If the host activity does not implement the listener, the cancel goes nowhere.
        if (getActivity() instanceof StrengthSelectionListener) {
            ((StrengthSelectionListener) getActivity()).onStrengthCancel();
        }
    }

    /** The value the slider shows, never below the minimum. */
    public int getValue() {
        // With minValue 10 and progress 4 this gives 10; with no view yet and initValue 30 it
        // gives 30.
        return Math.max(minValue, seekBar == null ? initValue : seekBar.getProgress());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_selectemotion_strength, container, false);
        ((TextView) view.findViewById(R.id.tv_strength_message)).setText(message);
        TextView valueText = view.findViewById(R.id.tv_strength_value);
        seekBar = view.findViewById(R.id.seek_strength);
        // A start below the minimum is raised to it: with minValue 20 and initValue 5 the slider
        // starts at 20.
        seekBar.setProgress(Math.max(minValue, initValue));
        valueText.setText(String.valueOf(getValue()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // A drag below the minimum snaps back. setProgress calls this listener again with
                // minValue, which passes the check and updates the text.
                if (progress < minValue) bar.setProgress(minValue);
                // The label follows getValue, so it shows the clamped number and not the raw
                // progress.
                valueText.setText(String.valueOf(getValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ((TextView) view.findViewById(R.id.tv_strength_legend_left)).setText(legend[0]);
        ((TextView) view.findViewById(R.id.tv_strength_legend_middle)).setText(legend[1]);
        ((TextView) view.findViewById(R.id.tv_strength_legend_right)).setText(legend[2]);
        // The whole legend row is hidden unless setLegendVisibility(true) was called; the labels
        // are set either way.
        view.findViewById(R.id.layout_strength_legend).setVisibility(legendVisible ? View.VISIBLE : View.GONE);
        View cancel = view.findViewById(R.id.btn_strength_cancel);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // The host is told first and the sheet is dismissed afterwards.
        cancel.setOnClickListener(v -> {
            if (getActivity() instanceof StrengthSelectionListener) {
                ((StrengthSelectionListener) getActivity()).onStrengthCancel();
            }
            dismiss();
        });
        // Confirm sends the clamped value, never one below minValue, and then dismisses the sheet.
        view.findViewById(R.id.btn_strength_confirm).setOnClickListener(v -> {
            if (getActivity() instanceof StrengthSelectionListener) {
                ((StrengthSelectionListener) getActivity()).onStrengthConfirm(getValue());
            }
            dismiss();
        });
        return view;
    }
}
