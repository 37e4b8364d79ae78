/*
 * Stores one counseling summary as a Realm model object with public fields, all String except the
 * Boolean storeReviewPopUp. The only constructor injects the Realm object context when the
 * instance is a proxy and otherwise sets nothing, so every field starts as null. Each
 * realmGet$/realmSet$ method implements the generated proxy interface by returning or assigning
 * its field unchanged.
 */
package counseling4;

import io.realm.CounselingSummaryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CounselingSummary extends RealmObject implements CounselingSummaryRealmProxyInterface {

    /**
     * Fields are public, so code can read them directly; a direct read sees this object's own
     * field, while the realmGet$ accessors are the route a proxy subclass can override.
     */
    public String no_log;
    public String id;
    public String counselingHistory;
    public String partnerHistory;
    public String counselingStatus;
    public String lastReadMessageNo;
    public String lastSchedule;
    public String preReportStatus;
    public String review;
    public String paymentType;
    public String paymentTypeItem; //결제유형
    public String paymentTypeItems; //추가결제 유형
    public String work_mode;
    public String countCoupon;

    /**
     * Boxed Boolean rather than boolean, so null stands for a flag that was never set; unboxing it
     * into a boolean while it is null throws a NullPointerException.
     */
    public Boolean storeReviewPopUp;
    public String counselingAgree;
    public String recently_no;
    public String pic;
    public String name;
    public String type;
    public String recently_date;
    public String message;
    public String userType;
    public String result;
    public String sentenceCompletion;

    /**
     * Assigns no field, so a new plain instance has every String and the Boolean at null until the
     * realmSet$ methods or direct assignment fill them.
     */
    public CounselingSummary() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters hand back the stored reference as is; no default value replaces a null.
     */
    @Override
    public String realmGet$counselingAgree() {
        return counselingAgree;
    }

    @Override
    public String realmGet$counselingHistory() {
        return counselingHistory;
    }

    @Override
    public String realmGet$counselingStatus() {
        return counselingStatus;
    }

    @Override
    public String realmGet$countCoupon() {
        return countCoupon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastReadMessageNo() {
        return lastReadMessageNo;
    }

    @Override
    public String realmGet$lastSchedule() {
        return lastSchedule;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$no_log() {
        return no_log;
    }

    @Override
    public String realmGet$partnerHistory() {
        return partnerHistory;
    }

    @Override
    public String realmGet$paymentType() {
        return paymentType;
    }

    /**
     * paymentTypeItem and paymentTypeItems are separate fields with separate accessors; writing
     * one never changes the other.
     */
    @Override
    public String realmGet$paymentTypeItem() {
        return paymentTypeItem;
    }

    @Override
    public String realmGet$paymentTypeItems() {
        return paymentTypeItems;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public String realmGet$preReportStatus() {
        return preReportStatus;
    }

    @Override
    public String realmGet$recently_date() {
        return recently_date;
    }

    @Override
    public String realmGet$recently_no() {
        return recently_no;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$review() {
        return review;
    }

    @Override
    public String realmGet$sentenceCompletion() {
        return sentenceCompletion;
    }

    /**
     * May return null, so a caller using it in a condition has to check for null before unboxing.
     */
    @Override
    public Boolean realmGet$storeReviewPopUp() {
        return storeReviewPopUp;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$userType() {
        return userType;
    }

    @Override
    public String realmGet$work_mode() {
        return work_mode;
    }

    /**
     * Setters assign without validation or trimming and accept null, which clears the stored
     * value.
     */
    @Override
    public void realmSet$counselingAgree(String counselingAgree) {
        this.counselingAgree = counselingAgree;
    }

    @Override
    public void realmSet$counselingHistory(String counselingHistory) {
        this.counselingHistory = counselingHistory;
    }

    @Override
    public void realmSet$counselingStatus(String counselingStatus) {
        this.counselingStatus = counselingStatus;
    }

    @Override
    public void realmSet$countCoupon(String countCoupon) {
        this.countCoupon = countCoupon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastReadMessageNo(String lastReadMessageNo) {
        this.lastReadMessageNo = lastReadMessageNo;
    }

    @Override
    public void realmSet$lastSchedule(String lastSchedule) {
        this.lastSchedule = lastSchedule;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$no_log(String no_log) {
        this.no_log = no_log;
    }

    @Override
    public void realmSet$partnerHistory(String partnerHistory) {
        this.partnerHistory = partnerHistory;
    }

    @Override
    public void realmSet$paymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void realmSet$paymentTypeItem(String paymentTypeItem) {
        this.paymentTypeItem = paymentTypeItem;
    }

    @Override
    public void realmSet$paymentTypeItems(String paymentTypeItems) {
        this.paymentTypeItems = paymentTypeItems;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$preReportStatus(String preReportStatus) {
        this.preReportStatus = preReportStatus;
    }

    @Override
    public void realmSet$recently_date(String recently_date) {
        this.recently_date = recently_date;
    }

    @Override
    public void realmSet$recently_no(String recently_no) {
        this.recently_no = recently_no;
    }

    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }

    @Override
    public void realmSet$review(String review) {
        this.review = review;
    }

    @Override
    public void realmSet$sentenceCompletion(String sentenceCompletion) {
        this.sentenceCompletion = sentenceCompletion;
    }

    /**
     * Accepts null as well as true or false, giving three distinct states that readers must tell
     * apart.
     */
    @Override
    public void realmSet$storeReviewPopUp(Boolean storeReviewPopUp) {
        this.storeReviewPopUp = storeReviewPopUp;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * This userType is independent of the one in ClientChatMetaData; the two objects share no
     * state.
     */
    @Override
    public void realmSet$userType(String userType) {
        this.userType = userType;
    }

    @Override
    public void realmSet$work_mode(String work_mode) {
        this.work_mode = work_mode;
    }
}
