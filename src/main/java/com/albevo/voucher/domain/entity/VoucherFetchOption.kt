/*
 * Options for fetching vouchers, each with an integer value from 0 to 3.
 */
package com.albevo.voucher.domain.entity

enum class VoucherFetchOption(val value: Int) {
  CART(0),
  PROFILE(1),
  VALVABEX(2),
  VALVABEX_MULTIVOUCHER(3),
}
