/*
 * Request body that pairs a country code and a phone number with an optional one-time code and an
 * optional token, written by Gson under country_code, phone, otp and token. Equality, hashing and
 * toString cover all four fields in declaration order.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * otp and token both default to null. Because otp comes first, setting token without otp needs a
 * named argument or an explicit null for otp.
 */
class OtpRequestBodyV2 constructor(
    @field:SerializedName("country_code") private val countryCode: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("otp") private var otp: String? = null,
    @field:SerializedName("token") private val token: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpRequestBodyV2) return false
        if (countryCode != other.countryCode) return false
        if (phone != other.phone) return false
        if (otp != other.otp) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (otp?.hashCode() ?: 0)
        // Each nullable field falls back to 0, so a body without otp and token hashes from the
        // country code and the phone number alone.
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ("OtpRequestBodyV2("
            + "countryCode=" + countryCode
            + ", phone=" + phone
            + ", otp=" + otp
            + ", token=" + token
            + ")")
}
