/*
 * Retrofit endpoint that fetches Ramadan timer ranges as a RangeResponse.
 */
package com.albevo.map.ramadanTimer.data

import retrofit2.http.GET
import api.ranges.model.RangeResponse

interface RamadanTimerApi {
    @GET("/api/v6/ramadan_timer")
    suspend fun loadRamadanTimer(): RangeResponse
}
