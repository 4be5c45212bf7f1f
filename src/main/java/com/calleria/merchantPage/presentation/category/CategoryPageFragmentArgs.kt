/*
 * Carries the arguments for opening a category page and rebuilds them from a navigation Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key is
 * absent or when a non-null string key holds null. For absent optional keys it falls back to the
 * same defaults the constructor declares. The values are then passed positionally to the
 * constructor, so its parameter order and that final call must stay in step.
 */
package com.calleria.merchantPage.presentation.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryPageFragmentArgs(
    val deliveryType: String?,
    val merchantId: Int,
    val merchantName: String,
    val categoryId: Int,
    val brandId: String,
    val subcategoryId: Int = -1,
    val sourceType: String? = null,
    val sourceName: String? = "",
    val sourceId: Int = 0,
    val categoryTitle: String? = null,
    val viewType: Int = 1,
    val buttonType: String? = null,
    val carouselType: String? = null,
    val categorySetType: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
  fun fromBundle(bundle: Bundle): CategoryPageFragmentArgs {
            // Sets the class loader on the bundle before any value is read, so any unparcelling
            // the reads trigger uses this class's loader.
            bundle.classLoader = CategoryPageFragmentArgs::class.java.classLoader
            val __deliveryType : String?
            if (bundle.containsKey("deliveryType")) {
                __deliveryType = bundle.getString("deliveryType")
            } else {
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : Int
            if (bundle.containsKey("merchantId")) {
                // getInt returns 0 when the key holds a value of another type, so a present but
                // mistyped merchantId passes as 0 rather than failing.
                __merchantId = bundle.getInt("merchantId")
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
                // The null check lets the compiler smart-cast __merchantName to String for the
                // non-null constructor parameter, and it makes a key stored as null fail here
                // rather than later.
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __subcategoryId : Int
            // For optional keys, an absent key gives the constructor's default, here -1, while a
            // present key is taken as stored.
            if (bundle.containsKey("subcategoryId")) {
                __subcategoryId = bundle.getInt("subcategoryId")
            } else {
                __subcategoryId = -1
            }
            val __sourceType : String?
            if (bundle.containsKey("sourceType")) {
                __sourceType = bundle.getString("sourceType")
            } else {
                __sourceType = null
            }
            val __sourceName : String?
            if (bundle.containsKey("sourceName")) {
                // A present sourceName key holding null yields null, unlike the absent case, which
                // takes the default.
                __sourceName = bundle.getString("sourceName")
            } else {
                __sourceName = ""
            }
            val __sourceId : Int
            if (bundle.containsKey("sourceId")) {
                __sourceId = bundle.getInt("sourceId")
            } else {
                __sourceId = 0
            }
            val __categoryTitle : String?
            if (bundle.containsKey("categoryTitle")) {
                __categoryTitle = bundle.getString("categoryTitle")
            } else {
                __categoryTitle = null
            }
            val __brandId : String?
            if (bundle.containsKey("brandId")) {
                __brandId = bundle.getString("brandId")
                // Same rule as merchantName: brandId must be present and non-null.
                if (__brandId == null) {
                    throw IllegalArgumentException("Argument \"brandId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            val __viewType : Int
            if (bundle.containsKey("viewType")) {
                __viewType = bundle.getInt("viewType")
            } else {
                __viewType = 1
            }
            val __buttonType : String?
            if (bundle.containsKey("buttonType")) {
                __buttonType = bundle.getString("buttonType")
            } else {
                __buttonType = null
            }
            val __carouselType : String?
            if (bundle.containsKey("carouselType")) {
                __carouselType = bundle.getString("carouselType")
            } else {
                __carouselType = null
            }
            val __categorySetType : Int
            if (bundle.containsKey("categorySetType")) {
                __categorySetType = bundle.getInt("categorySetType")
            } else {
                __categorySetType = -1
            }
            // Arguments follow the constructor's parameter order, not the read order; for example
            // __brandId goes fifth, right after __categoryId, although it was read after
            // __categoryTitle.
            return CategoryPageFragmentArgs(__deliveryType, __merchantId, __merchantName, __categoryId, __brandId, __subcategoryId, __sourceType, __sourceName, __sourceId, __categoryTitle, __viewType, __buttonType, __carouselType, __categorySetType)
        }
    }

}
