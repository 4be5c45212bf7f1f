package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.h_2
import app.model2.FavoriteMerchantsFilter

/**
 * Both coordinates are added as request parameters named latitude and longitude.
 */
internal fun HttpRequestBuilder.addCoordinates(latitude: Double, longitude: Double) {
    h_2.c(this, "latitude", latitude)
    h_2.c(this, "longitude", longitude)
}

internal fun HttpRequestBuilder.addLocation(locationRepository: LocationProvider) {
    // Location is read at request build time, so each request carries the position current then.
    val location = locationRepository.getLocation()
    addCoordinates(location.latitude, location.longitude)
}

/**
 * Page size and offset come from the filter unchanged.
 */
internal fun HttpRequestBuilder.addPagination(paginationParams: FavoriteMerchantsFilter) {
    h_2.d(this, "page_size", paginationParams.getPageSize())
    h_2.d(this, "page_offset", paginationParams.getPageOffset())
}
