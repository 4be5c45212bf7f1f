/*
 * Builds the navigation action to the transaction status screen, carrying a
 * TransactionStatusBehavior. create wraps the behavior in a private NavDirections. Every read of
 * its arguments property packs the behavior into a fresh Bundle under "behavior".
 */
package com.calleria.forefront

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import java.io.Serializable

class ToTransactionStatusDirections private constructor() {
  private data class ToTransactionStatus(
    public val behavior: TransactionStatusBehavior,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_transaction_status

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun create(behavior: TransactionStatusBehavior): NavDirections =
        ToTransactionStatus(behavior)
  }
}
