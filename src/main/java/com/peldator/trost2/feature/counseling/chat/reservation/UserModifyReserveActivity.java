/*
 * Lets a user propose up to three new dates and times for a counseling reservation and sends them
 * to the server. onCreate fills the header from intent extras. Each of the three slot buttons
 * opens a month calendar dialog that marks the user's existing reservations and lists them when a
 * day is tapped. Picking a day, a start time and then a session count writes "date HH:mm ~ HH:mm"
 * into that slot and records the count in durations. Submit reads the three slot texts back,
 * reformats them with formatBookingDate and posts them through the old API, and
 * ModifyReserveCallback handles the reply. submitDateKey, selectedDate and calendar carry state
 * from one dialog to the next.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import app.api.ApiClient;
import calendar.CalendarDay;
import app.databinding.ActivityModifyReserveRequestBinding;
import app.di.AppDependencies;
import app.helper.AppUtils;
import app.logging.Logger;
import app.schedule.CounselingScheduleItem;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.res2.ColorResources;
import app.res2.DrawableRes2;
import app.res2.StyleRes;
import time.TimeUnitHelper;
import app.util3.DateFormatter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.data.retrofit.Request;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserModifyReserveActivity extends HiltUserModifyReserveActivity{

    /**
     * Set in onCreate before setupViews runs; every slot text and button is reached through it.
     */
    private ActivityModifyReserveRequestBinding binding;
    /**
     * These dialog views are rebound each time onSubmitDateClicked inflates a new calendar dialog,
     * so they always point at the most recent one.
     */
    private GridView calendarGrid = null;
    /**
     * Cells of the shown grid: the leading days of the previous month, every day of the shown
     * month, then the trailing days of the next month, which always adds up to whole
     * Sunday-to-Saturday weeks.
     */
    private ArrayList<CalendarDay> calendarDays = null;
    private ReservationListAdapter calendarAdapter = null;
    /**
     * Month cursor shared by loadMonth and the date listener; loadMonth leaves it on the last day
     * of the shown month, and only its year and month are read when paging.
     */
    private Calendar calendar;
    private LinearLayout reserveListLayout = null;
    private TextView reserveDateText = null;
    private TextView wholeDateText = null;
    /**
     * Cell date as built by loadMonth; it stays empty until a day is tapped, and while empty it
     * blocks the time picker in onCalendarNextClicked.
     */
    private String selectedDate = "";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Sunday is 1.
     */
    private String[] weekdayNames = {"일", "월", "화", "수", "목", "금", "토"};
    /**
     * Names the slot that the open dialog chain writes into; onSubmitDateClicked sets it and the
     * count dialog's confirm button reads it.
     */
    private String submitDateKey = "";
    private Time startTime, endTime;
    private JsonObject counselingStatus;
    /**
     * Session count chosen for each slot, index 0 to 2. submitReservation multiplies it by the
     * item time unit, and a slot that was never confirmed keeps 0.
     */
    private int[] durations = {0,0,0};
    /**
     * Existing reservations from the "list" extra; markReservedDays and onCalendarDayClicked both
     * iterate it.
     */
    private ArrayList<CounselingScheduleItem> reservations;

    /**
     * Stores the picked date in calendar and goes straight on to the time picker, which opens at
     * 12:00 in 12-hour mode.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year,
                              int month, int dayOfMonth) {
            calendar	= Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);

            TimePickerDialog	timePickerDialog	=
                    new TimePickerDialog(getContext(),timeSetListener, 12, 00, false);
            timePickerDialog.show();

        }};

    /**
     * Second step of the chain: it records the start time, then asks for a session count in a
     * dialog that can only be closed through its buttons.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener
            = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            startTime = new Time(hourOfDay, minute, 0);
            startTime.setHours(hourOfDay);
            startTime.setMinutes(minute);

            AlertDialog.Builder	counselingDialog	=
                    new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
            var paymentSet	= new JsonParser();
            var parsedResult	= paymentSet.parse(getIntent().getStringExtra("counselingStatus"));
            var item	=
                    parsedResult
                            .getAsJsonObject()
                            .get("paymentItem")
                            .getAsJsonArray();

            for (int i=0;i<item.size();i++) {
                var	paymentItem	= item.get(i);
                var	paymentObject	= paymentItem.getAsJsonObject();
            }

            View	numberView	=
                    View.inflate(getContext(),
                            LayoutIds.dialog_number_picker, null);

            NumberPicker numberPicker = numberView.findViewById(ViewIds.numberPicker);

            // The range is 1 to 4 without wrapping, so the wheel stops at both ends. Blocking
            // descendant focus keeps the picker's inner text field from taking focus and opening
            // the keyboard.
            numberPicker.setMaxValue(4);
            numberPicker.setMinValue(1);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            AppUtils.numberPickerTextColor(numberPicker, Color.BLACK);
            // Minutes per session for the item's "time" extra; the title shows it and the end time
            // is derived from it.
            int	itemTimeUnit	=
                    TimeUnitHelper
                            .getItemTimeUnit(
                                    getIntent().getStringExtra("time"));

            counselingDialog.setTitle(String.format("횟수를 선택해주세요.\n1회 : %d분", itemTimeUnit));
            counselingDialog.setView(numberView);

            counselingDialog.setPositiveButton("확인",
                    (dialog, which) -> {
                        // end time = start time + selected count * minutes per count
                        endTime = new Time(0,0,0);
                        // Date setters are lenient, so minutes past 59 roll into the hour: a 14:30
                        // start with 2 sessions of 30 minutes calls setMinutes(90), which shows as
                        // 15:30.
                        endTime.setHours(startTime.getHours());
                        endTime.setMinutes(startTime.getMinutes() + numberPicker.getValue()*itemTimeUnit);

                        // Only the slot chosen in onSubmitDateClicked gets the text and the count.
                        // If no key matches, nothing is written. formatBookingDate later reads
                        // this text back by fixed character positions.
                        if(submitDateKey.equals("submit_date_1")){
                            binding
                                    .reserveTxtSubmitDate1
                                    .setText(
                                            DateFormatter.convert(selectedDate) +
                                                    String.format(" %02d:%02d" ,startTime.getHours(), startTime.getMinutes()) +
                                                    " ~ " +
                                                    String.format("%02d:%02d" , endTime.getHours(), endTime.getMinutes()));

                            durations[0] = numberPicker.getValue();

                        } else if( submitDateKey.equals("submit_date_2")){
                            binding
                                    .reserveTxtSubmitDate2
                                    .setText(
                                            DateFormatter.convert(selectedDate) +
                                                    String.format(" %02d:%02d" ,startTime.getHours(), startTime.getMinutes()) +
                                                    " ~ " +
                                                    String.format("%02d:%02d" , endTime.getHours(), endTime.getMinutes()) );

                            durations[1] = numberPicker.getValue();

                        } else if( submitDateKey.equals("submit_date_3")){
                            binding
                                    .reserveTxtSubmitDate3
                                    .setText(
                                            DateFormatter.convert(selectedDate) +
                                                    String.format(" %02d:%02d" ,startTime.getHours(), startTime.getMinutes()) +
                                                    " ~ " +
                                                    String.format("%02d:%02d" , endTime.getHours(), endTime.getMinutes()) );
                            durations[2] = numberPicker.getValue();

                        }
                    });
            // Cancel leaves the slot's earlier text and count in place.
            counselingDialog.setNegativeButton("취소", null);
            counselingDialog.setCancelable(false);

            counselingDialog.show();
        }

    };

    /**
     * Rebuilds calendarDays for the month that status selects and refreshes the grid. "normal"
     * moves to day 1 of the current month, while "next" and "pre" step one month; Calendar is
     * lenient, so month 12 or -1 rolls into the adjacent year. Any other status leaves the cursor
     * where it is.
     */
    private void loadMonth(JSONArray scheduleList, String status) {

        calendarDays.clear();

        if(status.equals("normal")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),1);
        } else if(status.equals("next")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, 1);
        } else if(status.equals("pre")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)-1,1);
        }
        reserveDateText.setText(String.format("%d년 %d월",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1));

        // Two sets are needed. The first points at the previous month so that getActualMaximum
        // returns its length; the second moves to the day before the first leading cell. Example:
        // the month starts on a Wednesday (4) and the previous month has 30 days, so it starts at
        // 27, and the loop, which advances before each use, adds the 28th, 29th and 30th.
        Calendar calendar_pre = Calendar.getInstance();
        calendar_pre.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)-1,1);
        calendar_pre.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)-1,
                calendar_pre.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_WEEK) + 1);

        //첫 날 - (첫날의 요일-1) - 1일 ~ 첫 날 까지
        //첫 날이 월요일이라면 월요일-1 0일 전날 (현재달) 일요일
        for(int i = 0; i < calendar.get(Calendar.DAY_OF_WEEK)-1; i++) {
            calendar_pre.set(calendar_pre.get(Calendar.YEAR),
                    calendar_pre.get(Calendar.MONTH), calendar_pre.get(Calendar.DAY_OF_MONTH) + 1);
            String date = "";
            date += calendar_pre.get(Calendar.YEAR) + "-";
            date += String.format("%02d", calendar_pre.get(Calendar.MONTH)+1) + "-";
            date += String.format("%02d", calendar_pre.get(Calendar.DAY_OF_MONTH));
            int week = calendar_pre.get(Calendar.DAY_OF_WEEK);
            CalendarDay calendarDay = new CalendarDay(date, week, false, false, false);
            calendarDays.add(calendarDay);
        }
        //현재 달
        for(int i=0; i<calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i+1);
            String date = "";
            date += calendar.get(Calendar.YEAR) + "-";
            date += String.format("%02d", calendar.get(Calendar.MONTH)+1) + "-";
            date += String.format("%02d", i + 1);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            CalendarDay calendarDay = new CalendarDay(date, week, false, false, true);
            calendarDays.add(calendarDay);
        }
        // 다음달 초기화
        Calendar calendar_next = Calendar.getInstance();
        calendar_next.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) ,
                calendar.get(Calendar.DAY_OF_MONTH));
        //마지막 날 - 마지막 날의 요일 - 마지막 날 + 1일 ~ + 7 일 까지
        for(int i = 0; i < 7 - calendar.get(Calendar.DAY_OF_WEEK); i++) {
            calendar_next.set(calendar_next.get(Calendar.YEAR), calendar_next.get(Calendar.MONTH),
                    calendar_next.get(Calendar.DAY_OF_MONTH) + 1);
            String date = "";
            date += calendar_next.get(Calendar.YEAR) + "-";
            date += String.format("%02d", calendar_next.get(Calendar.MONTH)+1) + "-";
            date += String.format("%02d", calendar_next.get(Calendar.DAY_OF_MONTH));
            int week = calendar_next.get(Calendar.DAY_OF_WEEK);
            CalendarDay calendarDay = new CalendarDay(date, week, false, false, false);
            calendarDays.add(calendarDay);
        }
        //예약한 리스트 표시
        for(int i = 0; i < scheduleList.length(); i++) {
            try {
                JSONObject object = scheduleList.getJSONObject(i);
                for(int j = 0; j < calendarDays.size(); j++) {
                    if(object.getString("scheduleDate").equals(calendarDays.get(j).date.replace(".", "-"))) {
                        if(object.getString("type").equals("nonrealtime")) {
                            calendarDays.get(j).non_real = true;
                        } else if(object.getString("type").equals("realtime")) {
                            calendarDays.get(j).real = true;
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.getInstance().error(e);
            }
        }
        // Must come before notifyDataSetChanged so that the grid draws the reservation marks.
        markReservedDays();
        calendarAdapter.notifyDataSetChanged();


    }

    /**
     * Sets real on each cell whose date equals the first ten characters of a reservation's date,
     * with dots turned into dashes; every cell is checked against every reservation.
     */
    private void markReservedDays() {
        for(int i = 0; i < calendarDays.size(); i++) {
            for(int j = 0; j < reservations.size(); j++) {
                if(calendarDays.get(i).date.equals(reservations.get(j).date.substring(0,10).replace(".","-"))) {
                    calendarDays.get(i).real = true;
                }
            }
        }
    }
    /**
     * Turns slot text into the request form: the date, with dots turned into dashes, followed by
     * AM or PM and hh:mm. It takes the date from the first ten characters and the start hour and
     * minute from indices 15–16 and 18–19, so it depends on the layout the count dialog writes.
     * Hour 13 gives PM 01. Hour 12 first becomes PM 00, and the final replace turns it into PM 12,
     * while hour 0 stays AM 00.
     */
    private String formatBookingDate(String bookingDate) {
        String date = bookingDate.substring(0, 10).replace(".", "-");
        Time amOrPm = new Time(0,0,0);
        amOrPm.setHours(Integer.parseInt(bookingDate.substring(15, 17)));
        amOrPm.setMinutes(Integer.parseInt(bookingDate.substring(18, 20)));
        String result = "";
        if(amOrPm.getHours() >= 12) {
            result = date + String.format(" PM %02d:%02d", amOrPm.getHours() - 12, amOrPm.getMinutes());
        } else {
            result = date + String.format(" AM %02d:%02d", amOrPm.getHours(), amOrPm.getMinutes());
        }
        result = result.replace("PM 00", "PM 12");

        return result;
    }
    /**
     * Must run before any calendar dialog opens, because the calendar code iterates reservations.
     */
    private void loadReservations(){
        //put reservation intent to reservation array
        reservations = getIntent().getParcelableArrayListExtra("list");

    }

    /**
     * Fills the header from the partner, date, time and type extras; a type not listed here leaves
     * the icon unchanged.
     */
    private void bindReserveInfo(){
        binding.reserveTxtPartner.setText(getIntent().getStringExtra("partner"));
        binding.reserveTxtDate.setText(getIntent().getStringExtra("date") + " " + getIntent().getStringExtra("time"));
        String type = getIntent().getStringExtra("type");
        if(type.equals("texttime")) {
            binding.reserveImgType.setImageResource(DrawableIds.ic_text_2);
        } else if(type.equals("voicetime")) {
            binding.reserveImgType.setImageResource(DrawableIds.ic_voice_2);
        } else if(type.equals("facetime")) {
            binding.reserveImgType.setImageResource(DrawableRes2.icon_counseling_face);
        } else if (type.equals("offline")) {
            binding.reserveImgType.setImageResource(DrawableIds.ic_offline);
        }
    }
    /**
     * Called from onCreate once binding exists. The three slot buttons share one handler, which
     * tells them apart by view id.
     */
    private void setupViews() {
        bindReserveInfo();
        loadReservations();
        var jsonParser	= new JsonParser();
        // Parsed once here; the time listener parses the same extra again on its own.
        counselingStatus	=
                jsonParser
                        .parse(
                                getIntent().getStringExtra("counselingStatus")
                        ).getAsJsonObject();

        binding.reserveBtnSubmitDate1.setOnClickListener(this::onSubmitDateClicked);
        binding.reserveBtnSubmitDate2.setOnClickListener(this::onSubmitDateClicked);
        binding.reserveBtnSubmitDate3.setOnClickListener(this::onSubmitDateClicked);

        binding.reserveBtnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnBack.setOnClickListener(this::onBackClicked);
    }

    private void onSubmitClicked(View view) {
        submitReservation();
    }

    private void onBackClicked(View view) {
        close();
    }

    /**
     * Returns Unit.INSTANCE so that it can serve as the Kotlin function that withOldApi calls with
     * its Request. The reply goes to ModifyReserveCallback, wrapped in ApiClient.RetryCallback.
     */
    private Unit sendModifyRequest(JsonObject json, Request request) {
        request.textReservation(json).enqueue(new ApiClient.RetryCallback<>(new ModifyReserveCallback(this)));
        return Unit.INSTANCE;
    }

    /**
     * Shows the tapped day in full, leaves only that cell marked clicked, stores it in
     * selectedDate and rebuilds the list under the grid with one row per reservation on that day.
     */
    private void onCalendarDayClicked(AdapterView<?> parent, View view, int position, long id) {
        String date = calendarDays.get(position).date;
        // Integer.parseInt drops leading zeros, so month "05" shows as 5.
        wholeDateText.setText(date.substring(0,4) + "년 " + Integer.parseInt(date.substring(5,7)) + "월 "
                + Integer.parseInt(date.substring(8,10)) + "일 " + weekdayNames[calendarDays.get(position).week - 1] + "요일");
        for(int i = 0; i < calendarDays.size(); i++) {
            calendarDays.get(i).clicked = false;
        }
        calendarDays.get(position).clicked = true;
        calendarAdapter.notifyDataSetChanged();
        selectedDate = date;
        //예약리스트 초기화
        reserveListLayout.removeAllViews();
        int count = 0;
        for(int i = 0; i < reservations.size(); i++) {
            // Uses the same date match as markReservedDays.
            if (calendarDays.get(position).date.equals(reservations.get(i).date.substring(0,10).replace(".","-"))) {

                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(0, 0, 0, AppUtils.pxTodp(10));

                ImageView logo = new ImageView(getContext());
                int timeUnit = TimeUnitHelper.getItemTimeUnit(reservations.get(i).time);
                String type = reservations.get(i).type;
                if (type.equals("texttime")) {
                    logo.setImageResource(DrawableIds.ic_text_2);
                } else if(type.equals("voicetime")) {
                    logo.setImageResource(DrawableIds.ic_voice_2);
                } else if(type.equals("facetime")) {
                    logo.setImageResource(DrawableRes2.icon_counseling_face);
                } else if(type.equals("offline")) {
                    logo.setImageResource(DrawableIds.ic_offline);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        AppUtils.pxTodp(20),
                        AppUtils.pxTodp(20));
                layoutParams.setMargins(0, 0, AppUtils.pxTodp(5), 0);
                logo.setLayoutParams(layoutParams);
                layout.addView(logo);

                TextView reserveInfo = new TextView(getContext());
                // Divides count by 60 for the minutes shown, and then by timeUnit for the
                // sessions: 5400 with a unit of 30 shows 3회(90분). Integer division drops any
                // remainder.
                reserveInfo.setText(reservations.get(i).partnerName + " / " + reservations.get(i).time +
                        " / " +  String.format("%d회(%d분)", reservations.get(i).count / timeUnit / 60, reservations.get(i).count / 60));
                reserveInfo.setTextSize(12);
                reserveInfo.setTextColor(getResources().getColor(ColorResources.text_bold));
                reserveInfo.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.addView(reserveInfo);

                reserveListLayout.addView(layout);
                count++;
            }

        }
        // When no reservation matched, a single placeholder row is shown so the list is not left
        // blank.
        if (count == 0) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(0, 0, 0, AppUtils.pxTodp(10));

            TextView reserveInfo = new TextView(getContext());
            reserveInfo.setText("예약 일정이 없습니다.");
            reserveInfo.setTextSize(12);
            reserveInfo.setTextColor(getResources().getColor(ColorResources.text_bold));
            reserveInfo.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(reserveInfo);
            reserveListLayout.addView(layout);
        }
    }


    /**
     * Cancelling discards the tapped day. The slot keeps its earlier text, and submitDateKey stays
     * set.
     */
    private static void closeDialog(AlertDialog dialog, View view) {
        dialog.cancel();
    }


    /**
     * The time picker opens only once a day has been tapped. The calendar dialog closes first, and
     * the chain continues in timeSetListener.
     */
    private void onCalendarNextClicked(AlertDialog dialog, View view) {
        if (selectedDate.isEmpty())
            return;
        dialog.cancel();
        TimePickerDialog timePickerDialog =
                new TimePickerDialog(getContext(), timeSetListener, 12, 00, false);
        timePickerDialog.show();
    }

    /**
     * Paging does not clear selectedDate, so Next still works with a day tapped on another page.
     */
    private void onNextMonthClicked(View view) {
        loadMonth(new JSONArray(), "next");
    }

    private void onPrevMonthClicked(View view) {
        loadMonth(new JSONArray(), "pre");
    }

    /**
     * Maps the tapped slot button to its key, then builds a fresh calendar dialog with a new day
     * list and adapter, the cursor reset to now and the selection cleared. An unknown id keeps the
     * previous key. loadMonth runs only after calendarDays, calendarAdapter and calendar are set,
     * because it clears the list, reads the cursor and notifies the adapter.
     */
    void onSubmitDateClicked(View view) {
        if (view.getId() == ViewIds.reserve_btn_submit_date_1) {
            submitDateKey = "submit_date_1";

        } else if (view.getId() == ViewIds.reserve_btn_submit_date_2) {
            submitDateKey = "submit_date_2";

        } else if (view.getId() == ViewIds.reserve_btn_submit_date_3) {
            submitDateKey = "submit_date_3";
        }
        calendar = Calendar.getInstance();
        selectedDate = "";

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
        @SuppressLint("InflateParams") View calendarView = View.inflate(getContext(), LayoutIds.dialog_calendar_reserve, null);
        reserveListLayout = calendarView.findViewById(ViewIds.layout_reserve_list);
        reserveDateText = calendarView.findViewById(ViewIds.reserve_txt_date);
        wholeDateText = calendarView.findViewById(ViewIds.txt_date_whole);
        calendarGrid = calendarView.findViewById(ViewIds.calendar);
        calendarDays = new ArrayList<>();
        calendarAdapter = new ReservationListAdapter(getApplicationContext(), calendarDays);
        calendarGrid.setAdapter(calendarAdapter);

        calendarGrid.setOnItemClickListener((parent, view1, position, id) -> onCalendarDayClicked(parent, view1, position, id));

        builder.setView(calendarView);
        // Not cancelable, so only the cancel and next buttons close the dialog.
        builder.setCancelable(false);
        AlertDialog calendarDialog = builder.create();
        calendarDialog.show();

        loadMonth(new JSONArray(), "normal");

        calendarView.findViewById(ViewIds.calendar_btn_cancel).setOnClickListener(v -> closeDialog(calendarDialog, v));
        calendarView.findViewById(ViewIds.calendar_btn_next).setOnClickListener(v -> onCalendarNextClicked(calendarDialog, v));
        calendarView.findViewById(ViewIds.btn_next).setOnClickListener(v -> onNextMonthClicked(v));
        calendarView.findViewById(ViewIds.btn_pre).setOnClickListener(v -> onPrevMonthClicked(v));

    }

    /**
     * Both close and the back key exit through finishActivity, the same exit that
     * ModifyReserveCallback uses.
     */
    void close() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setupViews reads it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_modify_reserve_request);
        setupViews();
    }


    /**
     * A slot whose text is still "없음" is sent as an empty string. Any other slot is sent as the
     * formatted date plus its minutes, computed as count × the item's time unit, so count 3 of
     * 30-minute units gives "90분". The progress started here is ended by ModifyReserveCallback on
     * either outcome.
     */
    void submitReservation() {
        // Each slot text is either "없음" or the text written by the count dialog.
        String dateStr1 = binding.reserveTxtSubmitDate1.getText().toString();
        String dateStr2 = binding.reserveTxtSubmitDate2.getText().toString();
        String dateStr3 = binding.reserveTxtSubmitDate3.getText().toString();

        startProgress();
        JsonObject json = new JsonObject();
        json.addProperty("type", "userModify");
        // The room number comes from app settings, not from the intent.
        json.addProperty("roomNumber", AppDependencies.INSTANCE.getSetting().getRoomNum());

        String typeString = getIntent().getStringExtra("type");
        int itemTimeUnit = TimeUnitHelper.getItemTimeUnit(getIntent().getStringExtra("time"));
        json.addProperty("bookingDate1",	dateStr1.equals("없음")
                ? "" : formatBookingDate(dateStr1)+", " + durations[0]*itemTimeUnit + "분");
        json.addProperty("bookingDate2",	dateStr2.equals("없음")
                ? "" : formatBookingDate(dateStr2)+", " + durations[1]*itemTimeUnit + "분");
        json.addProperty("bookingDate3",	dateStr3.equals("없음")
                ? "" : formatBookingDate(dateStr3)+", " + durations[2]*itemTimeUnit + "분");

        json.addProperty("status", "client");
        // userType is sent only when the intent carries it.
        if(getIntent().hasExtra("userType")) {
            json.addProperty("userType", getIntent().getStringExtra("userType"));
        }
        // The lambda captures json and sends it when withOldApi supplies a Request.
        ApiClient.Companion.getInstance().withOldApi((request)->sendModifyRequest(json,request));

    }

}
