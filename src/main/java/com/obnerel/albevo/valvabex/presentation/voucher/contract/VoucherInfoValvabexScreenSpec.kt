/*
 * Bundles a promo code and a cart id into one Parcelable value.
 */
package com.obnerel.albevo.valvabex.presentation.voucher.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VoucherInfoValvabexScreenSpec(
    val promoCode: String,
    val cartId: String
) : Parcelable
