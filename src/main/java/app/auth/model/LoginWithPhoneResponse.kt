/*
 * Holds the reply of a phone sign-in call, filled by Gson from six JSON keys, any of which may be
 * missing and left null. Only success, message, token and customer can be read by other code.
 * otp_sementara and is_new are private, so they show up only through equals, hashCode and
 * toString, which all cover the six fields.
 */
package app.auth.model

import app.profile.ProfileInfoDto
import com.google.gson.annotations.SerializedName

class LoginWithPhoneResponse(
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("otp_sementara") private val otpSementara: String?,
    @field:SerializedName("customer") val customer: ProfileInfoDto?,
    @field:SerializedName("is_new") private val isNew: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginWithPhoneResponse) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (token != other.token) return false
        if (otpSementara != other.otpSementara) return false
        if (customer != other.customer) return false
        // isNew is an Int, not a Boolean, so two replies carrying different non-null numbers count
        // as unequal even if both mean the same flag.
        if (isNew != other.isNew) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order that equals checks them, and a null field adds 0, so
        // equal replies always give equal hashes.
        var result = success?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (otpSementara?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ("LoginWithPhoneResponse(" +
            "success=" + success + ", " +
            "message=" + message + ", " +
            "token=" + token + ", " +
            "otpSementara=" + otpSementara + ", " +
            "customer=" + customer + ", " +
            "isNew=" + isNew +
            ")")
}
