/*
 * Maps layout resource ids and root-view tag strings to binding classes for this package's
 * layouts, and lists the other mappers it depends on. A caller passes a layout resource id and an
 * inflated root view to getDataBinder. The id is first turned into a local number from 1 to 30
 * through layoutIds, then a switch checks that the root's tag equals the one expected string
 * before it builds the matching binding. getLayoutId runs the reverse path, from tag string to
 * resource id, through a separate table, and convertBrIdToString turns a small variable id into
 * its name. All tables are static and filled once in static initializers, so each layout's
 * constant, layoutIds entry, switch case and tag-table entry must stay in step.
 */
package com.peldator.trost2.feature.counseling.chat;

import app.res.LayoutIds;

import app.databinding.FlowAnswersBinding;
import app.databinding.RadioCheckItemBindingImpl;
import app.databinding.RadioItemBindingImpl;
import app.databinding.SelectBottomDialogBindingImpl;
import app.databinding.SelectorDialogBindingImpl;
import app.databinding.EmergencyReportBindingImpl;
import app.databinding.EmergencyReportActivityBindingImpl;
import app.databinding.ClientReserveCounselingBindingImpl;
import app.databinding.FragmentAgreementBindingImpl;
import app.databinding.FragmentChatroomReviewBottomsheetBindingImpl;
import app.databinding.FragmentNewReviewFinishBindingImpl;
import app.databinding.FragmentNewReviewFirstBindingImpl;
import app.databinding.FragmentNewReviewFirstRatingBindingImpl;
import app.databinding.FragmentNewReviewFirstWriteBindingImpl;
import app.databinding.NewReviewSecondBindingImpl;
import app.databinding.FragmentReviewBackBottomsheetBindingImpl;
import app.databinding.ActivityModifyReserveRequestBindingImpl;
import app.databinding.ActivityNewReviewBindingImpl;
import app.databinding.ActivityNoteBindingImpl;
import app.databinding.ActivityReservationsBindingImpl;
import app.databinding.ReservationListItemBindingImpl;
import app.databinding.ChangeReservationWithHeaderBindingImpl;
import app.databinding.CalendarCounselingItemBindingImpl;
import app.databinding.SelectCounselingTimeHeaderBindingImpl;
import app.databinding.ChangeReservationBindingImpl;
import app.databinding.SelectCounselingTimeItemBindingImpl;
import app.databinding.SelectCounselingTimeSelectorItemBindingImpl;
import app.databinding.ChatSelectCalendarBottomDialogBindingImpl;
import app.databinding.ChatroomRightServicesBindingImpl;
import app.databinding.ChatroomRightServicesButtonBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows the data binding library's mapper contract: the lookups return null or 0 for layouts
 * this class doesn't know instead of failing, so an unknown id simply yields no binding here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not ours", so no layout may use 0. The numbers are dense, 1 to 30,
   * one per layout.
   */
  private static final int LAYOUT_ACTIVITYCLIENTRESERVECOUNSELING = 1;

  private static final int LAYOUT_ACTIVITYMODIFYRESERVEREQUEST = 2;

  private static final int LAYOUT_ACTIVITYNEWREVIEW = 3;

  private static final int LAYOUT_ACTIVITYNOTE = 4;

  private static final int LAYOUT_CALENDARCOUNSELINGITEM = 5;

  private static final int LAYOUT_CHANGERESERVATIONFRAGMENT = 6;

  private static final int LAYOUT_CHATSELECTCALENDARBOTTOMDIALOG = 7;

  private static final int LAYOUT_CHATROOMRIGHTSERVICES = 8;

  private static final int LAYOUT_CHATROOMRIGHTSERVICESBUTTON = 9;

  /**
   * The binding class for each layout is chosen only by its switch case, and class names need not
   * follow the layout name; this layout, for example, is built as FlowAnswersBinding.
   */
  private static final int LAYOUT_COUNSELINGCHECKITEMMULTIPICK = 10;

  private static final int LAYOUT_COUNSELINGCHECKITEMRADIODYNAMIC = 11;

  private static final int LAYOUT_COUNSELINGCHECKITEMRADIOITEMDYNAMIC = 12;

  private static final int LAYOUT_COUNSELINGSELECTBOTTOMDIALOG = 13;

  private static final int LAYOUT_DIALOGSELECTOR = 14;

  private static final int LAYOUT_EAPCHECKPARTNERACTIVITY = 15;

  private static final int LAYOUT_EMERGENCYREPORTACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 17;

  private static final int LAYOUT_FRAGMENTCHATROOMREVIEWBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTNEWREVIEWFINISH = 19;

  private static final int LAYOUT_FRAGMENTNEWREVIEWFIRST = 20;

  private static final int LAYOUT_FRAGMENTNEWREVIEWFIRSTRATING = 21;

  private static final int LAYOUT_FRAGMENTNEWREVIEWFIRSTWRITE = 22;

  private static final int LAYOUT_FRAGMENTNEWREVIEWSECOND = 23;

  private static final int LAYOUT_FRAGMENTREVIEWBACKBOTTOMSHEET = 24;

  private static final int LAYOUT_RESERVATIONLISTACTIVITY = 25;

  private static final int LAYOUT_RESERVATIONLISTITEM = 26;

  private static final int LAYOUT_SELECTCOUNSELINGTIMEFRAGMENT = 27;

  private static final int LAYOUT_SELECTCOUNSELINGTIMEHEADER = 28;

  private static final int LAYOUT_SELECTCOUNSELINGTIMEITEM = 29;

  /**
   * Highest local number in use. A new layout would take 31 and needs matching entries in
   * layoutIds, in the switch in getDataBinder, and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SELECTCOUNSELINGTIMESELECTORITEM = 30;

  /**
   * Translates resource ids, which are large and sparse, into the small local numbers the switch
   * uses. The 30 is only an initial capacity and the array grows if more entries are put. Any key
   * absent here reads back as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(30);

  static {
    // Filled once at class initialization, before any getDataBinder call can read it. Each put
    // pairs one resource id with its local number; if two resource ids were equal, the later put
    // would overwrite the earlier one.
    layoutIds.put(LayoutIds.activity_client_reserve_counseling, LAYOUT_ACTIVITYCLIENTRESERVECOUNSELING);
    layoutIds.put(LayoutIds.activity_modify_reserve_request, LAYOUT_ACTIVITYMODIFYRESERVEREQUEST);
    layoutIds.put(LayoutIds.activity_new_review, LAYOUT_ACTIVITYNEWREVIEW);
    layoutIds.put(LayoutIds.activity_note, LAYOUT_ACTIVITYNOTE);
    layoutIds.put(LayoutIds.calendar_counseling_item, LAYOUT_CALENDARCOUNSELINGITEM);
    layoutIds.put(LayoutIds.change_reservation_fragment, LAYOUT_CHANGERESERVATIONFRAGMENT);
    layoutIds.put(LayoutIds.chat_select_calendar_bottom_dialog, LAYOUT_CHATSELECTCALENDARBOTTOMDIALOG);
    layoutIds.put(LayoutIds.chatroom_right_services, LAYOUT_CHATROOMRIGHTSERVICES);
    layoutIds.put(LayoutIds.chatroom_right_services_button, LAYOUT_CHATROOMRIGHTSERVICESBUTTON);
    layoutIds.put(LayoutIds.counseling_check_item_multipick, LAYOUT_COUNSELINGCHECKITEMMULTIPICK);
    layoutIds.put(LayoutIds.counseling_check_item_radio_dynamic, LAYOUT_COUNSELINGCHECKITEMRADIODYNAMIC);
    layoutIds.put(LayoutIds.counseling_check_item_radio_item_dynamic, LAYOUT_COUNSELINGCHECKITEMRADIOITEMDYNAMIC);
    layoutIds.put(LayoutIds.counseling_select_bottom_dialog, LAYOUT_COUNSELINGSELECTBOTTOMDIALOG);
    layoutIds.put(LayoutIds.dialog_selector, LAYOUT_DIALOGSELECTOR);
    layoutIds.put(LayoutIds.eap_check_partner_activity, LAYOUT_EAPCHECKPARTNERACTIVITY);
    layoutIds.put(LayoutIds.emergency_report_activity, LAYOUT_EMERGENCYREPORTACTIVITY);
    layoutIds.put(LayoutIds.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    layoutIds.put(LayoutIds.fragment_chatroom_review_bottomsheet, LAYOUT_FRAGMENTCHATROOMREVIEWBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_new_review_finish, LAYOUT_FRAGMENTNEWREVIEWFINISH);
    layoutIds.put(LayoutIds.fragment_new_review_first, LAYOUT_FRAGMENTNEWREVIEWFIRST);
    layoutIds.put(LayoutIds.fragment_new_review_first_rating, LAYOUT_FRAGMENTNEWREVIEWFIRSTRATING);
    layoutIds.put(LayoutIds.fragment_new_review_first_write, LAYOUT_FRAGMENTNEWREVIEWFIRSTWRITE);
    layoutIds.put(LayoutIds.fragment_new_review_second, LAYOUT_FRAGMENTNEWREVIEWSECOND);
    layoutIds.put(LayoutIds.fragment_review_back_bottomsheet, LAYOUT_FRAGMENTREVIEWBACKBOTTOMSHEET);
    layoutIds.put(LayoutIds.reservation_list_activity, LAYOUT_RESERVATIONLISTACTIVITY);
    layoutIds.put(LayoutIds.reservation_list_item, LAYOUT_RESERVATIONLISTITEM);
    layoutIds.put(LayoutIds.select_counseling_time_fragment, LAYOUT_SELECTCOUNSELINGTIMEFRAGMENT);
    layoutIds.put(LayoutIds.select_counseling_time_header, LAYOUT_SELECTCOUNSELINGTIMEHEADER);
    layoutIds.put(LayoutIds.select_counseling_time_item, LAYOUT_SELECTCOUNSELINGTIMEITEM);
    layoutIds.put(LayoutIds.select_counseling_time_selector_item, LAYOUT_SELECTCOUNSELINGTIMESELECTORITEM);
  }

  /**
   * Builds a fresh list with new instances of seven other mappers on every call: the library's
   * base adapters mapper and six from other modules of the app. This class keeps no reference to
   * them. The capacity of 7 matches the count added, and the list would grow past it if another
   * module were added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.android.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.injector.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.navigator.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.resource.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.data.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.shared.feature.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view in three steps: map layoutId to a local number, require a
   * tag on the root, then match the tag exactly for that layout. Example: a layoutId equal to
   * LayoutIds.activity_note reads back as 4, the tag must be exactly "layout/activity_note_0", and
   * a new ActivityNoteBindingImpl is returned for that view and component. A layoutId missing from
   * layoutIds reads back as 0, and the method returns null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts this mapper knows reach the tag checks. For others the view is never read, even
    // when it has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check and for the string comparison in
      // whichever case runs.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a miss: a RuntimeException is thrown
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control could leave the switch only for
      // a positive number with no case, and none of the 30 values put into layoutIds is such a
      // number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLIENTRESERVECOUNSELING: {
          // equals is called on the literal, so a tag that is not a String just fails to match.
          // The match is on the whole string, so a tag such as
          // "layout/activity_client_reserve_counseling_1" is rejected.
          if ("layout/activity_client_reserve_counseling_0".equals(tag)) {
            return new ClientReserveCounselingBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows what the root held when it
          // didn't match.
          throw new IllegalArgumentException("The tag for activity_client_reserve_counseling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYRESERVEREQUEST: {
          if ("layout/activity_modify_reserve_request_0".equals(tag)) {
            return new ActivityModifyReserveRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_reserve_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREVIEW: {
          if ("layout/activity_new_review_0".equals(tag)) {
            return new ActivityNewReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTE: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARCOUNSELINGITEM: {
          if ("layout/calendar_counseling_item_0".equals(tag)) {
            return new CalendarCounselingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_counseling_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGERESERVATIONFRAGMENT: {
          if ("layout/change_reservation_fragment_0".equals(tag)) {
            return new ChangeReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_reservation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELECTCALENDARBOTTOMDIALOG: {
          if ("layout/chat_select_calendar_bottom_dialog_0".equals(tag)) {
            return new ChatSelectCalendarBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_select_calendar_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOMRIGHTSERVICES: {
          if ("layout/chatroom_right_services_0".equals(tag)) {
            return new ChatroomRightServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chatroom_right_services is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOMRIGHTSERVICESBUTTON: {
          if ("layout/chatroom_right_services_button_0".equals(tag)) {
            return new ChatroomRightServicesButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chatroom_right_services_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGCHECKITEMMULTIPICK: {
          if ("layout/counseling_check_item_multipick_0".equals(tag)) {
            return new FlowAnswersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_check_item_multipick is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGCHECKITEMRADIODYNAMIC: {
          if ("layout/counseling_check_item_radio_dynamic_0".equals(tag)) {
            return new RadioCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_check_item_radio_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGCHECKITEMRADIOITEMDYNAMIC: {
          if ("layout/counseling_check_item_radio_item_dynamic_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_check_item_radio_item_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGSELECTBOTTOMDIALOG: {
          if ("layout/counseling_select_bottom_dialog_0".equals(tag)) {
            return new SelectBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_select_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTOR: {
          if ("layout/dialog_selector_0".equals(tag)) {
            return new SelectorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_EAPCHECKPARTNERACTIVITY: {
          if ("layout/eap_check_partner_activity_0".equals(tag)) {
            return new EmergencyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eap_check_partner_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EMERGENCYREPORTACTIVITY: {
          if ("layout/emergency_report_activity_0".equals(tag)) {
            return new EmergencyReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emergency_report_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new FragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOMREVIEWBOTTOMSHEET: {
          if ("layout/fragment_chatroom_review_bottomsheet_0".equals(tag)) {
            return new FragmentChatroomReviewBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chatroom_review_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREVIEWFINISH: {
          if ("layout/fragment_new_review_finish_0".equals(tag)) {
            return new FragmentNewReviewFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_review_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREVIEWFIRST: {
          if ("layout/fragment_new_review_first_0".equals(tag)) {
            return new FragmentNewReviewFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_review_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREVIEWFIRSTRATING: {
          if ("layout/fragment_new_review_first_rating_0".equals(tag)) {
            return new FragmentNewReviewFirstRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_review_first_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREVIEWFIRSTWRITE: {
          if ("layout/fragment_new_review_first_write_0".equals(tag)) {
            return new FragmentNewReviewFirstWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_review_first_write is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREVIEWSECOND: {
          if ("layout/fragment_new_review_second_0".equals(tag)) {
            return new NewReviewSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_review_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWBACKBOTTOMSHEET: {
          if ("layout/fragment_review_back_bottomsheet_0".equals(tag)) {
            return new FragmentReviewBackBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_back_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONLISTACTIVITY: {
          if ("layout/reservation_list_activity_0".equals(tag)) {
            return new ActivityReservationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONLISTITEM: {
          if ("layout/reservation_list_item_0".equals(tag)) {
            return new ReservationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOUNSELINGTIMEFRAGMENT: {
          if ("layout/select_counseling_time_fragment_0".equals(tag)) {
            // select_counseling_time_fragment is built as ChangeReservationWithHeaderBindingImpl,
            // while change_reservation_fragment above uses ChangeReservationBindingImpl; the case,
            // not the class name, decides which one is built.
            return new ChangeReservationWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_counseling_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOUNSELINGTIMEHEADER: {
          if ("layout/select_counseling_time_header_0".equals(tag)) {
            return new SelectCounselingTimeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_counseling_time_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOUNSELINGTIMEITEM: {
          if ("layout/select_counseling_time_item_0".equals(tag)) {
            return new SelectCounselingTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_counseling_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOUNSELINGTIMESELECTORITEM: {
          if ("layout/select_counseling_time_selector_item_0".equals(tag)) {
            return new SelectCounselingTimeSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_counseling_time_selector_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0, meaning this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a known layout only the
   * first view's tag is checked for null, and the other views are never read. No path returns a
   * binding, so any other input yields either null or the RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No layout here binds multiple root views; only the tag check remains.
    if(localizedLayoutId > 0) {
      // views[0] exists here because the length check above has already returned for an empty
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that passes the checks above, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id, through InnerLayoutIdLookup.
   * Example: "layout/dialog_selector_0" gives LayoutIds.dialog_selector, while a null tag or one
   * not in the table gives 0. The tag must match exactly, including case and suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the first call made with null does not
    // start initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed only after the null test, so a missing key gives 0 rather than
    // a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name: 0 gives "_all", 1 gives "item", 2 gives "listener" and 3
   * gives "position". Any other id, negatives included, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table sits in a nested class, so Java class initialization builds it the first time
   * convertBrIdToString reads sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids are dense from 0 and each maps to one name; a new variable would take the next id, 4,
      // and the capacity would grow past its initial 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "position");
    }
  }

  /**
   * getLayoutId uses the same lazy pattern, so the tag table is built on first access. It is a
   * HashMap keyed by the full tag string, with 30 entries, one for each layout in layoutIds.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must be the exact string the matching switch case in getDataBinder compares
      // against. Each value must be the resource id that layoutIds maps to the same local number,
      // so a tag found here leads back to a case that accepts that same tag.
      sKeys.put("layout/activity_client_reserve_counseling_0", LayoutIds.activity_client_reserve_counseling);
      sKeys.put("layout/activity_modify_reserve_request_0", LayoutIds.activity_modify_reserve_request);
      sKeys.put("layout/activity_new_review_0", LayoutIds.activity_new_review);
      sKeys.put("layout/activity_note_0", LayoutIds.activity_note);
      sKeys.put("layout/calendar_counseling_item_0", LayoutIds.calendar_counseling_item);
      sKeys.put("layout/change_reservation_fragment_0", LayoutIds.change_reservation_fragment);
      sKeys.put("layout/chat_select_calendar_bottom_dialog_0", LayoutIds.chat_select_calendar_bottom_dialog);
      sKeys.put("layout/chatroom_right_services_0", LayoutIds.chatroom_right_services);
      sKeys.put("layout/chatroom_right_services_button_0", LayoutIds.chatroom_right_services_button);
      sKeys.put("layout/counseling_check_item_multipick_0", LayoutIds.counseling_check_item_multipick);
      sKeys.put("layout/counseling_check_item_radio_dynamic_0", LayoutIds.counseling_check_item_radio_dynamic);
      sKeys.put("layout/counseling_check_item_radio_item_dynamic_0", LayoutIds.counseling_check_item_radio_item_dynamic);
      sKeys.put("layout/counseling_select_bottom_dialog_0", LayoutIds.counseling_select_bottom_dialog);
      sKeys.put("layout/dialog_selector_0", LayoutIds.dialog_selector);
      sKeys.put("layout/eap_check_partner_activity_0", LayoutIds.eap_check_partner_activity);
      sKeys.put("layout/emergency_report_activity_0", LayoutIds.emergency_report_activity);
      sKeys.put("layout/fragment_agreement_0", LayoutIds.fragment_agreement);
      sKeys.put("layout/fragment_chatroom_review_bottomsheet_0", LayoutIds.fragment_chatroom_review_bottomsheet);
      sKeys.put("layout/fragment_new_review_finish_0", LayoutIds.fragment_new_review_finish);
      sKeys.put("layout/fragment_new_review_first_0", LayoutIds.fragment_new_review_first);
      sKeys.put("layout/fragment_new_review_first_rating_0", LayoutIds.fragment_new_review_first_rating);
      sKeys.put("layout/fragment_new_review_first_write_0", LayoutIds.fragment_new_review_first_write);
      sKeys.put("layout/fragment_new_review_second_0", LayoutIds.fragment_new_review_second);
      sKeys.put("layout/fragment_review_back_bottomsheet_0", LayoutIds.fragment_review_back_bottomsheet);
      sKeys.put("layout/reservation_list_activity_0", LayoutIds.reservation_list_activity);
      sKeys.put("layout/reservation_list_item_0", LayoutIds.reservation_list_item);
      sKeys.put("layout/select_counseling_time_fragment_0", LayoutIds.select_counseling_time_fragment);
      sKeys.put("layout/select_counseling_time_header_0", LayoutIds.select_counseling_time_header);
      sKeys.put("layout/select_counseling_time_item_0", LayoutIds.select_counseling_time_item);
      sKeys.put("layout/select_counseling_time_selector_item_0", LayoutIds.select_counseling_time_selector_item);
    }
  }
}
