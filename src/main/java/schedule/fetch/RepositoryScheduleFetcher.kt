/*
 * Fulfills ScheduleFetcher by passing the search parameters straight to the injected
 * RequestHandler and returning its result unchanged.
 */
package schedule.fetch

import app.requests.RequestHandler
import countries.CountriesData
import countries.SearchParams

class RepositoryScheduleFetcher(
    private val repository: RequestHandler
) : ScheduleFetcher {
    
    override suspend fun fetchSchedule(searchParams: SearchParams): CountriesData {
        return repository.handle(searchParams)
    }
}
