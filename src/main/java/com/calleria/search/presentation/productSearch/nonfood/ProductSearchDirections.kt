/*
 * Builds the NavDirections that the product search screen hands to navigation, using one private
 * class per destination. Each class pairs an action id from ActionIds with a Bundle of arguments.
 * Callers reach these classes only through the factory functions in the companion, because the
 * outer class has a private constructor and the action classes are private. Each arguments getter
 * builds a fresh Bundle on every read: spec-style objects go in as Parcelable or Serializable
 * depending on what their class implements, and plain values go in under fixed key names that the
 * receiving screen must read back. As data classes, two directions with equal fields compare
 * equal.
 */
package com.calleria.search.presentation.productSearch.nonfood

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.missing_product_feedback.ui.FeedbackSource
import java.io.Serializable
import v4.ActionIds

/**
 * The private constructor means this class is never instantiated; it only groups the action types
 * and their factory.
 */
class ProductSearchDirections private constructor() {
    private data class ActionCommerceProductSearchFragmentToDeliveryFeeInfoDialog(
        private val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        /**
         * The id is taken from ActionIds when the instance is created, and it is what navigation
         * receives together with arguments.
         */
        override val actionId: Int = ActionIds.actionCommerceProductSearchFragmentToDeliveryFeeInfoDialog

        /**
         * The casts below are guarded by isAssignableFrom checks, so the warning about casts that
         * can never succeed is suppressed. The branch that runs is decided at runtime from the
         * declared class of spec, not from the object's own class.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a class implementing both is stored
                // with putParcelable. A class implementing neither makes every read of arguments
                // throw UnsupportedOperationException, rather than failing when the action is
                // created.
                if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        DeliveryFeeInfoScreenSpec::class.java
                    )
                ) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeliveryFeeInfoScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionCommerceProductSearchFragmentToChooseProductsDialogFragment(
        private val spec: ChangeProductDialogSpec
    ) : NavDirections {
        override val actionId: Int = ActionIds.actionCommerceProductSearchFragmentToChooseProductsDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same storage rule for ChangeProductDialogSpec. Because the branch
                // depends only on that class's declared interfaces, the same branch runs on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)
                ) {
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

    private data class ActionCommerceProductSearchFragmentToMissingProductsBottomSheet(
        private val feedbackSource: FeedbackSource,
        private val searchRequest: String,
        private val isSearchResultEmpty: Boolean,
        private val businessUnitId: String,
        private val merchantId: Int
    ) : NavDirections {
        override val actionId: Int = ActionIds.actionCommerceProductSearchFragmentToMissingProductsBottomSheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
                    result.putParcelable("feedback_source", this.feedbackSource as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(FeedbackSource::class.java)
                ) {
                    result.putSerializable("feedback_source", this.feedbackSource as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FeedbackSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The remaining four values are written directly under snake_case keys, unlike the
                // camelCase keys of the category page action. Each key must match exactly the name
                // the destination reads.
                result.putString("search_request", this.searchRequest)
                result.putBoolean("is_search_result_empty", this.isSearchResultEmpty)
                result.putString("business_unit_id", this.businessUnitId)
                result.putInt("merchant_id", this.merchantId)
                return result
            }
    }

    /**
     * This action carries only primitives and Strings, so its getter cannot throw; isFromSearch is
     * whatever the caller passes to actionToShopListBuilder.
     */
    private data class ActionCommerceProductSearchFragmentToShopListBuilder(
        private val branchId: String,
        private val merchantId: Int,
        private val brandId: String,
        private val merchantName: String,
        private val isFromSearch: Boolean
    ) : NavDirections {
        override val actionId: Int = ActionIds.actionCommerceProductSearchFragmentToShopListBuilder

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("branch_id", this.branchId)
                result.putInt("merchant_id", this.merchantId)
                result.putString("brand_id", this.brandId)
                result.putString("merchant_name", this.merchantName)
                result.putBoolean("is_from_search", this.isFromSearch)
                return result
            }
    }

    /**
     * Stores spec with the same Parcelable-then-Serializable rule as the other spec actions, under
     * the key spec; it is reached through actionToProductPage.
     */
    private data class ActionCategoryPageFragmentToProductFragment(private val spec: ProductPageSpec) :
        NavDirections {
        override val actionId: Int = ActionIds.actionCategoryPageFragmentToProductFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)
                ) {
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
     * The factory passes all nine values explicitly, so the defaults on sourceType, sourceName,
     * sourceId and viewType never apply through it.
     */
    private data class ActionCommerceProductSearchFragmentToCategoryPageFragment(
        val deliveryType: String?,
        val merchantId: Int,
        val merchantName: String,
        val categoryId: Int,
        val brandId: String,
        val sourceType: String? = null,
        val sourceName: String? = "",
        val sourceId: Int = 0,
        val viewType: Int = 1
    ) : NavDirections {
        override val actionId: Int = ActionIds.actionCommerceProductSearchFragmentToCategoryPageFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString with a null deliveryType still stores the key, mapped to null. A
                // receiver that checks containsKey therefore sees the key as present.
                result.putString("deliveryType", this.deliveryType)
                result.putInt("merchantId", this.merchantId)
                result.putString("merchantName", this.merchantName)
                result.putInt("categoryId", this.categoryId)
                result.putString("sourceType", this.sourceType)
                result.putString("sourceName", this.sourceName)
                result.putInt("sourceId", this.sourceId)
                result.putString("brandId", this.brandId)
                result.putInt("viewType", this.viewType)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so callers never depend on the private
     * action classes.
     */
    companion object ActionsFactory {
        fun actionToProductPage(spec: ProductPageSpec): NavDirections =
            ActionCategoryPageFragmentToProductFragment(spec)


        fun actionToChooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections =
            ActionCommerceProductSearchFragmentToChooseProductsDialogFragment(spec)

        /**
         * Named arguments keep values from being swapped silently if the constructor's parameters,
         * several of which share a type, are reordered; actionToShopListBuilder does the same.
         */
        fun actionToMissingProductsBottomSheet(
            feedbackSource: FeedbackSource,
            searchRequest: String,
            isSearchResultEmpty: Boolean,
            businessUnitId: String,
            merchantId: Int
        ): NavDirections =
            ActionCommerceProductSearchFragmentToMissingProductsBottomSheet(
                feedbackSource = feedbackSource,
                searchRequest = searchRequest,
                isSearchResultEmpty = isSearchResultEmpty,
                businessUnitId = businessUnitId,
                merchantId = merchantId
            )

        fun actionToShopListBuilder(
            branchId: String,
            merchantId: Int,
            brandId: String,
            merchantName: String,
            isFromSearch: Boolean
        ): NavDirections =
            ActionCommerceProductSearchFragmentToShopListBuilder(
                branchId = branchId,
                merchantId = merchantId,
                brandId = brandId,
                merchantName = merchantName,
                isFromSearch = isFromSearch
            )

        fun actionToDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
            ActionCommerceProductSearchFragmentToDeliveryFeeInfoDialog(spec)

        /**
         * Every parameter is required here, including those that have defaults in the action
         * class, so callers must supply sourceType, sourceName, sourceId and viewType themselves.
         * For example, passing viewType 1 reproduces the class's own default.
         */
        fun actionToCategoryPage(
            deliveryType: String?,
            merchantId: Int,
            merchantName: String,
            categoryId: Int,
            brandId: String,
            sourceType:String?,
            sourceName:String?,
            sourceId:Int,
            viewType:Int
        ): NavDirections =
            ActionCommerceProductSearchFragmentToCategoryPageFragment(
                deliveryType = deliveryType,
                merchantId = merchantId,
                merchantName = merchantName,
                categoryId = categoryId,
                brandId = brandId,
                sourceType=sourceType,
                sourceName=sourceName,
                sourceId=sourceId,
                viewType=viewType
            )
    }
}
