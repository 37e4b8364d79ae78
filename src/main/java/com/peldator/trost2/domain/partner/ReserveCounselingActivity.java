/*
 * Shows one existing counseling reservation, passed in through Intent extras, and lets the partner
 * cancel it, propose up to three new slots, or change its counseling type and slot. onCreate binds
 * the layout, sets the type icon, starts loading the partner's schedule and wires the buttons.
 * onResume parses the "counselingStatus" extra into paymentItems, which the time picker, the type
 * picker and the submit methods all read. A date field opens a calendar dialog, then a time
 * picker, then a count picker, and the result is written into the tapped field. Confirm dialogs
 * build JSON bodies and send them through ApiRequestHelper.withOldApi to the endpoint matching the
 * "type" extra.
 */
package com.peldator.trost2.domain.partner;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.retrofit.Request;

import ic.CalendarDay;
import ic.ReservationItem;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import k7.ApiRequestHelper;
import k7.AppLogger;
import k7.DateFormatter;
import app.logging.Logger;
import k7.LayoutSlider;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import u7.ReserveBinding;

import x7.CalendarAdapter;

import ef.Logger2;

import kotlin.Unit;

/**
 * Picker state lives in fields, so the steps must run in order: onDateFieldClicked sets
 * currentDateTarget, a calendar tap sets selectedDate, the time picker sets startTime, and
 * applyTimeSelection then reads all three to fill the matching text field.
 */
public class ReserveCounselingActivity extends ExtendedActivity {

    /**
     * Assigned in onCreate; every click handler and resume step reads it, so none of them can run
     * before onCreate.
     */
    private ReserveBinding binding;

    /**
     * Created in the constructor and reused for every slide between the main, submit and modify
     * panels.
     */
    private LayoutSlider layoutTransition;

    /**
     * Rebuilt from the "date" extra by bindReserveInfo on each resume.
     */
    private Calendar reserveDate;
    /**
     * Set by timeSetListener from the picked hour and minute; java.sql.Time serves here only as an
     * hour and minute holder.
     */
    private Time startTime;
    /**
     * Derived in applyTimeSelection as startTime plus the session length times the picked count.
     */
    private Time endTime;

    /**
     * Holds one of four keys: "modify_date" or "submit_date_1" to "submit_date_3".
     * onDateFieldClicked sets it before any picker opens, and both time-picker steps branch on it.
     */
    private String currentDateTarget;

    /**
     * Month being shown in the calendar dialog. updateCalendar changes it in place and leaves it
     * on the last day of that month, which is why month moves first reset the day to 1.
     */
    private Calendar selectedCalendar;
    /**
     * This view, the list and adapter below it, and the three layout and text fields are replaced
     * each time onDateFieldClicked inflates a new calendar dialog.
     */
    private GridView calendarGrid = null;
    private ArrayList<CalendarDay> calendarDays = null;
    private CalendarAdapter calendarAdapter = null;
    private LinearLayout reserveListLayout = null;
    private TextView yearMonthText = null;
    private TextView wholeDateText = null;

    /**
     * Session counts from the count picker: index 0 is the modify slot and indexes 1 to 3 are the
     * three proposed slots.
     */
    private int[] selectedTimes = {0, 0, 0, 0};
    /**
     * Sunday-first labels, indexed by Calendar.DAY_OF_WEEK minus one because Calendar.SUNDAY is 1.
     */
    private String[] weekdayNames = {"일", "월", "화", "수", "목", "금", "토"};
    /**
     * Filled asynchronously by requestReservationList; loadSchedule creates the list first, so
     * readers see an empty list rather than null before the response.
     */
    private ArrayList<ReservationItem> reservations = null;
    /**
     * The tapped calendar day as "yyyy-MM-dd"; empty means no day chosen yet, which
     * onCalendarNextClicked checks.
     */
    private String selectedDate;
    /**
     * "yyyy-MM-dd|HH:mm" of the chosen modify slot, set only when the modify field is filled and
     * sent as alterDate.
     */
    private String modifyAlterDate = "";

    /**
     * The "paymentItem" array of the counselingStatus extra; stays null if that key is absent,
     * while the picker and submit loops read its size.
     */
    private JsonArray paymentItems;
    private JsonObject counselingStatusJson;
    /**
     * Counseling type picked in the type dialog; while empty, the modify date field and the modify
     * confirm both refuse to proceed.
     */
    private String alterType;
    /**
     * itemKey of the picked payment item, matched against paymentItems to find allCount and timer.
     */
    private String selectedItemKey;
    /**
     * The digits after the first character of selectedItemKey, set in onModifyTypeSelected.
     */
    private int itemNumber;
    private String pendingValue;

    /**
     * Starts the string fields as empty, so the isEmpty guards work before the user picks
     * anything.
     */
    public ReserveCounselingActivity() {
        layoutTransition = new LayoutSlider();
        alterType = "";
        selectedItemKey = "";
        selectedDate = "";
        pendingValue = "";
    }

    /**
     * Stores the picked day in selectedCalendar and then opens the time picker straight away.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(year, month, day);
            // The picker starts at 12:00, and the false argument selects the 12-hour view.
            new TimePickerDialog(getContext(), timeSetListener, 12, 0, false).show();
        }
    };

    /**
     * i is the picked hour of day and i1 the minute; this step picks the number of sessions, which
     * then fixes the end time.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int i, int i1) {
            // The constructor already holds hour and minute; the two setters repeat the same
            // values.
            startTime = new Time(i, i1, 0);
            startTime.setHours(i);
            startTime.setMinutes(i1);

            AlertDialog.Builder dlg = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
            int time = 0;
            int maxValue = 0;
            // Looks up the payment item for selectedItemKey: allCount becomes the most sessions
            // that can be picked and timer is the session length in seconds, since the title
            // divides it by 60 to show minutes.
            for (int index = 0; index < paymentItems.size(); ++index) {
                JsonObject jsonObject = paymentItems.get(index).getAsJsonObject();
                if (jsonObject.get("itemKey").getAsString().equals(selectedItemKey) == true) {
                    maxValue = Integer.parseInt(jsonObject.get("allCount").getAsString());
                    time = jsonObject.get("timer").getAsInt();
                    break;
                }

            }

            // For the three proposed slots, length and limit come from the reservation's
            // paymentTypeItem extra instead of the picked item.
            if (currentDateTarget.equals("modify_date") == false) {
                String paymentItem = getIntent().getStringExtra("paymentTypeItem");
                // Takes the two characters ending at the first '0' and converts them from minutes
                // to seconds, e.g. "a30": indexOf("0") is 2, substring(1, 3) is "30", and 30 * 60
                // = 1800. A value with no '0' makes substring throw.
                time = Integer.parseInt(paymentItem.substring(paymentItem.indexOf("0") - 1, paymentItem.indexOf("0") + 1));
                time = time * 60;

                // A key containing "50" allows at most 2 sessions, any other key 4.
                if (paymentItem.contains("50") == true) {
                    maxValue = 2;
                } else {
                    maxValue = 4;
                }
            }

            // Range 1..maxValue with no wrap-around. Blocking descendant focus keeps the picker's
            // inner text field from taking focus and opening the keyboard.
            View view = View.inflate(getContext(), R.layout.dialog_number_picker, null);
            NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(maxValue);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            Logger2.numberPickerTextColor(numberPicker, Color.BLACK);

            // Copied into a local because the lambda below needs an effectively final value.
            int finalTime = time;
            dlg.setTitle(String.format("횟수를 선택해주세요.\n1회 : %d분", finalTime / 60));
            dlg.setView(view);
            dlg.setPositiveButton("확인", (dialogInterface, i2) -> applyTimeSelection(finalTime, numberPicker, dialogInterface, i2));
            dlg.setNegativeButton("취소", null);
            // Not cancelable, so the dialog closes only through its buttons.
            dlg.setCancelable(false);
            dlg.show();
        }

        // End minutes are start minutes plus minutes-per-session times count, and java.util.Date's
        // setMinutes rolls overflow into the hour. For example, start 14:30 with timer 1800 and
        // count 2 gives setMinutes(30 + 30 * 2 = 90), so the end is 15:30.
        private void applyTimeSelection(int finalTime, NumberPicker numberPicker, DialogInterface dialogInterface, int i2) {
            endTime = new Time(0, 0, 0);
            endTime.setHours(startTime.getHours());
            endTime.setMinutes(startTime.getMinutes() + finalTime / 60 * numberPicker.getValue());
            // Each branch writes "<converted date> HH:mm ~ HH:mm" into its own field and stores
            // the count at the matching selectedTimes index.
            if (currentDateTarget.equals("modify_date") == true) {
                binding.reserveTxtModifyDate.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                selectedTimes[0] = numberPicker.getValue();
                // Only the modify slot keeps a machine-readable copy, which submitAlter sends as
                // alterDate.
                modifyAlterDate = selectedDate + String.format("|%02d:%02d", startTime.getHours(), startTime.getMinutes());
            } else if (currentDateTarget.equals("submit_date_1") == true) {
                binding.reserveTxtSubmitDate1.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                selectedTimes[1] = numberPicker.getValue();
            } else if (currentDateTarget.equals("submit_date_2") == true) {
                binding.reserveTxtSubmitDate2.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                selectedTimes[2] = numberPicker.getValue();
            } else if (currentDateTarget.equals("submit_date_3") == true) {
                binding.reserveTxtSubmitDate3.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
                selectedTimes[3] = numberPicker.getValue();
            }
        }
    };

    /**
     * Moves one month forward; the empty array means only reservations mark days.
     */
    private void onNextMonthClicked(View v) {
        updateCalendar(new JSONArray(), "next");
    }

    /**
     * Moves one month back; the empty array means only reservations mark days.
     */
    private void onPreMonthClicked(View v) {
        updateCalendar(new JSONArray(), "pre");
    }

    /**
     * Cells hold "yyyy-MM-dd" dates, so the header reads the year from characters 0–4, the month
     * from 5–7 and the day from 8–10, dropping leading zeros through parseInt.
     */
    private void onCalendarDayClicked(AdapterView<?> adapterView, View view, int i, long l) {
        String day = calendarDays.get(i).date;

        wholeDateText.setText(day.substring(0, 4) + "년 " + Integer.parseInt(day.substring(5, 7)) + "월 " + Integer.parseInt(day.substring(8, 10)) + "일 " + weekdayNames[calendarDays.get(i).week - 1] + "요일");

        // Keeps a single selection: every flag is cleared, then the tapped cell is marked and the
        // grid is redrawn.
        for (int index = 0; index < calendarDays.size(); ++index) {
            calendarDays.get(index).clicked = false;
        }
        calendarDays.get(i).clicked = true;
        calendarAdapter.notifyDataSetChanged();

        // Recording the day here is what lets the dialog's next button continue to the time
        // picker.
        selectedDate = day;
        reserveListLayout.removeAllViews();
        boolean isPrint = false;
        for (int index = 0; index < reservations.size(); ++index) {
            // Reservation dates shorter than 10 characters are skipped; the first 10 characters,
            // with dots turned into dashes, are compared with the cell's date.
            if (reservations.get(index).date.length() >= 10) {
                String reserveDate = reservations.get(index).date.substring(0, 10).replace(".", "-");
                if (calendarDays.get(i).date.equals(reserveDate) == true) {
                    LinearLayout layout = new LinearLayout(getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.CENTER);
                    layout.setPadding(0, 0, 0, Logger2.pxTodp(10));
                    ImageView img = new ImageView(getContext());
                    // One icon per counseling type; any other type leaves the image empty, but the
                    // row is still added.
                    if (reservations.get(index).type.equals("texttime") == true) {
                        img.setImageResource(2131231736);
                    } else if (reservations.get(index).type.equals("voicetime") == true) {
                        img.setImageResource(2131231752);
                    } else if (reservations.get(index).type.equals("facetime") == true) {
                        img.setImageResource(2131231851);
                    } else if (reservations.get(index).type.equals("offline") == true) {
                        img.setImageResource(2131231671);
                    }

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(Logger2.pxTodp(20), Logger2.pxTodp(20));
                    imgParams.setMargins(0, 0, Logger2.pxTodp(5), 0);
                    img.setLayoutParams(imgParams);
                    layout.addView(img);

                    // The session length is paymentTypeItem without its first character, parsed as
                    // an int.
                    int timer = Integer.parseInt(reservations.get(index).paymentTypeItem.substring(1, reservations.get(index).paymentTypeItem.length()));
                    TextView textView = new TextView(getContext());
                    // Shows name, time range and "N회 (M분)" where N = count / timer / 60 and M = N
                    // * timer, using integer division. For example, count 3600 and timer 30 give
                    // 3600 / 30 / 60 = 2, so "2회 (60분)".
                    textView.setText(reservations.get(index).name + " / " + reservations.get(index).time + " / " + String.format("%d회 (%d분)", reservations.get(index).count / timer / 60, reservations.get(index).count / timer / 60 * timer));
                    textView.setTextSize(12);
                    textView.setTextColor(getResources().getColor(R.color.text_bold));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    layout.addView(textView);
                    reserveListLayout.addView(layout);
                    isPrint = true;
                }
            }
        }

        // When no reservation falls on the day, a single line with a fixed no-schedule message is
        // shown instead.
        if (isPrint == false) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(0, 0, 0, Logger2.pxTodp(10));

            TextView textView = new TextView(getContext());
            textView.setText("예약 일정이 없습니다.");
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.text_bold));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
            reserveListLayout.addView(layout);
        }
    }

    /**
     * Field lambda so the cancel confirm dialog can pass it as its positive-button listener.
     */
    private DialogInterface.OnClickListener cancelListener = (dialog, which) -> cancelReservation(dialog, which);

    /**
     * Picker values start at 1, so value - 1 indexes the parallel name and key lists. Each key is
     * "type/itemKey", split into alterType and selectedItemKey. The modify date is cleared, so a
     * slot picked under the previous type must be picked again.
     */
    private void onModifyTypeSelected(List<String> itemNames, NumberPicker numberPicker, List<String> itemKeys, DialogInterface dialogInterface, int i) {
        binding.reserveTxtModifyType.setText(itemNames.get(numberPicker.getValue() - 1));
        int idx = binding.reserveTxtModifyType.toString().indexOf("0");
        String[] parse = itemKeys.get(numberPicker.getValue() - 1).split("/");
        alterType = parse[0];
        selectedItemKey = parse[1];
        // Strips the first character and parses the rest, e.g. "a30" gives 30.
        itemNumber = Integer.parseInt(selectedItemKey.substring(1, selectedItemKey.length()));
        binding.reserveTxtModifyDate.setText("");
    }

    /**
     * Posts the schedule request through mypage. When the body has "result", the list is cleared
     * and rebuilt from its items; a failure leaves the list unchanged. Calendars opened before the
     * response show no reservation marks.
     */
    private Unit requestReservationList(JsonObject jsonObject, Request request) {
        request.mypage(jsonObject).enqueue(new ApiRequestHelper.ApiCall<>(
                new ApiRequestHelper.ApiCallback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject res = response.body();
                        if (res.has("result") == true) {
                            reservations.clear();
                            JsonArray result = res.get("result").getAsJsonArray();
                            for (int i = 0; i < result.size(); ++i) {
                                JsonObject item = result.get(i).getAsJsonObject();
                                ReservationItem reservationItem = new ReservationItem();
                                reservationItem.name = item.get("buyerName").getAsString();
                                reservationItem.date = item.get("paymentDate").getAsString();
                                reservationItem.time = item.get("scheduleTimeFrom").getAsString() + " ~ " + item.get("scheduleTimeTo").getAsString();
                                reservationItem.status = item.get("result").getAsString();
                                reservationItem.id = item.get("buyerID").getAsString();
                                reservationItem.no = item.get("counselingNumber").getAsString();
                                reservationItem.userType = item.get("userType").getAsString();
                                reservationItem.paymentTypeItem = item.get("paymentTypeItem").getAsString();
                                reservationItem.type = item.get("paymentType").getAsString();
                                // scheduleTime is kept as an int; the day list divides it by the
                                // item timer to show counts.
                                reservationItem.count = item.get("scheduleTime").getAsInt();
                                reservations.add(reservationItem);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                }));

        return Unit.INSTANCE;
    }

    /**
     * Picks the endpoint by the "type" extra, and unknown types fall back to the text endpoint.
     * Any HTTP response ends progress, shows the body's msg or the HTTP message, and closes the
     * screen. A network failure only ends progress.
     */
    private Unit requestCancel(JsonObject jsonObject, Request request) {
        String type = getIntent().getStringExtra("type");
        Call<JsonObject> call = null;
        if (type.equals("texttime") == true) {
            call = request.textReservation(jsonObject);
        } else if (type.equals("voicetime") == true) {
            call = request.voiceReservation(jsonObject);
        } else if (type.equals("offline") == true) {
            call = request.offlineReservation(jsonObject);
        } else if (type.equals("facetime") == true) {
            call = request.faceReservation(jsonObject);
        } else {
            call = request.textReservation(jsonObject);
        }

        call.enqueue(new ApiRequestHelper.ApiCall<>(
                new ApiRequestHelper.ApiCallback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        endProgress();
                        JsonObject jsonObject = response.body();
                        toast(jsonObject != null ? jsonObject.get("msg").getAsString() : response.message());
                        finishActivity();
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        endProgress();
                    }
                }));

        return Unit.INSTANCE;
    }

    /**
     * Progress starts here and is ended by requestCancel's callback. roomNumber is the "no" extra
     * parsed as an int, and cancelDate is the "date" extra plus "|" plus the first five characters
     * of the "time" extra.
     */
    private void cancelReservation(DialogInterface dialog, int which) {
        startProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "userCancel");
        jsonObject.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
        jsonObject.addProperty("cancelDate", getIntent().getStringExtra("date") + "|" + getIntent().getStringExtra("time").substring(0, 5));
        jsonObject.addProperty("paymentTypeItem", getIntent().getStringExtra("paymentTypeItem"));
        // userType is sent only when the extra exists.
        if (getIntent().hasExtra("userType") == true) {
            jsonObject.addProperty("userType", getIntent().getStringExtra("userType"));
        }

        ApiRequestHelper.INSTANCE.withOldApi((reqObj) -> requestCancel(jsonObject, reqObj));
    }

    /**
     * Routes the request by the given type like the other senders. A null body shows the HTTP
     * message and keeps the screen open; otherwise msg is shown, and the screen closes only when
     * result is "Y".
     */
    private Unit requestReservationChange(String type, JsonObject jsonObject, Request request) {
        Call<JsonObject> call = null;
        if (type.equals("texttime") == true) {
            call = request.textReservation(jsonObject);
        } else if (type.equals("voicetime") == true) {
            call = request.voiceReservation(jsonObject);
        } else if (type.equals("facetime") == true) {
            call = request.faceReservation(jsonObject);
        } else if (type.equals("offline") == true) {
            call = request.offlineReservation(jsonObject);
        } else {
            call = request.textReservation(jsonObject);
        }

        call.enqueue(new ApiRequestHelper.ApiCall<>(
                new ApiRequestHelper.ApiCallback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        endProgress();
                        JsonObject jsonObject = response.body();
                        if (jsonObject == null) {
                            toast(response.message());
                            return;
                        }
                        toast(jsonObject.get("msg").getAsString());
                        if (jsonObject.get("result").getAsString().equals("Y") == true) {
                            finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        endProgress();
                    }
                }));

        return Unit.INSTANCE;
    }

    /**
     * Progress starts here and is ended by requestReservationChange's callbacks.
     */
    private void submitModify(DialogInterface dialog, int which) {
        startProgress();
        String date1 = binding.reserveTxtSubmitDate1.getText().toString();
        String date2 = binding.reserveTxtSubmitDate2.getText().toString();
        String date3 = binding.reserveTxtSubmitDate3.getText().toString();
        String type = getIntent().getStringExtra("type");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "userModify");
        jsonObject.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
        if (getIntent().hasExtra("userType") == true) {
            jsonObject.addProperty("userType", getIntent().getStringExtra("userType"));
        }

        // The session length is looked up by the reservation's own paymentTypeItem extra, then
        // converted from seconds to minutes.
        int time = 0;
        for (int index = 0; index < paymentItems.size(); ++index) {
            JsonObject jsonObject1 = paymentItems.get(index).getAsJsonObject();
            if (jsonObject1.get("itemKey").getAsString().equals(getIntent().getStringExtra("paymentTypeItem")) == true) {
                time = jsonObject1.get("timer").getAsInt();
                break;
            }
        }

        time = time / 60;

        // Each slot becomes formatReserveDate(text) + ", " + count × minutes + "분", e.g. count 2
        // at 30 minutes gives "..., 60분". A field still holding the literal placeholder sends an
        // empty string.
        jsonObject.addProperty("bookingDate1", date1.equals("없음") == true ? "" : formatReserveDate(date1) + ", " + selectedTimes[1] * time + "분");
        jsonObject.addProperty("bookingDate2", date2.equals("없음") == true ? "" : formatReserveDate(date2) + ", " + selectedTimes[2] * time + "분");
        jsonObject.addProperty("bookingDate3", date3.equals("없음") == true ? "" : formatReserveDate(date3) + ", " + selectedTimes[3] * time + "분");
        jsonObject.addProperty("status", "partner");

        ApiRequestHelper.INSTANCE.withOldApi((reqObj) -> requestReservationChange(type, jsonObject, reqObj));
    }

    /**
     * Acts only on a successful HTTP status. It shows msg and, when result is "Y", a second fixed
     * message before closing. Error statuses and network failures show nothing, and no progress
     * indicator was started for this request.
     */
    private Unit requestModifyDate(JsonObject jsonObject, Request request) {
        Call<JsonObject> call = null;
        String type = getIntent().getStringExtra("type");
        if (type.equals("texttime") == true) {
            call = request.textReservation(jsonObject);
        } else if (type.equals("voicetime") == true) {
            call = request.voiceReservation(jsonObject);
        } else if (type.equals("offline") == true) {
            call = request.offlineReservation(jsonObject);
        } else if (type.equals("facetime") == true) {
            call = request.faceReservation(jsonObject);
        } else {
            call = request.textReservation(jsonObject);
        }

        call.enqueue(new ApiRequestHelper.ApiCall<>(
                new ApiRequestHelper.ApiCallback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        if (response.isSuccessful() == true) {
                            JsonObject result = response.body();
                            toast(result.get("msg").getAsString());
                            if (result.get("result").getAsString().equals("Y") == true) {
                                toast("예약이 변경되었습니다");
                                finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                    }
                }));
        return Unit.INSTANCE;
    }

    /**
     * Repeats the modify-date check from showModifyConfirm before building the body.
     */
    private void submitAlter(DialogInterface dialog, int which) {
        if (binding.reserveTxtModifyDate.getText().toString().isEmpty() == true) {
            new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                    .setMessage("변경할 날짜를 선택해주세요.")
                    .setPositiveButton("확인", null)
                    .show();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "userAlter");
        jsonObject.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
        // alterDate is the day and start time picked for the modify date.
        jsonObject.addProperty("alterDate", modifyAlterDate);
        if (getIntent().hasExtra("userType") == true) {
            jsonObject.addProperty("userType", getIntent().getStringExtra("userType"));
        }

        int time = 0;
        String strType = (String) binding.reserveTxtModifyType.getText();

        for (int index = 0; index < paymentItems.size(); ++index) {
            JsonObject jsonObject1 = paymentItems.get(index).getAsJsonObject();
            if (jsonObject1.get("itemKey").getAsString().equals(selectedItemKey) == true) {
                time = Integer.parseInt(jsonObject1.get("itemKey").getAsString().substring(1, jsonObject1.get("itemKey").getAsString().length()));
                break;
            }
        }

        // alterCount is the count picked for the modify slot, alterType and paymentTypeItem come
        // from the type picker, and modifyDate names the original slot as "date|HH:mm" from the
        // extras.
        jsonObject.addProperty("alterCount", selectedTimes[0]);
        jsonObject.addProperty("alterType", alterType);
        jsonObject.addProperty("modifyDate", getIntent().getStringExtra("date") + "|" + getIntent().getStringExtra("time").substring(0, 5));
        jsonObject.addProperty("paymentTypeItem", selectedItemKey);
        ApiRequestHelper.INSTANCE.withOldApi((reqObj) -> requestModifyDate(jsonObject, reqObj));
    }

    private void onSubmitClicked(View v) {
        showSubmitConfirm();
    }

    private void onModifyTypeClicked(View v) {
        showModifyTypePicker();
    }

    private void onBackClicked(View v) {
        goBack();
    }

    /**
     * Creates the list before sending the request, so calendar code can iterate it before any
     * response arrives.
     */
    private void loadSchedule() {
        reservations = new ArrayList<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "schedule");
        jsonObject.addProperty("id", TrostApplication.getSettingManager().getUserId());
        jsonObject.addProperty("status", "partner");
        ApiRequestHelper.INSTANCE.withOldApi((reqObj) -> requestReservationList(jsonObject, reqObj));
    }

    /**
     * "normal" moves to day 1 of the current month, while "next" and "pre" shift by one month.
     * Calendar is lenient, so month 12 or -1 rolls into the next or previous year. Day 1 must be
     * set so DAY_OF_WEEK below refers to the first of the month.
     */
    private void updateCalendar(JSONArray json, String pre_next) {
        calendarDays.clear();
        if (pre_next.equals("normal") == true) {
            selectedCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), 1);
        } else if (pre_next.equals("next") == true) {
            selectedCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1, 1);
        } else if (pre_next.equals("pre") == true) {
            selectedCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) - 1, 1);
        }
        yearMonthText.setText(String.format("%d년 %d월", selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1));

        //이전달
        Calendar tempCalendar = Calendar.getInstance();
        // The first set only reaches the previous month so that its length can be read. The second
        // set moves to the day before the first leading cell. Example: with the 1st on a Wednesday
        // (4) and a 31-day previous month, it sets day 31 - 4 + 1 = 28, and the loop then adds the
        // 29th, 30th and 31st.
        tempCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) - 1, 1);
        tempCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) - 1, tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - selectedCalendar.get(Calendar.DAY_OF_WEEK) + 1);
        for (int index = 0; index < selectedCalendar.get(Calendar.DAY_OF_WEEK) - 1; ++index) {
            tempCalendar.set(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            // The last constructor argument is false for cells outside the shown month and true
            // for its own days.
            CalendarDay day = new CalendarDay(tempCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", tempCalendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", tempCalendar.get(Calendar.DAY_OF_MONTH)), tempCalendar.get(Calendar.DAY_OF_WEEK), false, false, false);
            calendarDays.add(day);
        }

        //현재달
        for (int index = 0; index < selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); ++index) {
            selectedCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), index + 1);
            CalendarDay day = new CalendarDay(selectedCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", selectedCalendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", index + 1), selectedCalendar.get(Calendar.DAY_OF_WEEK), false, false, true);
            calendarDays.add(day);
        }

        //다음달
        tempCalendar = Calendar.getInstance();
        tempCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // Fills out the last week, 7 minus the last day's DAY_OF_WEEK cells; e.g. a Friday (6) end
        // adds one Saturday.
        for (int index = 0; index < 7 - selectedCalendar.get(Calendar.DAY_OF_WEEK); ++index) {
            tempCalendar.set(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            CalendarDay day = new CalendarDay(tempCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", tempCalendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", tempCalendar.get(Calendar.DAY_OF_MONTH)), tempCalendar.get(Calendar.DAY_OF_WEEK), false, false, false);
            calendarDays.add(day);
        }

        // Schedule entries whose scheduleDate matches a cell set non_real or real by their type. A
        // malformed entry is logged and skipped.
        for (int index = 0; index < json.length(); ++index) {
            try {
                JSONObject item = json.getJSONObject(index);
                for (int index2 = 0; index2 < calendarDays.size(); ++index2) {
                    if (item.getString("scheduleDate").equals(calendarDays.get(index2).date.replace(".", "-")) == true) {
                        if (item.getString("type").equals("nonrealtime") == true) {
                            calendarDays.get(index2).non_real = true;
                        } else if (item.getString("type").equals("realtime") == true) {
                            calendarDays.get(index2).real = true;
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.getInstance().error(e);
            }
        }

        // Reservation marks are applied after the schedule array, then the grid is redrawn.
        markRealtimeDays();
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every cell against every reservation and sets real where the first 10 characters of
     * the reservation date, dots turned to dashes, equal the cell date. Short dates are logged as
     * errors and skipped.
     */
    private void markRealtimeDays() {
        for (CalendarDay calendarDay : calendarDays) {
            for (ReservationItem item : reservations) {
                if (item.date.length() < 10) {
                    AppLogger.log("ReserveDate is Invalid:" + item.date);
                    AppLogger.logException(new IllegalStateException("예약 날짜가 올바르지 않습니다."));
                    continue;
                }

                String date = item.date.substring(0, 10).replace(".", "-");
                if (calendarDay.date.equals(date) == true) {
                    calendarDay.real = true;
                }
            }
        }
    }

    /**
     * Does nothing until a day is tapped. The day comes from selectedDate, so dateSetListener is
     * not involved on this path.
     */
    private void onCalendarNextClicked(AlertDialog dialog, View view) {
        if (selectedDate.isEmpty())
            return;
        dialog.cancel();
        new TimePickerDialog(getContext(), timeSetListener, 12, 0, false).show();
    }

    /**
     * Static because it only needs the dialog it closes.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * The "type" extra must be present, because equals is called on it. loadSchedule starts the
     * reservation request before the buttons are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_reserve_counseling);

        if (getIntent().getStringExtra("type").equals("texttime") == true) {
            binding.reserveImgType.setImageResource(2131231736);
        } else if (getIntent().getStringExtra("type").equals("voicetime") == true) {
            binding.reserveImgType.setImageResource(2131231752);
        } else if (getIntent().getStringExtra("type").equals("facetime") == true) {
            binding.reserveImgType.setImageResource(2131231851);
        } else if (getIntent().getStringExtra("type").equals("offline") == true) {
            binding.reserveImgType.setImageResource(2131231671);
        }

        // 내 예약 출력
        loadSchedule();
        binding.reserveBtnCancel.setOnClickListener(v -> showCancelConfirm());
        binding.reserveBtnSubmitLayout.setOnClickListener(v -> startSubmitLayout());
        binding.reserveBtnModifyLayout.setOnClickListener(v -> startModifyLayout());
        binding.reserveBtnSubmit.setOnClickListener(v -> onSubmitClicked(v));
        binding.reserveBtnModify.setOnClickListener(v -> showModifyConfirm());
        binding.reserveBtnModifyType.setOnClickListener(v -> onModifyTypeClicked(v));
        binding.reserveBtnModifyDate.setOnClickListener(this::onDateFieldClicked);
        binding.reserveBtnSubmitDate1.setOnClickListener(this::onDateFieldClicked);
        binding.reserveBtnSubmitDate2.setOnClickListener(this::onDateFieldClicked);
        binding.reserveBtnSubmitDate3.setOnClickListener(this::onDateFieldClicked);
        binding.btnBack.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the counselingStatus extra on each resume, so paymentItems is set before any
        // button can be used.
        loadCounselingStatus();
    }

    /**
     * Maps the tapped field to currentDateTarget. The modify field is refused until a counseling
     * type has been picked.
     */
    void onDateFieldClicked(View view) {
        if (view.getId() == R.id.reserve_btn_modify_date) {
            currentDateTarget = "modify_date";
        } else if (view.getId() == R.id.reserve_btn_submit_date_1) {
            currentDateTarget = "submit_date_1";
        } else if (view.getId() == R.id.reserve_btn_submit_date_2) {
            currentDateTarget = "submit_date_2";
        } else if (view.getId() == R.id.reserve_btn_submit_date_3) {
            currentDateTarget = "submit_date_3";
        }
        if (currentDateTarget.equals("modify_date") == true && alterType.isEmpty() == true) {
            new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                    .setMessage("상담 종류를 선택해주세요.")
                    .setPositiveButton("확인", null)
                    .show();
            return;
        }

        // Each opening starts from today's month with a freshly inflated dialog, day list and
        // adapter.
        selectedCalendar = Calendar.getInstance();
        AlertDialog.Builder dlg = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
        View calendarView = View.inflate(getContext(), R.layout.dialog_calendar_reserve, null);
        reserveListLayout = (LinearLayout) calendarView.findViewById(R.id.layout_reserve_list);
        yearMonthText = (TextView) calendarView.findViewById(R.id.reserve_txt_date);
        wholeDateText = (TextView) calendarView.findViewById(R.id.txt_date_whole);
        calendarGrid = (GridView) calendarView.findViewById(R.id.calendar);
        calendarDays = new ArrayList<>();
        calendarAdapter = new CalendarAdapter(getApplicationContext(), calendarDays);
        calendarGrid.setAdapter(calendarAdapter);

        calendarGrid.setOnItemClickListener((adapterView, view1, i, l) -> onCalendarDayClicked(adapterView, view1, i, l));

        dlg.setView(calendarView);
        dlg.setCancelable(false);
        AlertDialog dialog = dlg.create();
        // The dialog is shown first; updateCalendar then fills the grid and header, and the
        // buttons are wired afterwards.
        dialog.show();

        updateCalendar(new JSONArray(), "normal");

        calendarView.findViewById(R.id.calendar_btn_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        calendarView.findViewById(R.id.calendar_btn_next).setOnClickListener(v -> onCalendarNextClicked(dialog, v));
        calendarView.findViewById(R.id.btn_next).setOnClickListener(v -> onNextMonthClicked(v));
        calendarView.findViewById(R.id.btn_pre).setOnClickListener(v -> onPreMonthClicked(v));
    }

    /**
     * On the main panel, back closes the screen; on the submit or modify panel, it restores the
     * main title and slides back to the main panel.
     */
    void goBack() {
        if (binding.reserveLayoutMain.getVisibility() == View.VISIBLE) {
            finishActivity();
        } else if (binding.reserveLayoutSubmit.getVisibility() == View.VISIBLE) {
            binding.reserveTxtTitle.setText("상담 예약 내역");
            layoutTransition.callLayout(binding.reserveLayoutSubmit, layoutTransition.slideCenterToRight, binding.reserveLayoutMain, layoutTransition.slideLeftToCenter);
        } else if (binding.reserveLayoutModify.getVisibility() == View.VISIBLE) {
            binding.reserveTxtTitle.setText("상담 예약 내역");
            layoutTransition.callLayout(binding.reserveLayoutModify, layoutTransition.slideCenterToRight, binding.reserveLayoutMain, layoutTransition.slideLeftToCenter);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Reads the date from characters 0–10, the hour from 15–17 and the minute from 18–20 of a
     * field's text, and writes a 12-hour time. For example, 13:05 becomes "PM 01:05", and 12:xx
     * first gives "PM 00", which is rewritten to "PM 12". Any parse error returns an empty string.
     */
    private String formatReserveDate(String date) {
        String result = "";
        try {
            result = date.substring(0, 10).replace(".", "-");
            Time time = new Time(0, 0, 0);
            time.setHours(Integer.parseInt(date.substring(15, 17)));
            time.setMinutes(Integer.parseInt(date.substring(18, 20)));
            if (time.getHours() >= 12) {
                result = result + String.format(" PM %02d:%02d", time.getHours() - 12, time.getMinutes());
            } else {
                result = result + String.format(" AM %02d:%02d", time.getHours(), time.getMinutes());
            }

            result = result.replace("PM 00", "PM 12");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Slides the main panel out to the left and brings in the modify panel with its title.
     */
    void startModifyLayout() {
        binding.reserveTxtTitle.setText("상담 예약 변경");
        layoutTransition.callLayout(binding.reserveLayoutMain, layoutTransition.slideCenterToLeft, binding.reserveLayoutModify, layoutTransition.slideRightToCenter);
    }

    /**
     * Slides the main panel out to the left and brings in the submit panel with its title.
     */
    void startSubmitLayout() {
        binding.reserveTxtTitle.setText("상담 예약 변경 요청");
        layoutTransition.callLayout(binding.reserveLayoutMain, layoutTransition.slideCenterToLeft, binding.reserveLayoutSubmit, layoutTransition.slideRightToCenter);
    }

    /**
     * Not cancelable; only the positive button triggers cancelReservation.
     */
    void showCancelConfirm() {
        new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                .setMessage("확인을 누르면\n실시간 상담 예약이 취소 됩니다.\n\n상담 기간 만료일 고려하여\n빠른 시일 내에 다시 예약해주세요.")
                .setPositiveButton("확인", cancelListener)
                .setNegativeButton("취소", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Builds parallel lists: display names, and "type/itemKey" strings that onModifyTypeSelected
     * splits. The picker range 1..n matches the n displayed values.
     */
    void showModifyTypePicker() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
        List<String> itemNames = new ArrayList<String>();
        List<String> itemKeys = new ArrayList<>();
        for (int index = 0; index < paymentItems.size(); ++index) {
            JsonObject jsonObject = paymentItems.get(index).getAsJsonObject();
            itemNames.add(jsonObject.get("itemName").getAsString());
            itemKeys.add(jsonObject.get("type").getAsString() + "/" + jsonObject.get("itemKey").getAsString());
        }

        View view = View.inflate(getContext(), R.layout.dialog_number_picker, null);
        NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
        numberPicker.setMaxValue(itemNames.size());
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        Logger2.numberPickerTextColor(numberPicker, Color.BLACK);
        numberPicker.setDisplayedValues(itemNames.toArray(new String[itemNames.size()]));

        dlg.setTitle("상담 종류를 선택해주세요.");
        dlg.setView(view);
        dlg.setNegativeButton("취소", null);
        dlg.setPositiveButton("확인", (dialog, which) -> onModifyTypeSelected(itemNames, numberPicker, itemKeys, dialog, which));
        dlg.show();
    }

    /**
     * Requires a type and then a modify slot before showing the confirm dialog that runs
     * submitAlter.
     */
    void showModifyConfirm() {
        if (alterType.isEmpty() == true) {
            new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                    .setMessage("변경할 상담 종류를 선택해주세요.")
                    .setPositiveButton("확인", null)
                    .setCancelable(false)
                    .show();
            return;
        }

        if (TextUtils.isEmpty(binding.reserveTxtModifyDate.getText()) == true) {
            new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                    .setMessage("변경할 날짜를 선택해주세요.")
                    .setPositiveButton("확인", null)
                    .setCancelable(false)
                    .show();
            return;
        }

        new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                .setMessage("확인을 누르면\n상담 예약이 변경됩니다.\n\n* 자세한 내역은 실시간 상담 예약 내역에서 확인이 가능합니다.")
                .setPositiveButton("확인", modifyListener)
                .setNegativeButton("취소", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Field lambda used as the modify confirm's positive button.
     */
    private DialogInterface.OnClickListener modifyListener = (dialogInterface, i) -> submitAlter(dialogInterface, i);

    /**
     * The message includes the name shown on screen; the three slot fields are not checked before
     * the request.
     */
    void showSubmitConfirm() {

        new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog)
                .setMessage("확인을 누르면 " + binding.reserveTxtName.getText().toString() + " 님께\n상담 예약 변경을 요청합니다.\n\n* 요청된 내용은 상담 창에서\n확인 가능합니다.")
                .setPositiveButton("확인", submitListener)
                .setNegativeButton("취소", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Field lambda used as the submit confirm's positive button.
     */
    private DialogInterface.OnClickListener submitListener = (dialogInterface, i) -> submitModify(dialogInterface, i);

    /**
     * Refreshes the header first, then parses the extra. paymentItems is replaced only when
     * "paymentItem" exists, so otherwise it keeps its earlier value.
     */
    void loadCounselingStatus() {
        bindReserveInfo();
        JsonParser jsonParser = new JsonParser();
        counselingStatusJson = jsonParser.parse(getIntent().getStringExtra("counselingStatus")).getAsJsonObject();
        if (counselingStatusJson.getAsJsonObject().has("paymentItem") == true) {
            paymentItems = counselingStatusJson.getAsJsonObject().get("paymentItem").getAsJsonArray();
        }
    }

    /**
     * The "date" extra must have the year at 0–4, the month at 5–7 and the day at 8–10. The month
     * gets - 1 because Calendar months start at 0.
     */
    private void bindReserveInfo() {
        binding.reserveTxtName.setText(getIntent().getStringExtra("name"));

        String date = getIntent().getStringExtra("date");
        String time = getIntent().getStringExtra("time");
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7)) - 1;
        int day = Integer.parseInt(date.substring(8, 10));

        reserveDate = Calendar.getInstance();
        reserveDate.set(year, month, day);
        binding.reserveTxtDate.setText(DateFormatter.convert(date) + " " + time);
    }
}
