/*
 * Payment choice that is both parcelable and serializable; cardId defaults to 0 when absent, for
 * example in JSON that lacks it.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StorePaymentType(
    val cardId: Int = 0,
    val paymentType: String
): Parcelable
