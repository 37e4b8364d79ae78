/*
 * Base activity for plugin screens that runs their shared lifecycle. onCreate closes restored
 * instances and lets the subclass build its UI. It then follows the plugin style for the status
 * bar and subscribes so the screen finishes on SHUTDOWN. The exit animation follows outTransition,
 * intent extras are read through helpers that return null, and one progress dialog is tracked at a
 * time. onDestroy releases the plugin binding, the presenter and the action subscription.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.selector.PluginSelector;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.socket.SocketManager;
import com.dordavel.channel.plugin.android.util.ProgressHelper;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;
import com.dordavel.rx.Subscription;

public abstract class BaseActivity2 extends AppCompatActivity implements BaseView {

    /**
     * Set by bindPresenter and released in onDestroy.
     */
    @Nullable private BasePresenter presenter;
    @Nullable private Binder pluginBinder;
    @Nullable private Dialog dialog;
    @Nullable private Subscription actionSubscription;

    /**
     * Chooses the exit animation in finish. The finish overloads that take a Transition overwrite
     * it before finishing.
     */
    private Transition outTransition = Transition.SLIDE_FROM_RIGHT;

    @ColorInt
    private int backColor = Color.BLACK;
    /**
     * Once init has set a fixed color, plugin updates no longer change the status bar.
     */
    private boolean backColorFixed = false;

    @AnimRes
    private int getEnterAnimOfFinish() {
        return R.anim.ch_plugin_idle;
    }

    @AnimRes
    private int getExistAnimOfFinish() {
        // NONE keeps the leaving screen idle. Any value other than NONE and SLIDE_FROM_BOTTOM
        // falls back to sliding out to the right.
        switch (outTransition) {
            case NONE:
                return R.anim.ch_plugin_idle;
            case SLIDE_FROM_BOTTOM:
                return R.anim.ch_plugin_slide_out_bottom;
            case SLIDE_FROM_RIGHT:
            default:
                return R.anim.ch_plugin_slide_out_right;
        }
    }

    private void handlePluginStyle() {
        if (!backColorFixed) {
            pluginBinder = PluginSelector.bindPlugin(new Binder.DataSubscriber<Plugin>() {

                @Override
                public void onData(@Nullable Plugin data) {
                    if (data != null && !backColorFixed) {
                        // A black plugin text color selects the light status bar style, which
                        // draws dark icons over the transparent bar.
                        setStatusBarColor(Color.TRANSPARENT, data.getTextColor() == Color.BLACK);
                    }
                }
            });
        }
    }

    private void setStatusBarColor(@ColorInt int color, boolean lightTheme) {
        try {
            // Color and icon style are applied only from API 23; on older versions nothing
            // changes. Any exception is swallowed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(color);
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                if (lightTheme) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } catch (Exception ignore) {
        }
    }

    protected void bindPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        // init runs at once, so the presenter starts working as soon as it is bound.
        this.presenter.init();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the animation pair applies to this exit, with the entering
        // screen kept idle.
        overridePendingTransition(getEnterAnimOfFinish(), getExistAnimOfFinish());
    }

    @Nullable
    public Integer getInteger(String key) {
        Intent intent = getIntent();
        if (intent != null) {
            // Integer.MIN_VALUE marks a missing extra. When the key is absent, getIntExtra returns
            // MIN_VALUE and the method returns null, so an extra that really holds MIN_VALUE also
            // comes back as null.
            int defaultValue = Integer.MIN_VALUE;
            int value = intent.getIntExtra(key, defaultValue);
            if (value != defaultValue) {
                return value;
            }
        }
        return null;
    }

    @Nullable
    public String getString(String key) {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra(key);
        }
        return null;
    }

    @Override
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes a second call do nothing.
            dialog = null;
        }
    }

    protected void init(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }

    protected void init(@LayoutRes int layoutId, @ColorInt int backColor, boolean darkTheme) {
        init(layoutId);
        this.backColor = backColor;
        this.backColorFixed = true;
        // darkTheme is passed as the lightTheme argument, so true sets
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        setStatusBarColor(backColor, darkTheme);
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity. The screen closes instead
        // of rebuilding, and no plugin style or subscription is set up.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // The subclass builds its UI here and returns false to close at once. handlePluginStyle
        // must come after this, so that a fixed color set through init stops the plugin binding.
        if (onCreate()) {
            handlePluginStyle();
            actionSubscription = Action.observable().subscribe(type -> {
                if (type == ActionType.SHUTDOWN) {
                    // On shutdown the screen closes with no animation.
                    finish(Transition.NONE);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Subclass setup hook: return true to keep the screen open, false to finish it.
     */
    protected abstract boolean onCreate();

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so plugin and action callbacks stop before the activity
        // is torn down.
        if (pluginBinder != null) {
            pluginBinder.unbind();
            pluginBinder = null;
        }
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        if (actionSubscription != null) {
            if (!actionSubscription.isUnsubscribed()) {
                actionSubscription.unsubscribe();
            }
            actionSubscription = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to any plugin screen can reconnect the socket when
        // the display is unlocked.
        if (!Display.isLocked() && SocketSelector.doNothing()) {
            SocketManager.connect();
        }
    }

    public void setOutTransition(Transition transition) {
        this.outTransition = transition;
    }

    @Override
    public void showProgress() {
        // The default message comes from the ch.settings.changing_message resource key.
        showProgress(ResUtils.getString(this, "ch.settings.changing_message"));
    }

    @Override
    public void showProgress(String message) {
        // Any open dialog is dismissed first, so only one progress dialog is tracked at a time.
        hideProgress();
        dialog = ProgressHelper.show(this, message, false);
    }

    @Override
    public void finish(Transition transition) {
        this.outTransition = transition;
        finish();
    }

    @Override
    public void finish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void finish(int resultCode, Transition transition) {
        // The result is set before finish so it goes back with this exit.
        setResult(resultCode);
        this.outTransition = transition;
        finish();
    }

}
