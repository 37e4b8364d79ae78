/*
 * Holds direct references to the sixteen views of the email sign-up layout, which has three input
 * fields, each with a clear icon, a title and a guide text. The class is abstract: a concrete
 * subclass supplies the views it has already found, and the static bind and inflate methods return
 * that subclass through the data binding library, always for the activity_email_sign_up layout.
 * Overloads without a component fill in DataBindingUtil's default component and then chain into
 * the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class EmailSignUpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editRePassword;
    @NonNull
    public final ImageView imageClearEmail;
    @NonNull
    public final ImageView imageClearPassword;
    @NonNull
    public final ImageView imageClearRePassword;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView textInputGuide1;
    @NonNull
    public final TextView textInputGuide2;
    @NonNull
    public final TextView textInputGuide3;
    @NonNull
    public final TextView textInputTitle1;
    @NonNull
    public final TextView textInputTitle2;
    @NonNull
    public final TextView textInputTitle3;
    @NonNull
    public final TextView title;

    protected EmailSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnNext, EditText editEmail, EditText editPassword, EditText editRePassword, ImageView imageClearEmail, ImageView imageClearPassword, ImageView imageClearRePassword, ConstraintLayout layout, TextView textInputGuide1, TextView textInputGuide2, TextView textInputGuide3, TextView textInputTitle1, TextView textInputTitle2, TextView textInputTitle3, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editRePassword = editRePassword;
        this.imageClearEmail = imageClearEmail;
        this.imageClearPassword = imageClearPassword;
        this.imageClearRePassword = imageClearRePassword;
        this.layout = layout;
        this.textInputGuide1 = textInputGuide1;
        this.textInputGuide2 = textInputGuide2;
        this.textInputGuide3 = textInputGuide3;
        this.textInputTitle1 = textInputTitle1;
        this.textInputTitle2 = textInputTitle2;
        this.textInputTitle3 = textInputTitle3;
        this.title = title;
    }

    /**
     * Wraps a view that was already inflated from activity_email_sign_up, using the default
     * component.
     */
    public static EmailSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id; the cast narrows the library's generic
        // ViewDataBinding result.
        return (EmailSignUpBinding)bind(component, view, LayoutResourceIds.activity_email_sign_up);
    }

    @NonNull
    public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EmailSignUpBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.activity_email_sign_up, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return (EmailSignUpBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.activity_email_sign_up, root, attachToRoot, component);
    }
}
