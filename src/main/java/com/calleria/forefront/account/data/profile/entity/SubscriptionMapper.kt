/*
 * Turns a possibly null NotificationSettings into the rows of a subscription screen. Each toggle
 * that is present becomes one SubscriptionData holding its type, a localized title and its on/off
 * value, and absent toggles produce no row. Titles for email, SMS, WhatsApp and favorites embed a
 * contact label read from UserStore at call time, and the favorite row is also gated by a feature
 * flag. mapToWhatsAppSubscriptions builds the same WhatsApp row on its own.
 */
package com.calleria.forefront.account.data.profile.entity

import app.account.model.NotificationSettings
import app.featureflags3.FavoriteSubscriptionState
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.presentation.subscription.SubscriptionData
import com.calleria.forefront.account.presentation.subscription.SubscriptionType
import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import strings.StringProvider

/**
 * UserStore supplies the email, phone, country code and language used in labels, and
 * FeatureManager decides whether the favorite row can appear.
 */
class SubscriptionMapper constructor(
    private val userStore: UserStore,
    private val resourceProvider: StringProvider,
    private val featureManager: FeatureManager
) {

    /**
     * Rows come out in a fixed order: order status, promo, email, SMS, WhatsApp, favorite. A null
     * argument gives an empty list, and a toggle set to false still yields a row, with false as
     * its value.
     */
    fun mapToSubscriptionDataV1(notificationSettings: NotificationSettings?) =
        mutableListOf<SubscriptionData>().apply {
            notificationSettings?.let { notifications ->
                notifications.orderPushNotifications?.let { isEnabled ->
                    add(
                        SubscriptionData(
                            SubscriptionType.ORDER_STATUS,
                            resourceProvider.getString(ResourceIds.orderStatusNotifications),
                            isEnabled
                        )
                    )
                }
                notifications.marketingPushNotifications?.let { isEnabled ->
                    add(
                        SubscriptionData(
                            SubscriptionType.PROMO_PUSH,
                            resourceProvider.getString(ResourceIds.promoNotifications),
                            isEnabled
                        )
                    )
                }
                // The email title is formatted with buildNameLabel, which gives the contact
                // prefix, a space and the profile email, or an empty string when the email is null
                // or blank, so the title then carries no address.
                notifications.email?.let { isEnabled ->
                    add(
                        SubscriptionData(
                            SubscriptionType.EMAILS,
                            resourceProvider.format(ResourceIds.emailNotifications, buildNameLabel()),
                            isEnabled
                        )
                    )
                }
                // buildPhoneLabel gives the contact prefix, a space, then country code and phone:
                // with code +44 and phone 7000 that is +447000, or 447000+ in Arabic, and a null
                // or blank phone gives an empty string. It is computed once here and reused for
                // the SMS, WhatsApp and favorite titles, even when none of those toggles is
                // present.
                val phoneLabel = buildPhoneLabel()
                notifications.sms?.let { isEnabled ->
                    add(
                        SubscriptionData(
                            SubscriptionType.SMS,
                            resourceProvider.format(ResourceIds.smsNotifications, phoneLabel),
                            isEnabled
                        )
                    )
                }
                notifications.whatsapp?.let { isEnabled ->
                    add(
                        SubscriptionData(
                            SubscriptionType.WHATS_APP,
                            resourceProvider.format(ResourceIds.whatsAppNotifications, phoneLabel),
                            isEnabled
                        )
                    )
                }
                // With the flag off the favorite row is left out, even when the setting holds a
                // value.
                if (featureManager.getFeature<FavoriteSubscriptionState>().isEnabled) {
                    notifications.favoriteMerchantPushNotifications?.let { isEnabled ->
                        add(
                            SubscriptionData(
                                SubscriptionType.FAVORITE,
                                resourceProvider.format(ResourceIds.favoriteNotifications, phoneLabel),
                                isEnabled
                            )
                        )
                    }
                }
            }
        }

    fun mapToWhatsAppSubscriptions(notificationSettings: NotificationSettings?) =
        mutableListOf<SubscriptionData>().apply {
            val whatsApp = notificationSettings?.whatsapp
            // Yields a list of zero or one row, built the same way as the WhatsApp row in
            // mapToSubscriptionDataV1.
            if (whatsApp != null) {
                val phoneLabel = buildPhoneLabel()
                add(
                    SubscriptionData(
                        SubscriptionType.WHATS_APP,
                        resourceProvider.format(ResourceIds.whatsAppNotifications, phoneLabel),
                        whatsApp
                    )
                )
            }
        }

    private fun buildNameLabel(): String = "${userStore.profileInfo?.email?.takeIf { it.isNotBlank() }?.let { "${resourceProvider.getString(ResourceIds.contactPrefix)} ${userStore.profileInfo?.email.orEmpty()}" }.orEmpty()}"

    // In Arabic the country code loses its leading plus and the plus sign is appended after the number
    private fun buildPhoneLabel(): String = "${userStore.phone?.takeIf { it.isNotBlank() }?.let { "${resourceProvider.getString(ResourceIds.contactPrefix)} ${if (userStore.isArabic()) { "${userStore.countryCode?.replace("+", "")}${userStore.phone}+" } else { "${userStore.countryCode}${userStore.phone}" }}" }.orEmpty()}"

}
