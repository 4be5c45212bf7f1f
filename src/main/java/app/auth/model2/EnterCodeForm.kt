/*
 * Holds the phone details for the code-entry step; fromLoginForm copies country code, country id
 * and phone, and leaves the mutable code empty.
 */
package app.auth.model2

import com.calleria.login.domain.model.LoginForm

data class EnterCodeForm(
    val countryCode: String,
    val countryId: String,
    val phone: String,
    var code: String = ""
) {
    companion object {
        fun fromLoginForm(loginForm: LoginForm): EnterCodeForm {
            return EnterCodeForm(
                countryCode = loginForm.countryCode,
                countryId = loginForm.countryId,
                phone = loginForm.phone
            )
        }
    }
}
