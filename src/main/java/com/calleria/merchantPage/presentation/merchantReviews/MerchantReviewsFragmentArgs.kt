/*
 * Holds the three required navigation arguments of the merchant reviews screen and rebuilds them
 * from a Bundle. fromBundle reads each key in turn and throws IllegalArgumentException as soon as
 * one is absent, or as soon as a string value is null, so a returned instance always has every
 * field set.
 */
package com.calleria.merchantPage.presentation.merchantReviews

import android.os.Bundle
import androidx.navigation.NavArgs

data class MerchantReviewsFragmentArgs(
    val businessUnitId: String,
    val merchantId:Int,
    val merchantName: String
) : NavArgs {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantReviewsFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = MerchantReviewsFragmentArgs::class.java.classLoader
            val __businessUnitId : String?
            if (bundle.containsKey("businessUnitId")) {
                __businessUnitId = bundle.getString("businessUnitId")
                // The key can be present but hold null, so presence alone does not guarantee a
                // usable string.
                if (__businessUnitId == null) {
                    throw IllegalArgumentException("Argument \"businessUnitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"businessUnitId\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : Int?
            if (bundle.containsKey("merchantId")) {
                // The int is read only after its key is confirmed present, because getInt returns
                // 0 for a missing key and a real zero could not be told apart.
                __merchantId = bundle.getInt("merchantId")
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            return MerchantReviewsFragmentArgs(__businessUnitId, __merchantId,__merchantName)
        }
    }
}
