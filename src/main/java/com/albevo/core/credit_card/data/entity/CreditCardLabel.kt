/*
 * Lists the card brands the backend reports, each paired with the JSON string Gson uses for it.
 * Each brand resolves to an icon resource in either of two icon sets. The enum crosses component
 * boundaries as a Parcelable by writing its constant name.
 */
package com.albevo.core.credit_card.data.entity

import android.os.Parcel
import android.os.Parcelable
import res.R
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

    /**
     * The JSON and value string CHINA_UNIONPAY differs from the constant name UNION_PAY. This is
     * the one constant where the two differ.
     */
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

    override fun describeContents(): Int = 0

    /**
     * Brands with no icon of their own fall through to the stub: DINERS_CLUB, LOCAL_BRAND_ONLY,
     * RUPAY, UATP and UNKNOWN.
     */
    val creditDrawable: Int
        get() = when (this) {
            MASTERCARD -> R.drawable.ic_mastercard
            VISA -> R.drawable.ic_vsa
            AMEX -> R.drawable.ic_american_express
            UNION_PAY -> R.drawable.ic_union_pay
            MAESTRO -> R.drawable.ic_maestro
            JCB -> R.drawable.ic_jcb
            DISCOVER -> R.drawable.ic_discover
            else -> R.drawable.ic_card_stub
        }

    /**
     * The same mapping as creditDrawable but to the _v2 icons, with the same stub fallback.
     */
    val creditDrawableV1: Int
        get() = when (this) {
            MASTERCARD -> R.drawable.ic_mastercard_v2
            VISA -> R.drawable.ic_vsa_v2
            AMEX -> R.drawable.ic_american_express_v2
            UNION_PAY -> R.drawable.ic_union_pay_v2
            MAESTRO -> R.drawable.ic_maestro_v2
            JCB -> R.drawable.ic_jcb_v2
            DISCOVER -> R.drawable.ic_discover_v2
            else -> R.drawable.ic_card_stub
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, not value, so that valueOf can read it back. Writing value
        // would break UNION_PAY, since CHINA_UNIONPAY is no constant name.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardLabel> {
        override fun createFromParcel(parcel: Parcel): CreditCardLabel {
            // Throws on a null or unmatched string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditCardLabel?> {
            return arrayOfNulls(size)
        }
    }
}
