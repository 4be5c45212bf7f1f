/*
 * Sends events and the customer id to the AppsFlyer SDK singleton, using the Android context it
 * was given.
 */
package com.albevo.analytics.providers

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerProvider(private val context: Context) {
    /**
     * The listener only writes success, or the error message, to the debug log under tag ####;
     * failures are neither retried nor rethrown.
     */
    fun logEvent2(eventName: String, eventValues: Map<String, Any?>) {
        AppsFlyerLib.getInstance()
            .logEvent(context, eventName, eventValues, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.d("####", "eventSendedSuccesfully")
                }

                override fun onError(errorCode: Int, message: String) {
                    Log.d("####", "eventSendingError: $message")
                }
            })
    }

    fun setCustomerId(userId: String) {
        // Sets the customer id and logs a session in a single call.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, context)
    }
}
