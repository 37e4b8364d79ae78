/*
 * Lets a client propose up to three new booking times for an existing reservation and send them to
 * the server. Reservation details and existing schedules arrive as intent extras. Each of the
 * three slot buttons opens a month-calendar dialog, then a time picker, then a session-count
 * picker, which fills that slot's text and its durationUnits entry. Fields such as submitDateKey,
 * selectedDate, calendar and startTime carry state from one dialog to the next, so the dialogs
 * must run in that order. On submit, each slot text is parsed back by character position, combined
 * with the session minutes, and posted as a JSON body.
 */
package com.peldator.trost2.domain.client.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.retrofit.Request;

import ef.Logger2;

import eq.EmptyDialogHandler;

import ic.CalendarDay;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;

import k7.ApiRequestHelper;
import k7.DateFormatter;
import app.logging.Logger;
import k7.TimeUnitHelper;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q9.ScheduleItem;

import retrofit2.Call;
import retrofit2.Response;

import u7.ActivityModifyReserveRequestBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import x7.CalendarAdapter;

public class UserModifyReserveActivity extends ExtendedActivity {
    /**
     * The calendar grid, day list, adapter and the three text views are rebuilt from a fresh
     * dialog layout on every slot click, so they stay null until the first calendar dialog is
     * opened.
     */
    private GridView calendarGrid = null;
    private ArrayList<CalendarDay> dayList = null;
    private CalendarAdapter dayAdapter = null;
    private LinearLayout reserveListLayout = null;
    private TextView monthText = null;
    private TextView wholeDateText = null;

    /**
     * Existing schedule items from the "list" extra, used to mark busy days and to list bookings
     * under the selected day.
     */
    private ArrayList<ScheduleItem> scheduleList;
    /**
     * Month cursor for the calendar dialog. After updateCalendar it rests on the last day of the
     * shown month.
     */
    private Calendar calendar;
    /**
     * Holds the tapped day as yyyy-MM-dd; an empty value means no day is chosen yet and blocks the
     * confirm button.
     */
    private String selectedDate = "";
    /**
     * Korean weekday names starting from Sunday, indexed by Calendar.DAY_OF_WEEK minus one.
     */
    private String[] weekNames = new String[]{"일", "월", "화", "수",
            "목", "금", "토"};
    private Time startTime;
    private Time endTime;
    private ActivityModifyReserveRequestBinding binding;
    /**
     * Records which of the three slots the current dialog chain will fill; set by
     * onSubmitDateClicked.
     */
    private String submitDateKey = "";
    /**
     * Chosen session count per slot, index 0 to 2 matching slots 1 to 3. A slot that was never
     * filled keeps 0.
     */
    private int[] durationUnits = new int[]{0, 0, 0};
    private JsonObject counselingInfo;

    /**
     * Reads fixed character positions of a slot text: characters 0 to 9 are the date, with dots
     * turned into dashes, 15 to 16 the hour and 18 to 19 the minute. Only the start time is kept,
     * in 12-hour form with an AM or PM marker.
     */
    private String formatBookingTime(String source) {
        String dateString = source.substring(0, 10).replace(".", "-");
        Time startTimeFormatted = new Time(0, 0, 0);

        startTimeFormatted.setHours(Integer.parseInt(source.substring(15, 17)));
        startTimeFormatted.setMinutes(Integer.parseInt(source.substring(18, 20)));

        String timePart;
        // Example: hour 13 and minute 5 give " PM 01:05"; hour 9 gives " AM 09:05".
        if (startTimeFormatted.getHours() >= 12) {
            timePart = String.format(" PM %02d:%02d", (startTimeFormatted.getHours() - 12), startTimeFormatted.getMinutes());
        } else {
            timePart = String.format(" AM %02d:%02d", startTimeFormatted.getHours(), startTimeFormatted.getMinutes());
        }
        // Noon becomes 12 - 12 = 0, so it is printed as "PM 00" and rewritten here to "PM 12".
        // Midnight stays "AM 00".
        timePart = timePart.replace("PM 00", "PM 12");
        return dateString + timePart;
    }

    private void loadScheduleList() {
        scheduleList = getIntent().getParcelableArrayListExtra("list");
    }



    /**
     * Uses the type extra to choose a fixed image for four known reservation types. Any other
     * value leaves the image unchanged. The extra must be present, because equals is called on it.
     */
    private void bindReserveInfo() {
        binding.reserveTxtPartner.setText(getIntent().getStringExtra("partner"));
        binding.reserveTxtDate.setText(getIntent().getStringExtra("date") + " " + getIntent().getStringExtra("time"));
        String type = getIntent().getStringExtra("type");
        if(type.equals("texttime"))
            binding.reserveImgType.setImageResource(2131231736);
        else if(type.equals("voicetime"))
            binding.reserveImgType.setImageResource(2131231752);
        else if(type.equals("facetime"))
            binding.reserveImgType.setImageResource(2131231851);
        else if(type.equals("offline"))
            binding.reserveImgType.setImageResource(2131231671);
    }

    private void initView() {
        bindReserveInfo();
        loadScheduleList();
        // The counselingStatus extra must hold a JSON object, or the parse throws before any
        // button listener is set.
        counselingInfo = new JsonParser().parse(getIntent().getStringExtra("counselingStatus")).getAsJsonObject();

        // All three slot buttons share one handler, which tells them apart by view id.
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
     * Ends the progress indicator that submitReservation started, on both failure and response. On
     * a response it shows the server's "msg" text and closes the screen. The shared
     * EmptyDialogHandler instance is returned to the caller.
     */
    private EmptyDialogHandler sendModifyRequest(JsonObject body, Request request) {
        request.textReservation(body).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {

            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                endProgress();
            }

            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                endProgress();
                JsonObject data = response.body();
                toast(data.get("msg").getAsString());
                finishActivity();
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * Handles a tap on a calendar cell. It relies on the yyyy-MM-dd date format built by
     * updateCalendar: characters 5 to 6 give the month and 8 to 9 the day. Exactly one day stays
     * marked as clicked.
     */
    private void onDayItemClicked(AdapterView adapterView, View view, int i, long l) {
        String date = dayList.get(i).date;

        wholeDateText.setText(date.substring(0, 4) + "년 " + Integer.parseInt(date.substring(5, 7)) + "월 " + Integer.parseInt(date.substring(8, 10)) + "일 " + weekNames[dayList.get(i).week - 1] + "요일");

        for (int k = 0; k < dayList.size(); k++)
            dayList.get(k).clicked = false;

        dayList.get(i).clicked = true;
        dayAdapter.notifyDataSetChanged();

        // Stored so onCalendarConfirmClicked can go on to the time picker, and so
        // onDurationSelected can format the slot text.
        selectedDate = date;

        // Rebuilds the booking list for the tapped day from scratch, one row per schedule item
        // whose date (first ten characters, dots turned into dashes) matches.
        reserveListLayout.removeAllViews();
        int reserveCount = 0;
        for (int k = 0; k < scheduleList.size(); k++) {
            if (dayList.get(i).date.equals(scheduleList.get(k).date.substring(0, 10).replace(".", "-"))) {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(0, 0, 0, Logger2.pxTodp(10));
                ImageView imgView = new ImageView(getContext());

                // The per-session minutes for this item's time string. It must not be zero,
                // because it divides the count below.
                int hourpaied = TimeUnitHelper.getItemTimeUnit(scheduleList.get(k).time);

                if (scheduleList.get(k).type.equals("texttime"))
                    imgView.setImageResource(2131231736);
                else if (scheduleList.get(k).type.equals("voicetime"))
                    imgView.setImageResource(2131231752);
                else if (scheduleList.get(k).type.equals("facetime"))
                    imgView.setImageResource(2131231851);
                else if (scheduleList.get(k).type.equals("offline"))
                    imgView.setImageResource(2131231671);

                LinearLayout.LayoutParams layoutImg = new LinearLayout.LayoutParams(Logger2.pxTodp(20), Logger2.pxTodp(20));
                layoutImg.setMargins(0, 0, Logger2.pxTodp(5), 0);
                imgView.setLayoutParams(layoutImg);
                layout.addView(imgView);

                TextView textView = new TextView(getContext());
                // count is divided by 60 to get minutes, and again by the session minutes to get
                // sessions. Example: count 6000 with a 50-minute session gives 6000/50/60 = 2
                // sessions and 6000/60 = 100 minutes. Integer division drops remainders.
                textView.setText(scheduleList.get(k).partnerName + " / " + scheduleList.get(k).time + " / " + String.format("%d회(%d분)", scheduleList.get(k).count / hourpaied / 60, (scheduleList.get(k).count / 60)));
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.text_bold));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                textView.setLayoutParams(layoutParams);

                layout.addView(textView);

                reserveListLayout.addView(layout);
                reserveCount++;
            }
        }

        // When no schedule matched, a single "no bookings" row is shown instead of an empty area.
        if (reserveCount == 0) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(0, 0, 0, Logger2.pxTodp(10));

            TextView textView = new TextView(getContext());
            textView.setText("예약 일정이 없습니다.");
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.text_bold));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);

            reserveListLayout.addView(layout);
        }
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.cancel();
    }

    /**
     * Does nothing until a day has been tapped, so the dialog stays open. Otherwise it closes the
     * calendar and opens a 12-hour time picker that starts at 12:00.
     */
    private void onCalendarConfirmClicked(final AlertDialog alertDialog, View view) {
        if (selectedDate.isEmpty())
            return;
        alertDialog.cancel();
        new TimePickerDialog(getContext(), timeSetListener, 12, 0, false).show();
    }

    /**
     * Both month buttons pass an empty schedule, so only markScheduledDays flags days in the new
     * month.
     */
    private void onNextMonthClicked(View view) {
        JSONArray res = new JSONArray();
        updateCalendar(res, "next");
    }

    private void onPrevMonthClicked(View view) {
        JSONArray res = new JSONArray();
        updateCalendar(res, "pre");
    }

    /**
     * Stores the tapped slot, then resets the month cursor to today and clears any earlier day
     * choice before building the dialog.
     */
    void onSubmitDateClicked(View v) {
        if (v.getId() == R.id.reserve_btn_submit_date_1) {
            submitDateKey = "submit_date_1";
        } else if (v.getId() == R.id.reserve_btn_submit_date_2) {
            submitDateKey = "submit_date_2";
        } else if (v.getId() == R.id.reserve_btn_submit_date_3) {
            submitDateKey = "submit_date_3";
        }

        calendar = Calendar.getInstance();
        selectedDate = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
        View dialogLayout = View.inflate(getContext(), R.layout.dialog_calendar_reserve, null);

        // These fields now point into this dialog's layout, and updateCalendar and
        // onDayItemClicked write into them.
        reserveListLayout = dialogLayout.findViewById(R.id.layout_reserve_list);

        monthText = dialogLayout.findViewById(R.id.reserve_txt_date);
        wholeDateText = dialogLayout.findViewById(R.id.txt_date_whole);
        calendarGrid = (GridView) dialogLayout.findViewById(R.id.calendar);
        dayList = new ArrayList<CalendarDay>();
        dayAdapter = new CalendarAdapter(getApplicationContext(), dayList);
        calendarGrid.setAdapter(dayAdapter);
        calendarGrid.setOnItemClickListener(this::onDayItemClicked);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Must run after the dialog fields and the adapter are assigned, because it fills dayList
        // and writes monthText.
        updateCalendar(new JSONArray(), "normal");

        dialogLayout.findViewById(R.id.calendar_btn_cancel).setOnClickListener(view -> dismissDialog(alertDialog, view));
        dialogLayout.findViewById(R.id.calendar_btn_next).setOnClickListener(view -> onCalendarConfirmClicked(alertDialog, view));

        dialogLayout.findViewById(R.id.btn_next).setOnClickListener(this::onNextMonthClicked);
        dialogLayout.findViewById(R.id.btn_pre).setOnClickListener(this::onPrevMonthClicked);
    }

    @Override
    public void onBackPressed() {
        // Back closes through finishActivity, the same path used by the back button and by a
        // successful submit.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_reserve_request);

        initView();
    }

    void close() {
        finishActivity();
    }

    /**
     * Stores the picked date in calendar and chains to the same time picker that the calendar
     * dialog opens.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calendar = Calendar.getInstance();
            calendar.set(year, month, day);

            new TimePickerDialog(getContext(), timeSetListener, 12, 0, false).show();
        }
    };

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Saves the picked start time in startTime, then asks for a session count from 1 to 4.
            // The counselingStatus extra must contain a "paymentItem" array, or the chained
            // getAsJsonArray call fails.
            startTime = new Time(hourOfDay, minute, 0);
            startTime.setHours(hourOfDay);
            startTime.setMinutes(minute);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
            JsonArray paymentItems = new JsonParser().parse(getIntent().getStringExtra("counselingStatus")).getAsJsonObject().get("paymentItem").getAsJsonArray();

            for (int i = 0; i < paymentItems.size(); i++) {
                JsonObject item = paymentItems.get(i).getAsJsonObject();
            }

            View viewInflated = View.inflate(getContext(), R.layout.dialog_number_picker, null);
            final NumberPicker numberPicker = viewInflated.findViewById(R.id.numberPicker);
            numberPicker.setMaxValue(4);
            numberPicker.setMinValue(1);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            Logger2.numberPickerTextColor(numberPicker, Color.BLACK);

            String itemTime = getIntent().getStringExtra("time");

            // The title shows the per-session length, taken from the reservation's "time" extra,
            // so the user can see how long each session is.
            int durationMinute = TimeUnitHelper.getItemTimeUnit(itemTime);
            builder.setTitle(String.format("횟수를 선택해주세요.\n1회 : %d분", durationMinute));
            builder.setView(viewInflated);
            builder.setPositiveButton("확인", (dialogInterface, i) -> onDurationSelected(numberPicker, durationMinute, dialogInterface, i));
            builder.setNegativeButton("취소", null);
            builder.setCancelable(false);
            builder.show();
        }

        // The end time adds count times session minutes to the start minutes, and Date's lenient
        // setter carries the overflow into the hour. Example: 14:30 with 2 sessions of 50 minutes
        // gives 130 minutes, shown as 16:10. The slot text written here is the text
        // formatBookingTime later parses by position.
        private void onDurationSelected(NumberPicker numberPicker, int durationMinute, DialogInterface dialogInterface, int i) {
            endTime = new Time(0, 0, 0);
            endTime.setHours(startTime.getHours());
            endTime.setMinutes(startTime.getMinutes() + numberPicker.getValue() * durationMinute);
            if (submitDateKey.equals("submit_date_1")) {
                binding.reserveTxtSubmitDate1.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                durationUnits[0] = numberPicker.getValue();
            } else if (submitDateKey.equals("submit_date_2")) {
                binding.reserveTxtSubmitDate2.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                durationUnits[1] = numberPicker.getValue();
            } else if (submitDateKey.equals("submit_date_3")) {
                binding.reserveTxtSubmitDate3.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                durationUnits[2] = numberPicker.getValue();
            }
        }
    };

    /**
     * Builds a full-week grid for the month in calendar: trailing days of the previous month,
     * every day of this month, then leading days of the next month. Only days of this month get
     * true as the last CalendarDay flag. "normal" keeps the current month, while "next" and "pre"
     * move one month, always landing on day 1.
     */
    private void updateCalendar(JSONArray schedule, String type) {
        dayList.clear();
        if (type.equals("normal")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        } else if (type.equals("next")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
        } else if (type.equals("pre")) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
        }

        monthText.setText(String.format("%d년 %d월", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        // Points tempCalendar at the previous month on day 1 first, so getActualMaximum returns
        // that month's length. Its start day is then set one day before the first day shown,
        // because the loop increments before it adds.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
        tempCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_WEEK) + 1);

        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) needs 3 leading
        // days. With a 30-day previous month, tempCalendar starts at 27 and the loop adds days 28,
        // 29 and 30.
        for (int i = 0; i < calendar.get(Calendar.DAY_OF_WEEK)-1; i++){
            tempCalendar.set(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DATE)+1);
            CalendarDay dayElement = new CalendarDay(
                    tempCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", tempCalendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", tempCalendar.get(Calendar.DATE)), tempCalendar.get(Calendar.DAY_OF_WEEK), false, false, false);
            dayList.add(dayElement);
        }

        // Each pass moves calendar itself, so after the loop it sits on the month's last day,
        // which the trailing block below depends on.
        int nDays = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < nDays; i++) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i+1);
            CalendarDay dayElement = new CalendarDay(calendar.get(Calendar.YEAR) + "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", i+1), calendar.get(Calendar.DAY_OF_WEEK), false, false, true);
            dayList.add(dayElement);
        }

        tempCalendar = Calendar.getInstance();
        tempCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Fills up to the next Saturday. A month ending on a Friday (6) adds 1 day, and one ending
        // on a Saturday adds none.
        for (int i = 0; i < 7-calendar.get(Calendar.DAY_OF_WEEK); i++){
            tempCalendar.set(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DATE)+1);
            CalendarDay dayElement = new CalendarDay(
                    tempCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", tempCalendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", tempCalendar.get(Calendar.DATE)), tempCalendar.get(Calendar.DAY_OF_WEEK), false, false, false);
            dayList.add(dayElement);
        }

        // Sets non_real or real on days whose date matches an entry's scheduleDate, based on the
        // entry's type. An entry missing a key is logged and skipped, so the other entries are
        // still processed.
        for (int i = 0; i < schedule.length(); i++) {
            try {
                JSONObject tmp = schedule.getJSONObject(i);
                for (int j = 0; j < dayList.size(); j++) {
                    if (tmp.getString("scheduleDate").equals(dayList.get(j).date.replace(".", "-"))) {
                        if (tmp.getString("type").equals("nonrealtime")) {
                            dayList.get(j).non_real = true;
                        } else if (tmp.getString("type").equals("realtime")) {
                            dayList.get(j).real = true;
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.getInstance().error(e);
            }
        }

        markScheduledDays();

        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Sets real on every grid day that has at least one existing schedule item. Dates are compared
     * by the item date's first ten characters with dots turned into dashes.
     */
    private void markScheduledDays() {
        for (int j = 0; j < dayList.size(); j++) {
            for (int k = 0; k < scheduleList.size(); k++) {
                if (dayList.get(j).date.equals(scheduleList.get(k).date.substring(0, 10).replace(".", "-"))) {
                    dayList.get(j).real = true;
                }
            }
        }
    }



    /**
     * Reads the three slot texts back from the screen and starts the progress indicator, which
     * sendModifyRequest ends.
     */
    void submitReservation(){
        String submitDate1 = binding.reserveTxtSubmitDate1.getText().toString();
        String submitDate2 = binding.reserveTxtSubmitDate2.getText().toString();
        String submitDate3 = binding.reserveTxtSubmitDate3.getText().toString();

        startProgress();

        JsonObject json = new JsonObject();
        json.addProperty("type", "userModify");
        json.addProperty("roomNumber", TrostApplication.getSettingManager().getRoomNum());
        String reserveType = getIntent().getStringExtra("type");
        // The per-session minutes, used to turn each slot's session count into total minutes.
        int unitMinute = TimeUnitHelper.getItemTimeUnit(getIntent().getStringExtra("time"));

        // A slot whose text is "없음" is sent as an empty string. Any other text is sent as the
        // formatted start plus total minutes. Example: 2 sessions of 50 minutes gives "..., 100분".
        if(submitDate1.equals("없음"))
            json.addProperty("bookingDate1", "");
        else
            json.addProperty("bookingDate1", formatBookingTime(submitDate1) + ", " + (durationUnits[0]*unitMinute) + "분");

        if(submitDate2.equals("없음"))
            json.addProperty("bookingDate2", "");
        else
            json.addProperty("bookingDate2", formatBookingTime(submitDate2) + ", " + (durationUnits[1]*unitMinute) + "분");

        if(submitDate3.equals("없음"))
            json.addProperty("bookingDate3", "");
        else
            json.addProperty("bookingDate3", formatBookingTime(submitDate3) + ", " + (durationUnits[2]*unitMinute) + "분");

        json.addProperty("status", "client");

        // userType is added only when the intent carries it, so the key is absent otherwise.
        if(getIntent().hasExtra("userType"))
            json.addProperty("userType", getIntent().getStringExtra("userType"));

        ApiRequestHelper.INSTANCE.withOldApi(request -> sendModifyRequest(json, request));
    }
}
