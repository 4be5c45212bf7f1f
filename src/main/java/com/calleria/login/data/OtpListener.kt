/*
 * Declares a contract for reporting listening and readiness, setting up a reCAPTCHA client, and
 * delivering tokens through callbacks.
 */
package com.calleria.login.data

interface OtpListener {
    fun isListening(): Boolean
    fun isReady(): Boolean
    suspend fun initializeRecaptchaClient(onReady: () -> Unit, onError: ((Throwable) -> Unit)?, onStart: () -> Unit)
    suspend fun getTokens(onReceived: (token: String) -> Unit, onError: ((Throwable) -> Unit)?)
}
