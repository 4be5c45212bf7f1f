/*
 * Request body that carries a country code and a phone number, with an optional one-time code,
 * which Gson writes under the keys country_code, phone and otp. All fields are private, so other
 * code can only build, serialise and compare the object.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * otp defaults to null, so calling with two arguments builds a body that carries no code.
 */
class OtpRequestBody constructor(
    @field:SerializedName("country_code") private val countryCode: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("otp") private var otp: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpRequestBody) return false
        if (countryCode != other.countryCode) return false
        if (phone != other.phone) return false
        if (otp != other.otp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + phone.hashCode()
        // otp is the only nullable field, so it alone needs the ?: 0 fallback.
        result = 31 * result + (otp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ("OtpRequestBody("
            + "countryCode=" + countryCode
            + ", phone=" + phone
            + ", otp=" + otp
            + ")")
}
