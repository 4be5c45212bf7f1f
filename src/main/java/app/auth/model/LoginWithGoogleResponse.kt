/*
 * Holds the reply of a Google sign-in call as Gson fills it from the JSON keys customer, token,
 * success and message, any of which may be missing and left null. Equality, hashing and the text
 * form all use the same four fields, so two replies with equal values act as one key in sets and
 * maps.
 */
package app.auth.model

import app.profile.ProfileInfoDto
import com.google.gson.annotations.SerializedName

class LoginWithGoogleResponse(
    @field:SerializedName("customer") val customer: ProfileInfoDto?,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("message") val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginWithGoogleResponse) return false
        if (customer != other.customer) return false
        if (token != other.token) return false
        if (success != other.success) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. The running total is multiplied by 31 before each next field is
        // added, so the order of the fields changes the result.
        var result = customer?.hashCode() ?: 0
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ("LoginWithGoogleResponse("
            + "customer="
            + customer
            + ", token="
            + token
            + ", success="
            + success
            + ", message="
            + message
            + ")")
}
