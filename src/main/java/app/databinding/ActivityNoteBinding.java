/*
 * Holds typed references to the views of the activity_note layout: a top bar, a main area, three
 * rows that each pair an image button with a text view, and three layouts that each wrap an edit
 * field. Static inflate and bind methods either inflate the layout or attach to a view that
 * already exists. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding. Every field
 * is final and set once by the protected constructor, which a subclass calls after finding the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Only the view fields live here; the binding that inflate or bind returns is a subclass that
 * performs the lookup.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * The fully qualified name and the imported RelativeLayout refer to the same class.
   */
  @NonNull
  public final android.widget.RelativeLayout layoutMain;

  /**
   * The layoutModify* group of linear layouts holds the matching txtModify* edit fields in this
   * layout.
   */
  @NonNull
  public final LinearLayout layoutModifyHistory;

  @NonNull
  public final LinearLayout layoutModifyMain;

  @NonNull
  public final LinearLayout layoutModifyNote;

  @NonNull
  public final LinearLayout layoutModifyProblem;

  @NonNull
  public final TextView noteBtnCancel;

  /**
   * The three noteBtnModify* image buttons each sit next to one noteTxt* text view.
   */
  @NonNull
  public final ImageButton noteBtnModifyHistory;

  @NonNull
  public final ImageButton noteBtnModifyNote;

  @NonNull
  public final ImageButton noteBtnModifyProblem;

  @NonNull
  public final TextView noteBtnSave;

  @NonNull
  public final RelativeLayout noteTop;

  @NonNull
  public final TextView noteTxtHistory;

  @NonNull
  public final TextView noteTxtNote;

  @NonNull
  public final TextView noteTxtProblem;

  @NonNull
  public final TextView noteTxtTitle;

  /**
   * The three txtModify* fields are the editable inputs; nothing in this class reads or writes
   * their text.
   */
  @NonNull
  public final EditText txtModifyHistory;

  @NonNull
  public final EditText txtModifyNote;

  @NonNull
  public final EditText txtModifyProblem;

  /**
   * Nineteen views arrive sorted alphabetically by field name, so a subclass must pass them in
   * this order; two neighbouring views of the same type, such as two LinearLayouts, would be
   * swapped silently with no compile error.
   */
  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, android.widget.RelativeLayout layoutMain, LinearLayout layoutModifyHistory,
      LinearLayout layoutModifyMain, LinearLayout layoutModifyNote, LinearLayout layoutModifyProblem,
      TextView noteBtnCancel, ImageButton noteBtnModifyHistory, ImageButton noteBtnModifyNote,
      ImageButton noteBtnModifyProblem, TextView noteBtnSave, RelativeLayout noteTop,
      TextView noteTxtHistory, TextView noteTxtNote, TextView noteTxtProblem,
      TextView noteTxtTitle, EditText txtModifyHistory, EditText txtModifyNote,
      EditText txtModifyProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutMain = layoutMain;
    this.layoutModifyHistory = layoutModifyHistory;
    this.layoutModifyMain = layoutModifyMain;
    this.layoutModifyNote = layoutModifyNote;
    this.layoutModifyProblem = layoutModifyProblem;
    this.noteBtnCancel = noteBtnCancel;
    this.noteBtnModifyHistory = noteBtnModifyHistory;
    this.noteBtnModifyNote = noteBtnModifyNote;
    this.noteBtnModifyProblem = noteBtnModifyProblem;
    this.noteBtnSave = noteBtnSave;
    this.noteTop = noteTop;
    this.noteTxtHistory = noteTxtHistory;
    this.noteTxtNote = noteTxtNote;
    this.noteTxtProblem = noteTxtProblem;
    this.noteTxtTitle = noteTxtTitle;
    this.txtModifyHistory = txtModifyHistory;
    this.txtModifyNote = txtModifyNote;
    this.txtModifyProblem = txtModifyProblem;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout parameters, and the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, LayoutIds.activity_note, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so root layout parameters from the XML are not resolved against
    // any container.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, LayoutIds.activity_note, null, false, component);
  }

  public static ActivityNoteBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_note, since the layout id picks the
    // binding class.
    return (ActivityNoteBinding)bind(component, view, LayoutIds.activity_note);
  }
}
