/*
 * Three voucher states, which Voucher writes and reads by constant name.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

enum class VoucherState {
    DISABLED, ENABLED, APPLIED;
}
