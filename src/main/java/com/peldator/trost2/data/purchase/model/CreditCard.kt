/*
 * Holds a saved credit card with its installment options, which Gson reads as a raw JSON object.
 * The card is passed between Android components through Parcel. The object is written as one JSON
 * string and parsed back when read.
 */
package com.peldator.trost2.data.purchase.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.JsonParser

@Keep
data class CreditCard(
    val id: String?,
    @SerializedName("cardName")
    val name: String?,
    @SerializedName("installmentPlan")
    val installmentPlan: JsonObject,
    val createdAt: String? = ""
): Parcelable{
    /**
     * Reads the fields in the same order writeToParcel writes them; a different order would put
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        JsonParser().parse(parcel.readString()).asJsonObject,
        parcel.readString()
    )

    fun getKey(index: Int): String {
        // Uses the same key order as getPlans, so an index into the plans list gives its matching
        // key. An index outside the keys throws IndexOutOfBoundsException.
        return installmentPlan.keySet().toList()[index]
    }

    fun getPlans(): List<String> {
        return installmentPlan.keySet().map {
            // A nested object as a value makes asString throw.
            installmentPlan[it].asString
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Stores the plan as JSON text because Parcel cannot hold a JsonObject directly.
        parcel.writeString(installmentPlan.toString())
        parcel.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
