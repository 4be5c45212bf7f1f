/*
 * Loads achievements from the API, maps them, and keeps the last result in memory, reusing it
 * until a refresh is forced.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.rewards.mapping.AchievementMapper
import app.rewards.model.Achievement

class AchievementsRepositoryImpl(
    private val api: SelbeRaApi,
    private val mapper: AchievementMapper
) : VoucherListSource {

    /**
     * Starts empty, which getVouchers treats as not yet loaded; each fetch replaces it whole under
     * the mutex.
     */
    private var achievements: List<Achievement> = emptyList()

    private val mutex = Mutex()

    override suspend fun getVouchers(forceRefresh: Boolean): List<Achievement> {
        return withContext(Dispatchers.IO) {
            // An empty list doubles as the not-loaded marker, so an API result with no
            // achievements is fetched again on every call.
            if (achievements.isEmpty() || forceRefresh) {
                val response = api.getAchievements()
                val achievementsList = mapper.toAchievements(response)
                mutex.withLock {
                    achievements = achievementsList
                }
            }
            mutex.withLock {
                achievements
            }
        }
    }
}
