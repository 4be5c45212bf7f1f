package com.calleria.login.data

/**
 * Contract for waiting on an incoming code; each error callback may be null, so callers can skip
 * error handling.
 */
interface OtpListener {
    fun isListening(): Boolean
    fun isReady(): Boolean
    suspend fun startListening(onStart: () -> Unit, onError: ((Throwable) -> Unit)?, onTimeout: () -> Unit)
    suspend fun onOtpReceived(onReceived: (otp: String) -> Unit, onError: ((Throwable) -> Unit)?)
}
