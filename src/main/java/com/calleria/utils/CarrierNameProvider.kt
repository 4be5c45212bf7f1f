/*
 * Reads the network operator name from the telephony service again on each access of carrierName.
 */
package com.calleria.utils

import logging.ErrorLogger

import android.content.Context
import android.telephony.TelephonyManager

class CarrierNameProvider(private val context: Context) {

    val carrierName: String?
        get() {
            // Blank or missing names become null; any exception is logged and also gives null.
            return try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName
                    .let { if (it.isNullOrBlank()) null else it }
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                null
            }
        }
}
