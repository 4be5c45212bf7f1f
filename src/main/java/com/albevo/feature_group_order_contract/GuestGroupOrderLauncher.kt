/*
 * Serializable launch data whose six fields are all required and non-null, with no defaults.
 */
package com.albevo.feature_group_order_contract

import java.io.Serializable

class GuestGroupOrderLauncher(
    val groupOrderId: Int,
    val merchantName: String,
    val address: String,
    val groupOrderOwnerName: String,
    val maxGuests: Int,
    val owner: Boolean
) : Serializable
