/*
 * Builds the "address_added" analytics event and passes the six address fields to the
 * AnalyticsEvent base as parameters under snake_case keys.
 */
package analytics.events8

import com.albevo.analytics.AnalyticsEvent

class AddressAnalyticsEvent(
    address: String,
    addressName: String,
    flatNumber: String,
    phoneNumber: String,
    receiverName: String,
    streetNumber: String
) : AnalyticsEvent(
    name = "address_added",
    params = mapOf(
        "address" to address,
        "address_name" to addressName,
        "flat_number" to flatNumber,
        "phone_number" to phoneNumber,
        "receiver_name" to receiverName,
        "street_number" to streetNumber
    )
)
