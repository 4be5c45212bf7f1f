/*
 * Holds mutable profile fields as a Parcelable value with hand-written equality, hashing, text
 * form and parceling, and turns them into multipart parts for an edit request. writeToParcel and
 * createFromParcel must handle the fields in the same order. Gender travels as a presence flag
 * followed by its enum name. Nationality is parceled and compared but not sent in the request.
 */
package com.calleria.forefront.account.domain.profile.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.store.Gender
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.account.model.EditProfileInfoRequest

class EditProfileInfo(
    var name: String = "",
    var number: String = "",
    var imagePath: String? = null,
    var imageName: String? = null,
    var email: String? = null,
    var countryId: String? = null,
    var nationality: String? = null,
    var gender: Gender? = null,
    var dateOfBirth: String? = null,
): Parcelable {

    /**
     * Each present text field becomes a form-encoded body. Optional fields that are null give null
     * parts rather than empty ones.
     */
    fun toRequestParts(): EditProfileInfoRequest {
        // The image part exists only when imagePath is set. The file is sent as image/jpeg
        // whatever its contents, under form field "image" with imageName as its filename.
        val imagePart = imagePath?.let {
            val file = File(imagePath ?: "")
            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return@let MultipartBody.Part.createFormData(
                "image",
                imageName,
                requestFile
            )
        }

        return EditProfileInfoRequest(
            name = name.toRequestBody(MultipartBody.FORM),
            phone = number.toRequestBody(MultipartBody.FORM),
            image = imagePart,
            email = email?.toRequestBody(MultipartBody.FORM),
            countryId = countryId?.toRequestBody(MultipartBody.FORM),
            gender = gender?.name?.toRequestBody(MultipartBody.FORM),
            dateOfBirth = dateOfBirth?.toRequestBody(MultipartBody.FORM)
        )
    }

    /**
     * Compares all nine fields, matching hashCode, so equal objects hash equally. A new field must
     * be added here, in hashCode, toString, writeToParcel and createFromParcel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EditProfileInfo

        if (name != other.name) return false
        if (number != other.number) return false
        if (imagePath != other.imagePath) return false
        if (imageName != other.imageName) return false
        if (email != other.email) return false
        if (countryId != other.countryId) return false
        if (nationality != other.nationality) return false
        if (gender != other.gender) return false
        if (dateOfBirth != other.dateOfBirth) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31, in the same order as equals; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (imageName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditProfileInfo(name=$name, number=$number, imagePath=$imagePath, imageName=$imageName, email=$email, countryId=$countryId, nationality=$nationality, gender=$gender, dateOfBirth=$dateOfBirth)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
        parcel.writeString(email)
        parcel.writeString(countryId)
        parcel.writeString(nationality)
        // Writes 1 and then the name, or 0 alone. The reader takes the int first and reads a
        // string only after a nonzero flag.
        gender?.let {
            parcel.writeInt(1)
            parcel.writeString(gender?.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(dateOfBirth)
    }

    companion object CREATOR : Parcelable.Creator<EditProfileInfo> {
        override fun createFromParcel(parcel: Parcel): EditProfileInfo {
            // Arguments follow constructor order, which matches the write order. Name and number
            // use !! since they are non-null and always written. Gender.valueOf throws for a name
            // not in the enum.
            return EditProfileInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EditProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
