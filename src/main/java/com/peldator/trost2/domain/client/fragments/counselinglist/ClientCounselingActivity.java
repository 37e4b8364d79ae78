package com.peldator.trost2.domain.client.fragments.counselinglist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.category.CategoryNewActivity;
import com.peldator.trost2.domain.client.main.ClientMainActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.sct.SctActivity;
import com.peldator.trost2.domain.sound.SoundPlayerService;
import com.peldator.trost2.retrofit.Request;

import ef.Logger2;

import eq.EmptyDialogHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;

import k7.ApiRequestHelper;
import k8.Navigator;
import l0.TransformOptions;
import l7.AnalyticsTracker;
import m7.SettingManager;
import n7.SocketClient;
import od.MiniPlayerManager;
import od.SoundType;
import p7.BlurTransformation;
import p9.CounselingConverter;
import pe.EventBus;
import q9.CounselingItem;
import q9.CounselingRealmEntity;
import q9.CounselingRealmModel;
import r9.CounselingSource;

import retrofit2.Call;
import retrofit2.Response;

import rp.CallbackHolder;

import s9.ActiveCounselingItem;
import s9.ChannelCounselingItem;
import s9.ChannelItemBase;
import s9.FirstCounselingItem;
import s9.InactiveCounselingItem;

import u7.ClientCounselingBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import pb.ShadowHelper;

public class ClientCounselingActivity extends ExtendedActivity implements SoundPlayerService.PlayerStateListener {

    private ClientCounselingBinding binding;

    private static ClientCounselingActivity instance;

    private Boolean realmInitialized;
    private CounselingSource source;

    public ClientCounselingActivity() {
    }

    private ClientCounselingActivity(CounselingSource source) {
        this.source = source;
    }

    private void ensureRealmInitialized() {
        // Queries only while the flag is still false. Once an entity has been found the flag stays
        // true. Requires realmInitialized to be non-null.
        if (!realmInitialized) {
            realmInitialized = Realm.getDefaultInstance().where(CounselingRealmEntity.class).findFirst() != null;
        }
    }

    @Override
    protected String getScreenTitle() {
        return "내 상담방";
    }

    JsonObject payload = new JsonObject();
    ArrayList<String> resultKeys = new ArrayList<>();
    ArrayList<CounselingItem> counselings = new ArrayList<>();
    HashSet<String> uniqueResults = new HashSet<>();

    private FrameLayout rootLayout = null;


    private void setupEmptyView() {
        ShadowHelper.setDefaultShadow(binding.containerEmpty);

        // Both start hidden. refreshList and drawList decide which to show once data arrives.
        binding.layoutCounselingInfo.setVisibility(View.GONE);
        binding.containerEmpty.setVisibility(View.GONE);
    }


    /**
     * 상담 리스트를 화면에 그리는 함수
     */
    private void drawList() {
        Logger2.debug("Draw List");

        endProgress();

        // Header titles keyed by result code. They are set on every call, before the empty check.
        payload.addProperty("H_TS", "나의 24시간 심리주치의");
        payload.addProperty("H_Y", "현재 진행 중인 상담");
        payload.addProperty("H_N", "종료된 상담");
        payload.addProperty("H_E", "채널");

        // Returns before touching any view when the list is empty. The empty-view state set by
        // refreshList is left as it is.
        if ((resultKeys == null) || (payload == null) || (counselings.size() == 0)) {
            Logger2.debug("roomContainer is empty");
            return;
        }

        LinearLayout userInfoLayoutMain = binding.userInfoLayoutMain;
        if (userInfoLayoutMain == null) {
            return;
        }

        // Rows are rebuilt from scratch on every call, so repeated refreshes do not stack old
        // rows.
        userInfoLayoutMain.removeAllViews();

        // List 타이틀 => 현재 진행중인 상담, 종료된 상담...
        // resultKeys <- 상담의 result명에 맞춰여 추가됨
        uniqueResults.clear();
        for (CounselingItem counseling : counselings) {
            uniqueResults.add(counseling.getResult());
        }
        resultKeys.clear();
        resultKeys.addAll(uniqueResults);

        // 상담 목록에서 모은 result 리스트
        ArrayList<String> realmResultList = new ArrayList<>(resultKeys);
        ArrayList<String> _resultKeys = new ArrayList<>();

        // 이 순서를 보장하기 위해  insert 형태로 바꾸어서 처리
        resultKeys.clear();

        _resultKeys.add("H_Y");
        _resultKeys.add("H_TS");
        _resultKeys.add("H_N");
        _resultKeys.add("H_E");

        // Rebuilds resultKeys in the fixed order H_Y, H_TS, H_N, H_E. Matching uses contains, so
        // "H_E_C" counts for H_E. The break adds H_E at most once. Other keys get one entry per
        // matching result string.
        for (String resultKey : _resultKeys) {
            for (String realmResultKey : realmResultList) {

                if (realmResultKey.contains(resultKey) == true) {
                    resultKeys.add(resultKey);
                    if (resultKey.equals("H_E")) {
                        break;

                    }
                }
            }
        }


        View categoryList = View.inflate(getContext(), R.layout.layout_counsel_title, null);
        TextView counseltitle = categoryList.findViewById(R.id.txt_counsel_title);
        LinearLayout roomContainer = categoryList.findViewById(R.id.layout_counsel_roomlist);

        // 이전 값 삭제
        roomContainer.removeAllViews();

        /**
         * 상담 리스트의 각 상담을 타입별 아이템 뷰로 만들어 추가
         */
        boolean isActive = false;
        int countUnReadTotal = 0;
        for (final CounselingItem orderData : counselings) {

            if (orderData.getResult() == null) {
                toast(R.string.info_network_check_internet_and_retry);
                continue;
            }

            /*
             * 채널 타입
             */
            View v;
            final CounselingList2Item listItem;
            // The order of these checks matters. "H_E_" is tested before "_C", so a result such as
            // "H_E_C" becomes a ChannelCounselingItem, not a ChannelItemBase. The name check
            // applies only to results that match neither.
            if (orderData.getResult().contains("H_E_")) {
                // 상담 리스트 아이템
                v = View.inflate(getContext(), R.layout.layout_counsel_item_channel, null);
                listItem = new ChannelCounselingItem(orderData);

                /*
                 * 채널 일반 타입
                 */
            } else if (orderData.getResult().contains("_C")) {

                // 상담 리스트 아이템
                v = View.inflate(getContext(), R.layout.layout_counsel_item_channel, null);
                listItem = new ChannelItemBase(orderData);

                /*
                 * 첫 대화 타입
                 */
            } else if (orderData.getName().contains("상담이 처음")) {

                //상담 리스트 아이템
                v = View.inflate(getContext(), R.layout.layout_counsel_item_channel, null);
                listItem = new FirstCounselingItem(orderData);

                /*
                 * 그 외 1대1 상담 타입
                 */
            } else {
                // Any remaining result containing "H_N" is drawn as an ended counseling;
                // everything else is drawn as active.
                if (!orderData.getResult().contains("H_N")) {
                    // active item
                    v = View.inflate(getContext(), R.layout.layout_counsel_item_active, null);
                    listItem = new ActiveCounselingItem(orderData);
                } else {
                    v = View.inflate(getContext(), R.layout.layout_counsel_item_inactive, null);
                    listItem = new InactiveCounselingItem(orderData);
                }
            }

            // Only the exact results H_N, H_Y and H_TS hide the empty view. Channel results alone
            // leave it shown.
            if (isActive == false && (orderData.getResult().equals("H_N") || orderData.getResult().equals("H_Y") || orderData.getResult().equals("H_TS"))) { //해당 결과값에 따른 empty view 감추기
                isActive = true;
            }


            ImageView profImage = (ImageView) v.findViewById(R.id.img_partner);
            TextView roomName = (TextView) v.findViewById(R.id.txt_partner_name);
            TextView date = (TextView) v.findViewById(R.id.description_partner_couseling);
            TextView time = (TextView) v.findViewById(R.id.txt_partner_time);
            FrameLayout badgeView = (FrameLayout) v.findViewById(R.id.badge_counseling_client);
            TextView badge = (TextView) v.findViewById(R.id.txt_badge_counseling_client);

            if (orderData.getPic() != null) {
                // The image load is posted to the row view, so Glide runs on the UI thread once
                // the view is attached.
                profImage.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(getContext()).load(orderData.getPic()).into(profImage);
                    }
                });
            } else {
                profImage.post(new Runnable() {
                    @Override
                    public void run() {
                        // 기본 이미지
                        Glide.with(getContext()).load(Integer.valueOf(2131232007)).into(profImage);
                    }
                });
            }

            roomName.setText(listItem.getName());
            date.setText(listItem.getMessage());
            // badge
            badgeView.setVisibility(listItem.getBadgeVisibility().getAttr());
            time.setText(listItem.getTime());

            // Only an Integer badge adds to the unread total passed to setUnreadBadge. A String
            // badge is shown but not counted.
            Object badgeObj = listItem.getBadge();
            if (badgeObj instanceof String) {
                badge.setText(((String) badgeObj));
            } else if (badgeObj instanceof Integer) {
                int count = ((Integer) badgeObj);
                countUnReadTotal += count;
                badge.setText(String.valueOf(count));
            }


            v.setOnClickListener(v1 -> openCounseling(orderData, v1));
            // Row height comes from the item type in dp and is converted to pixels.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Logger2.dpTopx(listItem.getItemHeight()));

            v.setLayoutParams(layoutParams);

            roomContainer.addView(v);

        }

        userInfoLayoutMain.addView(categoryList);

        if (isActive) {
            hideEmptyView();
        } else {
            showEmptyView();
        }


        setUnreadBadge(countUnReadTotal);
    }

    /**
     * 보유중인 상담 타입에 따른 화면 전환함수
     *
     * @param order order : 접근할 상담 실체 오브젝트
     * @param v     v : 클릭한 대상 뷰
     */
    private void openCounseling(CounselingItem order, View v) {
        requestClientTextTherapy(order.asJsonObject());
    }


    private EmptyDialogHandler loadCounselingList(Request request) {

        request.getCounselingList(0).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body().getAsJsonObject("data");
                    final JsonArray jsonArray = jsonObject.getAsJsonArray("list");

                    if (jsonArray == null || jsonArray.get(0) == null) {
                        runOnUiThread(() -> showCommunicationError());
                        Logger2.debug("onLoadCounselingList: Fail to load data");
                        return;
                    }

                    // Order: extra settings are applied, then the in-memory list is rebuilt and
                    // drawn, then the response is written to Realm on the UI thread.
                    processExtraData(jsonObject);

                    Logger2.debug("onLoadCounselingList: ");

                    loadDataFromRealm(jsonArray);

                    runOnUiThread(() -> saveListAsync(jsonArray));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ClientCounselingActivity.this.toast(R.string.info_network_check_internet_and_retry);
            }

            private void saveListAsync(final JsonArray jsonArray) {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        saveList(jsonArray, realm);
                    }
                });
            }

            private void showCommunicationError() {
                ClientCounselingActivity.this.toast(R.string.info_network_unstable_communication);
            }

            private void saveList(JsonArray jsonArray, Realm realm) {
                // Every stored counseling row is deleted first, so rows missing from the latest
                // response do not survive. The loop then reinserts each entry.
                realm.delete(CounselingRealmModel.class);

                // save list with model
                int noReadMsg = 0;
                // noReadMsg is a running total and is stored on every pass. After the last entry
                // the setting holds the sum over the whole list, e.g. 2 + 0 + 5 = 7.
                for (int i = 0; i < jsonArray.size(); i++) {
                    // convert
                    CounselingRealmModel counselingRealmModel = CounselingConverter.convertToRealmForClient(jsonArray.get(i).getAsJsonObject());

                    // save message count not-read
                    noReadMsg += counselingRealmModel.getNumOfUnReadMessage();

                    // update or insert
                    realm.copyToRealmOrUpdate(counselingRealmModel);

                    // Re-reads the row just written, by its no_log key, and sets recently_no and
                    // lastReadMessageNo from the raw lastMessageNo and lastReadMessageNo fields of
                    // the same JSON entry.
                    CounselingRealmModel _counselingRealmModel = realm.where(CounselingRealmModel.class).equalTo("no_log", jsonArray.get(i).getAsJsonObject().get("counselingNo").getAsString()).findFirst();
                    _counselingRealmModel.realmSet$recently_no(jsonArray.get(i).getAsJsonObject().get("lastMessageNo").getAsString());
                    _counselingRealmModel.realmSet$lastReadMessageNo(jsonArray.get(i).getAsJsonObject().get("lastReadMessageNo").getAsString());

                    // 읽지 않은 메시지 처리
                    TrostApplication
                            .getSettingManager()
                            .setNoReadMsg(noReadMsg);
                    // When opened with the fromScheme extra, the first saved counseling is opened
                    // directly. The extra is then removed, so later entries and later refreshes do
                    // not navigate again.
                    if (getIntent().hasExtra("fromScheme")) {
                        boolean isFirst = false;
                        try {
                            // 첫 대화일 때
                            if (Integer.parseInt(_counselingRealmModel.realmGet$lastReadMessageNo()) == 0 && _counselingRealmModel.realmGet$counselingAgree() != null && _counselingRealmModel.realmGet$counselingAgree().equals("N")) {
                                isFirst = true;
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("push", true);
                        bundle.putBoolean("FIRST", isFirst);
                        // The navigator gets the push flag and whether this is a first
                        // conversation, and opens the counseling with CLEAR_TOP, SINGLE_TOP and
                        // NEW_TASK.
                        new Navigator(getContext()).with(_counselingRealmModel).addExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP, Intent.FLAG_ACTIVITY_NEW_TASK).start();
                        getIntent().removeExtra("fromScheme");
                    }

                }
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }


    private void refreshList(final boolean isActive) {
        // Skips when there is no context, since the UI work below needs one.
        if (getContext() == null) {
            return;
        }

        // The empty view is first set from the flag computed over the response. drawList then sets
        // it again from the items it draws, so its result wins whenever the list is not empty.
        runOnUiThread(() -> {
            if (isActive) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
            drawList();
        });

    }

    /**
     * Kept in a field so subscribeNewMessage and unsubscribeNewMessage pass the same listener
     * instance. A fresh method reference passed to off() would be a different object from the one
     * given to on().
     */
    CallbackHolder.Listener messageListener = this::onNewMessage;

    private static final void markCounselingRead(JsonObject messageData, Realm realm) {
        String countlingNo = messageData.get("counselingNo").getAsString();
        CounselingRealmModel counselingRealmModel =
                realm.where(CounselingRealmModel.class).equalTo("no_log", countlingNo).findFirst();

        if (counselingRealmModel != null) {
            String historyNo = messageData.get("historyNo").getAsString();
            // The incoming historyNo becomes the last read message.
            counselingRealmModel.realmSet$lastReadMessageNo(historyNo);
            counselingRealmModel.realmSet$recently_no(messageData.get("lastMessageNo").getAsString());
            realm.insertOrUpdate(counselingRealmModel);
        }
    }

    private static void executeRealmUpdateAsync(JsonObject messageData) {
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                markCounselingRead(messageData, realm);
            }
        });
    }

    private void onNewMessage(Object[] args) {
        if (args != null) {
            JsonParser parser = new JsonParser();
            JsonObject messageData = parser.parse(args[0].toString()).getAsJsonObject();
            Logger2.debug("onLoadNewMessage: " + messageData);

            boolean needRefresh = false;
            // Only the first counseling with a matching counselingNo is updated. The Realm row is
            // then updated asynchronously and the list is fetched again from the server.
            for (CounselingItem item : counselings) {
                if (item.getNo_log().equals(messageData.get("counselingNo").getAsString())) {
                    item.setMessage(messageData.get("message").getAsString());
                    item.setRecently_date(messageData.get("time_message").getAsString());
                    item.setRecently_no(messageData.get("lastMessageNo").getAsString());
                    item.setLastReadMessageNo(messageData.get("lastReadMessageNo").getAsString());
                    needRefresh = true;
                    break;
                }
            }

            if (needRefresh) {
                runOnUiThread(() -> executeRealmUpdateAsync(messageData));
                runOnUiThread(ClientCounselingActivity.this::refreshCounselingList);
            }
        } else {
            toast(R.string.info_network_unstable_communication);
            Logger2.debug("onLoadNewMessage: Fail to load data");
        }
    }

    private void openCategory(View view) {
        Intent intent = new Intent(getContext(), CategoryNewActivity.class);
        intent.putExtra("key_save_only", true);
        startActivity(intent);
    }

    private void openSct(View view) {
        Intent intent = new Intent(getContext(), SctActivity.class);
        intent.putExtra("key_save_only", true);

        startActivity(intent);
    }

    /**
     * 저장된 인스턴스 반환, 없으면 새로 생성
     */
    public static ClientCounselingActivity getInstance(CounselingSource newInstance) {
        if (instance == null) {
            // Creates an instance only when none is stored. newInstance replaces the stored one on
            // every call.
            instance = ClientCounselingActivity.newInstance(newInstance);
        }
        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingManager settingManager = TrostApplication.getSettingManager();

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_client_counseling);

        // 채팅방 메시지 subscribe
        subscribeNewMessage();

        // 상담 목록 불러오기
        refreshCounselingList();

        // realmInitialized is a Boolean that starts as null, so it must be set before
        // ensureRealmInitialized unboxes it. Right after the delete below it stays false, because
        // no CounselingRealmEntity is left.
        realmInitialized = false;
        // 리얼엠 데이터 삭제
        Realm counselingRealm = Realm.getDefaultInstance();
        counselingRealm.beginTransaction();
        CounselingRealmEntity counselingRealmEntity = counselingRealm.where(CounselingRealmEntity.class).findFirst();
        if (counselingRealmEntity != null) {
            counselingRealm.delete(CounselingRealmEntity.class);
        }
        counselingRealm.commitTransaction();


        rootLayout = binding.layout;
        // The tag holds the last seen visibility as an Integer. The layout listener updates it
        // whenever the visibility changes.
        rootLayout.setTag(rootLayout.getVisibility());
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int currentVisibility = rootLayout.getVisibility();

            if (((int) rootLayout.getTag()) != currentVisibility) {
                rootLayout.setTag(rootLayout.getVisibility());
            }
        });

        AnalyticsTracker.INSTANCE.joinToCounselingList();

        try {
            EventBus.getInstance().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }




        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnCategory.setOnClickListener(view1 -> openCategory(view1));

        binding.btnSct.setOnClickListener(view1 -> openSct(view1));

        setupEmptyView();

        ensureRealmInitialized();
        rootLayout.setVisibility(View.VISIBLE);

        float[] eventY = {0};

        float bottomOffsetYDP = 56; // YOUR VALUE IN DP
        float bottomOffsetYPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomOffsetYDP,
                getContext().getResources().getDisplayMetrics()
        );

        // Lottie 미니 플레이어 버튼 onTouchListener
        boolean[] firstTouched = {true};
        // Created on the thread running onCreate, so the 150 ms runnable runs on that thread's
        // looper.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                firstTouched[0] = false;
            }
        };
        // Drag-versus-tap handling for the mini player. ACTION_DOWN arms a 150 ms timer. Until it
        // fires, the listener returns false so the click listener still gets the tap. After it
        // fires, the listener returns true, so a longer drag is consumed and does not open the
        // player.
        binding.layoutMiniPlayer.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                firstTouched[0] = true;
                // Offset between the view's top and the finger, so the view keeps its grab point
                // while moving instead of jumping its top edge to the finger.
                eventY[0] = view.getY() - motionEvent.getRawY();

                handler.postDelayed(r, 150);

            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                MiniPlayerManager miniPlayerManager = MiniPlayerManager.INSTANCE;
                // The position is kept in MiniPlayerManager, not in this activity, so onResume can
                // restore it with setY. It is clamped between 0 and the containerBtn height minus
                // 56dp. For example, a 2000 px container at density 3 gives a largest y of 2000 -
                // 168 = 1832 px.
                miniPlayerManager.getEventY()[0] = motionEvent.getRawY() + eventY[0];
                if (miniPlayerManager.getEventY()[0] < 0) {
                    miniPlayerManager.getEventY()[0] = 0;
                } else if ((binding.containerBtn.getMeasuredHeight() - miniPlayerManager.getEventY()[0]) - bottomOffsetYPixels < 0) {
                    miniPlayerManager.getEventY()[0] = binding.containerBtn.getMeasuredHeight() - bottomOffsetYPixels;
                }

                Log.d("devuser", miniPlayerManager.getEventY()[0] + " ");

                view.animate().y(miniPlayerManager.getEventY()[0]).setDuration(0).start();

            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Cancelling the timer on ACTION_UP keeps a quick tap in click mode. The next
                // ACTION_DOWN resets the flag in any case.
                handler.removeCallbacks(r);
            }

            // firstTouched가 참이면 onClickListener가 동작한다.
            return !firstTouched[0]; // ACTION_MOVE에서도 리스너를 실행시키기 위해 return값을 설정해준다..
        });


        if (MiniPlayerManager.INSTANCE.checkPlayingSound()) {
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
        }

        binding.layoutMiniPlayer.setOnClickListener(view1 -> openPlayer(view1));

        binding.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json");
        binding.lottieMiniPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.lottieMiniPlayer.loop(true);
        binding.lottieMiniPlayer.playAnimation();
    }

    private void openPlayer(View view1) {
        // Only when hideKeyboard() returns false does the tap open a player.
        if (!hideKeyboard()) {
            String type = "";
            MiniPlayerManager miniPlayerManager = MiniPlayerManager.INSTANCE;
            if (miniPlayerManager.getSoundType() == SoundType.MEDITATION) {
                type = "meditationPlayer";
            } else {
                type = "themePlayer";
            }


            Intent intent = new Intent(this, SchemeActivity.class);
            intent.setData(Uri.parse("hctrost://" + type + "?solutionID=" + miniPlayerManager.getSolutionId()));
            startActivity(intent);
        } else {
            hideKeyboard();
        }
    }

    @Override
    public void onDestroy() {
        try {
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 채팅방 메시지 unsubscribe
        unsubscribeNewMessage();

        // requests clear
        counselings.clear();
        MiniPlayerManager miniPlayerManager = MiniPlayerManager.INSTANCE;
        // Pairs with addFinishCallbacks in onResume.
        miniPlayerManager.removeFinishCallback(this);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // requests refresh
        refreshCounselingList();

        MiniPlayerManager miniPlayerManager = MiniPlayerManager.INSTANCE;
        miniPlayerManager.addFinishCallbacks(this);

        // Restores the drag position saved in MiniPlayerManager.
        binding.layoutMiniPlayer.setY(miniPlayerManager.getEventY()[0]);

        // The folded state is checked first, so it takes priority over a playing sound.
        if (miniPlayerManager.getStopFoldFlag()) { // 접힌 상태일 때
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
            binding.lottieMiniPlayer.setVisibility(View.GONE);

            Glide.with(this).load(miniPlayerManager.getThumbnailImage()).apply(TransformOptions.bitmapTransform(new BlurTransformation(this, Logger2.dpTopx(8), 0, BlurTransformation.CornerSide.LEFT))).into(binding.miniPlayer);

        } else if (miniPlayerManager.checkPlayingSound()) {// 펼쳐진 상태일 때
            binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
            binding.iconMiniPlayerStop.setVisibility(View.GONE);
            binding.lottieMiniPlayer.setVisibility(View.VISIBLE);

            Glide.with(this).load(miniPlayerManager.getThumbnailImage()).apply(TransformOptions.bitmapTransform(new BlurTransformation(this, Logger2.dpTopx(8), 0, BlurTransformation.CornerSide.LEFT))).into(binding.miniPlayer);

        } else { // 재생중이지 않을 때
            binding.layoutMiniPlayer.setVisibility(View.GONE);
        }

    }

    public void processExtraData(JsonObject jsonObject) {
        if (jsonObject == null) return;

        JsonObject data = jsonObject.get("data").getAsJsonObject();
        if (data == null) return;

        SettingManager settingManager = TrostApplication.getSettingManager();
        // 오프라인일 경우
        if (data.has("hasOfflinePayment")) {
            // Only the value 1 counts as purchased. A missing key resets the flag to false.
            boolean isCategoryPurchased = data.get("hasOfflinePayment").getAsInt() == 1;

            settingManager.setNeedCategoryMobilePhone(isCategoryPurchased);
        } else {
            settingManager.setNeedCategoryMobilePhone(false);
        }

        // 1회 접촉시 구매 트래킹용
        // 구매
        if (data.has("paymentIsChecked")) {
            JsonArray array = data.get("paymentIsChecked").getAsJsonArray();
            if (array != null && array.size() >= 2) {
                boolean isChecked = array.get(0).getAsBoolean();
                // Purchase tracking fires only when the first element is false. The second element
                // is read as an int price and widened to double.
                if (isChecked) return; // checked 가 아닐대만 only work 하게함

                double price = array.get(1).getAsInt();
                int itemId = array.get(2).getAsInt();
                AnalyticsTracker.INSTANCE.completeToPurchase(getApplicationContext(), price);
            }


        }

    }

    public void requestClientTextTherapy(JsonObject order) {


        // The in-memory list is cleared here; it is rebuilt on the next refresh.
        counselings.clear();
        CounselingItem currentCounselingItem = new CounselingItem(order);

        String result = order.get("result").getAsString();
        String counselingNo = order.get("counselingNo").getAsString();

        // 상담방 오픈
        if (result.equals("H_E_C")) {

            String partnerName = order.get("partnerName").getAsString();
            if (partnerName.contains("멘탈 체크")) {
                AnalyticsTracker.INSTANCE.clickCounselingMentalCheck();
            } else if (partnerName.contains("토닥토닥")) {
                AnalyticsTracker.INSTANCE.clickCounselingStory();
            }

            Realm defaultInstance = Realm.getDefaultInstance();
            defaultInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    openChatFromRealm(defaultInstance, counselingNo, realm);
                }
            });
        } else {

            // 상담 열람 시 읽음처리 Transaction
            Realm defaultInstance = Realm.getDefaultInstance();
            defaultInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    markRead(defaultInstance, counselingNo, realm);
                }
            });


            // Runs after the synchronous transaction above, so the recomputed sum already counts
            // this counseling as read.
            updateUnreadCount();

            if (result.equals("H_N")) {
                // Nothing opens for an empty counselingNo. Otherwise counselingNo must be an
                // integer string to be used as the review number.
                if (counselingNo.isEmpty()) return;

                int reviewNo = Integer.parseInt(counselingNo);

                ApiRequestHelper.INSTANCE.withRemoteOldApi((Request request) -> requestReview(reviewNo, currentCounselingItem, request));

            } else {
                String partnerName = order.get("partnerName").getAsString();
                if (partnerName.contains("상담이 처음인가요")) {
                    AnalyticsTracker.INSTANCE.clickCounselingTutorial();
                } else {
                    AnalyticsTracker.INSTANCE.clickCounselingCurrent();
                }

                order.addProperty("push", true);
                new Navigator(getContext()).with(order).start();
            }
        }

    }

    private void openChatFromRealm(Realm counselRealm, String countlingNo, Realm bgRealm) {

        CounselingRealmModel counselingRealmModel = counselRealm.where(CounselingRealmModel.class).equalTo("no_log", countlingNo).findFirst();

        if (counselingRealmModel != null) {

            Logger2.debug(counselingRealmModel.toString());
            new Navigator(getContext()).with(new CounselingItem(counselingRealmModel)).start();

        }
    }

    private static final void markRead(Realm realm, String countlingNo, Realm bgRealm) {
        CounselingRealmModel counselingRealmModel =
                realm.where(CounselingRealmModel.class).equalTo("no_log", countlingNo).findFirst();

        if (counselingRealmModel != null) {
            // Marks everything up to the latest message as read.
            counselingRealmModel.realmSet$lastReadMessageNo(counselingRealmModel.realmGet$recently_no());
        }
    }

    private EmptyDialogHandler requestReview(int reviewNo, final CounselingItem counselingItem, Request request) {
        request.checkReview(0, reviewNo).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject data = response.body().getAsJsonObject("data");

                    counselingItem.setReview(data);
                    new Navigator(getContext()).with(counselingItem).start();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                toast(R.string.info_network_check_internet_and_retry);
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }


    /**
     * 새로운 메시지 수신을 처리하는 리스너를 오프 처리
     */
    private void unsubscribeNewMessage() {
        SocketClient.INSTANCE.off("loadNewMessage", messageListener);
    }

    /**
     * 새로운 메시지 수신을 처리하는 리스너를 온 처리
     */
    private void subscribeNewMessage() {
        SocketClient.INSTANCE.on("loadNewMessage", messageListener);
    }

    private void openFindPartners(View view) {
        Intent intent = new Intent(getContext(), ClientMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // CLEAR_TOP with SINGLE_TOP brings an existing ClientMainActivity forward with this extra
        // instead of stacking a new one.
        intent.putExtra("from", "findPartners");
        startActivity(intent);
    }

    /**
     * ClientCounselingActivity 새 인스턴스 생성
     */
    public static ClientCounselingActivity newInstance(CounselingSource source) {

        instance = new ClientCounselingActivity(source);
        return instance;
    }


    /**
     * 서버 응답 데이터로부터 Counseling List 생성
     *
     * @param jsonArray jsonArray : 서버로 부터 조회한 데이터 객체 리스트
     */
    private void loadDataFromRealm(final JsonArray jsonArray) {
        Logger2.debug("loadDataFromRealm");
        counselings.clear();

        boolean isActive = false;
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement jsonElement = jsonArray.get(i);

            if (isActive == false && (jsonElement.getAsJsonObject().get("result").equals("H_Y") || jsonElement.getAsJsonObject().get("result").equals("H_N"))) { //해당 결과값에 따른 empty view 감추기
                isActive = true;
            }


            CounselingItem order = new CounselingItem(jsonElement.getAsJsonObject());
            counselings.add(order);
        }
        boolean finalIsActive = isActive;
        // 시작/종료한 상담 분류하는 부분
        refreshList(finalIsActive);
    }

    /**
     * 새로고침이 필요한 타이밍에 호출되는 함수
     * 주로 진입점으로 보면됨
     */
    void refreshCounselingList() {
        ApiRequestHelper.INSTANCE.withRemoteOldApi(this::loadCounselingList);
    }


    /**
     * realm 데이터 전체에서 읽지 않은 메시지 수를 다시 계산하여 저장
     */
    private void updateUnreadCount() {
        // Sums the unread counts of all stored counselings. For example, rows with 2, 0 and 5 give
        // 7; an empty table gives 0.
        Number sum = Realm.getDefaultInstance().where(CounselingRealmModel.class).findAll()
                .stream()
                .map(CounselingRealmModel::getNumOfUnReadMessage)
                .reduce(0, (a, b) -> a.intValue() + b.intValue());

        TrostApplication
                .getSettingManager()
                .setNoReadMsg(sum.intValue());
    }

    /**
     * 진행/종료된 상담이 없을 때 빈 화면 표시
     */
    private void showEmptyView() {
        binding.containerEmpty.setVisibility(View.VISIBLE);
        binding.layoutCounselingInfoEmpty.btnShowPartner.setOnClickListener(v -> openFindPartners(v));
    }

    /**
     * 정상적으로 상담방 자체가 만들어졌을 시 알림용 페이지 보이지않도록 설정
     */
    private void hideEmptyView() {
        binding.containerEmpty.setVisibility(View.GONE);
    }

    /**
     * 읽지 않은 메시지 수 표시
     */
    private void setUnreadBadge(int unRead) {
        TrostApplication.getSettingManager().setNoReadMsg(unRead);
    }

    @Override
    public void setFinishIcon() {
        // Records the finished state in MiniPlayerManager and swaps the animation for the stop
        // icon.
        MiniPlayerManager.INSTANCE.setBackgroundFinishFlag(true);
        binding.lottieMiniPlayer.setVisibility(View.GONE);
        binding.iconMiniPlayerStop.setVisibility(View.VISIBLE);
    }
}
