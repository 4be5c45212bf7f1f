/*
 * Declares kotlinx.serialization models for a JSON payload of merchant icons, merchants with
 * branches, food courts and nearest points. Every property is nullable, so a JSON null decodes to
 * null instead of failing.
 */
package app.gardevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four top-level lists are nullable, so callers must handle a null list as well as an empty
 * one.
 */
@Serializable
class GardeVexDto(
    @SerialName("icons") val icons: List<MerchantIconDto>?,
    @SerialName("merchants") val merchants: List<Merchant2>?,
    @SerialName("food_courts") val foodCourts: List<FoodCourt>?,
    @SerialName("top_nearest_points") val topNearestPoints: List<Point>?
) {
    /**
     * foodCourtId is a String, the same type as FoodCourt.id.
     */
    @Serializable
    class Branch(
        @SerialName("id") val id: Int?,
        @SerialName("branch_name") val branchName: String?,
        @SerialName("branch_id") val branchId: String?,
        @SerialName("lat") val lat: Double?,
        @SerialName("lng") val lng: Double?,
        @SerialName("icon_type") val iconType: String?,
        @SerialName("category_type") val categoryType: Int?,
        @SerialName("food_court_id") val foodCourtId: String?,
        @SerialName("icon_indicator") val iconIndicator: Int?
    )

    /**
     * The polygon is decoded as three nested levels of Double lists, with no check on their
     * lengths.
     */
    @Serializable
    class FoodCourt(
        @SerialName("id") val id: String?,
        @SerialName("name") val name: String?,
        @SerialName("lat") val lat: Double?,
        @SerialName("lng") val lng: Double?,
        @SerialName("icon_type") val iconType: String?,
        @SerialName("polygon") val polygon: List<List<List<Double>>>?
    )

    @Serializable
    class Merchant2(
        @SerialName("id") val id: String?,
        @SerialName("branches") val branches: List<Branch>?
    )

    @Serializable
    class Point(
        @SerialName("lat") val lat: Double?,
        @SerialName("lng") val lng: Double?
    )
}
