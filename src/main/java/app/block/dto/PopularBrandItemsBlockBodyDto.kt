/*
 * Popular-brands block body: a nullable list of single-brand wrappers under "items".
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class PopularBrandItemsBlockBodyDto(
    @SerializedName("items") val items: List<PopularBrandBlockBodyDto>?,
)
