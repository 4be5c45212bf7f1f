/*
 * Error from applying a voucher; the message falls back to "Unknown backend error" when
 * errorMessage is null.
 */
package com.albevo.voucher.domain.entity

class VoucherApplyException(val code: ErrorCode, val errorMessage: String?) : Exception(errorMessage ?: "Unknown backend error") {
  enum class ErrorCode {
    CART_AMOUNT_TOO_LOW,
    OTHER,
    ;
  }
}
