// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for counseling4.CounselingSummary; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface CounselingSummaryRealmProxyInterface {
    String realmGet$counselingAgree();
    String realmGet$counselingHistory();
    String realmGet$counselingStatus();
    String realmGet$countCoupon();
    String realmGet$id();
    String realmGet$lastReadMessageNo();
    String realmGet$lastSchedule();
    String realmGet$message();
    String realmGet$name();
    String realmGet$no_log();
    String realmGet$partnerHistory();
    String realmGet$paymentType();
    String realmGet$paymentTypeItem();
    String realmGet$paymentTypeItems();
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
    void realmSet$counselingHistory(String counselingHistory);
    void realmSet$counselingStatus(String counselingStatus);
    void realmSet$countCoupon(String countCoupon);
    void realmSet$id(String id);
    void realmSet$lastReadMessageNo(String lastReadMessageNo);
    void realmSet$lastSchedule(String lastSchedule);
    void realmSet$message(String message);
    void realmSet$name(String name);
    void realmSet$no_log(String no_log);
    void realmSet$partnerHistory(String partnerHistory);
    void realmSet$paymentType(String paymentType);
    void realmSet$paymentTypeItem(String paymentTypeItem);
    void realmSet$paymentTypeItems(String paymentTypeItems);
    void realmSet$pic(String pic);
    void realmSet$preReportStatus(String preReportStatus);
    void realmSet$recently_date(String recently_date);
    void realmSet$recently_no(String recently_no);
    void realmSet$result(String result);
    void realmSet$review(String review);
    void realmSet$sentenceCompletion(String sentenceCompletion);
    void realmSet$storeReviewPopUp(Boolean storeReviewPopUp);
    void realmSet$type(String type);
    void realmSet$userType(String userType);
    void realmSet$work_mode(String work_mode);
}
