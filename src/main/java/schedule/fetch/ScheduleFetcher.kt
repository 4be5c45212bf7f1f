/*
 * Suspending contract for loading CountriesData from SearchParams.
 */
package schedule.fetch

import countries.CountriesData
import countries.SearchParams

interface ScheduleFetcher {
    suspend fun fetchSchedule(searchParams: SearchParams): CountriesData
}
