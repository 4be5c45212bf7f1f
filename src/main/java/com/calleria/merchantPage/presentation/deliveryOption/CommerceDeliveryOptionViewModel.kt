/*
 * Backs a delivery-option screen for one merchant, and setParamsAndRefresh must run first because
 * every member that reads the merchant throws until screenParams is set. Merchant details are
 * fetched in viewModelScope by one of three lookups and posted to merchantLiveData as Success.
 * Which lookup runs depends on a non-empty businessUnitId, a branch-swapping flag and a positive
 * id. Failures in two lookups become ShowError navigation events, while the id lookup only logs
 * them. The chosen DeliveryType is held here, copied into the cart only for the cart's own
 * merchant, and reported to analytics.
 */
package com.calleria.merchantPage.presentation.deliveryOption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import logging.ErrorLogger
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import app.result2.Result2
import merchant2.MerchantDelivery
import app.analytics.di.AnalyticsEvents
import kotlin.properties.Delegates
import app.featureflags3.BranchSwappingValue
import app.featureflags3.TaldeTecImprovementsState
import app.fee.MerchantDetails

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CommerceDeliveryOptionViewModel(
    private val merchantUseCase: MerchantUseCase,
    private val analyticsSender: AnalyticsSender,
    private val cartUseCase: CartUseCase,
    private val singleCartUseCase: CartRepository,
    private val featureManager: FeatureManager,
) : ViewModel(),
    NavigationEvents<DeliveryOptionEvent> by NavigationEventBus() {

    /**
     * The notNull delegate throws IllegalStateException on any read before setParamsAndRefresh
     * assigns it.
     */
    private var screenParams: MerchantDelivery by Delegates.notNull()
    private val merchantData = MutableLiveData<Result2<MerchantDetails>>()

    private val errorHandler = ErrorNavigationHandler(this)
    private val loggingExceptionHandler = CoroutineErrorLogger()

    /**
     * Computed on first access and then reused; runBlocking blocks the calling thread until the
     * feature lookup returns.
     */
    val isTaldeTecImprovementsEnabled: Boolean by lazyNone {
        runBlocking {
            featureManager.getFeature(TaldeTecImprovementsState::class.java).isEnabled
        }
    }

    val merchantLiveData: LiveData<Result2<MerchantDetails>>
        get() = merchantData

    var deliveryType: DeliveryType? = null

    /**
     * True only when the merchant is not busy by crunch mode and has hasTakeAway set.
     */
    val isDeliverySupported get() =
        screenParams.merchant.run {
            !isBusyByCrunchMode && hasTakeAway
        }

    /**
     * The local type is always stored, but the cart changes only when its merchantId equals the
     * screen's merchant id. For example, cart 12 and screen 12 updates the cart, while a null cart
     * id or cart 15 leaves it unchanged.
     */
    fun updateDeliveryType(deliveryType: DeliveryType) {
        this.deliveryType = deliveryType

        val selectedMerchantId = cartUseCase.merchantId
        val paramMerchantId = screenParams.merchant.id

        if (selectedMerchantId != null && selectedMerchantId == paramMerchantId) {
            cartUseCase.setDeliveryType(deliveryType)
        }
    }

    private val merchantDetail
        get() = screenParams.merchant

    /**
     * Returns without refreshing when the cart holds no items, so no error can be raised then. A
     * refresh that reports no created cart becomes a ShowError event, with an empty message if
     * none is given.
     */
    private suspend fun checkCartCreatesSuccessfully() {
        if (!cartUseCase.isCartAvailable()) return

        singleCartUseCase.refreshCart().also {
            if (it?.isCartCreatedSuccessfully != true) emit(
                DeliveryOptionEvent.ShowError(it?.message.orEmpty())
            )
        }
    }

    /**
     * A null deliveryType is replaced by DELIVERY and that default stays on the field. TAKEAWAY is
     * sent as PICKUP and every other type as DELIVERY.
     */
    fun trackDeliveryOptionSaved() {
        if (deliveryType == null) {
            deliveryType = DeliveryType.DELIVERY
        }

        analyticsSender.send(
            AnalyticsEvents.DeliveryOptionsSaved(
                brandId = merchantDetail.businessUnitId,
                merchant_id = merchantDetail.id,
                merchantName = merchantDetail.englishName,
                deliveryType = if (deliveryType == DeliveryType.TAKEAWAY)
                    AnalyticsConstants.Events.DeliveryOptionSaved.Params.DeliveryType.PICKUP
                else
                    AnalyticsConstants.Events.DeliveryOptionSaved.Params.DeliveryType.DELIVERY
            )
        )
    }

    /**
     * Any exception from the lookup goes to errorHandler and surfaces as a ShowError event.
     */
    private fun getMerchantByBrandId() {
        val branchId = merchantDetail.businessUnitId
        viewModelScope.launch(errorHandler) {
            val merchantDetails =
                merchantUseCase.getRemoteMerchantDetailByCode(branchId)

            merchantData.postValue(Result2.Success(merchantDetails))
        }
    }

    /**
     * Exceptions propagate to the calling coroutine, whose errorHandler turns them into ShowError.
     */
    private suspend fun getMerchantByBrandIdBrandName() {
        val merchantDetails = merchantUseCase.getRemoteMerchantDetailByKeys(
            merchantDetail.businessUnitId,
            merchantDetail.name
        )
        merchantData.postValue(Result2.Success(merchantDetails))
    }

    private fun handleRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            updateMerchantData()
        }
    }

    private fun trackDeliveryOptionViewed() {
        analyticsSender.send(
            AnalyticsEvents.DeliveryOptionsOpened(
                brandId = merchantDetail.businessUnitId,
                merchant_id = merchantDetail.id,
                merchantName = merchantDetail.englishName,
            )
        )
    }

    /**
     * A refresh reloads merchant data without tracking, while a first open only sends the viewed
     * event and fetches nothing.
     */
    fun setParamsAndRefresh(params: MerchantDelivery, isRefresh: Boolean) {
        screenParams = params
        handleRefresh(isRefresh)
        if (!isRefresh){
            trackDeliveryOptionViewed()
        }
    }

    /**
     * With businessUnitId "abc", the flag on runs the key lookup plus the cart check, and the flag
     * off runs the code lookup. With an empty businessUnitId, id 42 uses the id lookup, and id 0
     * posts nothing.
     */
    fun updateMerchantData() {
        val merchantId = merchantDetail.id
        val branchId = merchantDetail.businessUnitId

        if (branchId.isNotEmpty()) {
            // The flag is read with runBlocking on every call, blocking the caller until it
            // resolves.
            if (runBlocking {
                    featureManager.getFeature(BranchSwappingValue::class.java)
                }.isEnabled()
            ) {
                updateCartGetMerchantByBrandIdBrandName()
            } else {
                getMerchantByBrandId()
            }
        } else if (merchantId > 0) {
            // The logging handler means a failure here is only logged and the screen receives no
            // error event.
            viewModelScope.launch(loggingExceptionHandler) {
                val merchantDetails = merchantUseCase.getRemoteMerchantDetailById(
                    merchantId)

                merchantData.postValue(Result2.Success(merchantDetails))
            }
        }
    }

    /**
     * The steps run in order, so the cart check follows the posted details. A throwing fetch skips
     * the cart check entirely.
     */
    private fun updateCartGetMerchantByBrandIdBrandName() {
        viewModelScope.launch(errorHandler) {
            getMerchantByBrandIdBrandName()
            checkCartCreatesSuccessfully()
        }
    }

    /**
     * Turns any uncaught coroutine exception into a ShowError event, using an empty message when
     * the throwable has none.
     */
    private class ErrorNavigationHandler(
        private val model: CommerceDeliveryOptionViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            model.emitNavigation(
                DeliveryOptionEvent.ShowError(throwable.message ?: ""),
            )
        }
    }

    /**
     * Writes the throwable and its suppressed exceptions to ErrorLogger without notifying the
     * screen.
     */
    private class CoroutineErrorLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ErrorLogger.log(
                "CoroutineExceptionHandler got $throwable with suppressed ${throwable.suppressed.contentToString()}",
            )
        }
    }

}
