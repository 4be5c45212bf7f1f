/*
 * Request body that carries a country code and a phone number, both required and non-null, written
 * by Gson under country_code and phone. Equality and hashing use only these two fields.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The property is named code but is sent as country_code, and toString labels it code.
 */
class OtpRequestChangePhoneBody(
    @field:SerializedName("country_code") private val code: String,
    @field:SerializedName("phone") private val phone: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpRequestChangePhoneBody) return false
        if (code != other.code) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String = ("OtpRequestChangePhoneBody("
            + "code=" + code
            + ", phone=" + phone
            + ")")
}
