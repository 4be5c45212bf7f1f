/*
 * Pairs a MenuData entry with its isFree flag, mapped from JSON by Gson and parcelable.
 */
package com.calleria.store.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleMenuData(
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("menu")
    val menu: MenuData
) : Parcelable
