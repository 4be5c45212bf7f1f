/*
 * Declares the Retrofit suspend calls for quests: listing them by status set, claiming rewards and
 * joining a quest. Joining replies with the same QuestsResponse shape as the listing.
 */
package app.quest2

import app.quest.ClaimRewardBody
import app.quest.ClaimRewardResponse
import app.quest.ParticipateBody
import app.quest.QuestsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuestApi {

    /**
     * Retrofit expands a collection query into a repeated status parameter, one for each set
     * element.
     */
    @GET("api/v5/quests")
    suspend fun getQuests(@Query("status") status: Set<Int>): QuestsResponse

    @POST("api/v5/quests/claim_rewards")
    suspend fun claimRewards(@Body body: ClaimRewardBody): ClaimRewardResponse

    @POST("api/v5/quests/participate")
    suspend fun participateInQuest(@Body body: ParticipateBody): QuestsResponse
}
