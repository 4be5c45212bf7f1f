/*
 * Declares suspending calls for FAQ banners, one page of points history bounded by start and end
 * strings, and the current points balance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import app.rewards.model.Banner
import app.rewards.model.PointsHistory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance

interface SelbeRaRepository {
    suspend fun getFAQ(): List<Banner>
    suspend fun getPointsHistory(page: Int, start: String, end: String): PointsHistory
    suspend fun getPointsBalance(): PointsBalance
}
