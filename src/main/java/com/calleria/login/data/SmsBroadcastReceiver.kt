/*
 * Receives broadcast intents and passes each one, along with the current listener, to
 * extractSmsMessage.
 */
package com.calleria.login.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.auth.sms.extractSmsMessage

class SmsBroadcastReceiver: BroadcastReceiver() {
    /**
     * This must be assigned before broadcasts arrive; while it is null, a null callback is passed
     * on.
     */
    var listener: ((String) -> Unit)? = null
    override fun onReceive(context: Context, intent: Intent) {
        extractSmsMessage(intent, listener)
    }
}
