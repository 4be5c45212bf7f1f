/*
 * Request body that carries a name and an email, both required and non-null, written by Gson under
 * name and email. Equality and hashing cover both fields.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class RegistrationRequestBody constructor(
    @field:SerializedName("name") private val name: String,
    @field:SerializedName("email") private var email: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistrationRequestBody) return false
        if (name != other.name) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        // The name's hash is multiplied by 31 before the email's is added, so swapping the two
        // values gives a different hash.
        var result = name.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String = ("RegistrationRequestBody("
            + "name=" + name
            + ", email=" + email
            + ")")
}
