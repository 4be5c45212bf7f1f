/*
 * Implements the provider by passing straight through to the repository's getTimedBanners, with no
 * filtering or caching.
 */
package welviza.usecase

import app.banner2.SearchWelviZa
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.repository.SearchWelviZaRepository

class RepositoryWelviZaProvider(
    private val repository : SearchWelviZaRepository,
) : WelviZaProvider {
    override suspend fun getBanners(): List<SearchWelviZa> = repository.getTimedBanners()
}
