package com.calleria.cart.presentation.cart

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.CheckoutBanner
import carplate.SelectCarPlateUseCase
import cartmodel.CartAddressResponse
import cartmodel.Location2
import cartmodel.MerchantSummary
import cartpromotions.GetCartPromotionsUseCase
import checkout.CheckoutBannerUseCase
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.DeliveryConfigRepository
import com.calleria.core.merchant.DeliveryConfigUseCase
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.timer.TimerUseCase
import com.obnerel.albevo.core.cart.domain.usecase.GiftUseCase
import com.obnerel.albevo.core.cart.domain.usecase.SingleCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature.charizard.CartUxChangesState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.order.domain.usecase.OrdersUseCase
import app.cart.cutlery.CutleryComponentState
import seltaria.GarrinoSeltaRiaUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import location.LocationRepository
import app.cart3.CartPromotionBanner
import resources.ResourceProvider
import restrictedzone.RestrictedZoneUseCase
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import voucher.FetchVouchersUseCase
import voucher.RemoveCartVoucherUseCase
import fenterix.model.ZoneBanner

class CartViewModel(
    private val ordersUseCase: OrdersUseCase,
    private val singleCartUseCase: SingleCartUseCase,
    private val checkoutBannerUseCase: CheckoutBannerUseCase,
    private val fetchVouchersUseCase: FetchVouchersUseCase,
    private val removeCartVoucherUseCase: RemoveCartVoucherUseCase,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val deliveryConfigRepository: DeliveryConfigRepository,
    private val deliveryConfigUseCase: DeliveryConfigUseCase,
    private val locationRepository: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val giftUseCase: GiftUseCase,
    private val resourceProvider: ResourceProvider,
    private val restrictedZoneUseCase: RestrictedZoneUseCase,
    private val selectedCarPlateUseCase: SelectCarPlateUseCase,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val preferences: CartPreferences,
    private val timerUseCase: TimerUseCase,
    private val garrinoSeltaRiaUseCase: GarrinoSeltaRiaUseCase,
    private val cartPromotionsUseCase: GetCartPromotionsUseCase,
    navigationEventDelegate: NavigationEvents<CartNavigationTarget>
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigationEventDelegate {

    private var pendingMenuData: MenuData? = null

    private var pendingOrderId: Int? = null

    private var pendingCartId: Int? = null

    private val cartItems = MutableLiveData<List<CartOrderItem>>()

    private val cartItemsList = MutableLiveData<List<MenuData>>()

    private val cartLoadState = MutableLiveData<Result2<Location2>>()

    private val pageState = MutableLiveData<CheckoutBanner>()

    private val actions = MutableLiveData<OrderListLayoutManager.Action>()

    private val cartEstimation = MutableLiveData<MerchantSummary>()

    private var cartUpdating: Boolean = false

    // Feature configuration is read synchronously once, while the view model is created.
    private val charizardFeature = runBlocking { getFeature<CartUxChangesState>(featureManager) }
    /**
     * Must stay below charizardFeature, which it reads during initialization.
     */
    private val cartKeys = charizardFeature.smallItemMainCategoryIds

    private var canProceed = MutableLiveData(false)
    private var isEmpty = MutableLiveData(false)

    private var cartResponse: MutableLiveData<CartAddressResponse> = MutableLiveData()

    private var cartLoaded: Boolean = false

    private val checkoutBanner = MutableLiveData<CheckoutState>()

    /**
     * Read-only view of checkoutBanner, so only this view model can publish merchant states.
     */
    val merchantState: LiveData<CheckoutState> = checkoutBanner

    private var cartJob: Job? = null

    /**
     * A SharedFlow with no replay, so collectors that subscribe after an emission do not receive
     * it.
     */
    private val availabilityState =
        MutableSharedFlow<Result2<Boolean>>()

    private val merchantLiveData = MutableLiveData<Merchant>()

    private val cartEvents = MutableLiveData<CartEvent>()

    private val merchantCode = MutableLiveData<String>()

    private val currentLocation = MutableLiveData<Location>()

    private var job: Job? = null

    private val cartOptionsState = MutableLiveData<CartOptionsState>()

    private var lastJoinedMembersJob: Job? = null

    private var estimationJob: Job? = null
    private var groupJob: Job? = null

    /**
     * Null means no group order operation has been attempted yet, as distinct from a loading or
     * failed result.
     */
    private val groupOrderOperation = MutableStateFlow<Result2<GroupOrderOperationData>?>(null)

    private var couponState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Deduplication depends on MenuData equality and hashing. Equal entries collapse to one, and
     * mutating an entry after insertion can make it unfindable.
     */
    private val menuDataSet = HashSet<MenuData>()

    /**
     * Each of these flags is computed on first access and then kept for the view model's lifetime.
     * A toggle changed afterwards has no effect until a new view model is created.
     */
    private val lazyCutleryOptionsFeature =
        lazyNone { loadCutleryOptionsFeature() }

    private val lazyGroupOrderEnabled = lazyNone { isGroupOrderEnabled() }

    private val lazyVouchersEnabled = lazyNone { isVouchersEnabled() }
    private val lazyTipEnabled = lazyNone { isTaldeTecOrderFlowEnabled() }
    private val lazyDeliveryAvailable = lazyNone { isTaldeTecImprovementsEnabled() }
    private val lazyPreOrderPreferenceEnabled = lazyNone { isPreOrderPreferenceEnabled() }
    private val lazySeltaRiaEnabled = lazyNone { isGarrinoSeltaRiaFeatureEnabled() }
    private val lazyBundlesEnabled = lazyNone { isBundlesEnabled() }

    /**
     * Taken from userStore.isArabic once at construction. Later changes in the store are not
     * reflected here.
     */
    private val isGuest = userStore.isArabic

    private val deliveryEstimate: MutableLiveData<Result2<ZoneBanner>> = MutableLiveData()

    private val bannerState: MutableLiveData<Result2<List<CartPromotionBanner>>> = MutableLiveData()

    /**
     * Initializers run in declaration order. Anything getFeatureConfig reads must already be set
     * at this point, or construction fails or sees defaults. The cutlery selection starts empty
     * and off, capped at the configured maximum.
     */
    private val cartState = MutableStateFlow(
        CutleryComponentState(null, false, getFeatureConfig().maxCutleryCount)
    )

    /**
     * Tip and delivery availability are evaluated once at construction. When tipping is off, the
     * car plate state stays null rather than holding a disabled state.
     */
    private val merchantUiState = MutableStateFlow(
        if (isTipEnabled()) {
            CartCarPlateNumberState(null, isDeliveryAvailable(), false)
        } else {
            null
        }
    )

    private val uiState = MutableStateFlow(CartUiState())

    /**
     * The standard lazy is synchronized, so the context is created once even if first accessed
     * from several threads.
     */
    private val cartTotalLazy = lazy { createCoroutineContext() }

    /**
     * Runs after every property initializer above, because it is declared last. The flows and
     * LiveData it touches already exist by the time loadCart and the observers start.
     */
    init {
        loadCart()
        selectedCarPlateUseCase.reset()
        observeCartUpdates()
        // The group order info is read only when group orders are available. A missing or inactive
        // group order leaves the group job unstarted.
        if (isGroupOrderAvailable()) {
            val info = userStore.groupOrderInfo
            // Only an active group order is followed from the cart.
            if (info != null && info.isActive) {
                observeGroupOrder()
            }
        }
        // Blocks the constructing thread until the feature flag is read, like the other
        // runBlocking reads here. The cart feature setup runs only when the flag is on.
        if (runBlocking { isFeatureEnabled<CartFeature>(featureManager) }) {
            initCartFeature()
        }
    }

    companion object
}
