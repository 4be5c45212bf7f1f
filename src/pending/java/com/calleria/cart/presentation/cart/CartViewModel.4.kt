package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.BannerState
import app.base.viewmodel.BaseViewModel
import app.car.details.CarDetailsData
import app.cart.CartEstimation
import app.cart.CartRecommendations
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.orZero
import com.calleria.utils.timer.TimerUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import events.CartErrorEvent
import featureflags.TaldeTecImprovementsState
import app.featureflags3.TaldeTecOrderFlowState
import app.featureflags3.ProductBundlesState
import app.seltaria.service.SeltaRiaService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationRepository
import app.cart.menu.MenuItemConfig
import evviNo.presentation.MerchantMapStore
import cart.promotion.CartPromotionBannerSource
import app.result2.Result2
import strings.StringProvider

class CartViewModel(
    navigationEvents: NavigationEvents<CartNavigationTarget>,
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartUseCase,
    private val groupOrderStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val deliveryFeeRepository: DeliveryFeeRepository,
    private val locationRepository: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val addressUseCase: AddressUseCase,
    private val seltaRiaService: SeltaRiaService,
    private val cartPromotionBannerSource: CartPromotionBannerSource,
    private val timerUseCase: TimerUseCase,
    private val merchantMapStore: MerchantMapStore,
    private val stringProvider: StringProvider,
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigationEvents {

    companion object

    private var groupJob: Job? = null

    private val cartItems2 = MutableLiveData<List<CartOrderItem>>()
    private val cartLoadState = MutableLiveData<Result2<CartEstimation>>()
    private val bannerState = MutableLiveData<BannerState>()
    private val recommendations = MutableLiveData<CartRecommendations>()
    private var showLoader = MutableLiveData<Boolean>()
    private var showEmptyCart = MutableLiveData<Boolean>()
    private val checkoutResult = MutableSharedFlow<Result2<Boolean>>()
    private val cartEvents = MutableLiveData<CartPageState>()
    private val popupState = MutableLiveData<CartPopupState>()
    private val groupOrderOperation = MutableStateFlow<Result2<GroupOrderOperationData>?>(null)
    private var groupOrderTimer = MutableStateFlow("")
    private val selectedMenus = HashSet<MenuData>()

    /**
     * Feature flags are read once, on first access, and then kept for the life of this view model.
     */
    private val isBundlesEnabled: Boolean by lazy {
        featureManager.getFeature<ProductBundlesState>().isEnabled()
    }
    private val isTaldeTecOrderFlowEnabled: Boolean by lazy {
        featureManager.getFeature<TaldeTecOrderFlowState>().isEnabled()
    }
    private val isTaldeTecImprovementsEnabled: Boolean by lazy {
        featureManager.isFeatureEnabled<TaldeTecImprovementsState>()
    }

    /**
     * isGuest is always false, so car text always uses the non-Ar fields.
     */
    private val isGuest = false
    private val carPlateNumberState = MutableStateFlow(CartCarPlateNumberState())
    private val sheetState = MutableStateFlow(CartSheetState())

    private fun getPrimaryText(car: CarDetailsData): String? = if (isGuest) car.colorAr else car.color
    private fun getSecondaryText(car: CarDetailsData): String? = if (isGuest) car.modelAr else car.model

    private fun initCartPage(): Job {
        // Any failure while loading puts the page back to Idle. postValue is used because the
        // handler may run off the main thread.
        return viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            cartEvents.postValue(CartPageState.Idle)
        }) {
            cartEvents.value = CartPageState.Loading
            // With no stored menu data the page stays in Loading, because the handler only resets
            // to Idle when an exception is thrown.
            val lastMenuTree = getLastMenuData() ?: return@launch
            val merchantDetails = cartUseCase.getItemById(lastMenuTree.merchantId)

            setCartUpdating(merchantDetails.merchant.isOpen())
            cartState.update { merchantDetails.merchant.isDeliveryEnabled().getCartState() }
            selectedMerchant.value = merchantDetails.merchant

            cartEvents.value = CartPageState.Idle

            val cart = cartUseCase.getAllCartItems()
            cartItems.value = cart
            applyCartItems(cart, true, false)
            // Items group by equality, so identical cart entries fold into one row whose quantity
            // is the group size. For example, three equal entries give one row with quantity 3.
            val groupedItems = cart.groupBy { it }
            val configs = ArrayList<CartOrderItem>(groupedItems.size)
            var previousConfig: MenuItemConfig? = null
            groupedItems.entries.forEachIndexed { index, entry ->
                selectedMenus.clear()
                val config = MenuItemConfig(
                    cartItem = entry.value.first(),
                    clickHandler = AddItemClickHandler(this@CartViewModel),
                    deletePromoHandler = DeleteItemHandler(this@CartViewModel),
                    quantity = entry.value.size,
                    updateNoteHandler = UpdateNoteHandler(this@CartViewModel),
                    replaceHandler = ReplacementHandler(this@CartViewModel),
                    itemReturnHandler = ItemReturnedHandler(this@CartViewModel),
                    deletePromoMenuItemHandler = DeleteItemClickedHandler(this@CartViewModel),
                )
                // lastIndex gets the group count, not count minus one. The last row therefore has
                // index lastIndex - 1.
                val item =
                    createCartAdapter(
                        config = config,
                        previousConfig = previousConfig,
                        index = index,
                        lastIndex = groupedItems.size
                    )
                configs.add(item)
                // Each row sees the config of the row before it. The first row sees null.
                previousConfig = config
            }
            var result: List<CartOrderItem> = configs
            val existingGroupMembers = cartItemsState.value.orEmpty()
            // For delivery-only carts, group member rows already on screen are added after the
            // rebuilt item rows. Otherwise they are dropped.
            if (isDeliveryOnly() && existingGroupMembers.isNotEmpty()) {
                val retained = existingGroupMembers.filterIsInstance<CartOrderItem.GroupMemberItem>()
                result = result + retained
            }
            cartItemsState.value = result

        }
    }

    // Keeps the non-member rows and replaces the group member rows with the other active members.
    private fun updateGroupOrderMembers(l: CartEstimation) {
        // A null member list leaves both the rows and the load state unchanged.
        val members = l.groupOrderMemberDetails ?: return
        val existingItems = cartItems2.value.orEmpty()
        val retained = existingItems
            .asSequence()
            .filterNot { it is CartOrderItem.GroupMemberItem }
        // The current user is excluded. Only members who are InProgress or Completed are shown.
        // With no profile, no member is excluded as the user.
        val latest = members.asSequence()
            .filter { memberDetail ->
                val profileInfo = groupOrderStore.profileInfo
                (profileInfo == null || memberDetail.customerId != profileInfo.id) &&
                    (memberDetail.status == GroupOrderMemberStatus.InProgress ||
                        memberDetail.status == GroupOrderMemberStatus.Completed)
            }
            .map { memberDetail ->
                CartOrderItem.GroupMemberItem(
                    memberDetail.customerName,
                    GroupOrderStatus.fromCode(memberDetail.status?.code.orZero()),
                    memberDetail.memberLineItems
                )
            }
        // Member rows always come after the other rows, in the order the estimation lists them.
        cartItems2.value = (retained + latest).toList()
        cartLoadState.value = Result2.Success(data = l)
    }

    private fun getCartEstimation(itemId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            cartEvents.postValue(CartPageState.Idle)
        }) {
            val type = cartUseCase.getDeliveryType()
            setDeliveryType(itemId, type)
        }
    }

    private fun removeGiftDetailData(merchantId: Int) {
        // Errors are swallowed without changing page state.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            // The gift section is only touched when this merchant has nothing in the cart.
            val shouldUpdatePromo = getCartQueryUseCase().isInCart(merchantId).not()
            if (shouldUpdatePromo) {
                val currentCheckout = getCheckoutBanner().value
                val updatedGiftSection = currentCheckout?.giftSection?.copy(isChecked = true)
                // This replaces the whole checkout state. Fields other than giftSection fall back
                // to their CheckoutState defaults.
                getCheckoutBanner().value =
                    CheckoutState(giftSection = updatedGiftSection)
            }
        }
    }

    private fun resetPageStateAndNotify(onDone:()->Unit) {
        cartEvents.value = CartPageState.Idle

        onDone.invoke()
    }

    private fun restartTimerJob(duration: Long, onTick: (String) -> Unit) {
        // Only one timer runs at a time. Restarting cancels the previous collection before a new
        // one begins.
        groupJob?.cancel()
        // duration is in seconds. Each emitted string is passed to onTick.
        groupJob = timerUseCase.start(duration.seconds).onEach {
            onTick(it)
        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
    }

    private fun logCartError(endpoint: Endpoints,errorMessage:String){
        val  medata=getLastMenuData()
        analytics.send(
            CartErrorEvent(
                merchantId =medata?.merchantId ?: -1,
                brandId = medata?.brandId.orEmpty(),
                merchantEnglishName = medata?.merchantEnglishName.orEmpty(),
                endpoint = endpoint,
                errorMessage=errorMessage
            )
        )
    }
}
