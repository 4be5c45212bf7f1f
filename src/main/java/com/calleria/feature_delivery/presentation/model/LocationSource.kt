/*
 * Parcelable enum of where a location came from; each value carries a string key, and CHARITY's
 * key is "partner".
 */
package com.calleria.feature_delivery.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LocationSource(
    val source: String
) : Parcelable {
    MAP("map"), MY_LOCATIONS("my_locations"), LAST_LOCATIONS("last_locations"), CHARITY("partner")
}
