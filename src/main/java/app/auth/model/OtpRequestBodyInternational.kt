/*
 * Request body naming a country by id rather than by code, together with a phone number and an
 * optional token, written by Gson under country_id, phone and token. Equality and hashing cover
 * all three fields.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * token defaults to null, so a caller can leave it out and pass only the country id and the phone
 * number.
 */
class OtpRequestBodyInternational constructor(
    @field:SerializedName("country_id") private val countryId: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("token") private val token: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtpRequestBodyInternational) return false
        if (countryId != other.countryId) return false
        if (phone != other.phone) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        var result = countryId.hashCode()
        result = 31 * result + phone.hashCode()
        // A missing token hashes as 0, so it matches equals, which treats two null tokens as
        // equal.
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ("OtpRequestBodyInternational("
            + "countryId=" + countryId
            + ", phone=" + phone
            + ", token=" + token
            + ")")
}
