/*
 * Declares a suspending fetch of Achievement items, taking a filtrable flag.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import app.rewards.model.Achievement

interface VoucherListSource {
    suspend fun getVouchers(filtrable: Boolean): List<Achievement>
}
