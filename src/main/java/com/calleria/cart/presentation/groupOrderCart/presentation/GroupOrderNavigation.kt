/*
 * Builds navigation directions out of the group-order cart, one to a product page and one to the
 * group-order states screen. The class cannot be created; callers go through the companion
 * factory. The factory wraps the argument in a private NavDirections whose action id and argument
 * bundle the Navigation component reads. Each direction counts as equal to another only when their
 * wrapped arguments are equal.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import java.io.Serializable
import app.navigation.ActionIds

class GroupOrderNavigation private constructor() {

    companion object Factory {
        fun toProductPage(spec: ProductPageSpec): NavDirections =
            ToProductPageAction(spec)

        fun toGroupOrderStates(launcher: GroupOrderStatesLauncher): NavDirections =
            ToGroupOrderStatesAction(launcher)
    }

    private class ToProductPageAction(private val spec: ProductPageSpec) : NavDirections {
        /**
         * Each direction class has one fixed action id, so only the bundle differs between
         * instances.
         */
        override val actionId: Int = ActionIds.actionToProductFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every read. The check runs on the declared class: if it
                // implements Parcelable, the spec is stored under "spec" as Parcelable; otherwise
                // it is stored as Serializable. If it is neither, reading arguments throws
                // UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java))
                        putSerializable("spec", spec as Serializable)
                    else
                        throw UnsupportedOperationException(
                            ProductPageSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                } else putParcelable("spec", spec as Parcelable)
            }

        /**
         * Equality depends only on spec, so two actions wrapping equal specs count as the same
         * direction.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is ToProductPageAction)
                return false

            if (spec != other.spec)
                return false

            return true
        }

        /**
         * Hashes the same single field that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int {
            return spec.hashCode()
        }

        override fun toString(): String =
            "ActionToProductFragment(spec=$spec)"
    }

    private class ToGroupOrderStatesAction(private val launcher: GroupOrderStatesLauncher) : NavDirections {
        override val actionId: Int = ActionIds.toGroupOrderStates

        override val arguments: Bundle
            get() = Bundle().apply {
                // Follows the same rule as the product action, under the key "launcher".
                if (!Parcelable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java))
                        putSerializable("launcher", launcher as Serializable)
                    else
                        throw UnsupportedOperationException(
                            GroupOrderStatesLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                } else putParcelable("launcher", launcher as Parcelable)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is ToGroupOrderStatesAction)
                return false

            if (launcher != other.launcher)
                return false

            return true
        }

        override fun hashCode(): Int {
            return launcher.hashCode()
        }

        override fun toString(): String =
            "ToGroupOrderStates(launcher=$launcher)"
    }
}
