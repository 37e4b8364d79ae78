/*
 * Holds a share count for one item as a Parcelable, keyed by a type string and id. The companion
 * invoke accepts a ShareType and stores its key from ShareTypeMapper, "wise" or "bible".
 */
package app.lorsanex

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class SyncQuateRexState(
    val type: String,
    val id: Int,
    val shareCount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type); dest.writeInt(id); dest.writeInt(shareCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncQuateRexState> = object : Parcelable.Creator<SyncQuateRexState> {
            // Reads in the same order writeToParcel writes: type, then id, then shareCount.
            override fun createFromParcel(p: Parcel) =
                SyncQuateRexState(p.readString()!!, p.readInt(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<SyncQuateRexState>(size)
        }

        operator fun invoke(type: ShareType, id: Int, shareCount: Int): SyncQuateRexState =
            SyncQuateRexState(ShareTypeMapper.toShareKey(type), id, shareCount)
    }
}
