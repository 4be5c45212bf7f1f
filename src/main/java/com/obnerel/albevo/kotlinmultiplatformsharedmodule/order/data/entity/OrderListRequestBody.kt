/*
 * Serializable body pairing an OrderListType with an integer page number.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OrderListRequestBody(
    val type : OrderListType,
    val page : Int
)
