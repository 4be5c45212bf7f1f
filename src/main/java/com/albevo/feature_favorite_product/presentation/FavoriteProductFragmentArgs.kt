/*
 * Reads the favorite product screen's navigation arguments from a Bundle. merchantId is required,
 * and entryPointProductId falls back to -1 when absent.
 */
package com.albevo.feature_favorite_product.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteProductFragmentArgs(
    val merchantId: Int,
    val entryPointProductId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteProductFragmentArgs {
            // Sets the class loader before any read so that stored custom types could be
            // unmarshalled.
            bundle.classLoader = FavoriteProductFragmentArgs::class.java.classLoader
            val merchantId: Int
            if (bundle.containsKey("merchantId")) {
                merchantId = bundle.getInt("merchantId")
                val entryPointProductId = if (bundle.containsKey("entryPointProductId")) {
                    bundle.getInt("entryPointProductId")
                } else {
                    -1
                }
                return FavoriteProductFragmentArgs(merchantId, entryPointProductId)
            } else {
                // A bundle without merchantId fails here with an exception rather than producing a
                // default merchant.
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
