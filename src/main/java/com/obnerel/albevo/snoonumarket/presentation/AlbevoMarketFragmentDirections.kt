/*
 * Builds the NavDirections for each navigation this market screen can start. Every public factory
 * wraps its arguments in a private data class, which pairs a fixed R.id action with a Bundle built
 * when it is read. Callers hand the result to a NavController. The Bundle keys written here must
 * match the names each destination reads, or the target will not find its values. Because the
 * classes are data classes, two directions with equal arguments compare equal.
 */
package com.obnerel.albevo.snoonumarket.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.obnerel.albevo.snoonumarket.R
import java.io.Serializable

/**
 * The private constructor keeps callers on the companion's factory functions.
 */
class AlbevoMarketFragmentDirections private constructor() {
    companion object {
        /**
         * The spec is stored under key "spec", as a Parcelable or a Serializable depending on its
         * class.
         */
        fun actionToMarketplaceProductList(spec: MarketplaceProductListScreenSpec):
                NavDirections = ActionAlbevoMarketFragmentToMarketplaceProductListFragment(spec)

        fun actionToChooseProductsDialog(spec: ChangeProductDialogSpec):
                NavDirections = ActionAlbevoMarketFragmentToChooseProductsDialogFragment(spec)

        /**
         * isCancelable defaults to true. A bare call therefore yields a Bundle holding
         * isCancelable=true.
         */
        fun actionToCategoryDeliveryLocationDialogV1(isCancelable: Boolean = true): NavDirections {
            return  ActionAlbevoMarketFragmentToCategoryDeliveryLocationDialogV1(isCancelable)
        }

        fun actionToProductPage(spec: ProductPageSpec):
                NavDirections = ActionAlbevoMarketFragmentToProductFragment(spec)

        fun actionToProductBasedSearch(spec: MarketplaceProductBasedSearchScreenSpec):
                NavDirections = ActionAlbevoMarketFragmentToProductBasedSearchFragment(spec)

        /**
         * The two marketplace ids default to null and are still written. For example,
         * actionToGeneralSearch(5, "Fruit", false) gives category_id=5, category_name="Fruit",
         * from_mp_homepage=false, and both marketplace keys present with null values.
         */
        fun actionToGeneralSearch(
                categoryId: Int,
                categoryName: String,
                fromMpHomepage: Boolean,
                marketplaceCategoryId: String? = null,
                marketplaceSubcategoryId: String? = null
        ): NavDirections =
                ActionAlbevoMarketFragmentToGeneralSearchFragment(
                        categoryId,
                        categoryName,
                        fromMpHomepage,
                        marketplaceCategoryId,
                        marketplaceSubcategoryId
                )

        /**
         * Unlike general search, all three arguments are required and none has a default.
         */
        fun actionToProductBasedActivity(
            marketplaceCategoryId: String,
            navigatedFrom: String,
            topNavPosition:Int
        ) : NavDirections = ActionAlbevoMarketFragmentToProductBasedActivity(marketplaceCategoryId,navigatedFrom,topNavPosition)


        /**
         * This direction has no arguments, and ActionOnlyNavDirections reports an empty Bundle.
         */
        fun actionToDefault(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToDefault)

        /**
         * Pairs the product list spec with R.id.actionToMarketplaceProductList.
         */
        private data class ActionAlbevoMarketFragmentToMarketplaceProductListFragment(val spec: MarketplaceProductListScreenSpec) :
                NavDirections {
            override val actionId = R.id.actionToMarketplaceProductList
            // A new Bundle is built on every read, so changes made to a returned Bundle never flow
            // back into this object.
            override val arguments: Bundle
                // Silences the cast warning the compiler may raise for whichever branch does not
                // match the spec's declared type.
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // Parcelable is tried first, so a spec class that is both Parcelable and
                    // Serializable is written with putParcelable.
                    if (Parcelable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                        result.putParcelable("spec", this.spec as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
                        result.putSerializable("spec", this.spec as Serializable)
                    } else {
                        // Reached only when the spec class is neither Parcelable nor Serializable.
                        // The exception surfaces when arguments is read, not when the direction is
                        // created.
                        throw UnsupportedOperationException(
                            MarketplaceProductListScreenSpec::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return result
                }
        }

        /**
         * Same key and serialization rule as the product list action, for the choose-products
         * dialog.
         */
        private data class ActionAlbevoMarketFragmentToChooseProductsDialogFragment(val spec: ChangeProductDialogSpec) :
                NavDirections {
            override val actionId = R.id.actionToChooseProductsDialog
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // Parcelable first, then Serializable, otherwise a throw when arguments is
                    // read.
                    if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                        result.putParcelable("spec", this.spec as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                        result.putSerializable("spec", this.spec as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            ChangeProductDialogSpec::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return result
                }
        }

        /**
         * The default of true matches the factory's default, so both construction paths agree.
         */
        private data class ActionAlbevoMarketFragmentToCategoryDeliveryLocationDialogV1(
                val isCancelable: Boolean = true
        ) :
                NavDirections {
            override val actionId = R.id.actionToCategoryDeliveryLocationDialogV1
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // The key "isCancelable" is camelCase, unlike the snake_case keys of the
                    // search actions, and the dialog must read this exact name.
                    result.putBoolean("isCancelable", this.isCancelable)
                    return result
                }
        }

        /**
         * Carries the product page spec under "spec" for R.id.actionToProductPage.
         */
        private data class ActionAlbevoMarketFragmentToProductFragment(val spec: ProductPageSpec) :
                NavDirections {
            override val actionId = R.id.actionToProductPage
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // The same Parcelable-first rule applies, so the class type decides the put
                    // method.
                    if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                        result.putParcelable("spec", this.spec as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                        result.putSerializable("spec", this.spec as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            ProductPageSpec::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return result
                }
        }

        /**
         * Carries the product-based search spec under "spec" for R.id.actionToProductBasedSearch.
         */
        private data class ActionAlbevoMarketFragmentToProductBasedSearchFragment(
                val spec: MarketplaceProductBasedSearchScreenSpec
        ) : NavDirections {
            override val actionId = R.id.actionToProductBasedSearch
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // As with the other spec actions, a class that is neither Parcelable nor
                    // Serializable throws only when the Bundle is built.
                    if (Parcelable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java)) {
                        result.putParcelable("spec", this.spec as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java)) {
                        result.putSerializable("spec", this.spec as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                                MarketplaceProductBasedSearchScreenSpec::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return result
                }
        }

        /**
         * Holds plain values rather than a spec, so no Parcelable or Serializable check is needed.
         */
        private data class ActionAlbevoMarketFragmentToGeneralSearchFragment(
                val categoryId: Int,
                val categoryName: String,
                val fromMpHomepage: Boolean,
                val marketplaceCategoryId: String? = null,
                val marketplaceSubcategoryId: String? = null
        ) : NavDirections {
            override val actionId = R.id.actionToGeneralSearch
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // The keys are snake_case, and the general search destination must read these
                    // exact names.
                    result.putInt("category_id", this.categoryId)
                    result.putString("category_name", this.categoryName)
                    // putString accepts null, so a missing marketplace id is stored as a key with
                    // a null value rather than left out.
                    result.putString("marketplace_category_id", this.marketplaceCategoryId)
                    result.putString("marketplace_subcategory_id", this.marketplaceSubcategoryId)
                    // from_mp_homepage is always written, as either true or false.
                    result.putBoolean("from_mp_homepage", this.fromMpHomepage)
                    return result
                }
        }
        /**
         * Holds the three required values for R.id.actionToProductBasedActivity.
         */
        private data class ActionAlbevoMarketFragmentToProductBasedActivity(
            val marketplaceCategoryId: String,
            val navigatedFrom:String,
            val topNavPosition:Int,
        ) : NavDirections {
            override val actionId = R.id.actionToProductBasedActivity
            override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // marketplace_category_id here is non-null, unlike the optional value under
                    // the same key in the general search action.
                    result.putString("marketplace_category_id", this.marketplaceCategoryId)
                    result.putString("navigated_from", this.navigatedFrom)
                    // top_nav_position is passed through as given, with no range check.
                    result.putInt("top_nav_position", this.topNavPosition)
                    return result
                }
        }

    }
}
