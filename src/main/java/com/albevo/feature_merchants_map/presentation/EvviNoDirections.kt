/*
 * Builds the NavDirections this screen uses to navigate. Routes without arguments wrap an action
 * id in ActionOnlyNavDirections. The filters and product routes each wrap one object, which is
 * written into a fresh Bundle every time arguments is read. Each argument-carrying direction
 * compares and hashes by that single object, so two directions built from equal launchers or specs
 * are equal. The merchants-list route is not built here; it comes from the graph-level directions
 * class of the same simple name in the parent package.
 */
package com.albevo.feature_merchants_map.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import java.io.Serializable

public class EvviNoDirections private constructor() {
    public companion object {
        /**
         * Carries an empty argument Bundle, so the start destination receives nothing from this
         * action.
         */
        public fun toStartNav(): NavDirections = ActionOnlyNavDirections(R.id.start)

        /**
         * Building the direction never throws. Reading its arguments throws
         * UnsupportedOperationException unless FiltersLauncher is Parcelable or Serializable.
         */
        public fun toFiltersNav(launcher: FiltersLauncher): NavDirections = ToFiltersNavigation(launcher)

        // Global action, delegated to the graph-level directions
        public fun toMerchantsListNav(launcher: MerchantsListLauncher): NavDirections =
            com.albevo.feature_merchants_map.EvviNoDirections.toMerchantsList(launcher)

        public fun toProductNav(spec: ProductPageSpec): NavDirections = ToProductNavigation(spec)

        public fun toConfirmLocation(): NavDirections = ActionOnlyNavDirections(R.id.toConfirmLocation)

        /**
         * Each call creates a new instance with its own empty Bundle, so the destination gets no
         * arguments for this action.
         */
        public fun toAddressSelection(): NavDirections = ToAddressSelection()
    }

    private data class ToAddressSelection(override val arguments: Bundle = Bundle()) : NavDirections {
        override val actionId: Int = R.id.toAddressSelection
    }

    private class ToFiltersNavigation(
        private val launcher: FiltersLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.filters

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared FiltersLauncher type, not on the runtime object, so
                // every launcher takes the same branch. Parcelable wins when a type is both.
                if (Parcelable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
                    // Stored under the key "launcher", so the receiving side must read that same
                    // key.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(FiltersLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Looks only at launcher, not actionId, which is the same for every instance. This matches
         * hashCode, so equal directions hash alike.
         */
        public override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ToFiltersNavigation) return false
            if (launcher != other.launcher) return false
            return true
        }

        public override fun hashCode(): Int {
            return launcher.hashCode()
        }

        public override fun toString(): kotlin.String {
            return "ToFiltersNav(launcher=$launcher)"
        }
    }

    private class ToProductNavigation(
        private val spec: ProductPageSpec,
    ) : NavDirections {
        public override val actionId: Int = R.id.product

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Applies the same type-level check as the filters route, this time to
                // ProductPageSpec and under the key "spec".
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductPageSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ToProductNavigation) return false
            if (spec != other.spec) return false
            return true
        }

        public override fun hashCode(): Int {
            return spec.hashCode()
        }

        public override fun toString(): kotlin.String {
            return "ToProductNav(spec=$spec)"
        }
    }
}
