package selbera

import app.rewards.model.Banner
import app.rewards.model.PointsHistory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.SelbeRaRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance

/**
 * Use case that exposes the FAQ items (rewards), the points balance and the points history
 * provided by [SelbeRaRepository].
 */
class SelbeRaUseCase(
    private val selbeRaRepository: SelbeRaRepository
) {
    /**
     * Fetch the FAQ items from the repository.
     */
    suspend fun fetchFaq(): List<Banner> {
        // Returns the FAQ entries as banners.
        return selbeRaRepository.getFAQ()
    }

    /**
     * Returns the balance exactly as the repository reports it.
     */
    suspend fun fetchPointsBalance(): PointsBalance {
        return selbeRaRepository.getPointsBalance()
    }

    /**
     * Reads one page of points history between from and to; nothing is redeemed here.
     */
    suspend fun fetchPointsHistory(page: Int, from: String, to: String): PointsHistory {
        return selbeRaRepository.getPointsHistory(page, from, to)
    }
}
