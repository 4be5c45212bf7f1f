/*
 * Holds the trending list screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when category_id or
 * slider_filters is missing, or when slider_filters is null. The two slider names default to null,
 * and the search flag defaults to false. The constructor call passes values by position, so the
 * argument order must match the declared fields.
 */
package com.calleria.merchant.presentation.trending

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.ui.components.FastFilterStatuses
import java.io.Serializable

data class TrendingListFragmentArgs(
    val categoryId: Int,
    val sliderFilters: FastFilterStatuses,
    val sliderName: String? = null,
    val sliderNameEn: String? = null,
    val navigateFromSearch:Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrendingListFragmentArgs {
            // Set before reading so that Parcelable or Serializable values stored in the bundle
            // can be unpacked with this class's loader.
            bundle.setClassLoader(TrendingListFragmentArgs::class.java.classLoader)
            val __category_id : Int
            if (bundle.containsKey("category_id")) {
                __category_id = bundle.getInt("category_id")
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val __slider_name : String?
            if (bundle.containsKey("slider_name")) {
                __slider_name = bundle.getString("slider_name")
            } else {
                __slider_name = null
            }
            val __slider_name_en : String?
            if (bundle.containsKey("slider_name_en")) {
                __slider_name_en = bundle.getString("slider_name_en")
            } else {
                __slider_name_en = null
            }
            val __slider_filters : FastFilterStatuses?
            if (bundle.containsKey("slider_filters")) {
                // The filters value is cast only after confirming its type can be stored in a
                // Bundle; otherwise UnsupportedOperationException is raised.
                if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java) ||
                        Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    __slider_filters = bundle.get("slider_filters") as FastFilterStatuses?
                } else {
                    throw UnsupportedOperationException(FastFilterStatuses::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is rejected just like a missing key.
                if (__slider_filters == null) {
                    throw IllegalArgumentException("Argument \"slider_filters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slider_filters\" is missing and does not have an android:defaultValue")
            }
            // A missing key reads as false, so navigation counts as coming from search only when
            // the flag is explicitly true.
            var fromSearch = bundle.containsKey("navigate_from_search")&&bundle.getBoolean("navigate_from_search")
            return TrendingListFragmentArgs(__category_id, __slider_filters, __slider_name, __slider_name_en,fromSearch)
        }
    }
}
