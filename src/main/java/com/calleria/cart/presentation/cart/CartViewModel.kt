/*
 * Keeps the cart screen's flat lines in cartItems and rebuilds the list rows in cartItemsState by
 * grouping equal MenuData. Most edits change the lines through the cart repository, read them
 * back, publish them, call postCart and rebuild the rows with group member rows kept last.
 * postCart debounces, saves the remote cart and loads the estimation into the checkout summary;
 * setRemoteCart fills pendingOrderId and pendingCartId, which checkout, gift and delivery type
 * actions need first. Group orders, car plates, vouchers, fee tiers, a flash sale timer and
 * banners share this state, and navigation goes through the delegated navigator.
 */
package com.calleria.cart.presentation.cart

import com.calleria.cart.presentation.cart.cutlery.CutlerySetLauncher
import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import com.albevo.core.fenterix.domain.model.ZoneKind
import app.checkout.banner.CheckoutBanner
import app.cart.CartPromoData
import app.cart.CartEstimation
import app.cart.CartRecommendations
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.timer.TimerUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature.charizard.CartUxChangesState
import com.albevo.feature.charizard.VouchersCountState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.order.domain.usecase.OrdersUseCase
import app.cart.cutlery.CutleryComponentState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import location.LocationRepository
import app.cart3.CartPromotionBanner
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import fenterix.model.ZoneBanner
import app.address.usecase.AddressUseCase
import androidx.lifecycle.viewModelScope
import app.cart.util.getAdditionalPrice
import app.cart.util.isSameCart
import app.cart.util.isSimilarCart
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.data.CartResult
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType
import app.featureflags3.BranchSwappingValue
import app.seltaria.service.SeltaRiaService
import app.group.order.OrderIndex
import app.group.order.GroupOrderMembersResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import cart.promotion.CartPromotionBannerSource
import strings.StringProvider
import com.calleria.utils.model.Resource as Result
import voucher2.VoucherFetcher
import app.cart2.filterAvailable
import app.featureflags3.CartCutleryOptionsValue
import com.calleria.utils.intOrZero
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import com.albevo.voucher.domain.entity.VoucherFetchOption
import com.albevo.voucher.domain.entity.VoucherState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.getAndUpdate
import evviNo.presentation.MerchantMapStore
import voucher2.CartSummaryFetcher
import app.car.details.CarDetailsData
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus
import app.common2.orZero
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import analytics.events7.CartErrorOccurredEvent
import app.featureflags3.TaldeTecImprovementsState
import app.featureflags3.TaldeTecOrderFlowState
import app.featureflags3.ProductBundlesState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.cart.menu.MenuItemConfig
import app.analytics.di.AnalyticsEvents
import app.cart.CartDomainData
import analytics.events7.GiftToggleTappedEvent
import app.cart2.CartItem
import com.calleria.cart.presentation.cart.adapter.CartItemPosition
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.ui.GiftSectionState
import com.calleria.utils.secondsSinceStartOfDay
import com.calleria.utils.toSystemZone
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.GroupOrderRole
import app.featureflags3.GroupOrderState
import app.featureflags4.PreOrderPreferenceFlagState
import app.featureflags3.GarrinoSeltaRiaValue
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.car.details.CarDetails
import app.cart.OptionRef
import com.calleria.NumberFormatUtil
import com.obnerel.albevo.core.cart.domain.entity.SpecialRequestForm
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.navigation.StringRes
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import app.common2.orFalse
import kotlinx.coroutines.SupervisorJob
import app.profile2.ProfileLoader



import com.calleria.cart.presentation.cart.adapter.CartOrderLimitType
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints as CheckoutEndpoints
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants
import analytics.events7.CheckoutErrorOccurredEvent
import analytics.events7.CutleryAddedEvent
import kotlinx.coroutines.flow.SharedFlow
import app.cart.util.canAddMore

import app.fee.DialogState
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.cart.CartState
import com.albevo.core.ui_kit.delivery_fee.OrderProgressView
import kotlinx.coroutines.flow.StateFlow
import app.fee.DeliveryProgressState
import ui.R
import com.calleria.core.merchant.entity.DeliveryFeeConfigPrice
import com.calleria.login.domain.model.LoginNavigationParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsAnalyticsData
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberPageViewed.Params.SourcePage
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType as DeletedSourceType
import com.albevo.feature_gifting_experience_contract.GiftDetailResult
import analytics.events7.CarPlateAddClickEvent
import com.calleria.core.merchant.entity.StatusMerchant
import app.featureflags3.FenteRixState
import kotlinx.coroutines.withContext
import app.cart.util.isSameMenuItem
import app.cart.util.isSameMenuItemByName

/**
 * Every dependency comes in through the constructor, and the class implements NavigationEvents by
 * delegating all of its members to navigator.
 */
class CartViewModel internal constructor(
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartRepository,
    private val checkoutBannerUseCase: ProfileLoader,
    private val voucherFetcher: VoucherFetcher,
    internal val removeCartVoucherUseCase: CartSummaryFetcher,
    private val userStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val cartCheckoutUseCase: CartFacade,
    private val resourceProvider: StringProvider,
    private val restrictedZoneUseCase: AddressUseCase,
    private val carPlateStore: MerchantMapStore,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val cartCache: CartLocalStore,
    private val timerUseCase: TimerUseCase,
    private val dataStore: SeltaRiaService,
    private val promotionBannerSource: CartPromotionBannerSource,
    private val navigator: NavigationEvents<CartNavigationTarget>
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    // The pieces of this class name some dependencies differently.
    private val singleCartUseCase get() = cartUseCase
    private val groupOrderStore get() = userStore
    private val profileStore get() = userStore
    private val featureToggles get() = featureManager
    private val analyticsSender get() = analytics
    private val deliveryFeeRepository get() = merchantRepository
    private val locationRepository get() = locationProvider
    private val addressUseCase get() = restrictedZoneUseCase
    private val stringProvider get() = resourceProvider
    private val merchantMapStore get() = carPlateStore
    private val selectedCarPlateUseCase get() = carPlateStore
    private val preferences get() = cartCache
    private val seltaRiaService get() = dataStore
    private val cartPromotionBannerSource get() = promotionBannerSource
    private val cartPromotionsUseCase get() = promotionBannerSource
    private val profileLoader get() = checkoutBannerUseCase
    private val giftUseCase get() = cartCheckoutUseCase

    /**
     * Menu item whose note editor is open. openSpecialRequest sets it when the pre-order
     * preference flag is on, and applyNoteToOrders or applyOrderDiscount takes it and clears it,
     * so a second result without a new open does nothing.
     */
    private var pendingMenuData: MenuData? = null

    /**
     * Id of the cart the server last estimated, set by setRemoteCart. While it is null, checkout,
     * gift details, delivery mode and payment failure handling return early, and a delivery type
     * change reloads no estimation.
     */
    private var pendingOrderId: Int? = null

    /**
     * Set to the same server cart id as pendingOrderId. isMerchantSelected and
     * syncMerchantSelection compare it with the cached flash sale cart id.
     */
    private var pendingCartId: Int? = null

    /**
     * Flat cart lines as read from the repository, one MenuData per unit. When the list is
     * rebuilt, equal entries are grouped into one row that carries their count.
     */
    private val cartItems = MutableLiveData<List<MenuData>>()

    private val cartItemsList = MutableLiveData<List<MenuData>>()

    /**
     * Checkout summary state, exposed through getCheckoutSummary: Loading while an estimation
     * runs, then Success or Failure.
     */
    private val cartLoadState = MutableLiveData<Result2<CartEstimation>>()

    /**
     * Profile result from getCheckoutBanner. It is also one of the two sources of
     * promotionsCounter.
     */
    private val pageState = MutableLiveData<CheckoutBanner>()

    /**
     * One-shot scroll requests: SCROLL_DOWN when a new item is added, SCROLL_UP when the last line
     * of a deleted item is gone.
     */
    private val actions = MutableLiveData<OrderListLayoutManager.Action>()

    /**
     * Same LiveData as recommendations. loadRecommendations posts the cart summary into it.
     */
    internal val cartEstimation get() = recommendations

    /**
     * True when the merchant loaded by initCartPage is open. Together with the pre-order
     * preference flag it makes rows editable through isReadyToOrder.
     */
    private var cartUpdating: Boolean = false

    // Feature configuration is read synchronously once, while the view model is created.
    private val charizardFeature = runBlocking { getCartUxChangesFeature(featureManager) }
    /**
     * Main category ids that turn a row into SmallItem or RegularItem in adaptPositionedCartItem,
     * depending on whether the merchant supports special requests.
     */
    private val cartKeys = charizardFeature.smallItemMainCategoryIds

    private var canProceed = MutableLiveData(false)
    private var isEmpty = MutableLiveData(false)

    /**
     * Promo part of the last remote cart estimate, exposed by both getDeliveryEstimate and
     * getPromoState.
     */
    private var cartResponse: MutableLiveData<CartPromoData> = MutableLiveData()

    private var cartLoaded: Boolean = false

    /**
     * Checkout state holding the gift section. setRemoteCart, the gift handlers and
     * updateDeliveryMode write it, and it is exposed as both merchantState and checkoutState.
     */
    private val checkoutBanner = MutableLiveData<CheckoutState>()

    val merchantState: LiveData<CheckoutState> = checkoutBanner

    /**
     * Debounced posting job. postCart and removeTempDeletedItemsFromCart each cancel the previous
     * job before starting a new one.
     */
    private var cartJob: Job? = null

    /**
     * Progress of the availability check: Loading, then Success(true) when some lines changed
     * availability and are about to be deleted.
     */
    private val availabilityState =
        MutableSharedFlow<Result2<Boolean>>()

    /**
     * Merchant of the current cart. Most navigation and analytics methods return early while it is
     * null.
     */
    private val merchantLiveData = MutableLiveData<Merchant>()

    private val cartEvents = MutableLiveData<CartEvent>()

    private val merchantCode = MutableLiveData<String>()

    private val currentLocation = MutableLiveData<Location>()

    /**
     * Remote cart save launched inside postCartSuspended. When the cart is being posted, the
     * estimation waits on this job.
     */
    private var job: Job? = null

    private val cartOptionsState = MutableLiveData<CartOptionsState>()

    private var lastJoinedMembersJob: Job? = null

    val lastJoinedMembers = MutableSharedFlow<GroupOrderMembersState>()

    /**
     * Collection of the live group order estimation flow. Each group order estimation replaces it,
     * and onCleared cancels it.
     */
    private var estimationJob: Job? = null
    /**
     * Flash sale countdown collection, started by restartTimerJob and cancelled when the countdown
     * completes.
     */
    private var groupJob: Job? = null

    /**
     * Result of finalizeGroupOrder, null until that method first runs.
     */
    val groupOrderOperation = MutableStateFlow<Result2<GroupOrderOperationData>?>(null)

    /**
     * Latest countdown text from the flash sale timer. getDeliveryProgress shows it, or "00:00"
     * while it is null.
     */
    private var couponState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val menuDataSet = HashSet<MenuData>()

    private val lazyCutleryOptionsFeature =
        lazyNone { featureManager.getFeature<CartCutleryOptionsValue>() }

    /**
     * Group order flag, read through isDeliveryOnly. It decides whether group member rows are kept
     * when rows are rebuilt and whether the estimation follows the live flow.
     */
    private val lazyGroupOrderEnabled = lazyNone { featureManager.isFeatureEnabled<GroupOrderState>() }

    /**
     * Vouchers flag behind isLazyFlagSet, which gates getVouchers.
     */
    private val lazyVouchersEnabled = lazyNone { featureManager.isFeatureEnabled<VouchersCountState>() }
    /**
     * Read through isTipEnabled. It gates the car plate state and the drive-thru check in
     * canSelectDeliveryType.
     */
    private val lazyTipEnabled = lazyNone { featureManager.isFeatureEnabled<TaldeTecOrderFlowState>() }
    /**
     * Read through isDeliveryAvailable. It picks the car plate description text and is copied into
     * the car plate state.
     */
    private val lazyDeliveryAvailable = lazyNone { featureManager.isFeatureEnabled<TaldeTecImprovementsState>() }
    private val lazyPreOrderPreferenceEnabled = lazyNone { featureManager.isFeatureEnabled<PreOrderPreferenceFlagState>() }
    /**
     * Read through getSeltaRiaEnabled. It gates the flash sale timer, the progress bar and the
     * merchant selection checks.
     */
    private val lazySeltaRiaEnabled = lazyNone { featureManager.isFeatureEnabled<GarrinoSeltaRiaValue>() }
    private val lazyBundlesEnabled = lazyNone { featureManager.isFeatureEnabled<ProductBundlesState>() }

    /**
     * When true, getPrimaryText and getSecondaryText read the colorAr and modelAr fields instead
     * of color and model.
     */
    private val isGuest = userStore.isArabic()

    /**
     * Restricted zone banner state. A RED zone disables checkout in onPriceSummaryUpdated.
     */
    internal val deliveryEstimate: MutableLiveData<Result2<ZoneBanner>> = MutableLiveData()

    /**
     * Banners handed to the banners view. Only onPromotionsClicked fills it, by copying
     * recommendedItems.
     */
    private val bannerState: MutableLiveData<Result2<List<CartPromotionBanner>>> = MutableLiveData()

    /**
     * Cutlery component state. It starts hidden with no count, and createCartConfig replaces it
     * once initCartPage loads the merchant. Reading the feature here runs its lookup while the
     * view model is being constructed.
     */
    private val cartState = MutableStateFlow(
        CutleryComponentState(null, false, lazyCutleryOptionsFeature.value.maxCutleryCount)
    )

    /**
     * Car plate state. It is null while the tip flag is off; otherwise it starts with no plate
     * selected and with the improvements flag copied in.
     */
    private val merchantUiState = MutableStateFlow(
        if (lazyTipEnabled.value) {
            CartCarPlateNumberState(null, lazyDeliveryAvailable.value, false)
        } else {
            null
        }
    )

    /**
     * Voucher count and whether a personal voucher is applied, written by getVouchers.
     */
    val voucherState = MutableStateFlow(VoucherViewState())

    /**
     * Context joining CartLoadErrorHandler with a SupervisorJob, built on first access.
     */
    private val cartTotalLazy = lazy { createCoroutineContext(this) }

    // ---- merged from CartViewModel.2.kt


    val mainCategoryId = MutableLiveData<String>()

    private lateinit var configLazy: Lazy<*>
    private lateinit var deliveryLazy: Lazy<Boolean>




    /**
     * Reconciles the lines the caller passes (incoming) with the available lines of the
     * repository's cart breakdown (local). Each incoming group takes stock, limit, replacement and
     * price data from its local match, or is marked deleted with quantity 1 when there is no
     * match. The result is saved through loadCart; then the lines whose availability changed are
     * deleted and reported through availabilityState.
     */
    internal suspend fun checkItemAvailability(availableItems: List<MenuData>) {

        availabilityState.emit(Result2.Loading)

        // A null breakdown ends the check here. Loading has already been emitted, and no Success
        // follows.
        val cartBreakdown = cartUseCase.getCartBreakdown() ?: return
        val availableCart = cartBreakdown.availableCartItems
        val mainCategoryId = cartBreakdown.mainCategoryId

        // Merchant stock tracking value, 0 while no merchant is loaded. It is copied onto matched
        // in-stock items below.
        val hasInventory = merchantLiveData.value?.hasInventory ?: 0
        this.mainCategoryId.value = mainCategoryId

        // Equal MenuData entries collapse into one CartItem whose quantity is their count. For
        // example, three equal entries give one item with quantity 3.
        val incomingItems = availableItems
            .groupBy { it }
            .entries
            .map { it.toCartItem() }
            .toMutableList()

        // The local side is grouped the same way, so quantities can be compared one to one.
        val localItems = availableCart
            .groupBy { it }
            .entries
            .map { it.toCartItem() }

        // Each incoming item is matched against the local ones with isSimilarCart when branch
        // swapping is on, or with isSameCart otherwise. The steps below overwrite
        // incomingItems[index] in order, so a later step wins over an earlier one.
        incomingItems.forEachIndexed { index, cartItem ->

            val correspondingLocalItem = localItems.find { correspondingLocalItem ->
                if (featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
                    correspondingLocalItem.isSimilarCart(cartItem)
                } else {
                    correspondingLocalItem.isSameCart(cartItem)
                }
            }

            val itemName = cartItem.item.name
            val priceWithNoAddition = cartItem.item.price
            // A null add-on list sums to 0.0 on both sides, so a missing list and an empty list
            // compare equal.
            val addOnPriceWithNoAddition =
                cartItem.additional?.sumByDouble { it.price } ?: 0.0

            val oldPrice =
                correspondingLocalItem?.additional?.sumByDouble { it.price } ?: 0.0

            // No local match, or a local match marked deleted, turns the row into a deleted single
            // unit. It keeps the local name and price when a match exists.
            if (correspondingLocalItem == null || correspondingLocalItem.item.deleted) {
                incomingItems[index] = cartItem.copy(
                    item = cartItem.item.copy(
                        name = correspondingLocalItem?.item?.name ?: itemName,
                        price = correspondingLocalItem?.item?.price ?: priceWithNoAddition,
                        deleted = true
                    ),
                    quantity = 1
                )
            }

            correspondingLocalItem?.let {

                // An out-of-stock local item becomes a single unit flagged as not in stock,
                // carrying the local name, price and add-ons.
                if (!correspondingLocalItem.item.isInstock) {
                    incomingItems[index] =
                        cartItem.copy(
                            item = cartItem.item.copy(
                                name = correspondingLocalItem.item.name,
                                price = correspondingLocalItem.item.price,
                                addons = correspondingLocalItem.additional,
                                isInstock = false
                            ),
                            quantity = 1
                        )
                }

                // Only an in-stock local item feeds the chain below. Each step copies one field
                // from the local item, or hasInventory from the merchant, when it differs. A null
                // result leaves the row as set above.
                val newItemInventory = if (it.item.isInstock) {
                    cartItem.item.copy(
                        stockCount = it.item.stockCount
                    )
                } else {
                    null
                }

                val newItemWithProductOrderLimit = newItemInventory?.let {

                    if (it.productOrderLimit != correspondingLocalItem.item.productOrderLimit) {
                        it.copy(
                            productOrderLimit = correspondingLocalItem.item.productOrderLimit
                        )
                    } else {
                        it
                    }
                }

                val newItemWithInventory = newItemWithProductOrderLimit?.let {

                    if (it.hasInventory != hasInventory) {
                        it.copy(hasInventory = hasInventory)
                    } else {
                        it
                    }

                }


                // Replacement id and replacement status follow the local item, so a replacement
                // chosen earlier survives reconciliation.
                val newItemWithReplacementId = newItemWithInventory?.let {

                    if (it.replacementProductId != correspondingLocalItem.item.replacementProductId) {
                        it.copy(
                            replacementProductId = correspondingLocalItem.item.replacementProductId
                        )
                    } else {
                        it
                    }

                }

                val newItemWithReplacementDetails = newItemWithReplacementId?.let {

                    if (it.replacementStatus != correspondingLocalItem.item.replacementStatus) {
                        it.copy(
                            replacementStatus = correspondingLocalItem.item.replacementStatus
                        )
                    } else {
                        it
                    }

                }


                newItemWithReplacementDetails?.let {
                    incomingItems[index] = cartItem.copy(item = it)
                }

                // Clamps the quantity to the local order limit when isQuantityEligible allows it.
                // For example, hasInventory 1, stockCount 10, quantity 6 and limit 4 give quantity
                // 4.
                val productOrderLimit = correspondingLocalItem.item.productOrderLimit
                incomingItems.getOrNull(index)?.let { indexedCartItem ->

                    if (isQuantityEligible(indexedCartItem, productOrderLimit)) {
                        incomingItems[index] =
                            indexedCartItem.copy(quantity = productOrderLimit)
                    }
                }


                // A different local quantity wins: the row takes the local quantity, name, price
                // and add-ons, and stays in stock only while that quantity is above 0.
                if (correspondingLocalItem.item.isInstock &&
                    correspondingLocalItem.quantity != cartItem.quantity
                ) {
                    incomingItems[index] = cartItem.copy(
                        item = cartItem.item.copy(
                            name = correspondingLocalItem.item.name,
                            price = correspondingLocalItem.item.price,
                            addons = correspondingLocalItem.additional,
                            isInstock = correspondingLocalItem.quantity > 0
                        ),
                        quantity = correspondingLocalItem.quantity
                    )
                }


                // A changed base price on an in-stock item, or a changed add-on total, makes the
                // row take the local name, price and add-ons. For example, an incoming price of 20
                // against a local price of 22 triggers this step.
                if ((correspondingLocalItem.item.isInstock &&
                            priceWithNoAddition != correspondingLocalItem.item.price)
                    || addOnPriceWithNoAddition != oldPrice
                ) {
                    incomingItems[index] = cartItem.copy(
                        item = cartItem.item.copy(
                            name = correspondingLocalItem.item.name,
                            price = correspondingLocalItem.item.price,
                            addons = correspondingLocalItem.additional
                        )
                    )
                    // The price change is flagged for the screen only when both sides have the
                    // same promoted value, so a promotion switch on its own does not raise it.
                    if(correspondingLocalItem.item.promoted == cartItem.item.promoted) {
                        setPriceChangedStatus(true)
                    }
                }

            }

            // Every matched row takes its display and pricing fields from the local item. minPrice
            // is basePrice plus getAdditionalPrice, so 10 plus 3 gives 13; for a bundle it is 10
            // alone.
            correspondingLocalItem?.item?.also {

                // Bundles already include their add-ons in the base price
                val newItemPrice = if (it.hasBundleItems()) {
                    it.basePrice
                } else {
                    it.basePrice + it.getAdditionalPrice()
                }

                incomingItems[index] = incomingItems[index].copy(
                    item = incomingItems[index].item
                        .copy(
                            priceOld = it.priceOld,
                            minPrice = newItemPrice,
                            basePrice = it.basePrice,
                            discount = it.discount,
                            images = it.images,
                            promoted = it.promoted,
                            bundleObjectItems = it.bundleObjectItems
                        )
                )
            }

        }

        // The reconciled lines are saved and shown before the availability result is emitted, so
        // the list is already updated when observers see Success.
        loadCart(incomingItems)

        // Lines listed as availability-changed are reported, then removed from the repository one
        // at a time.
        val itemsToRemove = cartBreakdown.availabilityChangedCartItems
        val hasAvailabilityChanges = itemsToRemove.isNotEmpty()
        availabilityState.emit(Result2.Success(hasAvailabilityChanges))


        if (hasAvailabilityChanges) {
            itemsToRemove.forEach { deleteItem(it) }
        }
    }

    /**
     * Undoes a pending deletion. It logs a product-added event with the RETURNED_FROM_CART source
     * and drops the item from selectedMenus, so removeTempDeletedItemsFromCart keeps it.
     */
    internal fun returnItemToCart(menuData: MenuData) {

        trackMenuItemEvent(
            menuData,
            SourceType.RETURNED_FROM_CART.toString()
        )

        selectedMenus.remove(menuData)

    }

    private fun isLazyFlagSet(): Boolean =
        lazyVouchersEnabled.value


    /**
     * With the pre-order preference flag on, the item is parked in pendingMenuData and the note
     * editor opens with its current note, or an empty one. Otherwise the special request screen
     * opens with the item and the merchant id, and nothing is parked.
     */
    internal fun openSpecialRequest(
        menuData: MenuData,
        merchantId: String
    ) {
        val target = if (isPreOrderPreferenceEnabled) {
            pendingMenuData = menuData
            CartNavigationTarget.OpenNoteEditor(
                menuData.specialRequest.orEmpty()
            )
        } else {
            CartNavigationTarget.OpenAddSpecialRequest(

                AddSpecialRequestData(menuData, merchantId)
            )
        }

        emitNavigation(target)

    }

    /**
     * Restarts the member change subscription for the stored group order. Without a stored group
     * order id or profile id, the new job ends at once. collectLatest abandons an older emission
     * when a newer one arrives.
     */
    private fun collectLastJoinedMembers() {
        lastJoinedMembersJob?.cancel()
        lastJoinedMembersJob = viewModelScope.launch {

            val groupOrderId = userStore.groupOrderInfo?.groupOrderId ?: return@launch

            groupOrderUseCase
                .collectGroupOrderMemberChanges(
                    orderIndex = OrderIndex(groupOrderId),
                    customerIndex = userStore.profileInfo?.id ?: return@launch
                )
                .collectLatest { result ->
                    // Only a successful change is announced; the fragment shows each member's status.
                    if (result is GroupOrderMembersResult.GroupOrderMembersSuccess) {
                        lastJoinedMembers.emit(GroupOrderMembersState(result.allMembersCount, result.lastJoinedMembers))
                    }
                }
        }
    }

    // ---- merged from CartViewModel.3.kt


    private var lastMenuData: MenuData? = null

    val screenStateLiveData = MutableLiveData<CartScreenState>()

    private val cutleryOptionsFeature: CartCutleryOptionsValue by lazy {
        featureToggles.getFeature<CartCutleryOptionsValue>()
    }

    /**
     * Remembers the item in lastMenuData so that setReplacement can later apply the chosen
     * replacement. Nothing happens before a merchant is loaded, and hasInventory is passed as true
     * only when the merchant's value is exactly 1.
     */
    internal fun openReplacementSuggestion(menuData: MenuData) {
        val merchant = merchantLiveData.value ?: return
        this.lastMenuData = menuData

        val replacementSuggestionInput = ReplacementSuggestionScreenInput(
            brandId = menuData.brandId.orEmpty(),
            brandName = merchant.englishName,
            merchantId = menuData.merchantId.toString(),
            merchantName = menuData.merchantEnglishName.orEmpty(),
            productId = menuData.productId.orEmpty(),
            productName = menuData.name,
            productPrice = menuData.price.toString(),
            sourceType = "CART_PAGE",
            branchId = merchant.branchId.orEmpty(),
            hasInventory = merchant.hasInventory == 1,
            suggestedProductId = menuData.replacementProductId
        )

        emitNavigation(CartNavigationTarget.OpenReplacementSuggestion(replacementSuggestionInput))

    }

    /**
     * Keeps the car plate row in step with the plate store. Every state the store emits goes
     * through updateMerchantState on the main dispatcher for as long as viewModelScope lives.
     */
    private fun collectSelectedCarPlateFlow() {
        viewModelScope.launch(Dispatchers.Main) {
            carPlateStore.state.collectLatest {
                updateMerchantState(it)
            }
        }
    }

    /**
     * Publishes the GPS location or, when there is none, a Location built from the saved delivery
     * address. With neither, location becomes null; failures go to exceptionHandler.
     */
    private fun getUserLocationFromGps() {
        viewModelScope.launch(exceptionHandler) {
            // Without a GPS fix, fall back to the saved delivery address
            currentLocation.value = locationProvider.getLocationFromGps()
                ?: profileStore.deliveryAddress?.location?.let {
                    Location("").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                }
        }
    }

    /**
     * Drops the cached cart id and flash sale, then passes the id to the service's isInFlashSale.
     * syncMerchantSelection calls it when the cached sale no longer fits the cart.
     */
    private fun deleteFlashSale(flashSaleId: Int) {
        viewModelScope.launch(exceptionHandler) {
            cartCache.clearCartId()
            cartCache.clearFlashSale()
            dataStore.isInFlashSale(flashSaleId)
        }
    }

    private fun getVouchers() {
        // Vouchers are fetched only when the flag is set and an address is saved. Otherwise
        // voucherState keeps its previous value.
        if (!isLazyFlagSet()) return
        if (!hasSavedAddress()) return
        viewModelScope.launch(exceptionHandler) {
            val vouchers = voucherFetcher.fetchVouchers(VoucherFetchOption.CART)
            // amount is the number of fetched vouchers, and isPersonalApplied tells whether any of
            // them is APPLIED. For example, three vouchers with one applied give amount 3 and
            // true.
            voucherState.getAndUpdate {
                VoucherViewState(
                    amount = vouchers.size,
                    isPersonalApplied = vouchers.any { it.state == VoucherState.APPLIED },
                )
            }
        }
    }

    /**
     * Launches in viewModelScope with a handler that calls onError on any uncaught failure.
     * Cancellation does not reach a CoroutineExceptionHandler, so a superseded job does not
     * trigger onError.
     */
    private fun launchSafely(
        onError: (() -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val handler = CoroutineExceptionHandler { _, _ -> onError?.invoke() }
        return viewModelScope.launch(handler, block = block)
    }

    /**
     * Debounces cart posting: each call cancels the previous job and waits 200 ms, so three calls
     * within that window post only the last list. shouldPostCart adds a remote save before the
     * estimate, and isCloudKitchenProduct must be true for any estimate to run.
     */
    private fun postCart(
        menuData: List<MenuData?>,
        shouldPostCart: Boolean,
        isCloudKitchenProduct: Boolean
    ) {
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
        // coroutineScope returns only after its save and estimation children finish, so the
        // caller's job also covers that work.
        coroutineScope {
            // The lines are published before any network work. block, which is
            // removeTempDeletedItemsFromCart's reset, runs right after.
            cartItems.value = cartList.filterNotNull()
            block?.invoke()
            // refreshCart runs only for posting calls, before the remote save is launched.
            if (shouldPostCart) cartUseCase.refreshCart()
            // When neither cartItems nor the repository has a line, the call ends here with no
            // save and no estimation.
            getLastMenuData()?.let { menuData ->
                val merchantId = menuData.merchantId
                if (shouldPostCart) {
                    job?.cancel()
                    job = launch {
                        setRemoteCart(cartList.filterNotNull())
                    }
                }
                // The estimation needs the cloud kitchen argument and at least one available line.
                if (isCloudKitchenProduct && cartList.filterNotNull().filterAvailable().isNotEmpty()) {
                    // An estimation failure is published to the checkout summary as a failure.
                    val estimationHandler = CoroutineExceptionHandler { _, _ -> }
                    launch(estimationHandler) {
                        try {
                            // The server estimates the cart it holds, so the lines are saved before the estimate.
                            if (shouldPostCart) job?.join() else setRemoteCart(cartList.filterNotNull())
                            loadFullCartEstimation(merchantId, cartUseCase.getDeliveryType())
                            // Skipped when the estimation throws, so recommendations follow only a
                            // loaded estimate.
                            loadRecommendations()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown, so a newer postCart still cancels this
                            // work instead of it turning into a failure state.
                            throw e
                        } catch (e: Exception) {
                            cartLoadState.value = Result2.Failure(e.message)
                        }
                    }
                }
            }
        }
    }

    // ---- merged from CartViewModel.4.kt



    val recommendations = MutableLiveData<CartRecommendations>()
    val showLoader = MutableLiveData<Boolean>()

    private var showEmptyCart = MutableLiveData<Boolean>()
    private val checkoutResult = MutableSharedFlow<Result2<Boolean>>()
    private val popupState = MutableLiveData<CartPopupState>()
    private var groupOrderTimer = MutableStateFlow("")
    private val selectedMenus = HashSet<MenuData>()

    private val isBundlesEnabled: Boolean by lazy {
        featureManager.getFeature<ProductBundlesState>().isEnabled
    }
    private val isTaldeTecOrderFlowEnabled: Boolean by lazy {
        featureManager.getFeature<TaldeTecOrderFlowState>().isEnabled
    }
    private val isTaldeTecImprovementsEnabled: Boolean by lazy {
        featureManager.isFeatureEnabled<TaldeTecImprovementsState>()
    }

    private val carPlateNumberState = MutableStateFlow(CartCarPlateNumberState(null))
    private val sheetState = MutableStateFlow(CartSheetState())

    private fun getPrimaryText(car: CarDetailsData): String? = if (isGuest) car.colorAr else car.color
    private fun getSecondaryText(car: CarDetailsData): String? = if (isGuest) car.modelAr else car.model

    /**
     * Loads the merchant of the first cart line, then sets the open state and the cutlery state.
     * After that it publishes the lines, starts a posting save with an estimation, and rebuilds
     * the rows. Any failure sets pageStatus back to Idle through the handler.
     */
    private fun initCartPage(): Job {
        return viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            pageStatus.postValue(PageStatus.Idle)
        }) {
            pageStatus.value = PageStatus.Loading
            // An empty cart ends the load here, before Idle is set.
            val lastMenuTree = getLastMenuData() ?: return@launch
            val merchantDetails = cartUseCase.getItemById(lastMenuTree.merchantId)

            // The open state here feeds isReadyToOrder, which the rows built below read.
            cartUpdating = merchantDetails.merchant.statusMerchant == StatusMerchant.Opened
            cartState.update { createCartConfig(merchantDetails.merchant.isAvailableForDeliveryNow) }
            merchantLiveData.value = merchantDetails.merchant

            pageStatus.value = PageStatus.Idle

            // The lines are read after the merchant is set, so the rows built below see the loaded
            // merchant in adaptPositionedCartItem.
            val cart = cartUseCase.getAllCartItems()
            cartItems.value = cart
            // Posting call: the remote cart is saved before its estimation loads.
            postCart(cart, true, true)
            val groupedItems = cart.groupBy { it }
            val configs = ArrayList<CartOrderItem>(groupedItems.size)
            var previousConfig: MenuItemConfig? = null
            // Equal lines form one row whose count is the group size. selectedMenus is cleared
            // once per row, so any rebuild of a non-empty cart drops pending temporary deletions;
            // an empty cart leaves them in place because the loop does not run.
            groupedItems.entries.forEachIndexed { index, entry ->
                selectedMenus.clear()
                val config = MenuItemConfig(
                    entry.value.first(),
                    ForwardAddItemClick(this@CartViewModel),
                    ForwardDeleteItem(this@CartViewModel),
                    entry.value.size,
                    ForwardUpdateNote(this@CartViewModel),
                    ::openReplacementSuggestion,
                    ForwardItemReturned(this@CartViewModel),
                    ForwardDeleteItemClicked(this@CartViewModel),
                )
                val item =
                    adaptPositionedCartItem(
                        config,
                        previousConfig,
                        index,
                        groupedItems.size
                    )
                configs.add(item)
                previousConfig = config
            }
            var result: List<CartOrderItem> = configs
            val existingGroupMembers = cartItemsState.value.orEmpty()
            // While group orders are enabled, group member rows already shown stay after the item
            // rows. updateGroupOrderMembers is what refreshes them.
            if (isDeliveryOnly() && existingGroupMembers.isNotEmpty()) {
                val retained = existingGroupMembers.filterIsInstance<CartOrderItem.GroupMemberItem>()
                result = result + retained
            }
            cartItemsState.value = result

        }
    }

    // Keeps the non-member rows and replaces the group member rows with the other active members.
    private fun updateGroupOrderMembers(estimation: CartEstimation) {
        // An estimation without member details leaves the rows as they are.
        val members = estimation.groupOrderMemberDetails ?: return
        val existingItems = cartItemsState.value.orEmpty()
        val retained = existingItems
            .asSequence()
            .filterNot { it is CartOrderItem.GroupMemberItem }
        // Keeps the other members whose status is InProgress or Completed and leaves out the
        // current profile. For example, self, B in progress and C with another status give one
        // row, for B.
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
        // Item rows come first, then the rebuilt member rows.
        cartItemsState.value = (retained + latest).toList()
        cartLoadState.value = Result2.Success(data = estimation)
    }

    /**
     * Loads the estimation for itemId with the stored delivery type. A failure only sets
     * pageStatus back to Idle.
     */
    private fun getCartEstimation(itemId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            pageStatus.postValue(PageStatus.Idle)
        }) {
            val type = cartUseCase.getDeliveryType()
            loadFullCartEstimation(itemId, type)
        }
    }

    /**
     * When isInCart reports false for the id, the checkout state is replaced by one built only
     * from the gift section, marked as checked, so the other checkout fields are not carried over.
     */
    private fun removeGiftDetailData(merchantId: Int) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            val shouldUpdatePromo = cartCheckoutUseCase.isInCart(merchantId).not()
            if (shouldUpdatePromo) {
                val currentCheckout = checkoutBanner.value
                val updatedGiftSection = currentCheckout?.giftSection?.copy(isChecked = true)
                checkoutBanner.value =
                    CheckoutState(giftSection = updatedGiftSection)
            }
        }
    }

    private fun resetPageStateAndNotify(onDone:()->Unit) {
        pageStatus.value = PageStatus.Idle

        onDone.invoke()
    }

    /**
     * Cancels any running countdown and starts a new one. onEach sits upstream of flowOn, so
     * onTick runs on Dispatchers.Default.
     */
    private fun restartTimerJob(duration: Long, onTick: (String) -> Unit) {
        groupJob?.cancel()
        groupJob = timerUseCase.start(duration.seconds).onEach {
            onTick(it)
        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
    }

    /**
     * Merchant id -1 and empty names are sent when the cart has no line.
     */
    internal fun logCartError(endpoint: Endpoints,errorMessage:String){
        val  medata=getLastMenuData()
        analytics.trackEvent(
            CartErrorOccurredEvent(
                merchantId =medata?.merchantId ?: -1,
                brandId = medata?.brandId.orEmpty(),
                merchantName = medata?.merchantEnglishName.orEmpty(),
                endpoint = endpoint,
                errorMessage=errorMessage
            )
        )
    }

    // ---- merged from CartViewModel.5.kt








    private val featureConfig: CartCutleryOptionsValue by lazy {
        // Read on first access; runBlocking holds the calling thread until the flag is read.
        runBlocking { featureToggles.getFeature<CartCutleryOptionsValue>() }
    }

    /**
     * Used by openSpecialRequest, isReadyToOrder and canShowDeliveryWarning. Its first reader
     * blocks until the flag is read.
     */
    private val isPreOrderPreferenceEnabled : Boolean by lazy {
        runBlocking { featureToggles.isFeatureEnabled<PreOrderPreferenceFlagState>() }
    }

    private val isGarrinoSeltaRiaFeature : Boolean by lazy {
        runBlocking { featureToggles.getFeature<GarrinoSeltaRiaValue>() }.isEnabled()
    }

    private val isGroupOrderEnabled : Boolean by lazy {
        runBlocking { featureToggles.isFeatureEnabled<GroupOrderState>() }
    }


    private val dispatcherContext: CoroutineContext by lazy {
        Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    }




    /**
     * Picks the merchant's fee config for a total at a given time. The first non-default config
     * whose [timeStart, timeEnd) holds nowSeconds and one of whose price bands [from, to] holds
     * the total wins; otherwise the default config is used. For example, start 100, end 200,
     * nowSeconds 150 and a band 0..50 with total 30 match, while nowSeconds 200 falls back to the
     * default. No merchant or no config list gives null.
     */
    private fun findDeliveryFeeConfig(
        total: Double,
        dateTime: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault()),
    ): DeliveryFeeConfig? {
        getMerchantState2().value?.deliveryFeeConfig?.let { allConfigs ->
            val defaultConfig = allConfigs.firstOrNull { it.isDefaultTimeInterval }
            val filteredConfigs = allConfigs.filter { !it.isDefaultTimeInterval }

            // With only default-interval configs, neither time nor price is checked.
            if (filteredConfigs.isEmpty()) {
                return defaultConfig
            }

            filteredConfigs.forEach { config ->
                val start = config.timeStart
                val end = config.timeEnd
                // nowSeconds comes from dateTime in the system zone, so passing a scheduled time
                // tests that time instead of now.
                val nowSeconds = dateTime.toSystemZone().secondsSinceStartOfDay()
                val isInTimeInterval = start <= nowSeconds && nowSeconds < end
                val isInPriceInterval = config.prices.any { priceItem ->
                    priceItem.from <= total && total <= priceItem.to
                }
                if (isInTimeInterval && isInPriceInterval) {
                    return config
                }
            }
            return defaultConfig
        }
        return null
    }

    /**
     * For example, with hasInventory 1, stockCount 5 and quantity 4: newQuantity 3 qualifies, 5
     * fails the stock bound and 0 fails the positivity check.
     */
    private fun isQuantityEligible(cartItem: CartItem, newQuantity: Int): Boolean {
        // Only stock-tracked items qualify: the new quantity must be positive, below the stock count
        // and not above the current quantity
        return cartItem.item.hasInventory == 1 &&
                newQuantity > 0 &&
                newQuantity < (cartItem.item.stockCount ?: 0) &&
                cartItem.quantity >= newQuantity
    }

    /**
     * Sends the available lines for estimation; a null response returns null and leaves every
     * state below as it was. Otherwise it stores the promo, sets pendingOrderId and pendingCartId
     * to the server cart id, and rebuilds the checkout state, with a gift section only when the
     * server marks gifting as visible.
     */
    private suspend fun setRemoteCart(menus: List<MenuData>) : CartDomainData? {
        val response = cartUseCase.estimateCart(menus.filterAvailable()) ?: return null

        cartResponse.value = response.promo

        pendingOrderId = response.promo.cartId
        pendingCartId = response.promo.cartId

        checkoutBanner.value =
            if (response.giftInfo.visible) {
                CheckoutState(
                    giftSection = GiftSectionState(
                        showNewBadge = response.giftInfo.highlighted,
                        details = GiftSectionState.Details(
                            giftTo = response.giftInfo.to,
                            wish = response.giftInfo.message,
                        ),
                    )
                )
            } else {
                CheckoutState.EMPTY
            }
        return response
    }

    /**
     * Fetches the profile into pageState. Failures are swallowed and leave the previous value in
     * place.
     */
    private fun getCheckoutBanner() {

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

            pageState.value = checkoutBannerUseCase.fetchProfile()
        }
    }

    /**
     * Saves the given items under the merchant's English name, then reads the stored lines back
     * and shows them, so the screen shows the repository's view. A non-posting postCart then
     * estimates, and the rows are rebuilt as in initCartPage.
     */
    private fun loadCart(items: List<CartItem>) {
        cartUseCase.saveCartItems(items, getMerchantState2().value?.englishName)
        val menus = cartUseCase.getAllCartItems()
        getCartItems().value = menus
        postCart(menus, false, true)

        // Equal menus are shown as a single row carrying their count
        val grouped = menus.groupBy { it }
        var previous: MenuItemConfig? = null
        val orders = grouped.entries.mapIndexed { index, entry ->
            selectedMenus.clear()
            val item = MenuItemConfig(
                entry.value.first(),
                ForwardAddItemClick(this@CartViewModel),
                ForwardDeleteItem(this@CartViewModel),
                entry.value.size,
                ForwardUpdateNote(this@CartViewModel),
                ::openReplacementSuggestion,
                ForwardItemReturned(this@CartViewModel),
                ForwardDeleteItemClicked(this@CartViewModel),
            )
            adaptPositionedCartItem(item, previous, index, grouped.size).also { previous = item }
        }

        val currentItems = getCartItemsState().value ?: emptyList()
        getCartItemsState().value = if (isDeliveryOnly() && currentItems.isNotEmpty()) {
            orders + currentItems.filterIsInstance<CartOrderItem.GroupMemberItem>()
        } else {
            orders
        }
    }

    /**
     * The gift toggle event is sent only while the checkout state has a gift section.
     */
    private fun trackMerchantCart(isReadyToOrder: Boolean, isGroupOrder: Boolean, merchant: Merchant) {
        val gift = checkoutBanner.value?.giftSection
        if (gift != null) {
            analytics.trackEvent(
                GiftToggleTappedEvent(
                    merchant.id,
                    merchant.englishName,
                    merchant.businessUnitId,
                    isGroupOrder,
                    gift.showNewBadge,
                    isReadyToOrder
                )
            )
        }
    }

    /**
     * Picks the row type. A bundle item with the bundles flag on becomes a PositionedItem, told
     * whether the previous row is also a bundle. Without a merchant, the row is a ProductItem
     * editable per isReadyToOrder. A merchant category in cartKeys gives SmallItem without special
     * request support and RegularItem with it. Anything else becomes a ProductItem whose note
     * action opens the special request for the merchant id.
     */
    private fun adaptPositionedCartItem(item: MenuItemConfig, previous: MenuItemConfig?, index: Int, count: Int) : CartOrderItem {
        // Position in the list, used only for bundle rows. With 3 rows, indexes 0, 1 and 2 become
        // START, MIDDLE and END; a single row is ONLY_ONE.
        val position = when {
            count == 1 -> CartItemPosition.ONLY_ONE
            index == 0 -> CartItemPosition.START
            index == count - 1 -> CartItemPosition.END
            else -> CartItemPosition.MIDDLE
        }

        if (item.data.hasBundleItems() && isBundlesEnabled) {
            return CartOrderItem.PositionedItem(item, position, previous?.data?.hasBundleItems() == true)

        }

        val merchant = getMerchantState2().value ?: return CartOrderItem.ProductItem(
            item,
            isReadyToOrder()
        )

        val containsCarePoints = cartKeys.contains(merchant.mainCategoryId)
        val isSpecialRequestSupported = merchant.isSpecialRequestSupported

        return if (containsCarePoints && !isSpecialRequestSupported) {
            CartOrderItem.SmallItem(item)

        } else if (containsCarePoints && isSpecialRequestSupported) {
            CartOrderItem.RegularItem(item, isReadyToOrder())

        } else {
            CartOrderItem.ProductItem(item, isEditable = isReadyToOrder(), onReplaceClick = item.onEdit,
                onEditItem = { item.onNote?.invoke(item.data, merchant.id.toString()) })
        }

    }

    /**
     * Logs a product-added event for one unit. The merchant name falls back to the loaded merchant
     * when the item has none, and the group order role comes from the stored group order's admin
     * flag.
     */
    private fun trackMenuItemEvent(data : MenuData, navigationSource : String){

        analytics.trackEvent(
            AnalyticsEvents.ProductAdded(
                product_id = data.id,
                productName = data.englishName.orEmpty(),
                product_price = data.price,
                product_quantity = 1, // Assuming 1 unit is being added
                productAddons = data.addons?.map { it.name } ?: emptyList(),
                requiredOptions = emptyList(),
                merchant_id = data.merchantId,
                merchantName = data.merchantEnglishName.orEmpty().ifEmpty { merchantLiveData.value?.englishName.orEmpty() },
                brandId = data.brandId.orEmpty(),
                sourceType = navigationSource,
                mainCategoryId = data.businessUnitMainCategoryId.orEmpty(),
                multi_cart = false,
                marketplaceMainCategories = data.marketplaceMainCategories ?: emptyList(),
                marketplaceSubCategories = data.marketplaceSubCategories ?: emptyList(),
                group_order_role = GroupOrderRole.fromOwnerFlag(
                    owner = groupOrderStore.groupOrderInfo?.isAdmin
                )
            )
        )

    }


    // ---- merged from CartViewModel.6.kt
    //region State.




    //endregion

    private suspend fun loadFullCartEstimation(
        businessUnitId: Int,
        deliveryType: DeliveryType?,
    ) {
        // Loading is set first. With group orders enabled and a stored group order, a cancellable
        // flow collection takes over and this call returns at once. Otherwise the one-shot
        // estimation is awaited, and its exception goes to the caller's handler or catch.
        cartLoadState.setValue(Result2.Loading)
        if (isDeliveryOnly() && groupOrderStore.groupOrderInfo != null) {
            estimationJob?.cancel()
            // Cancelling the previous collection leaves a single live estimation stream, so a
            // delivery type change restarts it with the new type.
            estimationJob =
                viewModelScope.launch(exceptionHandler) {
                    cartUseCase.getCartEstimationFlow(
                        merchantId = businessUnitId,
                        deliveryType = deliveryType,
                    ).collectLatest { estimation ->
                        // The members' rows join the list the cart shows before the estimation lands.
                        if (estimation is CartResult.Success) updateGroupOrderMembers(estimation.data)
                        cartLoadState.setValue(
                            when (estimation) {
                                is CartResult.Success -> Result2.Success(estimation.data)
                                is CartResult.Error -> Result2.Failure(estimation.exception.message)
                            }
                        )
                    }
                }
        } else {
            cartLoadState.setValue(
                Result2.Success(
                    cartUseCase.getCartEstimation(
                        merchantId = businessUnitId,
                        deliveryType = deliveryType,
                    ),
                ),
            )
        }
    }

    /**
     * Notes, add-ons and replacement data come from the group's first entry, and a missing
     * replacementProductId becomes an empty string.
     */
    private fun Map.Entry<MenuData, List<MenuData>>.toCartItem(): CartItem {
        //group the same menu items into a single item with quantity
        val menuData = value.first()
        return CartItem(
            item = menuData,
            quantity = value.size,
            notes = menuData.specialRequest.orEmpty(),
            additional = menuData.addons,
            replacementStatus = menuData.replacementStatus,
            replacementProductId = menuData.replacementProductId.orEmpty(),
        )
    }

    // Updates every cart entry that matches the given menu item's id, httpId, variant and replacement.
    private fun withItemOptions(
        items: List<CartItem>,
        menuItem: MenuData,
        cutleryCount: Int?,
        itemNote: String?,
    ): List<CartItem> =
        items.map { item ->
            if (item.item.id == menuItem.id &&
                item.item.productId == menuItem.productId &&
                item.item.addons == menuItem.addons &&
                item.item.replacementProductId == menuItem.replacementProductId
            ) {
                // Matching lines get the note. When cutleryCount is given it is written to the
                // copy's quantity; with a null count the quantity stays as it was.
                item.copy(
                    item =
                        item.item.copy(
                            specialRequest = itemNote,
                        ).apply { cutleryCount?.let { quantity = it } },
                )
            } else {
                item
            }
        }

    /**
     * Sets the note only on lines equal to menuItem; every other line passes through unchanged.
     */
    private fun toCartItemList(items: List<CartItem>, menuItem: MenuData, specialRequest: String?): List<CartItem> =
        items.map { item ->
            if (item.item == menuItem) {
                item.copy(item = item.item.copy(specialRequest = specialRequest))
            } else {
                item
            }
        }

    /**
     * Finds the cart lines whose productIdText equals updatedProductId and, inside their bundle
     * entries, sets the note on the entry whose menu equals bundleItem. Other lines, other entries
     * and a null bundle list stay as they are.
     */
    private fun applySpecialRequest(
        items: List<CartItem>,
        bundleItem: MenuData,
        specialRequestForm: SpecialRequestForm,
        updatedProductId: String?,
    ): List<CartItem> {
        return items.map { cartItem ->
            if (cartItem.item.productIdText == updatedProductId) {
                cartItem.copy(
                    item =
                        cartItem.item.copy(
                            bundleObjectItems =
                                cartItem.item.bundleObjectItems
                                    ?.map { item ->
                                        item.copy(
                                            menu =
                                                when (item.menu == bundleItem) {
                                                    true ->
                                                        item.menu.copy(
                                                            specialRequest = specialRequestForm.specialRequestForm,
                                                        )

                                                    else -> item.menu
                                                },
                                        )
                                    },
                        ),
                )
            } else {
                cartItem
            }
        }
    }

    /**
     * Removes the item from the repository only. It publishes nothing and does not rebuild the
     * rows.
     */
    private fun deleteItem(item: MenuData) {
        cartUseCase.removeItem(item)
    }


    /**
     * Loads recommendations and publishes them.
     */
    private fun loadRecommendations() {
        // Failures are swallowed and leave the previous recommendations. postValue hands the
        // result to the main thread.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val result = cartUseCase.getCartSummary()
            cartEstimation.postValue(result)
        }
    }

    /**
     * The cutlery row is visible only when the cutlery feature is on and isCartOrder is true. The
     * count comes from the repository and the cap from the feature.
     */
    private fun createCartConfig(isCartOrder: Boolean): CutleryComponentState {
        val shouldEnable = lazyCutleryOptionsFeature.value.isEnabled() && isCartOrder
        return CutleryComponentState(
            cutleryCount = cartUseCase.getCartCount(),
            isVisible = shouldEnable,
            maxCutleryCount = lazyCutleryOptionsFeature.value.maxCutleryCount,
        )
    }

    /**
     * Bundles open on their own screen instead of being added. Other items are added with the
     * stored delivery type, or DELIVERY when none is stored.
     */
    internal fun addOrOpenItem(item: MenuData) {
        if (item.hasBundleItems()) {
            navigateToMerchant(item)
            return
        }
        val deliveryType = cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY

        addItemToCart(
            item,
            deliveryType = deliveryType,
            sourceType = SourceType.CART.toString(),
        )
    }




    /**
     * Without a productIdText nothing opens. The brand id sent is the merchant's businessUnitId,
     * empty when unknown.
     */
    private fun navigateToMerchant(item: MenuData) {
        val productId = item.productIdText ?: return
        val merchantId = getMerchantState2().value?.businessUnitId.orEmpty()
        emitNavigation(
            CartNavigationTarget.OpenBundle(
                bundleId = productId,
                optionalId = getMerchantState2().value?.branchId,
                brandId = merchantId,
            ),
        )
    }

    /**
     * With the tip flag on, saves the chosen car, or null, into the cart and rebuilds the car
     * plate state. With the flag off, the state is cleared to null.
     */
    internal fun updateMerchantState(carDetails: CarDetails?) {
        if (isTipEnabled()) {
            val carDetailsText =
                if (carDetails != null) {
                    // Builds "primary secondary": color Red and model Civic give "Red Civic", and
                    // an empty primary gives just "Civic".
                    buildString {
                        val primaryText = getPrimaryText(carDetails.data)
                        if (!primaryText.isNullOrEmpty()) {
                            append(primaryText)
                            append(" ")
                        }
                        append(getSecondaryText(carDetails.data).orEmpty())
                    }
                } else {
                    null
                }
            cartUseCase.setCartState(carDetails?.let { OptionRef(it.id, carDetailsText) })
            merchantUiState.value =
                CartCarPlateNumberState(
                    selectedCarPlate =
                    carDetails?.let {
                        CartCarPlateNumberState.CarPlate(
                            id = carDetails.id,
                            name = carDetails.data.plateNumber,
                            description =
                            if (!isDeliveryAvailable()) {
                                carDetails.data.description
                            } else {
                                carDetailsText
                            },
                            carName = carDetails.data.name,
                        )
                    },
                    isTaldeTecImprovementsEnabled = isDeliveryAvailable(),

                )
        } else {
            merchantUiState.value = null
        }
    }

    /**
     * Builds the hint from the prefix, a space, the bold formatted difference, the middle text and
     * the bold suffix. For example, priceValue 50 and foodDiscountValue 35 format 15. Each bold
     * span runs from the length before its append to the length after it.
     */
    private fun buildPriceText(
        context: Context,
        priceValue: Int,
        foodDiscountValue: Double,
    ): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(context.getString(StringRes.priceHintPrefix))
            .append(" ")
            .apply {
                val startIndex = length
                val formattedPrice =
                    NumberFormatUtil.formatPriceDecimal(
                        priceValue - foodDiscountValue,
                        context,
                    )
                append(formattedPrice)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .apply {
                append(context.getString(StringRes.priceHintMiddle))
            }
            .apply {
                val startIndex = length
                append(context.getString(StringRes.priceHintSuffix))
                setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
    }

    private fun cancelCartJob() {
        cartJob?.cancel()
    }

    // ---- merged from CartViewModel.7.kt


    private val cartItemsState: MutableLiveData<List<CartOrderItem>> = MutableLiveData()




    val checkoutState: LiveData<CheckoutState> = checkoutBanner





    /**
     * Promotion banners fetched by getPromotionBanners, set to Loading while the fetch runs.
     */
    val recommendedItems = MutableLiveData<Result2<List<CartPromotionBanner>>>()


    val screenState: MutableStateFlow<CartScreenState?> = MutableStateFlow(null)

    val listActions: LiveData<OrderListLayoutManager.Action> get() = actions

    val location: LiveData<Location> get() = currentLocation

    /**
     * Failures go to EmptyErrorHandler, and recommendedItems changes from Loading only on success.
     */
    private fun getPromotionBanners() {
        recommendedItems.value = Result2.Loading
        viewModelScope.launch(EmptyErrorHandler(CoroutineExceptionHandler.Key, this)) {
            promotionBannerSource.getBanners().let {
                recommendedItems.value = Result2.Success(it)
            }
        }
    }

    /**
     * Passes the given item to the repository's deleteFromCart. It then republishes the lines,
     * posts without a save, rebuilds the rows and drops the item from selectedMenus.
     */
    internal fun addToCart(cart: MenuData) {
        val result = cartUseCase.deleteFromCart(cart, merchantLiveData.value?.englishName)
        run {
            val data = cartUseCase.getAllCartItems()
            cartItems.value = data
            postCart(data, false, true)
            val groupedItems = data.groupBy { it }
            var prevItem: MenuItemConfig? = null
            var index = 0
            val orderItems =
                groupedItems.values.map { menuItems ->
                    selectedMenus.clear()
                    val menuItemConfig =
                        MenuItemConfig(
                            menuItems.first(),
                            ForwardAddItemClick(this@CartViewModel),
                            ForwardDeleteItem(this@CartViewModel),
                            menuItems.size,
                            ForwardUpdateNote(this@CartViewModel),
                            ::openReplacementSuggestion,
                            ForwardItemReturned(this@CartViewModel),
                            ForwardDeleteItemClicked(this@CartViewModel),
                        )
                    val cartOrderItem = adaptPositionedCartItem(menuItemConfig, prevItem, index, groupedItems.size)
                    prevItem = menuItemConfig
                    index++
                    cartOrderItem
                }
            val existingItems = cartItemsState.value ?: emptyList()
            // Group member rows already shown are kept below the rebuilt order rows.
            cartItemsState.value =
                if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                    orderItems + existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>()
                } else {
                    orderItems
                }
        }
        selectedMenus.remove(cart)
    }

    /**
     * Marks an item for temporary deletion. removeTempDeletedItemsFromCart deletes the marked
     * items, returnItemToCart unmarks one, and any row rebuild clears the whole set.
     */
    internal fun addPendingItem(data: MenuData) {
        selectedMenus.add(data)
    }

    /**
     * Only DRIVE_THRU with the tip flag on is checked. A missing car plate sends a logged-out user
     * to login and returns false without showing the error; a logged-in user gets the error flag
     * and a scroll to the top. With a plate chosen, the flag is cleared and true is returned.
     */
    fun canSelectDeliveryType(deliveryType: DeliveryType): Boolean {
        if (deliveryType != DeliveryType.DRIVE_THRU) return true
        if (!isTipEnabled()) return true
        val currentCarPlate = merchantUiState.value
        val shouldShowError = currentCarPlate?.selectedCarPlate == null
        val shouldLogin = shouldShowError && !groupOrderStore.isLoggedIn()
        if (shouldLogin) {
            emitNavigation(CartNavigationTarget.OpenLogin())
            return false
        }

        // update keeps a null state null, so no error flag is set while the car plate state is
        // absent.
        merchantUiState.update {
            it?.copy(
                isNotFilledErrorShown = shouldShowError,
            )
        }

        if (shouldShowError) emitNavigation(CartNavigationTarget.ScrollToTop)
        return !shouldShowError
    }

    /**
     * Needs a loaded merchant with an English name and a stored group order id; otherwise nothing
     * opens.
     */
    fun shareGroupOrder() {
        val merchant = merchantLiveData.value ?: return
        val merchantName = merchantLiveData.value?.englishName ?: return
        val groupOrderId = groupOrderStore.groupOrderInfo?.groupOrderId ?: return
        emitNavigation(
            CartNavigationTarget.ShareGroupOrder(
                launcher =
                    ShareGroupOrderLauncher(
                        merchant.id,
                        merchantName,
                        groupOrderId,
                        false,
                    ),
            ),
        )
    }

    /**
     * Clears the remote and local cart, forgets pending deletions and drops the cached flash sale
     * through resetPriceFormatter. cartItems and the rows are not republished here.
     */
    fun clearCart() {
        cartUseCase.clearRemoteAndLocalCart(newDeliveryType = null, removeLocalCart = true)
        selectedMenus.clear()
        resetPriceFormatter()
    }

    /**
     * With true, opens checkout for the pending order when the user is logged in, or login
     * otherwise. With false, unchecks the gift section and runs the gift check with the order id.
     * Both paths need a pending order and a merchant, and both end by logging the gift event.
     */
    fun updateDeliveryMode(isDelivery: Boolean) {
        val orderId = pendingOrderId ?: return
        val merchant = merchantLiveData.value ?: return
        if (isDelivery) {
            if (groupOrderStore.isLoggedIn()) {
                emitNavigation(
                    CartNavigationTarget.Checkout(
                        orderId = orderId,
                        isPlacingOrder = false,
                        merchantId = merchant.id,
                        businessUnitName = merchant.englishName,
                        businsesUnitId = merchant.businessUnitId,
                    ),
                )
            } else {
                emitNavigation(CartNavigationTarget.OpenLogin())
            }
        } else {
            val currentState = checkoutBanner.value
            val currentGiftData = currentState?.giftSection?.copy(isChecked = false)
            checkoutBanner.value = CheckoutState(giftSection = currentGiftData)
            removeGiftDetailData(orderId)
        }
        trackMerchantCart(isReadyToOrder = isDelivery, isGroupOrder = false, merchant = merchant)
    }

    /**
     * Leaves the given group order once a merchant is loaded; failures go to exceptionHandler.
     */
    fun deleteOrder(orderId: Int) {
        viewModelScope.launch(exceptionHandler) {
            merchantLiveData.value?.id ?: return@launch
            groupOrderUseCase.leaveGroupOrder(OrderIndex(orderId))
        }
    }

    /**
     * Counts member rows in CompletedState, giving 0 when there are no rows.
     */
    fun countSelectedMembers(): Int =
        cartItemsState.value
            ?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?.count { it.status == GroupOrderStatus.CompletedState }
            .orZero()

    /**
     * Opens checkout with isPlacingOrder true, then logs the gift event as a group order. Needs a
     * loaded merchant and a pending order.
     */
    fun placeOrder() {
        val merchant = merchantLiveData.value ?: return
        val orderId = pendingOrderId ?: return
        emitNavigation(
            CartNavigationTarget.Checkout(
                orderId = orderId,
                isPlacingOrder = true,
                merchantId = merchant.id,
                businessUnitName = merchant.englishName,
                businsesUnitId = merchant.businessUnitId,
            ),
        )
        trackMerchantCart(
            isReadyToOrder = true,
            isGroupOrder = true,
            merchant = merchant,
        )
    }

    /**
     * True when any member row is still InProcessState, false when there are no rows.
     */
    fun hasPendingMembers(): Boolean =
        cartItemsState.value
            ?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?.any { it.status == GroupOrderStatus.InProcessState }
            .orFalse()

    /**
     * Sets Loading, then joins the stored group order and publishes its data. Without a stored
     * group order id it stops with Loading still set; failures go to StateErrorHandler.
     */
    fun finalizeGroupOrder() {
        viewModelScope.launch(StateErrorHandler(CoroutineExceptionHandler.Key, this)) {
            groupOrderOperation.update { Result2.Loading }
            val groupOrderId = groupOrderStore.groupOrderInfo?.groupOrderId ?: return@launch
            val data = groupOrderUseCase.joinGroupOrder(OrderIndex(groupOrderId))
            groupOrderOperation.update { Result2.Success(data) }
        }
    }

    fun isMerchantOpen(): Boolean = merchantLiveData.value?.statusMerchant == StatusMerchant.Opened


    companion object {
        /**
         * SupervisorJob keeps one failing child from cancelling the siblings started in this
         * context.
         */
        private fun createCoroutineContext(viewModel: CartViewModel): CoroutineContext = CartLoadErrorHandler(CoroutineExceptionHandler.Key, viewModel) + SupervisorJob()

        private fun postBackEvent(viewModel: CartViewModel) {
            // Retry action of checkCartBeforeCheckout: it posts CartEvent.Dismiss to the cart
            // events.
            viewModel.cartEvents.value = CartEvent.Dismiss
        }
    }

    // ---- merged from CartViewModel.8.kt

    private var pendingItemId: Int? = null
    private var hasRefreshTriggered: Boolean = false
    private val _cartModified get() = cartLoadState
    /**
     * Raised by checkItemAvailability when a matched item's price changed.
     */
    private var priceChanged: MutableLiveData<Boolean> = MutableLiveData(false)
    private val promoState get() = cartResponse
    private val loadingFlow get() = availabilityState
    val pageStatus = MutableLiveData<PageStatus>()
    /**
     * These aliases name the lazy flags by their use: isTipEnabled is the TaldeTecOrderFlowState
     * flag, isDeliveryAvailable is TaldeTecImprovementsState and isDeliveryOnly is
     * GroupOrderState.
     */
    private val isTipEnabled get() = lazyTipEnabled
    private val isDeliveryAvailable get() = lazyDeliveryAvailable
    private val isDeliveryOnly get() = lazyGroupOrderEnabled
    private val cutleryState get() = cartState


    fun getCartItems(): MutableLiveData<List<MenuData>> = cartItems
    fun isTipEnabled() = isTipEnabled.value
    fun isDeliveryAvailable() = isDeliveryAvailable.value
    fun isDeliveryOnly() = isDeliveryOnly.value
    fun getCanProceed(): LiveData<Boolean> = canProceed
    fun getPriceChanged(): LiveData<Boolean> = priceChanged
    fun getDeliveryEstimate(): MutableLiveData<CartPromoData> = cartResponse
    fun getCheckoutSummary(): MutableLiveData<Result2<CartEstimation>> = _cartModified
    fun getCartEvents(): LiveData<CartEvent> = cartEvents
    fun getLoadingFlow(): SharedFlow<Result2<Boolean>> = loadingFlow
    fun getPromoState(): LiveData<CartPromoData> = promoState
    /**
     * The current estimation, or null while it is loading, has failed or has never been set.
     */
    fun getCheckoutSummaryValue(): CartEstimation? =
        (_cartModified.value as? Result2.Success<CartEstimation>)?.data
    fun getPageStatus(): LiveData<PageStatus> = pageStatus
    fun getPendingCartId(): Int? = pendingCartId
    fun getPendingItemId(): Int? = pendingItemId
    /**
     * Remaining-amount hint from the fee dialog builder, or an empty string when it has none.
     */
    fun formatPrice(context: Context, rawAmount: Double): String {
        return deliveryFeeCalculator.getRemainingAmountHint(
            context,
            rawAmount
        ).orEmpty()
    }

    /**
     * The same test loadFullCartEstimation uses to decide whether to follow the live group order
     * estimation.
     */
    fun isDeliveryReady(): Boolean {
        return isDeliveryOnly() && groupOrderStore.groupOrderInfo != null
    }

    /**
     * True only when the flash sale flag is on, the pending cart id equals the cached one, and the
     * loaded merchant id (0 when none) equals the cached merchant id.
     */
    fun isMerchantSelected(): Boolean {
        if (!getSeltaRiaEnabled()) return false
        val cartId = pendingCartId
        val storedCartId = cartCache.getCartId()
        if (cartId == null || cartId != storedCartId) return false
        val merchantId = getMerchantState2().value?.id.intOrZero()
        val storedMerchantId = cartCache.getMerchantId()
        return merchantId == storedMerchantId
    }

    /**
     * Only the login state is checked; getVouchers uses this as its address gate.
     */
    fun hasSavedAddress(): Boolean {
        return groupOrderStore.isLoggedIn()
    }

    /**
     * Logged in, with a saved address whose id is 0 or more.
     */
    fun hasAddressCoordinates(): Boolean {
        if (!groupOrderStore.isLoggedIn()) return false

        val addressId = groupOrderStore.deliveryAddress?.id
        return addressId != null && addressId >= 0
    }

    /**
     * Also requires a non-empty label and non-empty address text on the saved address.
     */
    fun hasValidAddress(): Boolean {
        if (!groupOrderStore.isLoggedIn()) return false

        val addressId = groupOrderStore.deliveryAddress?.id
        return addressId != null && addressId >= 0 &&
            !groupOrderStore.deliveryAddress?.label.isNullOrEmpty() &&
            !groupOrderStore.deliveryAddress?.address.isNullOrEmpty()
    }

    /**
     * Writes isUserInteractedWithProductReplacement, which makes canShowDeliveryWarning return
     * false.
     */
    fun markAddressSelected() {
        groupOrderStore.isUserInteractedWithProductReplacement = true
    }

    fun canShowDeliveryWarning(): Boolean {
        return !groupOrderStore.isUserInteractedWithProductReplacement && isPreOrderPreferenceEnabled
    }

    fun setPriceChangedStatus(status: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            priceChanged.postValue(status)
        }
    }

    fun getQuantityOf(item: MenuData): Int = cartUseCase.getItemQuantity(item)

    /**
     * Runs only with the flash sale flag on and a pending cart. When no sale is active but a sale
     * timestamp is cached and the merchant matches, the pending cart id is cached. An active sale
     * is kept when the cart id or the merchant matches and time remains; otherwise the sale is
     * deleted.
     */
    fun syncMerchantSelection() {
        if (!getSeltaRiaEnabled()) return
        val cartId = pendingCartId ?: return
        val isCartSyncPending = cartCache.hasActiveFlashSale()

        if (!isCartSyncPending && cartCache.hasFlashSaleTimestamp()) {
            val merchantId = getMerchantState2().value?.id.intOrZero()
            val storedMerchantId = cartCache.getMerchantId()
            if (merchantId == storedMerchantId) {
                cartCache.setCartId(cartId)
            }
        }

        if (!cartCache.hasActiveFlashSale()) return
        val isSameCart = cartId == cartCache.getCartId() ||
            getMerchantState2().value?.id.intOrZero() == cartCache.getMerchantId()
        if (isSameCart && cartCache.getRemainingTimeMillis() > 0) return
        deleteFlashSale(cartCache.getCartId())
    }

    /**
     * Stock comes first: when canAddMore fails, the result is STOCK_LIMIT. A limit of 0 or below
     * means no limit. Otherwise PRODUCT_LIMIT is returned only when the number of lines with this
     * id equals the limit, for example limit 3 with three lines.
     */
    fun getOrderLimitType(item: MenuItemConfig): CartOrderLimitType {
        val menuData = item.data
        if (!menuData.canAddMore(item.quantity)) return CartOrderLimitType.STOCK_LIMIT
        if (menuData.productOrderLimit <= 0) return CartOrderLimitType.NONE

        val cartItemsFound = (cartItems.value ?: emptyList()).filter { it.id == menuData.id }.size
        val cartLimitReached = cartItemsFound == menuData.productOrderLimit
        return if (cartLimitReached) CartOrderLimitType.PRODUCT_LIMIT else CartOrderLimitType.NONE
    }

    /**
     * With a wallet, the logged amount becomes grandTotal minus walletAmount when that is
     * positive. grandTotal 100 and wallet 30 log amount 70 and remaining 70, while wallet 120
     * keeps amount 100 with remaining 0. Without a wallet, remaining is 0. Nothing is logged
     * before a merchant loads.
     */
    fun logCheckoutError(
        errorCode: Int,
        paymentMethod: PaymentMethod,
        isWalletUsed: Boolean,
        walletAmount: Double,
        endpoint: CheckoutEndpoints,
        errorMessage: String?
    ) {
        val merchant = getMerchantState2().value ?: return
        var amount = getCheckoutSummaryValue()?.grandTotal ?: 0.0
        val remainingAmount: Double
        val walletUsed: WalletUsedVariants
        if (isWalletUsed) {
            val difference = amount - walletAmount
            if (difference > 0.0) {
                amount = difference
                remainingAmount = difference
            } else {
                remainingAmount = 0.0
            }
            walletUsed = WalletUsedVariants.YES
        } else {
            walletUsed = WalletUsedVariants.NO
            remainingAmount = 0.0
        }
        analytics.trackEvent(
            CheckoutErrorOccurredEvent(
                merchant.id,
                merchant.englishName,
                merchant.englishName,
                errorCode,
                paymentMethod,
                walletUsed,
                walletAmount,
                remainingAmount,
                endpoint,
                amount,
                errorMessage ?: "",
                getCheckoutSummaryValue()?.deliveryPrice?.toDouble() ?: 0.0,
                merchant.mainCategoryId
            )
        )
    }

    /**
     * The count is saved to the state and the repository before the merchant check, so it is kept
     * even when no event can be logged.
     */
    fun updateCutleryCount(count: Int?) {
        cutleryState.update { it.copy(cutleryCount = count) }
        cartUseCase.setSelectedId(count)
        val merchant = getMerchantState2().value ?: return
        analytics.trackEvent(CutleryAddedEvent(merchant.id, merchant.englishName, merchant.businessUnitId, count))
    }

    /** The cart is validated (item availability) before checkout while the item availability feature is on. */
    fun shouldValidateCart(): Boolean = runBlocking { itemAvailabilityFeature(featureManager) }.isEnabled()

    /** True while a cart reload was asked for and not yet taken (resetRefreshPending takes it). */
    fun shouldReloadCart(): Boolean = hasRefreshTriggered

    fun resetRefreshPending() {
        hasRefreshTriggered = false
    }

    /**
     * With nothing pending, onDone runs at once. Otherwise each pending item is deleted and the
     * lines are republished. A new posting job then shows Loading and, once the lines are set,
     * sets Idle and calls onDone; the error handler does the same on failure. The rows are rebuilt
     * right away, which also clears the pending set.
     */
    fun removeTempDeletedItemsFromCart(onDone: () -> Unit) {
        if (selectedMenus.isEmpty()) return onDone()
        selectedMenus.forEach { cartUseCase.deleteFromCart(it, getMerchantState2().value?.englishName) }

        val resetAndNotify = { resetPageStateAndNotify(onDone) }
        val cartItemsList = cartUseCase.getAllCartItems()
        getCartItems().value = cartItemsList
        cancelCartJob()
        cartJob = launchSafely(resetAndNotify) {
            pageStatus.value = PageStatus.Loading
            postCartSuspended(cartItemsList, false, true, resetAndNotify)
        }

        val listGroupedByKey = cartItemsList.groupBy { it }
        var previousItem: MenuItemConfig? = null
        val cartOrderItems = listGroupedByKey.entries
            .mapIndexed { index, (_, items) ->
                selectedMenus.clear()
                val menuItem = MenuItemConfig(
                    items.first(),
                    ForwardAddItemClick(this@CartViewModel),
                    ForwardDeleteItem(this@CartViewModel),
                    items.size,
                    ForwardUpdateNote(this@CartViewModel),
                    ::openReplacementSuggestion,
                    ForwardItemReturned(this@CartViewModel),
                    ForwardDeleteItemClicked(this@CartViewModel),
                )
                val orderItem = adaptPositionedCartItem(menuItem, previousItem, index, listGroupedByKey.size)
                previousItem = menuItem
                orderItem
            }
        val existingGuests = getCartItemsState().value?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?: emptyList()
        getCartItemsState().value = if (isDeliveryOnly() && existingGuests.isNotEmpty()) {
            cartOrderItems + existingGuests
        } else {
            cartOrderItems
        }
    }

    // ---- merged from CartViewModel.9.kt


    // Cart items state management

    // Cart response and options
    private val seltaRiaEnabled = lazySeltaRiaEnabled

    /**
     * Read-once flag: returns showConfirmation and stores the group order back with it set to
     * false, so a second call returns false. With no group order, it returns false and stores null
     * again.
     */
    fun consumeGroupOrderFlag(): Boolean {
        val group = userStore.groupOrderInfo

        val showGroupOrder = group?.showConfirmation.orFalse()

        val group2 = userStore.groupOrderInfo
        userStore.groupOrderInfo = group2?.copy(showConfirmation = false)

        return showGroupOrder

    }

    fun getSeltaRiaEnabled(): Boolean {
        return seltaRiaEnabled.value
    }

    private val screenEvent = MutableStateFlow<CartScreenEvent?>(null)

    fun isCartFullyLoaded(): Boolean = cartLoaded
    /**
     * Needs both a matching cached merchant selection and an active flash sale.
     */
    fun isCheckoutReady(): Boolean = isMerchantSelected() && cartCache.hasActiveFlashSale()

    fun getCartState() = cartState



    /**
     * Applies a note to the current lines. A non-empty source targets a bundle entry of the line
     * with that product id; otherwise the note goes on the lines equal to item. The result is
     * saved, read back, posted without a save, and rebuilt with member rows kept.
     */
    fun addItem(item: MenuData, specialRequestForm: SpecialRequestForm, source: String?) {
        val current = cartItems.value ?: emptyList()

        // Group equal items together
        val groupedByItem: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
        for (data in current) {
            groupedByItem.getOrPut(data) { mutableListOf() }.add(data)
        }

        // Build CartItem list for storage
        val cartItems: MutableList<CartItem> = ArrayList(groupedByItem.size)
        for (entry in groupedByItem) {
            cartItems.add(entry.toCartItem())
        }

        val updated = if (!source.isNullOrEmpty()) {
            applySpecialRequest(cartItems, item, specialRequestForm, source)
        } else {
            toCartItemList(cartItems, item, specialRequestForm.specialRequestForm)
        }

        val merchant = getMerchantState2().value
        
        cartUseCase.saveCartItems(updated, merchant?.englishName)
        val updatedList = cartUseCase.getAllCartItems()
        getCartItems().value = updatedList

        postCart(updatedList, false, true)

        // Build UI list grouped by item identity
        val groupedUi: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
        for (data in updatedList) {
            groupedUi.getOrPut(data) { mutableListOf() }.add(data)
        }

        val cartAdapters: MutableList<CartOrderItem> = ArrayList(groupedUi.size)
        var prevAdapter: MenuItemConfig? = null
        var idx = 0
        for ((key, value) in groupedUi) {
            selectedMenus.clear()
            val config = MenuItemConfig(
                value.first(),
                ForwardAddItemClick(this@CartViewModel),
                ForwardDeleteItem(this@CartViewModel),
                value.size,
                ForwardUpdateNote(this@CartViewModel),
                ::openReplacementSuggestion,
                ForwardItemReturned(this@CartViewModel),
                ForwardDeleteItemClicked(this@CartViewModel),
            )

            val adapterItem = adaptPositionedCartItem(config, prevAdapter, idx, groupedUi.size)
            cartAdapters.add(adapterItem)
            prevAdapter = config
            idx++
        }

        // Append GroupMemberItems back in for delivery orders
        val existingAdapters = getCartItemsState().value ?: emptyList()
        val finalAdapters: List<CartOrderItem> = if (isDeliveryOnly() && existingAdapters.isNotEmpty()) {
            val members = existingAdapters.filterIsInstance<CartOrderItem.GroupMemberItem>()
            cartAdapters + members
        } else {
            cartAdapters
        }

        getCartItemsState().value = finalAdapters

    }


    /**
     * Runs the same availability step as the end of checkItemAvailability, without reconciling:
     * Loading, then Success(true) when some lines changed, then those lines are removed from the
     * repository. A null breakdown stops after Loading.
     */
    fun loadCartBySyncingAvailableItemCount() {
        viewModelScope.launch(ProductsStockErrorHandler(CoroutineExceptionHandler, this)) {
            availabilityState.emit(Result2.Loading)
            val breakdown = cartUseCase.getCartBreakdown() ?: return@launch
            val unavailableItems = breakdown.availabilityChangedCartItems
            var isUnavailableItems = unavailableItems.isNotEmpty()

            availabilityState.emit(Result2.Success(isUnavailableItems))
            if(isUnavailableItems){
                unavailableItems.forEach { deleteItem(it) }
            }
        }
    }


    /**
     * Refreshes the server cart; an unsuccessful or null result shows an Error with its message.
     * On success it loads the merchant by brandId, shows the lines, and posts them with a remote
     * save but no estimation, because isCloudKitchenProduct is false.
     */
    fun updateCartByBrandId(brandId: String) {
        viewModelScope.launch(ErrorStateHandler(CoroutineExceptionHandler, this)) {
            pageStatus.value = PageStatus.Loading

            val cartResponse = cartUseCase.refreshCart()

            if (cartResponse?.isCartCreatedSuccessfully != true) {
                pageStatus.value = PageStatus.Error(
                    cartResponse?.message.orEmpty()
                )
                return@launch
            }

            pageStatus.value = PageStatus.Content
            val merchantResponse = merchantUseCase.getRemoteMerchantDetailByCode(brandId)
            merchantLiveData.value = merchantResponse.merchant


            val items = cartUseCase.getAllCartItems()
            getCartItems().value = items
            postCart(items, true, false)

            val groupedItems: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
            for (data in items) {
                groupedItems.getOrPut(data) { mutableListOf() }.add(data)
            }

            val cartAdapters: MutableList<CartOrderItem> = ArrayList(groupedItems.size)
            var prevAdapter: MenuItemConfig? = null
            var idx = 0
            for ((key, value) in groupedItems) {
                selectedMenus.clear()
                val config = MenuItemConfig(
                    value.first(),
                    ForwardAddItemClick(this@CartViewModel),
                    ForwardDeleteItem(this@CartViewModel),
                    value.size,
                    ForwardUpdateNote(this@CartViewModel),
                    ::openReplacementSuggestion,
                    ForwardItemReturned(this@CartViewModel),
                    ForwardDeleteItemClicked(this@CartViewModel),
                )

                val adapterItem = adaptPositionedCartItem(config, prevAdapter, idx, groupedItems.size)
                cartAdapters.add(adapterItem)
                prevAdapter = config
                idx++
            }

            val existingAdapters: List<CartOrderItem> = getCartItemsState().value ?: emptyList()
            val finalAdapters: List<CartOrderItem> =
                if (isDeliveryOnly() && existingAdapters.isNotEmpty()) {
                    val members = existingAdapters.filterIsInstance<CartOrderItem.GroupMemberItem>()
                    (cartAdapters + members)
                } else {
                    cartAdapters
                }

            getCartItemsState().value = (finalAdapters)

        }
    }

    /**
     * For scheduled orders, the config that matches the stored date and time becomes active first,
     * and a missing date or time disables the dialog. The dialog is then built from all the
     * configs.
     */
    fun resolveDeliveryFee(
        context: Context,
        configs: List<DeliveryFeeConfig>
    ): DialogState {

        // If scheduled delivery, find and apply matching config first
        if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {
            val date = cartUseCase.getDate() ?: return DialogState.Disabled
            val time = cartUseCase.getTime() ?: return DialogState.Disabled

            val scheduledDateTime = LocalDateTime.of(date, time)
            val activeConfig = merchantRepository.selectConfig(configs, scheduledDateTime)

            activeConfig?.let { merchantRepository.setActiveConfig(it) }
        }

        return deliveryFeeCalculator.buildInfoDialogContent(
            ctx = context,
            configs = configs
        )
    }

    /**
     * Divides the cached remaining time by 1000, so 90500 becomes 90, and starts the countdown
     * only when the result is above 0. Each tick's text goes to couponState, while "COMPLETED"
     * stops the countdown instead.
     */
    fun loadSeltaRiaTimer() {

        if(!getSeltaRiaEnabled()) return

        viewModelScope.launch(exceptionHandler) {
            val remainingTime = cartCache.getRemainingTimeMillis() / 1000
            if (remainingTime > 0) {
                restartTimerJob(remainingTime) { message ->
                    if (message == "COMPLETED") {
                        groupJob?.cancel()
                    } else {
                        couponState.value = message
                    }
                }
            }
        }
    }


    // ---- merged from CartViewModel.10.kt



    fun getCartItemsState(): MutableLiveData<List<CartOrderItem>> = cartItemsState

    /**
     * The first shown line, or the repository's first line when nothing is shown, or null for an
     * empty cart. Many methods take the merchant id from it.
     */
    fun getLastMenuData(): MenuData? {
        return cartItems.value?.firstOrNull() ?: cartUseCase.getAllCartItems().firstOrNull()
    }

    /**
     * Rows are editable only when the pre-order preference flag is on and the merchant is open.
     */
    fun isReadyToOrder() : Boolean{
        return isPreOrderPreferenceEnabled && cartUpdating
    }



    /**
     * Reloads the estimation for the first line's merchant with the stored delivery type.
     */
    fun refreshProgress() {
        val merchantId = getLastMenuData()?.merchantId ?: return
        viewModelScope.launch(exceptionHandler) { loadFullCartEstimation(merchantId, cartUseCase.getDeliveryType()) }

    }

    fun getMenuItemsState(): LiveData<Result2<List<CartPromotionBanner>>> = bannerState


    /**
     * Opens the gift details of the pending order; the saved details are required (loaded) when the
     * gift section already names a receiver.
     */
    fun onOpenGiftDetails() {
        val merchant = merchantLiveData.value ?: return
        val orderId = pendingOrderId ?: return
        val isRequired = checkoutBanner.value?.giftSection?.details?.giftTo.isNullOrEmpty().not()
        emitNavigation(
            CartNavigationTarget.OpenGift(
                GiftScreenInput(orderId, isRequired, merchant.businessUnitId, merchant.id, merchant.englishName)
            )
        )
    }

    /** Opens the cutlery sheet on the chosen count (or the held one), capped at the configured maximum. */
    fun onCutleryClicked(count: Int?) {
        val state = cartState.value
        emitNavigation(CartNavigationTarget.OpenCutlery(CutlerySetLauncher(count ?: state.cutleryCount, state.maxCutleryCount)))
    }

    fun getMerchantUiState(): MutableStateFlow<CartCarPlateNumberState?> {
        return merchantUiState
    }


    fun getNoteState(): LiveData<String> = noteState

    fun getEventsState(): LiveData<CartOptionsState> = cartOptionsState

    fun getGroupOrderState(): StateFlow<Result2<GroupOrderOperationData>?> = groupOrderOperation

    fun getCouponState(): StateFlow<String?> = couponState

    fun getMerchantState2(): LiveData<Merchant?> = merchantLiveData

    /**
     * Consumes pendingMenuData. It regroups the shown lines, sets the note on lines equal to the
     * parked item, then saves, posts and rebuilds like the other edits. Without a parked item the
     * call does nothing.
     */
    fun applyNoteToOrders(note: String) {
        pendingMenuData?.let { target ->
            pendingMenuData = null
            val originalItems: List<MenuData> = cartItems.value
                ?: emptyList()
            val localItems = originalItems
                .groupBy { it }
                .map { it.toCartItem() }

            val updatedItems = toCartItemList(localItems, target, note)

            cartUseCase.saveCartItems(updatedItems, getMerchantState2().value?.englishName)

            val allItems = cartUseCase.getAllCartItems().also { items ->
                getCartItems().value = items
            }
            postCart(allItems, false, true)
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        entry.value.first(),
                        ForwardAddItemClick(this@CartViewModel),
                        ForwardDeleteItem(this@CartViewModel),
                        entry.value.size,
                        ForwardUpdateNote(this@CartViewModel),
                        ::openReplacementSuggestion,
                        ForwardItemReturned(this@CartViewModel),
                        ForwardDeleteItemClicked(this@CartViewModel),
                    )
                    adaptPositionedCartItem(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems

        }
    }




    /**
     * Returns null with the flash sale flag off. At 100 percent or more, the bar shows the bold,
     * colored complete text. Below that, it shows the price hint for getTotalDeliveryFeePrice
     * minus totalPrice, so 50 and 35 give 15. The timer text falls back to "00:00" before the
     * first tick.
     */
    fun getDeliveryProgress(context: Context, totalPrice: Double): OrderProgressView.OrderProgressConfig? {
        if (!getSeltaRiaEnabled()) {
            return null
        }

        val progress = cartCache.calculateDiscountPercent(totalPrice)
        val isCartComplete = progress >= 100.0

        val barText = if (isCartComplete) {
            SpannableStringBuilder().apply {
                val color = context.getColor(R.color.cartComplete)
                val foregroundSpan = ForegroundColorSpan(color)

                val start = length
                val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                val boldStart = length
                append(context.getText(R.string.cartCompleteText))
                setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            buildPriceText(
                context = context,
                priceValue = cartCache.getTotalDeliveryFeePrice(),
                foodDiscountValue = totalPrice

            )
        }

        return OrderProgressView.OrderProgressConfig(
            text = barText,
            percent = progress,
            barLevel = 1,
            complete = isCartComplete,
            driverUnderTheSun = false,
            enabled = true,
            seltaRiaTimer = couponState.value ?: "00:00"

        )
    }

    /**
     * Works like applyNoteToOrders, but matches by id, product id, add-ons and replacement through
     * withItemOptions, and can also set the quantity.
     */
    fun applyOrderDiscount(quantity: Int?, note: String?) {
        pendingMenuData?.let { target ->
            pendingMenuData = null
            val originalItems: List<MenuData> = cartItems.value
                ?: emptyList()
            val localItems = originalItems
                .groupBy { it }
                .map { it.toCartItem() }

            val updatedItems = withItemOptions(localItems, target, quantity, note)

            cartUseCase.saveCartItems(updatedItems, getMerchantState2().value?.englishName)

            val allItems = cartUseCase.getAllCartItems().also { items ->
                getCartItems().value = items
            }
            postCart(allItems, false, true)
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        entry.value.first(),
                        ForwardAddItemClick(this@CartViewModel),
                        ForwardDeleteItem(this@CartViewModel),
                        entry.value.size,
                        ForwardUpdateNote(this@CartViewModel),
                        ::openReplacementSuggestion,
                        ForwardItemReturned(this@CartViewModel),
                        ForwardDeleteItemClicked(this@CartViewModel),
                    )
                    adaptPositionedCartItem(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems

        }
    }

    /**
     * Validates and adds through the repository. CartState.Item opens the item screen. Populated
     * republishes the lines, rebuilds the list, scrolls down when the item id was not in the cart
     * before the call, and logs the add.
     */
    fun addItemToCart(item: MenuData, deliveryType: DeliveryType, sourceType: String): Boolean {
        val isAlreadyInCart = cartUseCase.getAllCartItems().firstOrNull { it.id == item.id } != null
        val result = cartUseCase.getCartValidation(item, deliveryType, sourceType)
        // An item with required options leaves the cart unchanged and navigates to the item's details instead.
        if (result is CartState.Item) {
            emitNavigation(CartNavigationTarget.OpenMenuItem(item))
        } else if (result is CartState.Populated) {
            if (!isAlreadyInCart) {
                actions.postValue(OrderListLayoutManager.Action.SCROLL_DOWN)
            }
            val allItems = cartUseCase.getAllCartItems()
            getCartItems().value = allItems
            postCart(allItems, false, true)
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        entry.value.first(),
                        ForwardAddItemClick(this@CartViewModel),
                        ForwardDeleteItem(this@CartViewModel),
                        entry.value.size,
                        ForwardUpdateNote(this@CartViewModel),
                        ::openReplacementSuggestion,
                        ForwardItemReturned(this@CartViewModel),
                        ForwardDeleteItemClicked(this@CartViewModel),
                    )
                    adaptPositionedCartItem(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems
            trackMenuItemEvent(item, sourceType)
        }
        // The call returns false only when the item can't be added (or no more of it). Opening the
        // details and any other result count as accepted, even though the cart was not rebuilt.
        return result !is CartState.Empty && result !is CartState.Unavailable
    }

    fun resetPriceFormatter() {
        cartCache.clearFlashSale()

    }

    /**
     * Stops the live estimation flow and any pending post. The other jobs end together with
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        estimationJob?.cancel()
        cartJob?.cancel()
    }


    private val noteState: MutableLiveData<String> = MutableLiveData()

    /**
     * Picks the config for now, or for the stored date and time of a scheduled order; a missing
     * date or time disables the bar. Takeaway is disabled after that choice is made. A found
     * config becomes active and the state is built from all the configs; when no config is found,
     * the bar is disabled.
     */
    fun calculateDeliveryFee(
        context: Context,
        perUnitAmount: Double,
        validConfigs: List<DeliveryFeeConfig>,
        deliveryBase: Double
    ): DeliveryProgressState {
        var selectedConfig = merchantRepository.selectConfig(validConfigs)


        if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {

            val dateItem = cartUseCase.getDate() ?: return DeliveryProgressState.Disabled
            val timeItem = cartUseCase.getTime() ?: return DeliveryProgressState.Disabled
            val requiredTime = LocalDateTime.of(dateItem, timeItem)
            selectedConfig = merchantRepository.selectConfig(validConfigs, requiredTime)

        }

        if (cartUseCase.getDeliveryType() == DeliveryType.TAKEAWAY) {
            return DeliveryProgressState.Disabled
        }

        if (selectedConfig != null) {
            merchantRepository.setActiveConfig(selectedConfig)
            return deliveryFeeCalculator.buildFeeStateFromConfigs(
                context,
                perUnitAmount,
                validConfigs,
                deliveryBase
            )
        }

        return DeliveryProgressState.Disabled
    }

    /**
     * Starts the profile, cart page, location and zone banner loads. Each launches its own
     * coroutine, so they run side by side and can finish in any order.
     */
    fun refreshAll() {
        getCheckoutBanner()
        initCartPage()
        getUserLocationFromGps()
        getRestrictedZoneBanner()
    }

    fun updateMerchantData(merchantId: Int) {
        viewModelScope.launch(exceptionHandler) {
            merchantLiveData.value = cartUseCase.getItemById(merchantId).merchant
        }
    }


    // ---- merged from CartViewModel.11.kt


    fun openCarPlates() {
        // The click is logged before the login check, so taps by logged-out users are logged too;
        // those users are sent to login for the car details page.
        val merchant = getMerchantState2().value ?: return
        analytics.trackEvent(CarPlateAddClickEvent(merchant = merchant))
        if (!groupOrderStore.isLoggedIn()) {
            emitNavigation(CartNavigationTarget.OpenLogin(LoginNavigationParams(page = SourcePage.CAR_DETAILS)))
            return
        }
        emitNavigation(
            CartNavigationTarget.OpenSavedCars(
                launcher =
                SavedCarsLauncher(
                    SavedCarsAnalyticsData(
                        sourceId = merchant.id,
                        merchantName = merchant.englishName,
                        brandId = merchant.businessUnitId,

                        mainCategoryId = merchant.mainCategoryId
                    )
                )
            )
        )
    }

    fun formatPrice2(context: Context, orderTotal: Double): String {
        return deliveryFeeCalculator.getFreeDeliveryHint(context, orderTotal).orEmpty()
    }

    /**
     * Deletes one unit with the CART_RECOMMENDATIONS source and publishes the returned cart. When
     * no remaining line matches the item (matched by name under branch swapping), the list scrolls
     * up. The lines are then read again, posted without a save and rebuilt, and the result is
     * always true.
     */
    fun onDeleteItemClick(item: MenuData): Boolean {
        val updated = cartUseCase.deleteFromCart(
            item, item.merchantName, DeletedSourceType.CART_RECOMMENDATIONS.toString()
        ).cart
        cartItems.value = updated
        val deleted = updated.find {
            if (runBlocking { featureToggles.getFeature<BranchSwappingValue>() }.isEnabled()) {
                it.isSameMenuItemByName(item)
            } else {
                it.isSameMenuItem(item)
            }
        }
        if (deleted == null) {
            actions.postValue(OrderListLayoutManager.Action.SCROLL_UP)
        }
        val allCartItems = cartUseCase.getAllCartItems()
        getCartItems().value = allCartItems
        postCart(allCartItems, false, true)
        val menuItemPairs = allCartItems.groupBy { it }
        var previous: MenuItemConfig? = null
        val adapterData = menuItemPairs.entries.mapIndexed { index, (_, group) ->
            selectedMenus.clear()
            val current = MenuItemConfig(
                group.first(),
                ForwardAddItemClick(this@CartViewModel),
                ForwardDeleteItem(this@CartViewModel),
                group.size,
                ForwardUpdateNote(this@CartViewModel),
                ::openReplacementSuggestion,
                ForwardItemReturned(this@CartViewModel),
                ForwardDeleteItemClicked(this@CartViewModel),
            )
            val adapterItem = adaptPositionedCartItem(current, previous, index, menuItemPairs.size)
            previous = current
            adapterItem
        }

        val groupItems = cartItemsState.value ?: listOf()
        cartItemsState.value = if (isDeliveryOnly() && groupItems.isNotEmpty()) {

            adapterData + groupItems.filterIsInstance<CartOrderItem.GroupMemberItem>()
        } else {
            adapterData
        }
        return true
    }

    /**
     * Checkout is allowed when the total falls in a price band [from, to) of the matching fee
     * config and that band has a delivery fee. Having no config, the single-band case below, or a
     * failure while building the scheduled time also allow it; that failure is recorded together
     * with the merchant id.
     */
    fun canGoToCheckout(orderTotal: Double): Boolean {
        val time = try {
            if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {
                val scheduledTime = LocalDateTime.of(
                    cartUseCase.getDate(),
                    cartUseCase.getTime()
                )
                scheduledTime
            } else {
                null
            }
        } catch (t: Throwable) {
            val merchantId = cartUseCase.getAllCartItems().firstOrNull()?.merchantId
            FirebaseCrashlytics.getInstance().recordException(CanGoToCheckoutException("MerchantId=$merchantId", t))
            return true
        }

        val merchantConfig = if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED && time != null) {
            findDeliveryFeeConfig(orderTotal, time)
        } else {
            findDeliveryFeeConfig(orderTotal)
        } ?: return true
        if (merchantConfig.prices.size == 1 && merchantConfig.prices.first().deliveryFee == null && merchantConfig.prices.first().to == 999999.0) {
            return true
        }

        // Upper bounds are excluded here: with bands 0..50 and 50..100, a total of 50 falls in the
        // second band.
        val currentPrice: DeliveryFeeConfigPrice? = merchantConfig.prices.firstOrNull {
            val min = it.from
            val max = it.to
            return@firstOrNull orderTotal >= min && orderTotal < max
        }

        return currentPrice?.isDeliveryFeePresent == true
    }

    /**
     * Distance from the total to the top of its band, with both bounds included. Band 0..50 with
     * total 35 gives 15, and a total of 50 gives 0 because the first matching band wins. No config
     * or no matching band gives 0.0.
     */
    fun amountToNextTier(orderTotal: Double): Double {
        val time = if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {
            LocalDateTime.of(cartUseCase.getDate(), cartUseCase.getTime())
        } else {
            null
        }

        val merchantConfig =
            if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED && time != null) {
                findDeliveryFeeConfig(orderTotal, time)
            } else {
                findDeliveryFeeConfig(orderTotal)
            } ?: return 0.0

        val currentPrice = merchantConfig.prices.find {
            orderTotal <= it.to && it.from <= orderTotal
        }

        return if (currentPrice != null) {
            currentPrice.to - orderTotal
        } else {
            0.0
        }
    }

    /**
     * With branch swapping off, onSuccess runs at once. Otherwise the server cart status is
     * checked under Loading: success sets Idle and calls onSuccess on the main dispatcher, while a
     * failed status or an exception shows an Error whose retry posts CartEvent.Dismiss.
     */
    fun checkCartBeforeCheckout(onSuccess: () -> Unit) {
        if (!runBlocking { featureToggles.isFeatureEnabled<BranchSwappingValue>() }) {
            onSuccess()
            return
        }
        val retry = { postBackEvent(this) }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            pageStatus.postValue(PageStatus.Error(throwable.message.orEmpty(), PageAction.Retry(retry)))
        }
        viewModelScope.launch(errorHandler) {
            pageStatus.value = PageStatus.Loading
            val cartStatus = cartUseCase.getCartStatus()

            if (cartStatus?.isCartCreatedSuccessfully == true) {
                pageStatus.value = PageStatus.Idle
                withContext(Dispatchers.Main) { onSuccess() }
            } else {
                pageStatus.value = PageStatus.Error(
                    cartStatus?.message.orEmpty(),
                    PageAction.Retry(retry)
                )
            }
        }
    }

    fun getRestrictedZoneBannerState(): LiveData<Result2<ZoneBanner>> = deliveryEstimate

    /**
     * Reloads the estimation with the new type only once a remote cart exists, then refreshes the
     * vouchers.
     */
    fun onDeliveryTypeChanged(deliveryType: DeliveryType) {
        if (pendingOrderId != null) {
            getLastMenuData()?.let { menu ->
                val merchantId = menu.merchantId
                viewModelScope.launch(exceptionHandler) {
                    loadFullCartEstimation(merchantId, deliveryType)
                }
            }
        }
        getVouchers()
    }

    /**
     * With the zone flag on, loads the zone banner into deliveryEstimate; a failure posts Failure
     * with the exception message.
     */
    fun getRestrictedZoneBanner() {
        if (runBlocking { featureToggles.getFeature<FenteRixState>() }.isEnabled) {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                deliveryEstimate.postValue(Result2.Failure(throwable.message))
            }
            viewModelScope.launch(errorHandler) {
                deliveryEstimate.value = Result2.Loading
                val banner = restrictedZoneUseCase.fetchAddressResult()
                deliveryEstimate.value = Result2.Success(banner)
            }
        }
    }

    /**
     * Only a result with isPrimary true is applied. The receiver text is formatted with GIFT_TO,
     * or empty when there is no receiver, and isSecondary adds the saved delivery address. When
     * the current state has no gift section, the new state has none either.
     */
    fun applyGiftDetails(result: GiftDetailResult?) {
        if (result?.isPrimary != true) return

        val to = if (result.to.isNotEmpty()) resourceProvider.format(StringRes.GIFT_TO, result.to) else ""
        val address = if (result.isSecondary) groupOrderStore.deliveryAddress else null
        val giftSection = checkoutBanner.value?.giftSection?.copy(
            isChecked = true,
            details = GiftSectionState.Details(to, result.wish)

        )
        checkoutBanner.value = CheckoutState(address, giftSection)
    }

    val checkoutButtonState = MutableLiveData<CheckoutButtonState>()

    val checkoutError = MutableLiveData<Boolean>()

    val updatedMenuItem = MutableLiveData<MenuData>()

    // The counter shows how many promotion banners were fetched, next to the checkout banner.
    val promotionsCounter = MediatorLiveData<PromotionsCounterState>().apply {
        // Counts banners only from a Success result, so Loading and Failure count 0. A change in
        // either source republishes the counter.
        fun publish() {
            value = PromotionsCounterState((recommendedItems.value as? Result2.Success)?.data.orEmpty().size, pageState.value)
        }
        addSource(recommendedItems) { publish() }
        addSource(pageState) { publish() }
    }

    // The fetched banners are handed to the banners view only once the counter is clicked.
    fun onPromotionsClicked() {
        bannerState.value = recommendedItems.value
    }

    // The source merchant is the flash sale's merchant while a flash sale cart is active.
    fun getSourceMerchantId(): Int? =
        cartCache.getMerchantId().takeIf { cartCache.hasActiveFlashSale() && it != -1 }

    // Applies the replacement picked on the suggestion screen to the item it was opened for.
    fun setReplacement(replacementStatus: Int, replacementProductId: String?) {
        // Needs the item opened in openReplacementSuggestion. Lines equal to it take the new
        // replacement data, the cart is reloaded through loadCart, and updatedMenuItem reports the
        // changed item.
        val target = lastMenuData ?: return
        val updated = target.copy(replacementStatus = replacementStatus, replacementProductId = replacementProductId)
        val items = cartItems.value.orEmpty().groupBy { it }.map { it.toCartItem() }.map { item ->
            if (item.item == target) {
                item.copy(item = updated, replacementStatus = replacementStatus, replacementProductId = replacementProductId)
            } else {
                item
            }
        }
        loadCart(items)
        updatedMenuItem.value = updated
    }

    // A failed payment blocks the button until the reloaded summary enables it again.
    fun onPaymentFailed(orderId: Int) {
        // A failure for another order is ignored. For the pending order, the error flag is raised
        // and everything reloads through refreshAll.
        if (orderId == pendingOrderId) {
            checkoutError.value = true
            refreshAll()
        }
    }

    fun onPriceSummaryUpdated() {
        val zone = (deliveryEstimate.value as? Result2.Success)?.data
        // The order of the checks decides the reason: a loading summary first, then a RED zone
        // with its description, then a loaded merchant that is closed; otherwise the button is
        // enabled.
        checkoutButtonState.value = when {
            getCheckoutSummary().value is Result2.Loading -> CheckoutButtonState.Loading
            zone != null && zone.zoneKind == ZoneKind.RED ->
                CheckoutButtonState.Disabled(CheckoutBlockReason.Address, zone.description.orEmpty())
            merchantLiveData.value != null && !isMerchantOpen() ->
                CheckoutButtonState.Disabled(
                    CheckoutBlockReason.Message,
                    resourceProvider.getString(com.calleria.albevo.R.string.merchant_closed)
                )
            else -> CheckoutButtonState.Enabled
        }
    }


    /**
     * init comes after every property, and Kotlin runs property initializers and init blocks in
     * text order, so all fields are set before initCartPage runs. The plate store is refreshed,
     * then followed through collectSelectedCarPlateFlow.
     */
    init {
        initCartPage()
        selectedCarPlateUseCase.refresh()
        collectSelectedCarPlateFlow()
        if (lazyGroupOrderEnabled.value) {
            val info = userStore.groupOrderInfo
            // Only an active (stored) group order is followed from the cart.
            if (info != null) {
                collectLastJoinedMembers()
            }
        }
        // Blocks the constructing thread until the feature flag is read, like the other
        // runBlocking reads here. The cart's promotion banners load only when the flag is on.
        if (runBlocking { isPromotionBannersOnCartEnabled(featureManager) }) {
            getPromotionBanners()
        }

    }
}
