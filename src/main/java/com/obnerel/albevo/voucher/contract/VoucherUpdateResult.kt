/*
 * Parcelable outcomes of a voucher update: a removed promo code, an applied promo code, or a
 * change with no code, all parceled via Parcelize.
 */
package com.obnerel.albevo.voucher.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface VoucherUpdateResult : Parcelable {
    @Parcelize
    class Removed(private val promoCode: String) : VoucherUpdateResult

    @Parcelize
    class Applied(val promoCode: String) : VoucherUpdateResult

    @Parcelize
    data object Changed : VoucherUpdateResult
}
