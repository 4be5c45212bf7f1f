/*
 * Two delivery address roles, each pairing its title and search hint string ids with an order
 * value: PICKUP has 1 and DROPOFF has 2.
 */
package com.calleria.feature_delivery.domain.entity

import app.ids2.StringIds

enum class AddressType(
    val titleRes: Int,
    val searchHintRes: Int,
    val order: Int
) {
    PICKUP(
        titleRes = StringIds.pickupTitle,
        searchHintRes = StringIds.pickupSearchHint,
        order = 1
    ),
    DROPOFF(
        titleRes = StringIds.dropoffTitle,
        searchHintRes = StringIds.dropoffSearchHint,
        order = 2
    )
}
