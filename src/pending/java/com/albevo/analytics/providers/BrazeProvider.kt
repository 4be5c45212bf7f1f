package com.albevo.analytics.providers

import android.content.Context
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger as Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BrazeProvider(private val context: Context) {

    /**
     * Replaces profile values with placeholders and unsubscribes from both email and push rather
     * than removing the user.
     */
    fun clearUserData() {
        setFirstName("Deleted")
        setLastName("Deleted")
        setEmail("deleted@deleted.com")
        setWalletAmount(0.0)
        setEmailSubscription(NotificationSubscriptionType.UNSUBSCRIBED)
        setPushSubscription(NotificationSubscriptionType.UNSUBSCRIBED)
    }

    fun flushData() {
        Braze.getInstance(context).requestImmediateDataFlush()
    }

    fun logCustomEvent(eventName: String, properties: BrazeProperties, shouldFlush: Boolean) {
        Braze.getInstance(context).run {
            logCustomEvent(eventName, properties)

            // When shouldFlush = true, we flush data right away
            if (shouldFlush) {
                requestImmediateDataFlush()
            }
        }
    }

    fun setDateOfBirth(birthday: String) {
        try {
            // Expects "yyyy-MM-dd"; any other format throws and ends up in the catch below, so the
            // birthday is left unset.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthday)

            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date

                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH counts from zero (January is 0); the month is set only when
                // Month.getMonth returns a value for it.
                val month = Month.getMonth(calendar.get(Calendar.MONTH))
                val year = calendar.get(Calendar.YEAR)

                if (month != null) {
                    Braze.getInstance(context).currentUser?.setDateOfBirth(year, month, day)
                }
            }

        } catch (e: Exception) {
            Logger.logError(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setEmailSubscription(emailNotificationSubscriptionType: NotificationSubscriptionType) {
        Braze.getInstance(context).currentUser?.setEmailNotificationSubscriptionType(
            emailNotificationSubscriptionType
        )
    }

    fun setFirstName(firstName: String) {
        Braze.getInstance(context).currentUser?.setFirstName(firstName)
    }

    fun setGender(gender: String) {
        // Only "M" and "F" map to a gender; any other value, including lowercase, leaves the
        // gender unchanged.
        val genderToSet = if (gender == "M") Gender.MALE else if (gender == "F") Gender.FEMALE else null
        genderToSet?.let { Braze.getInstance(context).currentUser?.setGender(it) }
    }

    fun setLanguage(language: String) {
        Braze.getInstance(context).currentUser?.setLanguage(language)
    }

    fun setLastName(lastName: String) {
        Braze.getInstance(context).currentUser?.setLastName(lastName)
    }

    /**
     * The nationality passed in is stored as the Braze country.
     */
    fun setCountry(nationality: String) {
        Braze.getInstance(context).currentUser?.setCountry(nationality)
    }

    fun setPushSubscription(pushNotificationSubscriptionType: NotificationSubscriptionType) {
        Braze.getInstance(context).currentUser?.setPushNotificationSubscriptionType(pushNotificationSubscriptionType)
    }

    fun setEmail(email: String) {
        Braze.getInstance(context).currentUser?.setEmail(email)
    }

    fun setUserId(userId: String) {
        // changeUser switches the Braze profile, so later currentUser setters apply to this id.
        Braze.getInstance(context).changeUser(userId)
    }

    fun setPhoneNumber(phoneNumber: String) {
        Braze.getInstance(context).currentUser?.setPhoneNumber(phoneNumber)
    }

    fun setCustomAttribute(propertyName: String, propertyValue: String) {
        Braze.getInstance(context).currentUser?.setCustomUserAttribute(propertyName, propertyValue)
    }

    fun setWalletAmount(amount: Double) {
        // Stored as a numeric custom attribute with the same "wallet_amount" key used for
        // Amplitude.
        Braze.getInstance(context).currentUser?.setCustomUserAttribute(
            "wallet_amount",
            amount
        )
    }

}
