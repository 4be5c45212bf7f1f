/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle, with one required key and four
 * optional ones. fromBundle reads each key in turn. A missing "feedback_source" throws
 * IllegalArgumentException, while the other keys fall back to "", false, "" and 0 when absent. A
 * string or source key that is present but null also throws, so a null value cannot be used as a
 * way to leave a key out.
 */
package com.albevo.missing_product_feedback.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MissingProductsBottomSheetArgs(
    val feedbackSource: FeedbackSource,
    val searchRequest: String = "",
    val isSearchResultEmpty: Boolean = false,
    val businessUnitId: String = "",
    val merchantId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingProductsBottomSheetArgs {
            // The class loader is set before any read so that the FeedbackSource value, fetched
            // with a generic get, can be resolved from this module's classes.
            bundle.classLoader = MissingProductsBottomSheetArgs::class.java.classLoader
            val feedbackSource: FeedbackSource
            if (bundle.containsKey("feedback_source")) {
                // Both checks must fail to throw, so FeedbackSource only has to be Parcelable or
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
                        throw UnsupportedOperationException(FeedbackSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                val value = bundle.get("feedback_source") as FeedbackSource?
                if (value == null) {
                    throw IllegalArgumentException("Argument \"feedback_source\" is marked as non-null but was passed a null value.")
                } else {
                    feedbackSource = value
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedback_source\" is missing and does not have an android:defaultValue")
            }
            val searchRequest : String
            // A missing key yields "", but a key holding null throws below, so callers must omit
            // the key rather than put null.
            if(bundle.containsKey("search_request")) {
                val value = bundle.getString("search_request")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"search_request\" is marked as non-null but was passed a null value.")
                } else {
                    searchRequest = value
                }
            } else {
                searchRequest = ""
            }

            val isSearchResultEmpty = if(bundle.containsKey("is_search_result_empty")) {
                bundle.getBoolean("is_search_result_empty")
            } else false

            // Same rule as search_request: absent gives "" and a stored null throws through the
            // elvis branch.
            val businessUnitId = if(bundle.containsKey("business_unit_id")) {
                val value = bundle.getString("business_unit_id")
                value?: throw IllegalArgumentException("Argument \"business_unit_id\" is marked as non-null but was passed a null value.")
            } else ""

            // The Bundle stores merchant_id as a primitive int, so a present key cannot be null
            // and absence means 0.
            val merchantId = if(bundle.containsKey("merchant_id")) {
                 bundle.getInt("merchant_id")
            } else 0
            return MissingProductsBottomSheetArgs(
                feedbackSource, searchRequest, isSearchResultEmpty, businessUnitId, merchantId
            )
        }
    }
}
