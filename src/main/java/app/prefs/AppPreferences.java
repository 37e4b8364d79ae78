/*
 * Keeps the app's user session, server endpoints, alarm switches and assorted UI flags in one
 * private SharedPreferences file, and serves them through the UserDataStore interface. String
 * values go through readValue and writeEncrypted, which pass them through RsaKeyStoreHelper
 * whenever the boolean key is_real is set. Booleans, numbers and a listed handful of strings are
 * stored raw. Many string getters cache their value in a field on first read, and the matching
 * setters write both the file and that field. Every setter puts into one shared editor and commits
 * it synchronously. The constructor rewrites the default endpoint URLs each time an instance is
 * created.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import badge.BadgeManager;
import app.core.RsaKeyStoreHelper;
import app.session.UserDataStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatBackground;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AppPreferences implements UserDataStore {
    /**
     * Kept for the calls that need an Android context: the Firebase Analytics instance in
     * setAlarmMarketing and BadgeManager in setCordpartnerTime and setNoReadMsg.
     */
    private Context context;
    /**
     * Login-provider codes stored under the "oauth" key by setOAuthLogin. getOAuthLogin falls back
     * to TROST, which is 0, when nothing has been saved.
     */
    public static final int TROST = 0;
    public static final int KAKAO = 1;
    public static final int FACEBOOK = 2;
    public static final int NAVER = 3;
    public static final int APPLE = 4;
    /**
     * The file is opened once in the constructor, and all getters read it directly or through
     * readValue.
     */
    private SharedPreferences prefs = null;
    /**
     * One editor is shared by every setter. Puts made by writeEncrypted and by the direct put
     * calls collect in the same pending batch until the next commit, so a helper that only puts
     * must be followed by a commit.
     */
    private SharedPreferences.Editor editor = null;
    /**
     * Per-instance caches for the getters that store their result. Null means "not loaded yet",
     * which is why clearUserData resets them to null rather than to defaults. A second instance
     * writing the same key does not refresh these fields here.
     */
    private String userId = null;
    private String userName = null;
    private String status = null;
    private String userType = null;
    private String userEmail = null;
    private String token = null;
    private String newApiVersion = null;
    private String pushApiUrl = null;
    private String apiUrl = null;
    private String newApiUrl = null;
    private String serverUrl = null;
    private String selfcareUrl = null;
    private String paymentUrl = null;
    private String counselingUrl = null;
    private String categoryStatus = null;
    private String partnerName = null;
    private String partnerId = null;
    private String partnerPic = null;
    private String roomNum = null;
    private String counselingHistory = null;
    private String accessToken = null;
    private String accessTokenExpired = null;
    private String refreshToken = null;
    private String refreshTokenExpired = null;

    public AppPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app's own user id. Every key named in
        // this class lives in this single file.
        prefs = context.getSharedPreferences("trostPreFerences", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // prefs and editor must be assigned first, because the URL setters check is_real and write
        // through the editor. This call runs on every construction, so stored endpoint URLs and
        // the API version are overwritten with the defaults each time an instance is made.
        applyDefaultUrls();
    }

    private String readValue(String key, String defaultValue) {
        // is_real selects the storage format. When it is set, stored strings are ciphertext
        // written by writeEncrypted and must be decrypted before use.
        if (isEncrypted()) {
            String result = prefs.getString(key, defaultValue);
            // A missing key makes getString return defaultValue, and that value is returned
            // without decryption because there is no ciphertext to decode. A stored string that
            // happens to equal the default is also returned as it is.
            if (result.equals(defaultValue)) {
                return defaultValue;
            }

            String response = RsaKeyStoreHelper.INSTANCE.decrypt(result);
            // writeEncrypted stores a null value as the encrypted text "null", so it maps back to
            // the caller's default here. Example: setUserId(null) while encrypted, then getUserId
            // on an empty cache, returns "".
            return response.equals("null") ? defaultValue : response;
        }
        // In plain mode the raw string is returned, or the default when the key is absent.
        return prefs.getString(key, defaultValue);
    }

    /**
     * Encrypts only when is_real is set, matching readValue. Only puts into the
     * shared editor, so the caller must commit.
     */
    private void writeEncrypted(String key, String value) {
        // With is_real unset the value is stored as is, as readValue returns it raw.
        if (!isEncrypted()) {
            // Under the SharedPreferences contract, putString with null acts as a removal, so the
            // key then reads back as the getter's default.
            editor.putString(key, value);
            return;
        }
        // Null is replaced by the literal "null" so there is text to encrypt. readValue turns the
        // decrypted "null" back into the default.
        if (value == null) {
            value = "null";
        }
        // The stored value is whatever RsaKeyStoreHelper returns for the plain text. readValue
        // passes that same string back to its decrypt method.
        String result = RsaKeyStoreHelper.INSTANCE.encrypt(value);
        editor.putString(key, result);
    }

    /**
     *  기본 URL 값 설정
     */
    private void applyDefaultUrls() {
        // Each URL setter goes through writeEncrypted and commits separately. The defaults are
        // therefore stored encrypted or raw according to is_real at the moment of construction,
        // and the caches are filled at the same time.
        setNewApiUrl("https://api.app.example");
        setServerUrl("https://app.example");
        setSelfcareUrl("https://selfcare.app.example");
        setPaymentUrl("https://pay.app.example");
        setApiUrl("https://old-api.app.example");
        setCounselingUrl("https://node-api.app.example");
        setPushAPIUrl("https://push-api.app.example");
        // The API version is written together with the URLs. clearUserData only nulls its cache
        // and leaves the key, so the next getNewApiVersion rereads this stored version.
        setNewApiVersion("1.28");
    }

    /**
     *  사용자 정보 초기화 (Clear user-related data)
     */
    @Override
    public void clearUserData() {
        // Caches are nulled so each getter rereads the file on its next call. The URL and version
        // keys are not removed below, so, for example, getApiUrl after clearUserData returns the
        // stored endpoint again rather than "".
        userId = null;
        userName = null;
        status = null;
        userType = null;
        userEmail = null;
        token = null;
        newApiVersion = null;
        pushApiUrl = null;
        apiUrl = null;
        newApiUrl = null;
        serverUrl = null;
        counselingUrl = null;
        categoryStatus = null;
        partnerName = null;
        partnerId = null;
        partnerPic = null;
        roomNum = null;
        counselingHistory = null;
        accessToken = null;
        refreshToken = null;
        accessTokenExpired = null;
        refreshTokenExpired = null;

        // Removes session, alarm, review-draft and one-time sheet keys as one batch with a single
        // commit. Keys that are not listed, such as app_password, clientId, user_id_saved, the
        // endpoint URLs and is_real, survive.
        editor.remove("userEmail");
        editor.remove("user_id");
        editor.remove("userName");
        editor.remove("user_type");
        editor.remove("user_category");
        editor.remove("pre_report_json");
        editor.remove("is_email_auth");
        editor.remove("check_couseling_push");
        editor.remove("noRead_message");
        editor.remove("unofficial");
        editor.remove("app_hold");
        editor.remove("temp_review_content");
        editor.remove("app_review_popup");
        editor.remove("room_number");
        editor.remove("current_room_number");
        editor.remove("message_alarm");
        editor.remove("routine_alarm");
        editor.remove("email_markeing_alarm");
        editor.remove("markeing_alarm");
        editor.remove("prevent_chat_back");
        // With the server token keys removed and their caches nulled, getAccessToken and
        // getRefreshToken return "" until new tokens are set.
        editor.remove("server_token_access");
        editor.remove("server_token_refresh");
        editor.remove("server_token_access_expired");
        editor.remove("server_token_refresh_expired");
        editor.remove("temp_review_keyword");
        editor.remove("temp_review_content");
        editor.remove("temp_review_level");
        editor.remove("temp_review_is_recommend");
        editor.remove("temp_review_recommends");
        editor.remove("temp_review_keyword");
        editor.remove("temp_organized_point");
        editor.remove("temp_review_organized");
        // After these removals the routine alarm sheet and counseling guide flags read their
        // default true again, and the marketing agree sheet flag reads false.
        editor.remove("routine_alarm_bottom_sheet");
        editor.remove("counseling_guide");
        editor.remove("marketing_agree_bottom_sheet");
        // commit writes synchronously, so the removals are on disk before clearUserData returns.
        editor.commit();
    }

    @Override
    public boolean counselingGuideBottomSheet() {
        // Reads true until setCounselingGuideBottomSheet stores false. clearUserData removes the
        // key, so the flag reads true again afterwards.
        return prefs.getBoolean("counseling_guide", true);
    }

    public void forceRemoveAll() {
        // The flag is read before clearing because clear also wipes is_real.
        boolean isEncrypted = isEncrypted();
        // clear followed by commit empties the whole file, including the endpoint URLs. Their
        // getters then return "" until the URLs are set again or a new instance applies the
        // defaults.
        editor.clear();
        editor.commit();
        // clearUserData then nulls the field caches. Its key removals find nothing left to remove.
        clearUserData();
        // clearUserData does not touch these two caches, so they are nulled here to make their
        // getters reread the now empty file.
        selfcareUrl = null;
        paymentUrl = null;
        // Restores the previous encryption mode. With the file empty, setEncrypted(true) has no
        // strings to convert and only writes is_real.
        setEncrypted(isEncrypted);
    }

    @Override
    public String getAccessToken() {
        if (this.accessToken == null) {
            // Read with plain getString rather than readValue. setAccessToken stores the token raw
            // and setEncrypted skips this key, so this class does not encrypt it.
            this.accessToken = prefs.getString("server_token_access", "");
        }
        return this.accessToken;
    }

    @Override
    public String getAccessTokenExpired() {
        if (this.accessTokenExpired == null) {
            // The expiry, unlike the token itself, goes through readValue and is decrypted when
            // is_real is set. A missing key gives "".
            this.accessTokenExpired = readValue("server_token_access_expired", "");
        }
        return this.accessTokenExpired;
    }

    @Override
    public boolean getAlarmCounseling(){
        // Counseling message alarms are on by default. clearUserData removes the key, which turns
        // them back on.
        return prefs.getBoolean("message_alarm",true);
    }

    @Override
    public boolean getAlarmEmailMarketing() {
        return prefs.getBoolean("email_markeing_alarm", false);
    }

    @Override
    public boolean getAlarmMarketing() {
        return prefs.getBoolean("markeing_alarm", false);
    }

    @Override
    public boolean getAlarmRoutine() {
        return prefs.getBoolean("routine_alarm", true);
    }

    @Override
    public boolean getAlarmRoutineBottomSheet() {
        return prefs.getBoolean("routine_alarm_bottom_sheet", true);
    }

    @Override
    public boolean getAllowMarketingMessage() {
        // Defaults to false and is not removed by clearUserData, so the choice outlasts a user
        // data reset.
        return prefs.getBoolean("allow_marketting_message", false);
    }

    @Override
    public boolean getAllowMarketingNightPush() {
        return prefs.getBoolean("allow_marketing_night_push", false);
    }

    @Override
    public String getApiUrl() {
        if (this.apiUrl == null) {
            // Loaded once per instance. setApiUrl and the constructor's defaults keep the cache in
            // step with the file.
            this.apiUrl = readValue("api_url", "");
        }
        return this.apiUrl;
    }

    @Override
    public boolean getAppHold() {
        return prefs.getBoolean("app_hold", false);
    }

    @Override
    public String getAppPw() {
        // Not cached, so each call reads the stored password and decrypts it under is_real. It
        // returns "" when none was saved, and clearUserData does not remove it.
        return readValue("app_password", "");
    }

    @Override
    public Boolean getAppReviewPopup() {
        return prefs.getBoolean("app_review_popup", false);
    }

    @Override
    public boolean getAppUpdate() {
        return prefs.getBoolean("app_update", false);
    }

    @Override
    public String getApplicationDataDir() {
        // Built from the primary external storage root on each call. The Trost subfolder is only
        // joined to the path here, and this method does not create it.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Trost/";
    }

    @Override
    public int getBoardNotify() {
        // An int key with default 0. setEncrypted converts only strings, so numbers like this are
        // unaffected by is_real.
        return prefs.getInt("board_notify", 0);
    }

    @Override
    public String getCategoryStatus() {
        if (this.categoryStatus == null) {
            // user_category is removed by clearUserData, so after a reset this returns "" once the
            // cache has been reloaded.
            this.categoryStatus = readValue("user_category", "");
        }
        return categoryStatus;
    }

    @Override
    public boolean getCheckCounselingPush() {
        // Defaults to true. The counseling push flag is removed by clearUserData, while the
        // marketing push flag below is kept.
        return prefs.getBoolean("check_couseling_push", true);
    }

    @Override
    public boolean getCheckMarketingPush() {
        return prefs.getBoolean("check_marketing_push", true);
    }

    @Override
    public String getClientID() {
        // Client id and name are read on each call without caching and go through readValue like
        // other sensitive strings.
        return readValue("clientId", "");
    }

    @Override
    public String getClientName() {
        return readValue("clientName", "");
    }

    @Override
    public int getCordpartnerTime() {
        // The stored count is also mirrored to the badge by setCordpartnerTime, and it defaults to
        // 0 here.
        return prefs.getInt("cordpartner_time", 0);
    }

    @Override
    public Boolean getCounselingAgree() {
        return prefs.getBoolean("counesling_agree", false);
    }

    @Override
    public String getCounselingHistory() {
        if (this.counselingHistory == null) {
            // Falls back to "N" when nothing is stored. Callers therefore get a flag string
            // instead of an empty value, and "N" is cached until setCounselingHistory replaces it.
            this.counselingHistory = readValue("counseling_history", "N");
        }
        return this.counselingHistory;
    }

    @Override
    public String getCounselingUrl() {
        if (counselingUrl == null) {
            counselingUrl = readValue("counseling_url", "");
        }
        return counselingUrl;
    }

    @Override
    public String getCouponAuth() {
        return readValue("couponAuth", "");
    }

    @Override
    public String getCurrentRoomNum() {
        // current_room_number is read fresh each time, unlike room_number, which getRoomNum
        // caches. Both keys are cleared by clearUserData.
        return readValue("current_room_number", "");
    }

    @Override
    public boolean getFingerPrintLock() {
        return prefs.getBoolean("finger_print_lock", false);
    }

    @Override
    public boolean getFirstEmotionScanner() {
        return prefs.getBoolean("emotion_scanner_first", true);
    }

    @Override
    public String getFirstPayment() {
        return readValue("firstPayment", "");
    }

    @Override
    public boolean getIllustrationBackground() {
        return prefs.getBoolean("illustration_background", true);
    }

    @Override
    public String getIllustrationBackgroundType() {
        // Stored raw and listed in setEncrypted's exceptions. When nothing was saved, the default
        // is the name of the ChatBackground1 constant.
        return prefs.getString("illustration_background_type", ChatBackground.ChatBackground1.name());
    }

    @Override
    public Boolean getIntro() {
        return prefs.getBoolean("intro", false);
    }

    @Override
    public boolean getIsEmailAuth() {
        return prefs.getBoolean("is_email_auth", false);
    }

    @Override
    public boolean getIsSaved() {
        return prefs.getBoolean("is_saved", false);
    }

    @Override
    public String getLatestAppVersion() {
        return readValue("latest_version", "");
    }

    @Override
    public String getMainBottomSheetAction() {
        // A raw string read, matching setMainBottomSheetAction and the exception list, so no
        // decryption applies.
        return prefs.getString("action_main_bottom_sheet", "");
    }

    @Override
    public String getMainPopupAction() {
        return prefs.getString("action_main_popup", "");
    }

    @Override
    public boolean getMarketingAgreeBottomSheet() {
        return prefs.getBoolean("marketing_agree_bottom_sheet", false);
    }

    @Override
    public boolean getNeedCategoryMobilePhone() {
        return prefs.getBoolean("category_mobile_need", false);
    }


    @Override
    public boolean getNeedReauthFinger() {
        return prefs.getBoolean("need_reauth_finger", false);
    }

    @Override
    public String getNewApiUrl() {
        if (this.newApiUrl == null) {
            // Filled by the constructor's defaults, so on a fresh instance this returns the
            // default endpoint unless the file has been cleared since.
            this.newApiUrl = readValue("new_api_url", "");
        }
        return newApiUrl;
    }

    @Override
    public String getNewApiVersion() {
        if (this.newApiVersion == null) {
            this.newApiVersion = readValue("new_api_version", "");
        }
        return newApiVersion;
    }

    @Override
    public boolean getNewUnOfficial() {
        return prefs.getBoolean("unofficial_new", false);
    }

    @Override
    public int getNoReadMsg() {
        return prefs.getInt("noRead_message", 0);
    }

    @Override
    public boolean getNotify(){
        return prefs.getBoolean("NOTIFY", true);
    }

    @Override
    public int getNumOfCoupon() {
        return prefs.getInt("numOfCoupon", 0);
    }

    @Override
    public int getOAuthLogin(){
        // Returns one of the provider codes declared at the top, TROST when no login type was
        // stored.
        return prefs.getInt("oauth", TROST);
    }

    @Override
    public String getPWAWebVersion() {
        return readValue("pwa_web_version", "");
    }

    @Override
    public String getPartnerId() {
        if (this.partnerId == null) {
            // Partner id, name and picture share one pattern: each is read once through readValue,
            // cached, and refreshed only by its own setter or by clearUserData nulling the cache.
            this.partnerId = readValue("partnerID", "");
        }
        return partnerId;
    }

    @Override
    public String getPartnerName(){
        if (this.partnerName == null) {
            this.partnerName = readValue("partnerName", "");
        }
        return partnerName;
    }

    @Override
    public String getPartnerPic(){
        if (this.partnerPic == null) {
            this.partnerPic = readValue("partnerPIC", "");
        }
        return partnerPic;
    }

    @Override
    public String getPartnerWorkmode() {
        return readValue("partnerWorkmode", "");
    }

    @Override
    public String getPaymentUrl() {
        if (this.paymentUrl == null) {
            this.paymentUrl = readValue("payment_url", "");
        }
        return this.paymentUrl;
    }

    @Override
    public boolean getPermissionCheck() {
        return this.prefs.getBoolean("common_permission_check", true);
    }

    @Override
    public JsonObject getPreReportJson() {
        // A raw read, matching the putString in setPreReportJson and the exception list in
        // setEncrypted.
        String content = prefs.getString("pre_report_json", "");

        // An empty or missing value means no saved report, so null is returned instead of being
        // parsed.
        if (content.isEmpty()) {
            return null;
        } else {
            // Gson parses the stored text. Malformed text makes parse throw, and text that parses
            // to something other than a JSON object makes getAsJsonObject throw.
            JsonElement element = (new JsonParser()).parse(content);
            return element.getAsJsonObject();
        }
    }

    @Override
    public boolean getPreventBackButton() {
        return prefs.getBoolean("prevent_chat_back", false);
    }

    @Override
    public String getPushApiUrl() {
        if (this.pushApiUrl == null) {
            this.pushApiUrl = readValue("token_url", "");
        }
        return this.pushApiUrl;
    }

    @Override
    public boolean getRealtimeMessaging() {
        return prefs.getBoolean("real_time_messaging", true);
    }

    @Override
    public String getReconnectData() {
        return readValue("reconnect_data", "");
    }

    @Override
    public String getRefreshToken() {
        if (this.refreshToken == null) {
            // Read raw for the same reason as the access token: setRefreshToken uses putString and
            // setEncrypted skips this key.
            this.refreshToken = prefs.getString("server_token_refresh", "");
        }
        return this.refreshToken;
    }

    @Override
    public String getRefreshTokenExpired() {
        if (this.refreshTokenExpired == null) {
            refreshTokenExpired = readValue("server_token_refresh_expired", "");
        }
        return refreshTokenExpired;
    }

    @Override
    public String getRoomNum() {
        if (this.roomNum == null) {
            // Cached on first read. setRoomNum updates both the file and this cache.
            this.roomNum = readValue("room_number", "");
        }
        return roomNum;
    }

    @Override
    public String getSelfcareUrl() {
        if (this.selfcareUrl == null) {
            selfcareUrl = readValue("selfcare_url", "");
        }
        return selfcareUrl;
    }

    @Override
    public String getServerUrl() {
        if (this.serverUrl == null) {
            serverUrl = readValue("server_url", "");
        }
        return serverUrl;
    }

    @Override
    public boolean shouldShowSoundHomeLandingBottomSheet() {
        return false;
    }

    @Override
    public String getStatus() {
        if (this.status == null) {
            // Together with the user id, this decides hasValidUserSessionInfo. "" when missing.
            status = readValue("status", "");
        }
        return status;
    }

    @Override
    public Boolean getSuggestedRecommend() {
        return prefs.getBoolean("suggested_recommend", false);
    }

    @Override
    public int getTempOrganizedPoint() {
        // Defaults to 6 when no draft point was saved. clearUserData removes the key, so the
        // default returns after a reset.
        return prefs.getInt("temp_organized_point", 6);
    }

    @Override
    public String getTempReviewGood() {
        // Stored raw by setSaveTempReview and listed in setEncrypted's exceptions, so no
        // decryption is needed.
        return prefs.getString("temp_review_content", "");
    }

    @Override
    public String getTempReviewKeyword() {
        // The keyword and recommends drafts go through readValue, matching their writeEncrypted
        // writes in setSaveTempReview.
        return readValue("temp_review_keyword", "");
    }

    @Override
    public float getTempReviewLevel() {
        // A float key with default 0. A draft with no rating therefore reads as level 0.
        return prefs.getFloat("temp_review_level", 0);
    }

    @Override
    public String getTempReviewOrgranized() {
        return readValue("temp_review_organized", "");
    }

    @Override
    public Boolean getTempReviewRecommendFlag() {
        return prefs.getBoolean("temp_review_is_recommend", true);
    }

    @Override
    public String getTempReviewRecommends() {
        return readValue("temp_review_recommends", "");
    }

    @Override
    public boolean getTitiGarnoTix() {
        return prefs.getBoolean("chatbot_titi_alarm",true);
    }

    @Override
    public String getToken() {
        if (this.token == null) {
            // readValue falls back to "", so length() has a non-null string when the key is
            // missing.
            this.token = readValue("token", "");
            // Logs only the length, not the token text.
            Log.d("MyFCM", "token loaded, length: " + this.token.length());
        }
        return token;
    }

    @Override
    public boolean getUnOfficial(){
        return prefs.getBoolean("unofficial", false);
    }

    @Override
    @Nullable
    public String getUserEmail() {
        // Not cached, unlike the user id and name, so each call reads the stored value and
        // decrypts it under is_real.
        return readValue("userEmail", "");
    }

    @Override
    public String getUserId(){
        if (this.userId == null) {
            userId = readValue("user_id", "");
        }
        return userId;
    }

    @Override
    public String getUserIdSaved() {
        return readValue("user_id_saved", "");
    }

    @Override
    public String getUserName() {
        if (this.userName == null) {
            userName = readValue("userName", "");
        }
        return userName;
    }

    @Override
    public String getUserType(){
        if (this.userType == null) {
            // Falls back to "personal" when no type is stored. clearUserData removes user_type, so
            // this default comes back after a reset.
            userType = readValue("user_type", "personal");
        }
        return userType;
    }

    /**
     * Reads userId and status through their getters, so a new instance finds the stored session.
     * It returns false while either is blank, and again after clearUserData, which removes the
     * stored user id.
     */
    @Override
    public Boolean hasValidUserSessionInfo() {
        if (getUserId() != null && !getUserId().isBlank()
                && getStatus() != null && !getStatus().isBlank()) {
            return true;
        } else {
            return false;
        }
    }


    public Boolean isEncrypted() {
        // is_real is a boolean, so the string conversion in setEncrypted leaves it as it is. It
        // defaults to false, which means plain storage.
        return prefs.getBoolean("is_real", false);
    }

    @Override
    public Boolean isFcmToken() {
        return prefs.getBoolean("is_fcm_token", false);
    }

    @Override
    public boolean isNeedRoutineTabRedDot() {
        return prefs.getBoolean("category_routine_need_reddot", true);
    }

    @Override
    public void setAccessToken(String accessToken) {
        if (this.editor == null) {
            this.editor =  prefs.edit();
        }
        if (this.editor != null) {
            // Written with putString, not writeEncrypted, to match the raw read in getAccessToken.
            this.editor.putString("server_token_access", accessToken);
            this.editor.commit();
        }
        // The cache is set after the commit, so later getAccessToken calls skip the file.
        this.accessToken = accessToken;
    }

    @Override
    public void setAccessTokenExpired(String accessTokenExpired) {
        if (editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // writeEncrypted only puts into the shared editor. The commit on the next line is what
            // persists the value.
            writeEncrypted("server_token_access_expired", accessTokenExpired);
            editor.commit();
        }
        this.accessTokenExpired = accessTokenExpired;
    }

    @Override
    public void setAlarmCounseling(boolean message_alarm){
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("message_alarm",message_alarm);
            this.editor.commit();
        }
    }

    @Override
    public void setAlarmEmailMarketing(boolean email_markeing_alarm) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("email_markeing_alarm", email_markeing_alarm);
            this.editor.commit();
        }
    }

    @Override
    public void setAlarmMarketing(boolean marketing_alarm) {
        // The Firebase user property isAgreeMarketingPush mirrors the choice before it is saved.
        // For example, false sets it to "N" and true sets it to "Y".
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        String userProperty = marketing_alarm ? "Y" : "N";
        firebaseAnalytics.setUserProperty("isAgreeMarketingPush", userProperty);
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("markeing_alarm", marketing_alarm);
            this.editor.commit();
        }
    }

    @Override
    public void setAlarmRoutine(boolean routine_alarm) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("routine_alarm", routine_alarm);
            this.editor.commit();
        }
    }

    @Override
    public void setAlarmRoutineBottomSheet(boolean routine_alarm_bottom_sheet) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("routine_alarm_bottom_sheet", routine_alarm_bottom_sheet);
            editor.commit();
        }
    }

    @Override
    public void setAllowMarketingMessage(boolean allow_marketing_message) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("allow_marketting_message", allow_marketing_message);
            editor.commit();
        }
    }

    @Override
    public void setAllowMarketingNightPush(boolean allow_marketing_night_push) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("allow_marketing_night_push", allow_marketing_night_push);
            editor.commit();
        }
    }

    @Override
    public void setApiUrl(String apiUrl) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (this.editor != null) {
            // Under is_real the URL is stored as ciphertext, and getApiUrl decrypts it through
            // readValue.
            writeEncrypted("api_url", apiUrl);
            editor.commit();
        }
        this.apiUrl = apiUrl;
    }

    @Override
    public void setAppHold(boolean setAppHold) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("app_hold", setAppHold);
            this.editor.commit();
        }
    }

    @Override
    public void setAppPw(String appPw) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // A null password is stored as removal in plain mode and as encrypted "null" in
            // encrypted mode. Either way getAppPw then returns "".
            writeEncrypted("app_password", appPw);
            editor.commit();
        }
    }

    @Override
    public void setAppReviewPopup(Boolean app_review_popup) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("app_review_popup", app_review_popup);
            this.editor.commit();
        }
    }

    @Override
    public void setBoardNotify(int boardNotify) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putInt("board_notify", boardNotify);
            editor.commit();
        }
    }

    @Override
    public void setCategoryStatus(String categoryStatus) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("user_category", categoryStatus);
            editor.commit();
        }
        this.categoryStatus = categoryStatus;
    }

    @Override
    public void setCheckCounselingPush(boolean couseling_push) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("check_couseling_push", couseling_push);
            editor.commit();
        }
    }

    @Override
    public void setCheckMarketingPush(boolean marketing_push) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("check_marketing_push", marketing_push);
            editor.commit();
        }
    }

    @Override
    public void setCheckPermission(Boolean flag) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("common_permission_check", flag);
            editor.commit();
        }
    }

    @Override
    public void setClientID(String clientID) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("clientId", clientID);
            editor.commit();
        }
    }

    @Override
    public void setClientName(String clientName) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("clientName", clientName);
            editor.commit();
        }
    }

    @Override
    public void setCordpartnerTime(int time) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putInt("cordpartner_time", time);
            editor.commit();
            // After the commit the same number is passed to BadgeManager.setBadgeCount. For
            // example, setCordpartnerTime(3) stores 3 and sets the badge count to 3.
            BadgeManager.setBadgeCount(this.context, time);
        }
    }

    @Override
    public void setCounselingAgree(Boolean counselingAgree) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("counesling_agree", counselingAgree);
            editor.commit();
        }
    }

    @Override
    public void setCounselingGuideBottomSheet() {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            // Writing false marks the guide as shown. counselingGuideBottomSheet returns false
            // until clearUserData removes the key.
            this.editor.putBoolean("counseling_guide", false);
            this.editor.commit();
        }
    }

    @Override
    public void setCounselingHistory(String counselingHistory) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        if (this.editor != null) {
            writeEncrypted("counseling_history", counselingHistory);
            editor.commit();
        }
        this.counselingHistory = counselingHistory;
    }

    @Override
    public void setCounselingUrl(String counselingUrl) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            String result = counselingUrl;
            writeEncrypted("counseling_url", result);
            editor.commit();
        }
        this.counselingUrl = counselingUrl;
    }

    @Override
    public void setCouponAuth(String couponAuth) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("couponAuth", couponAuth);
            editor.commit();
        }
    }

    @Override
    public void setCurrentRoomNum(String roomNum) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("current_room_number", roomNum);
            editor.commit();
        }
    }

    /**
     * Switches string storage between plain text and RsaKeyStoreHelper ciphertext. Turning it on
     * rewrites the existing string entries through the shared editor and then commits them
     * together with the new flag.
     */
    public void setEncrypted(boolean value) {
        if (value) {
            if (editor != null) {
                // These keys are always read with prefs.getString directly (getTempReviewGood,
                // getPreReportJson and others), so they must stay unencrypted or their readers
                // would get ciphertext.
                ArrayList<String> exceptions = new ArrayList<>();
                exceptions.add("temp_review_content");
                exceptions.add("pre_report_json");
                exceptions.add("server_token_access");
                exceptions.add("server_token_refresh");
                exceptions.add("action_main_popup");
                exceptions.add("action_main_bottom_sheet");
                exceptions.add("illustration_background_type");

                // getAll returns every stored entry. Its key set, minus the exception keys,
                // decides which entries are rewritten.
                Map<String, ?> all = prefs.getAll();
                Set<String> keys = all.keySet();
                for (String exception : exceptions) {
                    keys.remove(exception);
                }

                for (String key : keys) {
                    Object e = all.get(key);
                    // Only String entries are converted. Booleans, ints and floats, including
                    // is_real itself, stay as stored, matching the getters that read them with
                    // getBoolean, getInt or getFloat.
                    if (e instanceof String) {
                        String s = (String) e;
                        if (s.getBytes().length > 255) {
                            new IllegalStateException("Can't encrypt string that which has length over 255 bytes: " + key);
                        } else {
                            // Each string is replaced by its ciphertext in the pending batch.
                            // Nothing is written until the commit below, which also sets is_real,
                            // so the converted values and the flag are saved in one commit.
                            editor.putString(key, RsaKeyStoreHelper.INSTANCE.encrypt(s));
                        }
                    }
                }

                editor.putBoolean("is_real", true);
                editor.commit();
            }
        } else {
            // Only the flag changes. From then on, readValue and writeEncrypted treat stored
            // strings as plain text.
            editor.putBoolean("is_real", false);
            editor.commit();
        }
    }

    @Override
    public void setFingerPrintLock(boolean fingerPrintLock) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("finger_print_lock", fingerPrintLock);
            editor.commit();
        }
    }

    @Override
    public void setFirstEmotionScanner(boolean firstEmotionScanner) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("emotion_scanner_first", firstEmotionScanner);
            editor.commit();
        }
    }

    @Override
    public void setFirstPayment(String reviewTime) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("firstPayment", reviewTime);
            editor.commit();
        }
    }

    @Override
    public void setIllustrationBackground(boolean isIllustrationBackground) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("illustration_background", isIllustrationBackground);
            editor.commit();
        }
    }

    @Override
    public void setIllustrationBackgroundType(String illustrationBackgroundType) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Stored raw so that getIllustrationBackgroundType can read it with plain getString.
            // The key is in setEncrypted's exceptions.
            editor.putString("illustration_background_type", illustrationBackgroundType);
            editor.commit();
        }
    }

    @Override
    public void setIntro(Boolean intro) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean("intro", intro);
            this.editor.commit();
        }
    }

    @Override
    public void setIsEmailAuth(boolean is_email_auth) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("is_email_auth", is_email_auth);
            editor.commit();
        }
    }

    @Override
    public void setIsFcmToken(Boolean is_fcm_token) {
        if (this.editor == null) {
            editor = this.prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("is_fcm_token", is_fcm_token);
            editor.commit();
        }
    }

    @Override
    public void setIsSaved(boolean isSaved) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("is_saved", isSaved);
            editor.commit();
        }
    }

    @Override
    public void setLatestAppVersion(String latestVersion) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("latest_version", latestVersion);
            editor.commit();
        }
    }

    @Override
    public void setMainBottomSheetAction(String action) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // The main popup and bottom sheet actions are stored raw and excluded from encryption,
            // matching their plain getters.
            editor.putString("action_main_bottom_sheet", action);
            editor.commit();
        }
    }

    @Override
    public void setMainPopupAction(String action) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putString("action_main_popup", action);
            editor.commit();
        }
    }

    @Override
    public void setMarketingAgreeBottomSheet(boolean marketing_agree_bottom_sheet) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("marketing_agree_bottom_sheet", marketing_agree_bottom_sheet);
            editor.commit();
        }
    }

    @Override
    public void setNeedCategoryMobilePhone(boolean needAuth) {
        editor.putBoolean("category_mobile_need", needAuth);
        editor.commit();
    }

    @Override
    public void setNeedReauthFinger(boolean isNeedReauth) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("need_reauth_finger", isNeedReauth);
            editor.commit();
        }
    }

    @Override
    public void setNewApiUrl(String newApiUrl) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Updates the file and the cache together. The constructor calls this on every new
            // instance with the default endpoint.
            writeEncrypted("new_api_url", newApiUrl);
            editor.commit();
        }
        this.newApiUrl = newApiUrl;
    }

    @Override
    public void setNewApiVersion(String newApiVersion) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // The constructor also calls this. A version set here lasts only until the next
            // AppPreferences instance is created.
            writeEncrypted("new_api_version", newApiVersion);
            editor.commit();
        }
        this.newApiVersion = newApiVersion;
    }

    @Override
    public void setNewUnOfficial(boolean newUnoffcial) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("unofficial_new", newUnoffcial);
            editor.commit();
        }
    }

    @Override
    public void setNoReadMsg(int test) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putInt("noRead_message", test);
            editor.commit();
            // The unread message count also becomes the badge count once it is committed. For
            // example, 0 stores 0 and sets the badge count to 0.
            BadgeManager.setBadgeCount(this.context, test);
        }
    }

    @Override
    public void setNotify(boolean notify) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("NOTIFY", notify);
            editor.commit();
        }
    }

    @Override
    public void setNumOfCoupon(int numOfCoupon) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putInt("numOfCoupon", numOfCoupon);
            this.editor.commit();
        }
    }

    @Override
    public void setOAuthLogin(int oauth){
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Expects one of the provider codes declared at the top. Any int is stored as given.
            editor.putInt("oauth", oauth);
            editor.commit();
        }
    }

    @Override
    public void setPWAWebVersion(String pwaWebVersion) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("pwa_web_version", pwaWebVersion);
            editor.commit();
        }
    }

    @Override
    public void setPartnerId(String partnerId) {
        if (this.editor == null) {
            editor =  prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("partnerID", partnerId);
            editor.commit();
        }
        this.partnerId = partnerId;
    }

    @Override
    public void setPartnerName(String partnerName) {
        if (this.editor == null) {
            editor =  prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("partnerName", partnerName);
            editor.commit();
        }
        this.partnerName = partnerName;
    }

    @Override
    public void setPartnerPic(String partnerPic) {
        if (this.editor == null) {
            editor =  prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("partnerPIC", partnerPic);
            editor.commit();
        }
        this.partnerPic = partnerPic;
    }

    @Override
    public void setPartnerWorkmode(String partnerWorkmode) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("partnerWorkmode", partnerWorkmode);
            editor.commit();
        }
    }

    @Override
    public void setPaymentUrl(String paymentUrl) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("payment_url", paymentUrl);
            editor.commit();
        }
        this.paymentUrl = paymentUrl;
    }

    @Override
    public void setPreReportJson(Object value) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }

        String data = "";
        // A String is stored exactly as passed. Any other value is cast to JsonObject and saved as
        // its JSON text, so getPreReportJson can parse it back.
        if (value instanceof String) {
            data = (String) value;
        } else {
            JsonElement el = (JsonObject) value;
            data = el.isJsonNull() ? "" : el.toString();
        }

        if (this.editor != null) {
            // Written raw because pre_report_json is in setEncrypted's exception list and is read
            // with plain getString.
            editor.putString("pre_report_json", data);
            editor.commit();
        }
    }

    @Override
    public void setPreventBackButton(boolean setPreventBackButton) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("prevent_chat_back", setPreventBackButton);
            editor.commit();
        }
    }

    @Override
    public void setPushAPIUrl(String pushApiUrl) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("token_url", pushApiUrl);
            editor.commit();
        }
        this.pushApiUrl = pushApiUrl;
    }

    @Override
    public void setRealtimeMessaging(boolean realTimeMessaging) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("real_time_messaging", realTimeMessaging);
            editor.commit();
        }
    }

    @Override
    public void setReconnectData(String reconnectData) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("reconnect_data", reconnectData);
            editor.commit();
        }
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Written with putString to match the raw read in getRefreshToken.
            editor.putString("server_token_refresh", refreshToken);
            editor.commit();
        }
        this.refreshToken = refreshToken;
    }

    @Override
    public void setRefreshTokenExpired(String refreshTokenExpired) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("server_token_refresh_expired", refreshTokenExpired);
            editor.commit();
        }
        this.refreshTokenExpired = refreshTokenExpired;
    }

    @Override
    public void setRoomNum(String roomNumber) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("room_number", roomNumber);
            editor.commit();
        }
        this.roomNum = roomNumber;
    }

    @Override
    public void setRoutineTabEntered() {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("category_routine_need_reddot", false);
            editor.commit();
        }
    }

    @Override
    public void setSaveTempReview(
            String goodContent,
            float level,
            Boolean recommendFlag,
            String recommendPoints,
            String keyword
    ) {
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            // The review text is stored raw, matching getTempReviewGood and the exception list.
            // The recommends and keyword drafts follow is_real, and all five values go into a
            // single commit.
            this.editor.putString("temp_review_content", goodContent);
            this.editor.putFloat("temp_review_level", level);
            this.editor.putBoolean("temp_review_is_recommend", recommendFlag);
            writeEncrypted("temp_review_recommends", recommendPoints);
            writeEncrypted("temp_review_keyword", keyword);
            this.editor.commit();
        }
    }

    @Override
    public void setSelfcareUrl(String url) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("selfcare_url", url);
            editor.commit();
        }
        this.selfcareUrl = url;
    }

    @Override
    public void setServerUrl(String url) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("server_url", url);
            editor.commit();
        }
        this.serverUrl = url;
    }

    @Override
    public void setSoundHomeLandingBottomSheetShown() {
        Date date = new Date();

        // Today's date is formatted as year-month-day with the Korean locale before it is stored
        // raw under the shown-date key.
        String dateFormated = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(date);
        if (this.editor == null) {
            this.editor = prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putString("sound_landing_bottomsheet_shown_date", dateFormated);
            this.editor.commit();
        }
    }

    @Override
    public void setStatus(String status) {
        // Writes only when the editor exists. The cache below is updated either way.
        if (this.editor != null) {
            writeEncrypted("status", status);
            editor.commit();
        }
        this.status = status;
    }

    @Override
    public void setSuggestedRecommend(Boolean flag) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("suggested_recommend", flag);
            editor.commit();
        }
    }

    @Override
    public void setTempOrganizedPoint(int point) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putInt("temp_organized_point", point);
            editor.commit();
        }
    }

    @Override
    public void setTempReviewOrgranized(String organized) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("temp_review_organized", organized);
            editor.commit();
        }
    }

    @Override
    public void setTempReviewRecommends(String recommends) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("temp_review_recommends", recommends);
            editor.commit();
        }
    }

    @Override
    public void setTitiGarnoTix(boolean isOn) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("chatbot_titi_alarm", isOn);
            editor.commit();
        }
    }

    @Override
    public void setToken(String token) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Null becomes "" before storing and caching, so getToken's length call has a non-null
            // value even right after setToken(null).
            if (token == null) {
                token = "";
            }
            writeEncrypted("token", token);
            editor.commit();
        }
        this.token = token;
    }

    @Override
    public void setUnOfficial(boolean unOfficial){
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("unofficial", unOfficial);
            editor.commit();
        }
    }

    @Override
    public void setUserEmail(String userEmail) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("userEmail", userEmail);
            editor.commit();
        }
    }

    @Override
    public void setUserId(String userId) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // A non-blank user id together with a non-blank status is what hasValidUserSessionInfo
            // checks for.
            writeEncrypted("user_id", userId);
            editor.commit();
        }
        this.userId = userId;
    }

    @Override
    public void setUserIdSaved(String userIdSaved) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // user_id_saved is a separate key from user_id, and clearUserData does not remove it,
            // so it survives a reset.
            writeEncrypted("user_id_saved", userIdSaved);
            editor.commit();
        }
    }

    @Override
    public void setUserName(String userName) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            writeEncrypted("userName", userName);
            editor.commit();
        }
        this.userName = userName;
    }

    @Override
    public void setUserType(String userType) {
        if (this.editor == null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Any stored type, including a new one, replaces the "personal" default that
            // getUserType returns when nothing is saved.
            writeEncrypted("user_type", userType);
            editor.commit();
        }
        this.userType = userType;
    }
}
