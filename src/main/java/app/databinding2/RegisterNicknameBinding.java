/*
 * Abstract data binding base for the nickname registration layout, exposing eight views (back and
 * clear images, a next button, the nickname field, a FlowLayout, an inner ConstraintLayout and two
 * guide texts) as final fields. It declares no bindable variables, so binding logic comes from a
 * concrete subclass. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass the fixed layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.core.android.common.ui.FlowLayout;

public abstract class RegisterNicknameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText editNickname;
    @NonNull
    public final FlowLayout flFrom;
    @NonNull
    public final ImageView imageClearNickname;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView textNicknameGuide;
    @NonNull
    public final TextView tvGuide;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding; the view arguments arrive
     * already resolved and are only stored.
     */
    protected RegisterNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , Button btnNext
        , EditText editNickname
        , FlowLayout flFrom
        , ImageView imageClearNickname
        , ConstraintLayout layout
        , TextView textNicknameGuide
        , TextView tvGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.editNickname = editNickname;
        this.flFrom = flFrom;
        this.imageClearNickname = imageClearNickname;
        this.layout = layout;
        this.textNicknameGuide = textNicknameGuide;
        this.tvGuide = tvGuide;
    }
    @NonNull
    public static RegisterNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root may be null only if attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterNicknameBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RegisterNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every binding this returns is for the nickname registration
        // layout.
        return androidx.databinding.ViewDataBinding.<RegisterNicknameBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.register_nickname_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RegisterNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RegisterNicknameBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.register_nickname_activity, null, false, component);
    }
    @Deprecated
    public static RegisterNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a RegisterNicknameBinding.
        return (RegisterNicknameBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.register_nickname_activity);
    }
}
