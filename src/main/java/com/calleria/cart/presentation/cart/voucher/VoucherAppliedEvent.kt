/*
 * Navigation events emitted by the voucher-applied view model: Dismiss or Proceed.
 */
package com.calleria.cart.presentation.cart.voucher

interface VoucherAppliedEvent {
    object Dismiss : VoucherAppliedEvent
    object Proceed : VoucherAppliedEvent
}
