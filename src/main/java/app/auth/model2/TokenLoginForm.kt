/*
 * Pairs a token with a full name for token-based login.
 */
package app.auth.model2

data class TokenLoginForm(
    val token: String,
    val fullName: String
)
