/*
 * Implements VoucherRepository by calling VoucherApi and converting the responses through
 * VoucherMapper. Each suspend method switches to Dispatchers.IO, reads the cached location and the
 * device id, and sends them as string headers. applyVoucher picks the endpoint and mode from the
 * VoucherFlow and turns a non-SUCCESS status into a VoucherApplyException, while getVouchers
 * throws BackendException when no list comes back. removeVoucherAsync runs removeVoucher on a
 * private scope whose uncaught exceptions go to Crashlytics.
 */
package com.albevo.voucher.data

import voucher.repository.VoucherRepository
import app.voucher.dto.ApplyVoucherRequest
import app.voucher.dto.RemoveVoucherRequest
import app.voucher.dto.VoucherApplyResponse
import app.voucher.dto.VoucherPreviewRequest
import com.calleria.DeviceIdentifier
import com.calleria.utils.exceptions.BackendException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.voucher.data.entity.ValvabexVoucherMode
import com.albevo.voucher.domain.entity.AddedVoucher
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherApplyException
import com.albevo.voucher.domain.entity.VoucherFetchOption
import com.albevo.voucher.domain.entity.VoucherFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationRepository
import voucher.VoucherSelection

class VoucherRepositoryImpl(
    private val api: VoucherApi,
    private val appIdentifiers: DeviceIdentifier,
    private val locationRepository: LocationRepository,
    private val voucherMapper: VoucherMapper
):VoucherRepository {

    // Background scope whose uncaught failures are reported to Crashlytics
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CrashReportingExceptionHandler(CoroutineExceptionHandler))

    /**
     * Fire-and-forget: the VoucherSelection is discarded, and a failure is recorded by
     * CrashReportingExceptionHandler instead of reaching the caller. SupervisorJob keeps one
     * failed launch from cancelling later ones.
     */
    fun removeVoucherAsync() {
        scope.launch {
            removeVoucher()
        }
    }

    override suspend fun getVouchers(voucherFetchOption: VoucherFetchOption): List<Voucher> =
        withContext(Dispatchers.IO){
         val location = locationRepository.getCachedLocation()
        val response = api.fetchVouchers(
            voucherFetchOption = voucherFetchOption.value,
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString())

        // A null data or vouchers field throws BackendException with the response message, while
        // an empty list returns an empty list. Elements the mapper turns into null are dropped by
        // mapNotNull.
        response.data?.vouchers?.mapNotNull{
            voucherMapper.run { it.toVoucher() }
        } ?: throw BackendException(response.message)
    }

    override suspend fun applyVoucher(
        flow: VoucherFlow,
        promoCode: String
    ): AddedVoucher = withContext(Dispatchers.IO) {

        val location = locationRepository.getCachedLocation()
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()

        // The when is used as a value and has no else branch, so it must cover every VoucherFlow
        // value; a new flow needs its own branch here.
        val response: VoucherApplyResponse = when (flow) {

            // The cart flow wraps the promo code in RemoveVoucherRequest, the body type that
            // applyPromo declares.
            VoucherFlow.CART -> api.applyPromo(
                RemoveVoucherRequest(promoCode),
                deviceId = appIdentifiers.getDeviceId(),
                latitude = latitude,
                longitude = longitude
            )

            // VALVABEX and VALVABEX_MULTIVOUCHER hit the same endpoint and differ only in the
            // mode value sent.
            VoucherFlow.VALVABEX -> api.addValvabexVoucher(
                ApplyVoucherRequest(promoCode, ValvabexVoucherMode.SINGLE.apiValue),
                deviceId = appIdentifiers.getDeviceId(),
                latitude = latitude,
                longitude = longitude
            )

            VoucherFlow.VALVABEX_MULTIVOUCHER -> api.addValvabexVoucher(
                ApplyVoucherRequest(promoCode, ValvabexVoucherMode.MULTIPLE.apiValue),
                deviceId = appIdentifiers.getDeviceId(),
                latitude = latitude,
                longitude = longitude
            )
        }

        // Only the exact status string SUCCESS counts as applied, and any other status, including
        // null, throws. The error code CartAmountTooLow maps to CART_AMOUNT_TOO_LOW; every other
        // code, or a missing error, maps to OTHER.
        if (response.status == "SUCCESS") {
            voucherMapper.toAddedVoucher(response)
        } else {

            throw VoucherApplyException(
                code =
                    if (response.error?.code == "CartAmountTooLow")
                        VoucherApplyException.ErrorCode.CART_AMOUNT_TOO_LOW
                    else VoucherApplyException.ErrorCode.OTHER ,
                errorMessage = response.error?.message
            )
        }
    }


    override suspend fun removeValvabexVoucher(
        valvabexVoucherMode: ValvabexVoucherMode,
        promoCode: String
    ): VoucherSelection = withContext(Dispatchers.IO) {

        val location = locationRepository.getCachedLocation()

        val response = api.removeValvabexVoucher(
            VoucherPreviewRequest(
                promoCode = promoCode,
                mode = valvabexVoucherMode.apiValue
            ),
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),

        )
        // Unlike in applyVoucher, the response status is not checked here; the response goes
        // straight to toVoucherResult.
        voucherMapper.toVoucherResult(response)

    }

    override suspend fun removeVoucher(): VoucherSelection = withContext(Dispatchers.IO) {
        val location = locationRepository.getCachedLocation()
        // No promo code is passed, because unapplyPromo sends only the device id and location.
        api.unapplyPromo(appIdentifiers.getDeviceId(),
            location.latitude.toString(),
            location.longitude.toString()).run {
                voucherMapper.toVoucherResult(this)
        }
    }



    /**
     * Registered under CoroutineExceptionHandler.Key, so the scope uses it as its exception
     * handler. Each uncaught exception from scope.launch is recorded to Crashlytics and not
     * rethrown.
     */
    internal class CrashReportingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}
