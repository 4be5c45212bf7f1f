/*
 * Builds the navigation action from the list builder to the results screen. The public factory
 * wraps the three values in a private NavDirections whose arguments getter packs them into a
 * Bundle under the keys "branch_id", "search_items" and "merchant_id", which
 * ResultListFragmentArgs.fromBundle reads back. Equality, hashing and toString treat the array by
 * its contents rather than its identity.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import android.os.Bundle
import androidx.navigation.NavDirections
import ids.PanelIds

class ShopListBuilderFragmentDirections private constructor() {

    private data class ActionShopListBuilderFragmentToResultFragment(
        val branchId: String,
        val searchItems: Array<String>,
        val merchantId: Int
    ) : NavDirections {

        override val actionId: Int = PanelIds.actionToResult

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments rather than cached.
                val result = Bundle()
                result.putString("branch_id", branchId)
                result.putStringArray("search_items", searchItems)
                result.putInt("merchant_id", merchantId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionShopListBuilderFragmentToResultFragment) {
                return false
            }
            if (branchId != other.branchId) return false
            // Arrays compare by reference by default, so contentEquals is needed. With it, two
            // actions built from separate arrays holding the same strings are equal.
            if (!searchItems.contentEquals(other.searchItems)) return false
            if (merchantId != other.merchantId) return false
            return true
        }

        /**
         * Combines the fields with 31 as the multiplier and uses contentHashCode, so actions that
         * equals treats as equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = branchId.hashCode()
            result = 31 * result + searchItems.contentHashCode()
            result = 31 * result + merchantId
            return result
        }

        override fun toString(): String {
            return "ActionShopListBuilderFragmentToResultFragment(branchId=$branchId, searchItems=${searchItems.contentToString()}, merchantId=$merchantId)"
        }
    }

    companion object {
        @JvmStatic
        fun actionToResultFragment(
            branchId: String,
            searchItems: Array<String>,
            merchantId: Int
        ): NavDirections =
            ActionShopListBuilderFragmentToResultFragment(branchId, searchItems, merchantId)
    }
}
