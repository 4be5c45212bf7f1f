/*
 * Contract that suspends while it turns search parameters into countries data.
 */
package app.requests

import countries.CountriesData
import countries.SearchParams

interface RequestHandler {
    suspend fun handle(searchParams: SearchParams): CountriesData
}
