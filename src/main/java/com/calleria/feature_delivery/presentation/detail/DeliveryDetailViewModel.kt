/*
 * Drives a delivery detail screen: it reads the screen spec from saved state, seeds the pickup and
 * drop-off locations from it, and starts a price and time estimation as soon as it is built. A
 * successful estimation result publishes an order, which fills the order LiveData, the estimation
 * list and the footer price; an error result emits a navigation event for an error dialog. Only
 * the latest estimation runs, because each new request cancels the job before it. A separate
 * coroutine checks a checkout URL and reports Loading, then Success or Failure, through the
 * payment LiveData. Builders of payment and time specs return null until the first successful
 * estimation.
 */
package com.calleria.feature_delivery.presentation.detail

import address.DeliveryAddressManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import address2.ApiResult
import app.base.viewmodel.BaseViewModel
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeSpec
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.selectAddresses.toDeliveryInfo
import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterState
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import delivery.detail.DeliveryDetailLoadingItem
import delivery.detail.DeliveryTimeDetailItem
import delivery.detail.ScheduleData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location2.toGeoLocation
import app.delivery.toLocationAddress
import app.delivery.order.DeliveryInformation
import app.delivery.order.DetailsOfOrder
import contentcapture.ContentCaptureSource as OrderDetailsRepository
import app.ids2.StringIds
import app.result2.Result2
import app.state3.DeliveryDetailsState
import app.time2.TimeFormatter
import app.delegates.PropertyDelegate
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty

/**
 * Navigation events are delegated to a NavigationEventBus, and emitNavigation sends the error
 * dialog event through it.
 */
class DeliveryDetailViewModel(
    stateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val orderDetailsRepository: OrderDetailsRepository,
    private val deliveryTimeHelper: TimeFormatter,
    private val storeDetailDataUseCase: DeliveryAddressManager,
    private val snoosendGetEstimationPriceTipsUseCase: SnoosendGetEstimationAndPriceUseCase,
    private val checkoutUseCase: CheckoutUseCase,
) : BaseViewModel(), NavigationEvents<DetailEvent> by NavigationEventBus() {

    companion object {
        /**
         * A single loading placeholder fills the estimation list until the first order is
         * published; it lives in the companion, so every instance shares the same list.
         */
        private val defaultItems: List<DeliveryDetailLoadingItem> = ArrayList<DeliveryDetailLoadingItem>(1).apply {
            add(DeliveryDetailLoadingItem)
        }
    }

    // Reads the screen spec from the saved state and fails if it is missing.
    private val spec: DeliveryDetailSpec by object : PropertyDelegate<Any, DeliveryDetailSpec> {
        // Runs on every read of spec, so the saved state is queried each time rather than cached;
        // a missing entry throws IllegalArgumentException with the key in its message.
        override fun getValue(thisRef: Any, property: KProperty<*>): DeliveryDetailSpec {
            val key = "spec"
            return requireNotNull(stateHandle.get<DeliveryDetailSpec>(key)) { "argument with key $key is empty" }
        }
    }


    /**
     * Held only in memory rather than in the saved state; only setContactType and getContactType
     * touch it.
     */
    private var contactType: TypeOfContact? = null

    private val pickupLocation: MutableLiveData<DeliveryLocation>

    private val deliveryLocation: MutableLiveData<DeliveryLocation>

    private val orderState = MutableLiveData<DeliveryInformation>()

    private val estimationState =
        MutableLiveData<DeliveryDetailsState>(DeliveryDetailsState.Hide)

    private val footerState =
        MutableLiveData<DeliveryFooterState>()

    private val paymentResult = MutableLiveData<Result2<String?>>()

    /**
     * Starts from spec.scheduledAt; because it is declared above init, it is set before the init
     * block runs.
     */
    private val voucherCode = MutableLiveData<String?>(spec.scheduledAt)

    /**
     * Kept so that the next estimation request can cancel the collection still running.
     */
    private var estimationJob: Job? = null

    init {
        pickupLocation = MutableLiveData(spec.pickupAddress)

        deliveryLocation = MutableLiveData(spec.dropOffAddress)

        // The loading list and loading footer stay in place until publishOrder replaces them.
        estimationState.value = DeliveryDetailsState.DeliveryDetailsLoadingState(defaultItems)
        footerState.value = DeliveryFooterState.Loading

        // This must come after both locations are assigned, because the request reads them through
        // the non-null getters.
        collectEstimationAndTime(spec.scheduledAt)
    }

    internal fun publishOrder(deliveryInformation: DeliveryInformation) {
        orderState.value = deliveryInformation
        estimationState.value = DeliveryDetailsState.DeliveryDetailsSuccessState(
            deliveryDetails = listOf(
                DeliveryTimeDetailItem(
                    pickupTime = deliveryTimeHelper.formatTime(deliveryInformation.pickupTime),
                    deliveryTime = deliveryTimeHelper.formatTime(deliveryInformation.deliveryTime),
                    formatedDeliveryTime = deliveryInformation.formatedDeliveryTime,
                    formatedPickupTime = deliveryInformation.formatedPickUpTime
                )
            ),
            deliveryInformation = deliveryInformation,
        )
        // With a discount the footer gets the total as its first price and the discounted price as
        // its second, so a total of 20 with discount price 15 gives PriceState(title, 20, 15);
        // without a discount it gives PriceState(title, null, 20).
        footerState.value = if (deliveryInformation.isDiscountEnabled) {
            DeliveryFooterState.PriceState(StringIds.priceTitle, deliveryInformation.totalPrice, deliveryInformation.discountPrice)
        } else {
            DeliveryFooterState.PriceState(StringIds.priceTitle, null, deliveryInformation.totalPrice)
        }
    }

    fun getVoucherCode(): String? =
        voucherCode.value

    fun getPickupTime(): String? =
        voucherCode.value

    fun setVoucherCode(code: String?) {
        // Re-estimates only when the value changes, so setting the same code twice sends one
        // request; the new code is passed on as the scheduledAt argument.
        if (code != getVoucherCode()) {
            voucherCode.value = code
            collectEstimationAndTime(code)
        }
    }

    fun completeOoredooPayment(url: String, data: String?) {
        paymentResult.value = Result2.Loading
        // ErrorHandler turns any exception thrown by the check into Failure, so a thrown error
        // never leaves observers on Loading.
        viewModelScope.launch(ErrorHandler(this)) {
            val isSuccess = checkoutUseCase.checkCheckoutInput(url)
            paymentResult.value = if (isSuccess) Result2.Success(data) else Result2.Failure()
        }
    }

    fun recollectEstimation(scheduledAt: String?) {
        collectEstimationAndTime(scheduledAt)
    }

    private fun collectEstimationAndTime(scheduledAt: String?) {
        // Cancelling first means an older request can no longer publish an order over a newer one.
        estimationJob?.cancel()
        estimationJob = viewModelScope.launch {
            // The tariff id is sent as country, the current voucher's promo code as countryCode
            // (null when there is no voucher), and the scheduled time as source.
            val estimation = snoosendGetEstimationPriceTipsUseCase.getEstimationAndPrice(
                parcelLatLng = getPickupLocation().toLocationAddress().toGeoLocation(),
                dropOffStopQuery = getDeliveryLocation().toLocationAddress().toGeoLocation(),
                country = spec.tariffId,
                countryCode = orderDetailsRepository.getCurrentVoucher()?.promoCode,
                source = scheduledAt
            )
            // collectLatest drops work on an older emission once a newer one arrives, so the
            // screen shows the newest result.
            estimation.collectLatest { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val information = result.data
                        // Each success replaces the stored voucher, setting it to null when the
                        // response carries none; getDeliveryVoucher later reads this value.
                        orderDetailsRepository.setDeliveryVoucher(
                            information.deliveryVoucher?.let {
                                DeliveryVoucher(it)
                            }
                        )
                        publishOrder(
                            deliveryInformation = information.toDeliveryInfo()
                        )
                    }
                    is ApiResult.Error -> {
                        // Only the cause of the error goes to the dialog event; the order,
                        // estimation and footer state are left as they were.
                        emitNavigation(DetailEvent.ShowEstimationAndPriceLoadingErrorDialog(result.exception.cause))
                    }
                }
            }
        }
    }

    fun createPaymentInfo(): ScheduleData? {
        // Returns null while the estimation is loading or hidden, since only the success state
        // carries the order.
        val state = estimationState.value as? DeliveryDetailsState.DeliveryDetailsSuccessState
            ?: return null
        val orderInfo = state.deliveryInformation
        // The pickup time is passed on in its toString form.
        return ScheduleData(tariffId = spec.tariffId, pickUpTime = orderInfo.pickupTime.toString())
    }

    fun isUserLoggedIn(): Boolean {
        return userStore.isLoggedIn()
    }

    fun setContactType(contactType: TypeOfContact?) {
        this.contactType = contactType
    }

    fun submitDetails(
        pickupName: String,
        pickupPhone: String,
        pickupNote: String,
        deliveryName: String,
        deliveryPhone: String,
        deliveryNote: String,
        itemDescription: String,
        pickupApartment: String,
        deliveryApartment: String,
        isSurprise: Boolean,
    ) {
        storeDetailDataUseCase.saveAddresses(
            pickupName,
            pickupPhone,
            pickupNote,
            pickupApartment,
            deliveryName,
            deliveryPhone,
            deliveryNote,
            deliveryApartment,
            itemDescription,
            isSurprise,
        )
    }

    /**
     * Null until publishOrder has run once.
     */
    fun getOrder(): DeliveryInformation? =
        getOrderLiveData().value

    fun getContactType(): TypeOfContact? =
        contactType

    fun getEstimationState(): LiveData<DeliveryDetailsState> =
        estimationState

    fun getFooterState(): LiveData<DeliveryFooterState> =
        footerState

    fun getOrderLiveData(): LiveData<DeliveryInformation> =
        orderState

    fun buildDeliveryTimeSpec(): DeliveryTimeSpec? {
        // Without a published order there are no times to offer, so no spec is built.
        val order = getOrder() ?: return null
        return DeliveryTimeSpec(
            pickupLocation = getPickupLocation(),
            dropoffLocation = getDeliveryLocation(),
            pickupTime = order.pickupTime,
            deliveryTime = order.deliveryTime,
        )
    }

    fun getDeliveryVoucher(): DeliveryVoucher? =
        orderDetailsRepository.getDeliveryVoucher()

    fun getDeliveryConfig(): DetailsOfOrder? =
        storeDetailDataUseCase.getAddresses()

    /**
     * Throws NullPointerException if the value is null; init sets it from the spec before any
     * estimation is requested.
     */
    fun getDeliveryLocation(): DeliveryLocation =
        deliveryLocation.value!!

    fun getDeliveryLocationLiveData(): LiveData<DeliveryLocation> =
        deliveryLocation

    fun getPaymentResultLiveData(): LiveData<Result2<String?>> =
        paymentResult

    /**
     * Same rule as getDeliveryLocation: the value comes from spec.pickupAddress in init.
     */
    fun getPickupLocation(): DeliveryLocation =
        pickupLocation.value!!

    fun getPickupLocationLiveData(): LiveData<DeliveryLocation> =
        pickupLocation

    private class ErrorHandler(
        private val viewModel: DeliveryDetailViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        /**
         * Any uncaught exception in the payment coroutine is reported as a plain Failure, and the
         * exception itself is not kept.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.paymentResult.value = Result2.Failure()
        }
    }
}
