/*
 * Holds a user's profile as received in JSON and lets it travel through an Android Parcel. The
 * SerialName keys drive JSON encoding and decoding. Parcel encoding is separate and positional:
 * writeToParcel writes each field in constructor order and CREATOR.createFromParcel reads them
 * back in the same order. Any field added, removed or reordered must change both methods in step.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The voucher property is read from the JSON key complete_profile_promocode. Because it defaults
 * to null, a payload without that key still decodes.
 */
@Serializable
data class ProfileInfo(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
    @SerialName("phone") val phone: String,
    @SerialName("email") val email: String,
    @SerialName("nationality") val nationality: Nationality?,
    @SerialName("gender") val gender: Gender?,
    @SerialName("dateOfBirth") val dateOfBirth: String?,
    @SerialName("cityId") val cityId: Int?,
    @SerialName("totalPoint") val totalPoint: String,
    @SerialName("isNew") val isNew: Int,
    @SerialName("pinBak") val pinBak: String,
    @SerialName("pin") val pin: String,
    @SerialName("country") val country: String,
    @SerialName("countryCode") val countryCode: String?,
    @SerialName("phoneNew") val phoneNew: String?,
    @SerialName("otp") val otp: String,
    @SerialName("emailVerified") val emailVerified: Boolean,
    @SerialName("phoneVerified") val phoneVerified: Boolean,
    @SerialName("phoneRepair") val phoneRepair: Boolean,
    @SerialName("isBlocked") val isBlocked: Boolean,
    @SerialName("externalId") val externalId: Int?,
    @SerialName("imageUrl") val imageUrl: String?,
    @SerialName("isJoinedToSelbeRa") val isJoinedToSelbeRa: Boolean,
    @SerialName("complete_profile_promocode") val voucher: ProfileVoucher? = null,
    @SerialName("isLoyaltyPointsEnabled") val isLoyaltyPointsEnabled: Boolean
): Parcelable {

    /**
     * The order of these writes is the wire format that createFromParcel expects. Putting a field
     * in a different position shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(email)
        // Nullable objects get a presence int first: 0 means null and nothing follows, 1 means the
        // value follows, written by its own writeToParcel.
        if (nationality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nationality.writeToParcel(dest, flags)
        }
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name and restored with Gender.valueOf. A renamed
            // constant makes valueOf throw on data written under the old name.
            dest.writeString(gender.name)
        }
        // writeString accepts null, so nullable strings need no presence flag. The reader uses
        // readString without !! for exactly these fields.
        dest.writeString(dateOfBirth)
        // A nullable Int has no null form in a Parcel, hence the flag. For example, cityId = null
        // writes a single 0, while cityId = 5 writes 1 and then 5.
        if (cityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cityId)
        }
        dest.writeString(totalPoint)
        dest.writeInt(isNew)
        dest.writeString(pinBak)
        dest.writeString(pin)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(phoneNew)
        dest.writeString(otp)
        // Booleans are written as 1 or 0 and read back with != 0.
        dest.writeInt(if (emailVerified) 1 else 0)
        dest.writeInt(if (phoneVerified) 1 else 0)
        dest.writeInt(if (phoneRepair) 1 else 0)
        dest.writeInt(if (isBlocked) 1 else 0)
        if (externalId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(externalId)
        }
        dest.writeString(imageUrl)
        dest.writeInt(if (isJoinedToSelbeRa) 1 else 0)
        if (voucher == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voucher.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isLoyaltyPointsEnabled) 1 else 0)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ProfileInfo> = object : android.os.Parcelable.Creator<ProfileInfo> {
            // Arguments are read positionally in constructor order. The !! calls throw if a null
            // string turns up where the constructor requires a non-null value, as happens when
            // read and write orders drift apart.
            override fun createFromParcel(parcel: Parcel): ProfileInfo {
                return ProfileInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<Nationality>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) ProfileVoucher.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProfileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
