/*
 * Holds references to the twelve views of the activity_secession layout, including the custom
 * ClickableButton and UnderLineEditText widgets from the app's common UI package. A concrete
 * subclass passes the views in, and the static bind and inflate helpers return it through the data
 * binding library for that one layout id. Helpers without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.ClickableButton;
import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class SecessionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ClickableButton btnSecessionSend;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final EditText editDeleteAccountReason;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final UnderLineEditText sessionPwEdit;
    @NonNull
    public final LinearLayout sessionPwLayout;
    @NonNull
    public final TextView sessionText1;
    @NonNull
    public final TextView sessionText2;
    @NonNull
    public final TextView sessionText4;
    @NonNull
    public final ScrollView svContainer;
    /**
     * Typed as a plain View, so callers can only use View methods on it without casting.
     */
    @NonNull
    public final View viewEdit;

    /**
     * Each argument is stored as given. Several parameters share a type, so a swap would still
     * compile, and the order must match the order in which a subclass passes them.
     */
    protected SecessionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ClickableButton btnSecessionSend, CheckBox checkbox, EditText editDeleteAccountReason, FrameLayout header, UnderLineEditText sessionPwEdit, LinearLayout sessionPwLayout, TextView sessionText1, TextView sessionText2, TextView sessionText4, ScrollView svContainer, View viewEdit) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSecessionSend = btnSecessionSend;
        this.checkbox = checkbox;
        this.editDeleteAccountReason = editDeleteAccountReason;
        this.header = header;
        this.sessionPwEdit = sessionPwEdit;
        this.sessionPwLayout = sessionPwLayout;
        this.sessionText1 = sessionText1;
        this.sessionText2 = sessionText2;
        this.sessionText4 = sessionText4;
        this.svContainer = svContainer;
        this.viewEdit = viewEdit;
    }

    /**
     * Binds a view already inflated from activity_secession.
     */
    public static SecessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SecessionBinding bind(@NonNull View view, @Nullable Object component) {
        return (SecessionBinding)bind(component, view, LayoutResourceIds.activity_secession);
    }

    @NonNull
    public static SecessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the returned root detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SecessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SecessionBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.activity_secession, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SecessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot pair follows LayoutInflater: true attaches the tree to root,
        // and false only uses root for layout params.
        return (SecessionBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.activity_secession, root, attachToRoot, component);
    }
}
