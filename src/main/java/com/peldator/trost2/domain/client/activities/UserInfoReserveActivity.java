/*
 * Shows a user's counseling reservations fetched from the server and lets them narrow the list
 * with a filter dialog or a date range chosen in a side drawer. onCreate binds the layout, wires
 * every view through initViews, then calls fetchInfo, whose callback fills allList, sorts it and
 * copies it into filteredList. The adapter holds filteredList itself, so each filter rebuilds that
 * same list from allList in place and then calls notifyDataSetChanged. Tapping a row whose status
 * is "H_Y" opens UserModifyReserveActivity with the row's details and the full list.
 */
package com.peldator.trost2.domain.client.activities;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.retrofit.Request;

import common.EmptyDialogHandler;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import network.ApiRequestHelper;
import network.DateFormatter;

import settings.SettingManager2;

import adapter.SupportClickTracker;

import model.ScheduleItem;

import retrofit2.Call;
import retrofit2.Response;

import databinding.ActivityInfoReserveBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public class UserInfoReserveActivity extends ExtendedActivity {

    private ActivityInfoReserveBinding binding;

    // variables
    /*
        상담일용 변수들
     */
    private String[] weekNames = new String[]{"일", "월", "화", "수", "목", "금", "토"};          // 날짜용

    /**
     * Both stay null until the user picks a date in the drawer; applyDateFilter refuses to run
     * while either is null.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;

    private DrawerLayout drawerLayout = null;           // 사용자 이용 기간 설정용 디로어 레이아웃
    private LinearLayout reserveListLayout = null;      // 예약 리스트뷰가 들어 있는 레이아웃

    private TextView filterText = null;                 // 현재 적용된 필터 텍스트

    private ListView reserveListView = null;            // 예약 리스트뷰 (필터링된)
    /**
     * This exact instance is handed to the adapter, so it must only be cleared and refilled, never
     * reassigned, or the list view would keep showing the old object.
     */
    private ArrayList<ScheduleItem> filteredList = null;
    /**
     * Holds every row in sorted order; filters read from it and never change it, and it is passed
     * whole to the modify screen.
     */
    private ArrayList<ScheduleItem> allList = null;     // 서버에서 받아온 모든 예약
    private SupportClickTracker adapter = null;
    private LinearLayout filterButton = null;
    private TextView toggleButton = null;

    private TextView pickerOk = null;
    private TextView pickerCancel = null;
    private TextView fromDateText = null;
    private TextView toDateText = null;

    /**
     * Taken from the first result element, so it is set whenever the list has rows, because both
     * come from the same non-empty result.
     */
    private JsonObject counselingStatus = null;  //상담 상태
    private String reserveNo = null;

    /*
        데이쳇피커용 리스너들
     */
    private DatePickerDialog.OnDateSetListener startDateListener = (view, year, month, dayOfMonth) -> {
        // getInstance keeps the current time of day; only the date fields matter, since filtering
        // compares formatted dates.
        startDate = Calendar.getInstance();
        startDate.set(year, month, dayOfMonth);

        // month is zero-based, hence month + 1; DAY_OF_WEEK runs from 1 for Sunday, so subtracting
        // 1 maps it to index 0 of weekNames.
        fromDateText.setText(
                year + "년 " +
                        (month + 1) + "월 " +
                        dayOfMonth + "일 " +
                        "(" + weekNames[startDate.get(Calendar.DAY_OF_WEEK) - 1] + ")");
    };

    /**
     * Mirrors startDateListener for the end of the range, writing to endDate and toDateText.
     */
    private DatePickerDialog.OnDateSetListener endDateListener = (view, year, month, dayOfMonth) -> {
        endDate = Calendar.getInstance();
        endDate.set(year, month, dayOfMonth);

        toDateText.setText(
                year + "년 " +
                        (month + 1) + "월 " +
                        dayOfMonth + "일 " +
                        "(" + weekNames[endDate.get(Calendar.DAY_OF_WEEK) - 1] + ")");
    };

    /**
     * Locking the drawer closed stops a swipe from opening it; it opens only through the "직접 선택하기"
     * option, is unlocked while open so it can be swiped shut, and is relocked once closed.
     */
    private void initDrawer() {
        reserveListLayout = findViewById(R.id.user_info_layout_reserve_top);
        drawerLayout = findViewById(R.id.user_info_layout_draw);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {}
        });
    }

    private void initList() {

        reserveListView = findViewById(R.id.user_info_list_reserve);
        allList = new ArrayList<>();
        filteredList = new ArrayList<>();
        adapter = new SupportClickTracker(getContext(), filteredList);
        reserveListView.setAdapter(adapter);
        reserveListView.setOnItemClickListener(this::onItemClicked);

        filterButton = findViewById(R.id.user_info_filter_reserve);
        filterButton.setOnClickListener(new View.OnClickListener() {
            // The order of these labels is the `which` index that onFilterSelected branches on: 0
            // all, 1 thirty days, 2 seven days, 3 today, 4 custom range.
            private String[] names = new String[]{
                    "전체 예약 내역",
                    "1개월 상담 예약 내역",
                    "1주일 상담 예약 내역",
                    "오늘 예약 내역",
                    "직접 선택하기"};

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppBaseThemeDialog);
                builder.setItems(names, this::onFilterSelected);
                builder.setNegativeButton("취소", null);
                // Not cancelable, so the dialog closes only by choosing an item or pressing the
                // negative button.
                builder.setCancelable(false);
                builder.create().show();
            }

            private void onFilterSelected(DialogInterface dialog, int which) {
                // The label changes even for option 4, before any range has been applied.
                filterText.setText(names[which]);
                Calendar today = Calendar.getInstance();

                if (which == 1) {
                    // Setting the day past the month's end relies on Calendar's lenient
                    // normalisation: day 25 plus 30 in a 31-day month gives 55, which rolls over
                    // to the 24th of the next month.
                    today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + 30);
                    // The zero-padded yyyy.MM.dd form makes string order match date order, which
                    // holds only if the first ten characters of each item's date use the same
                    // pattern.
                    String tempDate = String.format("%4d.%02d.%02d",
                            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

                    filteredList.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        String target = allList.get(i).date.substring(0, 10);
                        // A strict greater-than keeps every row dated before the cutoff, past ones
                        // included, so there is no lower bound.
                        if (tempDate.compareTo(target) > 0) {
                            filteredList.add(allList.get(i));
                        }
                    }
                } else if (which == 2) {
                    // Same as the 30-day branch with a 7-day cutoff.
                    today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + 7);
                    String tempDate = String.format("%4d.%02d.%02d",
                            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

                    filteredList.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        String target = allList.get(i).date.substring(0, 10);
                        if (tempDate.compareTo(target) > 0) {
                            filteredList.add(allList.get(i));
                        }
                    }
                } else if (which == 3) {
                    filteredList.clear();
                    String tempDate = String.format("%4d.%02d.%02d",
                            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

                    for (int i = 0; i < allList.size(); i++) {
                        String target = allList.get(i).date.substring(0, 10);
                        // Equality keeps only rows whose date is exactly today.
                        if (tempDate.compareTo(target) == 0) {
                            filteredList.add(allList.get(i));
                        }
                    }
                } else if (which == 4) {
                    // The drawer only opens here; filteredList is left as it was until the OK
                    // button runs applyDateFilter.
                    drawerLayout.openDrawer(Gravity.END);
                } else if (which == 0) {
                    filteredList.clear();
                    filteredList.addAll(allList);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // allList is still empty at this point because the request has not been sent; the real
        // rows arrive in fetchSchedule's callback.
        filteredList.addAll(allList);
        adapter.notifyDataSetChanged();

        toggleButton = findViewById(R.id.user_info_btn_toggle_reserve);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides or shows the whole list block and flips the arrow to point the way the
                // next tap will move it.
                if (reserveListLayout.getVisibility() == View.VISIBLE) {
                    reserveListLayout.setVisibility(View.GONE);
                    toggleButton.setText("▼");
                } else {
                    reserveListLayout.setVisibility(View.VISIBLE);
                    toggleButton.setText("▲");
                }
            }
        });
    }

    private void initPickers() {
        pickerOk = findViewById(R.id.picker_btn_ok);
        pickerCancel = findViewById(R.id.picker_btn_cancel);
        fromDateText = findViewById(R.id.user_info_from_date);
        toDateText = findViewById(R.id.user_info_to_date);

        pickerOk.setOnClickListener(this::applyDateFilter);
        pickerCancel.setOnClickListener(this::closeFilter);
        fromDateText.setOnClickListener(this::onFromDateClicked);
        toDateText.setOnClickListener(this::onToDateClicked);
    }

    private void initTopViews() {
        filterText = findViewById(R.id.user_info_txt_reserve_filter);
        binding.txtReservedInfo.setText(Html.fromHtml(getString(R.string.text_revere_counseling_info)));
    }

    /**
     * Each step only looks up views and attaches listeners that read fields at click time;
     * initTopViews must come first here because it needs binding, which onCreate sets just before.
     */
    private void initViews() {
        initTopViews();
        initDrawer();
        initList();
        initPickers();
    }

    /*
       예약 목록 클릭 메서드
    */
    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // Position indexes filteredList, the list the adapter shows; rows with any other status
        // ignore the tap.
        if (filteredList.get(position).status.equals("H_Y")) {
            final Intent intent = new Intent(getContext(), UserModifyReserveActivity.class);

            intent.putExtra("date", filteredList.get(position).date);
            intent.putExtra("time", filteredList.get(position).time);
            intent.putExtra("partner", filteredList.get(position).partnerName);

            final Intent origin = getIntent();
            // The "no" value is forwarded from the intent that opened this screen, not taken from
            // the row.
            intent.putExtra("no", origin.getStringExtra("no"));
            intent.putExtra("type", filteredList.get(position).type);

            intent.putExtra("userType", TrostApplication.getSettingManager().getUserType());

            intent.putExtra("counselingStatus", counselingStatus.toString());
            // The full, unfiltered list is sent, regardless of the filter in effect.
            intent.putParcelableArrayListExtra("list", allList);

            // Reuses an existing UserModifyReserveActivity on the back stack instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(intent);
        }
    }

    private void applyDateFilter(View view) {
        // Both ends are needed; with only one chosen the user is told to pick dates and the drawer
        // stays open.
        if (endDate == null || startDate == null) {
            toast("날짜를 선택해주세요.");
            return;
        }

        String end = String.format("%4d.%02d.%02d",
                endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH));
        String start = String.format("%4d.%02d.%02d",
                startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));

        filteredList.clear();
        for (int i = 0; i < allList.size(); i++) {
            String target = allList.get(i).date.substring(0, 10);
            // The range is inclusive at both ends; if start is later than end, no row passes and
            // the list comes out empty.
            if (start.compareTo(target) <= 0 && end.compareTo(target) >= 0) {
                filteredList.add(allList.get(i));
            }
        }

        adapter.notifyDataSetChanged();
        drawerLayout.closeDrawer(Gravity.END);
    }

    private void closeFilter(View view) {
        drawerLayout.closeDrawer(Gravity.END);
    }

    private void onFromDateClicked(View view) {
        Calendar today = Calendar.getInstance();
        // The picker always starts on today's date, not on the date chosen last time.
        new DatePickerDialog(getContext(), startDateListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onToDateClicked(View view) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getContext(), endDateListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Only enqueues the request and returns at once; the lists are filled later when onResponse
     * runs.
     */
    private EmptyDialogHandler fetchSchedule(JsonObject properties, Request request) {

        request.mypage(properties).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject data = response.body();
                // A null body or one without "result" leaves both lists and the screen unchanged.
                if (data != null && data.has("result")) {

                    JsonArray resultArray = data.get("result").getAsJsonArray();
                    /* 전달된 상담 상태 */
                    if (resultArray.size() > 0) {
                        // counselingStatus is read from the first element only.
                        counselingStatus = resultArray.get(0).getAsJsonObject().get("counselingStatus").getAsJsonObject();
                    }

                    // 리스트 초기화
                    filteredList.clear();
                    allList.clear();

                    /* 내용이 있을 때 */
                    if(resultArray.size() > 0)
                    {
                        // The blank message is swapped for the list only when rows exist; an empty
                        // result leaves the views as they were.
                        binding.userInfoTxtBlank.setVisibility(View.GONE);
                        binding.userInfoScroll.setVisibility(View.VISIBLE);

                    }
                    for (int i = 0; i < resultArray.size(); i++) {
                        JsonObject item = resultArray.get(i).getAsJsonObject();

                        ScheduleItem info = new ScheduleItem();
                        info.date = DateFormatter.convert(item.get("paymentDate").getAsString());
                        // The time is shown as "from ~ to" built from the two schedule fields.
                        info.time = item.get("scheduleTimeFrom").getAsString() + " ~ " + item.get("scheduleTimeTo").getAsString();
                        info.status = item.get("result").getAsString();
                        info.type = item.get("paymentType").getAsString();
                        info.partnerName = item.get("partnerName").getAsString();
                        info.count = item.get("scheduleTime").getAsInt();

                        allList.add(info);
                    }

                    // Sorting before the copy gives filteredList the same order as allList.
                    sortItems();

                    filteredList.addAll(allList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        }));

        return EmptyDialogHandler.INSTANCE;
    }

    private void fetchInfo() {
        SettingManager2 manager = TrostApplication.getSettingManager();

        /*
           API 요청을 위한 파라미터 생성 및 서버 요청
         */
        JsonObject properties = new JsonObject();
        // The request parameters come from the stored settings: room number, user id and status,
        // with the type fixed to "schedule".
        properties.addProperty("type", "schedule");
        properties.addProperty("counselingNo", manager.getRoomNum());
        properties.addProperty("id", manager.getUserId());
        properties.addProperty("status", manager.getStatus());

        // withOldApi supplies the Request used to build the call; fetchSchedule's return value
        // goes back to it.
        ApiRequestHelper.INSTANCE.withOldApi(request -> fetchSchedule(properties, request));
    }

    /**
     * Two sorts in a row give status groups with ascending dates inside each group, because
     * Collections.sort is stable and the second pass keeps the date order among equal statuses.
     */
    private void sortItems() {
        // Sorting happens on a copy, and the result is then written back into allList in place.
        ArrayList<ScheduleItem> list = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            list.add(allList.get(i));
        }

        // 날짜순으로 우선 정렬 후
        Collections.sort(list, new Comparator<ScheduleItem>() {
            private final Collator collator = Collator.getInstance();

            @Override
            public int compare(ScheduleItem info1, ScheduleItem info2) {
                // Dates are compared with the default-locale Collator rather than raw character
                // order.
                return collator.compare(info1.date, info2.date);
            }
        });

        // 예약 상태 순으로 정렬
        Collections.sort(list, new Comparator<ScheduleItem>() {
            private final Collator collator = Collator.getInstance();

            @Override
            public int compare(ScheduleItem info1, ScheduleItem info2) {
                // Replacing Y with M moves statuses that contain Y earlier in the order: "H_Y"
                // compares as "H_M", so it now sorts before a status such as "H_N", where raw it
                // would come after.
                String caching1 = info1.status.replace("Y", "M");
                String caching2 = info2.status.replace("Y", "M");
                return collator.compare(caching1, caching2);
            }
        });

        // Filling allList in place keeps the same object the rest of the screen already refers to.
        allList.clear();
        allList.addAll(list);
    }

    void close()
    {
        // The header back button and the system back key both end up in finishActivity.
        finishActivity();
    }

    @Override
    public void onBackPressed()
    {
        finishActivity();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before initViews, because initTopViews writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_reserve);
        initViews();

        // The request starts only after the views exist, so the callback always finds the adapter
        // and both lists ready.
        fetchInfo();

        binding.btnBack.setOnClickListener( (view) -> {
            close();
        });
    }
}
