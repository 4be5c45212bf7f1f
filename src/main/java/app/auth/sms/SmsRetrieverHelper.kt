/*
 * Wires up the Play Services SMS Retriever. startSmsRetriever2 asks the client to start listening
 * and only logs whether that start succeeded or failed. extractSmsMessage is later given the
 * broadcast Intent, and on a SUCCESS status it logs the receipt and passes the message's digits to
 * the callback.
 */
package app.auth.sms

import android.app.Activity
import android.content.Intent
import com.calleria.login.presentation.enterCode.SmsRetrieverLogger
import com.calleria.utils.extractDigits
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

fun extractSmsMessage(intent: Intent?, onSmsRetrieved: ((String) -> Unit)?) {
    if( intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION  ) {
        val extras = intent.extras
        when ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status?)?.statusCode) {
            // Other status codes, such as a timeout, fall through and do nothing, so the callback
            // is never called for them.
            CommonStatusCodes.SUCCESS -> {
                (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?)
                    .let {
                        // This logs receipt even when the message extra is null, because the null
                        // check comes after it.
                        SmsRetrieverLogger.logSmsReceived()
                        if (it != null) onSmsRetrieved?.invoke(it.extractDigits())
                    }
            }
        }
    }
}

fun startSmsRetriever2(activity: Activity) {
    val client = SmsRetriever.getClient(activity)
    val task = client.startSmsRetriever()
    // Both listeners only log, so the caller is never told whether listening actually started.
    task.addOnSuccessListener(::onRetrieverStarted)
    task.addOnFailureListener(::onRetrieverFailed)
}

private fun onRetrieverStarted(void: Void?) {
    SmsRetrieverLogger.logInitialized()
}

private fun onRetrieverFailed(exception: Exception) {
    SmsRetrieverLogger.logInitError(exception.toString())
}
