/*
 * Declares a contract for storing a signed-in user's session: tokens, server endpoints, preference
 * flags, counseling and chat state, and draft review values, mostly as getter and setter pairs
 * over String, int and boolean values. Callers depend only on this interface, so an implementation
 * decides where each value lives and what an unset key returns. Several pairs differ in name or
 * type, and some members are read-only or argument-less markers, so match each pair by its
 * declaration rather than by naming habit.
 */
package app.session;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

public interface UserDataStore {
    // Access Token
    String getAccessToken();
    void setAccessToken(String token);

    // Refresh Token
    String getRefreshToken();
    void setRefreshToken(String token);

    // Token Expiration
    String getAccessTokenExpired();
    /**
     * Expiry values are plain Strings and the interface fixes no date format, so whoever writes
     * these keys and whoever reads them must agree on one.
     */
    void setAccessTokenExpired(String expired);

    String getRefreshTokenExpired();
    void setRefreshTokenExpired(String expired);

    // Simple identifiers
    String getClientID();
    void setClientID(String clientID);

    String getToken();
    void setToken(String token);

    String getUserId();
    void setUserId(String userId);

    String getUserIdSaved();
    void setUserIdSaved(String userIdSaved);

    String getAppPw();
    void setAppPw(String appPw);

    String getServerUrl();
    void setServerUrl(String serverUrl);

    // User info
    String getUserName();
    void setUserName(String userName);

    /**
     * The only accessor marked Nullable, so callers must handle a missing email; the other String
     * getters carry no annotation, which does not promise they never return null.
     */
    @Nullable
    String getUserEmail();
    void setUserEmail(String userEmail);

    String getPartnerName();
    void setPartnerName(String partnerName);

    String getUserType();
    void setUserType(String userType);

    // Permissions
    boolean getPermissionCheck();
    /**
     * The setter takes a boxed Boolean while getPermissionCheck returns a primitive, so how a null
     * passed here reads back is up to the implementation; the names also differ, CheckPermission
     * versus PermissionCheck.
     */
    void setCheckPermission(Boolean isCheck);

    // Settings
    boolean getFirstEmotionScanner();
    void setFirstEmotionScanner(boolean first);

    boolean getNotify();
    void setNotify(boolean isNotify);

    boolean getAlarmCounseling();
    void setAlarmCounseling(boolean isSet);

    boolean getAlarmRoutine();
    void setAlarmRoutine(boolean isSet);

    boolean getAlarmRoutineBottomSheet();
    void setAlarmRoutineBottomSheet(boolean isSet);

    boolean getAlarmEmailMarketing();
    void setAlarmEmailMarketing(boolean isSet);

    boolean getAlarmMarketing();
    void setAlarmMarketing(boolean isSet);

    boolean getMarketingAgreeBottomSheet();
    void setMarketingAgreeBottomSheet(boolean isSet);

    boolean getAllowMarketingMessage();
    void setAllowMarketingMessage(boolean isSet);

    boolean getAllowMarketingNightPush();
    void setAllowMarketingNightPush(boolean isSet);

    /**
     * Boxed Boolean on both sides, like getCounselingAgree and hasValidUserSessionInfo; the type
     * allows null, so unboxing it straight into a condition can throw NullPointerException.
     */
    Boolean getAppReviewPopup();
    void setAppReviewPopup(Boolean isSet);

    /**
     * Read-only, like getAppUpdate: neither has a setter here, so the value comes from the
     * implementation rather than from callers.
     */
    String getApplicationDataDir();

    // Counseling
    String getCouponAuth();
    void setCouponAuth(String key);

    boolean getIsEmailAuth();
    void setIsEmailAuth(boolean isEmailAuth);

    /**
     * Takes no value, so callers can record this state but cannot clear it through this method;
     * counselingGuideBottomSheet is its read side.
     */
    void setCounselingGuideBottomSheet();
    boolean counselingGuideBottomSheet();

    String getCurrentRoomNum();
    void setCurrentRoomNum(String roomNum);

    String getRoomNum();
    void setRoomNum(String roomNum);

    Boolean getCounselingAgree();
    void setCounselingAgree(Boolean bl);

    String getCounselingHistory();
    void setCounselingHistory(String str);

    boolean getCheckCounselingPush();
    void setCheckCounselingPush(boolean bl);

    // Chat
    boolean getRealtimeMessaging();
    void setRealtimeMessaging(boolean newUIChat);

    String getReconnectData();
    void setReconnectData(String reconnectData);

    // Partner
    String getPartnerId();
    void setPartnerId(String partnerId);

    String getPartnerPic();
    void setPartnerPic(String partnerPic);

    String getPartnerWorkmode();
    void setPartnerWorkmode(String partnerWorkmode);

    // Board
    int getBoardNotify();
    void setBoardNotify(int numCode);

    // Messages
    int getNoReadMsg();
    void setNoReadMsg(int noReadMsg);

    // Purchase
    String getFirstPayment();
    void setFirstPayment(String firstPayment);

    int getNumOfCoupon();
    void setNumOfCoupon(int numOfCoupon);

    boolean getNewUnOfficial();
    void setNewUnOfficial(boolean unOfficial);

    boolean getUnOfficial();
    void setUnOfficial(boolean unOfficial);

    boolean getIsSaved();
    void setIsSaved(boolean isSaved);

    // API
    String getNewApiUrl();
    void setNewApiUrl(String newApiUrl);

    boolean getFingerPrintLock();
    void setFingerPrintLock(boolean isLock);

    boolean getNeedReauthFinger();
    void setNeedReauthFinger(boolean isAuth);

    String getApiUrl();
    void setApiUrl(String url);

    String getPushApiUrl();
    /**
     * The setter is spelled setPushAPIUrl while the getter is getPushApiUrl, so a search by one
     * spelling misses the other.
     */
    void setPushAPIUrl(String url);

    String getStatus();
    void setStatus(String status);

    String getPaymentUrl();
    void setPaymentUrl(String url);

    /**
     * Reads like a yes-or-no check but returns a boxed Boolean; comparing with Boolean.TRUE avoids
     * a NullPointerException if null comes back.
     */
    Boolean hasValidUserSessionInfo();
    boolean getNeedCategoryMobilePhone();
    void setNeedCategoryMobilePhone(boolean needCategoryMobilePhone);

    String getPWAWebVersion();
    void setPWAWebVersion(String version);

    String getSelfcareUrl();
    void setSelfcareUrl(String version);

    String getLatestAppVersion();
    void setLatestAppVersion(String version);

    String getNewApiVersion();
    void setNewApiVersion(String version);

    boolean getAppUpdate();

    boolean getAppHold();
    void setAppHold(boolean appHold);

    String getCategoryStatus();
    void setCategoryStatus(String categoryStatus);

    // OAuth
    int getOAuthLogin();
    /**
     * The int written here is the one read by getOAuthLogin; the parameter name does not match the
     * getter.
     */
    void setOAuthLogin(int counselingType);

    // Counseling URL
    String getCounselingUrl();
    void setCounselingUrl(String counselingUrl);

    // Illustration
    boolean getIllustrationBackground();
    void setIllustrationBackground(boolean isShow);

    String getIllustrationBackgroundType();
    void setIllustrationBackgroundType(String value);

    Boolean isFcmToken();
    void setIsFcmToken(Boolean isToken);

    boolean getCheckMarketingPush();
    void setCheckMarketingPush(boolean isCheck);

    boolean getPreventBackButton();
    void setPreventBackButton(boolean isPrevent);

    /**
     * The setter takes any Object but the getter returns JsonObject; conversion is up to the
     * implementation.
     */
    JsonObject getPreReportJson();
    void setPreReportJson(Object object);

    Boolean getSuggestedRecommend();
    void setSuggestedRecommend(Boolean value);

    Boolean getIntro();
    void setIntro(Boolean value);

    boolean isNeedRoutineTabRedDot();
    /**
     * Takes no argument and only marks the tab as entered; isNeedRoutineTabRedDot reads the same
     * state, and setSoundHomeLandingBottomSheetShown follows the same one-way pattern.
     */
    void setRoutineTabEntered();

    boolean shouldShowSoundHomeLandingBottomSheet();
    void setSoundHomeLandingBottomSheetShown();

    // Temp Review
    void setSaveTempReview(String key, float value, Boolean status, String review, String check);
    /**
     * setSaveTempReview above writes five draft values in one call, but each is read back through
     * its own getter, and only the organized point, organized text and recommends also have single
     * setters.
     */
    String getTempReviewKeyword();
    String getTempReviewOrgranized();
    int getTempOrganizedPoint();
    String getTempReviewGood();
    float getTempReviewLevel();
    Boolean getTempReviewRecommendFlag();
    String getTempReviewRecommends();
    /**
     * The spelling Orgranized is part of these method names and must be matched exactly when
     * calling or implementing them.
     */
    void setTempOrganizedPoint(int point);
    void setTempReviewOrgranized(String orgranized);
    void setTempReviewRecommends(String recommends);

    // Misc
    int getCordpartnerTime();
    void setCordpartnerTime(int time);

    boolean getTitiGarnoTix();
    void setTitiGarnoTix(boolean set);

    String getClientName();
    void setClientName(String clientName);

    // Main actions
    void setMainBottomSheetAction(String str);
    void setMainPopupAction(String str);
    String getMainBottomSheetAction();
    String getMainPopupAction();

    // Clear user data
    void clearUserData();
}
