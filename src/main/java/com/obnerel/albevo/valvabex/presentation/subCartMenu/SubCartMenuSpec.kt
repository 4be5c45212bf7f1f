/*
 * Menu input: identifiers and delivery time copied into results, plus whether delivery-time
 * changing is offered.
 */
package com.obnerel.albevo.valvabex.presentation.subCartMenu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SubCartMenuSpec(
    val subCartBusinessUnitId: String,
    val subCartBranchId: String,
    val deliveryTime : String?,
    val isChangeDeliveryTimeEnabled: Boolean,
) : Parcelable
