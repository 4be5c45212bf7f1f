/*
 * Popular-brands block nesting: body, then items, then each wrapped brand.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class PopularBrandsBlockDto(
    @SerializedName("body") val body: PopularBrandItemsBlockBodyDto?,
)
