/*
 * Lets a client view, cancel, change or request a change of one counseling booking passed in
 * through intent extras. onCreate starts an asynchronous schedule fetch into reservations and
 * wires the buttons, and onResume parses the extras, including the payment items the pickers
 * depend on. Picking a slot runs a calendar dialog, then a time picker, then a session-count
 * picker, each writing shared fields (pickerTarget, selectedDate, startTime, alterCounts,
 * modifyAlterDate) that are read later when requests are built. Cancel, direct change and change
 * request each build a JSON body, route it by booking type to an endpoint, and hand the reply to a
 * small callback that toasts and may finish the activity.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import app.api.ApiClient;
import counseling.booking.ReserveItem;
import calendar.CalendarDay;
import app.databinding.ClientReserveCounselingBinding;
import app.di.AppDependencies;
import app.headbar.LayoutAnimator;
import app.helper.AppUtils;
import app.helper.CrashLogger;
import app.logging.Logger;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.res2.ColorResources;
import app.res2.DrawableRes2;
import app.res2.StyleRes;
import app.util3.DateFormatter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.peldator.trost2.data.retrofit.Request;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListAdapter;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ReserveCounselingActivity extends HiltReserveCounselingActivity {
	/**
	 * Korean weekday names starting with Sunday, indexed by Calendar.DAY_OF_WEEK minus one, since
	 * SUNDAY is 1.
	 */
	private String[] weekdayNames = {"일", "월", "화", "수", "목", "금", "토"};
	/**
	 * Schedule entries for this user. loadSchedule replaces it with an empty list and
	 * ReserveListCallback fills it when the reply arrives, so the calendar shows no reservation
	 * markers until then.
	 */
	ArrayList<ReserveItem> reservations = null;

	/**
	 * Booked day parsed from the date extra; only year, month and day are set, so the time of day
	 * stays that of creation.
	 */
	private Calendar reservedDate;
	private LayoutAnimator animator = new LayoutAnimator(); // 레이아웃 애니메이션
	private GridView calendarGrid = null;
	private ArrayList<CalendarDay> calendarDays = null;
	private ReservationListAdapter calendarAdapter = null;

	private LinearLayout reserveListLayout = null;
	private TextView monthText = null, selectedDateText = null;
	/**
	 * Index 0 holds the count for the direct change, and indexes 1 to 3 hold the counts for the
	 * three requested dates, matching pickerTarget.
	 */
	private int[] alterCounts = {0, 0, 0, 0}; // 날짜 수정/신청 횟수
	/**
	 * Month shown in the calendar dialog. buildCalendar moves it and leaves it on the month's last
	 * day after filling cells, and dateSetListener overwrites it with the picked day.
	 */
	private Calendar currentMonth;
	private Time startTime, endTime;
	/**
	 * pickerTarget names the row the time-picker result fills. alterType and selectedItemKey come
	 * from the chosen counseling kind and stay empty until one is picked.
	 */
	private String pickerTarget, alterType = "", selectedItemKey = "";
	/**
	 * selectedDate is the last tapped calendar cell as yyyy-MM-dd; modifyAlterDate is that day
	 * plus |HH:mm for the direct change.
	 */
	private String selectedDate = "", lastStatus = "", modifyAlterDate = "";
	/**
	 * Set in loadReservationData only when the counselingStatus extra has paymentItem; the pickers
	 * and request builders loop over it.
	 */
	private JsonArray paymentItems;
	private int selectedItemNumber;
	private JsonObject counselingStatusJson;
	private ClientReserveCounselingBinding binding;

	private static void dismissDialog(AlertDialog dialog, View v) { // 캘린더 다이얼로그 닫기
		dialog.cancel();
	}

	/**
	 * Turns a displayed slot text into a date plus AM/PM time. The first ten characters become the
	 * date with dots replaced by hyphens, and characters 15-17 and 18-20 become the hour and
	 * minute. Hour 13, minute 5 gives " PM 01:05". Hour 12 first gives "PM 00", which the final
	 * replace turns into "PM 12". Hour 0 stays "AM 00". Any parse or range failure returns an
	 * empty string.
	 */
	private String formatReserveDate(String date) {
		String reserveDate = "";
		try {
			reserveDate = date.substring(0, 10).replace(".", "-");
			Time time = new Time(0, 0, 0);
			time.setHours(Integer.parseInt(date.substring(15, 17)));
			time.setMinutes(Integer.parseInt(date.substring(18, 20)));
			if (time.getHours() >= 12) {
				reserveDate = reserveDate + String.format(" PM %02d:%02d", time.getHours() - 12, time.getMinutes());
			} else {
				reserveDate = reserveDate + String.format(" AM %02d:%02d", time.getHours(), time.getMinutes());
			}
			reserveDate = reserveDate.replace("PM 00", "PM 12");
		} catch (Exception e) {
			e.printStackTrace();
			reserveDate = "";
		}
		return reserveDate;
	}

	private void bindIntentExtras() { // Intent에서 받은 데이터를 UI에 표시한다.
		binding.reserveTxtName.setText(getIntent().getStringExtra("name"));

		final String date = getIntent().getStringExtra("date");
		final String time = getIntent().getStringExtra("time");

		if (date != null && time != null) {
			// Reads a four-digit year, then month and day at offsets 5 and 8; Calendar months are
			// zero-based, hence the minus one.
			final int y = Integer.parseInt(date.substring(0, 4));
			final int m = Integer.parseInt(date.substring(5, 7)) - 1;
			final int d = Integer.parseInt(date.substring(8, 10));

			reservedDate = Calendar.getInstance();
			reservedDate.set(y, m, d);

			binding.reserveTxtDate.setText(DateFormatter.convert(date) + " " + time);
		}
	}

	private void loadReservationData() {
		bindIntentExtras();

		String counselingStatus = getIntent().getStringExtra("counselingStatus");
		if (counselingStatus == null || counselingStatus.isEmpty())
			return;

		JsonParser jsonParser = new JsonParser();
		counselingStatusJson = jsonParser.parse(counselingStatus).getAsJsonObject();
		// Runs on each resume, so paymentItems is reparsed every time; if the extra lacks
		// paymentItem, the earlier value is kept.
		if (counselingStatusJson.getAsJsonObject().has("paymentItem")) {
			paymentItems = counselingStatusJson.getAsJsonObject().get("paymentItem").getAsJsonArray();
		}
	}

	/**
	 * Stores the picked day in currentMonth and opens the same 12:00 time picker that the
	 * calendar's Next button opens.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) { // 날짜 변경 다이얼로그
			currentMonth = Calendar.getInstance();
			currentMonth.set(year, month, dayOfMonth);

			final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), timeSetListener, 12, 0, false);
			timePickerDialog.show();
		}
	};

	/**
	 * Closes the calendar and opens the time picker at 12:00 in 12-hour mode. selectedDate is
	 * whatever day was last tapped, or the earlier value if no day was tapped in this dialog; with
	 * no day tapped yet, the calendar stays open.
	 */
	private void onCalendarNext(AlertDialog dialog, View v) { // 캘린더 다음 클릭
		if (selectedDate.isEmpty()) {
			return;
		}
		dialog.cancel();
		final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), timeSetListener, 12, 0, false);
		timePickerDialog.show();
	}

	private void onNextMonth(View v) { // 캘린더 다음 달 버튼 클릭
		// Rebuilds the grid one month later with no schedule entries, so only reservations mark
		// days.
		buildCalendar(new JSONArray(), "next");
	}

	private void onPreviousMonth(View v) { // 캘린더 이전 달 버튼 클릭
		// Rebuilds the grid one month earlier with no schedule entries.
		buildCalendar(new JSONArray(), "pre");
	}

	private void onCalendarDaySelected(AdapterView parent, View v, int position, long id) { // 날짜 아이템 선택 클릭
		final String date = calendarDays.get(position).date;
		// parseInt drops leading zeros, so "03" shows as 3, and the weekday name comes from the
		// cell's week value.
		selectedDateText.setText(date.substring(0, 4) + "년 " +
				Integer.parseInt(date.substring(5, 7)) + "월 " +
				Integer.parseInt(date.substring(8, 10)) + "일 " +
				weekdayNames[calendarDays.get(position).week - 1] + "요일");

		// Only one cell stays highlighted: every flag is cleared before the tapped one is set.
		for (int i = 0; i < calendarDays.size(); i++) {
			calendarDays.get(i).clicked = false;
		}
		calendarDays.get(position).clicked = true;
		calendarAdapter.notifyDataSetChanged();

		selectedDate = date;
		// The list under the calendar is rebuilt from scratch on each tap.
		reserveListLayout.removeAllViews();

		int count = 0;
		for (int i = 0; i < reservations.size(); i++) {
			// Dates shorter than 10 characters are skipped, as the substring below needs them.
			if (reservations.get(i).date.length() < 10) {
				continue;
			}
			final String r_date = reservations.get(i).date.substring(0, 10).replace(".", "-");

			if (calendarDays.get(position).date.equals(r_date)) {
				// 해당 날짜의 예약 일정 표시
				LinearLayout layout = new LinearLayout(getContext());
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layout.setGravity(Gravity.CENTER);
				layout.setPadding(0, 0, 0, AppUtils.pxTodp(10));

				ImageView imgView = new ImageView(getContext());
				if (reservations.get(i).type.equals("texttime")) {
					imgView.setImageResource(DrawableIds.ic_text_2);
				} else if (reservations.get(i).type.equals("voicetime")) {
					imgView.setImageResource(DrawableIds.ic_voice_2);
				} else if (reservations.get(i).type.equals("facetime")) {
					imgView.setImageResource(DrawableRes2.icon_counseling_face);
				} else if (reservations.get(i).type.equals("offline")) {
					imgView.setImageResource(DrawableIds.ic_offline);
				}

				LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(AppUtils.pxTodp(20), AppUtils.pxTodp(20));
				imgParams.setMargins(0, 0, AppUtils.pxTodp(5), 0);
				imgView.setLayoutParams(imgParams);
				layout.addView(imgView);

				// cost is the number after the first character of paymentTypeItem. count / cost /
				// 60 gives whole sessions, and that times cost gives minutes: count 6000 and cost
				// 50 give 2 sessions (100 minutes), with integer division dropping remainders.
				int cost = Integer.parseInt(reservations.get(i).paymentTypeItem.substring(1, reservations.get(i).paymentTypeItem.length()));
				TextView txtView = new TextView(getContext());
				txtView.setText(reservations.get(i).name + " / " + reservations.get(i).time + " / " + String.format("%d회 (%d분)", reservations.get(i).count / cost / 60, reservations.get(i).count / cost / 60 * cost));
				txtView.setTextSize(12);
				txtView.setTextColor(getResources().getColor(ColorResources.text_bold));
				txtView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layout.addView(txtView);

				reserveListLayout.addView(layout);
				count++;
			}
		}

		// With no matching reservation, a single placeholder row is shown instead.
		if (count == 0) {
			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			layout.setPadding(0, 0, 0, AppUtils.pxTodp(10));

			TextView txtView = new TextView(getContext());
			txtView.setText("예약 일정이 없습니다.");
			txtView.setTextSize(12);
			txtView.setTextColor(getResources().getColor(ColorResources.text_bold));
			txtView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.addView(txtView);
			reserveListLayout.addView(layout);
		}
	}

	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) { // 신청 날짜 및 시간변경
			// startTime keeps the picked hour and minute; a count picker then decides how many
			// sessions the slot spans.
			startTime = new Time(hourOfDay, minute, 0);
			startTime.setHours(hourOfDay);
			startTime.setMinutes(minute);

			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			int allCount = 0, timer = 0;

			/* 선택한 상담의 allCount를 찾는 과정*/
			for (int i = 0; i < paymentItems.size(); i++) {
				// Matches on selectedItemKey from the chosen counseling kind; with no match,
				// allCount and timer stay 0.
				final JsonObject item = paymentItems.get(i).getAsJsonObject();
				if (item.get("itemKey").getAsString().equals(selectedItemKey)) {
					allCount = Integer.parseInt(item.get("allCount").getAsString());
					timer = item.get("timer").getAsInt();
					break;
				}
			}

			/* 변경 요청일 경우 paymentTypeItem으로 timer와 allCount를 구하는 과정 */
			if (!pickerTarget.equals("modify_date")) {
				// For the three request rows the values come from the paymentTypeItem extra
				// instead, overriding the loop. price is the two characters ending at the first
				// "0", so "T30" gives 30 and a timer of 1800 seconds. allCount is 2 when the item
				// contains "50", otherwise 4.
				final String paymentTypeItem = getIntent().getStringExtra("paymentTypeItem");
				final int price = Integer.parseInt(paymentTypeItem.substring(paymentTypeItem.indexOf("0") - 1, paymentTypeItem.indexOf("0") + 1));
				timer = price * 60;

				if (paymentTypeItem.contains("50"))
					allCount = 2;
				else
					allCount = 4;
			}

			/* 예약 NumberPicker가 보여지는 로직 */
			final View v = View.inflate(getContext(), LayoutIds.dialog_number_picker, null);
			final NumberPicker numberPicker = (NumberPicker) v.findViewById(ViewIds.numberPicker);
			// Count choices run from 1 to allCount without wrapping.
			numberPicker.setMinValue(1);
			numberPicker.setMaxValue(allCount);
			numberPicker.setWrapSelectorWheel(false);
			numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			AppUtils.numberPickerTextColor(numberPicker, Color.BLACK);

			// timer is in seconds, so the title shows minutes per session.
			dialog.setTitle(String.format("횟수를 선택해주세요.\n1회 : %d분", timer / 60));
			dialog.setView(v);
			// Copied to an effectively final local because the lambda below cannot capture the
			// reassigned timer.
			int finalTimer = timer;
			dialog.setPositiveButton("확인",
					(DialogInterface dialog1, int which) -> {
						/*확인 버튼클릭 했을때 로직 */
						// endTime = 시작시간 + (1회 * numberPicker.getValue())
						endTime = new Time(0, 0, 0);
						// endTime is the start plus per-session minutes times the count. Date's
						// setters roll overflow forward, so 14:30 with two 50-minute sessions
						// gives 130 minutes, shown as 16:10.
						endTime.setHours(startTime.getHours());
						endTime.setMinutes(startTime.getMinutes() + (finalTimer / 60) * numberPicker.getValue());

						// The result fills the row chosen by pickerTarget. Only the direct change
						// also records modifyAlterDate, which is later sent as alterDate.
						if (pickerTarget.equals("modify_date")) {
							binding.reserveTxtModifyDate.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
							alterCounts[0] = numberPicker.getValue();
							modifyAlterDate = selectedDate + String.format("|%02d:%02d", startTime.getHours(), startTime.getMinutes());
						} else if (pickerTarget.equals("submit_date_1")) {
							binding.reserveTxtSubmitDate1.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
							alterCounts[1] = numberPicker.getValue();
						} else if (pickerTarget.equals("submit_date_2")) {
							binding.reserveTxtSubmitDate2.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
							alterCounts[2] = numberPicker.getValue();
						} else if (pickerTarget.equals("submit_date_3")) {
							binding.reserveTxtSubmitDate3.setText(DateFormatter.convert(selectedDate) + String.format(" %02d:%02d", startTime.getHours(), startTime.getMinutes()) + " ~ " + String.format("%02d:%02d", endTime.getHours(), endTime.getMinutes()));
							alterCounts[3] = numberPicker.getValue();
						}
					});
			dialog.setNegativeButton("취소", null);
			// Only the two buttons close this dialog; tapping outside does not.
			dialog.setCancelable(false);
			dialog.show();
		}
	};

	private void onModifyTypeSelected(List timeList, NumberPicker picker, List cTypeItem, DialogInterface dialog, int which) { // 상담종류 변경
		// Picker values are 1-based while the lists are 0-based. Each cTypeItem entry is
		// "type/itemKey", built in showModifyTypeDialog at the same index as its name.
		binding.reserveTxtModifyType.setText((CharSequence) timeList.get(picker.getValue() - 1));
		int idx = binding.reserveTxtModifyType.toString().indexOf("0");
		final String itemType = ((String) cTypeItem.get(picker.getValue() - 1)).split("/")[0];
		final String itemKey = ((String) cTypeItem.get(picker.getValue() - 1)).split("/")[1];
		alterType = itemType;
		selectedItemKey = itemKey;

		// selectedItemNumber is the itemKey without its first character, parsed as an int.
		selectedItemNumber = Integer.parseInt(itemKey.substring(1, itemKey.length()));

		// Clearing the date forces a new pick, because session length and count depend on the
		// newly chosen item key.
		binding.reserveTxtModifyDate.setText("");
	}

	private kotlin.Unit requestMyPageList(JsonObject mPageReq, com.peldator.trost2.data.retrofit.Request service) {
		// Returns Unit so it can be the body of the Kotlin lambda given to withOldApi; the reply
		// fills reservations through ReserveListCallback, wrapped in RetryCallback.
		final Call<JsonObject> call = service.mypage(mPageReq);
		call.enqueue(new ApiClient.RetryCallback<>(new ReserveListCallback(this)));
		return Unit.INSTANCE;
	}

	private kotlin.Unit requestCancelReservation(JsonObject params, com.peldator.trost2.data.retrofit.Request service) {
		Call<JsonObject> call;
		final String type = getIntent().getStringExtra("type");

		// Unknown types fall back to the text endpoint.
		if (type.equals("texttime")) {
			call = service.textReservation(params);
		} else if (type.equals("voicetime")) {
			call = service.voiceReservation(params);
		} else if (type.equals("offline")) {
			call = service.offlineReservation(params);
		} else if (type.equals("facetime")) {
			call = service.faceReservation(params);
		} else {
			call = service.textReservation(params);
		}

		call.enqueue(new ApiClient.RetryCallback<>(new ReserveCancelCallback(this)));
		return Unit.INSTANCE;
	}

	private void onCancelReservation(DialogInterface dialog, int which) {
		// The progress shown here is ended by ReserveCancelCallback on both response and failure.
		startProgress();
		final JsonObject params = new JsonObject();
		params.addProperty("type", "userCancel");

		// roomNumber is the no extra parsed as an int. cancelDate joins the date extra with the
		// first five characters of the time extra, e.g. "14:30" from "14:30 ~ 15:20".
		params.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
		params.addProperty("cancelDate", getIntent().getStringExtra("date") + "|" + getIntent().getStringExtra("time").substring(0, 5));
		params.addProperty("paymentTypeItem", getIntent().getStringExtra("paymentTypeItem"));
		// Extra: userType
		if (getIntent().hasExtra("userType")) {
			final String userType = getIntent().getStringExtra("userType");
			params.addProperty("userType", userType);
		}

		ApiClient.Companion.getInstance().withOldApi(service -> requestCancelReservation(params, service));
	}

	private kotlin.Unit requestSubmitReservation(String type, JsonObject params, com.peldator.trost2.data.retrofit.Request service) {
		// Unlike the cancel and alter routes, the type is passed in by the caller; replies go to
		// ReserveModifyCallback, which ends the progress.
		Call<JsonObject> call;
		if (type.equals("texttime")) {
			call = service.textReservation(params);
		} else if (type.equals("voicetime")) {
			call = service.voiceReservation(params);
		} else if (type.equals("facetime")) {
			call = service.faceReservation(params);
		} else if (type.equals("offline")) {
			call = service.offlineReservation(params);
		} else {
			call = service.textReservation(params);
		}

		call.enqueue(new ApiClient.RetryCallback<>(new ReserveModifyCallback(this)));
		return Unit.INSTANCE;
	}

	private void onSubmitReservation(DialogInterface dialog, int which) {
		startProgress();
		// Rows still reading "없음" were never picked and are sent as empty strings.
		final String date1 = binding.reserveTxtSubmitDate1.getText().toString();
		final String date2 = binding.reserveTxtSubmitDate2.getText().toString();
		final String date3 = binding.reserveTxtSubmitDate3.getText().toString();
		final String type = getIntent().getStringExtra("type");
		final JsonObject params = new JsonObject();
		params.addProperty("type", "userModify");
		params.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
		if (getIntent().hasExtra("userType")) {
			final String userType = getIntent().getStringExtra("userType");
			params.addProperty("userType", userType);
		}

		/* timer 가져오는 로직 */
		int timer = 0;
		// Finds the per-session length in seconds for the booked item named by the paymentTypeItem
		// extra; with no match, timer and price stay 0.
		for (int i = 0; i < paymentItems.size(); i++) {
			final JsonObject obj = paymentItems.get(i).getAsJsonObject();
			if (obj.get("itemKey").getAsString().equals(getIntent().getStringExtra("paymentTypeItem"))) {
				timer = obj.get("timer").getAsInt();
				break;
			}
		}
		final int price = timer / 60;

		// Each slot becomes the formatted start plus total minutes: 2 sessions of 50 minutes
		// append ", 100분" after the date.
		params.addProperty("bookingDate1", (date1.equals("없음") ? "" : (formatReserveDate(date1) + ", " + (alterCounts[1] * price) + "분")));
		params.addProperty("bookingDate2", (date2.equals("없음") ? "" : (formatReserveDate(date2) + ", " + (alterCounts[2] * price) + "분")));
		params.addProperty("bookingDate3", (date3.equals("없음") ? "" : (formatReserveDate(date3) + ", " + (alterCounts[3] * price) + "분")));
		params.addProperty("status", "partner");

		ApiClient.Companion.getInstance().withOldApi(service -> requestSubmitReservation(type, params, service));
	}

	/**
	 * Routes by the type extra to one of four endpoints, any other type to the text one. Results go
	 * to ReserveAlterCallback.
	 */
	private kotlin.Unit requestAlterReservation(JsonObject params, com.peldator.trost2.data.retrofit.Request service) {
		Call<JsonObject> call = null;
		final String type = getIntent().getStringExtra("type");

		if (type.equals("texttime")) {
			call = service.textReservation(params);
		} else if (type.equals("voicetime")) {
			call = service.voiceReservation(params);
		} else if (type.equals("offline")) {
			call = service.offlineReservation(params);
		} else if (type.equals("facetime")) {
			call = service.faceReservation(params);
		} else {
			call = service.textReservation(params);
		}

		call.enqueue(new ApiClient.RetryCallback<>(new ReserveAlterCallback(this)));
		return Unit.INSTANCE;
	}

	private void onAlterReservation(DialogInterface dialog, int which) {
		// Checks again for an empty change date, showing a notice and sending nothing.
		if (binding.reserveTxtModifyDate.getText().toString().isEmpty()) {
			final AlertDialog.Builder dialog2 = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			dialog2.setMessage("변경할 날짜를 선택해주세요.");
			dialog2.setPositiveButton("확인", null);
			dialog2.show();
			return;
		}

		// No progress indicator is started for this request, and ReserveAlterCallback ends none.
		final JsonObject params = new JsonObject();
		params.addProperty("type", "userAlter");
		params.addProperty("roomNumber", Integer.parseInt(getIntent().getStringExtra("no")));
		// The new slot is sent as "yyyy-MM-dd|HH:mm", built from the day and start time chosen
		// for the modify date.
		params.addProperty("alterDate", modifyAlterDate);

		// Extra
		if (getIntent().hasExtra("userType")) {
			final String userType = getIntent().getStringExtra("userType");
			params.addProperty("userType", userType);
		}

		final String modifyType = (String) binding.reserveTxtModifyType.getText();
		int allCount = 0;
		for (int i = 0; i < paymentItems.size(); i++) {
			final JsonObject object = paymentItems.get(i).getAsJsonObject();
			if (object.get("itemKey").getAsString().equals(selectedItemKey)) {
				allCount = Integer.parseInt(object.get("itemKey").getAsString().substring(1, object.get("itemKey").getAsString().length()));
				break;
			}
		}

		// alterCount is the session count picked for the direct change, and alterType is the kind
		// chosen in showModifyTypeDialog.
		params.addProperty("alterCount", alterCounts[0]);
		params.addProperty("alterType", alterType);

		// modifyDate identifies the booking being changed, in the same date|HH:mm form as
		// cancelDate; paymentTypeItem sends the newly chosen item key.
		params.addProperty("modifyDate", getIntent().getStringExtra("date") + "|" + getIntent().getStringExtra("time").substring(0, 5));
		params.addProperty("paymentTypeItem", selectedItemKey);

		ApiClient.Companion.getInstance().withOldApi(service -> requestAlterReservation(params, service));
	}

	@Override
	public void onBackPressed() {
		// Hardware back follows the same layered navigation as the toolbar button.
		handleBack();
	}

	private void onModifyClicked(View v) {
		onModifyConfirm();
	}

	private void onModifyTypeClicked(View v) {
		showModifyTypeDialog();
	}

	private void onBackClicked(View v) {
		handleBack();
	}

	private void loadSchedule() {
		// Replaced before the request so the callback has a list to clear and fill.
		reservations = new ArrayList<>();

		final JsonObject mPageReq = new JsonObject();
		mPageReq.addProperty("type", "schedule");
		mPageReq.addProperty("id", AppDependencies.INSTANCE.getSetting().getUserId());
		mPageReq.addProperty("status", "partner");

		ApiClient.Companion.getInstance().withOldApi(service -> requestMyPageList(mPageReq, service));
	}

	/**
	 * Fills calendarDays with a Sunday-to-Saturday grid: days from the end of the previous month,
	 * every day of currentMonth, then days of the next month until the last row reaches Saturday.
	 * "normal" snaps to day 1, while "next" and "pre" move one month, relying on Calendar rolling
	 * month 12 or -1 into the adjacent year.
	 */
	private void buildCalendar(JSONArray schedule, String type) { // 달력 구성 로직
		int lastDay, startDay, i;

		calendarDays.clear();
		if (type.equals("normal")) {
			currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), 1);
		} else if (type.equals("next")) {
			currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1, 1);
		} else if (type.equals("pre")) {
			currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) - 1, 1);
		}

		monthText.setText(String.format("%d년 %d월", currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1));

		// calendarLast starts on day 1 of the previous month so its length can be read; startDay
		// is the weekday of this month's first, 1 for Sunday.
		Calendar calendarLast = Calendar.getInstance();
		calendarLast.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) - 1, 1);
		lastDay = calendarLast.getActualMaximum(Calendar.DAY_OF_MONTH);
		startDay = currentMonth.get(Calendar.DAY_OF_WEEK);

		// Starts one day before the first padding cell because the loop increments before adding.
		// With a 30-day previous month and a Wednesday first (startDay 4), it starts at day 27 and
		// adds 28, 29 and 30: three cells, startDay - 1.
		calendarLast.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) - 1, lastDay - startDay + 1);

		for (i = 0; i < startDay - 1; i++) {
			calendarLast.set(calendarLast.get(Calendar.YEAR), calendarLast.get(Calendar.MONTH), calendarLast.get(Calendar.DAY_OF_MONTH) + 1);
			final String dateText = calendarLast.get(Calendar.YEAR) + "-" + String.format("%02d", calendarLast.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", calendarLast.get(Calendar.DAY_OF_MONTH));
			final CalendarDay calendarDay = new CalendarDay(dateText, calendarLast.get(Calendar.DAY_OF_WEEK), false, false, false);
			calendarDays.add(calendarDay);
		}

		// In-month cells pass true as the last constructor argument, padding cells false. This
		// loop leaves currentMonth on the month's last day, which the trailing loop reads.
		for (i = 0; i < currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
			currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), i + 1);
			final String dateText = "" + currentMonth.get(Calendar.YEAR) + "-" + String.format("%02d", currentMonth.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", currentMonth.get(Calendar.DAY_OF_MONTH));
			final CalendarDay calendarDay = new CalendarDay(dateText, currentMonth.get(Calendar.DAY_OF_WEEK), false, false, true);
			calendarDays.add(calendarDay);
		}

		Calendar calendarAfter = Calendar.getInstance();
		calendarAfter.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), currentMonth.get(Calendar.DAY_OF_MONTH));

		// Adds Saturday minus the last day's weekday: a Thursday end (5) adds Friday and Saturday,
		// and a Saturday end adds none.
		for (i = 0; i < Calendar.SATURDAY - currentMonth.get(Calendar.DAY_OF_WEEK); i++) {
			calendarAfter.set(calendarAfter.get(Calendar.YEAR), calendarAfter.get(Calendar.MONTH), calendarAfter.get(Calendar.DAY_OF_MONTH) + 1);
			final String dateText = calendarAfter.get(Calendar.YEAR) + "-" + String.format("%02d", calendarAfter.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", calendarAfter.get(Calendar.DAY_OF_MONTH));
			final CalendarDay calendarDay = new CalendarDay(dateText, calendarAfter.get(Calendar.DAY_OF_WEEK), false, false, false);
			calendarDays.add(calendarDay);
		}

		JSONObject object = null;
		// Schedule entries whose scheduleDate matches a cell flag it non_real or real by their
		// type; a malformed entry is logged and skipped.
		for (i = 0; i < schedule.length(); i++) {
			try {
				object = schedule.getJSONObject(i);
				for (int k = 0; k < calendarDays.size(); k++) {
					if (object.getString("scheduleDate").equals(calendarDays.get(k).date.replace(".", "-"))) {
						if (object.getString("type").equals("nonrealtime")) {
							calendarDays.get(k).non_real = true;
						} else if (object.getString("type").equals("realtime")) {
							calendarDays.get(k).real = true;
						}
					}
				}
			} catch (JSONException e) {
				Logger.getInstance().error(e);
			}
		}

		// Every cell whose date matches a reservation's first ten characters, with dots turned
		// into hyphens, is flagged real; too-short dates are reported to CrashLogger and skipped.
		for (CalendarDay day : calendarDays) {
			for (ReserveItem item : reservations) {
				final String r_date;
				if (item.date.length() < 10) {
					CrashLogger.log("ReserveDate is Invalid:" + item.date);
					CrashLogger.logException(new IllegalStateException("예약 날짜가 올바르지 않습니다."));
					continue;
				}

				r_date = item.date.substring(0, 10).replace(".", "-");

				if (day.date.equals(r_date)) {
					day.real = true;
				}
			}
		}

		calendarAdapter.notifyDataSetChanged();
	}

	void handleBack() {
		// From the main layout this finishes the activity. From the submit or modify layout it
		// slides back to main and restores the main title. With none of these visible, nothing
		// happens.
		if (binding.reserveLayoutMain.getVisibility() == View.VISIBLE) {
			finishActivity();
		} else if (binding.reserveLayoutSubmit.getVisibility() == View.VISIBLE) {
			binding.reserveTxtTitle.setText("상담 예약 내역");
			animator.callLayout(binding.reserveLayoutSubmit, animator.slideCenterToRight, binding.reserveLayoutMain, animator.slideLeftToCenter);
		} else if (binding.reserveLayoutModify.getVisibility() == View.VISIBLE) {
			binding.reserveTxtTitle.setText("상담 예약 내역");
			animator.callLayout(binding.reserveLayoutModify, animator.slideCenterToRight, binding.reserveLayoutMain, animator.slideLeftToCenter);
		}
	}

	void showCancelConfirm() { // 예약 취소 다이얼로그
		final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
		dialog.setMessage("확인을 누르면\n실시간 상담 예약이 취소 됩니다.\n\n" +
				"상담 기간 만료일 고려하여\n빠른 시일 내에 다시 예약해주세요.");
		// Only the confirm button sends the cancel request, and the dialog cannot be dismissed
		// from outside.
		dialog.setPositiveButton("확인", this::onCancelReservation);
		dialog.setNegativeButton("취소", null);
		dialog.setCancelable(false);
		dialog.show();
	}

	void onDateButtonClicked(View v) { // calendar change
		// Each of the four date buttons routes here, and pickerTarget records which row the final
		// picker result fills. An unknown id keeps the previous target.
		if (v.getId() == ViewIds.reserve_btn_modify_date) {
			pickerTarget = "modify_date";
		} else if (v.getId() == ViewIds.reserve_btn_submit_date_1) {
			pickerTarget = "submit_date_1";
		} else if (v.getId() == ViewIds.reserve_btn_submit_date_2) {
			pickerTarget = "submit_date_2";
		} else if (v.getId() == ViewIds.reserve_btn_submit_date_3) {
			pickerTarget = "submit_date_3";
		}

		// A direct change needs a counseling kind first, since the time picker looks up session
		// length and count by selectedItemKey.
		if (pickerTarget.equals("modify_date") && alterType.isEmpty()) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			dialog.setMessage("상담 종류를 선택해주세요.");
			dialog.setPositiveButton("확인", null);
			dialog.show();
		} else {
			// Each opening builds a fresh dialog, day list and adapter and resets the month to
			// now. buildCalendar must run after these fields are assigned because it reads them.
			currentMonth = Calendar.getInstance();
			AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			View calendar = View.inflate(getContext(), LayoutIds.dialog_calendar_reserve, null);
			reserveListLayout = calendar.findViewById(ViewIds.layout_reserve_list);
			monthText = calendar.findViewById(ViewIds.reserve_txt_date);
			selectedDateText = calendar.findViewById(ViewIds.txt_date_whole);
			calendarGrid = calendar.findViewById(ViewIds.calendar);
			calendarDays = new ArrayList<>();
			calendarAdapter = new ReservationListAdapter(getApplicationContext(), calendarDays);
			calendarGrid.setAdapter(calendarAdapter);
			calendarGrid.setOnItemClickListener((parent, view, position, id) -> {
				onCalendarDaySelected(parent, view, position, id);
			});

			dialog.setView(calendar);
			dialog.setCancelable(false);
			final AlertDialog start_calendar = dialog.create();
			start_calendar.show();

			buildCalendar(new JSONArray(), "normal");

			// Cancel closes without touching selectedDate; Next closes and continues to the time
			// picker.
			calendar.findViewById(ViewIds.calendar_btn_cancel).setOnClickListener(v1 -> dismissDialog(start_calendar, v1));
			calendar.findViewById(ViewIds.calendar_btn_next).setOnClickListener(v2 -> onCalendarNext(start_calendar, v2)); // 다음 버튼
			calendar.findViewById(ViewIds.btn_next).setOnClickListener(this::onNextMonth);
			calendar.findViewById(ViewIds.btn_pre).setOnClickListener(this::onPreviousMonth);
		}
	}

	void onModifyConfirm() { // 예약 변경 다이얼로그
		// Checks run in order: kind chosen, then date chosen, and only then the confirmation that
		// sends the change.
		if (alterType.isEmpty()) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			dialog.setMessage("변경할 상담 종류를 선택해주세요.");
			dialog.setPositiveButton("확인", null);
			dialog.setCancelable(false);
			dialog.show();
		} else if (TextUtils.isEmpty(binding.reserveTxtModifyDate.getText())) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			dialog.setMessage("변경할 날짜를 선택해주세요.");
			dialog.setPositiveButton("확인", null);
			dialog.setCancelable(false);
			dialog.show();
		} else {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
			dialog.setMessage("확인을 누르면\n상담 예약이 변경됩니다.\n\n" +
					"* 자세한 내역은 실시간 상담 예약 내역에서 확인이 가능합니다.");
			dialog.setPositiveButton("확인", this::onAlterReservation);
			dialog.setNegativeButton("취소", null);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	void showModifyLayout() {
		binding.reserveTxtTitle.setText("상담 예약 변경");
		// Slides main out to the left and the modify layout in from the right; handleBack reverses
		// this.
		animator.callLayout(binding.reserveLayoutMain, animator.slideCenterToLeft, binding.reserveLayoutModify, animator.slideRightToCenter);
	}

	void showModifyTypeDialog() { // 변경하고자 하는 리스트 보여주기
		final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
		final List timeList = new ArrayList<String>();
		final List cTypeItem = new ArrayList<String>();

		// Names and "type/itemKey" strings are kept in two lists at matching indexes, so
		// onModifyTypeSelected can map the picked position back.
		for (int i = 0; i < paymentItems.size(); i++) {
			final JsonObject object = paymentItems.get(i).getAsJsonObject();
			timeList.add(object.get("itemName").getAsString());
			cTypeItem.add(object.get("type").getAsString() + "/" + object.get("itemKey").getAsString());
		}

		final View v = View.inflate(getContext(), LayoutIds.dialog_number_picker, null);
		final NumberPicker picker = (NumberPicker) v.findViewById(ViewIds.numberPicker);
		// Picker values 1 to n display the item names in list order.
		picker.setMaxValue(timeList.size());
		picker.setMinValue(1);
		picker.setWrapSelectorWheel(false);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		AppUtils.numberPickerTextColor(picker, Color.BLACK);
		picker.setDisplayedValues((String[]) timeList.toArray(new String[timeList.size()]));

		dialog.setTitle("상담 종류를 선택해주세요.");
		dialog.setView(v);
		dialog.setNegativeButton("취소", null);
		dialog.setPositiveButton("확인",
				(DialogInterface dialog1, int which) -> onModifyTypeSelected(timeList, picker, cTypeItem, dialog1, which));
		dialog.show();
	}

	void showSubmitConfirm() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), StyleRes.AppBaseThemeDialog);
		dialog.setMessage("확인을 누르면 " + binding.reserveTxtName.getText().toString() + " 님께\n상담 예약 변경을 요청합니다.\n\n" +
				"* 요청된 내용은 상담 창에서\n확인 가능합니다.");
		// Confirming sends all three requested slots through onSubmitReservation.
		dialog.setPositiveButton("확인", this::onSubmitReservation);
		dialog.setNegativeButton("취소", null);
		dialog.setCancelable(false);
		dialog.show();
	}

	void showSubmitLayout() {
		binding.reserveTxtTitle.setText("상담 예약 변경 요청");
		// Slides main out to the left and the request layout in; handleBack returns from it.
		animator.callLayout(binding.reserveLayoutMain, animator.slideCenterToLeft, binding.reserveLayoutSubmit, animator.slideRightToCenter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_client_reserve_counseling);

		final String type = getIntent().getStringExtra("type");
		// Null-safe equals, so a missing type extra just leaves the layout's default icon.
		if ("texttime".equals(type)) {
			binding.reserveImgType.setImageResource(DrawableIds.ic_text_2);
		} else if ("voicetime".equals(type)) {
			binding.reserveImgType.setImageResource(DrawableIds.ic_voice_2);
		} else if ("facetime".equals(type)) {
			binding.reserveImgType.setImageResource(DrawableRes2.icon_counseling_face);
		} else if ("offline".equals(type)) {
			binding.reserveImgType.setImageResource(DrawableIds.ic_offline);
		}

		// Starts the schedule fetch; the reply arrives asynchronously into reservations.
		loadSchedule();

		// 예약 취소
		binding.reserveBtnCancel.setOnClickListener(v -> showCancelConfirm());

		// 레이아웃 변경
		binding.reserveBtnSubmitLayout.setOnClickListener(v -> showSubmitLayout());
		binding.reserveBtnModifyLayout.setOnClickListener(v -> showModifyLayout());

		binding.reserveBtnSubmit.setOnClickListener(v -> showSubmitConfirm()); // 예약 변경 요청
		binding.reserveBtnModify.setOnClickListener(v -> onModifyClicked(v)); // 예약 변경
		binding.reserveBtnModifyType.setOnClickListener(v -> onModifyTypeClicked(v)); // 변경 종류
		// The change-date button and the three request-date buttons share one handler that tells
		// them apart by view id.
		binding.reserveBtnModifyDate.setOnClickListener(this::onDateButtonClicked); // 변경 날짜

		binding.reserveBtnSubmitDate1.setOnClickListener(this::onDateButtonClicked); // Submit
		binding.reserveBtnSubmitDate2.setOnClickListener(this::onDateButtonClicked); // Submit
		binding.reserveBtnSubmitDate3.setOnClickListener(this::onDateButtonClicked); // Submit

		// 툴바 뒤로가기
		binding.btnBack.setOnClickListener(v -> onBackClicked(v));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return, reading the intent extras and payment items
		// again.
		loadReservationData();
	}
}
