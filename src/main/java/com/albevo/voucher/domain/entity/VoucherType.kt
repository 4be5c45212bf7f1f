/*
 * Voucher kinds taken from VoucherMapper's name table. The companion helpers split them into
 * discount and delivery groups, and each kind belongs to exactly one group.
 */
package com.albevo.voucher.domain.entity

enum class VoucherType {
  FreeDelivery,
  QRDelivery,
  PercentDelivery,
  QRDiscount,
  PercentDiscount,
  ;

  companion object {
    fun isDiscount(voucherType: VoucherType): Boolean {
      return voucherType == QRDiscount || voucherType == PercentDiscount
    }
    fun isDelivery(voucherType: VoucherType): Boolean {
      return voucherType == FreeDelivery || voucherType == QRDelivery || voucherType == PercentDelivery
    }
  }
}
