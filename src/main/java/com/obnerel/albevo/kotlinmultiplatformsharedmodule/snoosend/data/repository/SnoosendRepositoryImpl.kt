/*
 * Wraps the Snoosend network API as a RouteRepository, turning its responses into domain objects
 * either through ResponseMapper or through inline status and field checks. The one piece of shared
 * state is the initialInfo cache, which getInitialInfo fills. Error handling differs by method.
 * getInitialInfo and getUsedAddresses report only MappingException, createOrder and
 * getTariffsDescription report every caught failure, and validateVoucher and getTariffInfo report
 * nothing. Where a failure is caught, it is rethrown unchanged after reporting.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository

import address2.DeliveryPickupAndDropOffLocationBody
import address2.DeliveryValidateVoucherBody
import app.map.route.RouteRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.toLatLng
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper2.ResponseMapper
import ordering.CreateOrderData
import ordering.DeliveryOrderData
import ordering.InitialInfo
import ordering.TariffDescription
import ordering.TariffInfo
import ordering.UsedAddress
import ordering.toOrderRequest
import ordering.toPageContent

/**
 * nonFatalErrorLogger only records failures and never replaces them, so callers still receive each
 * exception.
 */
class SnoosendRepositoryImpl(
    private val snoosendApi: SnoosendApi,
    private val snoosendMapper: ResponseMapper,
    private val nonFatalErrorLogger: ErrorReporter,
) : RouteRepository {
    // Cached after the first successful load
    private var initialInfo: InitialInfo? = null

    /**
     * Returns the cached value when present; otherwise it fetches and maps on Dispatchers.IO.
     */
    override suspend fun getInitialInfo(): InitialInfo =
        withContext(Dispatchers.IO) {
            runCatching {
                // The cache is assigned in also, only after mapping succeeds, so a failed call
                // leaves it null and the next call retries the request.
                initialInfo ?: snoosendMapper.mapTariffs(
                    snoosendApi.getInitialInfo()
                ).also { initialInfo = it }
            }.getOrElse { cause: Throwable ->
                if (cause is MappingException) nonFatalErrorLogger.report(cause)
                // Network and other non-mapping errors are rethrown without being reported.
                throw cause
            }
        }

    /**
     * This runs on the caller's dispatcher, not on Dispatchers.IO like getInitialInfo.
     */
    override suspend fun getUsedAddresses(page: Int): List<UsedAddress> =
        runCatching {
            // Each page is requested and mapped fresh, with no caching.
            snoosendMapper.mapAddresses(snoosendApi.getUsedAddresses(page))
        }.getOrElse { cause: Throwable ->
            if (cause is MappingException) nonFatalErrorLogger.report(cause)
            throw cause
        }

    /**
     * Has no runCatching, so failures from the API or checkSuccess reach the caller unreported.
     */
    override suspend fun validateVoucher(
        promoCode: String,
        tariffId: Int,
        pickupLocation: Coordinates,
        dropOffLocation: Coordinates,
    ): Boolean = withContext(Dispatchers.IO) {
        // promoCode is the first positional argument, and the remaining arguments are named.
        val request = DeliveryValidateVoucherBody(
            promoCode,
            tariffId = tariffId,
            pickupLocation = pickupLocation.toLatLng(),
            dropOffLocation = dropOffLocation.toLatLng(),
        )
        // The Boolean comes entirely from checkSuccess on the raw response.
        return@withContext snoosendMapper.checkSuccess(snoosendApi.validateVoucher(request))
    }

    /**
     * Every failure in this block is reported before being rethrown, including BackendException.
     */
    override suspend fun createOrder(data: CreateOrderData): DeliveryOrderData = runCatching {
            val searchResponse = snoosendApi.createOrder(data.toOrderRequest())
            // The status string selects the outcome: "SUCCESS" builds the order, "ERROR" becomes a
            // BackendException, and anything else is treated as malformed.
            when (searchResponse.status) {
                "SUCCESS" -> {
                    // If data is non-null but not an OrderDto, reading it throws ClassCastException
                    // rather than MappingException; it is still reported and rethrown.
                    val result = searchResponse.data
                        ?: throw MappingException(searchResponse.toString(), "data")
                    // orderId and trackingHash are required, while redirectUrl and
                    // threeDsVerification may be null. For example, a trackingHash of "" becomes
                    // null through nullIfEmpty and throws MappingException for
                    // "order_tracking_url".
                    DeliveryOrderData(
                        result.orderId?.toInt()
                            ?: throw MappingException(searchResponse.toString(), "order_id"),
                        result.redirectUrl,
                        result.trackingHash?.nullIfEmpty()
                            ?: throw MappingException(searchResponse.toString(), "order_tracking_url"),
                        result.threeDsVerification?.toPageContent()
                    )
                }
                "ERROR" -> {
                    // The error code is passed as null when the response has no error object.
                    throw BackendException(searchResponse.message, searchResponse.error?.code)
                }
                else -> {
                    // An unexpected status such as "PENDING" is reported with the whole response
                    // text for diagnosis.
                    throw MappingException(searchResponse.toString(), "status")
                }
            }
        }.getOrElse { cause: Throwable ->
            nonFatalErrorLogger.report(cause)
            throw cause
        }


    /**
     * Runs on the caller's dispatcher with no catching or reporting, so exceptions propagate
     * directly.
     */
    override suspend fun getTariffInfo(pickup: Coordinates, dropOff: Coordinates): TariffInfo {
        val request = DeliveryPickupAndDropOffLocationBody(
            pickup.toLatLng(),
            dropOff.toLatLng(),
        )
        return snoosendMapper.mapTariffSchedule(snoosendApi.getTariffInfo(request))
    }

    /**
     * Unlike the other methods, this is not part of RouteRepository, and it maps fields inline
     * instead of through ResponseMapper.
     */
    suspend fun getTariffsDescription(
        from: Coordinates,
        to: Coordinates,
    ): List<TariffDescription> = runCatching {
            // Pickup and drop-off coordinates are sent in the same body type that getTariffInfo
            // uses.
            val tariffs = snoosendApi.getTariffDescriptions(
                DeliveryPickupAndDropOffLocationBody(
                    from.toLatLng(),
                    to.toLatLng(),
                )
            )
            // The status handling matches createOrder: "SUCCESS" maps, "ERROR" raises
            // BackendException, and any other value raises MappingException for "status".
            when (tariffs.status) {
                "SUCCESS" -> {
                    // Because of erasure, a list with wrong element types fails later, inside map,
                    // with ClassCastException.
                    val list = tariffs.data
                        ?: throw MappingException(tariffs.toString(), "data")
                    // Every field is required. The first null aborts the whole list, so one bad
                    // tariff yields no descriptions, and the exception carries the full list text
                    // rather than just the bad entry.
                    list.map { tariff ->
                        TariffDescription(
                            tariffId = tariff.tariffId?.toInt()
                                ?: throw MappingException(list.toString(), "tariff_id"),
                            tariffType = tariff.tariffType
                                ?: throw MappingException(list.toString(), "tariff_type"),
                            title = tariff.title
                                ?: throw MappingException(list.toString(), "title"),
                            description = tariff.description
                                ?: throw MappingException(list.toString(), "description"),
                            detailedSubtitle = tariff.detailedSubtitle
                                ?: throw MappingException(list.toString(), "detailed_subtitle"),
                            detailedDescription = tariff.detailedDescription
                                ?: throw MappingException(
                                    list.toString(),
                                    "detailed_description"
                                ),
                            selectedImageUrl = tariff.selectedImage
                                ?: throw MappingException(list.toString(), "selected_image"),
                            unselectedImageUrl = tariff.unselectedImage
                                ?: throw MappingException(list.toString(), "unselected_image"),
                            detailedImageUrl = tariff.detailedImage
                                ?: throw MappingException(list.toString(), "detailed_image"),
                        )
                    }
                }
                "ERROR" -> {
                    throw BackendException(tariffs.message, tariffs.error?.code)
                }
                else -> {
                    throw MappingException(tariffs.toString(), "status")
                }
            }
        }.getOrElse { cause: Throwable ->
            nonFatalErrorLogger.report(cause)
            // The original exception is rethrown so callers can still tell BackendException from
            // MappingException.
            throw cause
        }
}
