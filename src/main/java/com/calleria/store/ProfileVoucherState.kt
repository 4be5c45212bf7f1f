/*
 * Lists the three states a ProfileVoucher can have, parcelled by name.
 */
package com.calleria.store

enum class ProfileVoucherState {
    DISABLED,
    ENABLED,
    APPLIED
}
