package com.albevo.analytics

import android.app.Application
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib

/**
 * Hands the app's ids to the analytics SDKs: the device id to Amplitude (it keys events by it), the
 * signed-in user's id to Amplitude and AppsFlyer (null clears it).
 */
object AnalyticsTracker {

    fun setDeviceId(application: Application, deviceId: String) {
        Amplitude.getInstance().setDeviceId(deviceId)
    }

    fun setUserId(application: Application, userId: String?) {
        Amplitude.getInstance().setUserId(userId)
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }
}
