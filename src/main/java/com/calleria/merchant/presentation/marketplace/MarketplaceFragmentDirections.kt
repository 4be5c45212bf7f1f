/*
 * Builds the NavDirections objects that the marketplace screen passes to navigation. Companion
 * factories take typed values and return one private data class per action. Each class holds a
 * fixed action id from ViewIds and packs its values into a Bundle when asked. Control runs from a
 * caller's factory call to the navigation component, which reads actionId and arguments when it
 * performs the move. Two actions carry plain values under their own keys, seven carry one spec
 * object under "spec", and the default action carries nothing; instances share no state and need
 * no call order.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsScreenSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable
import resources.ViewIds

/**
 * Navigation directions from the marketplace screen; each factory pairs an action id from
 * ViewIds with the arguments that destination reads, so argument keys here must match
 * the keys the destination looks up.
 */
class MarketplaceFragmentDirections private constructor() {
    /**
     * Factories return the NavDirections interface, so callers never see the private classes and
     * can reach only the actions listed here.
     */
    companion object {
        /**
         * Holds only the id; ActionOnlyNavDirections reports an empty Bundle as its arguments, so
         * the destination receives no values.
         */
        fun toDefaultAction(): NavDirections = ActionOnlyNavDirections(ViewIds.defaultAction)

        /**
         * Both values are required and categoryName is non-null, so the destination always finds a
         * string under "category_name".
         */
        fun toGeneralSearchFragment(categoryId: Int, categoryName: String): NavDirections = ActionMarketplaceFragmentToGeneralSearchFragment(categoryId, categoryName)

        /**
         * The dialog class defaults isCancelable to true, but this factory has no default, so
         * every caller must pass the flag.
         */
        fun toCategoryDeliveryLocationDialog(isCancelable: Boolean): NavDirections = ActionMarketplaceFragmentToCategoryDeliveryLocationDialogV1(isCancelable)

        fun toMarketplaceTagsFragment(spec: MarketplaceTagsScreenSpec): NavDirections = ActionMarketplaceFragmentToMarketplaceTagsFragment(spec)

        /**
         * Targets the marketplace action again with a fresh spec; where that id leads is set by
         * the navigation graph, not here.
         */
        fun toMarketplaceFragment(spec: MarketplaceScreenSpec): NavDirections = ActionMarketplaceFragmentToMarketplaceFragment(spec)

        fun toMarketplaceProductListFragment(spec: MarketplaceProductListScreenSpec): NavDirections = ActionMarketplaceFragmentToMarketplaceProductListFragment(spec)

        fun toChooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections = ActionMarketplaceFragmentToChooseProductsDialogFragment(spec)

        fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections = ActionMarketplaceFragmentToDeliveryFeeInfoDialog(spec)

        fun toProductFragment(spec: ProductPageSpec): NavDirections = ActionMarketplaceFragmentToProductFragment(spec)

        fun toStoryFragment(spec: StoryScreenSpec): NavDirections = ActionMarketplaceFragmentToStoryFragment(spec)
    }

    /**
     * Data class equality covers categoryId and categoryName only; actionId sits in the body, so
     * it is left out of equals, hashCode and copy.
     */
    private data class ActionMarketplaceFragmentToGeneralSearchFragment(
        val categoryId: Int,
        val categoryName: String,
    ) : NavDirections {
        /**
         * Set once per instance from ViewIds, so every instance of this class reports the same id.
         */
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToGeneralSearchFragment

        /**
         * A getter, so each read builds a new Bundle; editing a returned Bundle leaves later reads
         * and this object unchanged.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // If the destination reads a different key, Bundle.getInt falls back to 0 instead of
            // failing, so a key mismatch goes unnoticed.
            result.putInt("category_id", this.categoryId)
            result.putString("category_name", this.categoryName)
            return result
        }
    }

    private data class ActionMarketplaceFragmentToCategoryDeliveryLocationDialogV1(
        val isCancelable: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToCategoryDeliveryLocationDialogV1

        override val arguments: Bundle get() {
            val result = Bundle()
            // Key spelling here is camelCase, unlike the snake_case keys of the search action, so
            // each destination must match its own action's keys.
            result.putBoolean("isCancelable", this.isCancelable)
            return result
        }
    }

    /**
     * Carries the whole tags spec as one argument instead of spreading its fields over several
     * keys.
     */
    private data class ActionMarketplaceFragmentToMarketplaceTagsFragment(
        val spec: MarketplaceTagsScreenSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToMarketplaceTagsFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check uses the declared class, not the runtime object, so the branch is fixed
            // per type; Parcelable wins when the type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java)) {
                // The cast cannot fail once the declared class passed the Parcelable check, since
                // spec is non-null and of that class.
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java)) {
                // Enum types reach this branch because java.lang.Enum implements Serializable.
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                // Thrown from the getter, so the failure surfaces when navigation reads arguments,
                // not when the factory is called, and it repeats on every read.
                throw UnsupportedOperationException(MarketplaceTagsScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The Bundle holds exactly one entry, keyed "spec".
            return result
        }
    }

    private data class ActionMarketplaceFragmentToMarketplaceFragment(
        val spec: MarketplaceScreenSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToMarketplaceFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The receiving screen must read "spec" with the getter that matches the branch taken,
            // getParcelable or getSerializable.
            if (Parcelable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(MarketplaceScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Same single-spec shape as the classes above; only the action id and the spec type differ.
     */
    private data class ActionMarketplaceFragmentToMarketplaceProductListFragment(
        val spec: MarketplaceProductListScreenSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToMarketplaceProductListFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(MarketplaceProductListScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionMarketplaceFragmentToChooseProductsDialogFragment(
        val spec: ChangeProductDialogSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToChooseProductsDialogFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // ChangeProductDialogSpec comes from another package, so whether this getter returns
            // or throws depends on that type's declared interfaces.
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
    }

    private data class ActionMarketplaceFragmentToDeliveryFeeInfoDialog(
        val spec: DeliveryFeeInfoScreenSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToDeliveryFeeInfoDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                // The message carries the spec's fully qualified class name, so the log shows
                // which type failed.
                throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionMarketplaceFragmentToProductFragment(
        val spec: ProductPageSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToProductFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // A ProductPageSpec that implements both interfaces is always written as Parcelable
            // here, never as Serializable.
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
    }

    private data class ActionMarketplaceFragmentToStoryFragment(
        val spec: StoryScreenSpec,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionMarketplaceFragmentToStoryFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Every read repeats the interface checks, because nothing is cached between calls to
            // arguments.
            if (Parcelable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(StoryScreenSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each call hands back a fresh Bundle for the caller to keep; the next read of
            // arguments builds another.
            return result
        }
    }
}
