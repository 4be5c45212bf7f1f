package com.albevo.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsProvider.ANALYTICS_AMPLITUDE
import com.albevo.analytics.AnalyticsProvider.ANALYTICS_APPSFLYER
import com.albevo.analytics.AnalyticsProvider.ANALYTICS_BRAZE
import com.albevo.analytics.AnalyticsProvider.ANALYTICS_FIREBASE
import com.albevo.analytics.providers.AmplitudeProvider
import com.albevo.analytics.providers.AppsFlyerProvider
import com.albevo.analytics.providers.BrazeProvider
import com.albevo.analytics.providers.FirebaseAnalyticsHelper
import mapconvert.toJsonObject
import mapconvert.toBrazeProperties
import mapconvert.toBundle
import org.json.JSONException
import org.json.JSONObject

class AnalyticsDispatcher(
    private val brazeProvider: BrazeProvider,
    private val amplitudeProvider: AmplitudeProvider,
    private val appsFlyerProvider: AppsFlyerProvider,
    private val firebaseProvider: FirebaseAnalyticsHelper,
) : AnalyticsSender {

    /**
     * Providers are handled in list order; duplicates send twice, an empty list sends nothing.
     */
    private fun dispatchEvent(event: AnalyticsEvent, isTrackEvent: Boolean) {
        event.providers.forEach { provider ->
            when (provider) {
                ANALYTICS_BRAZE -> {
                    brazeProvider.logCustomEvent(
                        eventName = event.eventName,
                        properties = event.params.toBrazeProperties(),
                        shouldFlush = isTrackEvent,
                    )
                }
                ANALYTICS_AMPLITUDE -> {
                    amplitudeProvider.logEvent(
                        eventName = event.eventName,
                        paramsJson = event.params.toJsonObject(),
                        shouldConstructJson = isTrackEvent,
                    )
                }
                // AppsFlyer gets the raw params map and ignores isTrackEvent, so silent events
                // still reach it.
                ANALYTICS_APPSFLYER -> {
                    appsFlyerProvider.logEvent2(
                        eventName = event.eventName,
                        eventValues = event.params,
                    )
                }
                // Firebase also ignores isTrackEvent and receives params converted to a Bundle.
                ANALYTICS_FIREBASE -> {
                    firebaseProvider.logEvent(
                        eventName = event.eventName,
                        bundle = event.params.toBundle(),
                    )
                }
            }
        }
    }

    override fun setUserId(userId: String) {
        // An empty id is dropped, so no provider gets a blank user id; AppsFlyer is not set here.
        if (userId.isNotEmpty()) {
            amplitudeProvider.setUserId(userId)
            brazeProvider.setUserId(userId)

            firebaseProvider.setUserId(userId)
        }
    }

    override fun setEmail(email: String) {
        brazeProvider.setEmail(email)
        amplitudeProvider.setUserEmail(email)
        firebaseProvider.setUserEmail(email)
    }

    /**
     * Clears Amplitude, Braze and Firebase; AppsFlyer and the customer id are left untouched.
     */
    override fun reset() {
        amplitudeProvider.clearUserData()
        brazeProvider.clearUserData()
        firebaseProvider.clearUserData()
    }

    override fun trackEvent(event: AnalyticsEvent) {
        dispatchEvent(event, true)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        brazeProvider.setPhoneNumber(phoneNumber)
        amplitudeProvider.setPhoneNumber(phoneNumber)
        firebaseProvider.setUserPhone(phoneNumber)
    }

    override fun setLanguage(language: String) {
        brazeProvider.setLanguage(language)
        amplitudeProvider.setLanguage(language)
        firebaseProvider.setLanguage(language)

    }

    /**
     * Only Braze and Amplitude receive gender; Firebase gets nothing.
     */
    @Throws(JSONException::class)
    override fun setGender(gender: String) {
        brazeProvider.setGender(gender)
        amplitudeProvider.setGender(gender)
    }

    @Throws(JSONException::class)
    override fun setNumericAttribute(value: Double) {
        amplitudeProvider.setWalletAmount(value)
        brazeProvider.setWalletAmount(value)
        firebaseProvider.setWalletAmount(value)
    }

    @Throws(JSONException::class)
    override fun setNationality(nationality: String) {
        brazeProvider.setCountry(nationality)
        amplitudeProvider.setNationality(nationality)
    }

    override fun setFirstName(firstName: String) {
        brazeProvider.setFirstName(firstName)
        amplitudeProvider.setUserName(firstName)
        firebaseProvider.setUserName(firstName)

    }

    /**
     * Providers other than Braze and Amplitude are ignored; values go as text, so 5 becomes "5".
     */
    override fun setUserProperty(property: UserProperty) {
        if (property.providers.contains(ANALYTICS_BRAZE)) {
            brazeProvider.setCustomAttribute(
                propertyName = property.propertyName,
                propertyValue = property.parameter.toString(),
            )
        }

        if (property.providers.contains(ANALYTICS_AMPLITUDE)) {
            amplitudeProvider.sendUserProperties(JSONObject().apply { put(property.propertyName, property.parameter.toString()) })
        }
    }

    /**
     * Goes straight to Crashlytics, regardless of any provider list.
     */
    override fun logError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun trackSilentEvent(event: AnalyticsEvent) {
        dispatchEvent(event, false)
    }

    @Throws(JSONException::class)
    override fun setBirthday(birthday: String) {
        // Birthday goes only to Braze and Amplitude, as the same string.
        brazeProvider.setDateOfBirth(birthday)
        amplitudeProvider.setBirthday(birthday)
    }

    /**
     * Only flushes Braze; stored user data is cleared by reset(), not here.
     */
    override fun logout() {
        brazeProvider.flushData()
    }
    /**
     * Only AppsFlyer gets this id; setUserId never reaches AppsFlyer.
     */
    override fun setCustomerId(userId: String) {
        appsFlyerProvider.setCustomerId(userId)
    }

    override fun flush() {
        brazeProvider.flushData()
        amplitudeProvider.flush()
    }
}
