/*
 * Retrofit GET that fetches all geofencing zones from the zones endpoint.
 */
package com.albevo.map.geofencing.data

import geofencing.remote.ZonesResponse
import retrofit2.http.GET

interface GeofencingApi {

  @GET("/api/v5/zones")
  suspend fun getZones(): ZonesResponse
}
