/*
 * Contract for a suspending load of every GeoZone as a list.
 */
package app.repository

import app.geo.GeoZone

interface ItemsRepository {
    suspend fun fetchAll(): List<GeoZone>
}
