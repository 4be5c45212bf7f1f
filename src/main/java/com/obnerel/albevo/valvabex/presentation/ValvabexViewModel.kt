/*
 * Drives a cart screen: it turns the cart use case's product stream into screen blocks and into
 * LiveData for the toolbar, address, price summary, checkout panel, vouchers and banners, and it
 * turns clicks into navigation events. Cart states move from productFlow through
 * blocksController.handleState on a background dispatcher and then into handleCartState on the
 * main thread, and a successful state fills the screen through onCartLoaded. Each edit goes
 * through updateCart. The blocks are edited locally first, then the use case is mutated, then a
 * sync is requested. Feature flags are read once, on first use. A few fields live in
 * SavedStateHandle, and actions that need a login or an address wait in pendingAction until those
 * results arrive.
 */
package com.obnerel.albevo.valvabex.presentation


import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsSwitcherBlock
import cart.blocks.DeliveryOptionsListBlock
import cart.blocks.BaseCartBlock
import cart.blocks.SubCartBlock
import app.cart4.ProductBranchInfo
import app.cart4.ValvabexShortInfo
import app.cart4.FullSyncParams
import app.cart4.SubCartBranchInfo
import app.cart4.SubCartBranch
import app.cart4.CartDetails
import app.cart4.PricingSummary
import app.cart4.DetailedPricingSummary
import app.cart4.ValvabexProductInfo
import evteto.ValvabexRecommendationItem
import app.productalert.ProductAlert
import app.valvabex.changes.ValvabexChangesMapper
import cartitem.MulticartCheckoutSummary
import valvabex.ValvabexClickAction
import valvabex.ValvabexUiItem
import valvabex.UnavailableValvabexUiItem
import valvabex.itemPrice
import valvabex.itemDeliveryInfo
import valvabex.itemStockInfo
import app.cart6.allGroupCodes
import app.cart6.allGroupLabels
import app.cart6.toSummary
import app.state5.ValvabexState
import app.state5.SyncState
import app.profile2.ProfileLoader
import app.checkout.banner.CheckoutBanner
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ChangesSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ExceptionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import com.obnerel.albevo.valvabex.presentation.checkout.contract.ValvabexCheckoutSpec
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestResult
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestSpec
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuResult
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuSpec
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import com.obnerel.albevo.valvabex.ui.AddressState
import com.obnerel.albevo.valvabex.ui.VoucherState2
import com.obnerel.albevo.valvabex.ui.DeliveryFeeState
import com.obnerel.albevo.valvabex.ui.SummaryState
import com.obnerel.albevo.valvabex.ui.ToolbarState
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexMultivoucherScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexVoucherScreenSpec
import com.obnerel.albevo.voucher.contract.VoucherUpdateResult
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherInfoState
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.voucher.data.entity.ValvabexVoucherMode
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFlow
import com.albevo.voucher.domain.entity.VoucherState
import app.fee.DeliveryBannerState
import app.deliveryfee2.DeliveryFeeScreenMapper
import app.delivery.mapper.DeliveryFeeMapper
import app.delivery2.DeliveryOption
import app.delivery2.DeliveryPlan
import app.checkout2.DeliveryViewState
import app.delivery.messages.DeliveryFeeInfoMessage
import app.delivery.messages.AddressInfo
import app.delivery.messages.DDFLimitReachedInfoMessage
import app.delivery.messages.ScheduledDeliveryInfoMessage
import app.delivery.messages.FreeDeliveryInfoMessage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import checkout.CheckoutButtonPressedEvent
import checkout.DeliveryOptionLabels
import checkout.CartErrorOccurredEvent
import checkout.CartPageViewedEvent
import checkout.VoucherAppliedEvent
import pricing.DeliveryFeeLoading
import app.deliveryfee.list.DataStateWrapper
import pricing.MenuSection
import analytics.events.ProductAddedEvent
import app.item.model.UiNotice
import app.result2.Tagged
import app.address.usecase.AddressUseCase
import fenterix.model.ZoneBanner
import mapper.ProductIdentityMapper
import merchant.mapping.ProductViewTypeMapper
import app.deliveryfee.list.DataState
import syncstate.SyncMarker
import app.voucher.model.ValvabexVoucherChanges
import app.checkout.PaymentInfo

import voucher2.VoucherFlowUseCase
import app.base.viewmodel.BaseViewModel

/**
 * Every NavigationEvents member is delegated to navigationDelegate, so each emitNavigation call in
 * this class goes through that object. The ValvabexVoucherUseCase parameter is only used to
 * initialise voucherChanges and is not kept as a field.
 */
internal class ValvabexViewModel(
    private val stateHandle: SavedStateHandle,
    private val valvabexScreenUseCase: MutableValvabexUseCase,
    private val garneLioUseCase: GarneLioUseCase,
    private val cartUseCase: CartUseCase,
    private val checkoutBannerUseCase: ProfileLoader,
    private val restrictedZoneUseCase: AddressUseCase,
    private val voucherUseCase: VoucherFlowUseCase,
    private val blocksController: ValvabexBlocksController,
    private val blocksProcessor: ValvabexBlockEditor,
    private val deliveryInfoMapper: DeliveryFeeMapper,
    private val deliveryFeeInfoScreenSpecMapper: DeliveryFeeScreenMapper,
    internal val valvabexChangesSpecMapper: ValvabexChangesMapper,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    valvabexVoucherUseCase: ValvabexVoucherUseCase,
    internal val featureManager: FeatureManager,
    navigationDelegate: NavigationEvents<ValvabexNavigation>,
) : BaseViewModel(),
    NavigationEvents<ValvabexNavigation> by navigationDelegate {

    /**
     * Handed out unchanged from the voucher use case. No method in this class reads it.
     */
    val voucherChanges = valvabexVoucherUseCase.getVouchers()
    /**
     * Set to ProblemState or Retry when an error state arrives. It is reset to Idle on an initial
     * loading state, on onRetryFullSync and on onFullSyncFailed.
     */
    private val _syncState = MutableLiveData<SyncMarker>(SyncMarker.Idle)
    private val _cartScreenState = MutableLiveData<ToolbarState>(ToolbarState.Loading)
    internal val _checkoutBannerState = MutableLiveData<CheckoutBanner?>(null)
    /**
     * The value is the banner and the flag is its visibility. applyRestrictedZoneBanner replaces
     * only the value and setRestrictedZoneBannerVisible replaces only the flag, so each keeps what
     * the other wrote.
     */
    internal val _restrictedZoneBannerState = MutableLiveData<Tagged<ZoneBanner?>>(Tagged.wrap(null))
    private val _addressState = MutableLiveData<AddressState>(AddressState.Loading)
    /**
     * asLiveData collects the controller's blocks only while this LiveData has an active observer.
     * So onBlocksUpdated, and with it selectedDeliveryOptionId, only follows block changes while
     * the screen observes this state, and value stays null until the first emission.
     */
    val blocksState: LiveData<List<BlockItem>> = blocksController.blocks.onEach(::onBlocksUpdated).asLiveData()
    /**
     * Pricing state for the older layout, used while isValvabexPricingV2Enabled is false. It
     * starts with the single placeholder line from the companion object.
     */
    private val _cartBlocksState = MutableLiveData<Tagged<VoucherState2>>(
        Tagged.wrapFlagged(VoucherState2.Items(defaultCartBlocks))
    )
    /**
     * Pricing state for the v2 layout, used only when isValvabexPricingV2Enabled is true. It
     * starts with the single placeholder section from the companion object.
     */
    private val _subCartBlocksState = MutableLiveData<Tagged<SummaryState>>(
        Tagged.wrapFlagged(SummaryState.Items(defaultSubCartBlocks))
    )
    private val _voucherInfoState = MutableLiveData<VoucherInfoState>(VoucherInfoState.Idle)
    private val _voucherSummaryState = MutableLiveData<MultivoucherButtonState>(
        MultivoucherButtonState.Hidden
    )
    /**
     * Bottom checkout panel state. It goes back to a flagged Loading on every Loading cart state
     * and becomes Loaded with the total and delivery panel in onCartLoaded.
     */
    private val _checkoutState = MutableLiveData<Tagged<DeliveryFeeState>>(
        Tagged.wrapFlagged(DeliveryFeeState.Loading)
    )
    /**
     * Becomes true at the end of each onCartLoaded and is reset to false only by an initial
     * Loading state.
     */
    private val _cartReadyState = MutableLiveData(false)

    /**
     * Each flag is computed on its first read by blocking the reading thread on a suspending
     * check, and the result is reused afterwards. isCalraRaOptionsEnabled, isValvabexBannerEnabled
     * and isGarneLioEnabled are first read during init through restart, loadBanner and
     * observeData.
     */
    private val isRestrictedZoneBannerEnabled
        by lazyNone { runBlocking { isRestrictedZoneBannerEnabled(featureManager) } }
    private val isSelectAddressAfterLoginEnabled
        by lazyNone { runBlocking { isSelectAddressAfterLoginEnabled(featureManager) } }
    private val isValvabexChangesEnabled
        by lazyNone { runBlocking { isValvabexChangesEnabled() } }
    private val isCalraRaOptionsEnabled
        by lazyNone { runBlocking { isCalraRaOptionsEnabled() } }
    private val isPersonalVouchersEnabled
        by lazyNone { runBlocking { isPersonalVouchersEnabled() } }
    private val isMultivoucherEnabled
        by lazyNone { runBlocking { isMultivoucherEnabled() } }
    private val isGarneLioEnabled
        by lazyNone { runBlocking { isGarneLioEnabled() } }
    private val isValvabexBannerEnabled
        by lazyNone { runBlocking { isValvabexBannerEnabled() } }
    private val isValvabexPricingV2Enabled
        by lazyNone { runBlocking { isValvabexPricingV2Enabled() } }

    /**
     * Stored in SavedStateHandle under the property names, so these values survive recreation of
     * the view model. isInitialFullSyncProcessed decides whether an empty cart closes the screen
     * or shows the empty-cart dialog.
     */
    private var isInitialFullSyncProcessed: Boolean by stateHandle.savedState(false)
    /**
     * Cleared on every Loading state and set by processCartChangesUpdates, so the changes screen
     * opens at most once per load cycle.
     */
    private var isCartChangesProcessed: Boolean by stateHandle.savedState(false)
    /**
     * Derived from the blocks in updateSelectedDeliveryOption. None means no option block exists
     * and Unselected means an option block exists with nothing valid chosen.
     */
    private var selectedDeliveryOptionId: DeliveryOptionId by stateHandle.savedState<DeliveryOptionId>(DeliveryOptionId.None)

    /**
     * Lets garneLioUseCase.refresh run once, on the first successful load. onAddressChanged sets
     * it back to true so the next success refreshes again.
     */
    private var isFirstLoad = true

    /**
     * The viewed event and the checkout summary are built once per view model instance. Later
     * syncs, including one after an address change, do not rebuild them.
     */
    private var isCartViewedSent = false
    /**
     * The use case's snapshot taken after the latest success. While it is null, onScreenResumed
     * does nothing. Otherwise a different current snapshot triggers a resync.
     */
    private var lastSnapshot: ValvabexShortInfo? = null
    /**
     * Holds what the user asked for while login or address selection is shown.
     * processPendingAction clears it before acting on it, so it runs at most once.
     */
    private var pendingAction: ValvabexClickAction? = null
    /**
     * Only stored when multivoucher is off. It is taken on the very next successful load whether
     * or not its code matches.
     */
    private var pendingVoucherUpdate: VoucherUpdateResult? = null
    /**
     * Kept until a loaded cart carries the same promo code. Any success with a different code
     * leaves it stored for the next success.
     */
    private var pendingChange: PaymentInfo? = null
    /**
     * Built together with the viewed event from the first successful load. The checkout event
     * reuses these values except for the delivery option label.
     */
    private var pendingCheckoutSummary: MulticartCheckoutSummary? = null

    /**
     * Cancelled before each new voucher fetch, so an older request cannot overwrite the result of
     * a newer one.
     */
    private var personalVouchersJob: Job? = null

    /**
     * Kept through non-initial Loading states, so voucher navigation still has a cart id during a
     * refresh. It is dropped on initial loading and on error.
     */
    private var lastCart: CartDetails? = null

    val syncState: LiveData<SyncMarker> get() = _syncState
    val cartScreenState: LiveData<ToolbarState> get() = _cartScreenState
    val checkoutBannerState: LiveData<CheckoutBanner?> get() = _checkoutBannerState
    val restrictedZoneBannerState: LiveData<Tagged<ZoneBanner?>> get() = _restrictedZoneBannerState
    val addressState: LiveData<AddressState> get() = _addressState
    val cartBlocksState: LiveData<Tagged<VoucherState2>> get() = _cartBlocksState
    val subCartBlocksState: LiveData<Tagged<SummaryState>> get() = _subCartBlocksState
    val voucherInfoState: LiveData<VoucherInfoState> get() = _voucherInfoState
    val voucherSummaryState: LiveData<MultivoucherButtonState> get() = _voucherSummaryState
    val checkoutState: LiveData<Tagged<DeliveryFeeState>> get() = _checkoutState
    val cartReadyState: LiveData<Boolean> get() = _cartReadyState

    /**
     * Flow collection is set up before the first full sync is requested, and the banner is fetched
     * last.
     */
    init {
        observeData()
        restart(true)
        loadBanner()
    }

    /**
     * A logged-out user is sent to add a location. A logged-in user gets the address screen with
     * the current delivery address.
     */
    private fun openAddressSelection() {
        if (!userStore.isLoggedIn()) {
            emitNavigation(ValvabexNavigation.ToAddLocation)
        } else {
            emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
        }
    }

    /**
     * Used when address selection did not complete, so a waiting checkout or voucher action is
     * dropped rather than resumed later.
     */
    private fun clearPendingAndOpenAddress() {
        pendingAction = null
        emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
    }

    /**
     * Checks run in order: a missing delivery option choice shows a message, then any sub-cart
     * with a scheduled slot opens scheduling instead. Only then is checkout opened, with the
     * selected option id when the options feature is on and with None otherwise.
     */
    private fun proceedToCheckout() {
        if (isEmptySelection()) {
            emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
            return
        }
        if (openScheduleIfNeeded()) {
            return
        }
        val id = if (isCalraRaOptionsEnabled) selectedDeliveryOptionId else DeliveryOptionId.None
        emitNavigation(ValvabexNavigation.ToCheckout(ValvabexCheckoutSpec(id.optionId)))
    }

    /**
     * The local block edit runs first so the screen changes right away, then the use case is
     * mutated, then a non-full sync is requested with the delivery option as it stands after the
     * edit. refresh is forwarded to setProductSelected; quantity and delivery option changes pass
     * false.
     */
    private fun updateCart(
        refresh: Boolean = true,
        update: (List<BlockItem>) -> List<BlockItem>,
        action: () -> Unit,
    ) {
        blocksController.updateBlocks(update)
        action()
        syncCart(FullSyncParams(false, currentDeliveryOption()), refresh)
    }

    /**
     * A non-initial Loading state leaves lastCart as it was. A success stores the new cart and an
     * error clears it.
     */
    private fun updateLastCart(state: ValvabexState) {
        when (state) {
            is ValvabexState.Loading -> if (state.isInitial) {
                lastCart = null
            }
            is ValvabexState.Success -> lastCart = state.valvabexInfo
            is ValvabexState.Error -> lastCart = null
        }
    }

    /**
     * An empty list hides the button. Otherwise the count of APPLIED vouchers picks the state:
     * with 3 vouchers and none applied it is Idle(3); with exactly one applied it is the Error
     * variant carrying that voucher's code; with 2 applied it is Items(2).
     */
    private fun updateVoucherSummary(vouchers: List<Voucher>) {
        if (vouchers.isEmpty()) {
            _voucherSummaryState.value = MultivoucherButtonState.Hidden
            return
        }
        val applied = vouchers.filter { it.state == VoucherState.APPLIED }
        _voucherSummaryState.value = when (applied.size) {
            0 -> MultivoucherButtonState.Idle(vouchers.size)
            1 -> MultivoucherButtonState.Error(applied.first().code)
            else -> MultivoucherButtonState.Items(applied.size)
        }
    }

    /**
     * A missing previous state gives the flag false.
     */
    private fun applyRestrictedZoneBanner(banner: ZoneBanner?) {
        val state = _restrictedZoneBannerState.value
        _restrictedZoneBannerState.value = Tagged(banner, state?.flag ?: false)
    }

    /**
     * Returns early when the LiveData has no value. Its initial value is set, so in practice the
     * flag is always written.
     */
    private fun setRestrictedZoneBannerVisible(isVisible: Boolean) {
        val state = _restrictedZoneBannerState.value ?: return
        _restrictedZoneBannerState.value = Tagged(state.value, isVisible)
    }

    /**
     * A Loaded code is kept and its availability is recomputed through hasPromoCode against the
     * fetched list. Otherwise the list size decides: two vouchers give Items(2) and an empty list
     * gives Idle.
     */
    private fun updateVoucherState(vouchers: List<Voucher>) {
        val currentVoucher = _voucherInfoState.value
        _voucherInfoState.value = when {
            currentVoucher is VoucherInfoState.Loaded ->
                VoucherInfoState.Loaded(
                    currentVoucher.code,
                    voucherUseCase.hasPromoCode(currentVoucher.code, vouchers)
                )
            vouchers.isNotEmpty() -> VoucherInfoState.Items(vouchers.size)
            else -> VoucherInfoState.Idle
        }
    }

    /**
     * A missing legacy id is recorded in Crashlytics and no navigation happens. The remaining
     * arguments are fixed: source CART, -1 and an empty string.
     */
    private fun openMerchantPage(merchant: SubCartBranchInfo) {
        val legacyId = merchant.legacyId
        if (legacyId == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Unable to open merchant page. Merchant legacy_id is null."))
            return
        }
        emitNavigation(
            ValvabexNavigation.ToMerchantPage(
                legacyId,
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CART,
                -1,
                "",
                ProductViewTypeMapper.map(merchant.productViewType)
            )
        )
    }

    /**
     * The same legacy id guard as the merchant page. The spec always requests the ADD_TO_CART
     * action and marks the merchant as not commerce.
     */
    private fun openProductPageNamed(
        merchantLegacyId: Int?,
        productId: String,
        businessUnitId: String,
        type: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType,
    ) {
        if (merchantLegacyId == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Unable to open product page. Merchant legacy_id is null."))
            return
        }
        val spec = ProductPageSpec(
            merchantId = merchantLegacyId,
            sourceType = type.toString(),
            isCommerceMerchant = false,
            newProductId = productId,
            businessUnitId = businessUnitId,
            productActionType = ProductPageSpec.ProductActionType.ADD_TO_CART,
        )
        emitNavigation(ValvabexNavigation.ToProductPage(spec))
    }

    /**
     * Each call starts a new fetch. A failure sets the banner to null through the exception
     * handler instead of leaving an older banner in place.
     */
    private fun loadBanner() {
        if (!isValvabexBannerEnabled) {
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> _checkoutBannerState.value = null }) {
            _checkoutBannerState.value = checkoutBannerUseCase.fetchProfile()
        }
    }

    /**
     * The merchant legacy id and business unit come from the recommendation's branch, and the
     * product id comes from its product info.
     */
    private fun openProductPageForItem(
        item: ValvabexRecommendationItem,
        type: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType,
    ) {
        val branch = item.productInfo.branchInfo
        openProductPageNamed(branch.legacyId, item.productInfo.productInfo.id, branch.businessUnitId, type)
    }

    /**
     * Every cart sync also refetches the restricted zone banner, so the banner follows each cart
     * refresh.
     */
    private fun syncCart(params: FullSyncParams, refresh: Boolean = true) {
        valvabexScreenUseCase.setProductSelected(params, refresh)
        loadRestrictedZoneBanner()
    }

    /**
     * With personal vouchers and multivoucher both on, the multivoucher screen always opens.
     * Otherwise the current voucher state decides. Without a loaded code, the voucher screen opens
     * or the dialog when personal vouchers are off. With a loaded code, the info screen opens
     * unless availability is true. The cart id falls back to an empty id when no cart is loaded.
     */
    private fun openVoucherScreen() {
        if (isPersonalVouchersEnabled && isMultivoucherEnabled) {
            emitNavigation(ValvabexNavigation.ToVoucher(ValvabexMultivoucherScreenSpec))
        } else {
            val cartId = lastCart?.cartId ?: ""

            val navigation = when (val state = _voucherInfoState.value) {
                null, is VoucherInfoState.Idle, is VoucherInfoState.Items -> if (isPersonalVouchersEnabled) {
                    ValvabexNavigation.ToVoucher(ValvabexVoucherScreenSpec(cartId))
                } else {
                    ValvabexNavigation.ToVoucherDialog
                }
                is VoucherInfoState.Loaded -> if (isPersonalVouchersEnabled) {
                    when (state.isAvailable) {
                        true -> ValvabexNavigation.ToVoucher(ValvabexVoucherScreenSpec(cartId))
                        false -> ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                        // Availability is null when applyVoucher set the code and the voucher
                        // fetch has not finished or failed. This case is recorded and treated like
                        // an unavailable code.
                        null -> {
                            FirebaseCrashlytics.getInstance().recordException(
                                IllegalStateException("Unknown voucher status while while opening voucher screen")
                            )
                            ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                        }
                    }
                } else {
                    ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                }
            }

            emitNavigation(navigation)
        }
    }

    /**
     * Runs only when personal vouchers are on and the user is logged in. On failure the handler
     * feeds an empty list to the same update method the success path would use, which hides the
     * multivoucher button or clears the voucher count.
     */
    private fun loadPersonalVouchers() {
        if (isPersonalVouchersEnabled && userStore.isLoggedIn()) {
            personalVouchersJob?.cancel()
            val handler = CoroutineExceptionHandler { _, _ ->
                if (isMultivoucherEnabled) {
                    updateVoucherSummary(emptyList())
                } else {
                    updateVoucherState(emptyList())
                }
            }
            personalVouchersJob = viewModelScope.launch(handler) {
                // The flow is chosen on each run, so multivoucher mode fetches the multivoucher
                // list and single mode fetches the plain one.
                val flow = if (isMultivoucherEnabled) {
                    VoucherFlow.VALVABEX_MULTIVOUCHER
                } else {
                    VoucherFlow.VALVABEX
                }
                val vouchers = voucherUseCase.fetchVouchersForFlow(flow)
                if (isMultivoucherEnabled) {
                    updateVoucherSummary(vouchers)
                } else {
                    updateVoucherState(vouchers)
                }
            }
        }
    }

    /**
     * Runs for each block list emitted while blocksState is observed. When the list has no product
     * blocks, the pricing placeholders are rewrapped from their current contents using wrap
     * instead of wrapFlagged.
     */
    internal fun onBlocksUpdated(blocks: List<BlockItem>) {
        updateSelectedDeliveryOption(blocks)
        if (!blocks.hasProductBlocks()) {
            if (isValvabexPricingV2Enabled) {
                _subCartBlocksState.value = Tagged.wrap(SummaryState.Items(currentSubCartBlocks()))
            } else {
                _cartBlocksState.value = Tagged.wrap(VoucherState2.Items(currentCartBlocks()))
            }
        }
    }

    /**
     * A failed fetch sets the banner to null but keeps its visibility flag.
     */
    private fun loadRestrictedZoneBanner() {
        if (!isRestrictedZoneBannerEnabled) {
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> applyRestrictedZoneBanner(null) }) {
            applyRestrictedZoneBanner(restrictedZoneUseCase.fetchAddressResult())
        }
    }

    // Cart changes are shown only once per saved state.
    private fun processCartChangesUpdates(changes: List<ProductAlert>) {
        // The flag is set before the empty check, so an empty change list also counts as handled
        // for this load cycle. The changes are mapped on the default dispatcher, and navigation is
        // emitted from there.
        if (isValvabexChangesEnabled && !isCartChangesProcessed) {
            isCartChangesProcessed = true
            if (changes.isEmpty()) {
                return
            }
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    val spec = valvabexChangesSpecMapper.mapChanges(changes)
                    emitNavigation(ValvabexNavigation.ToValvabexChanges(spec))
                }
            }
        }
    }

    /**
     * flowOn applies to the operators above it. So handleState and updateValvabexShortInfo run on
     * Dispatchers.Default, and handleCartState runs on the main thread where LiveData values can
     * be set directly. All collection ends when viewModelScope is cancelled.
     */
    private fun observeData() {
        valvabexScreenUseCase.productFlow
            .onEach(blocksController::handleState)
            .flowOn(Dispatchers.Default)
            .onEach(::handleCartState)
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
        // Short cart info goes straight to the blocks controller. The screen states are not
        // touched on this path.
        valvabexScreenUseCase.valvabexFlow
            .onEach(blocksController::updateValvabexShortInfo)
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
        if (isGarneLioEnabled) {
            // The second argument is true only when no sync has started without finishing.
            // Recommendations are re-pushed on every change of either flow.
            combine(
                garneLioUseCase.state,
                valvabexScreenUseCase.summaryFlow,
                ::Pair,
            )
                .onEach { pair ->
                    blocksController.applyStockState(pair.first, pair.second !is SyncState.SyncStarted)
                }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModelScope)
        }
    }

    /**
     * The first option block found wins. For a list block, an out-of-range selectedIndex gives
     * Unselected: with 3 options and selectedIndex 5, or -1, getOrNull returns null. A switcher
     * block gives its option id when checked and its position otherwise. No option block gives
     * None.
     */
    private fun updateSelectedDeliveryOption(blocks: List<BlockItem>) {
        for (block in blocks) {
            if (block is DeliveryOptionsListBlock) {
                val option: DeliveryOption? = block.items.getOrNull(block.selectedIndex)
                selectedDeliveryOptionId = option?.let { DeliveryOptionId.from(it.id) }
                    ?: DeliveryOptionId.Unselected
                return
            }
            if (block is DeliveryOptionsSwitcherBlock) {
                selectedDeliveryOptionId = if (block.isChecked) {
                    DeliveryOptionId.from(block.switcherOption.id)
                } else {
                    DeliveryOptionId.from(block.switcherOption.position)
                }
                return
            }
        }
        selectedDeliveryOptionId = DeliveryOptionId.None
    }

    /**
     * Only BACKEND and MAPPING errors count as problem states. Every other type leads to a plain
     * retry marker.
     */
    private fun isProblemState(exception: TypedException): Boolean {
        return exception.type == ExceptionType.BACKEND || exception.type == ExceptionType.MAPPING
    }

    private fun onCartLoaded(cart: CartDetails) {
        val address = userStore.deliveryAddress
        // The toolbar shows the current delivery address with the item count and the number of
        // available sub-carts.
        _cartScreenState.value = ToolbarState.Data(address, cart.itemCount, cart.availableSubCarts.size)
        _addressState.value = AddressState.SelectedAddress(address)
        // Available items decide the flag on the pricing and checkout states. Unavailable items
        // still count for hasItems, so a cart holding only unavailable items is not treated as
        // empty.
        val hasAvailableItems = cart.hasItems
        val hasItems = hasAvailableItems || cart.hasUnavailableItems
        val voucherMode = if (isMultivoucherEnabled) ValvabexVoucherMode.MULTIPLE else ValvabexVoucherMode.SINGLE
        // In the v2 layout, a cart without priceInfo leaves both the summary and the checkout
        // panel at their previous values. The discount fields are filled only when hasDiscount is
        // true.
        if (isValvabexPricingV2Enabled) {
            val pricingV2 = cart.cartEstimation.priceInfo
            if (pricingV2 != null) {
                _subCartBlocksState.value = Tagged(
                    SummaryState.Loaded(
                        pricingV2.subtotal,
                        if (pricingV2.hasDiscount) pricingV2.priceBeforeDiscount else null,
                        if (pricingV2.hasDiscount) pricingV2.discount else null,
                        toPriceItemsV2(cart.pricingItemsV2),
                        voucherMode,
                    ),
                    hasAvailableItems,
                )
            }
        } else {
            _cartBlocksState.value = Tagged(
                VoucherState2.Loaded(cart.cartEstimation.total, toPriceItems(cart.pricingItems), voucherMode),
                hasAvailableItems,
            )
        }
        // In multivoucher mode vouchers are fetched directly. In single mode applyVoucher first
        // reflects the cart's promo code and then fetches, so each successful load starts one
        // voucher fetch when the feature and login conditions hold.
        if (isMultivoucherEnabled) {
            loadPersonalVouchers()
        } else {
            applyVoucher(cart.paymentInfo)
        }
        val deliveryPanelState = toDeliveryPanelState(cart)
        if (isValvabexPricingV2Enabled) {
            val total = cart.cartEstimation.priceInfo?.subtotal
            if (total != null) {
                _checkoutState.value = Tagged(DeliveryFeeState.Loaded(total, deliveryPanelState), hasAvailableItems)
            }
        } else {
            _checkoutState.value = Tagged(
                DeliveryFeeState.Loaded(cart.cartEstimation.total, deliveryPanelState),
                hasAvailableItems,
            )
        }
        // Marked ready before the empty-cart handling below, so the ready state is true even when
        // the screen is about to close.
        _cartReadyState.value = true
        // The empty-cart handling runs before handleCartState sets isInitialFullSyncProcessed. So
        // on the first success of a fresh state an empty cart shows the dialog, and after an
        // earlier success it closes the screen.
        if (hasItems) {
            cart.cartMetadata?.changes?.let { processCartChangesUpdates(it) }
        } else if (isInitialFullSyncProcessed) {
            emitNavigation(ValvabexNavigation.ToBack)
        } else {
            emitNavigation(ValvabexNavigation.ToEmptyCartDialog)
        }
    }

    /**
     * True only with the options feature on and an option block present with nothing valid chosen.
     * None does not count as empty.
     */
    private fun isEmptySelection(): Boolean =
        isCalraRaOptionsEnabled && selectedDeliveryOptionId == DeliveryOptionId.Unselected

    /**
     * lastCart is updated first, so later steps read the new state. The restricted zone banner is
     * shown for a non-initial Loading state or a success. It is hidden for an initial load or an
     * error, since && binds tighter than ||.
     */
    internal fun handleCartState(state: ValvabexState) {
        updateLastCart(state)
        when (state) {
            is ValvabexState.Loading -> {
                isCartChangesProcessed = false
                // Only the first load of a sync resets the toolbar, address, pricing and sync
                // marker. A refresh keeps the shown data and only turns the checkout panel back to
                // Loading.
                if (state.isInitial) {
                    _cartReadyState.value = false
                    _cartScreenState.value = ToolbarState.Loading
                    _addressState.value = AddressState.Loading
                    if (isValvabexPricingV2Enabled) {
                        _subCartBlocksState.value = Tagged.wrapFlagged(SummaryState.Items(currentSubCartBlocks()))
                    } else {
                        _cartBlocksState.value = Tagged.wrapFlagged(VoucherState2.Items(currentCartBlocks()))
                    }
                    _syncState.value = SyncMarker.Idle
                }
                _checkoutState.value = Tagged.wrapFlagged(DeliveryFeeState.Loading)
            }
            is ValvabexState.Success -> {
                // The refresh happens once per first load, and only when GarneLio is enabled.
                if (isFirstLoad && isGarneLioEnabled) {
                    isFirstLoad = false
                    garneLioUseCase.refresh()
                }
                // Pending voucher results are checked against the new cart before onCartLoaded
                // changes the voucher states.
                processPendingVoucherUpdate(state.valvabexInfo)
                processPendingChange(state.valvabexInfo)
                onCartLoaded(state.valvabexInfo)
                lastSnapshot = valvabexScreenUseCase.valvabex
                isInitialFullSyncProcessed = true
                // The lists follow the order of the available sub-carts, and one merchant with a
                // ScheduledDeliveryInfoMessage is enough to mark the cart as scheduled.
                if (!isCartViewedSent) {
                    val merchantIds = ArrayList<String>()
                    val mainCategoryIds = ArrayList<String>()
                    val brandIds = ArrayList<String>()
                    val merchants = state.valvabexInfo.availableSubCarts
                    var hasScheduledDelivery = false
                    for (merchant in merchants) {
                        merchantIds.add(merchant.branch.id)
                        mainCategoryIds.add(merchant.branch.mainCategoryId)
                        brandIds.add(merchant.branch.businessUnitId)
                        // Once one merchant has a ScheduledDeliveryInfoMessage, the rest are no
                        // longer checked.
                        if (!hasScheduledDelivery) {
                            hasScheduledDelivery =
                                merchant.infoMessages.firstOrNull { it is ScheduledDeliveryInfoMessage } != null
                        }
                    }
                    val pricing = state.valvabexInfo.cartEstimation
                    sendCartViewedAnalytics(
                        state.valvabexInfo.cartId,
                        merchantIds,
                        pricing.cartPrice,
                        mainCategoryIds,
                        brandIds,
                        merchants.size,
                        pricing.total,
                        pricing.deliveryPrice,
                        hasScheduledDelivery,
                    )
                    // Stored for the checkout button event. The group labels and codes come from
                    // extension functions on the sub-cart list.
                    pendingCheckoutSummary = MulticartCheckoutSummary(
                        state.valvabexInfo.cartId,
                        merchantIds,
                        pricing.cartPrice,
                        brandIds,
                        merchants.size,
                        pricing.total,
                        pricing.deliveryPrice,
                        merchants.allGroupLabels(),
                        merchants.allGroupCodes(),
                    )
                    isCartViewedSent = true
                }
            }
            is ValvabexState.Error -> {
                // A null message is sent as an empty string. The checkout panel goes back to
                // Loading without the flag.
                val message = state.exception.message
                sendErrorAnalytics(message ?: "")
                _cartScreenState.value = ToolbarState.Error
                _checkoutState.value = Tagged.wrap(DeliveryFeeState.Loading)
                val isProblemState = isProblemState(state.exception)
                _syncState.value = if (isProblemState) {
                    SyncMarker.ProblemState(state.params, state.exception)
                } else {
                    SyncMarker.Retry(state.params)
                }
                // A problem error marks the initial sync as done, and any other error clears the
                // mark. After a retryable error, the next empty cart shows the dialog instead of
                // closing the screen.
                isInitialFullSyncProcessed = isProblemState
            }
        }
        setRestrictedZoneBannerVisible(
            state is ValvabexState.Loading && !state.isInitial || state is ValvabexState.Success
        )
    }

    /**
     * Reads the latest emitted blocks, so it returns false while blocksState has never emitted. If
     * any sub-cart has a scheduled slot, one sub-cart opens its schedule screen. With several
     * sub-carts the index of the first scheduled one is sent: with 3 sub-carts and a slot only on
     * the second, ToItemIndex(1) is emitted.
     */
    private fun openScheduleIfNeeded(): Boolean {
        val blocks = blocksState.value
        if (blocks != null) {
            val subCartBlocks = blocks.filterIsInstance<SubCartBlock>()
            val index = findFirstSelectedIndex(subCartBlocks)
            if (index != null) {
                emitNavigation(
                    if (subCartBlocks.size == 1) {
                        ValvabexNavigation.ToSchedule(toScheduleSpec(subCartBlocks.first()), null)
                    } else {
                        ValvabexNavigation.ToItemIndex(index)
                    }
                )
                return true
            }
        }
        return false
    }

    /**
     * Only the three listed message types show the delivery panel. A fee message goes through
     * deliveryInfoMapper, and any other type or null hides the panel.
     */
    private fun toDeliveryPanelState(cart: CartDetails): DeliveryViewState {
        val infoMessage: AddressInfo? = cart.addressInfo
        return when (infoMessage) {
            is DDFLimitReachedInfoMessage -> DeliveryViewState.Show(DeliveryBannerState.Message(infoMessage.text))
            is DeliveryFeeInfoMessage -> DeliveryViewState.Show(
                deliveryInfoMapper.map(UiNotice.DeliveryFeeNotice(infoMessage.deliveryFee))
            )
            is FreeDeliveryInfoMessage -> DeliveryViewState.Show(DeliveryBannerState.FreeDelivery(infoMessage.text))
            else -> DeliveryViewState.Hide
        }
    }

    /**
     * The action is cleared before handling, so it cannot run twice. A waiting checkout or voucher
     * action is dropped when the user is still not logged in. The checkout path here does not
     * check the address id the way onProceedClick does.
     */
    private fun processPendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        when (action) {
            is ValvabexClickAction.GoToCheckout -> {
                if (isEmptySelection()) {
                    emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
                    return
                }
                if (userStore.isLoggedIn()) {
                    proceedToCheckout()
                }
            }
            is ValvabexClickAction.GoToVoucher -> {
                if (userStore.isLoggedIn()) {
                    openVoucherScreen()
                }
            }
        }
    }

    /**
     * The selected date is the sub-cart's scheduled slot, which can be null when nothing is
     * scheduled yet.
     */
    private fun toScheduleSpec(subCartBlock: SubCartBlock): ValvabexScheduleScreenSpec {
        return ValvabexScheduleScreenSpec(
            businessUnitId = subCartBlock.itemData.businessUnitId,
            branchId = subCartBlock.itemData.id,
            selectedDate = subCartBlock.deliveryTimeData.scheduledTimeSlot,
        )
    }

    /**
     * The event is sent only once the loaded cart carries the same promo code. Savings are
     * differences from the prices before the promo: a cart price of 50.0 before and 40.0 after
     * gives 10.0, and the same is done for the delivery price.
     */
    private fun processPendingChange(cart: CartDetails) {
        val change = pendingChange ?: return
        if (change.promoCode == cart.paymentInfo?.promoCode) {
            pendingChange = null
            val pricing = cart.cartEstimation
            analyticsSender.send(
                VoucherAppliedEvent(
                    change,
                    cart.cartId,
                    pricing.cartPriceBeforePromoApplied - pricing.cartPrice,
                    pricing.deliveryPriceBeforePromoApplied - pricing.deliveryPrice,
                )
            )
        }
    }

    private fun currentCartBlocks(): List<DeliveryFeeLoading> {
        // With no current data the defaults are used. For loaded data the flags are rebuilt from
        // each line, keeping its merchant line and its extra line.
        val state = _cartBlocksState.value?.value ?: return defaultCartBlocks
        return when (state) {
            is VoucherState2.Items -> state.items
            is VoucherState2.Loaded -> state.items.map {
                DeliveryFeeLoading(it.enabled, true, true, it.data.extraPricingLine != null)
            }
        }
    }

    /**
     * The stored result is consumed on the first success either way. The applied message appears
     * only for an Applied result whose promo code matches the cart's code.
     */
    private fun processPendingVoucherUpdate(cart: CartDetails) {
        val result = pendingVoucherUpdate ?: return
        pendingVoucherUpdate = null
        if (result is VoucherUpdateResult.Applied && result.promoCode == cart.paymentInfo?.promoCode) {
            emitNavigation(ValvabexNavigation.ToVoucherAppliedMessage)
        }
    }

    /**
     * Works like the v1 placeholder builder, but on the v2 summary state: loaded lines become
     * placeholder sections, keeping each line's enabled state and whether it has an extra line.
     */
    private fun currentSubCartBlocks(): List<MenuSection> {
        val state = _subCartBlocksState.value?.value ?: return defaultSubCartBlocks
        return when (state) {
            is SummaryState.Items -> state.items
            is SummaryState.Loaded -> state.items.map {
                MenuSection(it.enabled, true, true, it.data.extraPricingLine != null)
            }
        }
    }

    /**
     * No lines give no rows. One line is built with false as the second argument. Two or more
     * lines use the constructor's default for it, so a cart with a single price line is marked
     * differently from one with several.
     */
    private fun toPriceItems(lines: List<PricingSummary>): List<DataState> = when (lines.size) {
        0 -> emptyList()
        1 -> listOf(DataState(lines[0], false))
        else -> lines.map { DataState(it) }
    }

    /**
     * Same rule for v2 lines: one line gets false, and several use the constructor default.
     */
    private fun toPriceItemsV2(lines: List<DetailedPricingSummary>): List<DataStateWrapper> = when (lines.size) {
        0 -> emptyList()
        1 -> listOf(DataStateWrapper(lines[0], false))
        else -> lines.map { DataStateWrapper(it) }
    }

    /**
     * indexOfFirst gives -1 when no sub-cart has a scheduled slot, and takeIf turns that into
     * null.
     */
    private fun findFirstSelectedIndex(list: List<SubCartBlock>): Int? {
        return list.indexOfFirst { block ->
            block.deliveryTimeData.scheduledTimeSlot != null
        }.takeIf { it != -1 }
    }

    /**
     * With the options feature on, a missing option block is sent to sync as Unselected. With it
     * off, the sync always gets None.
     */
    private fun currentDeliveryOption(): DeliveryOptionId {
        return if (isCalraRaOptionsEnabled) {
            if (selectedDeliveryOptionId == DeliveryOptionId.None) {
                DeliveryOptionId.Unselected
            } else {
                selectedDeliveryOptionId
            }
        } else {
            DeliveryOptionId.None
        }
    }

    /**
     * With personal vouchers on, the code's availability starts as unknown until the fetch
     * resolves. With them off it starts as false. A cart without a code clears only a Loaded
     * state, so a voucher count stays. The fetch runs in both cases.
     */
    private fun applyVoucher(voucher: PaymentInfo?) {
        val code = voucher?.promoCode
        if (code != null) {
            _voucherInfoState.value = if (isPersonalVouchersEnabled) {
                VoucherInfoState.Loaded(code, null)
            } else {
                VoucherInfoState.Loaded(code, false)
            }
        } else if (_voucherInfoState.value is VoucherInfoState.Loaded) {
            _voucherInfoState.value = VoucherInfoState.Idle
        }
        loadPersonalVouchers()
    }

    /**
     * Sends a non-full sync unless a full one is asked for. Init and onAddressChanged ask for a
     * full sync.
     */
    private fun restart(isFullSync: Boolean = false) {
        syncCart(FullSyncParams(isFullSync, currentDeliveryOption()))
    }

    // region Analytics
    private fun sendErrorAnalytics(message: String) {
        analyticsSender.send(CartErrorOccurredEvent(message))
    }

    /**
     * The event's arguments are ordered differently from this method's parameters: delivery fee
     * comes third, and subtotal comes after total.
     */
    private fun sendCartViewedAnalytics(
        cartId: String,
        merchantIds: List<String>,
        subtotal: Double,
        mainCategoryIds: List<String>,
        brandIds: List<String>,
        merchantsCount: Int,
        total: Double,
        deliveryFee: Double,
        hasScheduledDelivery: Boolean,
    ) {
        analyticsSender.send(
            CartPageViewedEvent(
                cartId,
                merchantIds,
                deliveryFee,
                mainCategoryIds,
                brandIds,
                merchantsCount,
                total,
                subtotal,
                hasScheduledDelivery,
            )
        )
    }

    /**
     * Does nothing until the first successful load has built the summary. Only the delivery option
     * label is read at press time. onProceedClick calls it before any check, so every press is
     * sent.
     */
    private fun sendCheckoutAnalytics() {
        val summary = pendingCheckoutSummary ?: return
        analyticsSender.send(
            CheckoutButtonPressedEvent(
                summary.cartId,
                summary.merchantIds,
                summary.deliveryFee,
                summary.brandIds,
                summary.merchantsCount,
                summary.total,
                summary.subtotal,
                DeliveryOptionLabels.label(currentDeliveryOption()),
                summary.marketplaceMainCategories,
                summary.marketplaceSubCategories,
            )
        )
    }

    /**
     * Quantity defaults to 1, which is what onAddItem sends. A recommendation sends the positive
     * step size instead.
     */
    private fun sendProductAddedAnalytics(
        productInfo: ValvabexProductInfo,
        branchInfo: ProductBranchInfo,
        quantity: Int = 1,
        type: AnalyticsConstants.Events.ProductAdded.Params.SourceType,
    ) {
        // A missing legacy id is replaced by a fallback value. Option lists are always empty
        // here.
        analyticsSender.send(
            ProductAddedEvent(
                productId = productInfo.id,
                productName = productInfo.name,
                productPrice = productInfo.price,
                productQuantity = quantity,
                requiredOptions = emptyList(),
                productAddons = emptyList(),
                merchantId = branchInfo.legacyId ?: -1,
                merchantName = branchInfo.englishName,
                brandId = branchInfo.businessUnitId,
                sourceType = type.toString(),
                discount = productInfo.discount.toInt(),
                marketplaceMainCategories = productInfo.marketplaceMainCategories,
                marketplaceSubCategories = productInfo.marketplaceSubCategories,
            )
        )
    }
    // endregion

    fun onCartRecommendationClick(item: ValvabexRecommendationItem) {
        // Opens the product page with the cart recommendations source type. The cart is not
        // changed.
        openProductPageForItem(
            item,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART_RECOMMENDATIONS
        )
    }

    /**
     * The step size comes from the two counts: going from 2 to 5 calls addProduct with 3, sends a
     * product-added event with quantity 3, and applies one increase to the blocks. Equal counts
     * leave blocks and products untouched but still request a sync.
     */
    fun onRecommendationQuantityChanged(item: ValvabexRecommendationItem, from: Int, to: Int) {
        updateCart(
            refresh = false,
            update = { blocks ->
                if (to > from) {
                    blocksProcessor.increaseProductQuantity(blocks, item.productItem.productIdentity)
                } else if (to < from) {
                    blocksProcessor.decreaseProductQuantity(blocks, item.productItem.productIdentity)
                } else {
                    blocks
                }
            },
            action = {
                if (to > from) {
                    valvabexScreenUseCase.addProduct(item.productItem.productIdentity, to - from)
                } else if (to < from) {
                    valvabexScreenUseCase.removeProduct(item.productItem.productIdentity, from - to)
                }
            },
        )
        if (to > from) {
            sendProductAddedAnalytics(
                item.productInfo.productInfo,
                item.productInfo.branchInfo,
                to - from,
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART_RECOMMENDATIONS
            )
        }
    }

    /**
     * Only navigation happens here. The banner data in checkoutBannerState is not read.
     */
    fun onCheckoutBannerClick() {
        emitNavigation(ValvabexNavigation.ToCheckoutBanner)
    }

    /**
     * Resumes the action that was waiting for login.
     */
    fun onLoginSuccess() {
        processPendingAction()
    }

    /**
     * Before the first success nothing happens. After it, any difference between the stored and
     * current snapshots starts a non-full sync.
     */
    fun onScreenResumed() {
        val snapshot = lastSnapshot ?: return
        if (snapshot != valvabexScreenUseCase.valvabex) {
            restart()
        }
    }

    /**
     * The spec carries the item's name and its product identity in parcelable form. The result
     * comes back through onSpecialRequestResult.
     */
    fun onSpecialRequestClick(item: ValvabexUiItem) {
        emitNavigation(
            ValvabexNavigation.ToSpecialRequest(
                ValvabexSpecialRequestSpec(
                    item.itemStockInfo.name,
                    ProductIdentityMapper.toParcelable(item.itemDeliveryInfo)
                )
            )
        )
    }

    /**
     * The selected date is the sub-cart's current scheduled slot.
     */
    fun onScheduleClick(subCartBlock: SubCartBlock) {
        emitNavigation(ValvabexNavigation.ToSchedule(toScheduleSpec(subCartBlock), null))
    }

    fun onBackClick() {
        emitNavigation(ValvabexNavigation.ToBack)
    }

    /**
     * Changing the delivery time is offered only when the sub-cart allows scheduling. The menu's
     * choice comes back through onSubCartMenuResult.
     */
    fun onSubCartMenuClick(subCartBlock: SubCartBlock) {
        emitNavigation(
            ValvabexNavigation.ToSubCartMenu(
                SubCartMenuSpec(
                    subCartBusinessUnitId = subCartBlock.itemData.businessUnitId,
                    subCartBranchId = subCartBlock.itemData.id,
                    deliveryTime = subCartBlock.deliveryTimeData.scheduledTimeSlot,
                    isChangeDeliveryTimeEnabled = subCartBlock.deliveryTimeData.allowedToSchedule
                )
            )
        )
    }

    /**
     * Converts the branch to its info form so the legacy id guard in openMerchantPage applies.
     */
    fun onMerchantClick(merchant: SubCartBranch) {
        openMerchantPage(merchant.toSubCartBranchInfo())
    }

    /**
     * Refresh keeps its default of true. The removed item's identity is passed to selectProducts
     * as a one-element list.
     */
    fun onItemRemoved(item: UnavailableValvabexUiItem) {
        updateCart(
            update = { blocks -> blocksProcessor.removeProduct(blocks, item.itemDeliveryInfo) },
            action = { valvabexScreenUseCase.selectProducts(listOf(item.itemDeliveryInfo)) },
        )
    }

    /**
     * The item's itemPrice holds the branch info that openMerchantPage expects.
     */
    fun onItemMerchantClick(item: UnavailableValvabexUiItem) {
        openMerchantPage(item.itemPrice)
    }

    /**
     * Clears the error marker before syncing with the parameters from the failed attempt.
     */
    fun onRetryFullSync(retryFullSyncParams: FullSyncParams) {
        _syncState.value = SyncMarker.Idle
        syncCart(retryFullSyncParams)
    }

    /**
     * A logged-out user is sent to login, and the voucher action resumes through onLoginSuccess.
     */
    fun onVoucherClick() {
        if (userStore.isLoggedIn()) {
            openVoucherScreen()
        } else {
            pendingAction = ValvabexClickAction.GoToVoucher
            emitNavigation(ValvabexNavigation.ToLogin)
        }
    }

    /**
     * The toolbar gets the new address only when it already shows data, while the address state is
     * always replaced. isFirstLoad is reset so GarneLio refreshes again, then a full sync and a
     * new banner fetch follow.
     */
    fun onAddressChanged() {
        val address = userStore.deliveryAddress
        val currentState = _cartScreenState.value
        if (currentState is ToolbarState.Data) {
            _cartScreenState.value = currentState.copy(address = address)
        }
        _addressState.value = AddressState.SelectedAddress(address)
        isFirstLoad = true
        restart(true)
        loadBanner()
    }

    /**
     * Same as onRetry: a non-full sync with the current delivery option.
     */
    fun onRefresh() {
        restart()
    }

    fun onSelectAddressResult(isAddressSelected: Boolean) {
        // With the feature on, a selected address triggers a resync and resumes the pending
        // action. Otherwise the pending action is dropped and the address screen opens again.
        if (isSelectAddressAfterLoginEnabled) {
            // A missing selection drops the pending action. A selection resyncs first and then
            // resumes the waiting action.
            if (!isAddressSelected) {
                clearPendingAndOpenAddress()
            } else {
                restart()
                processPendingAction()
            }
        } else {
            clearPendingAndOpenAddress()
        }
    }

    /**
     * Refresh is false. The added product is reported with quantity 1 and the CART source, with
     * the branch info built through toSummary.
     */
    fun onAddItem(item: ValvabexUiItem) {
        updateCart(
            refresh = false,
            update = { blocks -> blocksProcessor.increaseProductQuantity(blocks, item.itemDeliveryInfo) },
            action = { valvabexScreenUseCase.addProduct(item.itemDeliveryInfo) },
        )
        sendProductAddedAnalytics(
            item.itemStockInfo,
            item.itemPrice.toSummary(),
            type = AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART
        )
    }

    /**
     * Address clicks and address selection results both reopen the same address flow.
     */
    fun onAddressClick() {
        openAddressSelection()
    }

    /**
     * Does the same as onAddressClick.
     */
    fun onAddressSelected() {
        openAddressSelection()
    }

    /**
     * The checkout event is sent before any check. A logged-out user goes to login and a user
     * without an address id goes to address selection. Both keep the checkout action pending, to
     * be resumed by onLoginSuccess or onSelectAddressResult.
     */
    fun onProceedClick() {
        sendCheckoutAnalytics()
        if (isEmptySelection()) {
            emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
            return
        }
        if (userStore.isLoggedIn()) {
            val address = userStore.deliveryAddress
            // An address that exists but has no id is treated the same as no address.
            if (address?.id == null) {
                pendingAction = ValvabexClickAction.GoToCheckout
                emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
            } else {
                proceedToCheckout()
            }
        } else {
            pendingAction = ValvabexClickAction.GoToCheckout
            emitNavigation(ValvabexNavigation.ToLogin)
        }
    }

    /**
     * Same as onRefresh: a non-full sync with the current delivery option.
     */
    fun onRetry() {
        restart()
    }

    /**
     * Records the cause, clears the marker and the use case's cart data, then syncs again with the
     * given parameters. The clear comes before the sync.
     */
    fun onFullSyncFailed(retryFullSyncParams: FullSyncParams, cause: TypedException) {
        FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("Clear valvabex from problem state", cause))
        _syncState.value = SyncMarker.Idle
        valvabexScreenUseCase.clear()
        syncCart(retryFullSyncParams)
    }

    /**
     * The identity comes back in parcelable form and is mapped back to a product identity first.
     * Then the block gets the new note and the use case stores it.
     */
    fun onSpecialRequestResult(result: ValvabexSpecialRequestResult) {
        val productIdentity = ProductIdentityMapper.toProductIdentity(result.originalProductIdentity)
        updateCart(
            update = { blocks ->
                blocksProcessor.setSpecialRequest(blocks, productIdentity, result.specialRequest)
            },
            action = { valvabexScreenUseCase.updateProductNote(productIdentity, result.specialRequest) },
        )
    }

    /**
     * Behaves like onBackClick.
     */
    fun onCloseClick() {
        emitNavigation(ValvabexNavigation.ToBack)
    }

    /**
     * Refresh is false, like onAddItem. One block step down and one removal in the use case. No
     * analytics event is sent.
     */
    fun onRemoveItem(item: ValvabexUiItem) {
        updateCart(
            refresh = false,
            update = { blocks -> blocksProcessor.decreaseProductQuantity(blocks, item.itemDeliveryInfo) },
            action = { valvabexScreenUseCase.removeProduct(item.itemDeliveryInfo) },
        )
    }

    /**
     * The menu's two results are handled separately. A delivery time change opens scheduling, and
     * a removal drops the whole sub-cart.
     */
    fun onSubCartMenuResult(result: SubCartMenuResult) {
        when (result) {
            is SubCartMenuResult.ChangeDeliveryTime -> {
                emitNavigation(
                    ValvabexNavigation.ToSchedule(
                        ValvabexScheduleScreenSpec(
                            businessUnitId = result.subCartBusinessUnitId,
                            branchId = result.subCartBranchId,
                            selectedDate = result.deliveryTime
                        ),
                        null
                    )
                )
            }
            is SubCartMenuResult.Remove -> {
                // The identities are read from the block before it is removed, since the removal
                // takes them out of the block list. If no sub-cart with that branch id exists,
                // nothing happens.
                val block = blocksController.findBlock { block ->
                    block is SubCartBlock && block.itemData.id == result.subCartBranchId
                } ?: return
                val productIdentities = blocksProcessor.getProductIdentities(block)
                updateCart(
                    update = { blocks -> blocksProcessor.removeBranchById(blocks, result.subCartBranchId) },
                    action = { valvabexScreenUseCase.selectProducts(productIdentities) },
                )
            }
        }
    }

    /**
     * The identities are taken before the block is removed by its type, then passed to
     * selectProducts.
     */
    fun onBlockRemove(block: BaseCartBlock) {
        val productIdentities = blocksProcessor.getProductIdentities(block)
        updateCart(
            update = { blocks -> blocksProcessor.removeBlockById(blocks, block.type) },
            action = { valvabexScreenUseCase.selectProducts(productIdentities) },
        )
    }

    /**
     * Releases the use case when the view model is destroyed.
     */
    override fun onCleared() {
        valvabexScreenUseCase.release()
    }

    fun onCartChanges(changes: ValvabexVoucherChanges) {
        if (changes.source != ChangesSource.USER) {
            // Not consume changes from another sources
            return
        }
        // The change is kept until a loaded cart shows the same promo code, which is when the
        // applied event is sent.
        pendingChange = changes.change
        restart()
    }

    /**
     * Only a Progress panel reacts. The spec is built by the mapper on the default dispatcher, and
     * navigation is emitted from there.
     */
    fun onDeliveryFeePanelClick(deliveryInfo: DeliveryBannerState) {
        if (deliveryInfo is DeliveryBannerState.Progress) {
            viewModelScope.launch(Dispatchers.Default) {
                emitNavigation(
                    ValvabexNavigation.ToDeliveryFeeInfo(
                        deliveryFeeInfoScreenSpecMapper.toInfoScreenSpec(deliveryInfo.deliveryFee)
                    )
                )
            }
        }
    }

    /**
     * The use case is not touched here. The new choice reaches the sync through
     * currentDeliveryOption once the blocks reflect it.
     */
    fun onDeliveryOptionSelected(deliveryOption: DeliveryOption) {
        updateCart(
            refresh = false,
            update = { blocks ->
                blocksProcessor.selectDeliveryOption(blocks, DeliveryOptionId.Selected(deliveryOption.id))
            },
            action = { },
        )
    }

    /**
     * In multivoucher mode no applied message is queued. Either way a non-full sync follows.
     */
    fun onVoucherUpdated(updateResult: VoucherUpdateResult) {
        if (!isMultivoucherEnabled) {
            pendingVoucherUpdate = updateResult
        }
        restart()
    }

    /**
     * Checked uses the option id and unchecked uses its position, the same rule
     * updateSelectedDeliveryOption applies when it reads a switcher block.
     */
    fun onSwitcherChanged(switcherOption: DeliveryPlan, isChecked: Boolean) {
        updateCart(
            refresh = false,
            update = { blocks ->
                val optionId = if (isChecked) switcherOption.id else switcherOption.position
                blocksProcessor.selectDeliveryOption(blocks, DeliveryOptionId.Selected(optionId))
            },
            action = { },
        )
    }

    /**
     * Only a delivery fee message reacts. It uses the fee screen mapping, while the panel click
     * uses the info screen mapping.
     */
    fun onInfoMessageClick(infoMessage: AddressInfo) {
        if (infoMessage is DeliveryFeeInfoMessage) {
            viewModelScope.launch(Dispatchers.Default) {
                emitNavigation(
                    ValvabexNavigation.ToDeliveryFeeInfo(
                        deliveryFeeInfoScreenSpecMapper.toFeeScreenSpec(infoMessage.deliveryFee)
                    )
                )
            }
        }
    }

    // Returns true when the product page was opened instead of adding the product directly.
    fun onRecommendationAddClick(item: ValvabexRecommendationItem): Boolean {
        // A product whose choice groups are required can't be added as it is: its page opens.
        val isChoiceRequired = item.productInfo.productInfo.choiceGroupsRequired
        if (isChoiceRequired) {
            openProductPageForItem(
                item,
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART_RECOMMENDATIONS
            )
        }
        // True only when a choice is required, where the product page opens instead.
        return isChoiceRequired
    }

    /**
     * Uses the item's branch legacy id and business unit with the CART source, so a missing legacy
     * id is only recorded in Crashlytics.
     */
    fun onItemClick(item: ValvabexUiItem) {
        openProductPageNamed(
            item.itemPrice.legacyId,
            item.itemStockInfo.id,
            item.itemPrice.businessUnitId,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART
        )
    }

    /**
     * Shared placeholder lists, used at startup and whenever no pricing state is held.
     */
    private companion object {
        private val defaultCartBlocks = listOf(DeliveryFeeLoading())
        private val defaultSubCartBlocks = listOf(MenuSection())

    }
}

// Keeps the property in the saved state under the property's own name.
private fun <T> SavedStateHandle.savedState(defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // A missing key gives the default. A stored null also gives the default, so null can never
        // be read back.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(property.name) ?: defaultValue

        // Writes under the property name, so two properties with the same name in one handle would
        // share a key.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(property.name, value)
        }
    }
