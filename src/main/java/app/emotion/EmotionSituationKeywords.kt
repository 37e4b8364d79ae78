/*
 * Holds the system and personal situation keyword lists read from JSON, with the system list
 * stored in the property default, and passes them as a Parcel through CREATOR.
 */
package app.emotion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmotionSituationKeywords(
  @SerializedName(value = "system") val default: ArrayList<String>?,
  @SerializedName(value = "personal") val personal: ArrayList<String>?,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.createStringArrayList(),
    parcel.createStringArrayList())

  override fun describeContents(): Int {
    TODO("not implemented")
  }

  /**
   * Writes the lists in the same order the Parcel constructor reads them, and a null list comes
   * back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeStringList(default)
    dest.writeStringList(personal)
  }

  companion object CREATOR : Parcelable.Creator<EmotionSituationKeywords> {
    override fun createFromParcel(parcel: Parcel): EmotionSituationKeywords {
      return EmotionSituationKeywords(parcel)
    }

    override fun newArray(size: Int): Array<EmotionSituationKeywords?> {
      return arrayOfNulls(size)
    }

  }
}
