/*
 * Gives code typed, ready access to the views of the layout LayoutIds.activity_chatroom. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent, and otherwise hands every
 * view to the private constructor. The object that results never changes which views it refers to:
 * every field is final and set once. getRoot returns the DrawerLayout at the top of the tree,
 * which is also exposed as chatDrawLayout. The header_leak_info child is wrapped in its own
 * LayoutNoticeDontLeakBinding rather than kept as a raw view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Instances come only from bind, because the constructor is private. The object holds strong
 * references to every view it binds, so keeping it after the screen is gone keeps the whole view
 * tree in memory.
 */
public final class ChatRoomBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it receives to DrawerLayout, so a layout whose
     * root is another class cannot be bound. bind also stores this same object in chatDrawLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * A ConstraintLayout helper that takes its position from the views it references and draws
     * nothing itself. Its lookup runs first in bind, so a layout lacking every id reports
     * barrier_header.
     */
    @NonNull
    public final Barrier barrierHeader;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCalendar;

    @NonNull
    public final Button btnChannelIo;

    /**
     * Typed as ConstraintLayout, not Button. Clicks go through View.setOnClickListener, and there
     * is no setText on it. If its class in the layout changes, this field type and the matching
     * bind lookup must change together.
     */
    @NonNull
    public final ConstraintLayout btnCounselingOptions;

    @NonNull
    public final ImageView btnPartnerStatus;

    @NonNull
    public final Button btnSatisfactionSurvey;

    @NonNull
    public final ImageButton chatBtnCamera;

    @NonNull
    public final Button chatBtnCancel;

    @NonNull
    public final Button chatBtnDown;

    @NonNull
    public final Button chatBtnFinish;

    /**
     * Declared as TextView while chatBtnInfoClientReserve is a Button. A field type must be the
     * layout's class for that id or a superclass of it. For example, a Button would still fit
     * here, but a TextView would not fit a Button field.
     */
    @NonNull
    public final TextView chatBtnInfoClientPurchase;

    @NonNull
    public final Button chatBtnInfoClientReserve;

    @NonNull
    public final TextView chatBtnInfoPartnerAdd;

    @NonNull
    public final TextView chatBtnInfoPartnerCancel;

    @NonNull
    public final TextView chatBtnInfoPartnerModify;

    @NonNull
    public final Button chatBtnReserveCancel;

    @NonNull
    public final TextView chatBtnReserveSchdule;

    @NonNull
    public final Button chatBtnReserveSubmit;

    @NonNull
    public final Button chatBtnStart;

    @NonNull
    public final TextView chatDdayTimer;

    /**
     * Not found by id: bind assigns the root itself here. So this field and getRoot() are the same
     * DrawerLayout, and any drawer call made on one acts on the other.
     */
    @NonNull
    public final DrawerLayout chatDrawLayout;

    /**
     * Declared as AppCompatEditText, so the view inflated at chat_edit must be that class or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText chatEdit;

    @NonNull
    public final TextView chatInfoFinishdate;

    @NonNull
    public final ConstraintLayout chatLayoutBottom;

    @NonNull
    public final LinearLayout chatLayoutMenu;

    @NonNull
    public final ConstraintLayout chatLayoutTop;

    @NonNull
    public final LinearLayout chatLayoutTopDate;

    @NonNull
    public final ConstraintLayout chatListLayout;

    /**
     * A RecyclerView lays out and shows rows only after it has both a layout manager and an
     * adapter. The binding sets neither, so whoever uses this field must supply them.
     */
    @NonNull
    public final RecyclerView chatLvList;

    @NonNull
    public final LinearLayout chatMainLayout;

    @NonNull
    public final RelativeLayout chatMenuLayout;

    @NonNull
    public final TextView chatTextDateTopBlank;

    @NonNull
    public final TextView chatTimer;

    /**
     * Held as EmojiTextView rather than TextView, so that class's own methods can be called
     * without a cast. The bind lookup requests the same type, so the two must stay in step.
     */
    @NonNull
    public final EmojiTextView chatTxtBottom;

    @NonNull
    public final TextView chatTxtDateTop;

    @NonNull
    public final TextView chatTxtInfoClientName;

    @NonNull
    public final TextView chatTxtInfoPartnerName;

    @NonNull
    public final TextView chatTxtReserveCount;

    @NonNull
    public final TextView chatTxtReserveDate;

    @NonNull
    public final TextView chatTxtReserveTime;

    @NonNull
    public final TextView chatTxtReserveType;

    @NonNull
    public final TextView chatTxtTitle;

    @NonNull
    public final ImageButton chattingBtnSend;

    @NonNull
    public final CheckBox checkboxLockBackButton;

    @NonNull
    public final CheckBox checkboxRealtimeMessasing;

    /**
     * FrameLayout stacks its children on top of one another in the order they were added. A child
     * added later is drawn over the earlier ones.
     */
    @NonNull
    public final FrameLayout containerBackgrounds;

    @NonNull
    public final ConstraintLayout containerBtn;

    @NonNull
    public final LinearLayout containerClientName;

    @NonNull
    public final LinearLayout containerCounselingOptions;

    @NonNull
    public final LinearLayout containerEmergency;

    @NonNull
    public final LinearLayout containerIllustrationBackground;

    @NonNull
    public final LinearLayout containerPartnerName;

    @NonNull
    public final LinearLayout containerReservationControls;

    @NonNull
    public final LinearLayout containerService;

    @NonNull
    public final LinearLayout containerSideReservationSchedule;

    @NonNull
    public final LinearLayout containerSwitchLockBackButton;

    @NonNull
    public final LinearLayout containerSwitchRealtimeMessage;

    @NonNull
    public final Button counselingCancelBtn;

    /**
     * A nested binding, not a view. bind finds the header_leak_info view and wraps it with
     * LayoutNoticeDontLeakBinding.bind, so the views inside that header are reached through this
     * object's own fields.
     */
    @NonNull
    public final LayoutNoticeDontLeakBinding headerLeakInfo;

    @NonNull
    public final ImageView iconMiniPlayerStop;

    @NonNull
    public final ImageView ivChatBg;

    @NonNull
    public final ImageView ivOptionsArrow;

    @NonNull
    public final LinearLayout layoutInfoFacePartner;

    @NonNull
    public final LinearLayout layoutInfoOfflinePartner;

    @NonNull
    public final LinearLayout layoutInfoTexttimePartner;

    @NonNull
    public final LinearLayout layoutInfoVoicetimePartner;

    @NonNull
    public final LinearLayout layoutItemsFace;

    @NonNull
    public final LinearLayout layoutItemsOffline;

    @NonNull
    public final LinearLayout layoutItemsText;

    @NonNull
    public final LinearLayout layoutItemsVoice;

    /**
     * Bound as a FrameLayout, separately from miniPlayer, lottieMiniPlayer and iconMiniPlayerStop.
     * bind needs every one of these ids present, even when the block is hidden.
     */
    @NonNull
    public final FrameLayout layoutMiniPlayer;

    @NonNull
    public final LinearLayout layoutReservePickerChatroom;

    /**
     * Typed as plain View, so the layout may give this id any view class. Only the methods of View
     * itself are available without a cast.
     */
    @NonNull
    public final View line;

    /**
     * A LottieAnimationView. The binding only holds the reference; starting and stopping the
     * animation goes through the view's own methods.
     */
    @NonNull
    public final LottieAnimationView lottieMiniPlayer;

    @NonNull
    public final ImageView miniPlayer;

    @NonNull
    public final RadioButton radioFace;

    /**
     * The group and its four RadioButtons are bound as separate fields. bind only checks that each
     * id exists under the root; it does not check that the buttons are children of this group.
     */
    @NonNull
    public final RadioGroup radioGroupType;

    @NonNull
    public final RadioButton radioOffline;

    @NonNull
    public final RadioButton radioText;

    @NonNull
    public final RadioButton radioVoice;

    /**
     * A ScrollView accepts at most one direct child; adding a second throws IllegalStateException.
     * Any content added at run time must go inside that single child.
     */
    @NonNull
    public final ScrollView scrollView22;

    @NonNull
    public final TextView textView167;

    @NonNull
    public final TextView textView169;

    @NonNull
    public final TextView tvCounselingReady;

    @NonNull
    public final TextView tvPaymentInfoText;

    @NonNull
    public final TextView txtReservationInfo;

    @NonNull
    public final TextView txtReservedDate;

    @NonNull
    public final TextView txtReservedInfo;

    private ChatRoomBinding(@NonNull DrawerLayout rootView, @NonNull Barrier barrierHeader,
            @NonNull ImageView btnBack, @NonNull ImageView btnCalendar,
            @NonNull Button btnChannelIo, @NonNull ConstraintLayout btnCounselingOptions,
            @NonNull ImageView btnPartnerStatus, @NonNull Button btnSatisfactionSurvey,
            @NonNull ImageButton chatBtnCamera, @NonNull Button chatBtnCancel,
            @NonNull Button chatBtnDown, @NonNull Button chatBtnFinish,
            @NonNull TextView chatBtnInfoClientPurchase, @NonNull Button chatBtnInfoClientReserve,
            @NonNull TextView chatBtnInfoPartnerAdd, @NonNull TextView chatBtnInfoPartnerCancel,
            @NonNull TextView chatBtnInfoPartnerModify, @NonNull Button chatBtnReserveCancel,
            @NonNull TextView chatBtnReserveSchdule, @NonNull Button chatBtnReserveSubmit,
            @NonNull Button chatBtnStart, @NonNull TextView chatDdayTimer,
            @NonNull DrawerLayout chatDrawLayout, @NonNull AppCompatEditText chatEdit,
            @NonNull TextView chatInfoFinishdate, @NonNull ConstraintLayout chatLayoutBottom,
            @NonNull LinearLayout chatLayoutMenu, @NonNull ConstraintLayout chatLayoutTop,
            @NonNull LinearLayout chatLayoutTopDate, @NonNull ConstraintLayout chatListLayout,
            @NonNull RecyclerView chatLvList, @NonNull LinearLayout chatMainLayout,
            @NonNull RelativeLayout chatMenuLayout, @NonNull TextView chatTextDateTopBlank,
            @NonNull TextView chatTimer, @NonNull EmojiTextView chatTxtBottom,
            @NonNull TextView chatTxtDateTop, @NonNull TextView chatTxtInfoClientName,
            @NonNull TextView chatTxtInfoPartnerName, @NonNull TextView chatTxtReserveCount,
            @NonNull TextView chatTxtReserveDate, @NonNull TextView chatTxtReserveTime,
            @NonNull TextView chatTxtReserveType, @NonNull TextView chatTxtTitle,
            @NonNull ImageButton chattingBtnSend, @NonNull CheckBox checkboxLockBackButton,
            @NonNull CheckBox checkboxRealtimeMessasing, @NonNull FrameLayout containerBackgrounds,
            @NonNull ConstraintLayout containerBtn, @NonNull LinearLayout containerClientName,
            @NonNull LinearLayout containerCounselingOptions, @NonNull LinearLayout containerEmergency,
            @NonNull LinearLayout containerIllustrationBackground,
            @NonNull LinearLayout containerPartnerName, @NonNull LinearLayout containerReservationControls,
            @NonNull LinearLayout containerService, @NonNull LinearLayout containerSideReservationSchedule,
            @NonNull LinearLayout containerSwitchLockBackButton,
            @NonNull LinearLayout containerSwitchRealtimeMessage, @NonNull Button counselingCancelBtn,
            @NonNull LayoutNoticeDontLeakBinding headerLeakInfo,
            @NonNull ImageView iconMiniPlayerStop, @NonNull ImageView ivChatBg,
            @NonNull ImageView ivOptionsArrow, @NonNull LinearLayout layoutInfoFacePartner,
            @NonNull LinearLayout layoutInfoOfflinePartner,
            @NonNull LinearLayout layoutInfoTexttimePartner,
            @NonNull LinearLayout layoutInfoVoicetimePartner, @NonNull LinearLayout layoutItemsFace,
            @NonNull LinearLayout layoutItemsOffline, @NonNull LinearLayout layoutItemsText,
            @NonNull LinearLayout layoutItemsVoice, @NonNull FrameLayout layoutMiniPlayer,
            @NonNull LinearLayout layoutReservePickerChatroom, @NonNull View line,
            @NonNull LottieAnimationView lottieMiniPlayer, @NonNull ImageView miniPlayer,
            @NonNull RadioButton radioFace, @NonNull RadioGroup radioGroupType,
            @NonNull RadioButton radioOffline, @NonNull RadioButton radioText,
            @NonNull RadioButton radioVoice, @NonNull ScrollView scrollView22,
            @NonNull TextView textView167, @NonNull TextView textView169,
            @NonNull TextView tvCounselingReady, @NonNull TextView tvPaymentInfoText,
            @NonNull TextView txtReservationInfo, @NonNull TextView txtReservedDate,
            @NonNull TextView txtReservedInfo) {
        // bind passes the same object as both rootView and chatDrawLayout, so these two fields
        // always refer to one view.
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.btnBack = btnBack;
        this.btnCalendar = btnCalendar;
        this.btnChannelIo = btnChannelIo;
        this.btnCounselingOptions = btnCounselingOptions;
        this.btnPartnerStatus = btnPartnerStatus;
        this.btnSatisfactionSurvey = btnSatisfactionSurvey;
        this.chatBtnCamera = chatBtnCamera;
        this.chatBtnCancel = chatBtnCancel;
        this.chatBtnDown = chatBtnDown;
        this.chatBtnFinish = chatBtnFinish;
        this.chatBtnInfoClientPurchase = chatBtnInfoClientPurchase;
        this.chatBtnInfoClientReserve = chatBtnInfoClientReserve;
        this.chatBtnInfoPartnerAdd = chatBtnInfoPartnerAdd;
        this.chatBtnInfoPartnerCancel = chatBtnInfoPartnerCancel;
        this.chatBtnInfoPartnerModify = chatBtnInfoPartnerModify;
        this.chatBtnReserveCancel = chatBtnReserveCancel;
        this.chatBtnReserveSchdule = chatBtnReserveSchdule;
        this.chatBtnReserveSubmit = chatBtnReserveSubmit;
        this.chatBtnStart = chatBtnStart;
        this.chatDdayTimer = chatDdayTimer;
        this.chatDrawLayout = chatDrawLayout;
        this.chatEdit = chatEdit;
        this.chatInfoFinishdate = chatInfoFinishdate;
        this.chatLayoutBottom = chatLayoutBottom;
        this.chatLayoutMenu = chatLayoutMenu;
        this.chatLayoutTop = chatLayoutTop;
        this.chatLayoutTopDate = chatLayoutTopDate;
        this.chatListLayout = chatListLayout;
        this.chatLvList = chatLvList;
        this.chatMainLayout = chatMainLayout;
        this.chatMenuLayout = chatMenuLayout;
        this.chatTextDateTopBlank = chatTextDateTopBlank;
        this.chatTimer = chatTimer;
        this.chatTxtBottom = chatTxtBottom;
        this.chatTxtDateTop = chatTxtDateTop;
        this.chatTxtInfoClientName = chatTxtInfoClientName;
        this.chatTxtInfoPartnerName = chatTxtInfoPartnerName;
        this.chatTxtReserveCount = chatTxtReserveCount;
        this.chatTxtReserveDate = chatTxtReserveDate;
        this.chatTxtReserveTime = chatTxtReserveTime;
        this.chatTxtReserveType = chatTxtReserveType;
        this.chatTxtTitle = chatTxtTitle;
        this.chattingBtnSend = chattingBtnSend;
        this.checkboxLockBackButton = checkboxLockBackButton;
        this.checkboxRealtimeMessasing = checkboxRealtimeMessasing;
        this.containerBackgrounds = containerBackgrounds;
        this.containerBtn = containerBtn;
        this.containerClientName = containerClientName;
        this.containerCounselingOptions = containerCounselingOptions;
        this.containerEmergency = containerEmergency;
        this.containerIllustrationBackground = containerIllustrationBackground;
        this.containerPartnerName = containerPartnerName;
        this.containerReservationControls = containerReservationControls;
        this.containerService = containerService;
        this.containerSideReservationSchedule = containerSideReservationSchedule;
        this.containerSwitchLockBackButton = containerSwitchLockBackButton;
        this.containerSwitchRealtimeMessage = containerSwitchRealtimeMessage;
        this.counselingCancelBtn = counselingCancelBtn;
        // Stores the nested binding built in bind, not the raw header_leak_info view.
        this.headerLeakInfo = headerLeakInfo;
        this.iconMiniPlayerStop = iconMiniPlayerStop;
        this.ivChatBg = ivChatBg;
        this.ivOptionsArrow = ivOptionsArrow;
        this.layoutInfoFacePartner = layoutInfoFacePartner;
        this.layoutInfoOfflinePartner = layoutInfoOfflinePartner;
        this.layoutInfoTexttimePartner = layoutInfoTexttimePartner;
        this.layoutInfoVoicetimePartner = layoutInfoVoicetimePartner;
        this.layoutItemsFace = layoutItemsFace;
        this.layoutItemsOffline = layoutItemsOffline;
        this.layoutItemsText = layoutItemsText;
        this.layoutItemsVoice = layoutItemsVoice;
        this.layoutMiniPlayer = layoutMiniPlayer;
        this.layoutReservePickerChatroom = layoutReservePickerChatroom;
        this.line = line;
        this.lottieMiniPlayer = lottieMiniPlayer;
        this.miniPlayer = miniPlayer;
        this.radioFace = radioFace;
        this.radioGroupType = radioGroupType;
        this.radioOffline = radioOffline;
        this.radioText = radioText;
        this.radioVoice = radioVoice;
        this.scrollView22 = scrollView22;
        this.textView167 = textView167;
        this.textView169 = textView169;
        this.tvCounselingReady = tvCounselingReady;
        this.tvPaymentInfoText = tvPaymentInfoText;
        this.txtReservationInfo = txtReservationInfo;
        this.txtReservedDate = txtReservedDate;
        this.txtReservedInfo = txtReservedInfo;
    }

    /**
     * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on
     * the root without a cast. When the binding was inflated without a parent, this is the view to
     * attach somewhere.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Gives the layout no parent and does not attach it. With a null parent the inflater has
     * nothing to build layout params from, so layout_ attributes on the layout's root element are
     * dropped.
     */
    @NonNull
    public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root itself when asked. Passing a
     * parent still lets the inflater turn the root element's layout_ attributes into layout params
     * of the parent's type. Calling this with attachToParent true and a null parent throws
     * NullPointerException at addView, after inflation has already run.
     */
    @NonNull
    public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the new root rather than parent. bind needs that root, since
        // it casts the view it receives to DrawerLayout.
        View root = inflater.inflate(LayoutIds.activity_chatroom, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing id, the view
            // still stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only one built by inflate, but that view
     * must itself be a DrawerLayout. Only the first absent id is reported. For example, if both
     * chat_btn_cancel and chat_edit are missing, the message names chat_btn_cancel, because its
     * lookup runs earlier.
     */
    @NonNull
    public static ChatRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // id is set before its lookup. When a break leaves the block, the variable therefore
            // still names the view that was just not found, and the message after the block relies
            // on that.
            id = ViewIds.barrier_header;
            // findChildViewById returns a generic type taken from the assigned variable. If a view
            // with this id has an unrelated class, the assignment throws ClassCastException rather
            // than reaching the missing-id message.
            Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
            if (barrierHeader == null) {
                break missingId;
            }

            id = ViewIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.btn_calendar;
            ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnCalendar == null) {
                break missingId;
            }

            id = ViewIds.btn_channel_io;
            Button btnChannelIo = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelIo == null) {
                break missingId;
            }

            id = ViewIds.btn_counseling_options;
            ConstraintLayout btnCounselingOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnCounselingOptions == null) {
                break missingId;
            }

            id = ViewIds.btn_partner_status;
            ImageView btnPartnerStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnPartnerStatus == null) {
                break missingId;
            }

            id = ViewIds.btn_satisfaction_survey;
            Button btnSatisfactionSurvey = ViewBindings.findChildViewById(rootView, id);
            if (btnSatisfactionSurvey == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_camera;
            ImageButton chatBtnCamera = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnCamera == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_cancel;
            Button chatBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnCancel == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_down;
            Button chatBtnDown = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnDown == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_finish;
            Button chatBtnFinish = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnFinish == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_info_client_purchase;
            TextView chatBtnInfoClientPurchase = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnInfoClientPurchase == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_info_client_reserve;
            Button chatBtnInfoClientReserve = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnInfoClientReserve == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_info_partner_add;
            TextView chatBtnInfoPartnerAdd = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnInfoPartnerAdd == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_info_partner_cancel;
            TextView chatBtnInfoPartnerCancel = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnInfoPartnerCancel == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_info_partner_modify;
            TextView chatBtnInfoPartnerModify = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnInfoPartnerModify == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_reserve_cancel;
            Button chatBtnReserveCancel = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnReserveCancel == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_reserve_schdule;
            TextView chatBtnReserveSchdule = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnReserveSchdule == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_reserve_submit;
            Button chatBtnReserveSubmit = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnReserveSubmit == null) {
                break missingId;
            }

            id = ViewIds.chat_btn_start;
            Button chatBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnStart == null) {
                break missingId;
            }

            id = ViewIds.chat_dday_timer;
            TextView chatDdayTimer = ViewBindings.findChildViewById(rootView, id);
            if (chatDdayTimer == null) {
                break missingId;
            }

            // The root is cast without a lookup and without changing id. A root of another class
            // throws ClassCastException here, but only after every earlier lookup has succeeded. A
            // missing view among those lookups breaks out first and gives the missing-id message
            // instead.
            DrawerLayout chatDrawLayout = (DrawerLayout) rootView;

            // id still holds chat_dday_timer from the last lookup. Setting it again before this
            // lookup keeps the message correct if chat_edit is absent.
            id = ViewIds.chat_edit;
            AppCompatEditText chatEdit = ViewBindings.findChildViewById(rootView, id);
            if (chatEdit == null) {
                break missingId;
            }

            id = ViewIds.chat_info_finishdate;
            TextView chatInfoFinishdate = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoFinishdate == null) {
                break missingId;
            }

            id = ViewIds.chat_layout_bottom;
            ConstraintLayout chatLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (chatLayoutBottom == null) {
                break missingId;
            }

            id = ViewIds.chat_layout_menu;
            LinearLayout chatLayoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (chatLayoutMenu == null) {
                break missingId;
            }

            id = ViewIds.chat_layout_top;
            ConstraintLayout chatLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (chatLayoutTop == null) {
                break missingId;
            }

            id = ViewIds.chat_layout_top_date;
            LinearLayout chatLayoutTopDate = ViewBindings.findChildViewById(rootView, id);
            if (chatLayoutTopDate == null) {
                break missingId;
            }

            id = ViewIds.chat_list_layout;
            ConstraintLayout chatListLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatListLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_lv_list;
            RecyclerView chatLvList = ViewBindings.findChildViewById(rootView, id);
            if (chatLvList == null) {
                break missingId;
            }

            id = ViewIds.chat_main_layout;
            LinearLayout chatMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMainLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_menu_layout;
            RelativeLayout chatMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMenuLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_text_date_top_blank;
            TextView chatTextDateTopBlank = ViewBindings.findChildViewById(rootView, id);
            if (chatTextDateTopBlank == null) {
                break missingId;
            }

            id = ViewIds.chat_timer;
            TextView chatTimer = ViewBindings.findChildViewById(rootView, id);
            if (chatTimer == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_bottom;
            EmojiTextView chatTxtBottom = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtBottom == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_date_top;
            TextView chatTxtDateTop = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtDateTop == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_info_client_name;
            TextView chatTxtInfoClientName = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtInfoClientName == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_info_partner_name;
            TextView chatTxtInfoPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtInfoPartnerName == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_reserve_count;
            TextView chatTxtReserveCount = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtReserveCount == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_reserve_date;
            TextView chatTxtReserveDate = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtReserveDate == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_reserve_time;
            TextView chatTxtReserveTime = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtReserveTime == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_reserve_type;
            TextView chatTxtReserveType = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtReserveType == null) {
                break missingId;
            }

            id = ViewIds.chat_txt_title;
            TextView chatTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatTxtTitle == null) {
                break missingId;
            }

            id = ViewIds.chatting_btn_send;
            ImageButton chattingBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (chattingBtnSend == null) {
                break missingId;
            }

            id = ViewIds.checkbox_lock_back_button;
            CheckBox checkboxLockBackButton = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLockBackButton == null) {
                break missingId;
            }

            id = ViewIds.checkbox_realtime_messasing;
            CheckBox checkboxRealtimeMessasing = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRealtimeMessasing == null) {
                break missingId;
            }

            id = ViewIds.container_backgrounds;
            FrameLayout containerBackgrounds = ViewBindings.findChildViewById(rootView, id);
            if (containerBackgrounds == null) {
                break missingId;
            }

            id = ViewIds.container_btn;
            ConstraintLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
            if (containerBtn == null) {
                break missingId;
            }

            id = ViewIds.container_client_name;
            LinearLayout containerClientName = ViewBindings.findChildViewById(rootView, id);
            if (containerClientName == null) {
                break missingId;
            }

            id = ViewIds.container_counseling_options;
            LinearLayout containerCounselingOptions = ViewBindings.findChildViewById(rootView, id);
            if (containerCounselingOptions == null) {
                break missingId;
            }

            id = ViewIds.container_emergency;
            LinearLayout containerEmergency = ViewBindings.findChildViewById(rootView, id);
            if (containerEmergency == null) {
                break missingId;
            }

            id = ViewIds.container_illustration_background;
            LinearLayout containerIllustrationBackground = ViewBindings.findChildViewById(rootView, id);
            if (containerIllustrationBackground == null) {
                break missingId;
            }

            id = ViewIds.container_partner_name;
            LinearLayout containerPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (containerPartnerName == null) {
                break missingId;
            }

            id = ViewIds.container_reservation_controls;
            LinearLayout containerReservationControls = ViewBindings.findChildViewById(rootView, id);
            if (containerReservationControls == null) {
                break missingId;
            }

            id = ViewIds.container_service;
            LinearLayout containerService = ViewBindings.findChildViewById(rootView, id);
            if (containerService == null) {
                break missingId;
            }

            id = ViewIds.container_side_reservation_schedule;
            LinearLayout containerSideReservationSchedule = ViewBindings.findChildViewById(rootView, id);
            if (containerSideReservationSchedule == null) {
                break missingId;
            }

            id = ViewIds.container_switch_lock_back_button;
            LinearLayout containerSwitchLockBackButton = ViewBindings.findChildViewById(rootView, id);
            if (containerSwitchLockBackButton == null) {
                break missingId;
            }

            id = ViewIds.container_switch_realtime_message;
            LinearLayout containerSwitchRealtimeMessage = ViewBindings.findChildViewById(rootView, id);
            if (containerSwitchRealtimeMessage == null) {
                break missingId;
            }

            id = ViewIds.counseling_cancel_btn;
            Button counselingCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (counselingCancelBtn == null) {
                break missingId;
            }

            // Requested as plain View because it is not stored; it is handed to the nested binding
            // below.
            id = ViewIds.header_leak_info;
            View headerLeakInfo = ViewBindings.findChildViewById(rootView, id);
            if (headerLeakInfo == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. id stays at
            // header_leak_info here. If the nested bind throws, that exception leaves this method
            // directly rather than through the missing-id message below.
            LayoutNoticeDontLeakBinding binding_headerLeakInfo = LayoutNoticeDontLeakBinding.bind(headerLeakInfo);

            id = ViewIds.icon_mini_player_stop;
            ImageView iconMiniPlayerStop = ViewBindings.findChildViewById(rootView, id);
            if (iconMiniPlayerStop == null) {
                break missingId;
            }

            id = ViewIds.iv_chat_bg;
            ImageView ivChatBg = ViewBindings.findChildViewById(rootView, id);
            if (ivChatBg == null) {
                break missingId;
            }

            id = ViewIds.iv_options_arrow;
            ImageView ivOptionsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionsArrow == null) {
                break missingId;
            }

            id = ViewIds.layout_info_face_partner;
            LinearLayout layoutInfoFacePartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoFacePartner == null) {
                break missingId;
            }

            id = ViewIds.layout_info_offline_partner;
            LinearLayout layoutInfoOfflinePartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoOfflinePartner == null) {
                break missingId;
            }

            id = ViewIds.layout_info_texttime_partner;
            LinearLayout layoutInfoTexttimePartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoTexttimePartner == null) {
                break missingId;
            }

            id = ViewIds.layout_info_voicetime_partner;
            LinearLayout layoutInfoVoicetimePartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoVoicetimePartner == null) {
                break missingId;
            }

            id = ViewIds.layout_items_face;
            LinearLayout layoutItemsFace = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsFace == null) {
                break missingId;
            }

            id = ViewIds.layout_items_offline;
            LinearLayout layoutItemsOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsOffline == null) {
                break missingId;
            }

            id = ViewIds.layout_items_text;
            LinearLayout layoutItemsText = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsText == null) {
                break missingId;
            }

            id = ViewIds.layout_items_voice;
            LinearLayout layoutItemsVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsVoice == null) {
                break missingId;
            }

            id = ViewIds.layout_mini_player;
            FrameLayout layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMiniPlayer == null) {
                break missingId;
            }

            id = ViewIds.layout_reserve_picker_chatroom;
            LinearLayout layoutReservePickerChatroom = ViewBindings.findChildViewById(rootView, id);
            if (layoutReservePickerChatroom == null) {
                break missingId;
            }

            id = ViewIds.line;
            // Requested as plain View, so any view class at this id passes the lookup. Only a
            // missing id breaks out here.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ViewIds.lottie_mini_player;
            LottieAnimationView lottieMiniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (lottieMiniPlayer == null) {
                break missingId;
            }

            id = ViewIds.mini_player;
            ImageView miniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (miniPlayer == null) {
                break missingId;
            }

            id = ViewIds.radio_face;
            RadioButton radioFace = ViewBindings.findChildViewById(rootView, id);
            if (radioFace == null) {
                break missingId;
            }

            id = ViewIds.radio_group_type;
            // Lookup order follows field order, so the group is checked between radio_face and
            // radio_offline. The order affects only which id is reported when several are missing.
            RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupType == null) {
                break missingId;
            }

            id = ViewIds.radio_offline;
            RadioButton radioOffline = ViewBindings.findChildViewById(rootView, id);
            if (radioOffline == null) {
                break missingId;
            }

            id = ViewIds.radio_text;
            RadioButton radioText = ViewBindings.findChildViewById(rootView, id);
            if (radioText == null) {
                break missingId;
            }

            id = ViewIds.radio_voice;
            RadioButton radioVoice = ViewBindings.findChildViewById(rootView, id);
            if (radioVoice == null) {
                break missingId;
            }

            id = ViewIds.scrollView22;
            ScrollView scrollView22 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView22 == null) {
                break missingId;
            }

            id = ViewIds.textView167;
            TextView textView167 = ViewBindings.findChildViewById(rootView, id);
            if (textView167 == null) {
                break missingId;
            }

            id = ViewIds.textView169;
            TextView textView169 = ViewBindings.findChildViewById(rootView, id);
            if (textView169 == null) {
                break missingId;
            }

            id = ViewIds.tv_counseling_ready;
            TextView tvCounselingReady = ViewBindings.findChildViewById(rootView, id);
            if (tvCounselingReady == null) {
                break missingId;
            }

            id = ViewIds.tv_payment_info_text;
            TextView tvPaymentInfoText = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentInfoText == null) {
                break missingId;
            }

            id = ViewIds.txt_reservation_info;
            TextView txtReservationInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtReservationInfo == null) {
                break missingId;
            }

            id = ViewIds.txt_reserved_date;
            TextView txtReservedDate = ViewBindings.findChildViewById(rootView, id);
            if (txtReservedDate == null) {
                break missingId;
            }

            id = ViewIds.txt_reserved_info;
            TextView txtReservedInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtReservedInfo == null) {
                break missingId;
            }

            // Passes rootView twice, once cast as the root and once as chatDrawLayout, and passes
            // binding_headerLeakInfo in place of the raw header view. Arguments must line up
            // exactly with the constructor's parameters. Many neighbouring parameters share a
            // type, so two swapped arguments would still compile and bind the wrong views.
            return new ChatRoomBinding((DrawerLayout) rootView, barrierHeader, btnBack, btnCalendar,
                    btnChannelIo, btnCounselingOptions, btnPartnerStatus, btnSatisfactionSurvey,
                    chatBtnCamera, chatBtnCancel, chatBtnDown, chatBtnFinish,
                    chatBtnInfoClientPurchase, chatBtnInfoClientReserve, chatBtnInfoPartnerAdd,
                    chatBtnInfoPartnerCancel, chatBtnInfoPartnerModify, chatBtnReserveCancel,
                    chatBtnReserveSchdule, chatBtnReserveSubmit, chatBtnStart, chatDdayTimer,
                    chatDrawLayout, chatEdit, chatInfoFinishdate, chatLayoutBottom, chatLayoutMenu,
                    chatLayoutTop, chatLayoutTopDate, chatListLayout, chatLvList, chatMainLayout,
                    chatMenuLayout, chatTextDateTopBlank, chatTimer, chatTxtBottom, chatTxtDateTop,
                    chatTxtInfoClientName, chatTxtInfoPartnerName, chatTxtReserveCount,
                    chatTxtReserveDate, chatTxtReserveTime, chatTxtReserveType, chatTxtTitle,
                    chattingBtnSend, checkboxLockBackButton, checkboxRealtimeMessasing,
                    containerBackgrounds, containerBtn, containerClientName,
                    containerCounselingOptions, containerEmergency,
                    containerIllustrationBackground, containerPartnerName,
                    containerReservationControls, containerService,
                    containerSideReservationSchedule, containerSwitchLockBackButton,
                    containerSwitchRealtimeMessage, counselingCancelBtn, binding_headerLeakInfo,
                    iconMiniPlayerStop, ivChatBg, ivOptionsArrow, layoutInfoFacePartner,
                    layoutInfoOfflinePartner, layoutInfoTexttimePartner,
                    layoutInfoVoicetimePartner, layoutItemsFace, layoutItemsOffline, layoutItemsText,
                    layoutItemsVoice, layoutMiniPlayer, layoutReservePickerChatroom, line,
                    lottieMiniPlayer, miniPlayer, radioFace, radioGroupType, radioOffline,
                    radioText, radioVoice, scrollView22, textView167, textView169,
                    tvCounselingReady, tvPaymentInfoText, txtReservationInfo, txtReservedDate,
                    txtReservedInfo);
        }
        // Reached only through a break, so id is the first missing view. getResourceName turns it
        // into its package:type/entry name, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path. The message carries the resource name so the absent
        // view can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
