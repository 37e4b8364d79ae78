/*
 * Holds the negative and positive keyword lists parsed by Gson and lets them pass through a
 * Parcel, writing and reading both lists in one fixed order.
 */
package app.emotion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmotionKeywords(
    @SerializedName("negative")
    val negative: ArrayList<String>?,
    @SerializedName("positive")
    val positive: ArrayList<String>?
) : Parcelable {
    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(negative)
        writeStringList(positive)
    }

    companion object CREATOR : Parcelable.Creator<EmotionKeywords> {
        override fun createFromParcel(parcel: Parcel) = EmotionKeywords(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EmotionKeywords?>(size)
    }

    /**
     * Reads negative first and then positive, the same order writeToParcel writes them, so
     * changing either side alone would swap the two lists.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList(), parcel.createStringArrayList())
}
