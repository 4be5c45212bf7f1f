package app.quest2

import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.albevo.voucher.domain.entity.Voucher

interface QuestRepository {

    /**
     * Exposes quests as domain entities rather than the raw API response.
     */
    suspend fun getQuests(): List<Quest>

    /** Claims the reward of a finished quest; the voucher it grants is returned. */
    suspend fun claimReward(questId: Long): Voucher
}
