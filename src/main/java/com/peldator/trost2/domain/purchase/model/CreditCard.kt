/*
 * A payment card whose installment plans are a JSON object of keys and string values. It passes
 * through a Parcel by writing the plan object as JSON text and parsing it back.
 */
package com.peldator.trost2.domain.purchase.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

@Keep
data class CreditCard(
    val id: String?,
    @SerializedName("cardName")
    val name: String?,
    @SerializedName("installmentPlan")
    val installmentPlan: JsonObject,
    val createdAt: String? = ""
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        JsonParser().parse(parcel.readString()).asJsonObject,
        parcel.readString()
    )

    /**
     * The index follows the key set's iteration order, the same order getPlans uses, so getKey(i)
     * pairs with getPlans()[i]. An index out of range throws.
     */
    fun getKey(index: Int): String {
        return installmentPlan.keySet().toList()[index]
    }

    /**
     * Each plan value must be a JSON primitive, because asString throws otherwise.
     */
    fun getPlans(): List<String> {
        return installmentPlan.keySet().map { key ->
            installmentPlan[key].asString
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // Written as JSON text so the parcel constructor can parse it back into an object.
            writeString(installmentPlan.toString())
            writeString(createdAt)
        }
    }


    override fun describeContents() = 0

    /**
     * Named CREATOR so that the Parcelable framework finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<CreditCard>{
        override fun createFromParcel(parcel: Parcel) = CreditCard(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CreditCard>(size)
    }
}
