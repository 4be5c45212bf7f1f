/*
 * Wraps Firebase Analytics so callers can log events and set user properties under fixed keys. It
 * fetches the library instance on every call instead of holding one. Each setter writes one
 * property, and clearUserData resets the same keys.
 */
package com.albevo.analytics.providers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHelper(private val context: Context) {

    @SuppressLint("MissingPermission")
    private fun getAnalytics() = FirebaseAnalytics.getInstance(context)

    /**
     * Name and email are overwritten with the fixed DELETED_USER and DELETED_EMAIL strings, while
     * wallet amount, user id and phone are set to null. The LANGUAGE property is left unchanged.
     */
    fun clearUserData() {
        getAnalytics().setUserProperty(USER_NAME, DELETED_USER)
        getAnalytics().setUserProperty(USER_EMAIL, DELETED_EMAIL)
        getAnalytics().setUserProperty(WALLET_AMOUNT, null)
        getAnalytics().setUserId(null)
        getAnalytics().setUserProperty(MOBILE_NUMBER, null)

    }


    fun logEvent(eventName: String, bundle: Bundle) {
        getAnalytics().logEvent(eventName, bundle)
    }

    fun setUserName(userName: String) {
        getAnalytics().setUserProperty(USER_NAME, userName)
    }

    fun setLanguage(language: String) {
        getAnalytics().setUserProperty(LANGUAGE, language)
    }

    fun setUserEmail(userEmail: String) {
        getAnalytics().setUserProperty(USER_EMAIL, userEmail)
    }

    fun setUserId(userId: String) {
        getAnalytics().setUserId(userId)
    }

    fun setUserPhone(phoneNumber: String) {
        getAnalytics().setUserProperty(MOBILE_NUMBER, phoneNumber)
    }

    /**
     * Stored as the Double's text, so 12.5 becomes "12.5" and 10 becomes "10.0".
     */
    fun setWalletAmount(amount: Double) {
        getAnalytics().setUserProperty(WALLET_AMOUNT, amount.toString())
    }

    /**
     * Property names are sent exactly as written here, including the capitalised LANGUAGE key, so
     * reports must match that spelling.
     */
    private companion object {
        const val USER_NAME = "user_name"
        const val USER_EMAIL = "user_email"
        const val WALLET_AMOUNT = "wallet_amount"
        const val MOBILE_NUMBER = "user_mobile_number"
        const val LANGUAGE = "Language"
        const val DELETED_USER = "Deleted Deleted"
        const val DELETED_EMAIL = "deleted@deleted.com"
    }
}
