/*
 * Declares the suspending calls to the rewards backend: FAQ, points balance and history,
 * redemption list, achievements, and two posts that redeem a voucher or claim a reward.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network

import app.model2.BaseResponse
import app.rewards.dto.AchievementDto
import app.rewards.dto.FAQDto
import app.rewards.dto.PointsBalanceDto
import app.rewards.dto.PointsHistoryDto
import app.rewards.dto.RedemptionItemsListDto
import app.rewards.dto.VoucherDto
import selbeRa.data.request.ClaimRewardRequest
import selbeRa.data.request.RedeemVoucherRequest

interface SelbeRaApi {

    suspend fun getFAQ(): BaseResponse<List<FAQDto>>


    /**
     * History alone returns its DTO directly, not inside BaseResponse; page, from and to are sent
     * as given.
     */
    suspend fun getPointsHistory(page: Int, from: String, to: String): PointsHistoryDto


    suspend fun getPointsBalance(): BaseResponse<PointsBalanceDto>
    suspend fun getRedemptionList(): BaseResponse<RedemptionItemsListDto>


    suspend fun getAchievements(): BaseResponse<List<AchievementDto>>

    suspend fun redeemVoucher(request: RedeemVoucherRequest): BaseResponse<VoucherDto>
    suspend fun claimReward(request: ClaimRewardRequest): BaseResponse<VoucherDto>
}
