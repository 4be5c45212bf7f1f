/*
 * Voucher kinds fall into a delivery group and a discount group. isDiscount and isDelivery test
 * membership, and each constant belongs to exactly one group.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

enum class VoucherType() {
    FreeDelivery, QRDelivery, PercentDelivery, QRDiscount, PercentDiscount;

    companion object {
        fun isDiscount(voucherType: VoucherType) = (voucherType == QRDiscount || voucherType == PercentDiscount)
        fun isDelivery(voucherType: VoucherType) = (voucherType == FreeDelivery || voucherType == QRDelivery || voucherType == PercentDelivery)
    }
}
