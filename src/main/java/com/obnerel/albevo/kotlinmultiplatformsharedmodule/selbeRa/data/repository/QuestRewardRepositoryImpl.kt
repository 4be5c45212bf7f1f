/*
 * Turns a voucher id into a claimed reward by sending a claim request to the API and mapping the
 * response into a Voucher, with no caching.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rewards.mapping.VoucherMapper
import selbeRa.data.request.ClaimRewardRequest

class QuestRewardRepositoryImpl(
    private val api: SelbeRaApi,
    private val voucherMapper: VoucherMapper
) : VoucherByIdSource {

    /**
     * Each call sends a new claim request for the id, so repeated calls reach the API each time.
     */
    override suspend fun getVoucherById(id: Long): Voucher {
        return withContext(Dispatchers.IO) {
            voucherMapper.toVoucher(
                api.claimReward(
                    ClaimRewardRequest(id)
                )
            )
        }
    }
}
