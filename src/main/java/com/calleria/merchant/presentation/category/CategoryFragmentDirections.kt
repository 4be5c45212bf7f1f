/*
 * Builds the NavDirections objects that a category screen hands to the Navigation component. Each
 * private class pairs a fixed action id with a getter that packs its fields into a new Bundle
 * under string keys, and the destination must read those same keys back. Callers never construct
 * these classes: they go through the ActionFactory companion functions, which forward their
 * arguments unchanged. Two of those functions return ActionOnlyNavDirections for actions that
 * carry no arguments. Custom argument types are stored as Parcelable when their class implements
 * it, otherwise as Serializable; a required one that is neither throws, while a nullable one is
 * left out.
 */
package com.calleria.merchant.presentation.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.merchant.R
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way in, so directions are obtained as
 * CategoryFragmentDirections.toX(...) and the class itself is never instantiated.
 */
public class CategoryFragmentDirections private constructor() {
    /**
     * Carries the FiltersLauncher to the filters destination under the key "launcher".
     */
    private data class ActionMerchantCategoryFragmentToFiltersNav(
        public val launcher: FiltersLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_merchantCategoryFragment_to_filters_nav

        /**
         * The casts below are only reached after a runtime check that the declared type implements
         * Parcelable or Serializable, so the compiler's cast warning is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // The getter runs on every read of arguments, so each read builds a new Bundle
                // instead of sharing one.
                val result = Bundle()
                // The check tests the declared class, not the object passed in, so every instance
                // takes the same branch; a type implementing both interfaces always goes in as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the directions object
                    // is created.
                    throw UnsupportedOperationException(FiltersLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the DeliveryFeeInfoScreenSpec to the delivery fee info dialog under the key "spec",
     * with the same Parcelable-then-Serializable rule and exception as the filters action.
     */
    private data class ActionMerchantCategoryFragmentToDeliveryFeeInfoDialog(
        public val spec: DeliveryFeeInfoScreenSpec,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_merchantCategoryFragment_to_delivery_fee_info_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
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
    }

    /**
     * spec is nullable and defaults to null, so the delivery destination must cope with a missing
     * or null "spec".
     */
    private data class ActionMerchantCategoryToFeatureDelivery(
        public val spec: DeliveryScreenSpec? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_merchant_category_to_feature_delivery

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // There is no else branch here: if DeliveryScreenSpec were neither Parcelable nor
                // Serializable, "spec" would simply be absent instead of an exception being
                // thrown, and a null spec is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable?)
                }
                return result
            }
    }

    /**
     * isCancelable defaults to true, so the location dialog can be dismissed unless the caller
     * passes false.
     */
    private data class ActionMerchantCategoryToCategoryDeliveryLocationDialogV1(
        public val isCancelable: Boolean = true,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_merchant_category_to_categoryDeliveryLocationDialogV1

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCancelable", this.isCancelable)
                return result
            }
    }

    /**
     * These keys are snake_case, unlike the camelCase keys of ActionToEvviNo, so each destination
     * has to use the spelling its own action writes.
     */
    private data class ActionMerchantCategoryToGeneralSearchFragment(
        public val categoryId: Int,
        public val categoryName: String,
        public val fromCategory: Boolean,
        public val groceryCategories: GroceryCategories? = null,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_merchant_category_to_generalSearchFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, categoryId 5, fromCategory true and no groceryCategories give a
                // Bundle with category_id=5, the name, from_category=true and, when
                // GroceryCategories is Parcelable, a null grocery_categories entry.
                result.putInt("category_id", this.categoryId)
                result.putString("category_name", this.categoryName)
                result.putBoolean("from_category", this.fromCategory)
                if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putParcelable("grocery_categories", this.groceryCategories as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putSerializable("grocery_categories", this.groceryCategories as Serializable?)
                }
                return result
            }
    }

    /**
     * sliderFilters is required and goes through the throwing branch, while both slider names and
     * navigateFromSearch are optional.
     */
    private data class ActionMerchantCategoryToMerchantTrendingPage(
        public val categoryId: Int,
        public val sliderFilters: FastFilterStatuses,
        public val sliderName: String? = null,
        public val sliderNameEn: String? = null,
        public val navigateFromSearch: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_merchant_category_to_merchant_trending_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("category_id", this.categoryId)
                // Null slider names are written as null entries rather than being left out of the
                // Bundle.
                result.putString("slider_name", this.sliderName)
                result.putString("slider_name_en", this.sliderNameEn)
                if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    result.putParcelable("slider_filters", this.sliderFilters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    result.putSerializable("slider_filters", this.sliderFilters as Serializable)
                } else {
                    throw UnsupportedOperationException(FastFilterStatuses::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // navigate_from_search is always written, as false unless the caller overrides it.
                result.putBoolean("navigate_from_search", this.navigateFromSearch)
                return result
            }
    }

    /**
     * This is a plain class, not a data class, so the equals, hashCode and toString below are
     * written by hand and cover exactly these four fields.
     */
    private class ActionToEvviNo(
        public val categoryId: Int,
        public val filters: FastFilterStatuses,
        public val sourceType: String,
        public val tags: FilterTagItems? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionToEvviNo

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("categoryId", this.categoryId)
                // filters is required and throws if FastFilterStatuses is neither Parcelable nor
                // Serializable, but tags, being nullable, is skipped silently in that case.
                if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    result.putParcelable("filters", this.filters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    result.putSerializable("filters", this.filters as Serializable)
                } else {
                    throw UnsupportedOperationException(FastFilterStatuses::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("sourceType", this.sourceType)
                if (Parcelable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
                    result.putParcelable("tags", this.tags as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
                    result.putSerializable("tags", this.tags as Serializable?)
                }
                return result
            }

        /**
         * Two instances are equal when categoryId, filters, sourceType and tags all match, with
         * tags compared through their own equals and null equal only to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEvviNo) return false

            if (this.categoryId != other.categoryId) return false
            if (this.filters != other.filters) return false
            if (this.sourceType != other.sourceType) return false
            if (this.tags != other.tags) return false

            return true
        }

        /**
         * Mixes the fields with the usual multiplier 31 in the same order as equals; null tags
         * contribute 0, for example categoryId 1 with tags null gives ((31 + filtersHash) * 31 +
         * sourceTypeHash) * 31.
         */
        override fun hashCode(): Int {
            var result = this.categoryId.hashCode()
            result = 31 * result + this.filters.hashCode()
            result = 31 * result + this.sourceType.hashCode()
            result = 31 * result + if (this.tags == null) 0 else this.tags.hashCode()
            return result
        }

        override fun toString(): String {
            // toString prints "ToEvviNo" without the "Action" prefix of the class name.
            val tagsStr = if (this.tags == null) "null" else this.tags.toString()
            return "ToEvviNo(categoryId=" + this.categoryId + ", filters=" + this.filters +
                    ", sourceType=" + this.sourceType + ", tags=" + tagsStr + ")"
        }
    }

    /**
     * Each function returns the NavDirections interface, so callers never see the private action
     * classes.
     */
    public companion object ActionFactory {
        /**
         * The default of true repeats the class default, so calling it with no argument yields a
         * cancelable dialog.
         */
        public fun toCategoryDeliveryLocationDialogV1(isCancelable: Boolean = true): NavDirections {
            return ActionMerchantCategoryToCategoryDeliveryLocationDialogV1(
                isCancelable
            )
        }

        /**
         * ActionOnlyNavDirections carries only the action id and an empty Bundle.
         */
        public fun toEmptyAction(): NavDirections =
                ActionOnlyNavDirections(R.id.MerchantEmptyAction)

        public fun toFiltersNav(launcher: FiltersLauncher): NavDirections =
                ActionMerchantCategoryFragmentToFiltersNav(launcher)

        /**
         * Unlike the class it builds, this function gives spec no default, so callers must pass
         * null explicitly to send no spec.
         */
        public fun toFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections {
            return ActionMerchantCategoryToFeatureDelivery(
                spec)
        }

        public fun toGeneralSearchFragment(
            categoryId: Int,
            categoryName: String,
            fromCategory: Boolean,
            groceryCategories: GroceryCategories? = null
        ): NavDirections {
            return ActionMerchantCategoryToGeneralSearchFragment(
                categoryId,
                categoryName,
                fromCategory, groceryCategories)
        }

        public fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections {
            return ActionMerchantCategoryFragmentToDeliveryFeeInfoDialog(
                spec)
        }

        /**
         * The optional parameters have the same defaults as the class: null slider names and
         * navigateFromSearch false.
         */
        public fun toMerchantTrendingPage(
            categoryId: Int,
            sliderFilters: FastFilterStatuses,
            sliderName: String? = null,
            sliderNameEn: String? = null,
            navigateFromSearch: Boolean = false,
        ): NavDirections {
            return ActionMerchantCategoryToMerchantTrendingPage(
                categoryId,
                sliderFilters,
                sliderName, sliderNameEn, navigateFromSearch)
        }

        public fun toDefaultAction(): NavDirections =
                ActionOnlyNavDirections(R.id.MerchantDefaultAction)

        /**
         * tags defaults to null, which leaves the "tags" entry null or absent depending on the
         * branch taken when the Bundle is built.
         */
        public fun toEvviNo(
            categoryId: Int,
            filters: FastFilterStatuses,
            sourceType: String,
            tags: FilterTagItems? = null,
        ): NavDirections = ActionToEvviNo(categoryId, filters, sourceType, tags)
    }
}
