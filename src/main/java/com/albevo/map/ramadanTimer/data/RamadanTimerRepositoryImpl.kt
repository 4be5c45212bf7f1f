/*
 * Loads Ramadan timer data from the API on the IO dispatcher and maps the response into Ramadan
 * periods for the repository interface.
 */
package com.albevo.map.ramadanTimer.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cartitems.RamadanRepository
import app.ramadan.mapping.RamadanTimesMapper
import app.ramadan.domain.RamadanPeriod

class RamadanTimerRepositoryImpl(
    private val api: RamadanTimerApi,
    private val ramadanTimerMapper: RamadanTimesMapper
) : RamadanRepository {

    /**
     * API failures are not caught here and propagate to the caller.
     */
    override suspend fun loadItems(): List<RamadanPeriod> = withContext(Dispatchers.IO) {
        val result = api.loadRamadanTimer()
        result.let { ramadanTimerMapper.map(it) }
    }
}
