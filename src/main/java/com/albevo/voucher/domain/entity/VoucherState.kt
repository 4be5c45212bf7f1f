/*
 * Voucher states; VoucherMapper picks APPLIED over ENABLED, otherwise DISABLED.
 */
package com.albevo.voucher.domain.entity

enum class VoucherState {
  /**
   * 不可用
   */
  DISABLED,

  /**
   * 可用
   */
  ENABLED,

  /**
   * 已添加购物车可用
   */
  APPLIED,
}
