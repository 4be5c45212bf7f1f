/*
 * Fetches cashback dashboard and loyalty program data from the remote API and turns each response
 * into a domain model through its own injected mapper. Both calls run on the IO dispatcher, and
 * nothing is cached or kept between calls.
 */
package com.albevo.feature_loyalty.data.repository

import api.LoyaltyProgramApi
import cashback.dashboard2.CashbackDashboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet2.LoyaltyProgram
import app.cashback.mapper.CashbackResponseMapper
import app.cashback.mapper.CashbackScreenMapper
import repository.LoyaltyProgramRepository
import app.wallet.repository.WalletSummarySource

/**
 * One instance serves as both a LoyaltyProgramRepository and a WalletSummarySource.
 */
class LoyaltyProgramRepositoryImpl(
    private val loyaltyProgramApi: LoyaltyProgramApi,
    private val loyaltyProgramDtoMapper: CashbackScreenMapper,
    private val cashbackDashboardDtoMapper: CashbackResponseMapper,
) : LoyaltyProgramRepository, WalletSummarySource {
    /**
     * Any exception from the API call or the mapper reaches the caller unchanged.
     */
    override suspend fun getCashbackDashboard(): CashbackDashboard =
        withContext(Dispatchers.IO) {
            cashbackDashboardDtoMapper
                .map(loyaltyProgramApi.getCashbackDashboard())
        }

    override suspend fun getLoyaltyProgramInfo(): LoyaltyProgram =
        withContext(Dispatchers.IO) {
            loyaltyProgramDtoMapper
                .map(loyaltyProgramApi.getLoyaltyProgramInfo())
        }
}
