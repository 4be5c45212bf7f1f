package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of an order's history: who changed it ([from]), the day and time shown for it and the
 * message.
 */
@Parcelize
data class OrderLog(
    val id: Int,
    val from: String,
    val createdDate: String,
    val createdTime: String,
    val message: String
) : Parcelable
