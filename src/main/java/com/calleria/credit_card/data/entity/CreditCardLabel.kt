/*
 * Card brands as an enum whose Gson names match each constant's value string, so JSON
 * "CHINA_UNIONPAY" maps to UNION_PAY. Each brand maps to a drawable through getCreditDrawable, and
 * each constant travels through a Parcel as its Kotlin name, which the companion CREATOR turns
 * back into a constant.
 */
package com.calleria.credit_card.data.entity

import android.os.Parcel
import android.os.Parcelable
import creditcard.R
import com.google.gson.annotations.SerializedName

enum class CreditCardLabel(val value: String) : Parcelable {
    @SerializedName("MAESTRO")
    MAESTRO("MAESTRO"),
    @SerializedName("MASTERCARD")
    MASTERCARD("MASTERCARD"),
    @SerializedName("VISA")
    VISA("VISA"),
    @SerializedName("AMEX")
    AMEX("AMEX"),
    @SerializedName("CHINA_UNIONPAY")
    UNION_PAY("CHINA_UNIONPAY"),
    @SerializedName("DINERS_CLUB")
    DINERS_CLUB("DINERS_CLUB"),
    @SerializedName("DISCOVER")
    DISCOVER("DISCOVER"),
    @SerializedName("JCB")
    JCB("JCB"),
    @SerializedName("LOCAL_BRAND_ONLY")
    LOCAL_BRAND_ONLY("LOCAL_BRAND_ONLY"),
    @SerializedName("RUPAY")
    RUPAY("RUPAY"),
    @SerializedName("UATP")
    UATP("UATP"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Seven brands have their own icon; every other constant, including UNKNOWN, RUPAY and UATP,
     * falls to the shared unknown_card drawable.
     */
    fun getCreditDrawable(): Int {
        return when (this) {
            VISA -> R.drawable.visa
            MASTERCARD -> R.drawable.mastercard
            AMEX -> R.drawable.amex
            JCB -> R.drawable.jcb
            UNION_PAY -> R.drawable.union_pay
            DISCOVER -> R.drawable.discover
            MAESTRO -> R.drawable.maestro
            else -> R.drawable.unknown_card
        }
    }

    /**
     * Writes the constant name, e.g. "UNION_PAY" rather than the value "CHINA_UNIONPAY", because
     * createFromParcel resolves it with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardLabel> = CreditCardLabelCreator()

        class CreditCardLabelCreator : Parcelable.Creator<CreditCardLabel> {
            override fun createFromParcel(parcel: Parcel): CreditCardLabel {
                // A name that matches no constant makes valueOf throw IllegalArgumentException,
                // and a null string fails at the non-null assertion.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CreditCardLabel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
