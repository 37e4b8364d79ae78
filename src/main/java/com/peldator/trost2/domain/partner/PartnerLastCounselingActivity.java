/*
 * Shows a counseling partner one past client: profile details, a month calendar that flags
 * realtime and non-realtime session dates, a note fetched from the server, and a WebView that
 * loads the text history for a tapped day. onCreate finds and wires the views, then starts two
 * asynchronous old-API requests: one for the profile and one for the journal note. The profile
 * response sets both date arrays and `calendar`, then draws the first month. Until then the month
 * buttons do nothing, because they return early while `calendar` is null. The `days` list is
 * shared with the grid adapter and is refilled in place on every redraw.
 */
package com.peldator.trost2.domain.partner;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.retrofit.Request;

import eq.EmptyDialogHandler;

import gc.WebUrlPackager;

import ic.CalendarDay;

import hc.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import k7.ApiRequestHelper;
import k7.DateFormatter;
import app.logging.Logger;
import k7.LayoutSlider;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public class PartnerLastCounselingActivity extends ExtendedActivity {
    /**
     * Used only by the menu button to slide between the bottom calendar panel and the bottom note
     * panel.
     */
    private LayoutSlider layoutAnimator = new LayoutSlider();
    private GridView calendarGrid = null;
    private CalendarAdapter calendarAdapter = null;
    private Calendar calendar = null;
    private ImageView nextButton = null;
    private ImageView prevButton = null;
    private ImageView backButton = null;

    private TextView toggleButton = null;
    private LinearLayout calendarButton = null;
    private TextView menuButton = null;
    private TextView dayButton = null;

    private TextView titleText = null;
    private TextView dateText = null;
    private TextView dayText = null;
    private TextView nameText = null;
    private TextView paymentItemText = null;
    private TextView paymentDateText = null;
    private TextView ageText = null;
    private TextView sexText = null;
    private TextView noteText = null;

    private LinearLayout infoLayout = null;
    private LinearLayout calendarLayout = null;
    private TextView blankCalendarText = null;
    private LinearLayout bottomCalendarLayout = null;
    private LinearLayout bottomNoteLayout = null;

    private WebView webView = null;

    /**
     * Filled by splitting the profile response on "/". They stay null until that response arrives,
     * and markCalendarDates reads them on every redraw.
     */
    private String realtimeDates[];
    private String nonRealtimeDates[];

    /**
     * The same list instance is handed to the adapter, so refreshCalendar clears and refills it
     * and then notifies the adapter instead of creating a new one.
     */
    private ArrayList<CalendarDay> days;

    /**
     * Tracks which of the WebView and the info layout the toggle button last revealed. The click
     * handler flips it after switching visibility.
     */
    private boolean expanded = false;

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {

        }
    };

    // WebViewClient
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Loads every link in this same WebView and returns true, so navigation stays inside the
        // screen instead of being passed to another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Must run after initLayoutViews has assigned `webView`. The try block sets JavaScript on
     * again and turns built-in zoom controls off, so off is the zoom setting that finally holds.
     */
    private void configureWebView() {
        webView.setFocusable(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.0.3; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(2);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    private void bindButtons() {
        backButton = (ImageView) findViewById(R.IdResources.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        toggleButton = (TextView) findViewById(R.IdResources.last_btn_toggle);
        toggleButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // INVISIBLE keeps the WebView's layout space while
                                                // the info and calendar layouts are shown. The arrow
                                                // text shows which way the next tap will switch.
                                                if (expanded) {  // 확장 -> 축소
                                                    webView.setVisibility(View.VISIBLE);
                                                    infoLayout.setVisibility(View.GONE);
                                                    toggleButton.setText("▼");
                                                } else {    // 축소 -> 확장
                                                    webView.setVisibility(View.INVISIBLE);
                                                    infoLayout.setVisibility(View.VISIBLE);
                                                    calendarLayout.setVisibility(View.VISIBLE);
                                                    toggleButton.setText("▲");
                                                }
                                                expanded = !expanded;
                                            }
                                        }
        );

        nextButton = (ImageView) findViewById(R.IdResources.last_btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `calendar` stays null until the profile response sets it, so taps before that
                // are ignored.
                if (calendar == null) return;
                // Setting the day to 1 matters because refreshCalendar leaves `calendar` on the
                // last day of the month. Keeping day 31 and asking for a 30-day month would roll
                // over into the month after. The lenient Calendar also turns month 12 into month 0
                // of the next year.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
                refreshCalendar();
            }
        });

        prevButton = (ImageView) findViewById(R.IdResources.last_btn_pre);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendar == null) return;
                // From month 0, month -1 rolls back to month 11 of the previous year.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
                refreshCalendar();
            }
        });

        calendarButton = (LinearLayout) findViewById(R.IdResources.last_btn_calendar);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through three states: blank placeholder showing, then calendar showing,
                // then calendar hidden. An INVISIBLE calendar matches no branch, so the tap does
                // nothing.
                if(blankCalendarText.getVisibility() == View.VISIBLE) {
                    blankCalendarText.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if(calendarLayout.getVisibility() == View.VISIBLE) {
                    calendarLayout.setVisibility(View.GONE);

                } else if(calendarLayout.getVisibility() == View.GONE) {
                    calendarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        dayButton = (TextView) findViewById(R.IdResources.last_btn_day);
        dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-state cycle as the calendar button, so both controls drive the same
                // views.
                if(blankCalendarText.getVisibility() == View.VISIBLE) {
                    blankCalendarText.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if(calendarLayout.getVisibility() == View.VISIBLE) {
                    calendarLayout.setVisibility(View.GONE);
                } else if(calendarLayout.getVisibility() == View.GONE) {
                    calendarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        menuButton = (TextView) findViewById(R.IdResources.last_btn_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps which bottom panel is showing, with opposite slide directions, and swaps
                // the title and menu labels to match. If neither panel is VISIBLE, nothing
                // happens.
                if (bottomCalendarLayout.getVisibility() == View.VISIBLE) {
                    titleText.setText("상담 일지");
                    menuButton.setText("지난 상담");

                    layoutAnimator.callLayout(bottomCalendarLayout, layoutAnimator.slideCenterToLeft, bottomNoteLayout, layoutAnimator.slideRightToCenter);

                } else {
                    if (bottomNoteLayout.getVisibility() == View.VISIBLE) {
                        titleText.setText("지난 상담");
                        menuButton.setText("상담 일지");

                        layoutAnimator.callLayout(bottomNoteLayout, layoutAnimator.slideCenterToRight, bottomCalendarLayout, layoutAnimator.slideLeftToCenter);

                    }
                }
            }
        });
    }

    private void initCalendar() {
        calendarGrid = (GridView) findViewById(R.IdResources.last_calendar);

        days = new ArrayList<>();

        // Uses the application context, not the activity, to build the adapter over the shared
        // `days` list.
        calendarAdapter = new CalendarAdapter(this.getApplicationContext(), days);
        calendarGrid.setAdapter(calendarAdapter);

        dateText = (TextView) findViewById(R.IdResources.last_txt_date);
        dayText = (TextView) findViewById(R.IdResources.last_txt_day);

        calendarGrid.setOnItemClickListener((parent, view, position, id) -> {
            onDateItemClick(parent, view, position, id);
        });
    }

    private void initLayoutViews() {
        infoLayout = (LinearLayout) findViewById(R.IdResources.last_layout_info);
        calendarLayout = (LinearLayout) findViewById(R.IdResources.last_layout_calendar);
        blankCalendarText = (TextView) findViewById(R.IdResources.last_layout_blank_calendar);
        bottomCalendarLayout = (LinearLayout) findViewById(R.IdResources.last_layout_bottom_calendar);
        bottomNoteLayout = (LinearLayout) findViewById(R.IdResources.last_layout_bottom_note);
        webView = (WebView) findViewById(R.IdResources.last_web);
    }

    private void initTextViews() {
        titleText = (TextView) findViewById(R.IdResources.last_txt_title);
        nameText = (TextView) findViewById(R.IdResources.last_txt_name);
        paymentItemText = (TextView) findViewById(R.IdResources.last_txt_payment_item);
        paymentDateText = (TextView) findViewById(R.IdResources.last_txt_payment_date);
        ageText = (TextView) findViewById(R.IdResources.last_txt_age);
        sexText = (TextView) findViewById(R.IdResources.last_txt_sex);
        noteText = (TextView) findViewById(R.IdResources.last_txt_note);
    }

    /**
     * The query's "status" is always the fixed string "partner". The method's `status` argument is
     * sent as "from" and `date` as "to". onDateItemClick passes the tapped date for both, so the
     * request covers a single day.
     */
    private String buildHistoryUrl(final String noLog, final String status, final String date) {
        Uri.Builder uriBuilder = Uri.parse(TrostApplication.getSettingManager().getServerUrl() + "/oauth/counseling/texttime/history/?")
                .buildUpon()
                .appendQueryParameter("no", noLog)
                .appendQueryParameter("status", "partner")
                .appendQueryParameter("from", status)
                .appendQueryParameter("to", date);
        return uriBuilder.build().toString();
    }

    /**
     * The order matters: initLayoutViews assigns `webView` before configureWebView uses it, and
     * the text views exist before any response or click can write to them.
     */
    private void initViews() {
        initLayoutViews();
        initTextViews();
        initCalendar();
        bindButtons();
        configureWebView();
    }

    /**
     * Returns the shared EmptyDialogHandler instance so this call can serve as the result of the
     * URL-packaging callback.
     */
    private EmptyDialogHandler loadWebUrl(final String url) {
        webView.loadUrl(url);
        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * The room number comes from the intent extra "no_log" here, while loadJournalData reads it
     * from the settings manager.
     */
    private void onDateItemClick(final AdapterView parent, final View view, final int position, final long id) {
        String noLog = getIntent().getStringExtra("no_log");
        String date = ((CalendarDay) calendarAdapter.getItem(position)).date;

        // Hides the info and calendar layouts and shows the history page. The `expanded` flag is
        // not touched here.
        infoLayout.setVisibility(View.GONE);
        calendarLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        toggleButton.setText("▼");

        // WebUrlPackager receives the built URL and hands a URL back through the callback. Only
        // that returned URL is loaded into the WebView.
        WebUrlPackager.packageToken(buildHistoryUrl(noLog, date, date),
                url -> loadWebUrl(url)
        );

        // sub bar
        dayText.setText(DateFormatter.convert(date));
    }

    /**
     * Fills the profile views and the calendar data. A null response gives a network toast, and a
     * non-successful response is dropped silently. An empty name closes the screen after a toast,
     * before any view is filled.
     */
    private EmptyDialogHandler requestProfile(final JsonObject params, final Request request) {
        request.oauthUser(params)
                .enqueue(new ApiRequestHelper.ApiCall<JsonObject>(new ApiRequestHelper.ApiCallback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response == null) {
                            toast(R.string.info_network_unstable_communication);
                            return;
                        }
                        if (!response.isSuccessful()) {
                            return;
                        }

                        JsonObject result = response.body();
                        String name = result.get("name").getAsString();
                        String sex = "";

                        // response가 빈값일 경우
                        if (name.equals("")) {
                            toast(R.string.txt_partner_lastcounseling_no_user_data);
                            finishActivity();
                            return;
                        }

                        nameText.setText(name);
                        ageText.setText(result.get("info_age").getAsString());

                        // Only "M" and "F" are mapped. Any other value leaves the sex text empty.
                        if (result.get("info_sex").getAsString().equals("M"))
                            sex = "남자";
                        else if (result.get("info_sex").getAsString().equals("F"))
                            sex = "여자";
                        sexText.setText(sex);
                        paymentItemText.setText(result.get("info_payment").getAsString());

                        // The escaped pattern splits on a literal slash. An empty field gives a
                        // one-element array holding "", which never marks a cell, because
                        // markCalendarDates skips cells whose date is empty.
                        realtimeDates = result.get("date_realtime").getAsString().split("\\/");
                        nonRealtimeDates = result.get("date_nonrealtime").getAsString().split("\\/");

                        String date = "";
                        // With no payment start date, the range runs from the first ten characters
                        // of the sign-up timestamp to today. Today is built as zero-padded
                        // year-month-day. Otherwise the range is payment start to payment end,
                        // with dashes replaced by dots.
                        if (result.get("date_paymentFrom").getAsString().isEmpty()) {
                            Calendar cal = Calendar.getInstance();

                            date += DateFormatter.convert(result.get("date_sign").getAsString().substring(0, 10)) + " ~ ";

                            int year = cal.get(Calendar.YEAR);
                            int month = cal.get(Calendar.MONTH) + 1;
                            int day = cal.get(Calendar.DATE);
                            String dateString = String.format("%04d-%02d-%02d", year, month, day);

                            date += DateFormatter.convert(dateString);
                        } else {
                            date += DateFormatter.convert(result.get("date_paymentFrom").getAsString().replace("-", "."));
                            date += " ~ ";
                            date += DateFormatter.convert(result.get("date_paymentTo").getAsString().replace("-", "."));
                        }

                        // Reads year, month and day back from the start of the range text at
                        // character positions 0–4, 5–7 and 8–10. This relies on
                        // DateFormatter.convert keeping that fixed-width prefix. The month is
                        // reduced by one because Calendar months count from 0, so month text 03
                        // becomes month 2.
                        calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8, 10)));

                        paymentDateText.setText(date);

                        // 캘린더
                        refreshCalendar();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        toast(R.string.info_network_check_internet_and_retry);
                    }
                }));
        return EmptyDialogHandler.INSTANCE;
    }

    private EmptyDialogHandler requestTextTime(final JsonObject params, final Request request) {
        request.textTime(params)
                .enqueue(new ApiRequestHelper.ApiCall<JsonObject>(new ApiRequestHelper.ApiCallback<JsonObject>() {
                    // A failed journal request is ignored and the note text keeps whatever it
                    // already shows.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        JsonObject result = response.body();
                        // The body is read before the success check. A missing body or an error
                        // status leaves the note unchanged.
                        if (!response.isSuccessful() || result == null) return;

                        if (result.has("history"))
                            noteText.setText(result.get("history").getAsString());
                    }
                }));
        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * Asks for the client's detail profile, using the "client_id" intent extra as the id.
     */
    private void loadProfileData() {
        JsonObject params = new JsonObject();
        params.addProperty("type", "profile");
        params.addProperty("id", getIntent().getStringExtra("client_id"));
        params.addProperty("status", "client");
        params.addProperty("category", "detail");

        ApiRequestHelper.INSTANCE.withOldApi(request -> requestProfile(params, request));
    }

    /**
     * Asks for the partner's journal, using the logged-in user id and the room number stored in
     * the settings manager.
     */
    private void loadJournalData() {
        JsonObject params = new JsonObject();
        params.addProperty("type", "journal_r");
        params.addProperty("id", TrostApplication.getSettingManager().getUserId());
        params.addProperty("status", "partner");
        params.addProperty("no_log", TrostApplication.getSettingManager().getRoomNum());

        ApiRequestHelper.INSTANCE.withOldApi(request -> requestTextTime(params, request));
    }

    /**
     * Builds a fixed 42-cell grid: 6 weeks of 7 days. There are DAY_OF_WEEK − 1 leading blanks,
     * one cell per day of the month, then blanks up to 42. A 31-day month starting on a Wednesday
     * (4) gives 3 blanks, then cells 3–33, then 8 trailing blanks. The largest case, 6 blanks plus
     * 31 days, still fits.
     */
    private void refreshCalendar() {
        days.clear();

        // Shows the year and month before the day is changed, since only those two fields are
        // read.
        dateText.setText(calendar.get(Calendar.YEAR) + "년 " + (calendar.get(Calendar.MONTH) + 1) + "월");
        // Moves to day 1 so DAY_OF_WEEK below is the weekday the month starts on.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

        int position = 0;

        for (int i = 0; i < calendar.get(Calendar.DAY_OF_WEEK) - 1; i++) {
            CalendarDay day = new CalendarDay();

            days.add(day);
            position++;
        }

        for (int i = 0; i < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            // Leaves `calendar` on the month's last day when the loop ends. This is why the month
            // buttons reset the day to 1.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1);

            // Builds the date as year-MM-dd so it can equal the strings in the profile's date
            // arrays exactly. The last two booleans start false, and markCalendarDates sets them.
            CalendarDay day = new CalendarDay(calendar.get(Calendar.YEAR) + "-"
                    + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-"
                    + String.format("%02d", i + 1), calendar.get(Calendar.DAY_OF_WEEK), false, false);

            days.add(day);
            position++;
        }

        while (position < 42) {
            CalendarDay day = new CalendarDay();

            days.add(day);
            position++;
        }

        markCalendarDates();

        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Compares every cell with every entry in both arrays, so its cost is cells × dates. It needs
     * both arrays to be non-null. That holds because the profile response assigns them before
     * `calendar` becomes non-null or refreshCalendar runs. Flags are only ever set to true, and
     * each redraw creates fresh cells.
     */
    private void markCalendarDates() {
        for (int i = 0; i < days.size(); i++) {
            for (int j = 0; j < realtimeDates.length; j++) {
                if (!days.get(i).date.equals("")) {
                    if (days.get(i).date.equals(realtimeDates[j])) days.get(i).real = true;
                }
            }

            for (int j = 0; j < nonRealtimeDates.length; j++) {
                if (!days.get(i).date.equals("")) {
                    if (days.get(i).date.equals(nonRealtimeDates[j])) days.get(i).non_real = true;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finishActivity, the same path as the on-screen back button.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_counseling);

        // Views must exist before the two requests start, because their callbacks write straight
        // into them.
        initViews();
        loadProfileData();

        loadJournalData();

        preventScreenCapture();
    }

}
