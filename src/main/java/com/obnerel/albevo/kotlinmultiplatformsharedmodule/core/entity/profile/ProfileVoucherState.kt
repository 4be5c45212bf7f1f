/*
 * A voucher's state; ProfileVoucher parcels it by name and reads it back with valueOf.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

enum class ProfileVoucherState {
    DISABLED, ENABLED, APPLIED
}
