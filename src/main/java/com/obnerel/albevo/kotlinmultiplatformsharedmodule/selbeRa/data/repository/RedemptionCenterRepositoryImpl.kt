/*
 * Backs the redemption catalog with two API calls, each run on the IO dispatcher and passed
 * through its own mapper, keeping no state between calls.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rewards.mapping.RedemptionItemsMapper
import app.rewards.mapping.VoucherMapper
import selbeRa.data.request.RedeemVoucherRequest

class RedemptionCenterRepositoryImpl(
    private val api: SelbeRaApi,
    private val redemptionListMapper: RedemptionItemsMapper,
    private val voucherMapper: VoucherMapper
) : RedemptionCatalog {

    /**
     * Despite the lookup-style name, this sends a redeem request for the id and returns the mapped
     * voucher from the response; it is not a read-only fetch.
     */
    override suspend fun getVoucherById(id: Long): Voucher {
        return withContext(Dispatchers.IO) {
            voucherMapper.toVoucher(
                api.redeemVoucher(
                    RedeemVoucherRequest(id)
                )
            )
        }
    }

    /**
     * Fetches the whole redemption list on each call; nothing is cached.
     */
    override suspend fun getRedemptionItems(): RedemptionItemsList {
        return withContext(Dispatchers.IO) {
            redemptionListMapper.toRedemptionItemsList(
                api.getRedemptionList()
            )
        }
    }
}
