/*
 * Models a group order's status as a closed set of singletons, which fromCode builds from an
 * integer code. Each overrides toString with a fixed label, and three of those labels drop the
 * State suffix that the object names carry.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

sealed interface GroupOrderStatus {
    companion object {
        // Maps a numeric status code to its state; any other code means OwnerState.
        fun fromCode(code: Int): GroupOrderStatus {
            // Example: fromCode(2) gives RejectedState, while 4 or a negative code gives
            // OwnerState.
            return when (code) {
                0 -> InProcessState
                1 -> CancelledState
                2 -> RejectedState
                3 -> CompletedState
                else -> OwnerState
            }
        }
    }

    data object OwnerState : GroupOrderStatus {
        override fun toString(): String = "OwnerState"
    }

    data object InProcessState : GroupOrderStatus {
        override fun toString(): String = "InProcessState"
    }

    data object CancelledState : GroupOrderStatus {
        override fun toString(): String = "Cancelled"
    }

    data object RejectedState : GroupOrderStatus {
        override fun toString(): String = "Rejected"
    }

    data object CompletedState : GroupOrderStatus {
        override fun toString(): String = "Completed"
    }
}
