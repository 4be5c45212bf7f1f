/*
 * Parcelable delivery option id where null maps to None, 0 maps to Unselected, and any other Int
 * maps to Selected.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DeliveryOptionId(val optionId: Int?) : Parcelable {

    data class Selected(val id: Int) : DeliveryOptionId(id)

    object Unselected : DeliveryOptionId(0)

    object None : DeliveryOptionId(null)

    companion object {
        /**
         * For example, from(5) gives Selected(5), and a negative value also becomes Selected.
         */
        fun from(integer: Int?): DeliveryOptionId = when (integer) {
            null -> None
            0 -> Unselected
            else -> Selected(integer)
        }
    }
}
