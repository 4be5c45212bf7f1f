/*
 * Rebuilds the product search screen's navigation arguments from a Bundle, checking each key in
 * turn. menuId, merchantId, brandId and branchId are required, while categoryName, searchTerm and
 * isPrime fall back to defaults when absent. Any failed check throws IllegalArgumentException
 * before an instance is built.
 */
package com.calleria.search.presentation.productSearch.food

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductSearchFragmentArgs(
    val menuId: Int,
    val merchantId: Int,
    val brandId: String,
    val branchId: String,
    val categoryName: String = "",
    val searchTerm: String? = null,
    val isPrime: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSearchFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // later reads unpack with it.
            bundle.classLoader = ProductSearchFragmentArgs::class.java.classLoader
            val __menuId : Int
            // A missing menuId throws rather than taking a default, and merchantId follows the
            // same rule.
            if (bundle.containsKey("menuId")) {
                __menuId = bundle.getInt("menuId")
            } else {
                throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : Int
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getInt("merchantId")
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                // categoryName may be left out but not passed as null: a present null throws,
                // while an absent key takes the default.
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __categoryName = ""
            }
            // searchTerm is the only nullable argument, so a stored null is kept and an absent key
            // also gives null.
            val __searchTerm : String?
            if (bundle.containsKey("searchTerm")) {
                __searchTerm = bundle.getString("searchTerm")
            } else {
                __searchTerm = null
            }
            // brandId and branchId must be both present and non-null, and either failure throws.
            val __brandId : String?
            if (bundle.containsKey("brandId")) {
                __brandId = bundle.getString("brandId")
                if (__brandId == null) {
                    throw IllegalArgumentException("Argument \"brandId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            val __branchId : String?
            if (bundle.containsKey("branchId")) {
                __branchId = bundle.getString("branchId")
                if (__branchId == null) {
                    throw IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue")
            }
            val __isPrime : Boolean
            if (bundle.containsKey("isPrime")) {
                __isPrime = bundle.getBoolean("isPrime")
            } else {
                // An absent isPrime gives false, matching the constructor default.
                __isPrime = false
            }
            // Values go in constructor order, not read order, so brandId and branchId come before
            // categoryName.
            return ProductSearchFragmentArgs(__menuId, __merchantId, __brandId, __branchId, __categoryName, __searchTerm, __isPrime)
        }
    }
}
