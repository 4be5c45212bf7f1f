/*
 * Wraps the remote voucher API so that adding and removing a promo code each return a flow of
 * progress and outcome states, and broadcasts the resulting voucher changes to subscribers.
 * addVoucher and deleteVoucher run their requests on the IO dispatcher under a timeout. A
 * successful add or delete, like any setVoucher call, goes through publishVoucherInfoUpdates into
 * one shared hot flow that vouchersFlow exposes. That emission runs in the class's own supervised
 * scope, so the caller never waits on subscribers.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.repository

import app.voucher.model.ValvabexVoucherChanges
import app.checkout.PaymentInfo

import app.mapper.promo.PromoCodeMapper
import app.model2.Result2
import app.voucher.VoucherRepository
import app.voucher.result.VoucherResult

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ChangesSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.network.ValvabexVoucherApi

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import voucher.dto.VoucherRequestDto

import java.util.concurrent.CancellationException

internal class ValvabexVoucherRepositoryImpl(
    private val api: ValvabexVoucherApi,
    private val mapper: PromoCodeMapper,
    private val nonFatalErrorLogger: ErrorReporter
) : VoucherRepository {
    private val scope: CoroutineScope
    /**
     * With no replay, only collectors already subscribed receive an update; the one buffer slot
     * lets a single pending update sit without suspending the sender.
     */
    private val voucherInfoUpdates = MutableSharedFlow<ValvabexVoucherChanges>(
        replay = 0,
        extraBufferCapacity = 1
    )

    init {
        // SupervisorJob keeps one failed publish from cancelling later ones, and the handler
        // reports such failures.
        scope = CoroutineScope(
            Dispatchers.Default
                    + SupervisorJob()
                    + ExceptionHandler(CoroutineExceptionHandler)
        )
    }

    /**
     * Emits Empty first, then Success or Error; a null mapping result counts as an inapplicable
     * code.
     */
    override suspend fun addVoucher(promoCode: String): Flow<VoucherResult> = flow {
        withTimeout(POLLING_INTERVAL) {
            emit(VoucherResult.Empty)
            val response = api.addVoucher(VoucherRequestDto(promoCode))
            val voucherInfo = mapper.mapPromoCodeResponse(response)
            if (voucherInfo != null) {
                emit(VoucherResult.Success(voucherInfo))
            } else {
                emit(VoucherResult.Error(BackendException("Promo code isn't applicable").toTypedException()))
            }
        }
    }.catch {
        emit(VoucherResult.Error(it.toTypedException()))
    }.onEach {
        if (it is VoucherResult.Success) {
            publishVoucherInfoUpdates(it.voucherInfo, ChangesSource.USER)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun deleteVoucher(promoCode: String): Flow<Result2> = flow {
        withTimeout(POLLING_INTERVAL) {
            emit(Result2.Loading)
            val response = api.deleteVoucher(VoucherRequestDto(promoCode))
            // Any status other than the exact string "SUCCESS" is treated as failure, using the
            // backend's message.
            if (response.status == "SUCCESS") {
                emit(Result2.Success)
            } else {
                emit(Result2.Error(BackendException(response.message).toTypedException()))
            }
        }
    }.catch {
        emit(Result2.Error(it.toTypedException()))
    }.onEach {
        if (it is Result2.Success) {
            // Publishing null tells subscribers the voucher was removed.
            publishVoucherInfoUpdates(null, ChangesSource.USER)
        }
    }.flowOn(Dispatchers.IO)

    override fun setVoucher(voucherInfo: PaymentInfo?, source: ChangesSource) {
        publishVoucherInfoUpdates(voucherInfo, source)
    }

    override fun vouchersFlow() = voucherInfoUpdates

    private fun publishVoucherInfoUpdates(voucherInfo: PaymentInfo?, source: ChangesSource) {
        // UNDISPATCHED starts the emit in the caller's thread right away, suspending only if the
        // buffer is full.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            vouchersFlow().emit(ValvabexVoucherChanges(voucherInfo, source))
        }
    }

    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so it is not reported.
            if (exception !is CancellationException) {
                nonFatalErrorLogger.report(exception)
            }
        }
    }

    private companion object {
        /**
         * Milliseconds: each request gets at most 10 seconds before withTimeout aborts it.
         */
        const val POLLING_INTERVAL: Long = 10000
    }

}
