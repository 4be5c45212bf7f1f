package selbera

import app.rewards.model.Achievement
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.VoucherListSource

/**
 * Use case responsible for fetching available achievements
 * from the achievements repository and providing the list to the caller.
 */
class AchievementsUseCase(
    private val achievementsRepository: VoucherListSource
) {
    /**
     * Fetch achievements from the repository.
     */
    suspend fun fetchAchievements(forceRefresh: Boolean = false): List<Achievement> {
        // forceRefresh is passed through unchanged; the default false leaves caching decisions to
        // the repository.
        return achievementsRepository.getVouchers(forceRefresh);
    }
}
