/*
 * Matches a location against cached zone polygons and stores the matching zone name in the user
 * store. loadGeoZones must run first; until then no zone is found. Analytics fire only when the
 * stored zone name changes, while onDetected runs on every match.
 */
package com.albevo.map.geofencing.domain.usecase

import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.ZoneAnalyticsEvent
import app.repository.ItemsRepository
import app.geo.GeoZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.isPointInPolygon

class GeofencingUseCase(
    private val userStore: UserStore,
    private val geofencingRepository: ItemsRepository,
    private val analyticsSender: AnalyticsSender
) {
    private var geoZones: List<GeoZone> = ArrayList()

    private fun logZoneEvent(zone: String) {
        analyticsSender.send(ZoneAnalyticsEvent(zone))
        analyticsSender.flush()
    }

    suspend fun detectGeoZone(location: LatitudeLongitude, onDetected: () -> Unit = {}) {
        withContext(Dispatchers.Default) {
            // Zones are checked in list order, so the first polygon containing the point wins even
            // if others overlap.
            for (zone in geoZones) {
                if (isPointInPolygon(zone.polygon, location)) {
                    if (userStore.zoneName != zone.name) {
                        userStore.zoneName = zone.name
                        logZoneEvent(zone.name)
                    }
                    onDetected()
                    return@withContext
                }
            }
            // The location lies outside every known zone
            userStore.zoneName = "zone not found"
        }
    }

    suspend fun loadGeoZones() {
        // A null fetch result returns early and keeps the previously loaded zones.
        geoZones = geofencingRepository.fetchAll() ?: return
    }

    private companion object
}
