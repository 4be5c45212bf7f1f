package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository

import address2.ApiResult
import address2.DeliveryEstimationBody
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.toLatLng
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApi
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper2.ResponseMapper
import ordering.EstimationTips

/**
 * Fetches the snoosend delivery estimation and caches the most recent [EstimationTips].
 *
 * @property snoosendApi for fetching the snoosend delivery estimation.
 * @property snoosendMapper for mapping the estimation response.
 * @property nonFatalErrorLogger for logging exceptions.
 */
public class SnoosendEstimationPriceTipsRepository(
    private val snoosendApi: SnoosendApi,
    private val snoosendMapper: ResponseMapper,
    private val nonFatalErrorLogger: ErrorReporter,
) {

    /**
     * Guards cachedEstimationTips, which a refresh writes while getEstimationTips may read it from
     * another coroutine.
     */
    private val mutex = Mutex()
    private var cachedEstimationTips: EstimationTips? = null

    /**
     * Returns a [Flow] which emits [ApiResult.Success] or [ApiResult.Error] for
     * fetching the snoosend estimation price, refreshed every [ttl], and caches the [EstimationTips].
     */
    public fun getEstimationAndPrice(
        pickupLocation: Coordinates,
        dropOffLocation: Coordinates,
        tariffId: Int,
        promoCode: String?,
        scheduledAt: String?,
    ): Flow<ApiResult> = flow<ApiResult> {
        // Polls until the collector cancels or an exception ends the flow; after a failure the
        // catch below emits one Error result and no further refresh happens.
        while (true) {
            // Caps each fetch plus mapping at 10 seconds, so a hung request surfaces as a timeout
            // through catch instead of stalling the refresh loop.
            withTimeout(10000) {
                val snoosendResponse = snoosendApi.getEstimationAndPrice(
                    body = DeliveryEstimationBody(
                        pickupLocation.toLatLng(),
                        dropOffLocation = dropOffLocation.toLatLng(),
                        tariffId = tariffId,
                        promoCode = promoCode,
                        scheduledAt = scheduledAt,
                    ),
                )

                // A MappingException thrown here is the only kind reported to the non-fatal logger
                // downstream.
                val snoosendData = snoosendMapper.mapQuote(snoosendResponse)

                // The cache is updated before the result is emitted, so a collector reacting to
                // the emission already sees the new tips.
                mutex.withLock {
                    cachedEstimationTips = snoosendData.orderTips
                }

                emit(ApiResult.Success(snoosendData))
            }
            // The wait lies outside withTimeout, so the 5-minute pause is not limited by the
            // 10-second cap.
            delay(ttl)
        }
    }.flowOn(Dispatchers.IO).catch { throwable ->
        if (throwable is MappingException) {
            // Other failures, network errors and timeouts included, are only turned into an
            // Error result, not reported.
            nonFatalErrorLogger.report(throwable)
        }

        emit(
            ApiResult.Error(
                throwable.toTypedException(),
            ),
        )
    }

    /**
     * Returns the cached [EstimationTips] from the most recent call to [getEstimationAndPrice],
     * or `null` if no estimation has been fetched yet.
     */
    public suspend fun getEstimationTips(): EstimationTips? = mutex.withLock {
        cachedEstimationTips
    }

    private companion object {
        /**
         * Interval between successive estimation fetches while the flow is collected.
         */
        val ttl = 5.toDuration(DurationUnit.MINUTES)
    }
}
