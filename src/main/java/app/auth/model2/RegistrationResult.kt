/*
 * Reports whether registration succeeded, along with a message string.
 */
package app.auth.model2

data class RegistrationResult(
    val success: Boolean,
    val message: String
)
