/*
 * Shows the reservations of the user named in the stored setting and lets them narrow the list by
 * period. onCreate binds the layout and wires the views, then posts a mypage request. The
 * request's callback fills and sorts allReservationItems, then copies it into
 * reservationListItems, the list given to the adapter. The filter dialog options and the drawer's
 * date-range picker all rebuild reservationListItems in place from allReservationItems, then
 * notify the adapter, so the full set stays available. Tapping a reservation with status "H_Y"
 * opens the modify screen with its details.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.userinfo;

import app.schedule.CounselingScheduleItem;
import res.IdRes;
import res.LayoutRes;
import app.res.StringIds;

import app.res2.StyleRes;

import app.AnalyticsTracker;

import databinding.ActivityUserInfoReserveBinding;

import model.UserSetting;

import network.ApiClient;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.peldator.trost2.data.retrofit.Request;
import com.peldator.trost2.feature.counseling.chat.reservation.UserModifyReserveActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import kotlin.Unit;

public class UserInfoReserveActivity extends BaseActivity {
  ActivityUserInfoReserveBinding binding;
  /**
   * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
   */
  private String[] weekdayNames = { "일", "월", "화", "수", "목", "금", "토" };

  /**
   * Range bounds for the drawer picker; both stay null until picked, and the OK button refuses to
   * filter while either is null.
   */
  private Calendar fromDate = null;
  private Calendar toDate = null;

  private LinearLayout topLayout;
  private TextView filterNameText;

  private DrawerLayout drawerLayout;
  private LinearLayout filterLayout;
  private TextView toggleText;
  private TextView pickerOkButton;
  private TextView pickerCancelButton;
  private TextView fromDateValueText;
  private TextView toDateValueText;

  private ListView reservationListView;
  /**
   * Full sorted result of the last load; the filters only read from it.
   */
  ArrayList<CounselingScheduleItem> allReservationItems = null;
  /**
   * The list handed to the adapter; every filter clears and refills this same instance before
   * notifyDataSetChanged.
   */
  ArrayList<CounselingScheduleItem> reservationListItems = null;

  ReserveListAdapter listAdapter;

  /**
   * Set by the load callback from the first result entry and forwarded as a string when opening
   * the modify screen.
   */
  JsonObject counselingStatusInfo;
  private String roomNum;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before initViews, which reads binding.txtReservedInfo, and the lists
    // built there must exist before the asynchronous load callback writes to them.
    binding = DataBindingUtil.setContentView(this, LayoutRes.activity_info_reserve);
    initViews();
    loadMypage();

    binding.btnBack.setOnClickListener((c) -> {
      onCloseClick();
    });
  }

  private void loadMypage() {
    UserSetting setting = AnalyticsTracker.INSTANCE.getSetting();
    JsonObject content = new JsonObject();
    content.addProperty("type", "schedule");
    content.addProperty("counselingNo", setting.getRoomNum());
    content.addProperty("id", setting.getUserId());
    content.addProperty("status", setting.getStatus());

    // withOldApi takes a Kotlin function, so the lambda returns the Unit that fetchMypage yields;
    // the response arrives later in UserInfoLoadCallback.
    ApiClient.Companion.getInstance().withOldApi((api) -> {
      return fetchMypage(content, api);
    });
  }

  // Sorted by date first, then stably by status with "Y" ranked as "M".
  void sortReserveItems() {
    // Sorting a copy lets allReservationItems be cleared and refilled in sorted order at the end.
    ArrayList<CounselingScheduleItem> items = new ArrayList<>();

    for (int i = 0; i < allReservationItems.size(); i++) {
      items.add(allReservationItems.get(i));
    }

    Collections.sort(items, new Comparator<CounselingScheduleItem>() {
      private final Collator collator = Collator.getInstance();
      @Override
      public int compare(CounselingScheduleItem item1, CounselingScheduleItem item2) {
        return collator.compare(item1.date, item2.date);
      }
    });

    // Replacing Y with M makes a status such as "H_Y" compare equal to "H_M", so those two
    // interleave by date instead of forming separate groups.
    Collections.sort(items, new Comparator<CounselingScheduleItem>() {
      private final Collator collator = Collator.getInstance();
      @Override
      public int compare(CounselingScheduleItem item1, CounselingScheduleItem item2) {
        String a = item1.status.replace("Y", "M");
        String b = item2.status.replace("Y", "M");
        return collator.compare(a, b);
      }
    });

    allReservationItems.clear();
    allReservationItems.addAll(items);
  }

  void onCloseClick() {
    finishActivity();
  }

  private void initViews() {
    initHeader();
    initDrawer();
    initList();
    initDatePickers();
  }

  private void initHeader() {
    filterNameText = findViewById(IdRes.user_info_txt_reserve_filter);
    String title = getString(StringIds.text_revere_counseling_info);
    binding.txtReservedInfo.setText(Html.fromHtml(title));
  }

  private void initDrawer() {
    topLayout = findViewById(IdRes.user_info_layout_reserve_top);
    drawerLayout = findViewById(IdRes.user_info_layout_draw);
    // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer for the
    // custom-range option, and the listener below unlocks it while open so it can be swiped shut,
    // then locks it again.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
      @Override public void onDrawerSlide(View drawerView, float slideOffset) { }

      @Override
      public void onDrawerOpened(View drawerView) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      }

      @Override public void onDrawerStateChanged(int newState) { }
    });
  }

  private void initList() {
    reservationListView = findViewById(IdRes.user_info_list_reserve);

    allReservationItems = new ArrayList<CounselingScheduleItem>();
    reservationListItems = new ArrayList<CounselingScheduleItem>();
    listAdapter = new ReserveListAdapter(getContext(), reservationListItems);

    reservationListView.setAdapter(listAdapter);
    reservationListView.setOnItemClickListener((parent, v, position, id) -> {
      onReserveItemClick(parent, v, position, id);
    });

    filterLayout = findViewById(IdRes.user_info_filter_reserve);
    filterLayout.setOnClickListener(new View.OnClickListener() {
      // Dialog labels; their positions 0 to 4 are the indices that showOption branches on.
      String[] options = {
        "전체 예약 내역",
        "1개월 상담 예약 내역",
        "1주일 상담 예약 내역",
        "오늘 예약 내역",
        "직접 선택하기",
      };

      @Override
      public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
        builder.setItems(options, (dialog, i) -> {
          showOption(dialog, i);
        });

        builder.setNegativeButton("취소", null);
        // Not cancelable, so the dialog closes only when an option or the negative button is
        // picked.
        builder.setCancelable(false);
        builder.create().show();
      }

      private void showOption(DialogInterface dialog, int i) {
        // The label updates for every choice, including the custom range, which only opens the
        // drawer and leaves the list unchanged until OK is pressed.
        filterNameText.setText(options[i]);
        Calendar today = Calendar.getInstance();

        if (i == 1) {
          // Calendar.set normalizes an out-of-range day, so day 25 plus 30 rolls into the
          // following month (or year).
          today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + 30);
          // The zero-padded year.month.day text compares as a string against the first 10
          // characters of each item date, which works only if those dates use the same layout.
          String end = String.format("%4d.%02d.%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

          reservationListItems.clear();
          for (int j = 0; j < allReservationItems.size(); j++) {
            String start = allReservationItems.get(j).date.substring(0, 10);
            // Only items dated strictly before the cutoff are kept; earlier dates are not
            // excluded.
            if (end.compareTo(start) > 0) {
              reservationListItems.add(allReservationItems.get(j));
            }
          }
        } else if (i == 2) {
          today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + 7);

          String end = String.format("%4d.%02d.%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
          reservationListItems.clear();

          for (int j = 0; j < allReservationItems.size(); j++) {
            String start = allReservationItems.get(j).date.substring(0, 10);
            if (end.compareTo(start) > 0) {
              reservationListItems.add(allReservationItems.get(j));
            }
          }
        } else if (i == 3) {
          reservationListItems.clear();

          String time = String.format("%4d.%02d.%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
          for (int j = 0; j < allReservationItems.size(); j++) {
            String date = allReservationItems.get(j).date.substring(0, 10);
            // Only items whose date prefix equals today's text are kept.
            if (time.compareTo(date) == 0) {
              reservationListItems.add(allReservationItems.get(j));
            }
          }
        } else if (i == 4) {
          drawerLayout.openDrawer(Gravity.END);
        } else if (i == 0) {
          reservationListItems.clear();
          reservationListItems.addAll(allReservationItems);
        }

        listAdapter.notifyDataSetChanged();
      }
    });

    reservationListItems.addAll(allReservationItems);
    listAdapter.notifyDataSetChanged();

    toggleText = findViewById(IdRes.user_info_btn_toggle_reserve);
    toggleText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Collapses or expands the top section and flips the arrow to match.
        if (topLayout.getVisibility() == View.VISIBLE) {
          topLayout.setVisibility(View.GONE);
          toggleText.setText("▼");
        } else {
          topLayout.setVisibility(View.VISIBLE);
          toggleText.setText("▲");
        }
      }
    });
  }

  private void initDatePickers() {
    pickerOkButton = findViewById(IdRes.picker_btn_ok);
    pickerCancelButton = findViewById(IdRes.picker_btn_cancel);
    fromDateValueText = findViewById(IdRes.user_info_from_date);
    toDateValueText = findViewById(IdRes.user_info_to_date);

    pickerOkButton.setOnClickListener((v) -> onPickerOkClick(v));
    pickerCancelButton.setOnClickListener((v) -> onPickerCancelClick(v));
    fromDateValueText.setOnClickListener((v) -> onFromDateClick(v));
    toDateValueText.setOnClickListener((v) -> onToDateClick(v));
  }

  private void onReserveItemClick(AdapterView parent, View v, int position, long id) {
    // Only reservations with status "H_Y" open the modify screen; other taps do nothing.
    if (reservationListItems.get(position).status.equals("H_Y")) {
      Intent intent = new Intent(getContext(), UserModifyReserveActivity.class);
      intent.putExtra("date", reservationListItems.get(position).date);
      intent.putExtra("time", reservationListItems.get(position).time);
      intent.putExtra("partner", reservationListItems.get(position).partnerName);
      intent.putExtra("no", getIntent().getStringExtra("no"));
      intent.putExtra("type", reservationListItems.get(position).type);
      intent.putExtra("userType", AnalyticsTracker.setting.getUserType());
      // A tappable row implies the load returned entries, which is when counselingStatusInfo is
      // set.
      intent.putExtra("counselingStatus", counselingStatusInfo.toString());
      // Passes the full, unfiltered list, not the filtered view.
      intent.putParcelableArrayListExtra("list", allReservationItems);
      // If the modify screen is already on the back stack, the activities above it are cleared and
      // that instance receives the intent instead of a new one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    }
  }

  private Unit fetchMypage(JsonObject content, Request api) {
    // The adapter wraps UserInfoLoadCallback, which updates this activity's lists when the
    // response arrives.
    api.mypage(content).enqueue(new ApiClient.ApiCallbackAdapter<>(new UserInfoLoadCallback(this)));
    return Unit.INSTANCE;
  }

  private void onPickerOkClick(View v) {
    if (toDate == null || fromDate == null) {
      toast("날짜를 선택해주세요.");
      return;
    }

    String end = String.format("%4d.%02d.%02d", toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH) + 1, toDate.get(Calendar.DAY_OF_MONTH));
    String start = String.format("%4d.%02d.%02d", fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH) + 1, fromDate.get(Calendar.DAY_OF_MONTH));
    reservationListItems.clear();

    for (int i = 0; i < allReservationItems.size(); i++) {
      String date = allReservationItems.get(i).date.substring(0, 10);
      // Inclusive on both ends, so items dated exactly on the from or to day are kept; if from is
      // after to, nothing matches.
      if (start.compareTo(date) <= 0 && end.compareTo(date) >= 0) {
        reservationListItems.add(allReservationItems.get(i));
      }
    }

    listAdapter.notifyDataSetChanged();
    // The drawer closes only after the list has been refiltered.
    drawerLayout.closeDrawer(Gravity.END);
  }

  private void onPickerCancelClick(View v) {
    drawerLayout.closeDrawer(Gravity.END);
  }

  private void onFromDateClick(View v) {
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog picker = new DatePickerDialog(getContext(), fromDateListener, year, month, day);
    picker.show();
  }

  private void onToDateClick(View v) {
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog picker = new DatePickerDialog(getContext(), toDateListener, year, month, day);
    picker.show();
  }

  private DatePickerDialog.OnDateSetListener fromDateListener = (view, year, month, day) -> {
    onFromDateSet(view, year, month, day);
  };

  private DatePickerDialog.OnDateSetListener toDateListener = (view, year, month, day) -> {
    onToDateSet(view, year, month, day);
  };

  private void onFromDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    fromDate = Calendar.getInstance();
    // set changes only year, month and day and keeps the current time of day; month is 0-based as
    // the picker supplies it, hence the +1 in the label.
    fromDate.set(year, month, dayOfMonth);
    fromDateValueText.setText(year + "년 " + (month + 1) + "월 " + dayOfMonth + "일 (" + weekdayNames[fromDate.get(Calendar.DAY_OF_WEEK) - 1] + ")");
  }

  private void onToDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    toDate = Calendar.getInstance();
    toDate.set(year, month, dayOfMonth);
    toDateValueText.setText(year + "년 " + (month + 1) + "월 " + dayOfMonth + "일 (" + weekdayNames[toDate.get(Calendar.DAY_OF_WEEK) - 1] + ")");
  }

  @Override
  public void onBackPressed() {
    // Back does the same as the header's back button.
    finishActivity();
  }
}
