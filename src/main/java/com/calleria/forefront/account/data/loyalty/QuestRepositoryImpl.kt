/*
 * Fetches quests and claims rewards through QuestApi on the IO dispatcher, turning responses into
 * domain objects with QuestMapper and VoucherMapper. A null data payload in either call raises an
 * Exception carrying the server message.
 */
package com.calleria.forefront.account.data.loyalty

import app.quest.ClaimRewardBody
import app.quest.ParticipateBody
import app.quest2.QuestApi
import app.quest2.QuestRepository
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestType
import com.calleria.store.UserStore
import com.albevo.voucher.data.VoucherMapper
import com.albevo.voucher.domain.entity.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestRepositoryImpl(
    private val api: QuestApi,
    private val questMapper: QuestMapper,
    private val voucherMapper: VoucherMapper,
    private val userStore: UserStore
) : QuestRepository {
    override suspend fun getQuests(): List<Quest> = withContext(Dispatchers.IO) {
        val types = setOf(
            QuestType.UPCOMING.requestIndex,
            QuestType.ACTIVE.requestIndex,
            QuestType.ENDED.requestIndex,
        )
        // Users outside the rewards club are flagged locally and fetched through the participate call.
        val response = if (userStore.profileInfo?.isJoinedToSelbeRa != true) {
            // The flag is written before the request, so when a profile exists, later calls go
            // through getQuests; with no profile, copy yields null and every call participates
            // again.
            userStore.profileInfo = userStore.profileInfo?.copy(isJoinedToSelbeRa = true)
            api.participateInQuest(ParticipateBody(types))
        } else {
            api.getQuests(types)
        }

        // Quests the mapper rejects with null are dropped, while a MappingException it throws
        // reaches the caller.
        response.data?.mapNotNull { questMapper.toQuest(it) }
            ?: throw Exception(response.message)
    }

    override suspend fun claimReward(questId: Long): Voucher = withContext(Dispatchers.IO) {
        val response = api.claimRewards(ClaimRewardBody(questId))
        // toVoucher is an extension on VoucherMapper, so run puts the mapper in scope for the
        // call.
        val voucher = response.data?.let { voucherMapper.run { it.toVoucher() } }
            ?: throw Exception(response.message)
        voucher
    }
}
