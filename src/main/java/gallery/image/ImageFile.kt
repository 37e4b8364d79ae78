/*
 * Represents a gallery image by its Uri and album name, with a mutable selected flag, and makes it
 * Parcelable so it can be passed through Android Bundles and Intents. The Parcel constructor and
 * writeToParcel must keep the same field order: uri as a string, then album, then selected as one
 * byte.
 */
package gallery.image

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageFile(val uri: Uri, val album: String, var selected: Boolean = false) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageFile> {
        override fun createFromParcel(parcel: Parcel): ImageFile {
            return ImageFile(parcel)
        }

        override fun newArray(size: Int): Array<ImageFile?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            Uri.parse(parcel.readString()),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(this.uri.toString())
        out.writeString(this.album)
        out.writeByte(if (selected) 1 else 0)
    }
}
