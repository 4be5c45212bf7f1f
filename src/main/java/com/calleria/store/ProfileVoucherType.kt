/*
 * Lists the voucher kinds a profile can hold, as fixed enum constants.
 */
package com.calleria.store

enum class ProfileVoucherType {
    FreeDelivery, QRDelivery, PercentDelivery, QRDiscount, PercentDiscount
}
