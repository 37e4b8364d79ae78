package ud

import android.os.Parcel
import android.os.Parcelable

/**
 * The data of one voice counselling call, handed to VoiceCounsellingService as the intent extra
 * "data" and kept there while the call runs. Nothing reads a field of it yet.
 */
class CounsellingData() : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CounsellingData> {
        override fun createFromParcel(source: Parcel): CounsellingData = CounsellingData()

        override fun newArray(size: Int): Array<CounsellingData?> = arrayOfNulls(size)
    }
}
