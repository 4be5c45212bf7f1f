/*
 * Describes one wallet history entry: enum type and status, each with display text, plus
 * timestamp, amount, name and optional order id.
 */
package com.calleria.wallet.domain.entity

import java.time.LocalDateTime

data class WalletHistoryItemV2(
  val type: Type,
  val typeText: String,
  val status: Status,
  val statusText: String,
  val createdAt: LocalDateTime,
  val amount: Double,
  val orderId: String?,
  val name: String,
  val createdAtTimeText: String,
) {
  enum class Type { CASHBACK, TOP_UP, REFUND, TRANSFER_INCOME, TRANSFER_EXPENSE, PAYMENT, CHANGE_IN_WALLET }
  enum class Status { PENDING, COMPLETED, DECLINED, CANCELLED }

  /**
   * Computed from type on each access, never stored.
   */
  val isCashback get() = type == Type.CASHBACK
}
