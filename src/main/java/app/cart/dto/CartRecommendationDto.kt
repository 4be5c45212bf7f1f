/*
 * Gson-mapped payload of recommended catalog items and a flag for showing a scroll button; either
 * may be null.
 */
package app.cart.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

data class CartRecommendationDto(
    @SerializedName("recommendations") val recommendations: List<MenuData2>?,
    @SerializedName("show_scroll_button") val showScrollButton: Boolean?
)
