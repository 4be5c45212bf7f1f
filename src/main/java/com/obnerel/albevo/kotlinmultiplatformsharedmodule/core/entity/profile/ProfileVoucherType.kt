/*
 * Voucher kinds; ProfileVoucher parcels each entry by name and restores it with valueOf.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

enum class ProfileVoucherType {
    FreeDelivery, QRDelivery, PercentDelivery, QRDiscount, PercentDiscount
}
