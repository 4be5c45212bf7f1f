/*
 * Rebuilds the list builder screen's five navigation arguments from a Bundle and throws
 * IllegalArgumentException when any key is absent or any string value is null. fromBundle reads
 * each key in turn and builds the data class only after all five checks pass.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopListBuilderFragmentArgs(
    val branchId: String,
    val merchantId: Int,
    val brandId: String,
    val merchantName: String,
    val isFromSearch: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopListBuilderFragmentArgs {
            // The class loader is set before any read, so any values unparcelled later in this
            // call use this class's loader.
            bundle.classLoader = ShopListBuilderFragmentArgs::class.java.classLoader
            val branchId: String? = if (bundle.containsKey("branch_id")) {
                bundle.getString("branch_id")
            } else {
                throw IllegalArgumentException("Required argument \"branch_id\" is missing and does not have an android:defaultValue")
            }
            // containsKey is true even for a stored null, so the value itself is checked too. For
            // example, putString("branch_id", null) passes the key check and fails here.
            if (branchId == null) {
                throw IllegalArgumentException("Argument \"branch_id\" is marked as non-null but was passed a null value.")
            }
            // An Int read cannot be null, so only the key's presence is checked. A key holding
            // another type reads as the default 0.
            val merchantId: Int = if (bundle.containsKey("merchant_id")) {
                bundle.getInt("merchant_id")
            } else {
                throw IllegalArgumentException("Required argument \"merchant_id\" is missing and does not have an android:defaultValue")
            }
            val brandId: String? = if (bundle.containsKey("brand_id")) {
                bundle.getString("brand_id")
            } else {
                throw IllegalArgumentException("Required argument \"brand_id\" is missing and does not have an android:defaultValue")
            }
            // Same two-stage check as branch_id: the key must be present and its value must not be
            // null.
            if (brandId == null) {
                throw IllegalArgumentException("Argument \"brand_id\" is marked as non-null but was passed a null value.")
            }
            val merchantName: String? = if (bundle.containsKey("merchant_name")) {
                bundle.getString("merchant_name")
            } else {
                throw IllegalArgumentException("Required argument \"merchant_name\" is missing and does not have an android:defaultValue")
            }
            if (merchantName == null) {
                throw IllegalArgumentException("Argument \"merchant_name\" is marked as non-null but was passed a null value.")
            }
            // getBoolean falls back to false if the key holds a value of another type, so only
            // presence is enforced.
            val isFromSearch: Boolean = if (bundle.containsKey("is_from_search")) {
                bundle.getBoolean("is_from_search")
            } else {
                throw IllegalArgumentException("Required argument \"is_from_search\" is missing and does not have an android:defaultValue")
            }
            return ShopListBuilderFragmentArgs(branchId, merchantId, brandId, merchantName,
                isFromSearch)
        }
    }
}
