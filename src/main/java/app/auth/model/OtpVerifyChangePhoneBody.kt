/*
 * Request body that verifies a one-time code during a phone change, with a country code, a phone
 * number and a code, all required and non-null. Gson writes them under country_code, phone and
 * otp.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * code is sent as country_code. Unlike the request body for the same flow, this one also demands
 * the otp.
 */
class OtpVerifyChangePhoneBody constructor(
    @field:SerializedName("country_code") private val code: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("otp") private val otp: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpVerifyChangePhoneBody) return false
        if (code != other.code) return false
        if (phone != other.phone) return false
        if (otp != other.otp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + otp.hashCode()
        return result
    }

    override fun toString(): String = ("OtpVerifyChangePhoneBody("
            + "code=" + code
            + ", phone=" + phone
            + ", otp=" + otp
            + ")")
}
