/*
 * Phone login outcome: a success flag, a message, and an optional token and profile.
 */
package app.auth.model2

import com.calleria.store.ProfileInfo

data class LoginWithPhoneResult(
    val success: Boolean,
    val message: String,
    val token: String? = null,
    val profileInfo: ProfileInfo? = null
)
