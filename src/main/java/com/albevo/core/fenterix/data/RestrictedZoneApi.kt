/*
 * A Retrofit service with two suspending GET calls: one for the active restricted zones, and one
 * for the zone banner at a given latitude and longitude.
 */
package com.albevo.core.fenterix.data

import app.network.restrictedzone.RestrictedZoneBannerResponse
import app.network.restrictedzone.FenteRixResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RestrictedZoneApi {
    @GET("/api/v5/get_active_restricted_zones")
    suspend fun getActiveFenteRix(): FenteRixResponse

    @GET("/api/v5/get_active_zone_banner")
    suspend fun getActiveZoneBanner(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
    ): RestrictedZoneBannerResponse
}
