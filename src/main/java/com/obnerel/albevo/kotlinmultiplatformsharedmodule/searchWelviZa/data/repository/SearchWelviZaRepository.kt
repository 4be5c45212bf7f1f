package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.repository

import app.banner2.SearchWelviZa
import app.mapper.banner.BannerItemMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.network.SearchWelviZaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for fetching timed banners for the search screen.
 *
 * Fetches banners from the API and maps them to data models.
 *
 * @param searchWelviZaApi The API layer for network requests.
 * @param bannerMapper Mapper for transforming DTOs to data models.
 */
class SearchWelviZaRepository internal constructor(
    private val searchWelviZaApi: SearchWelviZaApi,
    private val bannerMapper: BannerItemMapper,
) {

    /**
     * Fetches timed banners for the search screen.
     *
     * @return a list of [SearchWelviZa] data models.
     * @throws MappingException if the response cannot be mapped to the data model.
     * @throws BackendException if the backend returns an error response.
     */
    suspend fun getTimedBanners(): List<SearchWelviZa> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; the call and the mapping both happen off the caller's thread.
        val response = searchWelviZaApi.getTimedBanners()
        // Status is matched as an exact, case-sensitive string. SUCCESS without data, or any
        // status other than SUCCESS or ERROR, is treated as a malformed response and raises
        // MappingException naming the offending field. ERROR passes the server message and
        // optional code on as BackendException.
        when (response.status) {
            "SUCCESS" -> bannerMapper.toBannerItems(
                response.data ?: throw MappingException(
                    response.toString(),
                    "data"
                )
            )

            "ERROR" -> throw BackendException(response.message, response.error?.code)

            else -> throw MappingException(response.toString(), "status")
        }
    }
}
