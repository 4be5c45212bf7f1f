/*
 * Sends user profile properties and events to the Amplitude SDK singleton. Most setters build a
 * new one-key JSONObject and pass it to setUserProperties, so each call touches only the property
 * it names. Events are logged through logEvent and uploaded at once only when its flag asks for it
 * or when flush is called. The class holds no state, and every call fetches
 * Amplitude.getInstance() again, so it acts on whatever default instance the SDK holds at that
 * moment.
 */
package com.albevo.analytics.providers

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import org.json.JSONObject

class AmplitudeProvider {
    /**
     * Overwrites name and email with placeholder values, clears the user id by passing null, and
     * removes the mobile number through an Identify unset. Birthday, gender, nationality, language
     * and wallet amount are left untouched.
     */
    fun clearUserData() {
        val userProperties = JSONObject()
        userProperties.put("user_name", "Deleted Deleted")
        userProperties.put("user_email", "deleted@deleted.com")
        Amplitude.getInstance().setUserProperties(userProperties)
        // The id is cleared only after the placeholder properties have gone out, so those
        // properties are sent while the old user is still identified.
        Amplitude.getInstance().setUserId(null)
        val identifyObject = Identify()
        identifyObject.unset("user_mobile_number")
        Amplitude.getInstance().identify(identifyObject)
    }

    fun setBirthday(birthday: String) {
        val userProperties = JSONObject()
        userProperties.put("user_birthday", birthday)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setUserName(userName: String) {
        val userProperties = JSONObject()
        userProperties.put("user_name", userName)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setGender(gender: String) {
        val userProperties = JSONObject()
        userProperties.put("user_gender", gender)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setLanguage(language: String) {
        val userProperties = JSONObject()
        userProperties.put("Language", language)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setNationality(nationality: String) {
        val userProperties = JSONObject()
        userProperties.put("user_nationality", nationality)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setUserEmail(userEmail: String) {
        val userProperties = JSONObject()
        userProperties.put("user_email", userEmail)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    fun setUserId(userId: String) {
        Amplitude.getInstance().setUserId(userId)
    }

    fun setPhoneNumber(phoneNumber: String) {
        val userProperties = JSONObject()
        userProperties.put("user_mobile_number", phoneNumber)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    /**
     * Forwards a JSONObject built by the caller without changing it, for properties that have no
     * setter of their own.
     */
    fun sendUserProperties(property: JSONObject) {
        Amplitude.getInstance().setUserProperties(property)
    }

    /**
     * The amount is put as a JSON number, not as a string.
     */
    fun setWalletAmount(amount: Double) {
        val userProperties = JSONObject()
        userProperties.put("wallet_amount", amount)
        Amplitude.getInstance().setUserProperties(userProperties)
    }

    /**
     * Despite its name, shouldConstructJson does not touch paramsJson; the object is logged
     * exactly as given, and the flag only decides about the upload.
     */
    fun logEvent(eventName: String, paramsJson: JSONObject, shouldConstructJson: Boolean) {
        Amplitude.getInstance().apply {
            logEvent(eventName, paramsJson)

            // When shouldConstructJson = true, we flush data right away
            if (shouldConstructJson) {
                uploadEvents()
            }
        }
    }

    /**
     * Uploads all queued events now, for callers that log with the flag false and send everything
     * later.
     */
    fun flush() {
        Amplitude.getInstance().uploadEvents()
    }
}
