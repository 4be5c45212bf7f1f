/*
 * Voucher flows: the cart flow and the two VALVABEX variants.
 */
package com.albevo.voucher.domain.entity

enum class VoucherFlow {
  CART,

  VALVABEX,

  VALVABEX_MULTIVOUCHER,
}
