/*
 * Parcelable row data for one order: a title, an optional subtitle and an integer tracking id.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderStatusBehavior(
    val title: String,
    val subtitle: String?,
    val trackingId: Int
) : Parcelable
