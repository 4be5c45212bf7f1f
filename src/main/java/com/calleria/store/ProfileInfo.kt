/*
 * Carries a user profile that Gson fills from the JSON keys in its SerializedName annotations and
 * that moves between Android components through a Parcel. writeToParcel writes every property in
 * declaration order, and ProfileInfoCreator rebuilds the object by reading that same sequence
 * back, so the two must always change together. Nullable non-string values are preceded by an int
 * presence flag, booleans travel as 0/1 ints and Gender travels by its constant name. The nested
 * Nationality and ProfileVoucher objects write and read their own data inline in the same parcel.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Profile as serialized under the names given in each SerializedName annotation, also passed between Android
 * components as a Parcelable. voucher comes from the "complete_profile_promocode" key, so the
 * property name and key differ.
 */
data class ProfileInfo(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("nationality")
        val nationality: Nationality?,
        @SerializedName("gender")
        val gender: Gender?,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String?,
        @SerializedName("cityId")
        val cityId: Int?,
        @SerializedName("totalPoint")
        val totalPoint: String,
        @SerializedName("isNew")
        val isNew: Int,
        @SerializedName("pinBak")
        val pinBak: String,
        @SerializedName("pin")
        val pin: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("phoneNew")
        val phoneNew: String?,
        @SerializedName("otp")
        val otp: String,
        @SerializedName("emailVerified")
        val emailVerified: Boolean,
        @SerializedName("phoneVerified")
        val phoneVerified: Boolean,
        @SerializedName("phoneRepair")
        val phoneRepair: Boolean,
        @SerializedName("isBlocked")
        val isBlocked: Boolean,
        @SerializedName("externalId")
        val externalId: Int?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("isJoinedToSelbeRa")
        val isJoinedToSelbeRa: Boolean,
        @SerializedName("complete_profile_promocode")
        val voucher: ProfileVoucher? = null,
        @SerializedName("isLoyaltyPointsEnabled")
        val isLoyaltyPointsEnabled: Boolean,
        @SerializedName("isInternational")
        val isInternational: Boolean
) :

        Parcelable {

        // The order of writes here is the parcel layout: each write must match the read at the
        // same position in createFromParcel, or every later field is read from the wrong offset.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(name)
                dest.writeString(phone)
                dest.writeString(email)
                // Presence flag: 0 means null and nothing follows, while 1 means the Nationality's
                // own parcel data follows inline.
                if (nationality == null) dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        nationality.writeToParcel(dest, flags)
                }
                if (gender == null) dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        // Writing the constant name lets the reader restore it with
                        // Gender.valueOf, which throws IllegalArgumentException for a name that no
                        // Gender constant has.
                        dest.writeString(gender.name)
                }
                // writeString accepts null itself, so nullable strings such as this one need no
                // presence flag.
                dest.writeString(dateOfBirth)
                // Example: a cityId of 5 writes the ints 1 then 5, and null writes the single int
                // 0, so the reader consumes one or two ints here.
                if (cityId == null) dest.writeInt(0)
                else {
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
                // Booleans go out through toInt as 1 for true and 0 for false, and the reader
                // treats any nonzero value as true.
                dest.writeInt(emailVerified.toInt())
                dest.writeInt(phoneVerified.toInt())
                dest.writeInt(phoneRepair.toInt())
                dest.writeInt(isBlocked.toInt())
                if (externalId == null) dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeInt(externalId)
                }
                dest.writeString(imageUrl)
                dest.writeInt(isJoinedToSelbeRa.toInt())
                // ProfileVoucher.writeToParcel writes the voucher's fields inline, so they sit
                // between isJoinedToSelbeRa and isLoyaltyPointsEnabled in the stream.
                if (voucher == null) dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        voucher.writeToParcel(dest, flags)
                }
                dest.writeInt(isLoyaltyPointsEnabled.toInt())
                dest.writeInt(isInternational.toInt())
        }

        // Zero means the parcelled contents include no file descriptors.
        override fun describeContents() = 0

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which Android looks up by reflection
                 * when it unparcels a ProfileInfo.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<ProfileInfo> = ProfileInfoCreator()

                /**
                 * Private to the companion and used only by writeToParcel to encode each Boolean
                 * property.
                 */
                private fun Boolean.toInt() = if(this) 1 else 0
        }

        class ProfileInfoCreator : Parcelable.Creator<ProfileInfo> {

                override fun createFromParcel(source: Parcel): ProfileInfo {
                        // Kotlin evaluates constructor arguments left to right, so the reads below
                        // consume the parcel in the order writeToParcel wrote it. Each !! throws
                        // NullPointerException if a string that must be non-null comes back null.
                        return ProfileInfo(
                                source.readInt(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readString()!!,
                                if (source.readInt() == 0) null
                                else Nationality.CREATOR.createFromParcel(source),
                                if (source.readInt() == 0) null
                                else Gender.valueOf(source.readString()!!),
                                source.readString(),
                                if (source.readInt() == 0) null
                                else source.readInt(),
                                source.readString()!!,
                                source.readInt(),
                                source.readString()!!,
                                source.readString()!!,
                                source.readString()!!,
                                source.readString(),
                                source.readString(),
                                source.readString()!!,
                                source.readInt() != 0,
                                source.readInt() != 0,
                                source.readInt() != 0,
                                source.readInt() != 0,
                                if (source.readInt() == 0) null
                                else source.readInt(),
                                source.readString(),
                                source.readInt() != 0,
                                if (source.readInt() == 0) null
                                else ProfileVoucher.CREATOR.createFromParcel(source),
                                source.readInt() != 0,
                                source.readInt() != 0
                        )
                }

                /**
                 * Android uses this to allocate typed arrays of parcelled profiles, and every slot
                 * starts as null.
                 */
                override fun newArray(size: Int): Array<ProfileInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
