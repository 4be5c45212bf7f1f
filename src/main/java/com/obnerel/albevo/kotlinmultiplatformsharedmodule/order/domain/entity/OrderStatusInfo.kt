package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The current status line of an order: who set it, the status text and when (day and time as
 * shown).
 */
@Parcelize
data class OrderStatusInfo(
    val from: String,
    val orderStatusName: String,
    val createdDate: String,
    val createdTime: String
) : Parcelable
