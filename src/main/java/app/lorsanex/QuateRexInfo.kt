/*
 * Parcelable quote value holding the text, author, image path, id and share URL. writeToParcel and
 * CREATOR.createFromParcel must keep the same five-field order, or each read lands on the wrong
 * value or type.
 */
package app.lorsanex

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Parcelable-модель (порядок полей в writeToParcel/createFromParcel):
 *  1) word (String), 2) authorName (String), 3) imagePath (String),
 *  4) id (Int), 5) webShareUrl (String).
 */
data class QuateRexInfo(
    val word: String,
    val authorName: String,
    var imagePath: String,
    val id: Int,
    val webShareUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        dest.writeString(authorName)
        dest.writeString(imagePath)
        dest.writeInt(id)
        dest.writeString(webShareUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuateRexInfo> = object : Parcelable.Creator<QuateRexInfo> {
            // The !! calls throw if a string slot is null; parcels written by writeToParcel never
            // hold null there, because every field is non-null.
            override fun createFromParcel(source: Parcel): QuateRexInfo = QuateRexInfo(
                source.readString()!!, // 1) word
                source.readString()!!, // 2) authorName
                source.readString()!!, // 3) imagePath
                source.readInt(),      // 4) id
                source.readString()!!  // 5) webShareUrl
            )

            override fun newArray(size: Int): Array<QuateRexInfo?> = arrayOfNulls(size)
        }
    }
}
