/*
 * Serializable payload that StartGroupOrderFragmentArgs reads back from the Bundle key "launcher".
 */
package com.albevo.feature_group_order_contract

import java.io.Serializable

class StartGroupOrderLauncher(
    val groupOrderId: Int,
    val merchantName: String
) : Serializable
