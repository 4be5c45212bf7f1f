/*
 * Rebuilds the navigation arguments of the commerce product search screen from a Bundle, checking
 * that each required key is present before reading it. fromBundle reads the six required values
 * first and throws IllegalArgumentException when a key is absent, or when a String value is null
 * but its property is non-null. It then reads the five optional keys, falling back to the same
 * defaults the constructor declares.
 */
package com.calleria.search.presentation.productSearch.nonfood

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The constructor defaults match the fallbacks in fromBundle. An args object built directly is
 * therefore equal to one read from a Bundle that omits the optional keys.
 */
data class CommerceProductSearchFragmentArgs(
    val menuId: Int,
    val merchantId: Int,
    val merchantName: String,
    val brandId: String,
    val branchId: String,
    val deliveryType: String?,
    val searchTerm: String? = null,
    val hasMadeByVoice: Boolean = false,
    val hasInventory: Boolean = false,
    val categoryId: Int = 0,
    val isFromFlashSale: Boolean = false,
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommerceProductSearchFragmentArgs {
            // Set before any read so the Bundle unparcels its contents with this class's loader.
            bundle.classLoader = CommerceProductSearchFragmentArgs::class.java.classLoader
            // Presence is checked with containsKey because getInt returns 0 for an absent key,
            // which could not be told apart from a real menuId of 0.
            if (!bundle.containsKey("menuId")) {
                throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
            }
            val menuId = bundle.getInt("menuId")
            if (!bundle.containsKey("merchantId")) {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val merchantId = bundle.getInt("merchantId")
            if (!bundle.containsKey("merchantName")) {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val merchantName = bundle.getString("merchantName")
            if (merchantName == null) {
                throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("brandId")) {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            val brandId = bundle.getString("brandId")
            if (brandId == null) {
                throw IllegalArgumentException("Argument \"brandId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("branchId")) {
                throw IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue")
            }
            val branchId = bundle.getString("branchId")
            if (branchId == null) {
                throw IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.")
            }
            // deliveryType must be present as a key, but its value may be null. A Bundle mapping
            // deliveryType to null yields null here, while a Bundle without the key throws.
            if (!bundle.containsKey("deliveryType")) {
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }
            val deliveryType = bundle.getString("deliveryType")
            // For optional keys, an absent key gives the declared default. A present searchTerm
            // key holding null also gives null, so the two cases cannot be told apart afterwards.
            val searchTerm: String? =
                if (bundle.containsKey("searchTerm")) {
                    bundle.getString("searchTerm")
                } else {
                    null
                }
            val hasMadeByVoice: Boolean =
                if (bundle.containsKey("hasMadeByVoice")) {
                    bundle.getBoolean("hasMadeByVoice")
                } else {
                    false
                }
            val hasInventory: Boolean =
                if (bundle.containsKey("hasInventory")) {
                    bundle.getBoolean("hasInventory")
                } else {
                    false
                }
            val categoryId: Int =
                if (bundle.containsKey("categoryId")) {
                    bundle.getInt("categoryId")
                } else {
                    0
                }
            val isFromFlashSale: Boolean =
                if (bundle.containsKey("isFromFlashSale")) {
                    bundle.getBoolean("isFromFlashSale")
                } else {
                    false
                }
            // Arguments are passed by position, so their order must match the constructor's
            // parameter list; swapping merchantName and brandId, both Strings, would still
            // compile.
            return CommerceProductSearchFragmentArgs(
                menuId,
                merchantId,
                merchantName,
                brandId,
                branchId,
                deliveryType,
                searchTerm,
                hasMadeByVoice,
                hasInventory,
                categoryId,
                isFromFlashSale,
            )
        }
    }
}
