/*
 * Rebuilds the merchant page's navigation arguments from a Bundle. fromBundle reads each key in
 * turn and uses the same defaults as the constructor when a key is absent, then returns one data
 * class instance. Only deliveryType is required, and a missing deliveryType throws
 * IllegalArgumentException. A non-null String key that is present but holds null also throws,
 * while nullable keys pass the null through. For example, a bundle holding only deliveryType
 * yields merchantId -1, sourceType "null", brandId "", productViewType null and sliderNameEn
 * "null".
 */
package com.calleria.merchantPage.presentation.commerce

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable

/**
 * deliveryType has no default, so direct constructor callers must always pass it, matching the
 * required key in fromBundle.
 */
data class CommerceMerchantPageFragmentArgs(
    val deliveryType: DeliveryType?,
    val merchantId: Int = -1,
    val sourceType: String = "null",
    val sourceName: String = "null",
    val brandId: String = "",
    val orderAgainPosition: Int = -1,
    val menuCategoryId: String = "",
    val productViewType: ProductViewType? = null,
    val productId: String? = null,
    val productMenuId: Int = -1,
    val searchTerm: String? = null,
    val analyticsSearchTerm: String? = null,
    val categoryName: String? = null,
    val sliderNameEn: String? = "null",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommerceMerchantPageFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel custom Parcelable
            // values with this module's classes.
            bundle.classLoader = com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragmentArgs::class.java.classLoader
            val merchantId: Int
            if (bundle.containsKey("merchantId")) {
                // Bundle.getInt returns 0, not -1, if the key is present but holds a non-int
                // value.
                merchantId = bundle.getInt("merchantId")
            } else {
                merchantId = -1
            }
            val deliveryType: com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType?
            if (bundle.containsKey("deliveryType")) {
                // The check looks at the class, not the stored value, so every call gives the same
                // answer; enums pass it because they implement Serializable.
                if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryType::class.java)
                ) {
                    // A key stored with a null value yields a null deliveryType, and a value of
                    // another type makes the cast throw ClassCastException.
                    deliveryType =
                        bundle.get("deliveryType") as com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType?
                } else {
                    throw UnsupportedOperationException(
                        DeliveryType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // Reached only when the key is missing, since deliveryType has no fallback value.
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }

            val sourceType: String
            if (bundle.containsKey("sourceType")) {
                // A present key holding null is rejected rather than replaced by the default.
                sourceType = bundle.getString("sourceType") ?: throw IllegalArgumentException(
                    "Argument \"sourceType\" is marked as non-null but was passed a null value.",
                )
            } else {
                sourceType = "null"
            }

            val sourceName: String
            if (bundle.containsKey("sourceName")) {
                sourceName = bundle.getString("sourceName") ?: throw IllegalArgumentException(
                    "Argument \"sourceName\" is marked as non-null but was passed a null value.",
                )
            } else {
                sourceName = "null"
            }

            val brandId: String
            if (bundle.containsKey("brandId")) {
                brandId = bundle.getString("brandId") ?: throw IllegalArgumentException(
                    "Argument \"brandId\" is marked as non-null but was passed a null value.",
                )
            } else {
                brandId = ""
            }

            val orderAgainPosition: Int
            if (bundle.containsKey("orderAgainPosition")) {
                orderAgainPosition = bundle.getInt("orderAgainPosition")
            } else {
                orderAgainPosition = -1
            }

            val menuCategoryId: String
            if (bundle.containsKey("menuCategoryId")) {
                menuCategoryId = bundle.getString("menuCategoryId") ?: throw IllegalArgumentException(
                    "Argument \"menuCategoryId\" is marked as non-null but was passed a null value.",
                )
            } else {
                menuCategoryId = ""
            }

            val productId: String?
            val productViewType: ProductViewType?
            if (bundle.containsKey("productViewType")) {
                if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductViewType::class.java)
                ) {
                    productViewType = bundle.get("productViewType") as ProductViewType?
                } else {
                    throw UnsupportedOperationException(
                        ProductViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                productViewType = null
            }

            if (bundle.containsKey("productId")) {
                // Unlike the non-null String arguments, a stored null is kept as null here.
                productId = bundle.getString("productId")
            } else {
                productId = null
            }

            val productMenuId: Int
            if (bundle.containsKey("productMenuId")) {
                productMenuId = bundle.getInt("productMenuId")
            } else {
                productMenuId = -1
            }

            val searchTerm: String?
            if (bundle.containsKey("searchTerm")) {
                searchTerm = bundle.getString("searchTerm")
            } else {
                searchTerm = null
            }

            val analyticsSearchTerm: String?
            if (bundle.containsKey("analyticsSearchTerm")) {
                analyticsSearchTerm = bundle.getString("analyticsSearchTerm")
            } else {
                analyticsSearchTerm = null
            }

            val categoryName: String?
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName")
            } else {
                categoryName = null
            }

            val sliderNameEn: String?
            if (bundle.containsKey("sliderNameEn")) {
                sliderNameEn = bundle.getString("sliderNameEn")
            } else {
                // An absent key gives the string "null", but a key stored with null gives a real
                // null, so sliderNameEn can hold either.
                sliderNameEn = "null"
            }
            // Named arguments make this call independent of the constructor's parameter order.
            return CommerceMerchantPageFragmentArgs(
                merchantId = merchantId,
                deliveryType = deliveryType,
                sourceType = sourceType,
                sourceName = sourceName,
                brandId = brandId,
                orderAgainPosition = orderAgainPosition,
                menuCategoryId = menuCategoryId,
                productViewType = productViewType,
                productId = productId,
                productMenuId = productMenuId,
                searchTerm = searchTerm,
                analyticsSearchTerm = analyticsSearchTerm,
                categoryName = categoryName,
                sliderNameEn = sliderNameEn,
            )
        }
    }
}
