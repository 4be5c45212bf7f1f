/*
 * Application extensions that start Amplitude and AppsFlyer. initAmplitude sets the device id,
 * then initializes and enables foreground tracking in one chained call. initAppsFlyer configures
 * the shared AppsFlyerLib instance, sets the customer id when one is given, calls init with a
 * conversion listener, sets non-GDPR consent, and only then calls start.
 */
package com.albevo.analytics

import android.app.Application
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.calleria.SecretsHolder
import unnamed.AchievementDetailsController
import logging.ErrorLogger

fun Application.initAmplitude(deviceId: String) {
    Amplitude.getInstance().setDeviceId(deviceId)
        .initialize(this, SecretsHolder.buildTypeSecret)
        .enableForegroundTracking(this)
}

fun Application.initAppsFlyer(customerUserId: String?) {
    val af = AppsFlyerLib.getInstance()

    af.setDebugLog(false)
    af.setMinTimeBetweenSessions(0)

    af.setHost("appsflyersdk.com", "")

    af.setResolveDeepLinkURLs("clicks.deliveryapp.example")

    AchievementDetailsController.initialize()

    // A null customerUserId skips this call.
    customerUserId?.let { userId ->
        af.setCustomerUserId(userId)
    }

    af.init(
        SecretsHolder.getSixthKey(),
        object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                // Logs every key with its value; null data logs nothing.
                data?.keys?.forEach {
                    ErrorLogger.log("Conversion777 attribute: $it = ${data?.get(it)}")
                }
                val isFirstLaunch = data?.get("is_first_launch") as Boolean?
                val afStatus = data?.get("af_status").toString()
            }

            override fun onConversionDataFail(errorMessage: String?) {
                ErrorLogger.log("error   conversion data: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

            override fun onAttributionFailure(errorMessage: String?) {
                ErrorLogger.log("error onAttributionFailure:  $errorMessage")
            }
        },
        this,
    )

    // Consent is set after init and before start.
    af.setConsentData(AppsFlyerConsent.forNonGDPRUser())

    af.start(this)
}
