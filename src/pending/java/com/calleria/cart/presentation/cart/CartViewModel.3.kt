package com.calleria.cart.presentation.cart

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.usecase.AddressUseCase
import app.base.viewmodel.BaseViewModel
import app.cart2.filterAvailable
import app.featureflags3.CartCutleryOptionsValue
import app.seltaria.service.SeltaRiaService
import cart.promotion.CartPromotionBannerSource
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.timer.TimerUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import com.albevo.voucher.domain.entity.VoucherFetchOption
import com.albevo.voucher.domain.entity.VoucherState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import location.LocationRepository
import evviNo.presentation.MerchantMapStore
import voucher2.CartSummaryFetcher

class CartViewModel @Inject constructor(
    private val navigator: NavigationEvents<CartNavigationTarget>,
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartRepository,
    private val connectivityMonitor: CartSummaryFetcher,
    private val groupOrderStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val cartCheckoutUseCase: CartFacade,
    private val restrictedZoneUseCase: AddressUseCase,
    private val carPlateStore: MerchantMapStore,
    private val cartCache: CartLocalStore,
    private val timerUseCase: TimerUseCase,
    private val dataStore: SeltaRiaService,
    private val resourceProvider2: CartPromotionBannerSource,
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    companion object

    var lastMenuData: MenuData? = null
        private set
    private var cartJob: Job? = null

    val merchantLiveData = MutableLiveData<Merchant>()
    val screenStateLiveData = MutableLiveData<CartScreenState>()
    /**
     * Until vouchers load, the state reads zero vouchers with none applied.
     */
    val uiState: MutableStateFlow<CartVoucherState> = MutableStateFlow(CartVoucherState(0, false))

    /**
     * The feature value is read once, on first use, and kept for the life of this view model.
     */
    private val cutleryOptionsFeature: CartCutleryOptionsValue by lazy {
        featureToggles.getFeature(CartCutleryOptionsValue::class.java)
    }

    private fun openReplacementSuggestion(menuData: MenuData) {
        // If no merchant has loaded yet, nothing is navigated and lastMenuData keeps its old
        // value.
        val merchant = merchantLiveData.value ?: return
        this.lastMenuData = menuData

        val replacementSuggestionInput = ReplacementSuggestionScreenInput(
            merchantId = menuData.merchantCode.orEmpty(),
            merchantName = menuData.merchantEnglishName.orEmpty(),
            menuItemId = menuData.merchantId.toString(),
            itemName = menuData.merchantEnglishName.orEmpty(),
            menuItemProductId = menuData.productId.orEmpty(),
            itemPrice = menuData.name,
            menuItemPrice = menuData.price.toString(),
            trigger = "CART_PAGE",
            branchId = merchant.branchId.orEmpty(),
            menuItemHasStock = merchant.hasInventory(),
            replacementProductId = menuData.replacementProductId.orEmpty(),
            menuItemRating = menuData.rating.intOrZero()
        )

        emitNavigation(CartNavigationTarget.ReplacementSuggestion(replacementSuggestionInput))
    }

    private fun collectSelectedCarPlateFlow() {
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest cancels an unfinished onSelectedCarPlate call when a newer plate state
            // arrives.
            carPlateStore.getState().collectLatest {
                onSelectedCarPlate(it)
            }
        }
    }

    private fun getUserLocationFromGps() {
        viewModelScope.launch(exceptionHandler) {
            // Without a GPS fix, fall back to the saved delivery address
            locationLiveData.value = locationProvider.getLocationFromGps()
                ?: profileStore.deliveryAddress2?.location?.let {
                    Location("").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                }
        }
    }

    private fun deleteFlashSale(flashSaleId: Int) {
        viewModelScope.launch(exceptionHandler) {
            // The cart is cleared and its state reset before the flash sale service is called.
            cartCache.clearCart()
            cartCache.resetState()
            dataStore.isInFlashSale(flashSaleId)
        }
    }

    private fun getVouchers() {
        // Vouchers are fetched only when the flag is set and an address is saved. Otherwise
        // uiState keeps its previous value.
        if (!isLazyFlagSet()) return
        if (!hasSavedAddress()) return
        viewModelScope.launch(exceptionHandler) {
            val vouchers = ordersRepository.fetchVouchers(VoucherFetchOption.CART)
            // The whole state is replaced from the fetched list. For example, three vouchers with
            // one applied gives count 3 and hasApplied true.
            uiState.getAndUpdate {
                CartVoucherState(
                    vouchersCount = vouchers.size,
                    hasApplied = vouchers.any { it.state == VoucherState.APPLIED },
                )
            }
        }
    }

    private fun launchSafely(
        onError: (() -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Every failure in the block is swallowed here. With the default null onError, a failed
        // cart update gives no signal at all.
        val handler = CoroutineExceptionHandler { _, _ -> onError?.invoke() }
        return viewModelScope.launch(handler, block = block)
    }

    private fun postCart(
        menuData: List<MenuData?>,
        shouldPostCart: Boolean,
        isCloudKitchenProduct: Boolean
    ) {
        // Cancelling the previous job and waiting 200 ms debounces rapid cart edits. Only the last
        // call within the window reaches postCartSuspended, and a cancelled job stops before any
        // update or post.
        cancelCartJob()
        cartJob = launchSafely {
            delay(200L)
            postCartSuspended(menuData, shouldPostCart, isCloudKitchenProduct)
        }
    }

    private suspend fun postCartSuspended(
        cartList: List<MenuData?>,
        shouldPostCart: Boolean,
        isCloudKitchenProduct: Boolean,
        block: (() -> Unit)? = null
    ) {
        // coroutineScope does not return until the launched post and estimation children finish.
        // Cancelling cartJob therefore cancels them as well.
        coroutineScope {
            // Local items are updated before the optional block and before the refresh, so both
            // see the new list.
            updateCartItems(cartList)
            block?.invoke()
            if (shouldPostCart) refreshCart2()
            // Posting and estimation both depend on lastMenuData. While it is null, only the local
            // update and the refresh happen.
            lastMenuData?.let { menuData ->
                val merchantId = menuData.merchantId
                if (shouldPostCart) {
                    // Any earlier pending post is cancelled before the new one is registered, so
                    // at most one post from this path runs at a time.
                    job?.cancel()
                    setPendingJob(launch(postCartContext) {
                        postCartItems(cartList)
                    })
                }
                // An estimation is fetched only for cloud kitchen products, and only when at least
                // one cart entry passes filterAvailable. An empty or fully unavailable cart skips
                // it.
                if (isCloudKitchenProduct && filterAvailable(cartList).isNotEmpty()) {
                    // This handler takes no action, so an estimation failure is dropped without
                    // any error callback.
                    val estimationHandler = CoroutineExceptionHandler { _, _ -> }
                    launch(estimationHandler) {
                        fetchCartEstimation(merchantId)
                    }
                }
            }
        }
    }
}
