/*
 * Wraps the emotion keywords and situation keywords of one response, either of which may be null,
 * and parcels them as two nested Parcelables.
 */
package app.emotion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmotionRecordKeywordsResult(
    @SerializedName("emotionKeywords")
    val keywords: EmotionKeywords?,

    @SerializedName("emotionSituationKeywords")
    val situations: EmotionSituationKeywords?
) : Parcelable {
    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keywords go first and situations second, and the reading constructor relies on this
        // order.
        writeParcelable(keywords, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        writeParcelable(situations, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
    }

    companion object CREATOR : Parcelable.Creator<EmotionRecordKeywordsResult> {
        override fun createFromParcel(parcel: Parcel) = EmotionRecordKeywordsResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EmotionRecordKeywordsResult?>(size)
    }

    /**
     * Each read passes that class's own class loader so the nested creator can be found, and it
     * reads the fields in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<EmotionKeywords>(EmotionKeywords::class.java.classLoader),
        parcel.readParcelable<EmotionSituationKeywords>(EmotionSituationKeywords::class.java.classLoader)
    )
}
