/*
 * Voucher modes with integer apiValue codes: 0 for SINGLE, 1 for MULTIPLE.
 */
package com.albevo.voucher.data.entity

enum class ValvabexVoucherMode(val apiValue: Int) {
  SINGLE(0),
  MULTIPLE(1),
}
