package app.quest2

import com.calleria.forefront.account.domain.loyalty.entity.Quest

interface QuestRepository {

    /**
     * Exposes quests as domain entities rather than the raw API response.
     */
    suspend fun getQuests(): List<Quest>
}
