/*
 * Builds the NavDirections that the product-based marketplace search hands to the Navigation
 * component. Each public factory in the companion wraps its inputs in a private action class,
 * which pairs a fixed action id from ViewIds with an argument Bundle. The Bundle is rebuilt on
 * every read of arguments, so the action objects only hold values and share no state. Spec
 * arguments go under the key "spec", as Parcelable or Serializable depending on the spec's
 * declared class. Field-wise equals and hashCode let two directions built from equal inputs
 * compare equal.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeScreenSpec
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec
import java.io.Serializable
import resources.ViewIds

/**
 * The private constructor leaves the companion factories as the only entry point, and nothing here
 * ever creates an instance.
 */
class SearchProductBasedMarketplaceDirections private constructor() {

    companion object {
        /**
         * Carries no arguments, because ActionOnlyNavDirections supplies just the action id and an
         * empty Bundle.
         */
        fun toPopBackStack(): NavDirections = ActionOnlyNavDirections(ViewIds.action_pop_back_stack)

        /**
         * Passes all five values unchanged and in the same order to ActionToGeneralSearchFragment.
         * Query and both marketplace ids may be null and still end up as Bundle entries.
         */
        fun toGeneralSearch(
            explicitCategoryId: Int,
            explicitQuery: String?,
            categoryName: String,
            explicitMarketplaceCategoryId: String?,
            explicitMarketplaceSubcategoryId: String?
        ): NavDirections =
            ActionToGeneralSearchFragment(
                explicitCategoryId,
                explicitQuery,
                categoryName,
                explicitMarketplaceCategoryId,
                explicitMarketplaceSubcategoryId
            )

        fun toChooseCategoryTreeDialog(
            spec: ChooseCategoryTreeScreenSpec
        ): NavDirections =
            ActionToChooseCategoryTreeDialog(spec)

        /**
         * The flag is forwarded as given and written under the camel-case key "isCancelable",
         * unlike the snake_case keys of the general search action.
         */
        fun toCategoryDeliveryLocationDialog(isCancelable: Boolean): NavDirections =
            ActionToCategoryDeliveryLocationDialog(isCancelable)

        /**
         * This factory and the ones after it take a single spec and leave all serialization to the
         * action's arguments getter. An unsupported spec type therefore fails only when arguments
         * is read, not here.
         */
        fun toChooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections =
            ActionToChooseProductsDialog(spec)

        fun toMarketplaceAllFilters(spec: MarketplaceAllFiltersScreenSpec): NavDirections =
            ActionToMarketplaceAllFilters(spec)

        fun toProductPage(spec: ProductPageSpec): NavDirections =
            ActionToProductPage(spec)

        fun toSortProductsDialog(spec: SortProductsScreenSpec): NavDirections =
            ActionToSortProductsDialog(spec)
    }

    /**
     * Holds the five values for the general search route, and equality covers all five fields.
     */
    private class ActionToGeneralSearchFragment // Navigation from ProductBasedSearch to GeneralSearch
        (
        private val categoryId: Int,
        private val query: String?,
        private val categoryName: String,
        private val marketplaceCategoryId: String? = null,
        private val marketplaceSubcategoryId: String? = null
    ) : NavDirections {

        override val actionId: Int
            get() = ViewIds.action_product_based_search_fragment_to_general_search_fragment

        // Each read builds a new Bundle, so changes a caller makes to the returned Bundle never
        // reach later reads.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiver looks these up by the same string keys, so renaming a key here
                // hides that argument from any reader still using the old name.
                result.putInt("category_id", categoryId)
                // Bundle.putString accepts null, so a null query still creates the "query" key
                // with a null value instead of leaving the key out.
                result.putString("query", query)
                result.putString("category_name", categoryName)
                result.putString("marketplace_category_id", marketplaceCategoryId)
                result.putString("marketplace_subcategory_id", marketplaceSubcategoryId)
                return result
            }

        // Compares the fields one by one, matching hashCode below, so equal inputs give equal
        // directions and equal hashes.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToGeneralSearchFragment) return false

            if (categoryId != other.categoryId) return false
            if (query != other.query) return false
            if (categoryName != other.categoryName) return false
            if (marketplaceCategoryId != other.marketplaceCategoryId) return false
            if (marketplaceSubcategoryId != other.marketplaceSubcategoryId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            // Uses 31-multiplier chaining in which a null field adds 0. For example, categoryId 5,
            // a categoryName hash of h and all other fields null give 5, then 155, then 4805 + h,
            // then 31·(4805 + h), then 961·(4805 + h). Int overflow wraps silently.
            result = 31 * result + (query?.hashCode() ?: 0)
            result = 31 * result + categoryName.hashCode()
            result = 31 * result + (marketplaceCategoryId?.hashCode() ?: 0)
            result = 31 * result + (marketplaceSubcategoryId?.hashCode() ?: 0)
            return result
        }

        // The printed label is ActionProductBasedSearchFragmentToGeneralSearchFragment rather than
        // this class's name, so that label is what logs show.
        override fun toString(): String {
            return "ActionProductBasedSearchFragmentToGeneralSearchFragment(categoryId=$categoryId, query=$query, categoryName=$categoryName, marketplaceCategoryId=$marketplaceCategoryId, marketplaceSubcategoryId=$marketplaceSubcategoryId)"
        }
    }

    /**
     * Wraps one ChooseCategoryTreeScreenSpec. Equality and hash come entirely from the spec's own
     * equals and hashCode.
     */
    private class ActionToChooseCategoryTreeDialog(
        private val spec: ChooseCategoryTreeScreenSpec
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.action_search_fragment_to_choose_category_tree_dialog

        /**
         * The branch depends on the declared spec class, not the runtime instance, so every read
         * takes the same path for a given spec type.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a spec type implementing both interfaces is
                // stored with putParcelable. The cast cannot fail, because the class check has
                // already passed.
                if (Parcelable::class.java.isAssignableFrom(ChooseCategoryTreeScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseCategoryTreeScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    // Reached only when the spec type implements neither interface. The exception
                    // appears on each read of arguments, not when the action is constructed.
                    throw UnsupportedOperationException(ChooseCategoryTreeScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Compares only the spec, so two actions over separate but equal-looking specs are equal
         * only if the spec type defines value equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChooseCategoryTreeDialog) return false

            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            var result = spec.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSearchFragmentToChooseCategoryTreeDialog(spec=$spec)"
        }
    }

    /**
     * Defaults to cancelable when built without an argument, and this flag is the only value
     * carried in the Bundle.
     */
    private class ActionToCategoryDeliveryLocationDialog(
        private val isCancelable: Boolean = true
    ) : NavDirections {
        /**
         * Navigation's navigate with these directions looks up this action id from the current
         * destination and throws if no such action is reachable.
         */
        override val actionId: Int
            get() = ViewIds.action_subcategory_search_fragment_to_category_delivery_location_dialog_v1

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCancelable", isCancelable)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCategoryDeliveryLocationDialog) return false

            if (isCancelable != other.isCancelable) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isCancelable.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSubcategorySearchFragmentToCategoryDeliveryLocationDialogV1(isCancelable=$isCancelable)"
        }
    }

    /**
     * Follows the same pattern as the category tree dialog, but carries a ChangeProductDialogSpec
     * under the same "spec" key.
     */
    private class ActionToChooseProductsDialog(
        private val spec: ChangeProductDialogSpec
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.action_subcategory_search_fragment_to_choose_products_dialog_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
            var result = spec.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSubcategorySearchFragmentToChooseProductsDialogFragment(spec=$spec)"
        }
    }

    /**
     * Opens the all-filters screen, and its spec follows the same Parcelable-before-Serializable
     * order.
     */
    private class ActionToMarketplaceAllFilters(
        private val spec: MarketplaceAllFiltersScreenSpec
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.action_subcategory_search_fragment_to_marketplace_all_filters_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(MarketplaceAllFiltersScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMarketplaceAllFilters) return false

            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            var result = spec.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSubcategorySearchFragmentToMarketplaceAllFiltersFragment(spec=$spec)"
        }
    }

    /**
     * The product page route, whose argument packing and equality match the other spec actions.
     */
    private class ActionToProductPage(
        private val spec: ProductPageSpec
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.action_subcategory_search_fragment_to_product_fragment

        /**
         * If ProductPageSpec is neither Parcelable nor Serializable, every read throws
         * UnsupportedOperationException, since the type check gives the same answer each time.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductPageSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProductPage) return false

            if (spec != other.spec) return false

            return true
        }

        override fun hashCode(): Int {
            var result = spec.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSubcategorySearchFragmentToProductFragment(spec=$spec)"
        }
    }

    /**
     * Adding a new route of this kind takes a companion factory plus another private NavDirections
     * class shaped like these.
     */
    private class ActionToSortProductsDialog(
        private val spec: SortProductsScreenSpec
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.action_subcategory_search_fragment_to_sort_products_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(SortProductsScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSortProductsDialog) return false

            if (spec != other.spec) return false

            return true
        }

        /**
         * The hash is just the spec's hash, which keeps it consistent with equals, since equals
         * compares only the spec.
         */
        override fun hashCode(): Int {
            var result = spec.hashCode()
            return result
        }

        /**
         * Log output shows this label with the spec's own toString inside the parentheses.
         */
        override fun toString(): String {
            return "ActionSubcategorySearchFragmentToSortProductsDialog(spec=$spec)"
        }
    }
}
