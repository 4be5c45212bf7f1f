/*
 * Parcelable result of applying a promo code, built by VoucherMapper.toAddedVoucher.
 */
package com.albevo.voucher.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * voucher is not written to the parcel, so after unparcelling it comes back as its default, null.
 */
@Parcelize
class AddedVoucher(
    val title: String,
    val description: String,
    val applicationStatus: PromoApplicationStatus,
    val primaryActionButton: String,
    val secondaryActionButton: String,
    val categoryId: Int,
    val isSuccessful: Boolean,
    val message: String?,
    @IgnoredOnParcel
    val voucher: Voucher? = null,
) : Parcelable
