// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for counseling4.CounselingData; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface CounselingDataRealmProxyInterface {
    String realmGet$counselingAgree();
    String realmGet$counselingHistory();
    String realmGet$counselingStatus();
    String realmGet$extraFunctions();
    Boolean realmGet$hasAvailableSchedule();
    String realmGet$id();
    Boolean realmGet$isTherapySpecialistCounseling();
    String realmGet$jsonObject();
    String realmGet$lastReadMessageNo();
    String realmGet$lastSchedule();
    String realmGet$message();
    Boolean realmGet$messagePreview();
    String realmGet$name();
    int realmGet$noReadMsg();
    String realmGet$no_log();
    String realmGet$partnerHistory();
    String realmGet$payment();
    String realmGet$paymentType();
    String realmGet$paymentTypeItem();
    String realmGet$pic();
    String realmGet$preReportStatus();
    String realmGet$recently_date();
    String realmGet$recently_no();
    String realmGet$result();
    String realmGet$review();
    String realmGet$sentenceCompletion();
    Boolean realmGet$storeReviewPopUp();
    String realmGet$type();
    String realmGet$userType();
    String realmGet$work_mode();
    void realmSet$counselingAgree(String counselingAgree);
    void realmSet$counselingHistory(String message);
    void realmSet$counselingStatus(String message);
    void realmSet$extraFunctions(String extraFunctions);
    void realmSet$hasAvailableSchedule(Boolean hasAvailableSchedule);
    void realmSet$id(String id);
    void realmSet$isTherapySpecialistCounseling(Boolean message);
    void realmSet$jsonObject(String jsonObject);
    void realmSet$lastReadMessageNo(String message);
    void realmSet$lastSchedule(String message);
    void realmSet$message(String message);
    void realmSet$messagePreview(Boolean message);
    void realmSet$name(String message);
    void realmSet$noReadMsg(int message);
    void realmSet$no_log(String message);
    void realmSet$partnerHistory(String partnerHistory);
    void realmSet$payment(String payment);
    void realmSet$paymentType(String message);
    void realmSet$paymentTypeItem(String message);
    void realmSet$pic(String message);
    void realmSet$preReportStatus(String message);
    void realmSet$recently_date(String message);
    void realmSet$recently_no(String message);
    void realmSet$result(String message);
    void realmSet$review(String message);
    void realmSet$sentenceCompletion(String message);
    void realmSet$storeReviewPopUp(Boolean message);
    void realmSet$type(String message);
    void realmSet$userType(String message);
    void realmSet$work_mode(String message);
}
