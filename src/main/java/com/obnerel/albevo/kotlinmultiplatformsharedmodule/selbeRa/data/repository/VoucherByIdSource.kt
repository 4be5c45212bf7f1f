/*
 * Declares a suspending lookup that returns the voucher with the given numeric id.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher

interface VoucherByIdSource {
    suspend fun getVoucherById(id: Long): Voucher
}
