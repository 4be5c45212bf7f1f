package selbera

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.VoucherByIdSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher

/**
 * Use case that fetches a single voucher by id from the quest reward repository.
 */
class QuestRewardUseCase(
    private val questRewardRepository: VoucherByIdSource
) {
    /**
     * Fetch a voucher by id and return it.
     */
    suspend fun fetchVoucher(voucherId: Long): Voucher? {

        // Returns null when the repository yields no voucher for this id; callers must handle the
        // null.
        return questRewardRepository.getVoucherById(voucherId)
    }
}
