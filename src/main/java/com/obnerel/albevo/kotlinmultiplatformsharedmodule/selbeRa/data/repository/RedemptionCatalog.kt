/*
 * Declares suspending calls to look up one voucher by its numeric id and to fetch the full list of
 * redemption items.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher

interface RedemptionCatalog {
    suspend fun getVoucherById(id: Long): Voucher

    suspend fun getRedemptionItems(): RedemptionItemsList
}
