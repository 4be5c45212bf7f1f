/*
 * Request body that verifies a one-time code for a phone number identified by country id. All
 * three fields are required and non-null, and Gson writes them under country_id, phone and otp.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class OtpVerifyBodyInternational constructor(
    @field:SerializedName("country_id") private val countryId: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("otp") private val otp: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpVerifyBodyInternational) return false
        if (countryId != other.countryId) return false
        if (phone != other.phone) return false
        if (otp != other.otp) return false
        return true
    }

    /**
     * No field can be null, so each hashCode is called directly, with no 0 fallback.
     */
    override fun hashCode(): Int {
        var result = countryId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + otp.hashCode()
        return result
    }

    override fun toString(): String = ("OtpVerifyBodyInternational("
            + "countryId=" + countryId
            + ", phone=" + phone
            + ", otp=" + otp
            + ")")
}
