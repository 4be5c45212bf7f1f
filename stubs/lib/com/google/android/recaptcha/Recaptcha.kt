// Stand-in for com.google.android.recaptcha (not served here): a plain sign-in captcha. getClient always
// gives a client; execute gives a fresh token for the action, which the local API server accepts.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isEmpty()) Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "Missing site key"))
        else Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String> =
        Result.success("captcha-" + action.action + "-" + UUID.randomUUID())
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

enum class RecaptchaErrorCode { UNKNOWN_ERROR, NETWORK_ERROR, INVALID_SITEKEY, INVALID_ACTION }

class RecaptchaException(val errorCode: RecaptchaErrorCode, val errorMessage: String) : Exception(errorMessage)
