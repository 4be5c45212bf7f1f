/*
 * Builds the NavDirections for leaving the item-selection sheet. One goes to the item-count sheet
 * with an OrderProduct, and the other goes to the transaction status destination with a
 * TransactionStatusBehavior. Callers reach them only through the two companion functions, which
 * hide the private direction classes behind the NavDirections interface. Every read of arguments
 * packs the single value into a new Bundle and picks putParcelable or putSerializable from the
 * value's class.
 */
package com.albevo.feature_support.presentation.selectItems

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.albevo.order.domain.entity.OrderProduct
import java.io.Serializable
import resources.NavigationIds

/**
 * The private constructor means this class is never instantiated and serves only as a holder for
 * the companion factory functions.
 */
class SelectItemBottomSheetDirections private constructor() {
  private data class ActionSelectItemBottomSheetToSelectItemCountBottomSheet(
    val product: OrderProduct
  ) : NavDirections {
    override val actionId: Int = NavigationIds.action_selectItemBottomSheet_to_selectItemCountBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // parcelable under "product". The receiving screen must read that same key.
        if (Parcelable::class.java.isAssignableFrom(OrderProduct::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderProduct::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(OrderProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToNavTransactionStatus(
    val behavior: TransactionStatusBehavior
  ) : NavDirections {
    override val actionId: Int = NavigationIds.action_to_nav_transaction_status

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable order as the product direction and stores the
        // value under "behavior". If neither interface applies, the getter throws.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Because these factories return data-class instances, two directions built with equal
     * arguments compare as equal.
     */
    fun actionSelectItemBottomSheetToSelectItemCountBottomSheet(product: OrderProduct): NavDirections
        = ActionSelectItemBottomSheetToSelectItemCountBottomSheet(product)

    fun actionToNavTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
        ToNavTransactionStatus(behavior)
  }
}
