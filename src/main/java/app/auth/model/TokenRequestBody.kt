/*
 * Request body that pairs a challenge token with a full name, both required and non-null, written
 * by Gson under challenge_token and full_name. Equality and hashing cover both.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The property token goes out as challenge_token, while toString prints it as token=.
 */
class TokenRequestBody constructor(
    @field:SerializedName("challenge_token") private val token: String,
    @field:SerializedName("full_name") private val fullName: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequestBody) return false
        if (token != other.token) return false
        if (fullName != other.fullName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + fullName.hashCode()
        return result
    }

    override fun toString(): String = ("TokenRequestBody("
            + "token="
            + token
            + ", fullName="
            + fullName
            + ")")
}
