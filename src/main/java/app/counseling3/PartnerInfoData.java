/*
 * Holds one partner's profile and center details as public nullable strings plus four boolean
 * flags, and is Serializable so it can be passed whole between components. The no-argument
 * constructor sets the id to an empty string and every flag to false, and leaves the other strings
 * null. Equality and hashing read the same fields and compare strings null-safely. mLevel and
 * centerPhone take no part in either, and toString leaves out the center fields and mLevel.
 */
package app.counseling3;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PartnerInfoData implements Serializable {
    @Nullable
    public String centerAddress;
    @Nullable
    public String centerID;
    @Nullable
    public String centerName;
    @Nullable
    public String centerPhone;
    @Nullable
    public String mCategorys;
    @Nullable
    public String mId;
    @Nullable
    public String mLevel;
    @Nullable
    public String mName;
    @Nullable
    public String mPic;
    public boolean mStatus;
    @Nullable
    public String mWorkMode;
    public boolean mBest;

    public boolean isRecommended;

    public boolean isMonthly;

    /**
     * mId starts as "" rather than null, so a default instance hashes its id as 0 and equals only
     * instances whose id is also "".
     */
    public PartnerInfoData() {
        this.mId = "";
        this.mStatus = false;
        this.mBest = false;
        this.isRecommended = false;
        this.isMonthly = false;
    }

    /**
     * Compares the four booleans first, then each string in turn, where null matches only null. A
     * subclass instance never equals a base instance, because the classes must match exactly.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PartnerInfoData partnerInfoData = (PartnerInfoData) obj;
        if (this.mStatus != partnerInfoData.mStatus || this.mBest != partnerInfoData.mBest || this.isRecommended != partnerInfoData.isRecommended || this.isMonthly != partnerInfoData.isMonthly) {
            return false;
        }
        String id = this.mId;
        if (id == null ? partnerInfoData.mId != null : !id.equals(partnerInfoData.mId)) {
            return false;
        }
        String name = this.mName;
        if (name == null ? partnerInfoData.mName != null : !name.equals(partnerInfoData.mName)) {
            return false;
        }
        String pic = this.mPic;
        if (pic == null ? partnerInfoData.mPic != null : !pic.equals(partnerInfoData.mPic)) {
            return false;
        }
        String workMode = this.mWorkMode;
        if (workMode == null ? partnerInfoData.mWorkMode != null : !workMode.equals(partnerInfoData.mWorkMode)) {
            return false;
        }
        String categorys = this.mCategorys;
        if (categorys == null ? partnerInfoData.mCategorys != null : !categorys.equals(partnerInfoData.mCategorys)) {
            return false;
        }
        String centerId = this.centerID;
        if (centerId == null ? partnerInfoData.centerID != null : !centerId.equals(partnerInfoData.centerID)) {
            return false;
        }
        String name2 = this.centerName;
        if (name2 == null ? partnerInfoData.centerName != null : !name2.equals(partnerInfoData.centerName)) {
            return false;
        }
        String address = this.centerAddress;
        String otherAddress = partnerInfoData.centerAddress;
        return address != null ? address.equals(otherAddress) : otherAddress == null;
    }

    /**
     * Folds the fields in this order: id, name, pic, work mode, categories, center id, center
     * name, center address, then the four flags, multiplying by 31 between each step and letting
     * int overflow wrap. Example: a default instance hashes to 0, since "" hashes to 0. Setting
     * only mStatus gives 1*31*31*31 = 29791, and setting only isMonthly gives 1.
     */
    public int hashCode() {
        String id = this.mId;
        int addressHash = 0;
        int hashCode = (((((((((((((id != null ? id.hashCode() : 0) * 31) + (this.mName != null ? this.mName.hashCode() : 0)) * 31) + (this.mPic != null ? this.mPic.hashCode() : 0)) * 31) + (this.mWorkMode != null ? this.mWorkMode.hashCode() : 0)) * 31) + (this.mCategorys != null ? this.mCategorys.hashCode() : 0)) * 31) + (this.centerID != null ? this.centerID.hashCode() : 0)) * 31) + (this.centerName != null ? this.centerName.hashCode() : 0)) * 31;
        String address = this.centerAddress;
        if (address != null) {
            addressHash = address.hashCode();
        }
        return ((((((((hashCode + addressHash) * 31) + (this.mStatus ? 1 : 0)) * 31) + (this.mBest ? 1 : 0)) * 31) + (this.isRecommended ? 1 : 0)) * 31) + (this.isMonthly ? 1 : 0);
    }

    /**
     * Prints only the identity and status fields, with center fields and mLevel left out; a null
     * string shows as null inside the quotes.
     */
    public String toString() {
        return "PartnerInfoData{mId='" + this.mId + "', mName='" + this.mName + "', mPic='" + this.mPic + "', mWorkMode='" + this.mWorkMode + "', mCategorys='" + this.mCategorys + "', mStatus=" + this.mStatus + ", mBest=" + this.mBest + ", isRecommended=" + this.isRecommended + ", isMonthly=" + this.isMonthly + '}';
    }
}
