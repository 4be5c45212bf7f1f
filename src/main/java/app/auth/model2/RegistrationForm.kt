/*
 * Pairs a required name with a required email for registration.
 */
package app.auth.model2

data class RegistrationForm(
    val name: String,
    val email: String,
)
