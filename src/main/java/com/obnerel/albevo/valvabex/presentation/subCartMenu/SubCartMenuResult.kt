/*
 * Describes the action the user chose in the sub-cart menu; it is Parcelable so it can travel in
 * the fragment result bundle.
 */
package com.obnerel.albevo.valvabex.presentation.subCartMenu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface SubCartMenuResult : Parcelable {

    @Parcelize
    class ChangeDeliveryTime(
        val subCartBusinessUnitId: String,
        val subCartBranchId: String,
        val deliveryTime: String?
    ) : SubCartMenuResult

    @Parcelize
    class Remove(
        val subCartBranchId: String,
    ) : SubCartMenuResult

}
