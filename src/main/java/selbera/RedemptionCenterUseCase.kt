/*
 * Thin use case that forwards redemption center requests to RedemptionCatalog with no caching or
 * transformation, so results and exceptions pass straight through to callers.
 */
package selbera

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.RedemptionCatalog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher

/**
 * Use case for providing redemption center items and vouchers.
 */
class RedemptionCenterUseCase(
    private val redemptionCenterRepository: RedemptionCatalog
) {

    /**
     * Returns the catalog's redemption items list as is.
     */
    suspend fun fetchRedemptionItems(): RedemptionItemsList {
        return redemptionCenterRepository.getRedemptionItems()
    }

    /**
     * Returns a non-null Voucher, unlike the nullable lookup in QuestRewardUseCase.
     */
    suspend fun fetchVoucher(voucherId: Long): Voucher {
        return redemptionCenterRepository.getVoucherById(voucherId)
    }
}
