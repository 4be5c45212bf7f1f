/*
 * Holds one priced add-on read from JSON by Gson, with the Arabic name, option id and both images
 * allowed to be null, and it can be passed between Android components as a Parcelable.
 */
package com.calleria.store.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("nameAr")
    val nameAr: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("additional_option_id")
    val additionalOptionId: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("main_image")
    val mainImage: String?
) : Parcelable
