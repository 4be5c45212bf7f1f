/*
 * Drives the address selection screen as a chain of reloads. Setting or swapping an address
 * rebuilds the address state, drops the last estimation and refetches the tariffs. Each tariff
 * response, tariff choice, voucher or schedule change then refetches the estimation. Locations,
 * tariffs, selection and estimation live in private fields; the screen reads them through LiveData
 * states and spec getters, which return null until their inputs exist. Each of the two requests
 * keeps its Job, and starting one cancels the previous so an older response cannot overwrite a
 * newer one. Stories load once at creation, apart from the addresses.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import address.DeliveryAddressManager
import address2.ApiResult
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.events5.DeliveryAnalytics
import app.base.viewmodel.BaseViewModel
import app.delivery.order.DeliveryInformation
import app.delivery.order.TariffDescription
import app.delivery.toLocationAddress
import app.ids2.StringIds
import app.state3.AddressTooltipState
import app.state3.AddressesState
import app.state3.DeliveryDetailsState
import app.state3.MessagesState
import app.state3.StoriesState
import app.state3.TariffsState
import com.albevo.analytics.AnalyticsSender
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.DeliveryAddress
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.domain.entity.UsedDeliveryAddress
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeSpec
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterState
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherSpec
import com.calleria.store.UserStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import contentcapture.ContentCaptureSource
import delivery.detail.ScheduleData
import delivery.detail.TariffItem
import delivery.detail.TariffLoadingItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location2.toGeoLocation
import story.StoryEntity
import story2.EntityStoryItem
import story2.PlaceholderStoryItem

/**
 * State of the address selection screen: the pick-up and drop-off locations, the tariffs offered
 * between them, the selected tariff's estimation (times and price) and the stories strip. Tariffs
 * are fetched once both locations are known; the estimation follows the selected tariff, voucher
 * and scheduled time. The saved state holds the screen's DeliveryScreenSpec under "spec"; its
 * drop-off label is not used by this screen.
 */
class SelectAddressesViewModel(
    stateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val orderDetailsRepository: ContentCaptureSource,
    private val addressManager: DeliveryAddressManager,
    private val addressListBuilder: AddressListBuilder,
    private val estimationUseCase: SnoosendGetEstimationAndPriceUseCase,
    private val snoosendUseCase: SnoosendUseCase,
) : BaseViewModel() {

    /**
     * Both locations start null, and the tariff and estimation requests return early until both
     * are set.
     */
    private var pickupLocation: DeliveryLocation? = null
    private var dropoffLocation: DeliveryLocation? = null
    /**
     * The last tariffs received, replaced only by a new tariff response.
     */
    private var tariffs: List<TariffDescription> = emptyList()
    /**
     * The chosen tariff, picked again after every tariff response. Together with scheduledAt and
     * the voucher, it is an input of the estimation.
     */
    private var selectedTariff: TariffDescription? = null
    private var scheduledAt: String? = null
    /**
     * The last successful estimation. It is cleared whenever an address changes, which keeps
     * canProceed false until a new one arrives.
     */
    private var order: DeliveryInformation? = null
    /**
     * Read when tariff items are built; changing it does not republish the list by itself.
     */
    private var tariffHintVisible = true
    /**
     * Kept here so story states built later still respect a dismissed banner.
     */
    private var showDeliveryInfoBanner = true
    /**
     * Held so a new request can cancel the running one and onScreenClosed can stop both.
     */
    private var tariffsJob: Job? = null
    private var estimationJob: Job? = null

    /**
     * Built while both locations are still null, so the first state points the tooltip at pick-up
     * and hides the swap button.
     */
    private val addresses = MutableLiveData(buildAddressesState())
    val addressesState: LiveData<AddressesState> get() = addresses

    private val messages = MutableLiveData<MessagesState>(MessagesState.Hide)
    val messagesState: LiveData<MessagesState> get() = messages

    private val stories = MutableLiveData<StoriesState>(StoriesState.Hide)
    val storiesState: LiveData<StoriesState> get() = stories

    private val tariffsItems = MutableLiveData<TariffsState>(TariffsState.Hide)
    val tariffsState: LiveData<TariffsState> get() = tariffsItems

    private val deliveryDetails = MutableLiveData<DeliveryDetailsState>(DeliveryDetailsState.Hide)
    val deliveryDetailsState: LiveData<DeliveryDetailsState> get() = deliveryDetails

    /**
     * Starts as the same content the estimation error falls back to.
     */
    private val footer = MutableLiveData<DeliveryFooterState>(
        DeliveryFooterState.ContentState(StringIds.enterDetailsTitle, true, null)
    )
    val deliveryFooterState: LiveData<DeliveryFooterState> get() = footer

    /**
     * Stories are requested as soon as the view model exists, before the screen starts.
     */
    init {
        loadStories()
    }

    fun onScreenStart() {
        analyticsSender.send(DeliveryAnalytics.EnterLocationsViewedEvent(userStore.userId))
    }

    /** Leaving the flow stops the running requests; the chosen addresses stay in the repository. */
    fun onScreenClosed() {
        // The stories request is not held in a Job, so it is not cancelled here.
        tariffsJob?.cancel()
        estimationJob?.cancel()
    }

    fun onAddressClick() {
        // Enqueues InitialState as a one-shot event for the screen.
        events.enqueue(InitialState)
    }

    fun onDeliveryInfoClick() {
        showDeliveryInfoBanner = false
        // Only the three story states that carry a banner are copied with it off; any other state
        // stays as it is.
        stories.value = when (val state = stories.value) {
            is StoriesState.StoriesSuccess -> state.copy(showDeliveryInfoBanner = false)
            is StoriesState.StoriesLoading -> state.copy(showDeliveryInfoBanner = false)
            is StoriesState.StoriesDefault -> state.copy(showDeliveryInfoBanner = false)
            else -> state
        }
    }

    /**
     * The local fields and the address repository are swapped together. The reload that follows
     * refetches tariffs for the reversed route.
     */
    fun swapAddresses() {
        val pickup = pickupLocation
        pickupLocation = dropoffLocation
        dropoffLocation = pickup
        addressManager.swapAddresses()
        onAddressesChanged()
    }

    fun updateAddress(address: DeliveryAddress) {
        // Both address kinds are reduced to a type and a DeliveryLocation. Only the used-address
        // branch writes the address into addressManager here.
        val (type, location) = when (address) {
            is LocationDeliveryAddress -> address.addressType to address.deliveryLocation
            is UsedDeliveryAddress -> {
                val used = address.getUsedAddress()
                addressManager.setAddress(address.getAddressType(), used)
                // The location keeps the source of the incoming address.
                address.getAddressType() to DeliveryLocation(used.address, used.lat, used.lng, address.locationSource)
            }
        }
        // The type decides which end is replaced and which analytics event is sent, with longitude
        // before latitude.
        when (type) {
            AddressType.PICKUP -> {
                pickupLocation = location
                analyticsSender.send(
                    DeliveryAnalytics.PickupLocationAddedEvent(location.longitude, location.latitude, location.address, location.source)
                )
            }
            AddressType.DROPOFF -> {
                dropoffLocation = location
                analyticsSender.send(
                    DeliveryAnalytics.DeliveryLocationAddedEvent(location.longitude, location.latitude, location.address, location.source)
                )
            }
        }
        onAddressesChanged()
    }

    /**
     * A null time is passed on as it is. The estimation reruns with it, or returns early if a
     * location or tariff is missing.
     */
    fun updateScheduledTime(time: String?) {
        scheduledAt = time
        loadEstimation()
    }

    fun applyVoucher(voucher: DeliveryVoucher) {
        // The voucher is stored in the repository, and loadEstimation reads the promo code back
        // through getCurrentVoucher.
        orderDetailsRepository.setDeliveryVoucher(voucher)
        loadEstimation()
    }

    fun selectTariff(item: TariffItem) {
        selectedTariff = item.tariffDescription
        // Republishing first marks the new tariff as selected before its estimation loads.
        publishTariffs()
        loadEstimation()
    }

    fun isTariffHintVisible(): Boolean = tariffHintVisible

    /**
     * Takes effect the next time publishTariffs runs.
     */
    fun setTariffHintVisible(visible: Boolean) {
        tariffHintVisible = visible
    }

    /** The next step needs both locations, a tariff and its estimation. */
    fun canProceed(): Boolean =
        pickupLocation != null && dropoffLocation != null && selectedTariff != null && order != null

    /**
     * Null until both locations and a tariff are set. scheduledAt may stay null.
     */
    fun getDeliveryDetailSpec(): DeliveryDetailSpec? {
        val pickup = pickupLocation ?: return null
        val dropoff = dropoffLocation ?: return null
        val tariff = selectedTariff ?: return null
        return DeliveryDetailSpec(pickup, dropoff, tariff.tariffId, tariff.title, scheduledAt)
    }

    fun getDeliveryTimeSpec(): DeliveryTimeSpec? {
        val info = order ?: return null
        // Needs an estimation as well as both locations; its pick-up and delivery times come from
        // that estimation.
        return DeliveryTimeSpec(pickupLocation ?: return null, dropoffLocation ?: return null, info.pickupTime, info.deliveryTime)
    }

    fun getScheduleData(): ScheduleData? {
        val info = order ?: return null
        val tariff = selectedTariff ?: return null
        // The pick-up time is passed as its toString() text.
        return ScheduleData(tariffId = tariff.tariffId, pickUpTime = info.pickupTime.toString())
    }

    fun getDeliveryVoucherSpec(): DeliveryVoucherSpec? {
        val pickup = pickupLocation ?: return null
        val dropoff = dropoffLocation ?: return null
        val tariff = selectedTariff ?: return null
        // Carries VOUCHER_REQUEST_KEY, the repository's delivery voucher, the tariff id and both
        // ends as location addresses.
        return DeliveryVoucherSpec(
            VOUCHER_REQUEST_KEY,
            orderDetailsRepository.getDeliveryVoucher(),
            tariff.tariffId,
            pickup.toLocationAddress(),
            dropoff.toLocationAddress()
        )
    }

    /** Retries the estimation after its error dialog. */
    fun retry() = loadEstimation()

    /** Loads the tariffs again after their error dialog. */
    fun reload() = loadTariffs()

    /**
     * With one location missing, nothing is requested and the current tariff state stays.
     */
    fun loadTariffs() {
        val pickup = pickupLocation ?: return
        val dropoff = dropoffLocation ?: return
        // Cancelling first keeps a slower earlier response from replacing the one for the current
        // route.
        tariffsJob?.cancel()
        // Three loading placeholders show until the response or an error arrives.
        tariffsItems.value = TariffsState.TariffsLoading(List(TARIFF_PLACEHOLDERS) { TariffLoadingItem })
        tariffsJob = viewModelScope.launch {
            try {
                val info = snoosendUseCase.getDeliveryEstimate(
                    pickup.toLocationAddress().toGeoLocation(),
                    dropoff.toLocationAddress().toGeoLocation()
                )
                // Each tariff is copied into a TariffDescription field by field.
                tariffs = info.tariffs.map {
                    TariffDescription(
                        it.tariffId, it.tariffType, it.title, it.description, it.detailedSubtitle,
                        it.detailedDescription, it.selectedImageUrl, it.unselectedImageUrl, it.detailedImageUrl
                    )
                }
                // The previous choice is kept when it is still offered, otherwise the first tariff.
                selectedTariff = tariffs.firstOrNull { it.tariffId == selectedTariff?.tariffId } ?: tariffs.firstOrNull()
                // An empty message list hides the messages block.
                messages.value = if (info.infoMessageList.isEmpty()) MessagesState.Hide
                else MessagesState.MessagesList(info.infoMessageList)
                publishTariffs()
                // A selected tariff triggers its estimation. With no tariffs, loadEstimation
                // returns at once because selectedTariff is null.
                loadEstimation()
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so a replaced or closed request is not reported as an
                // error.
                throw e
            } catch (e: Exception) {
                // On failure the tariffs are hidden and the error goes out as an event; reload()
                // starts the request again.
                tariffsItems.value = TariffsState.Hide
                events.enqueue(ExceptionState(e))
            }
        }
    }

    private fun onAddressesChanged() {
        addresses.value = buildAddressesState()
        // Dropping the estimation makes canProceed false, and the time and schedule specs null,
        // until new tariffs bring a new estimation.
        order = null
        loadTariffs()
    }

    private fun publishTariffs() {
        // With no tariffs the list is hidden rather than shown empty.
        if (tariffs.isEmpty()) {
            tariffsItems.value = TariffsState.Hide
            return
        }
        // Each item carries the hint flag and whether its id matches the selected tariff's id, so
        // exactly one item is marked when a tariff is selected.
        tariffsItems.value = TariffsState.TariffsSuccess(
            tariffs.map { TariffItem(it, tariffHintVisible, it.tariffId == selectedTariff?.tariffId) }
        )
    }

    private fun loadEstimation() {
        val pickup = pickupLocation ?: return
        val dropoff = dropoffLocation ?: return
        val tariff = selectedTariff ?: return
        // Cancelling first means only the latest tariff, voucher and time combination can fill the
        // details.
        estimationJob?.cancel()
        // Placeholders and a loading footer show until the first result.
        deliveryDetails.value = DeliveryDetailsState.DeliveryDetailsLoadingState(addressListBuilder.buildPlaceholders())
        footer.value = DeliveryFooterState.Loading
        estimationJob = viewModelScope.launch {
            // The use case's parameters are filled as they stand: the tariff id as country, the
            // current voucher's promo code (null without one) as countryCode, and scheduledAt as
            // source.
            estimationUseCase.getEstimationAndPrice(
                parcelLatLng = pickup.toLocationAddress().toGeoLocation(),
                dropOffStopQuery = dropoff.toLocationAddress().toGeoLocation(),
                country = tariff.tariffId,
                countryCode = orderDetailsRepository.getCurrentVoucher()?.promoCode,
                source = scheduledAt
            ).collectLatest { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Every success replaces the stored estimation, so the getters read the
                        // latest one.
                        val info = result.data.toDeliveryInfo()
                        order = info
                        deliveryDetails.value = DeliveryDetailsState.DeliveryDetailsSuccessState(addressListBuilder.buildItems(info), info)
                        // With a discount, the footer gets the discount title, the total as the
                        // first price and the discounted price second, so a total of 12 with a
                        // discount price of 9 gives (12, 9). Without one, the first price is null
                        // and the total is shown alone.
                        footer.value = if (info.isDiscountEnabled) {
                            DeliveryFooterState.PriceState(StringIds.enterDetailsDiscountTitle, info.totalPrice, info.discountPrice)
                        } else {
                            DeliveryFooterState.PriceState(StringIds.enterDetailsTitle, null, info.totalPrice)
                        }
                    }
                    is ApiResult.Error -> {
                        // An error restores the initial footer and sends ErrorState with the
                        // exception's cause; retry() reruns the request.
                        footer.value = DeliveryFooterState.ContentState(StringIds.enterDetailsTitle, true, null)
                        events.enqueue(ErrorState(result.exception.cause))
                    }
                }
            }
        }
    }

    private fun loadStories() {
        // Four placeholders show while the config loads, with the banner flag as it is now.
        stories.value = StoriesState.StoriesLoading(List(STORY_PLACEHOLDERS) { PlaceholderStoryItem }, showDeliveryInfoBanner)
        viewModelScope.launch {
            // The banner flag is read again when the result arrives, so a dismissal during loading
            // is kept.
            stories.value = try {
                val config = snoosendUseCase.getSnoosendConfig()
                // An empty story list falls back to the default state, the same as a failed
                // request.
                if (config.stories.isEmpty()) StoriesState.StoriesDefault(showDeliveryInfoBanner)
                else StoriesState.StoriesSuccess(config.stories.map(::toStoryItem), showDeliveryInfoBanner)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                StoriesState.StoriesDefault(showDeliveryInfoBanner)
            }
        }
    }

    /** A title colour the platform cannot parse falls back to black. */
    private fun toStoryItem(story: ordering.StoryEntity) = EntityStoryItem(
        StoryEntity(
            story.title,
            runCatching { Color.parseColor(story.titleColor) }.getOrDefault(Color.BLACK),
            story.imageUrl,
            story.webUrl
        )
    )

    /** The tooltip points at the first address still missing, pick-up first. */
    private fun buildAddressesState() = AddressesState(
        pickupAddress = pickupLocation?.address,
        dropoffAddress = dropoffLocation?.address,
        addressTooltipState = when {
            pickupLocation == null -> AddressTooltipState.AddressTooltipShown(AddressType.PICKUP)
            dropoffLocation == null -> AddressTooltipState.AddressTooltipShown(AddressType.DROPOFF)
            else -> AddressTooltipState.Hide
        },
        isSwapAddressesButtonVisible = pickupLocation != null || dropoffLocation != null
    )

    private companion object {
        // Passed as the request key in the voucher spec.
        const val VOUCHER_REQUEST_KEY = "delivery_voucher_request_key"
        const val TARIFF_PLACEHOLDERS = 3
        const val STORY_PLACEHOLDERS = 4
    }
}
