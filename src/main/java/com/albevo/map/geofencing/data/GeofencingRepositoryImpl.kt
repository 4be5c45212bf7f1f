/*
 * Implements ItemsRepository by loading zones from GeofencingApi and mapping them to GeoZone
 * objects, with both the network call and the mapping running on the IO dispatcher.
 */
package com.albevo.map.geofencing.data

import app.repository.ItemsRepository
import geofencing.mapper.GeofencingMapper
import app.geo.GeoZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeofencingRepositoryImpl(private val api: GeofencingApi, private val geofencingMapper: GeofencingMapper) : ItemsRepository {

	override suspend fun fetchAll(): List<GeoZone> = withContext(Dispatchers.IO) {
		geofencingMapper.toGeoZones(api.getZones())
	}
}
