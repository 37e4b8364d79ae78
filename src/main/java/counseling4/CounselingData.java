package counseling4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.CounselingDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored counseling entry. jsonObject keeps JSON text that must stay in step with
 * hasAvailableSchedule, which setHasAvailableSchedule maintains.
 */
public class CounselingData extends RealmObject implements CounselingDataRealmProxyInterface {

    public String no_log;
    public String id;
    public String counselingHistory;
    public String partnerHistory;
    public String counselingStatus;
    /**
     * Numeric text; getNumOfUnReadMessage parses it against recently_no.
     */
    public String lastReadMessageNo;
    public String lastSchedule;
    public String preReportStatus;
    public String review;
    public String paymentType;
    public String paymentTypeItem; //결제유형
    public String payment;
    public String work_mode;

    /**
     * Boxed flags may be null when unset; unboxing a null getter result into a boolean throws.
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
    /**
     * Stored count, independent of getNumOfUnReadMessage, which derives its own figure.
     */
    public int noReadMsg;
    public Boolean messagePreview;
    /**
     * JSON text of an object; setHasAvailableSchedule parses and rewrites it.
     */
    public String jsonObject;
    public String result;
    public Boolean isTherapySpecialistCounseling;

    public Boolean hasAvailableSchedule;
    public String extraFunctions;

    /**
     * Defaults result to "YY" and noReadMsg to 0. The setters go through realmSet$, so on a Realm
     * proxy the context is injected first.
     */
    public CounselingData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setResult("YY");
        setNoReadMsg(0);
    }

    public String getCounselingAgree() {
        return realmGet$counselingAgree();
    }

    public String getCounselingHistory() {
        return realmGet$counselingHistory();
    }

    public String getCounselingStatus() {
        return realmGet$counselingStatus();
    }

    public String getExtraFunctions() {
        return realmGet$extraFunctions();
    }

    /**
     * Returns the field only; the copy inside jsonObject is not consulted.
     */
    public Boolean getHasAvailableSchedule() {
        return realmGet$hasAvailableSchedule();
    }

    /**
     * Reads lastReadMessageNo; there is no separate history number field.
     */
    public String getHistoryNo() {
        return realmGet$lastReadMessageNo();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getJsonObject() {
        return realmGet$jsonObject();
    }

    public String getLastSchedule() {
        return realmGet$lastSchedule();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public Boolean getMessagePreview() {
        return realmGet$messagePreview();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getNoReadMsg() {
        return realmGet$noReadMsg();
    }

    public String getNo_log() {
        return realmGet$no_log();
    }

    public String getPartnerHistory() {
        return realmGet$partnerHistory();
    }

    public String getPayment() {
        return realmGet$payment();
    }

    public String getPaymentType() {
        return realmGet$paymentType();
    }

    public String getPaymentTypeItem() {
        return realmGet$paymentTypeItem();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public String getPreReportStatus() {
        return realmGet$preReportStatus();
    }

    public String getRecently_date() {
        return realmGet$recently_date();
    }

    public String getRecently_no() {
        return realmGet$recently_no();
    }

    public String getResult() {
        return realmGet$result();
    }

    public String getReview() {
        return realmGet$review();
    }

    public Boolean getStoreReviewPopUp() {
        return realmGet$storeReviewPopUp();
    }

    /**
     * Getter for isTherapySpecialistCounseling; the name drops the is prefix.
     */
    public Boolean getTherapySpecialistCounseling() {
        return realmGet$isTherapySpecialistCounseling();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUserType() {
        return realmGet$userType();
    }

    public String getWork_mode() {
        return realmGet$work_mode();
    }

    public void setCounselingAgree(String counselingAgree) {
        realmSet$counselingAgree(counselingAgree);
    }

    public void setCounselingHistory(String counselingHistory) {
        realmSet$counselingHistory(counselingHistory);
    }

    public void setCounselingStatus(String counselingStatus) {
        realmSet$counselingStatus(counselingStatus);
    }

    public void setExtraFunctions(String extraFunctions) {
        realmSet$extraFunctions(extraFunctions);
    }

    /**
     * Sets the flag and mirrors it into the stored JSON text.
     */
    public void setHasAvailableSchedule(Boolean hasAvailableSchedule) {
        // The field is updated before the JSON is parsed, so if parsing throws, the flag has
        // changed but jsonObject still holds the old value.
        realmSet$hasAvailableSchedule(hasAvailableSchedule);
        // jsonObject must already hold the text of a JSON object; null, malformed text or a
        // non-object value throws here.
        JsonObject jo = JsonParser.parseString(realmGet$jsonObject()).getAsJsonObject();
        // Removing first moves the key to the end of the serialised text instead of updating it in
        // place.
        jo.remove("hasAvailableSchedule");
        // A null argument is written as JSON null.
        jo.addProperty("hasAvailableSchedule", hasAvailableSchedule);
        realmSet$jsonObject(jo.toString());
    }

    /**
     * Writes lastReadMessageNo, the field getHistoryNo reads.
     */
    public void setHistoryNo(String historyNo) {
        realmSet$lastReadMessageNo(historyNo);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Stored unchecked; a later setHasAvailableSchedule call needs it to parse as a JSON object.
     */
    public void setJsonObject(String jsonObject) {
        realmSet$jsonObject(jsonObject);
    }

    public void setLastSchedule(String lastSchedule) {
        realmSet$lastSchedule(lastSchedule);
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setMessagePreview(Boolean messagePreview) {
        realmSet$messagePreview(messagePreview);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNoReadMsg(int noReadMsg) {
        realmSet$noReadMsg(noReadMsg);
    }

    public void setNo_log(String no_log) {
        realmSet$no_log(no_log);
    }

    public void setPartnerHistory(String partnerHistory) {
        realmSet$partnerHistory(partnerHistory);
    }

    public void setPayment(String payment) {
        realmSet$payment(payment);
    }

    public void setPaymentType(String paymentType) {
        realmSet$paymentType(paymentType);
    }

    public void setPaymentTypeItem(String paymentTypeItem) {
        realmSet$paymentTypeItem(paymentTypeItem);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setPreReportStatus(String preReportStatus) {
        realmSet$preReportStatus(preReportStatus);
    }

    public void setRecently_date(String recently_date) {
        realmSet$recently_date(recently_date);
    }

    public void setRecently_no(String recently_no) {
        realmSet$recently_no(recently_no);
    }

    public void setResult(String result) {
        realmSet$result(result);
    }

    public void setReview(String review) {
        realmSet$review(review);
    }

    public void setStoreReviewPopUp(Boolean storeReviewPopUp) {
        realmSet$storeReviewPopUp(storeReviewPopUp);
    }

    public void setTherapySpecialistCounseling(Boolean therapySpecialistCounseling) {
        realmSet$isTherapySpecialistCounseling(therapySpecialistCounseling);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUserType(String userType) {
        realmSet$userType(userType);
    }

    public void setWork_mode(String work_mode) {
        realmSet$work_mode(work_mode);
    }

    /**
     * sentenceCompletion has no default and stays null until set.
     */
    public void setSentenceCompletion(String sentenceCompletion) {
        realmSet$sentenceCompletion(sentenceCompletion);
    }

    public String getSentenceCompletion() {
        return realmGet$sentenceCompletion();
    }

    public String sentenceCompletion;

    /**
     * Number of unread messages: recently_no minus lastReadMessageNo, or 0.
     */
    public int getNumOfUnReadMessage()
    {
        // Both numbers must be present; either being null gives 0. Example: recently_no "15" and
        // lastReadMessageNo "12" give 3.
        boolean isParsed = getHistoryNo() != null;
        isParsed &= getRecently_no() != null;

        // A last-read number above the latest gives 0 rather than a negative count; equal numbers
        // also give 0.
        if (isParsed && Integer.parseInt(getRecently_no()) >= Integer.parseInt(getHistoryNo()))
        {
            try
            {
                // Never negative here, since the condition checks recently_no is not below
                // lastReadMessageNo.
                int ret = Integer.parseInt(getRecently_no()) - Integer.parseInt(getHistoryNo());

                return ret;

            } catch (NumberFormatException e)
            {
                return 0;
            }
        }

        return 0;
    }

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
    public String realmGet$extraFunctions() {
        return extraFunctions;
    }

    @Override
    public Boolean realmGet$hasAvailableSchedule() {
        return hasAvailableSchedule;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isTherapySpecialistCounseling() {
        return isTherapySpecialistCounseling;
    }

    @Override
    public String realmGet$jsonObject() {
        return jsonObject;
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
    public Boolean realmGet$messagePreview() {
        return messagePreview;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$noReadMsg() {
        return noReadMsg;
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
    public String realmGet$payment() {
        return payment;
    }

    @Override
    public String realmGet$paymentType() {
        return paymentType;
    }

    @Override
    public String realmGet$paymentTypeItem() {
        return paymentTypeItem;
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

    @Override
    public void realmSet$counselingAgree(String counselingAgree) {
        this.counselingAgree=counselingAgree;
    }

    @Override
    public void realmSet$counselingHistory(String message) {
        this.counselingHistory=message;
    }

    @Override
    public void realmSet$counselingStatus(String message) {
        this.counselingStatus=message;
    }

    @Override
    public void realmSet$extraFunctions(String extraFunctions) {
        this.extraFunctions = extraFunctions;
    }

    @Override
    public void realmSet$hasAvailableSchedule(Boolean hasAvailableSchedule) {
        this.hasAvailableSchedule = hasAvailableSchedule;
    }

    @Override
    public void realmSet$id(String id) {
        this.id=id;
    }

    @Override
    public void realmSet$isTherapySpecialistCounseling(Boolean message) {
        this.isTherapySpecialistCounseling = message;
    }

    @Override
    public void realmSet$jsonObject(String jsonObject) {
        this.jsonObject=jsonObject;
    }

    @Override
    public void realmSet$lastReadMessageNo(String message) {
        this.lastReadMessageNo=message;
    }

    @Override
    public void realmSet$lastSchedule(String message) {
        this.lastSchedule=message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$messagePreview(Boolean message) {
        this.messagePreview = message;
    }

    @Override
    public void realmSet$name(String message) {
        this.name=message;
    }

    @Override
    public void realmSet$noReadMsg(int message) {
        this.noReadMsg=message;
    }

    @Override
    public void realmSet$no_log(String message) {
        this.no_log=message;
    }

    @Override
    public void realmSet$partnerHistory(String partnerHistory) {
        this.partnerHistory = partnerHistory;
    }

    @Override
    public void realmSet$payment(String payment) {
        this.payment=payment;
    }

    @Override
    public void realmSet$paymentType(String message) {
        this.paymentType=message;
    }

    @Override
    public void realmSet$paymentTypeItem(String message) {
        this.paymentTypeItem=message;
    }

    @Override
    public void realmSet$pic(String message) {
        this.pic=message;
    }

    @Override
    public void realmSet$preReportStatus(String message) {
        this.preReportStatus=message;
    }

    @Override
    public void realmSet$recently_date(String message) {
        this.recently_date=message;
    }

    @Override
    public void realmSet$recently_no(String message) {
        this.recently_no=message;
    }

    @Override
    public void realmSet$result(String message) {
        this.result=message;
    }

    @Override
    public void realmSet$review(String message) {
        this.review=message;
    }

    @Override
    public void realmSet$sentenceCompletion(String message) {
        this.sentenceCompletion=message;
    }

    @Override
    public void realmSet$storeReviewPopUp(Boolean message) {
        this.storeReviewPopUp=message;
    }

    @Override
    public void realmSet$type(String message) {
        this.type=message;
    }

    @Override
    public void realmSet$userType(String message) {
        this.userType=message;
    }

    @Override
    public void realmSet$work_mode(String message) {
        this.work_mode=message;
    }
}
