/*
 * Models the cart control's state as a closed set: three stateless singletons plus two classes
 * carrying order or quantity limits, so a `when` over CartState can be exhaustive.
 */
package com.calleria.feature_product.presentation

sealed interface CartState {

    object DisabledState : CartState {
        /**
         * Equality is by type only, so any DisabledState reference equals this one; the fixed
         * hashCode keeps equal values hashing alike, and toString gives a short label.
         */
        override fun equals(other: Any?): Boolean {
            return other is DisabledState
        }

        override fun hashCode(): Int {
            return 1142295585
        }

        override fun toString(): String {
            return "Disabled"
        }
    }

    object LoginRequiredState : CartState {
        override fun equals(other: Any?): Boolean {
            return other is LoginRequiredState
        }

        override fun hashCode(): Int {
            return 1495167907
        }

        override fun toString(): String {
            return "LoginRequired"
        }
    }

    object ErrorState : CartState {
        override fun equals(other: Any?): Boolean {
            return other is ErrorState
        }

        override fun hashCode(): Int {
            return 659942019
        }

        override fun toString(): String {
            return "Error"
        }
    }

    /**
     * A plain class, not a data class, so two instances with the same limits are still unequal.
     */
    class QuantityLimitState(
        val minQuantity: Int? = null,
        val maxQuantity: Int? = null,
        val limitReached: Boolean
    ) : CartState

    class OpenMerchantState(
        val minOrder: Int? = null,
        val merchantName: String = "",
        val maxOrder: Int? = null,
        val available: Boolean
    ) : CartState
}
