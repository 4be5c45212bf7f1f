/*
 * Holds the navigation arguments for the general search screen and rebuilds them from a Bundle.
 * Only the category id is required. Every other key falls back, when absent, to the same default
 * the constructor declares, so a missing key and a default-constructed instance agree.
 */
package com.calleria.search.presentation.generalSearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import java.io.Serializable

data class GeneralSearchFragmentArgs(
    val categoryId: Int,
    val categoryName: String? = "",
    val query: String? = null,
    val marketplaceCategoryId: String? = null,
    val marketplaceSubcategoryId: String? = null,
    val merchantGroupPositions: MerchantGroupPositions? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralSearchFragmentArgs = parse(bundle)

        private fun parse(bundle: Bundle): GeneralSearchFragmentArgs {
            // Set before any read so the parcelled merchant group positions can be unmarshalled
            // with this module's class loader.
            bundle.setClassLoader(GeneralSearchFragmentArgs::class.java.classLoader)
            val categoryId: Int
            // A missing category id fails fast with IllegalArgumentException instead of silently
            // becoming 0, which getInt would return for an absent key.
            if (bundle.containsKey("category_id")) {
                categoryId = bundle.getInt("category_id")
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            // A key that is present with a null value yields null, while an absent key yields an
            // empty string; for example, a bundle with no category_name key gives "".
            val categoryName: String? = if (bundle.containsKey("category_name")) bundle.getString("category_name") else ""
            val query: String? = if (bundle.containsKey("query")) bundle.getString("query") else null
            val marketplaceCategoryId: String? =
                if (bundle.containsKey("marketplace_category_id")) bundle.getString("marketplace_category_id") else null
            val marketplaceSubcategoryId: String? =
                if (bundle.containsKey("marketplace_subcategory_id")) bundle.getString("marketplace_subcategory_id") else null
            val merchantGroupPositions: MerchantGroupPositions?
            if (bundle.containsKey("merchant_group_positions")) {
                // Guards the cast below: the type must be Parcelable or Serializable to be stored
                // in a Bundle, otherwise UnsupportedOperationException is thrown.
                if (!Parcelable::class.java.isAssignableFrom(MerchantGroupPositions::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MerchantGroupPositions::class.java)
                ) {
                    throw UnsupportedOperationException(MerchantGroupPositions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                merchantGroupPositions = bundle.get("merchant_group_positions") as MerchantGroupPositions?
            } else {
                merchantGroupPositions = null
            }
            return GeneralSearchFragmentArgs(
                categoryId,
                categoryName,
                query,
                marketplaceCategoryId,
                marketplaceSubcategoryId,
                merchantGroupPositions,
            )
        }
    }
}
