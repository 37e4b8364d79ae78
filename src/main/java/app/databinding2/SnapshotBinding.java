/*
 * Data-binding base for the activity_snapshot layout, holding twenty-four final view fields, one
 * of them a PhotoEditorView. The protected constructor receives the views already located, and the
 * ViewDataBinding base manages the root and the binding component. The non-deprecated inflate and
 * bind overloads only add DataBindingUtil's default component and forward to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with the activity_snapshot layout id. No
 * bindable variables are declared, so this binding exposes views only.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class SnapshotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addImage;

  @NonNull
  public final ConstraintLayout addText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnWriteDiary;

  @NonNull
  public final ConstraintLayout editDim;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PhotoEditorView editorView;

  @NonNull
  public final ConstraintLayout editorWrapper;

  @NonNull
  public final ImageView imageAddSticker;

  @NonNull
  public final ImageView imageAddText;

  @NonNull
  public final ImageView imageWriteDiary;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Typed only as View, like viewSaveBtn, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView textAddSticker;

  @NonNull
  public final TextView textAddText;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final TextView textSaveEdit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWriteDiary;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final View viewSaveBtn;

  /**
   * Arguments must come in the same order as the fields. Several neighbours share a type
   * (ConstraintLayout, ImageView, TextView), so a swap here would still compile and silently bind
   * the wrong views.
   */
  protected SnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addImage, ConstraintLayout addText, ImageView btnBack,
      ConstraintLayout btnWriteDiary, ConstraintLayout editDim, EditText editText,
      PhotoEditorView editorView, ConstraintLayout editorWrapper, ImageView imageAddSticker,
      ImageView imageAddText, ImageView imageWriteDiary, ConstraintLayout layoutBottom,
      ConstraintLayout layoutBtn, ConstraintLayout layoutHeader, View overlay,
      TextView textAddSticker, TextView textAddText, TextView textBottom, TextView textSave,
      TextView textSaveEdit, TextView textTitle, TextView textWriteDiary, TextView txtState,
      View viewSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addText = addText;
    this.btnBack = btnBack;
    this.btnWriteDiary = btnWriteDiary;
    this.editDim = editDim;
    this.editText = editText;
    this.editorView = editorView;
    this.editorWrapper = editorWrapper;
    this.imageAddSticker = imageAddSticker;
    this.imageAddText = imageAddText;
    this.imageWriteDiary = imageWriteDiary;
    this.layoutBottom = layoutBottom;
    this.layoutBtn = layoutBtn;
    this.layoutHeader = layoutHeader;
    this.overlay = overlay;
    this.textAddSticker = textAddSticker;
    this.textAddText = textAddText;
    this.textBottom = textBottom;
    this.textSave = textSave;
    this.textSaveEdit = textSaveEdit;
    this.textTitle = textTitle;
    this.textWriteDiary = textWriteDiary;
    this.txtState = txtState;
    this.viewSaveBtn = viewSaveBtn;
  }

  @NonNull
  public static SnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the component-taking overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SnapshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<SnapshotBinding>inflateInternal(inflater, LayoutResourceIds.activity_snapshot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnapshotBinding>inflateInternal(inflater, LayoutResourceIds.activity_snapshot, null, false, component);
  }

  @Deprecated
  public static SnapshotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view must be the root of an activity_snapshot layout.
    return (SnapshotBinding)bind(component, view, LayoutResourceIds.activity_snapshot);
  }
}
