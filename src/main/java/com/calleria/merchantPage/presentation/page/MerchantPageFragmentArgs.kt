/*
 * Rebuilds merchant page navigation arguments from an Android Bundle, filling any missing key with
 * the same default the constructor uses. fromBundle hands off to parseBundle, which sets the
 * bundle's class loader and then reads every field through a Bundle extension property in the
 * companion. It passes the results to the constructor by name. Each property checks containsKey
 * first, so an absent key and a key holding null are handled differently: non-null String fields
 * throw on a stored null, while nullable fields pass it through.
 */
package com.calleria.merchantPage.presentation.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable

/**
 * Every field has a default, so an empty bundle gives merchantId -1, an empty brandId, and the
 * source and slider fields set to the four-letter text "null", not a null reference.
 */
data class MerchantPageFragmentArgs(
    val deliveryType: DeliveryType? = null,
    val merchantId: Int = -1,
    val brandId: String = "",
    val sourceType: String = "null",
    val sourceName: String = "null",
    val sliderNameEn: String = "null",
    val productId: String? = null,
    val productMenuId: Int = -1,
    val orderAgainPosition: Int = -1,
    val searchTerm: String? = null,
    val analyticsSearchTerm: String? = null,
    val categoryName: String? = null,
    val isPrime: Boolean = false,
    val level2CategoryId: String? = null,
    val level2CategoryName: String? = null,
    val level2CategoryPosition: String? = null,
    val level3CategoryId: String? = null,
    val level3CategoryName: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantPageFragmentArgs {
            return parseBundle(bundle)
        }

        /**
         * DEPRECATION is suppressed for Bundle.get, which newer Android APIs deprecate. The
         * assignability check looks at the declared DeliveryType class, not at the stored value,
         * so it gives the same answer on every call. A Java enum passes it because enums implement
         * Serializable.
         */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val Bundle.deliveryType: DeliveryType?
            get() {
                return if (containsKey("deliveryType")) {
                    val value = if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryType::class.java)
                    ) {
                        get("deliveryType") as DeliveryType?
                    } else {
                        // Reached only if DeliveryType implements neither interface, and then
                        // every bundle that has the key fails to parse.
                        throw UnsupportedOperationException("${DeliveryType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    value
                } else null
            }

        /**
         * An absent key gives -1, the constructor default, so an absent key can't be told apart
         * from an explicit -1.
         */
        val Bundle.merchantId: Int
            get() = if (containsKey("merchantId")) getInt("merchantId") else -1

        /**
         * A present key holding null throws IllegalArgumentException instead of falling back to
         * empty; only an absent key gives the empty string.
         */
        val Bundle.brandId: String
            get() = if (containsKey("brandId")) {
                getString("brandId")
                    ?: throw IllegalArgumentException("Argument \"brandId\" is marked as non-null but was passed a null value.")
            } else ""

        /**
         * Same rule as brandId, but an absent key yields the literal text "null"; e.g. with no
         * sourceType key, sourceType == "null".
         */
        val Bundle.sourceType: String
            get() = if (containsKey("sourceType")) {
                getString("sourceType")
                    ?: throw IllegalArgumentException("Argument \"sourceType\" is marked as non-null but was passed a null value.")
            } else "null"

        /**
         * sourceName and sliderNameEn follow the sourceType rule exactly.
         */
        val Bundle.sourceName: String
            get() = if (containsKey("sourceName")) {
                getString("sourceName")
                    ?: throw IllegalArgumentException("Argument \"sourceName\" is marked as non-null but was passed a null value.")
            } else "null"

        val Bundle.sliderNameEn: String
            get() = if (containsKey("sliderNameEn")) {
                getString("sliderNameEn")
                    ?: throw IllegalArgumentException("Argument \"sliderNameEn\" is marked as non-null but was passed a null value.")
            } else "null"

        /**
         * An absent key and a stored null both give null here, and the nullable String properties
         * below share this shape.
         */
        val Bundle.productId: String?
            get() = if (containsKey("productId")) getString("productId") else null

        /**
         * -1 when absent, like merchantId; Bundle.getInt also returns 0 if the stored value is not
         * an Int.
         */
        val Bundle.productMenuId: Int
            get() = if (containsKey("productMenuId")) getInt("productMenuId") else -1

        val Bundle.orderAgainPosition: Int
            get() = if (containsKey("orderAgainPosition")) getInt("orderAgainPosition") else -1

        val Bundle.searchTerm: String?
            get() = if (containsKey("searchTerm")) getString("searchTerm") else null

        val Bundle.analyticsSearchTerm: String?
            get() = if (containsKey("analyticsSearchTerm")) getString("analyticsSearchTerm") else null

        val Bundle.categoryName: String?
            get() = if (containsKey("categoryName")) getString("categoryName") else null

        /**
         * An absent key gives false, so a bundle without isPrime is read as non-prime.
         */
        val Bundle.isPrime: Boolean
            get() = if (containsKey("isPrime")) getBoolean("isPrime") else false

        val Bundle.level2CategoryId: String?
            get() = if (containsKey("level2CategoryId")) getString("level2CategoryId") else null

        val Bundle.level2CategoryName: String?
            get() = if (containsKey("level2CategoryName")) getString("level2CategoryName") else null

        /**
         * Read as a String, so an Int stored under this key is not turned into text; getString
         * yields null on a type mismatch.
         */
        val Bundle.level2CategoryPosition: String?
            get() = if (containsKey("level2CategoryPosition")) getString("level2CategoryPosition") else null

        val Bundle.level3CategoryId: String?
            get() = if (containsKey("level3CategoryId")) getString("level3CategoryId") else null

        val Bundle.level3CategoryName: String?
            get() = if (containsKey("level3CategoryName")) getString("level3CategoryName") else null

        private fun parseBundle(bundle: Bundle): MerchantPageFragmentArgs {
            // Set before any read so that a Parcelable or Serializable deliveryType is
            // unmarshalled with this app's class loader; otherwise the bundle's default loader may
            // not find the class.
            bundle.classLoader = MerchantPageFragmentArgs::class.java.classLoader
            // Read first, right after the loader is set; if it throws, the parse stops before any
            // other field is read.
            val deliveryType = bundle.deliveryType

            val merchantId = bundle.merchantId
            val brandId = bundle.brandId
            val sourceType = bundle.sourceType
            val sourceName = bundle.sourceName
            val sliderNameEn = bundle.sliderNameEn
            val productId = bundle.productId
            val productMenuId = bundle.productMenuId
            val orderAgainPosition = bundle.orderAgainPosition
            val searchTerm = bundle.searchTerm
            val analyticsSearchTerm = bundle.analyticsSearchTerm
            val categoryName = bundle.categoryName
            val isPrime = bundle.isPrime
            val level2CategoryId = bundle.level2CategoryId
            val level2CategoryName = bundle.level2CategoryName
            val level2CategoryPosition = bundle.level2CategoryPosition
            val level3CategoryId = bundle.level3CategoryId
            val level3CategoryName = bundle.level3CategoryName

            // Named arguments keep each value on its field despite the many same-typed Strings;
            // e.g. a bundle holding only merchantId=42 and isPrime=true gives merchantId 42,
            // isPrime true, productMenuId -1, sourceType "null" and productId null.
            return MerchantPageFragmentArgs(
                deliveryType = deliveryType,
                merchantId = merchantId,
                brandId = brandId,
                sourceType = sourceType,
                sourceName = sourceName,
                sliderNameEn = sliderNameEn,
                productId = productId,
                productMenuId = productMenuId,
                orderAgainPosition = orderAgainPosition,
                searchTerm = searchTerm,
                analyticsSearchTerm = analyticsSearchTerm,
                categoryName = categoryName,
                isPrime = isPrime,
                level2CategoryId = level2CategoryId,
                level2CategoryName = level2CategoryName,
                level2CategoryPosition = level2CategoryPosition,
                level3CategoryId = level3CategoryId,
                level3CategoryName = level3CategoryName
            )
        }
    }
}
