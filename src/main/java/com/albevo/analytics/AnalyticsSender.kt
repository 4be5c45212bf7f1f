/*
 * Declares the analytics operations callers use: event tracking, user properties, profile fields,
 * reset and logout, error logging and flushing. Four setters are declared to throw JSONException.
 * The default send, track and sendEvent methods only forward to trackEvent or setUserProperty, so
 * implementers need not override them.
 */
package com.albevo.analytics

import org.json.JSONException

interface AnalyticsSender {

    fun trackEvent(event: AnalyticsEvent)
    fun trackSilentEvent(event: AnalyticsEvent)
    fun setUserProperty(property: UserProperty)

    fun setUserId(userId: String)
    fun setCustomerId(userId: String)
    fun setEmail(email: String)
    fun setPhoneNumber(phoneNumber: String)
    fun setLanguage(language: String)
    @Throws(JSONException::class)
    fun setGender(gender: String)
    @Throws(JSONException::class)
    fun setNumericAttribute(value: Double)
    @Throws(JSONException::class)
    fun setBirthday(birthday: String)
    fun setFirstName(firstName: String)
    @Throws(JSONException::class)
    fun setNationality(nationality: String)

    fun reset()
    fun logout()

    fun logError(throwable: Throwable)

    /**
     * Sends whatever the providers still hold at once (e.g. before the user is logged out).
     */
    fun flush()

    // The callers' other spellings of trackEvent / setUserProperty.
    fun send(event: AnalyticsEvent) = trackEvent(event)
    /**
     * Chosen over send(event) by the argument's static type, so a UserProperty never reaches
     * trackEvent.
     */
    fun send(property: UserProperty) = setUserProperty(property)
    fun track(event: AnalyticsEvent) = trackEvent(event)
    fun sendEvent(event: AnalyticsEvent) = trackEvent(event)
}
