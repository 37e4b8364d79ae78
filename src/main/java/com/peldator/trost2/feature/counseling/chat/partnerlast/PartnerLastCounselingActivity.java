/*
 * Shows a client's profile, a month calendar that marks realtime and non-realtime session dates,
 * and a WebView that loads the history page of a picked day. onCreate binds the views and then
 * starts two server requests. The profile reply (ProfileCallback) fills the profile texts, stores
 * the date lists and the Calendar, and draws the first month. The journal reply (HistoryCallback)
 * fills the note text. Both callbacks reach private state only through the static accessors at the
 * end of the class. The days list is shared with the adapter: renderCalendar rewrites it in place
 * and notifies the adapter, while next and previous do nothing until the Calendar exists.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

import app.headbar.LayoutAnimator;

import app.helper.UrlPackager;

import app.res.ViewIds;
import app.res.LayoutIds;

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
import com.peldator.trost2.data.retrofit.Request;

import app.api.ApiClient;
import app.di.AppDependencies;
import app.util3.DateFormatter;
import calendar.CalendarDay;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

public class PartnerLastCounselingActivity extends PartnerLastCounselingBase {
    /**
     * Plays the slide animations when the menu button swaps the bottom calendar and note layouts.
     */
    private LayoutAnimator transitionHelper = new LayoutAnimator();

    private GridView calendarGrid = null;
    private CalendarAdapter calendarAdapter = null;
    /**
     * Backing list of the adapter: built once in initCalendar and only cleared and refilled after
     * that, never reassigned.
     */
    private ArrayList<CalendarDay> days;
    /**
     * Month being shown; null until ProfileCallback sets it, and left on the month's last day
     * after each renderCalendar.
     */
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
    private WebView web = null;

    /**
     * True while the profile info and calendar are shown and the WebView is hidden; the toggle
     * button flips it and a day click resets it to false.
     */
    private boolean expanded = false;

    /**
     * Session dates compared against the yyyy-MM-dd cell dates; null until the profile reply
     * arrives, so markDates must not run before then.
     */
    private String[] realDates;
    private String[] nonRealDates;

    /**
     * Empty progress hook, so the WebView gets a chrome client with no extra behavior.
     */
    private WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Every link opens in this same WebView; returning true stops the default handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * setupWebView uses web, which initLayoutViews assigns, so that call must come first.
     */
    private void initViews() {
        initLayoutViews();
        initTextViews();
        initCalendar();
        initClickListeners();
        setupWebView();
    }

    /**
     * Returns Unit so it can be passed to UrlPackager as the Kotlin function callback.
     */
    private Unit loadUrlInWebView(String packagedUrl) {
        web.loadUrl(packagedUrl);
        return Unit.INSTANCE;
    }

    private void onDayClick(AdapterView view, View view1, int position, long id) {
        // Cells with an empty date ignore clicks, so only real days open a history page.
        if (((CalendarDay) calendarAdapter.getItem(position)).date.equals("")) {
            return;
        }
        // Leaves the same state the toggle produces when it collapses: web shown, info hidden,
        // arrow down, expanded false; the calendar is hidden as well.
        infoLayout.setVisibility(View.GONE);
        calendarLayout.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        toggleButton.setText("▼");
        expanded = false;

        // The room number comes from the starting intent's no_log extra, and the picked date is
        // used as both ends of the range, so a single day's history loads.
        String no = getIntent().getStringExtra("no_log");
        String date = ((CalendarDay) calendarAdapter.getItem(position)).date;
        String text = buildHistoryUrl(no, date, date);
        // UrlPackager is handed the plain URL and loadUrlInWebView as the callback that loads the
        // result.
        UrlPackager.packageToken(text, this::loadUrlInWebView);
        dayText.setText(DateFormatter.convert(date));
    }

    private Unit requestProfile(JsonObject jsonObject, Request request) {
        // The reply goes through a RetryCallback that wraps ProfileCallback; Unit is returned for
        // the Kotlin lambda given to withOldApi.
        request.oauthUser(jsonObject).enqueue(new ApiClient.RetryCallback<>(new ProfileCallback(this)));
        return Unit.INSTANCE;
    }

    private Unit requestHistory(JsonObject jsonObject, Request request) {
        // Same pattern as requestProfile, with HistoryCallback handling the reply.
        request.textTime(jsonObject).enqueue(new ApiClient.RetryCallback<>(new HistoryCallback(this)));
        return Unit.INSTANCE;
    }

    /**
     * Asks for the detail profile of the client whose id arrives in the intent's client_id extra.
     */
    private void loadProfile() {
        JsonObject param = new JsonObject();
        param.addProperty("type", "profile");
        param.addProperty("id", getIntent().getStringExtra("client_id"));
        param.addProperty("status", "client");
        param.addProperty("category", "detail");

        ApiClient.Companion.getInstance().withOldApi(request -> requestProfile(param, request));
    }

    /**
     * Unlike loadProfile, this request takes the user id and room number from settings, not from
     * the intent.
     */
    private void loadHistory() {
        JsonObject param = new JsonObject();
        param.addProperty("type", "journal_r");
        AppDependencies deps = AppDependencies.INSTANCE;
        param.addProperty("id", deps.getSetting().getUserId());
        param.addProperty("status", "partner");
        param.addProperty("no_log", deps.getSetting().getRoomNum());

        ApiClient.Companion.getInstance().withOldApi(request -> requestHistory(param, request));
    }

    private void renderCalendar() {
        // Clears the shared list in place, so the adapter, which holds this same list, sees the
        // new month.
        days.clear();
        // MONTH is zero-based, so adding 1 gives the month number shown.
        dateText.setText(calendar.get(Calendar.YEAR) + "년 " + (calendar.get(Calendar.MONTH) + 1) + "월");
        // Moving to the 1st makes DAY_OF_WEEK give the weekday the month starts on.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        int cellCount = 0;

        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. A month starting on Sunday adds no blanks,
        // and one starting on Wednesday (4) adds three.
        for (int blank = 0; blank < calendar.get(Calendar.DAY_OF_WEEK) - 1; blank++) {
            days.add(new CalendarDay());
            cellCount++;
        }

        // One cell per day, dated yyyy-MM-dd with zero-padded month and day, the form markDates
        // compares against. A 31-day month starting on Wednesday gives 3 + 31 = 34 cells, and
        // padding adds 8 to reach 42. At most 6 + 31 = 37 cells exist before padding, so the grid
        // always ends at exactly 42.
        for (int dayIndex = 0; dayIndex < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); dayIndex++) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), dayIndex + 1);
            String date = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", dayIndex + 1);
            days.add(new CalendarDay(date, calendar.get(Calendar.DAY_OF_WEEK), false, false));
            cellCount++;
        }

        // pad the grid to six full weeks
        for (int pad = 0; pad < 42 - cellCount; pad++) {
            days.add(new CalendarDay());
        }

        markDates();
        // Marks are set before notifying because the adapter reads the real and non_real flags
        // when it binds cells.
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Flags only ever go from false to true here; they start false because renderCalendar builds
     * fresh days each time.
     */
    private void markDates() {
        for (int i = 0; i < days.size(); i++) {
            for (int j = 0; j < realDates.length; j++) {
                // The empty-date guard stops an empty entry in a server list, which splitting an
                // empty string yields, from marking a cell whose date is empty.
                if (!days.get(i).date.equals("") && days.get(i).date.equals(realDates[j])) {
                    days.get(i).real = true;
                }
            }

            for (int j = 0; j < nonRealDates.length; j++) {
                if (!days.get(i).date.equals("") && days.get(i).date.equals(nonRealDates[j])) {
                    days.get(i).non_real = true;
                }
            }
        }
    }

    private void setupWebView() {
        web.setFocusable(true);
        // Sends a fixed mobile browser user agent in place of the WebView default.
        web.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.0.3; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setUseWideViewPort(true);
        web.setInitialScale(2);
        web.setWebViewClient(webClient);
        web.setWebChromeClient(chrome);

        // This block runs after the settings above, so built-in zoom controls end up turned off.
        try {
            WebSettings webSettings = web.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    /**
     * Binds the header and calendar buttons; each handler reads fields when clicked, not when
     * bound.
     */
    private void initClickListeners() {
        this.backButton = (ImageView) findViewById(ViewIds.btn_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        this.toggleButton = (TextView) findViewById(ViewIds.last_btn_toggle);
        this.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanded, return to the WebView. When collapsed, hide the WebView with
                // INVISIBLE and show the info and calendar.
                if (expanded) {
                    web.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    toggleButton.setText("▼");
                } else {
                    web.setVisibility(View.INVISIBLE);
                    infoLayout.setVisibility(View.VISIBLE);
                    calendarLayout.setVisibility(View.VISIBLE);
                    toggleButton.setText("▲");
                }
                expanded = !expanded;
            }
        });

        this.nextButton = (ImageView) findViewById(ViewIds.last_btn_next);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With day fixed to 1, a month change never overflows, e.g. moving from the 31st.
                // Calendar's lenient set rolls month 12 into January of the next year, and -1 into
                // December of the previous year. Does nothing until ProfileCallback assigns
                // calendar.
                if (calendar == null) {
                    return;
                }
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
                renderCalendar();
            }
        });

        this.prevButton = (ImageView) findViewById(ViewIds.last_btn_pre);
        this.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the next button, stepping one month back.
                if (calendar == null) {
                    return;
                }
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
                renderCalendar();
            }
        });

        this.calendarButton = (LinearLayout) findViewById(ViewIds.last_btn_calendar);
        this.calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the blank placeholder, switch to the calendar; otherwise toggle the
                // calendar between VISIBLE and GONE. An INVISIBLE calendar matches no branch and
                // stays as it is.
                if (blankCalendarText.getVisibility() == View.VISIBLE) {
                    blankCalendarText.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if (calendarLayout.getVisibility() == View.VISIBLE) {
                    calendarLayout.setVisibility(View.GONE);
                } else if (calendarLayout.getVisibility() == View.GONE) {
                    calendarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        this.dayButton = (TextView) findViewById(ViewIds.last_btn_day);
        this.dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-state logic as the calendar button.
                if (blankCalendarText.getVisibility() == View.VISIBLE) {
                    blankCalendarText.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if (calendarLayout.getVisibility() == View.VISIBLE) {
                    calendarLayout.setVisibility(View.GONE);
                } else if (calendarLayout.getVisibility() == View.GONE) {
                    calendarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        this.menuButton = (TextView) findViewById(ViewIds.last_btn_menu);
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the bottom calendar and note layouts with slides and switches the title
                // and button labels between the two screen names. If neither layout is visible,
                // nothing happens.
                if (bottomCalendarLayout.getVisibility() == View.VISIBLE) {
                    titleText.setText("상담 일지");
                    menuButton.setText("지난 상담");
                    transitionHelper.callLayout(bottomCalendarLayout, transitionHelper.slideCenterToLeft, bottomNoteLayout, transitionHelper.slideRightToCenter);
                } else if (bottomNoteLayout.getVisibility() == View.VISIBLE) {
                    titleText.setText("지난 상담");
                    menuButton.setText("상담 일지");
                    transitionHelper.callLayout(bottomNoteLayout, transitionHelper.slideCenterToRight, bottomCalendarLayout, transitionHelper.slideLeftToCenter);
                }
            }
        });
    }

    private void initCalendar() {
        this.calendarGrid = (GridView) findViewById(ViewIds.last_calendar);
        this.days = new ArrayList<>();
        // The adapter keeps this exact list, so later changes must mutate it rather than reassign
        // it; its inflater comes from the application context.
        this.calendarAdapter = new CalendarAdapter(getApplicationContext(), this.days);
        this.calendarGrid.setAdapter(this.calendarAdapter);
        this.dateText = (TextView) findViewById(ViewIds.last_txt_date);
        this.dayText = (TextView) findViewById(ViewIds.last_txt_day);
        this.calendarGrid.setOnItemClickListener((parent, view, position, id) ->
                onDayClick(parent, view, position, id));
    }

    private void initLayoutViews() {
        this.infoLayout = (LinearLayout) findViewById(ViewIds.last_layout_info);
        this.calendarLayout = (LinearLayout) findViewById(ViewIds.last_layout_calendar);
        this.blankCalendarText = (TextView) findViewById(ViewIds.last_layout_blank_calendar);
        this.bottomCalendarLayout = (LinearLayout) findViewById(ViewIds.last_layout_bottom_calendar);
        this.bottomNoteLayout = (LinearLayout) findViewById(ViewIds.last_layout_bottom_note);
        this.web = (WebView) findViewById(ViewIds.last_web);
    }

    private void initTextViews() {
        this.titleText = (TextView) findViewById(ViewIds.last_txt_title);
        this.nameText = (TextView) findViewById(ViewIds.last_txt_name);
        this.paymentItemText = (TextView) findViewById(ViewIds.last_txt_payment_item);
        this.paymentDateText = (TextView) findViewById(ViewIds.last_txt_payment_date);
        this.ageText = (TextView) findViewById(ViewIds.last_txt_age);
        this.sexText = (TextView) findViewById(ViewIds.last_txt_sex);
        this.noteText = (TextView) findViewById(ViewIds.last_txt_note);
    }

    private String buildHistoryUrl(String no, String from, String to) {
        // Uri.Builder encodes each query value; from and to bound the history range.
        return Uri.parse(AppDependencies.INSTANCE.getSetting().getServerUrl() + "/oauth/counseling/texttime/history/?").buildUpon().appendQueryParameter("no", no).appendQueryParameter("status", "partner").appendQueryParameter("from", from).appendQueryParameter("to", to).build().toString();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same finishActivity path as the back button.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews because every lookup uses findViewById.
        setContentView(LayoutIds.activity_last_counseling);
        initViews();
        // The profile reply draws the first calendar month; until then next and previous are
        // ignored.
        loadProfile();
        loadHistory();
        preventScreenCapture();
    }

    /**
     * Static accessors let the package's callbacks read and write this activity's private fields.
     */
    static LayoutAnimator getTransitionHelper(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.transitionHelper;
    }

    static TextView getMenuButton(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.menuButton;
    }

    static TextView getToggleButton(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.toggleButton;
    }

    static TextView getBlankCalendarText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.blankCalendarText;
    }

    static LinearLayout getBottomCalendarLayout(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.bottomCalendarLayout;
    }

    static LinearLayout getBottomNoteLayout(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.bottomNoteLayout;
    }

    static LinearLayout getCalendarLayout(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.calendarLayout;
    }

    static LinearLayout getInfoLayout(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.infoLayout;
    }

    static Calendar getCalendar(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.calendar;
    }

    static boolean isExpanded(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.expanded;
    }

    static TextView getAgeText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.ageText;
    }

    static TextView getNameText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.nameText;
    }

    static TextView getNoteText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.noteText;
    }

    static TextView getPaymentDateText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.paymentDateText;
    }

    static TextView getPaymentItemText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.paymentItemText;
    }

    static TextView getSexText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.sexText;
    }

    static TextView getTitleText(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.titleText;
    }

    static WebView getWebView(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        return partnerLastCounselingActivity.web;
    }

    static void setRealDates(PartnerLastCounselingActivity partnerLastCounselingActivity, String[] strArr) {
        partnerLastCounselingActivity.realDates = strArr;
    }

    static void setCalendar(PartnerLastCounselingActivity partnerLastCounselingActivity, Calendar calendar) {
        partnerLastCounselingActivity.calendar = calendar;
    }

    static void setNonRealDates(PartnerLastCounselingActivity partnerLastCounselingActivity, String[] strArr) {
        partnerLastCounselingActivity.nonRealDates = strArr;
    }

    static void setExpanded(PartnerLastCounselingActivity partnerLastCounselingActivity, boolean z) {
        partnerLastCounselingActivity.expanded = z;
    }

    /**
     * Callers must set calendar, realDates and nonRealDates first, since renderCalendar reads all
     * three.
     */
    static void refreshCalendar(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        partnerLastCounselingActivity.renderCalendar();
    }
}
