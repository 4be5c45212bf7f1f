/*
 * Records SMS Retriever events as fixed messages: init failure with its error text, init success,
 * code received, and code placed in the field.
 */
package com.calleria.login.presentation.enterCode

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

object SmsRetrieverLogger {

    fun logInitError(error: String) {
        val message = "SMS Retriever: Error while initialising SMS Retriever: $error"
        log(message)
    }

    fun logCodeAdded() {
        val message = "SMS Retriever: SMS Code added to field"
        log(message)
    }

    fun logSmsReceived() {
        val message = "SMS Retriever: SMS Retriever successfully received code"
        log(message)
    }

    fun logInitialized() {
        val message = "SMS Retriever: SMS Retriever successfully initialized"
        log(message)
    }

    /**
     * Every message goes to both ErrorLogger and the Crashlytics log, so each event appears in
     * both with the shared SMS Retriever prefix.
     */
    private fun log(message: String) {
        ErrorLogger.log(message)
        FirebaseCrashlytics.getInstance().log(message)
    }
}
