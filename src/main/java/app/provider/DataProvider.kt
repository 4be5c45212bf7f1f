/*
 * Declares two suspending fetches: one for restricted zone data, one for a zone banner.
 */
package app.provider

import fenterix.model.RestrictedZoneData
import fenterix.model.ZoneBanner

interface DataProvider {
    suspend fun fetchFirst(): RestrictedZoneData
    suspend fun fetchSecond(): ZoneBanner
}
