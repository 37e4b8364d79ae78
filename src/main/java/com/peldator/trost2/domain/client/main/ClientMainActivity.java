/*
 * Runs the client's main screen: a five-page pager driven by a bottom navigation bar, a draggable
 * mini sound player, and a router that turns push, deep-link and activity-result extras into tab
 * changes or other screens. onCreate binds the layout and then runs setupMain before initMain,
 * either directly or after runWithValidToken. That order means the pager, the static adapter and
 * the navigation listener exist before any routing selects a tab or asks for a page fragment.
 * initMain, and onResume after a trip to the background, post a device status to initiateApp; the
 * reply updates preferences, the profile tab icon, analytics properties and at most one bottom
 * sheet or event popup. Chat-room pushes fetch the counseling list, cache it in Realm and then
 * open the matching room. Static flags, shared by every instance, record whether a main screen is
 * alive and whether the process has left the foreground.
 */
package com.peldator.trost2.domain.client.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.chatbot.ChatBotActivity;
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivity;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity;
import com.peldator.trost2.domain.maint.StoryActivity;
import com.peldator.trost2.domain.mental.SyveVoActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity;
import com.peldator.trost2.domain.model.AppPopupData;
import com.peldator.trost2.domain.model.BottomSheetData;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity;
import com.peldator.trost2.domain.purchase.CreditCardSettingActivity;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.domain.recommend.RecommendActivity;
import player.ui.FinishIconHost;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity;
import com.peldator.trost2.feature.webview.legacy.WebActivity;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity;
import com.peldator.trost2.data.retrofit.Request;
import app.api.ApiClient;

import analytics.AnalyticsTracker;

import app.event.EventBus;

import app.chatroom2.CounselingMapper;

import counseling.CounselingItem;
import counseling4.ClientChatMetaData;
import counseling4.CounselingData;

import com.peldator.trost2.domain.coupon.CouponType;

import app.databinding2.ActivityCorpMainBinding;

import event.MainEventSource;
import events.Status;
import events.StatusEvent;

import app.bus.Bus;

import app.di.AppDependencies;
import app.core.ProviderModule;
import app.core.DoubleBackExitHandler;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import link.DeepLinkListener;

import main.MiniBannerHost;

import com.peldator.trost2.domain.maint.ServiceWebFragment;
import app.navigation.MainNavigatorView;

import app.mission2.MissionAlarmApi;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.ui.PlayerMode;

import app.mainevent.EventBottomSheetFragment;
import app.mainevent.MainEventDialogFragment;

import retrofit2.Call;
import retrofit2.Response;

import com.peldator.trost2.common.worker.TimerUnit;

import app.prefs.AppPreferences;

import com.peldator.trost2.domain.selectemotion.StrengthSelectionListener;

import app.helper.AppUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.alarm.ui.AlarmListener;

public class ClientMainActivity extends ClientMainActivityBase
        implements StrengthSelectionListener, DeepLinkListener, AlarmListener, MainEventDialogFragment.EventPopupInterface, MainView, MainNavigatorView, MiniBannerHost, ServiceWebFragment.MiniBannerCloseListener, FinishIconHost {

    /**
     * Log tag; in this class it is written only by the onDestroy log line.
     */
    public static final String TAG = "ClientMainActivity";

    public static final String TAG_T_TAB = "ttab";
    public static final String TAG_MORE = "more";
    public static final String TAG_COUNSELING = "chat";
    /**
     * Tag of the fragment that receives the forwarded alarm and strength callbacks through
     * findFragmentByTag. Whatever fragment carries this tag must implement both AlarmListener and
     * StrengthSelectionListener, because those forwards cast it without an instanceof check.
     */
    public static final String TAG_CHAT_BOT = "main";
    public static final String TAG_MYPAGE = "mypage";
    public static final String TAG_FIND_COUNSEL = "findcounsel";
    /**
     * Static adapter used to reach page fragments by position, for example index 3 for the search
     * tab's ServiceWebFragment. It is assigned in setupMain, so any routing that calls getFragment
     * must run after setupMain. It is a separate MainTabAdapter instance from the one attached to
     * the pager.
     */
    public static MainTabAdapter adapter;
    public static String totalBadge = "";


    /**
     * Request codes that onActivityResult branches on. The 2000 used by onSpecialist is not among
     * them, so its result goes straight to super.
     */
    public static final int REQUEST_EMAIL_PUSH_PERMISSION = 1000;
    public static final int REQUEST_EMAIL_AUTH = 1001;
    public static final int REQUEST_CHAT_BOT = 1002;

    /**
     * Created in initMain, and created again lazily in onBackPressed, because Back can arrive
     * while initMain is still waiting on a valid token.
     */
    private DoubleBackExitHandler backPressHandler;

    private MainPresenter presenter;
    private ActivityCorpMainBinding binding;

    /**
     * Coupon count from the last initiateApp reply; a JSON null in the reply is stored as 0.
     */
    private int couponCount = 0;
    /**
     * Notice count from the last reply. It is compared with the stored board count to decide
     * whether the notify flag must be raised.
     */
    private int noticeAlarmCount = 0;
    /**
     * Push event id taken from the launching intent or from a new intent. It is sent once with the
     * next device status and then reset to 0, so later posts do not repeat it.
     */
    private int pushEventId = 0;

    /**
     * Each pending flag starts true and is cleared only after its popup is shown. Each popup
     * therefore appears at most once per activity instance, even though every foreground return
     * posts a new device status.
     */
    private Boolean eventPopupPending = true;
    private Boolean bottomSheetPending = true;
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    // Filled by ClientMainActivity_MembersInjector.
    @javax.inject.Inject
    app.counseling.chat.ChatRoomLauncher mCounselingRoom;
    /**
     * Drives the mini player. initMain, onResume, the touch and click handlers and onDestroy all
     * dereference it, so it must be injected before setupMain and initMain run.
     */
    @javax.inject.Inject
    app.sound2.SoundPlayerController soundPlayerManager;

    /**
     * Profile image URL from the initiateApp reply's userProfile. Both profile-icon loaders read
     * it, so an icon loaded before the first reply uses the empty initial value.
     */
    String profileImageUrl = "";

    /**
     * True from onCreate until onDestroy. Being static, it reflects the most recent instance, not
     * each instance.
     */
    public static Boolean activeClientMain = false;

    /**
     * Builds an intent that clears the task and starts a fresh main screen on top. The context
     * must be non-null, or requireNonNull throws before any intent is built.
     */
    public static Intent getIntent(Context context) {
        Objects.requireNonNull(context);
        Intent intent = new Intent(context, ClientMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    /**
     * Second stage of startup, run after setupMain. It routes any launch extras, forwards a
     * pending scheme URL, shows the hold screen, records the push event id, posts the device
     * status, connects the socket, clears cached chat metadata, tags the analytics user type and
     * wires the mini player.
     */
    private void initMain() {
        // Registers the observer only when none exists, so a recreated activity does not stack a
        // second observer on the shared source.
        if (!MainEventSource.INSTANCE.hasObservers()) {
            MainEventSource.INSTANCE.observe(this, ClientMainActivity::onLiveDataChanged);
        }

        // checkTitiBadge dereferences presenter, so setPresenter must already have run by the time
        // initMain is reached.
        checkTitiBadge();
        backPressHandler = new DoubleBackExitHandler(this);
        AppPreferences sm = TrostApplication.getSettingManager();

        // A "from" extra is routed through transferByLink. That method calls equals on the value,
        // so an extra that is present but null would throw.
        if (getIntent().hasExtra("from")) {
            String from = getIntent().getStringExtra("from");
            transferByLink(from, getIntent());
        } else if ((sm.getRoomNum().equals("") || sm.getPartnerId().equals("") || sm.getPartnerName().equals(""))) {
            sendDeviceInfoForLink(0);
        }

        // A scheme URL left pending by SchemeActivity is replayed once through a new
        // SchemeActivity and then cleared, so a second initMain does not open it again.
        if (SchemeActivity.Companion.getSCHEME_URL() != null) {
            Intent i = new Intent(this, SchemeActivity.class);
            i.setData(Uri.parse(SchemeActivity.Companion.getSCHEME_URL()));
            startActivity(i);
            SchemeActivity.Companion.setSCHEME_URL(null);
        }

        if (getIntent().hasExtra("push")) {
        }

    // When app hold is enabled in preferences, the hold screen is pushed on top at startup.
    // onResume does the same after a return from the background.
    if (sm.getAppHold()) {
        Intent i = new Intent(this, HoldActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("hold", "enter");
        startActivity(i);
    }

        // Integer.parseInt throws NumberFormatException for a null string as well as for
        // non-numeric text, so a missing pushEventID extra also leaves pushEventId at 0. A value
        // of "42" gives 42.
        try {
        AppUtils.debug(getIntent().getStringExtra("pushEventID"));
        pushEventId = Integer.parseInt(getIntent().getStringExtra("pushEventID"));
    } catch (
    NumberFormatException e) {
        e.printStackTrace();
        pushEventId = 0;
    }

        // The device status is posted before the socket connects. The post's asynchronous reply
        // later drives the popups and badges.
        postDeviceStatus();
        AppDependencies.INSTANCE.getSocketHandler().connect();
        // Deletes every cached ClientChatMetaData row in one synchronous transaction, but only if
        // at least one row exists. The Realm instance is closed right after the commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ClientChatMetaData counselingRealmEntity = realm.where(ClientChatMetaData.class).findFirst();
        if (counselingRealmEntity != null) {
            realm.delete(ClientChatMetaData.class);
        }
        realm.commitTransaction();
        realm.close();

        // Sets the analytics user-type property to "corporation" only when the stored user type is
        // exactly that value. Any other value, including an empty one, is reported as personal.
        if (sm.getUserType().equals("corporation")) {
            TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set("회원유형", "corporation");
        } else {
            TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set("회원유형", "personal");
        }

        // Single-element arrays let the touch lambda and the delayed runnable share mutable state,
        // because captured locals must be effectively final.
        float[] curY = {0.0f};
        // 56dp converted to pixels, the space kept free below the player when a drag is clamped.
        // At a density of 3 this is 168px.
        float endPosY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getContext().getResources().getDisplayMetrics());
        final boolean[] checkTouchMove = {true};
        Handler handler = new Handler();
        final app.sound2.SoundPlayerController miniPlayerManager = soundPlayerManager;
        // Seeds the shared Y position with the layout's current Y, so a drag or resume that reads
        // it has a starting value.
        miniPlayerManager.getEventY()[0] = binding.layoutMiniPlayer.getY();

        // Runs 150ms after a touch goes down. Once it runs, the gesture counts as a drag rather
        // than a tap.
        Runnable checkMove = new Runnable() {
            @Override
            public void run() {
                checkTouchMove[0] = false;
            }
        };
        binding.layoutMiniPlayer.setOnTouchListener((v, event) -> onMiniPlayerTouch(checkTouchMove, curY, handler, checkMove, endPosY, v, event));
        // The player starts visible only if a sound is already playing; onResume decides
        // visibility again each time the screen returns.
        if (miniPlayerManager.checkPlayingSound()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
        }

        binding.layoutMiniPlayer.setOnClickListener(v -> onMiniPlayerClick(v));

        // Loops the playing animation indefinitely. onResume hides it in favour of the stop icon
        // when the player's stop-fold flag is set.
        binding.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json");
        binding.lottieMiniPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.lottieMiniPlayer.loop(true);
        binding.lottieMiniPlayer.playAnimation();

        // A "modal" extra opens the professional guide page in a WebActivity with its title bar
        // hidden.
        if (getIntent().hasExtra("modal")) {
            Intent i = new Intent(this, WebActivity.class);
            i.putExtra("externalURL", "https://app.example" + "/service/professionalGuide/");
            i.putExtra("goneTitle", true);
            i.putExtra("modal", true);
            startActivity(i);
        }
    }

    // Lets the mini player be dragged vertically; a quick tap still counts as a click.
    private boolean onMiniPlayerTouch(boolean[] checkTouchMove, float[] curY, Handler handler, Runnable checkMove, float endPosY, View v, MotionEvent event) {

        // Each press re-arms tap mode and schedules checkMove. The offset between the view's top
        // and the finger is kept so the view does not jump under the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            checkTouchMove[0] = true;
            curY[0] = v.getY() - event.getRawY();
            handler.postDelayed(checkMove, 150);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            app.sound2.SoundPlayerController miniPlayerManager = soundPlayerManager;
            // New top is the finger's raw Y plus the offset saved on ACTION_DOWN. The result is
            // stored in the controller's shared Y so onResume can restore it.
            miniPlayerManager.getEventY()[0] = event.getRawY() + curY[0];
            // Clamps to the top edge, so a negative Y becomes 0.
            if (miniPlayerManager.getEventY()[0] < 0) miniPlayerManager.getEventY()[0] = 0;
            else {
                // Clamps to the bottom: with a 2000px container and endPosY of 168px, any Y above
                // 1832 is set to 1832.
                if (binding.containerBtn.getMeasuredHeight() - miniPlayerManager.getEventY()[0] - endPosY < 0)
                    miniPlayerManager.getEventY()[0] = binding.containerBtn.getMeasuredHeight() - endPosY;
            }
            Log.d("developer", miniPlayerManager.getEventY()[0] + " ");
            // Zero duration moves the view immediately with each MOVE event instead of animating
            // behind the finger.
            v.animate().y(miniPlayerManager.getEventY()[0]).setDuration(0).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger cancels checkMove. A release within 150ms therefore leaves tap
            // mode on.
            handler.removeCallbacks(checkMove);
        }
        // Returns false while still in tap mode, so the click listener can fire. After 150ms it
        // returns true and consumes the events as a drag.
        return !checkTouchMove[0];
    }

    /**
     * Opens the current solution through SchemeActivity. The URI host is meditationPlayer when the
     * controller's mode is MEDITATION and themePlayer otherwise, and the solution id is passed as
     * the solutionID query.
     */
    private void onMiniPlayerClick(View v) {
        Intent i = new Intent(this, SchemeActivity.class);
        app.sound2.SoundPlayerController miniPlayerManager = soundPlayerManager;
        i.setData(Uri.parse("hctrost://" + (miniPlayerManager.getSoundType() == PlayerMode.MEDITATION ? "meditationPlayer" : "themePlayer") + "?solutionID=" + miniPlayerManager.getSolutionId()));
        startActivity(i);
    }

    /**
     * One-shot flag: when set, the presenter shows the badge and the flag is cleared, so the badge
     * is raised once per set. Called from initMain and from every onResume.
     */
    private void checkTitiBadge() {
        AppPreferences settingManager = TrostApplication.getSettingManager();
        if (settingManager.getTitiGarnoTix()) {
            presenter.setTitiBadge();
            settingManager.setTitiGarnoTix(false);
        }
    }

    /**
     * Callback for runWithValidToken. It runs the same two startup stages as the valid-token path
     * in onCreate and returns Unit for the Kotlin caller.
     */
    private Object initAfterToken() {
        setupMain();
        initMain();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before anything else, because setupMain, initMain and every badge
        // and popup helper read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_corp_main);
        activeClientMain = true;

        // A null tint list shows each navigation icon in its own colours, which the profile
        // picture loaded into the fifth item relies on.
        binding.navigationView.setItemIconTintList(null);

        // The new presenter is not stored here; the presenter field is assigned only through
        // setPresenter.
        new MainPresenterImpl(this, TrostApplication.getSettingManager());
        // A registration failure is only logged, so the screen still starts without bus events.
        try {
            EventBus.getInstance().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With an invalid access token both startup stages wait for runWithValidToken. Otherwise
        // they run at once, in the same order.
        if (!AppDependencies.INSTANCE.getTokenUtil().isValidAccessToken()) {
            runWithValidToken(this::initAfterToken);
        } else {
            setupMain();
            initMain();
        }

    }



    private void setEmailAuthAlarm() {
        AppUtils.debug("setEmailAuthAlarm");
    }

    /**
     * First startup stage. It returns immediately if the activity is already finishing, because
     * the pending token callback can arrive after that point.
     */
    private void setupMain() {
        if (isFinishing()) {
        return;
    }

        binding.viewpager.setAdapter(new MainTabAdapter(this));
        // Swiping is disabled, so pages change only through the navigation bar, selectPage or
        // movePage.
        binding.viewpager.setUserInputEnabled(false);

        // This second adapter instance is the one that fragment lookups in routing and in the
        // mini-banner calls go through.
        adapter = new MainTabAdapter(ClientMainActivity.this);

        // Fetches and activates remote config, bound to this activity's lifecycle through the
        // activity argument. The completion result is only read, not acted on.
        TrostApplication.getTrostApplicationContext().getFirebaseRemoteConfig().fetchAndActivate().addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
        @Override
        public void onComplete(@NonNull com.google.android.gms.tasks.Task<Boolean> task) {
            if (task.isSuccessful()) {
                boolean updated = task.getResult();
            }
        }
    });

        // Maps each navigation item to a pager position without animation. Returning true keeps
        // the tapped item shown as selected.
        binding.navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.navigation_maint) {
                binding.viewpager.setCurrentItem(0, false);
                // An offscreen limit of 4 keeps all five pages alive, so switching tabs does not
                // rebuild them.
                binding.viewpager.setOffscreenPageLimit(4);
                loadProfileIcon();
            } else if (item.getItemId() == R.id.navigation_selfcare) {
                binding.viewpager.setCurrentItem(1, false);
                binding.viewpager.setOffscreenPageLimit(4);
                loadProfileIcon();
            } else if (item.getItemId() == R.id.navigation_sounds) {
                binding.viewpager.setCurrentItem(2, false);
                binding.viewpager.setOffscreenPageLimit(4);
                loadProfileIcon();
            } else if (item.getItemId() == R.id.navigation_search) {
                binding.viewpager.setCurrentItem(3, false);
                binding.viewpager.setOffscreenPageLimit(4);
                loadProfileIcon();
            } else if (item.getItemId() == R.id.navigation_mypage) {
                binding.viewpager.setCurrentItem(4, false);
                binding.viewpager.setOffscreenPageLimit(4);
                // Only the my-page tab reloads the profile picture circle-cropped. The other tabs
                // reload it uncropped.
                loadProfileIconCropped();
            }
            return true;
        }
    });
    }

    /**
     * Overrides without calling super, so this save path records no instance state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // Pops the top back-stack entry immediately, before super saves the persistable state.
        getSupportFragmentManager().popBackStackImmediate();
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Unregisters from the bus, drops any pending scheme URL, marks the main screen inactive and
     * shuts the sound player down. removeFinishCallback pairs with the addFinishCallbacks made in
     * onResume.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: " + this);
        final Bus eventBus = EventBus.getInstance();
        if (eventBus != null)
            eventBus.unregister(this);
        SchemeActivity.Companion.setSCHEME_URL(null);
        activeClientMain = false;
        soundPlayerManager.clearSolutionID();
        soundPlayerManager.clearNoti();
        soundPlayerManager.closeAllPlayer();
        soundPlayerManager.setStopFoldFlag(false);
        soundPlayerManager.releaseService();
        soundPlayerManager.removeFinishCallback(this);
        super.onDestroy();
    }

    /**
     * Handles intents delivered to the running instance. getIntent still returns the original
     * launch intent, so postMissionEnter and handleExternalStatus do not see this one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            AppUtils.debug(intent.getExtras().toString());
        }
        // Here pushEventID is read as an int extra, whereas initMain parses it as a string. An
        // absent extra gives 0.
        pushEventId = intent.getIntExtra("pushEventID", 0);
        if (intent.hasExtra("from")) {
            transferByLink(intent.getStringExtra("from"), intent);
            // A push that also sets "push" to true posts the device status again, which sends the
            // new push event id.
            if (intent.hasExtra("push") && intent.getBooleanExtra("push", false)) {
                postDeviceStatus();
            }
        } else if (intent.getDataString() != null) {
            for (String name : intent.getData().getQueryParameterNames()) {
                intent.putExtra(name, intent.getData().getQueryParameter(name));
            }
            if (!intent.getData().getPathSegments().isEmpty()) {
                transferByLink(intent.getData().getPathSegments().get(0), intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the chatbot straight into the emotion diary. Its result returns under REQUEST_CHAT_BOT
     * so onActivityResult can move to a target page.
     */
    private void openEmotionDiary() {
        Intent intentCounseling = new Intent(this, ChatBotActivity.class);
        intentCounseling.putExtra("needEmotionDiary", true);
        startActivityForResult(intentCounseling, REQUEST_CHAT_BOT);
    }

    /**
     * CLEAR_TOP and SINGLE_TOP reuse an existing profile screen instead of stacking a second one.
     */
    void openPartnerProfile(String partnerId) {
        Intent intentPartnerProfile = new Intent(this, ProfileClientActivity.class);
        intentPartnerProfile.putExtra("partnerID", partnerId);
        intentPartnerProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentPartnerProfile);
    }

    /**
     * Routes one route name to a tab, a screen, or both. The name must be non-null because equals
     * is called on it, and unknown names do nothing. Tab changes go through setSelectedItemId, so
     * the navigation listener also moves the pager.
     */
    public void transferByLink(String from, Intent intentFromPush) {
        // Selects the search tab, then requests the device info that makes the server report
        // whether a review is due.
        if (from.equals("reviewRemind")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
            sendDeviceInfoForLink(1);
        } else if (from.equals("authcop")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
        } else if (from.equals("reviewResult")) {
            startActivity(new Intent(this, ClientCounselingActivity.class));
        } else if (from.equals("titi")) {
            startActivity(new Intent(this, ChatBotActivity.class));
        } else if (from.equals("message")) {
            // With a counselingNo the matching room is opened through openTargetChat. Without one
            // the counseling list is opened over the my-page tab.
            if (intentFromPush.hasExtra("counselingNo")) {
                openTargetChat(intentFromPush);
            } else {
                Intent i = new Intent(this, ClientCounselingActivity.class);
                startActivity(i);
                binding.navigationView.setSelectedItemId(R.id.navigation_mypage);
            }
        } else if (from.equals("counselingRoomList")) {
            Intent i = new Intent(this, ClientCounselingActivity.class);
            startActivity(i);
        } else if (from.equals("webview")) {
            // The pushed url is treated as a path and appended to the stored server URL. It must
            // be non-null, because contains is called on it first.
            AppPreferences settingManager = TrostApplication.getSettingManager();
            Intent intentWebview = new Intent(this, ExtendedWebActivity.class);
            String url = intentFromPush.getStringExtra("url");
            String title = intentFromPush.getStringExtra("title");
            // Guide pages get a back button in the web screen.
            if (url.contains("mobile/guide")) intentWebview.putExtra("backBtn", true);
            intentWebview.putExtra("title", title);
            intentWebview.putExtra("url", settingManager.getServerUrl() + url);
            startActivity(intentWebview);
        } else if (from.equals("findPartners")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
            if (intentFromPush.hasExtra("target")) {
                openPartnerProfile(intentFromPush.getStringExtra("target"));
            } else if (intentFromPush.hasExtra("partnerID")) {
                openPartnerProfile(intentFromPush.getStringExtra("partnerID"));
            } else if (intentFromPush.hasExtra("moveTab")) {
                binding.navigationView.setSelectedItemId(R.id.navigation_search);
                Fragment f = adapter.getFragment(3);
                if (f instanceof ServiceWebFragment) {
                    ((ServiceWebFragment) f).refreshMoveTab(intentFromPush.getStringExtra("moveTab"));
                }
            }
        } else if (from.equals("more")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_selfcare);
        } else if (from.equals("moreCoupon")) {
            openCoupon();
        } else if (from.equals("contentsStory")) {
            startActivity(new Intent(this, StoryActivity.class));
        } else if (from.equals("selfcare")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_selfcare);
        } else if (from.equals("home")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_maint);
        } else if (from.equals("mallKeywordsCuration")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_selfcare);
        } else if (from.equals("mypage")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_mypage);
        } else if (from.equals("emotionScanner")) {
            startActivity(new Intent(this, EmotionScannerListActivity.class));
        } else if (from.equals("recommendFriends")) {
            startActivity(new Intent(this, RecommendActivity.class));
        } else if (from.equals("syveVo")) {
            startActivity(new Intent(this, SyveVoActivity.class));
        } else if (from.equals("syveVoPolls")) {
            Intent i = new Intent(this, SyveVoActivity.class);
            if (intentFromPush.hasExtra("pollID"))
                i.putExtra("pollID", intentFromPush.getStringExtra("pollID"));
            startActivity(i);
        } else if (from.equals("coupon")) {
            openCoupon();
        } else if (from.equals("myCoupon")) {
            openCoupon();
        } else if (from.equals("authCorp")) {
            startActivity(new Intent(this, CorporationAuthActivity.class));
        } else if (from.equals("trostPay")) {
            startActivity(new Intent(this, CreditCardSettingActivity.class));
        } else if (from.equals("favoritePartner")) {
            startActivity(new Intent(this, UserLikePartnerActivity.class));
        } else if (from.equals("counselingReferral")) {
            startActivity(new Intent(this, NotePurchaseActivity.class));
        } else if (from.equals("myCounseling")) {
            startActivity(new Intent(this, ClientCounselingActivity.class));
            binding.navigationView.setSelectedItemId(R.id.navigation_mypage);
        } else if (from.equals("findHospitals")) {
            Intent intentMental = new Intent(this, MentalTherapyHospitalActivity.class);
            intentMental.putExtra("destination", from);
            if (intentFromPush.hasExtra("id")) intentMental.putExtra("id", intentFromPush.getStringExtra("id"));
            if (intentFromPush.hasExtra("reviewID")) intentMental.putExtra("reviewID", intentFromPush.getStringExtra("reviewID"));
            startActivity(intentMental);
        } else if (from.equals("findMedicines")) {
            Intent intentMental = new Intent(this, MentalTherapyMedicineActivity.class);
            intentMental.putExtra("destination", from);
            if (intentFromPush.hasExtra("id")) intentMental.putExtra("id", intentFromPush.getStringExtra("id"));
            if (intentFromPush.hasExtra("reviewID")) intentMental.putExtra("reviewID", intentFromPush.getStringExtra("reviewID"));
            startActivity(intentMental);
        }  else if (from.equals("chat")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
        } else if (from.equals("targetChat")) {
            openTargetChat(intentFromPush);
        } else if (from.equals("voiceCall") || from.equals("makeVoice")) {
            StatusEvent.INSTANCE.done(new Status.Ready());

            Intent intentVoiceTime = new Intent(this, NTVoiceTimeActivity.class);
            intentVoiceTime.putExtras(intentFromPush.getExtras());
            intentVoiceTime.putExtra("created", true);
            intentVoiceTime.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentVoiceTime);
        } else if (from.equals("findPartnerDetail")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
        } else if (from.equals("missionReminder")) {
            intentFromPush.removeExtra("from");
            postMissionEnter();
            startActivityForResult(new Intent(this, ChatBotActivity.class), REQUEST_CHAT_BOT);
        } else if (from.equals("emotionDiary")) {
            openEmotionDiary();
        } else if (from.equals("jaldeVelBot")) {
            startActivity(new Intent(this, ChatBotActivity.class));
        } else if (from.equals("realtimeCounseling")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_search);
            Fragment f = adapter.getFragment(3);
            if (f instanceof ServiceWebFragment) {
                ((ServiceWebFragment) f).toRealtimeCounseling();
            }
        } else if (from.equals("selfcareWebview")) {
            String url = intentFromPush.getStringExtra("url");
            Intent selfCareIntent = new Intent(this, WebActivity.class);
            selfCareIntent.putExtra("URL", url);
            selfCareIntent.putExtra("goneTitle", true);
            selfCareIntent.putExtra("needsToken", isServerUrl(url));
            selfCareIntent.putExtra("selfcare", true);
            startActivity(selfCareIntent);
        } else if (from.equals("sounds")) {
            binding.navigationView.setSelectedItemId(R.id.navigation_sounds);
        }
    }

    /**
     * Returns false for null. A URL with neither scheme nor host, such as the relative path /x,
     * returns true. Any other URL must match the stored server URL's host and scheme, ignoring
     * case, so an http URL on the server's host is rejected when the server uses https.
     */
    private boolean isServerUrl(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        if (target.getScheme() == null && target.getHost() == null) return true;
        AppPreferences settingManager = TrostApplication.getSettingManager();
        String serverUrl = settingManager.getServerUrl();
        if (serverUrl == null || target.getHost() == null) return false;
        Uri server = Uri.parse(serverUrl);
        return target.getHost().equalsIgnoreCase(server.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(server.getScheme());
    }

    /**
     * Reports that the user opened a mission reminder. It reads notificationId from the activity's
     * launch intent, not from the intent being routed, and both callbacks are empty.
     */
    private void postMissionEnter() {
        if (getIntent().hasExtra("notificationId")) {
            String notificationId = getIntent().getStringExtra("notificationId");
            ProviderModule.provideMissionAlarmRepository().postEnterWithMission(notificationId, new MissionAlarmApi.EnterMissionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onDataNotAvail() {

                }
            });
        }
    }

    /**
     * Loads the profile picture uncropped into the fifth menu item's icon. It is posted to the
     * navigation view so it runs on the UI thread after pending layout.
     */
    private void loadProfileIcon() {
        BottomNavigationItemView itemView = findViewById(R.id.navigation_mypage);
        Menu menu = binding.navigationView.getMenu();
        binding.navigationView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(ClientMainActivity.this)
                        .load(profileImageUrl)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                menu.getItem(4).setIcon(drawable);
                            }
                        });
            }
        });
    }

    /**
     * Same as loadProfileIcon but circle-cropped. The navigation listener uses it for the my-page
     * tab.
     */
    private void loadProfileIconCropped() {
        BottomNavigationItemView itemView = findViewById(R.id.navigation_mypage);
        Menu menu = binding.navigationView.getMenu();
        binding.navigationView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(ClientMainActivity.this)
                        .load(profileImageUrl)
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                menu.getItem(4).setIcon(drawable);
                            }
                        });
            }
        });
    }

    /**
     * Opens the coupon list of type MORE, reusing an existing coupon screen through CLEAR_TOP and
     * SINGLE_TOP.
     */
    private void openCoupon() {
        Intent intentCoupon = new Intent(getContext(), CouponActivity.class);
        intentCoupon.putExtra("type", CouponType.MORE);
        intentCoupon.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentCoupon);
    }

    /**
     * Shows the server's bottom sheet only on the home tab, with a non-empty action id, when the
     * launch was not makeVoice and when the id differs from the stored action. The pending flag
     * allows it once per instance.
     */
    private void showBottomSheetPopup(BottomSheetData bottomSheetData) {
        if (binding.navigationView.getSelectedItemId() != R.id.navigation_maint) {
            return;
        }
        if (bottomSheetData.getActionID() == null || bottomSheetData.getActionID().isEmpty()) {
            return;
        }
        if (getIntent() != null && getIntent().getStringExtra("from") != null
                && getIntent().getStringExtra("from").equals("makeVoice")) {
            return;
        }
        AppPreferences sm = TrostApplication.getSettingManager();
        // An action id equal to the stored bottom-sheet action is skipped, so the same sheet does
        // not reappear.
        if (bottomSheetData.getActionID().equals(sm.getMainBottomSheetAction())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("actionID", bottomSheetData.getActionID());
        bundle.putString("title", bottomSheetData.getTitle());
        bundle.putString("description", bottomSheetData.getDescription());
        bundle.putString("imageURL", bottomSheetData.getImageURL());
        bundle.putString("okButtonTitle", bottomSheetData.getOkButtonTitle());
        bundle.putString("okButtonAction", bottomSheetData.getOkButtonAction());
        EventBottomSheetFragment bottomSheetPopup = new EventBottomSheetFragment();
        if (getSupportFragmentManager().findFragmentByTag(bottomSheetPopup.getTag()) != null) {
            return;
        }
        if (bottomSheetPending) {
            bottomSheetPopup.setArguments(bundle);
            // showAllowingStateLoss still shows the sheet when the reply arrives after state has
            // been saved.
            bottomSheetPopup.showAllowingStateLoss(getSupportFragmentManager(), "bottomsheet-popup");
            bottomSheetPending = false;
        }
    }

    /**
     * Same guards as the bottom sheet, using the stored popup action. The action id must be
     * non-null because isEmpty is called on it directly.
     */
    private void showAppPopup(AppPopupData appPopupData) {
        if (binding.navigationView.getSelectedItemId() != R.id.navigation_maint) {
            return;
        }
        if (appPopupData.getActionID().isEmpty()) {
            return;
        }
        if (getIntent() != null && getIntent().getStringExtra("from") != null
                && getIntent().getStringExtra("from").equals("makeVoice")) {
            return;
        }
        AppPreferences sm = TrostApplication.getSettingManager();
        if (appPopupData.getActionID().equals(sm.getMainPopupAction())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", appPopupData.getActionID());
        bundle.putString("title", appPopupData.getButtonText());
        bundle.putString("img", appPopupData.getImageURL());
        bundle.putString("action", appPopupData.getButtonAction());
        bundle.putString("backgroundColor", appPopupData.getButtonBgColor());
        bundle.putString("textColor", appPopupData.getButtonFontColor());
        MainEventDialogFragment eventPopup = MainEventDialogFragment.Companion.getInstance();
        if (getSupportFragmentManager().findFragmentByTag(eventPopup.getTag()) != null) {
            return;
        }
        if (eventPopupPending) {
            eventPopup.setArguments(bundle);
            // Unlike the bottom sheet, this uses show, which does not allow state loss.
            eventPopup.show(getSupportFragmentManager(), "event-popup");
            eventPopupPending = false;
        }
    }

    /**
     * Builds the device-status JSON by string concatenation and posts it to initiateApp; the reply
     * may lead to a review chat.
     */
    private void sendDeviceInfoForLink(int from) {
        String deviceStatus = "";
        // Only a value of 1 builds and sends a request. Any other value, including the 0 used by
        // initMain, returns without one.
        if (from == 1) {
            AppPreferences settingManager = TrostApplication.getSettingManager();
            String token = settingManager.getToken();
            String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                // Root status is reported as "1" or "0".
                String isDeviceHacked = AppUtils.isRootedDevice() ? "1" : "0";
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                deviceStatus = "{\"userStatus\":\"" + settingManager.getStatus() + "\", \"userID\":\"" + settingManager.getUserId() + "\", \"token\":\"" + token + "\", " +
                        "\"deviceDetail\":{ \"id\":\"" + id + "\", \"model\":\"" + Build.MODEL + "\", \"os\":\"" + Build.VERSION.SDK_INT + "\", \"type\":\"And\", \"isDeviceHacked\":\"" +
                        isDeviceHacked + "\", \"version\":\"" + version + "\"}}";
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonElement deviceStatusJsonElement = new JsonParser().parse(deviceStatus);
            final JsonObject deviceStatusJsonObj = deviceStatusJsonElement.getAsJsonObject();
            // The request is sent through the node API client. Its reply is handled by
            // initiateAppAndCheckReview.
            ApiClient.Companion.getInstance().withRemoteNodeApi(request -> initiateAppAndCheckReview(deviceStatusJsonObj, request));
        }
    }

    /**
     * Fetches the counseling list first, so the cached room matching the intent's counselingNo is
     * fresh when it is opened.
     */
    void openTargetChat(Intent intentFromPush) {
        ApiClient.Companion.getInstance().withRemoteOldApi(request -> loadCounselingList(intentFromPush, request));
    }

    /**
     * Opens the counseling list over the my-page tab, then tries to open the specific room on top
     * from the Realm cache.
     */
    private void openCounselingFromIntent(Intent intentFromPush) {

        Intent intentCounseling = new Intent(this, ClientCounselingActivity.class);
        startActivity(intentCounseling);

        binding.navigationView.setSelectedItemId(R.id.navigation_mypage);

        try (Realm realm = Realm.getDefaultInstance()) {
            // try-with-resources closes this Realm instance once the transaction finishes.
            realm.executeTransaction(real -> openChatFromIntent(intentFromPush, real));
        }
    }

    /**
     * Finds the cached room whose no_log equals the intent's counselingNo. Nothing opens if no
     * room matches.
     */
    private void openChatFromIntent(Intent intentFromPush, Realm real) {
        CounselingData realmItem = real.where(CounselingData.class).equalTo("no_log", intentFromPush.getStringExtra("counselingNo")).findFirst();
        if (realmItem != null) {
            boolean first = false;
            try {
                // FIRST is true only when nothing has been read yet and consent is "N". A
                // last-read value of "0" with consent "N" gives true; a non-numeric value gives
                // false.
                first = Integer.parseInt(realmItem.realmGet$lastReadMessageNo()) == 0 && "N".equals(realmItem.realmGet$counselingAgree());
            } catch (NumberFormatException nfe) {
                first = false;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("push", true);
            bundle.putBoolean("FIRST", first);

            // The three flags let the room launch from this callback and reuse an existing room
            // screen. The extras mark the launch as coming from a push.
            mCounselingRoom
                    .with(realmItem)
                    .addExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP, Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        }
    }

    /**
     * Posts the full device status together with the current push event id to initiateApp. A
     * missing, empty or "fail" push token first shows an error dialog, but the post still goes
     * ahead.
     */
    private void postDeviceStatus() {
        AppPreferences sm = TrostApplication.getSettingManager();
        String deviceStatus = "";
        final String deviceAndroidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String token = sm.getToken();

        if (token == null || token.isEmpty() || token.equals("fail")) {
            showFcmTokenError();
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            deviceStatus = "{\"userStatus\":\"" + sm.getStatus() + "\", \"userID\":\"" + sm.getUserId() +
                    "\", \"token\":\"" + token + "\", \"deviceDetail\":{ \"id\":\"" + deviceAndroidId +
                    "\", \"model\":\"" + Build.MODEL + "\", \"type\":\"And\", \"os\":\"" + Build.VERSION.SDK_INT +
                    "\", \"isDeviceHacked\":\"" + (AppUtils.isRootedDevice() ? "1" : "0") +
                    "\", \"version\":\"" + version + "\"}}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonElement je = new JsonParser().parse(deviceStatus);
        JsonObject jo = je.getAsJsonObject();
        // The id is attached and then reset at once, so only this post carries it.
        jo.addProperty("pushEventID", pushEventId);
        pushEventId = 0;

        ApiClient.Companion.getInstance().withRemoteNodeApi(request -> initiateAppAndLoadData(jo, sm, request));
    }

    /**
     * Sends the status through a retrying callback and applies the reply's data object field by
     * field. It returns Unit so it can serve as the Kotlin lambda passed to withRemoteNodeApi.
     */
    private kotlin.Unit initiateAppAndLoadData(JsonObject jo, AppPreferences sm, Request request) {
        request.initiateApp(jo).enqueue(new ApiClient.RetryCallback<>(new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    onInitiateAppSucceeded(response.body());
                }
            }

            private void onInitiateAppSucceeded(JsonObject body) {
                // A successful response with an empty body changes nothing.
                if (body == null) return;
                JsonObject data = body.getAsJsonObject("data");

                if (!data.get("couponCount").isJsonNull()) {
                    couponCount = data.get("couponCount").getAsInt();
                } else {
                    couponCount = 0;
                }



                int numOfCoupon = couponCount;
                sm.getNumOfCoupon();

                if (sm.getNotify()) {

                }

                // A notice count that differs from the stored one raises the notify flag. The new
                // count is then stored, so the next identical count leaves the flag alone.
                if (data.has("noticeAlarm")) {
                    noticeAlarmCount = data.get("noticeAlarm").getAsInt();

                    if (noticeAlarmCount != sm.getBoardNotify())
                        sm.setNotify(true);

                    sm.setBoardNotify(noticeAlarmCount);
                }

                // The server's Android version is stored and checked on every successful reply.
                if (data.has("appVersion_Android")) {
                    String serverAppVersion = data.get("appVersion_Android").getAsString();
                    TrostApplication.getSettingManager().setLatestAppVersion(serverAppVersion);
                    checkAppVersion(serverAppVersion);
                }

                // If the bottom sheet has an action id it is tried alone. Only a sheet whose
                // action id is null or empty, or a reply with no bottomSheet at all, lets the app
                // popup be tried, so one reply shows at most one of the two.
                if (data.has("bottomSheet")) {
                    Gson gson = new Gson();
                    BottomSheetData bottomSheetData = gson.fromJson(data.get("bottomSheet"), BottomSheetData.class);
                    showBottomSheetPopup(bottomSheetData);

                    if (bottomSheetData.getActionID() == null || bottomSheetData.getActionID().equals("")) {
                        if (data.has("appPopup")) {
                            Gson gsonEvent = new Gson();
                            AppPopupData appPopupData = gsonEvent.fromJson(data.get("appPopup"), AppPopupData.class);
                            showAppPopup(appPopupData);
                        }
                    }
                } else {
                    if (data.has("appPopup")) {
                        Gson gsonEvent = new Gson();
                        AppPopupData appPopupData = gsonEvent.fromJson(data.get("appPopup"), AppPopupData.class);
                        showAppPopup(appPopupData);
                    }
                }

                // Stores the profile image URL and reloads the uncropped icon, whichever tab is
                // selected.
                if (data.has("userProfile")) {
                    profileImageUrl = data.get("userProfile").getAsJsonObject().get("imageURL").getAsString();
                    loadProfileIcon();
                }

                if (data.has("isAgreeCounselingTerms")) {
                    sm.setCounselingAgree(data.get("isAgreeCounselingTerms").getAsBoolean());
                }

                // Identifies the analytics user, then sets each listed property by its declared
                // type. For example, name "age", type "Int" and value 30 sets age to 30.
                if (data.has("dataUserProperties")) {

                    TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().identify(sm.getUserId());

                    JsonArray jsonArray = data.get("dataUserProperties").getAsJsonArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        String propertyName = jsonObject.get("propertyName").getAsString();
                        String propertyType = jsonObject.get("propertyType").getAsString();

                        // Unknown type names are skipped. Only the String case also skips a JSON
                        // null value.
                        switch (propertyType) {
                            case "String":
                                if (jsonObject.get("propertyValue") != null && !jsonObject.get("propertyValue").isJsonNull()) {
                                    String propertyValue = jsonObject.get("propertyValue").getAsString();
                                    TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set(propertyName, propertyValue);
                                }
                                break;
                            case "Int":
                                if (jsonObject.get("propertyValue") != null) {
                                    int intValue = jsonObject.get("propertyValue").getAsInt();
                                    TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set(propertyName, intValue);
                                }
                                break;
                            case "Boolean":
                                if (jsonObject.get("propertyValue") != null) {
                                    Boolean boolValue = jsonObject.get("propertyValue").getAsBoolean();
                                    TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set(propertyName, boolValue);
                                }
                                break;
                            case "Double":
                                if (jsonObject.get("propertyValue") != null) {
                                    Double doubleValue = jsonObject.get("propertyValue").getAsDouble();
                                    TrostApplication.getTrostApplicationContext().getMixpanel().getPeople().set(propertyName, doubleValue);
                                }
                                break;
                        }
                    }
                }
            }

        }));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sends the device status. When the reply says a review is due, it asks for the review details
     * and opens that counseling room from the Realm cache.
     */
    private kotlin.Unit initiateAppAndCheckReview(JsonObject deviceStatusJsonObj, Request request) {
        request.initiateApp(deviceStatusJsonObj).enqueue(new ApiClient.RetryCallback<>(new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    if (body == null) return;
                    JsonObject data = body.getAsJsonObject("data");
                    String isNeedSubmitReviewString = data.get("isNeedSubmitReview").getAsString();
                    // Only isNeedSubmitReview equal to "Y" with a non-empty counselingNo
                    // continues. A counselingNo of "123" leads to checkReview(0, 123).
                    if (isNeedSubmitReviewString.equals("Y")) {
                        String counselingNoText = data.get("counselingNo").getAsString();
                        if (counselingNoText.isEmpty()) {
                            return;
                        }
                        int counselingNo = Integer.parseInt(counselingNoText);
                        ApiClient.Companion.getInstance().withRemoteOldApi(request -> requestReview(counselingNo, counselingNoText, request));
                    }
                }
            }

            // Nested request through the older API client. Its result is applied inside a Realm
            // transaction.
            private kotlin.Unit requestReview(int counselingNo, String counselingNoText, Request request) {
                request.checkReview(0, counselingNo).enqueue(new ApiClient.RetryCallback<>(new ApiClient.ApiCallback<JsonObject>() {
                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(real -> openReviewChat(counselingNoText, response, real));
                            }
                        }
                    }

                    // Returns quietly when the room is not cached. Otherwise it copies the cached
                    // fields into a fresh CounselingItem.
                    private void openReviewChat(String counselingNoText, Response<JsonObject> response, Realm real) {
                        CounselingData realmCounseling = real.where(CounselingData.class).equalTo("no_log",
                                counselingNoText).findFirst();
                        if (realmCounseling == null) {
                            return;
                        }
                        CounselingItem realmItem = new CounselingItem(new JsonObject());
                        realmItem.setId(realmCounseling.getId());
                        realmItem.setName(realmCounseling.getName());
                        realmItem.setPic(realmCounseling.getPic());
                        realmItem.setNo_log(realmCounseling.getNo_log());
                        realmItem.setRecently_date(realmCounseling.getRecently_date());
                        // The item's last-read number comes from the cached history number.
                        realmItem.setLastReadMessageNo(realmCounseling.getHistoryNo());
                        realmItem.setRecently_no(realmCounseling.getRecently_no());
                        realmItem.setResult(realmCounseling.getResult());
                        // The cached counseling status is stored as JSON text and must parse as a
                        // JSON object.
                        realmItem.setCounselingStatus(new JsonParser().parse(realmCounseling.getCounselingStatus()).getAsJsonObject());
                        if (realmCounseling.getUserType() != null) {
                            realmItem.setUserType(realmCounseling.getUserType());
                        } else {
                            realmItem.setUserType("personal");
                        }
                        // The review data returned by checkReview is attached before the room is
                        // launched from the item's JSON form.
                        realmItem.setReview(response.body().getAsJsonObject("data"));

                        mCounselingRoom.with(realmItem.asJsonObject()).start();
                    }
                }));

                return kotlin.Unit.INSTANCE;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        }));

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Non-cancelable, so the dialog closes only through its single button.
     */
    private void showFcmTokenError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.info_error_fail_to_fetch_fcm_token)
                .setPositiveButton("확인", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Loads page 0 of the counseling list. An empty or missing list, or a failed call, falls back
     * to the counseling list screen over the my-page tab.
     */
    private kotlin.Unit loadCounselingList(Intent intentFromPush, Request request) {
        request.getCounselingList(0).enqueue(new ApiClient.RetryCallback<>(new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject data = response.body().getAsJsonObject("data");
                    JsonArray counselingList = data.getAsJsonArray("list");
                    if (counselingList == null || counselingList.size() == 0 || counselingList.get(0) == null) {
                        runOnUiThread(this::showNetworkUnstableToast);
                        AppUtils.debug("onLoadCounselingList: Fail to load data");

                        Intent intentCounseling = new Intent(ClientMainActivity.this, ClientCounselingActivity.class);
                        startActivity(intentCounseling);

                        binding.navigationView.setSelectedItemId(R.id.navigation_mypage);
                    } else {
                        // Receives the whole data object; processExtraData reads its nested data
                        // member.
                        ClientMainActivity.this.processExtraData(data);
                        AppUtils.debug("onLoadCounselingList: ");
                        JsonObject mData = (JsonObject) data.get("data");
                        // When this callback runs on the UI thread, runOnUiThread executes inline.
                        // The list is then stored before openCounselingFromIntent looks up the
                        // room.
                        runOnUiThread(() -> {
                            onLoadCounselingListAsync(counselingList);
                        });
                        openCounselingFromIntent(intentFromPush);
                    }
                }
            }

            private void showNetworkUnstableToast() {
                toast(R.string.info_network_unstable_communication);
            }

            private void onLoadCounselingListAsync(JsonArray counselingList) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(real -> storeCounselingList(counselingList, real));
                }
            }

            // Replaces the cached counseling rooms and updates the unread message total.
            private void storeCounselingList(JsonArray counselingList, Realm realm) {
                // Deletes every cached room before inserting, so rooms missing from the new list
                // do not survive.
                realm.delete(CounselingData.class);

                int totalNumOfUnreadMessage = 0;
                for (int i = 0; i < counselingList.size(); i++) {
                    JsonObject item = counselingList.get(i).getAsJsonObject();
                    CounselingData counseling = CounselingMapper.convertToRealmForClient(item);
                    // Sums unread messages across all rooms. Rooms with 2, 0 and 5 unread give 7,
                    // which is stored as the total.
                    totalNumOfUnreadMessage += counseling.getNumOfUnReadMessage();

                    CounselingData item2 = realm.copyToRealmOrUpdate(counseling);
                }

                TrostApplication.getSettingManager().setNoReadMsg(totalNumOfUnreadMessage);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                toast(R.string.info_network_check_internet_and_retry);

                Intent intentCounseling = new Intent(ClientMainActivity.this, ClientCounselingActivity.class);
                startActivity(intentCounseling);

                binding.navigationView.setSelectedItemId(R.id.navigation_mypage);
            }

        }));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onTimeSelect(int requestCode, int extra, String id, @NotNull String timeLabel, @NotNull String selectedTime) {
        // Forwards the time selection to the fragment tagged with TAG_CHAT_BOT. Nothing happens
        // when no fragment carries that tag.
        AlarmListener listener = (AlarmListener) findFragmentByTag(TAG_CHAT_BOT);
        if (listener == null) return;

        listener.onTimeSelect(requestCode, extra, id, timeLabel, selectedTime);
    }

    @Override
    public void onTimeDelete(int pos, int requestCode, @NotNull List<TimerUnit> dataList) {
        // Same forwarding as onTimeSelect, for deletions.
        AlarmListener listener = (AlarmListener) findFragmentByTag(TAG_CHAT_BOT);
        if (listener == null) return;

        listener.onTimeDelete(pos, requestCode, dataList);
    }

    /**
     * Opens the URL as given in the extended web screen; unlike the "webview" route, no server
     * prefix is added.
     */
    @Override
    public void onWeb(@NotNull String url) {
        Intent i = new Intent(this, ExtendedWebActivity.class);
        i.putExtra("url", url);
        startActivity(i);
    }

    @Override
    public void onStrengthConfirm(int count) {
        // Forwards the strength count to the fragment tagged with TAG_CHAT_BOT, if one exists.
        StrengthSelectionListener listener = (StrengthSelectionListener) findFragmentByTag(TAG_CHAT_BOT);
        if (listener == null) return;

        listener.onStrengthConfirm(count);
    }

    @Override
    public void onStrengthCancel() {
        StrengthSelectionListener listener = (StrengthSelectionListener) findFragmentByTag(TAG_CHAT_BOT);
        if (listener == null) return;

        listener.onStrengthCancel();
    }

    /**
     * Opens the coupon screen on a specific coupon through the externalStatus and externalDetail
     * extras.
     */
    @Override
    public void onCoupon(@NotNull String id) {
        Intent i = new Intent(this, CouponActivity.class);
        i.putExtra("externalStatus", true);
        i.putExtra("externalDetail", id);
        startActivity(i);
    }

    /**
     * Opens the specialist page for a result under code 2000, which onActivityResult passes
     * straight to super.
     */
    @Override
    public void onSpecialist(String url) {
        Intent i = new Intent(getContext(), TherapySpecialistActivity.class);
        i.putExtra("url", url);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(i, 2000);
    }

    /**
     * Any scheme URL is handed to SchemeActivity, which does the parsing.
     */
    @Override
    public void onScheme(@NotNull String url) {
        Intent i = new Intent(this, SchemeActivity.class);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Linear scan over the fragment manager's current fragments. Untagged fragments are skipped,
     * and the first fragment whose tag matches is returned, or null if none does.
     */
    @Nullable
    private Fragment findFragmentByTag(String tag) {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            String fragmentTag = f.getTag();
            if (fragmentTag == null) continue;
            if (fragmentTag.equals(tag)) return f;
        }
        return null;
    }

    /**
     * Delegates to the double-back handler, creating it first if initMain has not yet run.
     */
    @Override
    public void onBackPressed() {
        if (backPressHandler == null) {
            backPressHandler = new DoubleBackExitHandler(this);
        }
        backPressHandler.onBackPressed();
    }

    /**
     * Passes the banner to every page fragment that implements MiniBannerHost. It walks the static
     * adapter, so setupMain must have run.
     */
    @Override
    public void setMiniBanner(@androidx.annotation.Nullable String class_id, @androidx.annotation.Nullable String big_category, @androidx.annotation.Nullable String talent_name, @androidx.annotation.Nullable String title, @androidx.annotation.Nullable String img_url, @NonNull MiniBanner.Callback callback) {
        for (int i = 0; i<adapter.getItemCount(); i++) {
            Fragment f = adapter.getFragment(i);
            if (f instanceof MiniBannerHost) {
                ((MiniBannerHost) f).setMiniBanner(class_id,big_category,talent_name,title,img_url,callback);
            }
        }
    }

    /**
     * Casts every page fragment to ServiceWebFragment, so every page must be one when this is
     * called.
     */
    @Override
    public void closeMiniBanner() {
        for (int i = 0; i<adapter.getItemCount(); i++) {
            ((ServiceWebFragment) adapter.getFragment(i)).goneMiniBanner();
        }
    }

    /**
     * Moves the pager directly, without changing the navigation selection. Pages 3 and 4 load the
     * circle-cropped icon, pages 0 to 2 the plain one, and any other value falls back to page 0.
     */
    void selectPage(int pageId) {
        if (pageId == 0){
            binding.viewpager.setCurrentItem(0, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIcon();

        } else if (pageId == 1) {
            binding.viewpager.setCurrentItem(1, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIcon();
        } else if (pageId == 2) {
            binding.viewpager.setCurrentItem(2, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIcon();
        } else if (pageId == 3) {
            binding.viewpager.setCurrentItem(3, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIconCropped();
        } else if (pageId == 4) {
            binding.viewpager.setCurrentItem(4, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIconCropped();
        } else {
            binding.viewpager.setCurrentItem(0, false);
            binding.viewpager.setOffscreenPageLimit(4);
            loadProfileIcon();
        }
    }

    /**
     * Applies extra flags from the counseling-list reply. A null argument is ignored, but a
     * present argument must contain a data member.
     */
    public void processExtraData(JsonObject data) {
        if (data == null) {
            return;
        }
        JsonObject mData = data.get("data").getAsJsonObject();

        if (mData == null) return;

        AppPreferences sm = TrostApplication.getSettingManager();

        if (mData.has("hasOfflinePayment")) {
            // hasOfflinePayment equal to 1 sets the flag true. Any other number sets it false, and
            // so does an absent key.
            boolean isNeedCategoryMobilePhone = mData.get("hasOfflinePayment").getAsInt() == 1;
            sm.setNeedCategoryMobilePhone(isNeedCategoryMobilePhone);
        } else {
            sm.setNeedCategoryMobilePhone(false);
        }

        // paymentIsChecked must have at least three elements, or nothing is tracked. Element 0
        // true means the purchase was already checked and stops here. For [false, 15000, 0], a
        // completed purchase of 15000.0 is tracked.
        if (mData.has("paymentIsChecked")) {

            JsonArray array = mData.get("paymentIsChecked").getAsJsonArray();
            if (array == null || array.size() < 3) {
                return;
            }
            if (array.get(0).getAsBoolean()) {
                return;
            }
            double price = (double) array.get(1).getAsInt();
            int point = array.get(2).getAsInt();
            AnalyticsTracker.INSTANCE.completeToPurchase(getApplicationContext(), price);

            String userID = sm.getUserId();
        }


    }

    /**
     * The presenter-facing show and hide calls toggle the whole navigation bar or a dot badge on a
     * single tab.
     */
    @Override
    public void hideNavigator() {
        setNavigatorVisible(false);
    }

    @Override
    public void hideSearchPartnerBadge() {
        removeBadge(R.id.navigation_search);
    }

    @Override
    public void hideCounselingBadge() {

    }

    @Override
    public void hideMoreBadge() {
        removeBadge(R.id.navigation_selfcare);
    }

    @Override
    public void hideTitiBadge() {

    }

    /**
     * Unlike selectPage, this goes through the navigation bar, so the selected item changes and
     * its listener moves the pager.
     */
    @Override
    public void movePage(int pageId) {
        BottomNavigationView navigationView = binding.navigationView;
        if (navigationView == null) {
            return;
        }
        navigationView.setSelectedItemId(getNavigationItemId(pageId));
    }

    /**
     * Index order matches the pager positions in the navigation listener: 2 gives the sounds tab.
     * A pageId outside 0 to 4 throws IndexOutOfBoundsException.
     */
    private int getNavigationItemId(int pageId) {
        return Arrays.asList(R.id.navigation_maint, R.id.navigation_selfcare, R.id.navigation_sounds,
                R.id.navigation_search, R.id.navigation_mypage).get(pageId);
    }

    @Override
    public void showNavigator() {
        setNavigatorVisible(true);
    }

    @Override
    public void showSearchPartnerBadge() {
        showBadge(R.id.navigation_search);
    }

    @Override
    public void showMoreBadge() {
        showBadge(R.id.navigation_selfcare);
    }

    @Override
    public void showTitiBadge() {

    }

    /**
     * The only assignment of presenter. The cast requires a MainPresenter.
     */
    @Override
    public void setPresenter(app.base.BasePresenter presenter) {
        this.presenter = (MainPresenter) presenter;
    }

    private void setNavigatorVisible(final Boolean visible) {
        if (binding.navigationView == null) {
            return;
        }
        binding.navigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the unread total and hands it to the presenter for the counseling badge. onResume
     * calls it after a return from the background.
     */
    private void setNoReadMessageBadge(int noReadMsg) {
        TrostApplication.getSettingManager().setNoReadMsg(noReadMsg);
        presenter.setCounselingBadge(noReadMsg);
    }

    /**
     * Count -1 shows a dot badge without a number.
     */
    public void showBadge(int pageID) {
        showBadge(pageID, -1);
    }

    /**
     * Restores the mini player and registers for finish callbacks. After a return from the
     * background it also shows the hold screen if needed, re-posts the device status and refreshes
     * the unread badge. It then handles any external-status extras.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppPreferences sm = TrostApplication.getSettingManager();

        app.sound2.SoundPlayerController miniPlayerManager = soundPlayerManager;
        miniPlayerManager.getEventY()[0] =
                binding.layoutMiniPlayer.getY();
        miniPlayerManager.addFinishCallbacks(ClientMainActivity.this);
        binding.layoutMiniPlayer.setY(miniPlayerManager.getEventY()[0]);
        // With the stop-fold flag set, the player shows the stop icon and hides the animation. A
        // playing sound shows the animation instead, and with neither the player is hidden.
        if (miniPlayerManager.getStopFoldFlag()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
            binding.lottieMiniPlayer.setVisibility(View.GONE);
            // The thumbnail's left corners are rounded by 8dp.
            Glide.with(this)
                    .load(miniPlayerManager.getThumbnailImage())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(AppUtils.dpTopx(8), 0, RoundedCornersTransformation.CornerType.LEFT)))
                    .into(binding.miniPlayer);
        } else {
            if (miniPlayerManager.checkPlayingSound()) {
                binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
                binding.iconMiniPlayerStop.setVisibility(View.GONE);
                binding.lottieMiniPlayer.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(miniPlayerManager.getThumbnailImage())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(AppUtils.dpTopx(8), 0, RoundedCornersTransformation.CornerType.LEFT)))
                        .into(binding.miniPlayer);
            } else {
                binding.layoutMiniPlayer.setVisibility(View.GONE);
            }
        }


        checkTitiBadge();

        // The static flag set in onStop makes only returns from the background refresh state. It
        // is cleared afterwards, so an ordinary resume skips this block.
        if (stoppedInBackground) {
            if (sm.getAppHold()) {
                Intent i = new Intent(this, HoldActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("hold", "enter");
                startActivity(i);
            }
            postDeviceStatus();
            setNoReadMessageBadge(sm.getNoReadMsg());
            stoppedInBackground = false;
        }

        handleExternalStatus();
    }

    // Remembers that the app process left the foreground so the next onResume refreshes state.
    @Override
    protected void onStop() {
        super.onStop();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // Sets the flag when this app's process is listed at a level other than
                // foreground. Because the flag is static, any later main-screen instance sees it.
                if (processInfo.processName.equals(getApplicationInfo().processName)
                        && processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    stoppedInBackground = true;
                }
            }
        }
    }

    /**
     * Handles externalStatus from the launch intent once; both extras are removed afterwards, so
     * the next onResume does nothing. Unknown values open nothing but are still removed.
     */
    void handleExternalStatus() {
        if (getIntent().hasExtra("externalStatus")) {
            String externalStatus = getIntent().getStringExtra("externalStatus");

            if (externalStatus.equals("more_coupon")) {
                binding.navigationView.setSelectedItemId(R.id.navigation_selfcare);

                Intent i = new Intent(getApplicationContext(), CouponActivity.class);
                i.putExtra("type", CouponType.MORE);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The coupon screen receives externalStatus as a boolean, which is always true at
                // this point.
                i.putExtra("externalStatus", getIntent().hasExtra("externalStatus"));
                i.putExtra("externalDetail", getIntent().getStringExtra("externalDetail"));

                startActivity(i);
            } else if (externalStatus.equals("emotion_scanner")) {
                startActivity(new Intent(this, EmotionScannerListActivity.class));
            } else if (externalStatus.equals("partner_profile")) {
                Intent i = new Intent(this, ProfileClientActivity.class);
                i.putExtra("partnerID", getIntent().getStringExtra("externalDetail"));
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }

            getIntent().removeExtra("externalStatus");
            getIntent().removeExtra("externalDetail");
        }
    }


    /**
     * Shared across instances; set in onStop and cleared in onResume.
     */
    private static boolean stoppedInBackground = false;

    private static void onLiveDataChanged(MainEventSource.Event event) {
    }

    public void removeBadge(final int pageID) {
        if (binding.navigationView == null) {
            return;
        }
        binding.navigationView.removeBadge(pageID);
    }

    /**
     * getOrCreateBadge attaches a badge to the item if none exists yet. Count -1 shows a dot, a
     * positive count shows that number, and 0 or other negative counts hide the badge.
     */
    public void showBadge(@IdRes int pageID, final int count) {
        if (binding.navigationView == null) {
            return;
        }

        BadgeDrawable badgeDrawable = binding.navigationView.getOrCreateBadge(pageID);
        badgeDrawable.setVisible(isBadgeVisible(count));
        if (isNoBadgeCount(count)) {
            return;
        }
        badgeDrawable.setNumber(count);
    }

    private boolean isNoBadgeCount(int count) {
        return count == -1;
    }

    /**
     * Examples: 3 is visible with the number 3; -1 is visible with no number; 0 is hidden.
     */
    private boolean isBadgeVisible(final int count) {
        return (count > 0) || (count == -1);
    }

    /**
     * Handles the three request codes defined above, then always calls super. REQUEST_EMAIL_AUTH
     * selects currentPage when present; REQUEST_CHAT_BOT with data returns to page 0 and then
     * moves to targetPage when it is given.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EMAIL_PUSH_PERMISSION || requestCode == REQUEST_CHAT_BOT || requestCode == REQUEST_EMAIL_AUTH) {
            if (requestCode == REQUEST_EMAIL_PUSH_PERMISSION) {
                onEmailPushPermissionResult();

                setEmailAuthAlarm();
            } else if (requestCode == REQUEST_EMAIL_AUTH) {
                if (data != null && data.hasExtra("currentPage")) {
                    AppUtils.debug("onActivityResult");
                    selectPage(data.getIntExtra("currentPage", 0));
                }
            } else if (requestCode == REQUEST_CHAT_BOT && data != null) {
                // The pager is reset to page 0 first. A targetPage then goes through movePage,
                // which updates the navigation selection as well.
                selectPage(0);
                if (data.hasExtra("targetPage")) {
                    movePage(data.getIntExtra("targetPage", 0));
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called back by the sound controller after this activity registers in onResume. It swaps the
     * playing animation for the stop icon.
     */
    @Override
    public void setFinishIcon() {
        binding.lottieMiniPlayer.setVisibility(View.GONE);
        binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
    }
    void onEmailPushPermissionResult() {
    }
}
