/*
 * Builds the navigation directions that the all-services screen uses to open four destinations.
 * Each direction is an immutable NavDirections object that pairs a fixed action id from NavIds
 * with a Bundle of arguments. Callers reach the private action classes only through the companion
 * factory functions. Each arguments getter builds a fresh Bundle on every read, under snake_case
 * keys that the destination must read back with the same names. Each class also defines
 * value-based equals and hashCode, so two directions built from the same inputs compare equal.
 */
package com.calleria.forefront.allServices.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.forefront.NavIds
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; only the companion's factory
 * functions are used.
 */
class AllServicesFragmentDirections private constructor() {
    companion object ActionFactory {
        /**
         * Passes every value straight through in the same order, so a caller that swaps sourceId
         * and merchantId gets no error, only wrong navigation.
         */
        fun actionToMerchantActivity(
            merchantId: Int, sourceId: Int, sourceType: String, sourceName: String,
            productViewType: ProductViewType?
        ): NavDirections = ActionToMerchantActivity(merchantId, sourceId, sourceType, sourceName,
            productViewType)

        /**
         * Always supplies objectId and shouldNavigateToGrocery, so the constructor's defaults for
         * them are never used from here.
         */
        fun actionToMerchantCategoryActivity(categoryId: Int, navigatedFrom: String, isFromGrocery: Boolean, objectId: String, shouldNavigateToGrocery: Boolean): NavDirections =
                ActionToMerchantCategoryActivity(categoryId, navigatedFrom, isFromGrocery, objectId,shouldNavigateToGrocery)

        fun actionToProductBasedActivity(marketplaceCategoryId: String, navigatedFrom: String, topNavPosition: Int): NavDirections =
                ActionToProductBasedActivity(marketplaceCategoryId, navigatedFrom, topNavPosition)

        /**
         * A null spec is allowed and is stored in the bundle as a null value.
         */
        fun actionToFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections = ActionToFeatureDelivery(spec)
    }

    private class ActionToMerchantActivity(
        private val merchantId: Int,
        private val sourceId: Int,
        private val sourceType: String,
        private val sourceName: String,
        private val productViewType: ProductViewType?
    ) : NavDirections {
        override val actionId: Int get() = NavIds.actionToMerchantActivity
        /**
         * The Bundle is rebuilt on each read, so changes made to a returned Bundle never reach
         * this object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("merchant_id", merchantId)
            result.putInt("source_id", sourceId)
            result.putString("source_type", sourceType)
            result.putString("source_name", sourceName)
            // Chooses the put method at runtime from the declared ProductViewType class, not from
            // the value. Parcelable wins if both interfaces apply. A Java enum implements
            // Serializable, so an enum takes the second branch. A null productViewType is stored
            // as null under the key.
            if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                result.putParcelable("product_view_type", this.productViewType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                result.putSerializable("product_view_type", this.productViewType as Serializable?)
            } else {
                // This is thrown each time arguments is read, not when the action is built, so a
                // bad type only fails at the moment of navigation.
                throw UnsupportedOperationException(
                    ProductViewType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToMerchantActivity) return false
            if (merchantId != other.merchantId) return false
            if (sourceId != other.sourceId) return false
            if (sourceType != other.sourceType) return false
            if (sourceName != other.sourceName) return false
            // Uses Kotlin's null-safe inequality, so two null productViewType values count as
            // equal.
            if (productViewType != other.productViewType) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier fold over the same fields that equals compares, which keeps
         * equal objects' hashes equal. A null productViewType contributes 0.
         */
        override fun hashCode(): Int {
            var result = merchantId.hashCode()
            result = 31 * result + sourceId.hashCode()
            result = 31 * result + sourceType.hashCode()
            result = 31 * result + sourceName.hashCode()
            result = 31 * result + (productViewType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAllServicesFragmentToMerchantActivity(" +
                    "merchantId=$merchantId, " + "sourceId=$sourceId, " + "sourceType=$sourceType, " +
                    "sourceName=$sourceName, " +
                    "productViewType=$productViewType" + ")"
        }
    }

    /**
     * The defaults give an empty objectId and false for shouldNavigateToGrocery when a caller
     * leaves them out.
     */
    private class ActionToMerchantCategoryActivity(
        private val categoryId: Int,
        private val navigatedFrom: String,
        private val isFromGrocery: Boolean,
        private val objectId: String = "",
        private val shouldNavigateToGrocery: Boolean = false)
        : NavDirections {
        override val actionId: Int get() = NavIds.actionToMerchantCategoryActivity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("category_id", categoryId)
            result.putString("navigated_from", navigatedFrom)
            // An empty objectId is still written, so the key is always present in the bundle.
            result.putString("object_id", objectId)
            result.putBoolean("should_navigate_to_grocery",shouldNavigateToGrocery)
            result.putBoolean("is_from_grocery",isFromGrocery)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToMerchantCategoryActivity) return false
            if (categoryId != other.categoryId) return false
            if (navigatedFrom != other.navigatedFrom) return false
            if (isFromGrocery != other.isFromGrocery) return false
            if(objectId != other.objectId) return false
            if(shouldNavigateToGrocery != other.shouldNavigateToGrocery) return false
            return true
        }

        /**
         * Folds in the same five fields that equals checks, in the same order.
         */
        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + navigatedFrom.hashCode()
            result = 31 * result + isFromGrocery.hashCode()
            result = 31 * result + objectId.hashCode()
            result = 31 * result + shouldNavigateToGrocery.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAllServicesFragmentToMerchantCategoryActivity(" +
                    "categoryId=" + categoryId +
                    ", navigatedFrom=" + navigatedFrom +
                    ", isFromGrocery=" + isFromGrocery +
                    ", objectId=" + objectId +
                    ", shouldNavigateToGrocery=" + shouldNavigateToGrocery + ")"
        }
    }

    private class ActionToProductBasedActivity(
            private val marketplaceCategoryId: String,
            private val navigatedFrom: String,
            private val topNavPosition: Int)
        : NavDirections {
        override val actionId: Int get() = NavIds.actionToProductBasedActivity

        /**
         * The category id is sent as a String and the nav position as an Int, so the receiver must
         * read each key with the matching type.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("marketplace_category_id", marketplaceCategoryId)
            result.putString("navigated_from", navigatedFrom)
            result.putInt("top_nav_position", topNavPosition)
            return result
        }

        /**
         * Compares all three fields, so two directions differ if only topNavPosition differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToProductBasedActivity) return false
            if (marketplaceCategoryId != other.marketplaceCategoryId) return false
            if (navigatedFrom != other.navigatedFrom) return false
            if (topNavPosition != other.topNavPosition) return false
            return true
        }

        override fun hashCode(): Int {
            var result = marketplaceCategoryId.hashCode()
            result = 31 * result + navigatedFrom.hashCode()
            result = 31 * result + topNavPosition.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAllServicesFragmentToProductBasedActivity(" +
                    "marketplaceCategoryId=$marketplaceCategoryId, " +
                    "navigatedFrom=$navigatedFrom, " +
                    "topNavPosition=$topNavPosition" +
                    ")"
        }
    }

    private class ActionToFeatureDelivery(
        private val spec: DeliveryScreenSpec? = null
    ) : NavDirections {
        override val actionId: Int get() = NavIds.actionToFeatureDelivery
        /**
         * Unlike the merchant action, there is no error branch here: if DeliveryScreenSpec is
         * neither Parcelable nor Serializable, the bundle is simply returned without a "spec" key.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                putParcelable("spec", spec)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                putSerializable("spec", spec as Serializable?)
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToFeatureDelivery) return false
            if (spec != other.spec) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so a null spec hashes to
            // 0, which is consistent with equals treating two null specs as equal.
            return spec.hashCode()
        }

        /**
         * The spec appears through its own toString, or as "null" when absent.
         */
        override fun toString(): String {
            return "ActionAllServicesFragmentToFeatureDelivery(spec=$spec)"
        }
    }
}
