/*
 * Serializable launch data where every field is nullable; only address defaults to null.
 */
package com.albevo.feature_group_order_contract

import java.io.Serializable

class GroupOrderStatesLauncher(
    val groupOrderId: String?,
    val merchantName: String?,
    val address: String? = null,
    val itemCount: Int?
) : Serializable
