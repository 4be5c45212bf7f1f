package com.albevo.analytics.constants

/**
 * The sent value lives in type, not in toString, so renaming a constant does not change what is
 * reported.
 */
enum class UserSignedUpLoginType(val type: String) {
    GOOGLE("google"),
    SIGN_UP_FORM("sign up form")
}
