/*
 * Builds the navigation requests that the marketplace product list uses to open other
 * destinations. Each factory in the companion object wraps its argument in a private NavDirections
 * class. That class reports a fixed action id from ViewIds and packs the argument into a Bundle
 * under the key "spec" or "isCancelable". Equality and hashing use only that argument, so two
 * requests with equal arguments compare equal.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import resources.ViewIds
import java.io.Serializable

/**
 * The private constructor means instances are never created; callers use only the companion
 * factories.
 */
class MarketplaceProductListFragmentDirections private constructor() {
    private class ActionToProductFragment(private val spec:ProductPageSpec) : NavDirections {
        override val actionId: Int = ViewIds.actionToProductFragment
        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
        get() {
            val result = Bundle()
            // The class check runs at runtime on the declared spec type. Parcelable is tested
            // first, so a type that implements both interfaces is stored as Parcelable. An enum
            // type falls into the Serializable branch because enum classes implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                // This throws only when the spec type implements neither interface, and it fails
                // when the arguments are read, not when the object is built.
                throw UnsupportedOperationException(ProductPageSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Two actions are equal when their specs are equal, which matches hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProductFragment) return false
            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            return spec.hashCode()
        }

        override fun toString(): String {
            return "ActionMarketplaceProductListFragmentToProductFragment(spec=$spec)"
        }
    }

    private class ActionToChooseProductsDialog(private val spec:ChangeProductDialogSpec) : NavDirections {
        override val actionId: Int = ViewIds.actionToChooseProductsDialog
        override val arguments: Bundle
        get() {
            val result = Bundle()
            // The same Parcelable-then-Serializable order applies here, under the same "spec" key.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChooseProductsDialog) return false
            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            return spec.hashCode()
        }

        override fun toString(): String {
            return "ActionMarketplaceProductListFragmentToChooseProductsDialogFragment(spec=$spec)"
        }
    }

    private class ActionToDeliveryFeeInfoDialog(private val spec:DeliveryFeeInfoScreenSpec) : NavDirections {
        override val actionId: Int = ViewIds.actionToDeliveryFeeInfoDialog
        override val arguments: Bundle
        get() {
            val result = Bundle()
            // The same argument packing is used for the delivery fee info spec.
            if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDeliveryFeeInfoDialog) return false
            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            return spec.hashCode()
        }

        override fun toString(): String {
            return "ActionMarketplaceProductListFragmentToDeliveryFeeInfoDialog(spec=$spec)"
        }
    }

    /**
     * Unlike the spec actions, this one carries only a boolean, stored with putBoolean under
     * "isCancelable". Its equality and hash depend only on that flag.
     */
    private class ActionToCategoryDeliveryLocationDialog(private val cancelable: Boolean = true) : NavDirections {
        override val actionId: Int = ViewIds.actionToCategoryDeliveryLocationDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCancelable", this.cancelable)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCategoryDeliveryLocationDialog) return false

            return cancelable == other.cancelable
        }

        override fun hashCode(): Int {
            return cancelable.hashCode()
        }

        override fun toString():String {
            return "ActionMarketplaceProductListFragmentToCategoryDeliveryLocationDialogV1(isCancelable=$cancelable)"
        }
    }

    companion object {
        fun actionWithoutArguments() : NavDirections {
            // ActionOnlyNavDirections carries the action id with no arguments.
            return ActionOnlyNavDirections(ViewIds.actionWithoutArguments)
        }

        fun actionToProductFragment(spec:ProductPageSpec) : NavDirections =
            ActionToProductFragment(spec)

        fun actionToChooseProductsDialog(spec:ChangeProductDialogSpec) : NavDirections =
            ActionToChooseProductsDialog(spec)

        fun actionToDeliveryFeeInfoDialog(spec:DeliveryFeeInfoScreenSpec) : NavDirections =
            ActionToDeliveryFeeInfoDialog(spec)

        /**
         * The caller's flag is always passed, so the constructor default of true is never applied
         * through this factory.
         */
        fun actionToCategoryDeliveryLocationDialog(isCancelable:Boolean) : NavDirections =
            ActionToCategoryDeliveryLocationDialog(isCancelable)
    }
}
