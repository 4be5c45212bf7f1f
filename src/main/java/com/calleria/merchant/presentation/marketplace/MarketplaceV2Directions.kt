/*
 * Builds the NavDirections objects that move the user from the marketplace V2 screen to each of
 * its follow-up screens and dialogs. Callers use the companion object's factory functions, and
 * each one wraps its arguments in a private data class that pairs a fixed navigation action id
 * with a Bundle built on demand. Most destinations take a single spec object stored under the key
 * "spec". The general search and delivery location actions instead store primitive and string
 * values under their own keys. The direction objects share no state, so the factories can be
 * called in any order.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.merchant.R
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsScreenSpec
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable

/**
 * Navigation actions from the marketplace V2 screen to other screens.
 */
class MarketplaceV2Directions private constructor() {

    /**
     * The outer class has a private constructor and no members of its own, so this named companion
     * is the only entry point. Its functions return the NavDirections interface, so callers never
     * see the private classes that implement it.
     */
    companion object Actions {

        /**
         * Uses the library's ActionOnlyNavDirections, which carries only the action id and an
         * empty argument bundle, because this destination takes no arguments.
         */
        fun actionToDefaultDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_marketplace_v2_to_default_destination)

        /**
         * Wraps the story spec. The class below shows how it is stored in the bundle.
         */
        fun actionToStoryFragment(spec: StoryScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToStoryFragment(spec)

        /**
         * Passes the new spec through the screen's self action, whose id is set in the matching
         * class below.
         */
        fun actionToMarketplaceFragmentV2(spec: MarketplaceV2ScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToMarketplaceFragmentV2(spec)

        /**
         * The two marketplace ids default to null, so callers that only know the category can
         * leave them out. The same defaults are repeated on the data class.
         */
        fun actionToGeneralSearchFragment(
            categoryId: Int,
            categoryName: String,
            marketplaceCategoryId: String? = null,
            marketplaceSubcategoryId: String? = null
        ): NavDirections = ActionMarketplaceFragmentV2ToGeneralSearchFragment(
            categoryId,
            categoryName,
            marketplaceCategoryId,
            marketplaceSubcategoryId
        )

        fun actionToSubcategorySearchFragment(spec: MarketplaceProductBasedSearchScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToSubcategorySearchFragment(spec)

        fun actionToMarketplaceProductListFragment(spec: MarketplaceProductListScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToMarketplaceProductListFragment(spec)

        fun actionToProductFragment(spec: ProductPageSpec): NavDirections =
            ActionMarketplaceFragmentV2ToProductFragment(spec)

        fun actionToMarketplaceTagsFragment(spec: MarketplaceTagsScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToMarketplaceTagsFragment(spec)

        fun actionToChooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections =
            ActionMarketplaceFragmentV2ToChooseProductsDialogFragment(spec)

        /**
         * isCancelable defaults to true, so calling this with no argument yields a direction whose
         * bundle holds true under "isCancelable".
         */
        fun actionToCategoryDeliveryLocationDialog(isCancelable: Boolean = true): NavDirections =
            ActionMarketplaceFragmentV2ToCategoryDeliveryLocationDialogV1(isCancelable)

        fun actionToMarketplaceAllFiltersFragment(spec: MarketplaceAllFiltersScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToMarketplaceAllFiltersFragment(spec)

        fun actionToSortProductsDialog(spec: SortProductsScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToSortProductsDialog(spec)

        fun actionToDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
            ActionMarketplaceFragmentV2ToDeliveryFeeInfoDialog(spec)

    }

    /**
     * Every spec-carrying direction follows this shape. The data class holds the spec, so two
     * directions with equal specs are equal and share a hash code. The action id is fixed per
     * class, and the bundle is rebuilt from the spec each time arguments is read.
     */
    private data class ActionMarketplaceFragmentV2ToStoryFragment(
        val spec: StoryScreenSpec
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_marketplace_v2_to_fragment_story

        /**
         * This is a getter rather than a stored value, so every read creates a new Bundle. Changes
         * made to one returned bundle are not seen by the next read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class StoryScreenSpec, not on the runtime object,
                // so the same branch is taken on every call. Parcelable is tried first, so a type
                // that implements both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                    // The explicit cast is needed because the reflective check above does not
                    // narrow the type of spec. That check is what keeps the cast from failing.
                    putSerializable("spec", spec as Serializable)
                } else {
                    // The exception is thrown from the getter. The failure therefore surfaces when
                    // arguments is read, for example while navigating, and not when the factory
                    // function creates the direction.
                    throw UnsupportedOperationException(
                        "${StoryScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Same pattern as the story direction, with MarketplaceV2ScreenSpec as the stored type.
     */
    private data class ActionMarketplaceFragmentV2ToMarketplaceFragmentV2(
        val spec: MarketplaceV2ScreenSpec
    ) : NavDirections {
        /**
         * This is the action id for the marketplace V2 screen's transition to itself. Whatever
         * reads the resulting bundle must look under the same "spec" key written below.
         */
        override val actionId: Int = R.id.action_fragment_marketplace_v2_self

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${MarketplaceV2ScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Unlike the spec directions, this one writes its values into four separate bundle entries
     * with snake_case keys. Because it holds only an Int and Strings, it needs no Parcelable or
     * Serializable check.
     */
    private data class ActionMarketplaceFragmentV2ToGeneralSearchFragment(
        val categoryId: Int,
        val categoryName: String,
        val marketplaceCategoryId: String? = null,
        val marketplaceSubcategoryId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_marketplace_v2_to_feature_search_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The keys are plain strings. If one is renamed on only one side, the value is
                // silently lost, because a Bundle lookup by an unknown key returns a default
                // instead of failing.
                putInt("category_id", categoryId)
                putString("category_name", categoryName)
                // When an id is null, putString still writes the key with a null value, so the
                // bundle always holds all four keys. For example, a call with only category 5 and
                // name "Shoes" yields category_id=5, category_name="Shoes" and both marketplace
                // ids null.
                putString("marketplace_category_id", marketplaceCategoryId)
                putString("marketplace_subcategory_id", marketplaceSubcategoryId)
            }
    }

    /**
     * The factory for this class is named for subcategory search, while the action id targets the
     * product-based search screen. The spec is stored with the same Parcelable-then-Serializable
     * logic as the others.
     */
    private data class ActionMarketplaceFragmentV2ToSubcategorySearchFragment(
        val spec: MarketplaceProductBasedSearchScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_marketplace_product_based_search

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${MarketplaceProductBasedSearchScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Identical in shape to the other spec directions, differing only in the stored type and the
     * action id for the marketplace product list.
     */
    private data class ActionMarketplaceFragmentV2ToMarketplaceProductListFragment(
        val spec: MarketplaceProductListScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_marketplace_product_list

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${MarketplaceProductListScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Carries a ProductPageSpec from the product feature contract under "spec".
     */
    private data class ActionMarketplaceFragmentV2ToProductFragment(
        val spec: ProductPageSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_v3_product

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ProductPageSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Spec direction for the marketplace tags screen, stored under "spec" like the rest.
     */
    private data class ActionMarketplaceFragmentV2ToMarketplaceTagsFragment(
        val spec: MarketplaceTagsScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_marketplace_tags

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${MarketplaceTagsScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Carries a ChangeProductDialogSpec under "spec" for the choose-products dialog action.
     */
    private data class ActionMarketplaceFragmentV2ToChooseProductsDialogFragment(
        val spec: ChangeProductDialogSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_choose_products_dialog

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ChangeProductDialogSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Carries a single Boolean, so the bundle always has exactly one entry.
     */
    private data class ActionMarketplaceFragmentV2ToCategoryDeliveryLocationDialogV1(
        val isCancelable: Boolean = true
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_category_delivery_location_dialog

        override val arguments: Bundle
            get() = Bundle().apply {
                // This key is camelCase, unlike the snake_case keys of the search direction.
                // Whatever reads each bundle must use each key exactly as it is written here.
                putBoolean("isCancelable", isCancelable)
            }
    }

    /**
     * Spec direction to the all-filters screen. Its spec type comes from the dialog package.
     */
    private data class ActionMarketplaceFragmentV2ToMarketplaceAllFiltersFragment(
        val spec: MarketplaceAllFiltersScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_marketplace_all_filters

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${MarketplaceAllFiltersScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Spec direction for the sort-products dialog.
     */
    private data class ActionMarketplaceFragmentV2ToSortProductsDialog(
        val spec: SortProductsScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_sort_products_dialog

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${SortProductsScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Spec direction to the delivery fee info dialog. Its spec type comes from a separate
     * delivery_fee contract package.
     */
    private data class ActionMarketplaceFragmentV2ToDeliveryFeeInfoDialog(
        val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_marketplace_v2_to_fragment_delivery_fee_info

        /**
         * As in every spec direction, an unsupported spec type is detected only here, when the
         * bundle is read. Keeping the Parcelable branch first in any copied class gives the same
         * storage choice for types that implement both interfaces.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                    putParcelable("spec", spec)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                    putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${DeliveryFeeInfoScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
