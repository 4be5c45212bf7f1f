/*
 * Outcomes of applying a promo; VoucherMapper matches response codes against these values.
 */
package com.albevo.voucher.domain.entity

enum class PromoApplicationStatus(val value: Int) {
  Rejected(0),
  Applied(1),
  CorporateUnsupported(2),
}
