/*
 * Builds the analytics events for the delivery flow as subclasses of AnalyticsEvent, each fixing
 * an event name with the "sd_" prefix and turning its constructor arguments into a params map. The
 * arguments are plain constructor parameters rather than properties, so they exist only inside the
 * map handed to the superclass. Four events (EnterLocationsViewed, GoCheckoutButtonClicked,
 * EnterDetailsViewed and EnterDetailsButtonClicked) derive the same customer_status value from a
 * nullable customerUuid. HelpButton, TermsServicesViewed and ProhibitedItemsViewed send a name
 * with no params. Only PaymentCompletedEvent names its providers, and every other event keeps the
 * superclass default.
 */
package app.analytics.events5

import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.wallet.domain.entity.PaymentType
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * A null customerUuid yields CustomerStatus.GUEST and any non-null value, even an empty string,
 * yields LOGGED_IN. Coordinates are sent as strings, so latitude 41.3 becomes "41.3", while
 * prices, ids, tips and the gift flag stay as Double, Int or Boolean, so the params maps hold
 * mixed value types. Enum-like arguments are reduced to text in different ways:
 * locationType.source, typeOfUser.type, addressType.toString() and paymentMethod.getDisplayName().
 * EstimatedDataShowedEvent sends estimatedPrice under the key "delivery_price". tipsAmount
 * defaults to Int 0 in OrderCreatedEvent but to Double 0.0 in PaymentCompletedEvent.
 */
object DeliveryAnalytics {
    /**
     * Enter Locations Viewed
     */

    class EnterLocationsViewedEvent(
        customerUuid: String?
    ) : AnalyticsEvent(
        name = "sd_enter_locations_viewed",
        params = mapOf(
            "customer_status" to
                if (customerUuid == null) AnalyticsConstants.CommonParams.CustomerStatus.GUEST
                else AnalyticsConstants.CommonParams.CustomerStatus.LOGGED_IN
        )
    )

    /**
     * Pickup Location Added
     */

    class PickupLocationAddedEvent(
        longitude: Double,
        latitude: Double,
        address: String,
        locationType: LocationSource
    ) : AnalyticsEvent(
        name = "sd_pickup_location_added",
        params = mapOf(
            "longitude" to longitude.toString(),
            "latitude" to latitude.toString(),
            "address" to address,
            "location_type" to locationType.source
        )
    )

    /**
     * Delivery Location Added
     */
    class DeliveryLocationAddedEvent(
        longitude: Double,
        latitude: Double,
        address: String,
        locationType: LocationSource
    ) : AnalyticsEvent(
        name = "sd_delivery_location_added",
        params = mapOf(
            "longitude" to longitude.toString(),
            "latitude" to latitude.toString(),
            "address" to address,
            "location_type" to locationType.source
        )
    )

    /**
     * Go Check Out button tap
     */

    class GoCheckoutButtonClickedEvent(
        customerUuid: String?,
        senderPhone: String,
        senderName: String,
        receiverPhone: String,
        receiverName: String,
        pickupNote: String,
        deliveryNote: String,
        itemDescription: String,
        estimatedPickupTime: String,
        estimatedDeliveryTime: String
    ) : AnalyticsEvent(
        name = "sd_go_checkout_button_clicked",
        params = mapOf(
            "customer_status" to
                if (customerUuid == null) AnalyticsConstants.CommonParams.CustomerStatus.GUEST
                else AnalyticsConstants.CommonParams.CustomerStatus.LOGGED_IN,
            "sender_name" to senderName,
            "sender_phone" to senderPhone,
            "receiver_name" to receiverName,
            "receiver_phone" to receiverPhone,
            "pickup_note" to pickupNote,
            "delivery_note" to deliveryNote,
            "item_description" to itemDescription,
            "estimated_pickup_time" to estimatedPickupTime,
            "estimated_delivery_time" to estimatedDeliveryTime
        )
    )

    /**
     * Enter Details Viewed
     */

    class EnterDetailsViewedEvent(
        customerUuid: String?
    ) : AnalyticsEvent(
        name = "sd_enter_details_viewed",
        params = mapOf(
            "customer_status" to
                if (customerUuid == null) AnalyticsConstants.CommonParams.CustomerStatus.GUEST
                else AnalyticsConstants.CommonParams.CustomerStatus.LOGGED_IN
        )
    )

    /**
     * Phone Contact Added
     */

    class PhoneContactAddedEvent(
        addressType: AnalyticsConstants.Events.DeliveryPhoneContactAdded.Params.AddressType
    ) : AnalyticsEvent(
        name = "sd_phone_contact_added",
        params = mapOf(
            "address_type" to addressType.toString()
        )
    )

    /**
     * User Info button tap
     */

    class UserInfoButtonEvent(
        userId: String,
        typeOfUser: AnalyticsConstants.Events.DeliveryUserInfoButton.Params.TypeOfUser
    ) : AnalyticsEvent(
        name = "sd_user_info_button",
        params = mapOf(
            "user_id" to userId,
            "type_of_user" to typeOfUser.type
        )
    )


    /**
     * Help button tap
     */

    class HelpButtonEvent : AnalyticsEvent(
        name = "sd_help_button",
    )


    /**
     * Item tag clicked
     */

    class ItemTagClickedEvent(
        itemTag: String
    ) : AnalyticsEvent(
        name = "sd_item_tag_clicked",
        params = mapOf(
            "item_tag" to itemTag
        )
    )

    /**
     * Terms & Services viewed
     */

    class TermsServicesViewedEvent : AnalyticsEvent(
        name = "sd_terms_services_viewed",
    )

    /**
     * Prohibited items viewed
     */

    class ProhibitedItemsViewedEvent : AnalyticsEvent(
        name = "sd_prohibited_items_viewed",
    )

    /**
     * Enter Details button tap
     */

    class EnterDetailsButtonClickedEvent(
        customerUuid: String?
    ) : AnalyticsEvent(
        name = "sd_enter_details_button_clicked",
        params = mapOf(
            "customer_status" to
                if (customerUuid == null) AnalyticsConstants.CommonParams.CustomerStatus.GUEST
                else AnalyticsConstants.CommonParams.CustomerStatus.LOGGED_IN
        )
    )

    /**
     * Estimated Data showed
     */

    class EstimatedDataShowedEvent(
        pickupTime: String,
        deliveryTime: String,
        estimatedPrice: Double
    ) : AnalyticsEvent(
        name = "sd_estimated_data_showed",
        params = mapOf(
            "pickup_time" to pickupTime,
            "delivery_time" to deliveryTime,
            "delivery_price" to estimatedPrice
        )
    )

    /**
     * Order Initiated
     */
    class OrderInitiatedEvent(
        paymentMethod: PaymentType,
        priceTotal: Double
    ) : AnalyticsEvent(
        name = "sd_order_initiated",
        params = mapOf(
            "payment_method" to paymentMethod.getDisplayName(),
            "price_total" to priceTotal
        )
    )

    /**
     * Order Created
     */

    class OrderCreatedEvent(
        orderId: Int,
        paymentMethod: PaymentType,
        priceTotal: Double,
        tariffType: String,
        tipsAmount: Int = 0
    ) : AnalyticsEvent(
        name = "sd_order_created",
        params = mapOf(
            "order_id" to orderId,
            "price_total" to priceTotal,
            "payment_method" to paymentMethod.getDisplayName(),
            "tariff" to tariffType,
            "tips_amount" to tipsAmount
        )
    )

    /**
     * Payment Completed
     */

    class PaymentCompletedEvent(
        paymentMethod: PaymentType,
        gift: Boolean,
        orderId: Int,
        walletAmount: Double,
        tariffName: String,
        priceTotal: Double,
        tipsAmount: Double = 0.0
    ) : AnalyticsEvent(
        name = "sd_payment_completed",
        params = mapOf(
            "payment_method" to paymentMethod.getDisplayName(),
            "gift" to gift,
            "order_id" to orderId,
            "wallet_amount" to walletAmount,
            "tariff" to tariffName,
            "price_total" to priceTotal,
            "tips_amount" to tipsAmount
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_APPSFLYER
        )
    )

    /**
     * Payment Failed
     */

    class PaymentFailedEvent(
        message: String,
        paymentMethod: PaymentType
    ) : AnalyticsEvent(
        name = "sd_payment_failed",
        params = mapOf(
            "error_message" to message,
            "payment_method" to paymentMethod.getDisplayName()
        )
    )
}
