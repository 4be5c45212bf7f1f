/*
 * Parcelable voucher model that VoucherMapper builds from a VoucherDto. Id, code, title,
 * soonExpirationDate and voucherTypes are always set; the discount fields and labels may be null.
 */
package com.albevo.voucher.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voucher(
    val id: Long,
    val code: String,
    val title: String,
    val description: String?,
    val timesLeftLabel: String?,
    val state: VoucherState,
    val cartAmountDiscount: Double?,
    val cartAmountDiscountInPercent: Boolean?,
    val deliveryAmountDiscount: Double?,
    val deliveryAmountDiscountInPercent: Boolean?,
    val soonExpirationDate: Boolean,
    val activeToLabel: String?,
    val disabledVoucherPopupMessage: String?,
    val voucherTypes: List<VoucherType>,
) : Parcelable
