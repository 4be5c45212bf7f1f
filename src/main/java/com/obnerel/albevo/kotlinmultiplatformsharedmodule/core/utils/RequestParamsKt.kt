/*
 * Adds query parameters to Ktor HTTP requests. It adds latitude and longitude, given directly or
 * read from a LocationProvider, and a page size and offset taken from a FavoriteMerchantsFilter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import app.model2.FavoriteMerchantsFilter

internal fun HttpRequestBuilder.addCoordinates(latitude: Double, longitude: Double) {
    parameter("latitude", latitude)
    parameter("longitude", longitude)
}

internal fun HttpRequestBuilder.addLocation(locationRepository: LocationProvider) {
    // The location is read once while the request is built, and both coordinates come from that
    // single reading.
    val location = locationRepository.getLocation()
    addCoordinates(location.latitude, location.longitude)
}

internal fun HttpRequestBuilder.addPagination(paginationParams: FavoriteMerchantsFilter) {
    parameter("page_size", paginationParams.getPageSize())
    parameter("page_offset", paginationParams.getPageOffset())
}
