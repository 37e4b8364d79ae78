/*
 * Binds the views of the activity_intro_permission layout into typed final fields so callers need
 * no findViewById calls. Inflation and binding are separate steps: inflate builds the tree and
 * then calls bind, and bind can also be used alone on a tree inflated elsewhere. bind looks up 27
 * required views under the root, in field order, and builds the binding only if every lookup
 * succeeds. The first missing view stops the process with a NullPointerException that names that
 * view's resource. The layout holds six permission rows (alarm, camera, location, mic, phone,
 * storage), each with an icon and a title, a content and a sub text, except phone, which has no
 * sub text.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPermissionCheck;

  /**
   * Parent layout for the permission rows, looked up by its own id rather than used as the root.
   */
  @NonNull
  public final ConstraintLayout containerPermissions;

  @NonNull
  public final ImageView imgPermissionAlarm;

  @NonNull
  public final ImageView imgPermissionCamera;

  @NonNull
  public final ImageView imgPermissionLocation;

  @NonNull
  public final ImageView imgPermissionMic;

  @NonNull
  public final ImageView imgPermissionPhone;

  @NonNull
  public final ImageView imgPermissionStorage;

  @NonNull
  public final TextView tvInfoPermission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtPermissionAlarm;

  @NonNull
  public final TextView txtPermissionAlarmContent;

  @NonNull
  public final TextView txtPermissionAlarmSub;

  @NonNull
  public final TextView txtPermissionCamera;

  @NonNull
  public final TextView txtPermissionCameraContent;

  @NonNull
  public final TextView txtPermissionCameraSub;

  @NonNull
  public final TextView txtPermissionLocation;

  @NonNull
  public final TextView txtPermissionLocationContent;

  @NonNull
  public final TextView txtPermissionLocationSub;

  @NonNull
  public final TextView txtPermissionMic;

  @NonNull
  public final TextView txtPermissionMicContent;

  @NonNull
  public final TextView txtPermissionMicSub;

  /**
   * The phone row has only a title and a content view. No txtPermissionPhoneSub field exists,
   * unlike the other five rows.
   */
  @NonNull
  public final TextView txtPermissionPhone;

  @NonNull
  public final TextView txtPermissionPhoneContent;

  @NonNull
  public final TextView txtPermissionStorage;

  @NonNull
  public final TextView txtPermissionStorageContent;

  @NonNull
  public final TextView txtPermissionStorageSub;

  /**
   * Private, so it is only reached from bind after all 27 lookups have returned views. Every field
   * is therefore non-null.
   */
  private IntroPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPermissionCheck, @NonNull ConstraintLayout containerPermissions,
      @NonNull ImageView imgPermissionAlarm, @NonNull ImageView imgPermissionCamera,
      @NonNull ImageView imgPermissionLocation, @NonNull ImageView imgPermissionMic,
      @NonNull ImageView imgPermissionPhone, @NonNull ImageView imgPermissionStorage,
      @NonNull TextView tvInfoPermission, @NonNull TextView tvTitle,
      @NonNull TextView txtPermissionAlarm, @NonNull TextView txtPermissionAlarmContent,
      @NonNull TextView txtPermissionAlarmSub, @NonNull TextView txtPermissionCamera,
      @NonNull TextView txtPermissionCameraContent, @NonNull TextView txtPermissionCameraSub,
      @NonNull TextView txtPermissionLocation, @NonNull TextView txtPermissionLocationContent,
      @NonNull TextView txtPermissionLocationSub, @NonNull TextView txtPermissionMic,
      @NonNull TextView txtPermissionMicContent, @NonNull TextView txtPermissionMicSub,
      @NonNull TextView txtPermissionPhone, @NonNull TextView txtPermissionPhoneContent,
      @NonNull TextView txtPermissionStorage, @NonNull TextView txtPermissionStorageContent,
      @NonNull TextView txtPermissionStorageSub) {
    this.rootView = rootView;
    this.btnPermissionCheck = btnPermissionCheck;
    this.containerPermissions = containerPermissions;
    this.imgPermissionAlarm = imgPermissionAlarm;
    this.imgPermissionCamera = imgPermissionCamera;
    this.imgPermissionLocation = imgPermissionLocation;
    this.imgPermissionMic = imgPermissionMic;
    this.imgPermissionPhone = imgPermissionPhone;
    this.imgPermissionStorage = imgPermissionStorage;
    this.tvInfoPermission = tvInfoPermission;
    this.tvTitle = tvTitle;
    this.txtPermissionAlarm = txtPermissionAlarm;
    this.txtPermissionAlarmContent = txtPermissionAlarmContent;
    this.txtPermissionAlarmSub = txtPermissionAlarmSub;
    this.txtPermissionCamera = txtPermissionCamera;
    this.txtPermissionCameraContent = txtPermissionCameraContent;
    this.txtPermissionCameraSub = txtPermissionCameraSub;
    this.txtPermissionLocation = txtPermissionLocation;
    this.txtPermissionLocationContent = txtPermissionLocationContent;
    this.txtPermissionLocationSub = txtPermissionLocationSub;
    this.txtPermissionMic = txtPermissionMic;
    this.txtPermissionMicContent = txtPermissionMicContent;
    this.txtPermissionMicSub = txtPermissionMicSub;
    this.txtPermissionPhone = txtPermissionPhone;
    this.txtPermissionPhoneContent = txtPermissionPhoneContent;
    this.txtPermissionStorage = txtPermissionStorage;
    this.txtPermissionStorageContent = txtPermissionStorageContent;
    this.txtPermissionStorageSub = txtPermissionStorageSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params go unused and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // and not parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.activity_intro_permission, parent, false);
    // Attaching by hand here keeps the root that bind receives the same in both cases. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout missing any required id fails here, at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static IntroPermissionBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. It is assigned before each lookup so that,
    // after a failed lookup, it still identifies the missing view when control leaves the labeled
    // block.
    int id;
    // Every failed lookup breaks out of this block to the single error path below, so the
    // constructor call at the end of the block only runs when all lookups succeed.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_permission_check;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the id.
      TextView btnPermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionCheck == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_permissions;
      ConstraintLayout containerPermissions = ViewBindings.findChildViewById(rootView, id);
      if (containerPermissions == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_alarm;
      ImageView imgPermissionAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionAlarm == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_camera;
      ImageView imgPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionCamera == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_location;
      ImageView imgPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionLocation == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_mic;
      ImageView imgPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionMic == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_phone;
      ImageView imgPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionPhone == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_permission_storage;
      ImageView imgPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionStorage == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_info_permission;
      TextView tvInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPermission == null) {
        break missingId;
      }

      // Example: if only tv_title is absent, the nine lookups before it succeed, id keeps
      // tv_title's value, and the break skips the constructor. The exception then names tv_title's
      // resource.
      id = com.peldator.trost2.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_alarm;
      TextView txtPermissionAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionAlarm == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_alarm_content;
      TextView txtPermissionAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionAlarmContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_alarm_sub;
      TextView txtPermissionAlarmSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionAlarmSub == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_camera;
      TextView txtPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCamera == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_camera_content;
      TextView txtPermissionCameraContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCameraContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_camera_sub;
      TextView txtPermissionCameraSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCameraSub == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_location;
      TextView txtPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionLocation == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_location_content;
      TextView txtPermissionLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionLocationContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_location_sub;
      TextView txtPermissionLocationSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionLocationSub == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_mic;
      TextView txtPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMic == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_mic_content;
      TextView txtPermissionMicContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMicContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_mic_sub;
      TextView txtPermissionMicSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMicSub == null) {
        break missingId;
      }

      // The phone row's lookups end with its content view. No sub-text lookup follows, unlike the
      // alarm, camera, location, mic and storage rows.
      id = com.peldator.trost2.ViewIds.txt_permission_phone;
      TextView txtPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionPhone == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_phone_content;
      TextView txtPermissionPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionPhoneContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_storage;
      TextView txtPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionStorage == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_storage_content;
      TextView txtPermissionStorageContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionStorageContent == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_permission_storage_sub;
      TextView txtPermissionStorageSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionStorageSub == null) {
        break missingId;
      }

      // Reached only when all 27 views were found. The cast requires the layout's root to be a
      // ConstraintLayout, or a ClassCastException is thrown here instead of the missing-view
      // error.
      return new IntroPermissionBinding((ConstraintLayout) rootView, btnPermissionCheck,
          containerPermissions, imgPermissionAlarm, imgPermissionCamera, imgPermissionLocation,
          imgPermissionMic, imgPermissionPhone, imgPermissionStorage, tvInfoPermission, tvTitle,
          txtPermissionAlarm, txtPermissionAlarmContent, txtPermissionAlarmSub,
          txtPermissionCamera, txtPermissionCameraContent, txtPermissionCameraSub,
          txtPermissionLocation, txtPermissionLocationContent, txtPermissionLocationSub,
          txtPermissionMic, txtPermissionMicContent, txtPermissionMicSub, txtPermissionPhone,
          txtPermissionPhoneContent, txtPermissionStorage, txtPermissionStorageContent,
          txtPermissionStorageSub);
    }
    // Runs only after a break. getResourceName turns the numeric id left in id into its full
    // resource name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing required view as a null failure
    // at bind time and not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
