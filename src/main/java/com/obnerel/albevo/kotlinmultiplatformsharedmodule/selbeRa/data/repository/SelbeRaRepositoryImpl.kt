/*
 * Implements the points repository: each method fetches raw data from the API on the IO
 * dispatcher, then passes it through its own mapper before returning it. The calls do not depend
 * on one another and keep no state between calls.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import app.rewards.mapping.ContentMapper
import app.rewards.mapping.PageMapper
import app.rewards.mapping.PointsBalanceMapper
import app.rewards.model.Banner
import app.rewards.model.PointsHistory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class SelbeRaRepositoryImpl(
    private val api: SelbeRaApi,
    private val pointsBalanceMapper: PointsBalanceMapper,
    private val pointsHistoryMapper: PageMapper,
    private val faqMapper: ContentMapper
) : SelbeRaRepository {

    /**
     * withContext(IO) runs both the network call and the mapping on the IO dispatcher, so the
     * caller's dispatcher is not blocked by them.
     */
    override suspend fun getFAQ(): List<Banner> = withContext(IO) {
        faqMapper.toContents(api.getFAQ())
    }

        override suspend fun getPointsHistory(
            page: Int,
            start: String,
            end: String
        ): PointsHistory = withContext(IO) {
            // The page number and the start and end strings go to the API unchanged, and the
            // mapper turns the raw response into a PointsHistory.
            pointsHistoryMapper.toPage(
                api.getPointsHistory(
                    page = page,
                    start,
                    end
                )
            )
        }


    override suspend fun getPointsBalance(): PointsBalance = withContext(IO) {
        pointsBalanceMapper.toPointsBalance(api.getPointsBalance())
    }
}
