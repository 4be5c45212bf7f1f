/*
 * Builds navigation directions to the transaction status screen. The companion factory wraps a
 * behavior in a private NavDirections with a fixed action id. That action builds a new arguments
 * Bundle on each read and stores the behavior under the "behavior" key.
 */
package app.navigation.transactionstatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import java.io.Serializable
import res.NavigationIds

class TransactionStatusNavigation private constructor() {
    
    companion object {
        fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
            ToTransactionStatusAction(behavior)
    }
    
    private class ToTransactionStatusAction(
        private val behavior: TransactionStatusBehavior
    ) : NavDirections {
        
        override val actionId: Int = NavigationIds.ViewIds.toTransactionStatus
        
        override val arguments: Bundle
            get() = Bundle().apply {
                // The test checks the declared class, not the runtime instance, so every behavior
                // takes the same branch; Parcelable wins when both types apply.
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    putParcelable("behavior", behavior as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    putSerializable("behavior", behavior as Serializable)
                } else {
                    // This branch runs only if the type is neither Parcelable nor Serializable,
                    // and then it throws on every read of arguments.
                    throw UnsupportedOperationException(
                        TransactionStatusBehavior::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        
        /**
         * Equality and hashCode depend on behavior alone, so two actions for equal behaviors are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTransactionStatusAction) return false
            if (behavior != other.behavior) return false
            return true
        }
        
        override fun hashCode(): Int {
            var result = behavior.hashCode()
            return result
        }
        
        override fun toString(): String =
            "ToTransactionStatus(behavior=$behavior)"
    }
}
