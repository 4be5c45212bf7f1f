/*
 * Serializable payload that ShareGroupOrderDirections puts into its Bundle via putSerializable.
 */
package com.albevo.feature_group_order_contract

import java.io.Serializable

class ShareGroupOrderLauncher(
    val guestCount: Int,
    val merchantName: String,
    val groupOrderId: Int,
    val owner: Boolean
) : Serializable
