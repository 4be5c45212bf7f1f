package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.DeliveryFeeConfigPrice
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.core.merchant.ui.GiftSectionState
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsAnalyticsData
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberPageViewed.Params.SourcePage
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import com.albevo.feature_gifting_experience_contract.GiftDetailResult
import com.albevo.featuretoggle.FeatureManager
import events.CartMerchantEvent
import app.featureflags3.BranchSwappingValue
import featureflags.CheckCartBeforeCheckoutFeature
import app.featureflags3.FenteRixState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationRepository
import menucompare.isSameMenuItem
import menucompare.isSameMenuItemByName
import app.cart.menu.MenuItemConfig
import app.profile2.ProfileLoader
import cart.promotion.CartPromotionBannerSource
import app.navigation.StringRes
import fenterix.model.ZoneBanner
import app.result2.Result2
import strings.StringProvider

class CartViewModel(
    private val cartUseCase: CartRepository,
    private val checkoutBannerUseCase: ProfileLoader,
    private val groupOrderStore: UserStore,

    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val cartCheckoutUseCase: CartFacade,
    private val resourceProvider: StringProvider,
    private val restrictedZoneUseCase: AddressUseCase,
    private val resourceProvider2: CartPromotionBannerSource,
) : BaseViewModel(),
    NavigationEvents<CartNavigationTarget> by SimpleEventSubjectNavigation() {
    private var pendingOrderId: Int? = null
    private val cartItems = MutableLiveData<List<MenuData>>()
    private val actions = MutableLiveData<OrderListLayoutManager.Action>()
    private val checkoutBanner = MutableLiveData<CheckoutState>()
    private val cartOptionsState = MutableLiveData<CartOptionsState>()
    private val deliveryEstimate = MutableLiveData<Result2<ZoneBanner>>()
    private val uiState: MutableStateFlow<CartUiState> = MutableStateFlow(CartUiState.Idle)


    fun openCarPlates() {
        // Nothing is tracked or navigated without a merchant. The event is tracked before the
        // login check, so logged-out taps are counted too.
        val merchant = getMerchantState2().value ?: return
        analytics.track(CartMerchantEvent(merchant = merchant))
        if (!groupOrderStore.isLoggedIn) {
            emitNavigation(CartNavigationTarget.LoginRequired(LoginNavigationParams(page = SourcePage.CAR_DETAILS)))
            return
        }
        emitNavigation(
            CartNavigationTarget.CarPlates(
                carPlatesLauncher =
                SavedCarsLauncher(
                    SavedCarsAnalyticsData(
                        merchantId = merchant.id,
                        merchantName = merchant.englishName,
                        businessUnitId = merchant.businessUnitId,
                        mainCategoryId = merchant.mainCategoryId
                    )
                )
            )
        )
    }

    fun formatPrice2(context: Context, orderTotal: Double): String {
        return deliveryFeeCalculator.getFreeDeliveryHint(context, orderTotal)
    }

    fun onDeleteItemClick(item: MenuData): Boolean {
        val updated = cartUseCase.deleteFromCart(
            item, item.merchantName, SourceType.CART_RECOMMENDATIONS.toString()
        ).items
        cartItems.value = updated
        val deleted = updated.find {
            // The feature flag decides whether items match by name or by full menu item. It is
            // read on every comparison.
            if (runBlocking { featureToggles.getFeature<BranchSwappingValue>() }.isEnabled) {
                isSameMenuItemByName(it, item)
            } else {
                isSameMenuItem(it, item)
            }
        }
        // If no matching item remains after deletion, the list is asked to scroll up.
        if (deleted == null) {
            actions.postValue(OrderListLayoutManager.Action.SCROLL_UP)
        }
        val allCartItems = cartUseCase.getAllCartItems()
        getCartItems().value = allCartItems
        applyCartItems(allCartItems, false, true)
        // Equal items collapse into one group, and the group size becomes the quantity shown for
        // that row.
        val menuItemPairs = allCartItems.groupBy { it }
        var previous: MenuItemConfig? = null
        val adapterData = menuItemPairs.entries.mapIndexed { index, (_, group) ->
            selectedMenus.clear()
            val current = MenuItemConfig(
                group.first(),
                ::orderItemAction1,
                ::orderItemAction2,
                group.size,
                ::orderItemAction3,
                ::orderItemAction6,
                ::orderItemAction4,
                ::orderItemAction5,
            )
            // The previous row's config and the total row count are passed so each adapter item
            // can depend on its neighbour and its position.
            val adapterItem = createCartAdapter(current, previous, index, menuItemPairs.size)
            previous = current
            adapterItem
        }

        val groupItems = cartItemsState.value ?: listOf()
        // For delivery-only carts, group member rows already in the state are kept after the
        // rebuilt item rows. Other rows from the old state are dropped.
        cartItemsState.value = if (isDeliveryOnly && groupItems.isNotEmpty()) {
            adapterData + groupItems.filterIsInstance<CartOrderItem.GroupMemberItem>()
        } else {
            adapterData
        }
        return true
    }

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
            val mid = cartUseCase.getAllCartItems().firstOrNull()?.merchantId
            FirebaseCrashlytics.getInstance().recordException(CanGoToCheckoutException("MerchantId=$mid", t))
            return true
        }

        val merchantConfig = if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED && time != null) {
            findDeliveryFeeConfig(orderTotal, time)
        } else {
            findDeliveryFeeConfig(orderTotal)
        } ?: return true
        // A single tier with no delivery fee and an upper bound of 999999.0 is treated as "no
        // tiered fees", so checkout is allowed without looking for a tier.
        if (merchantConfig.prices.size == 1 && merchantConfig.prices.first().deliveryFee == null && merchantConfig.prices.first().to == 999999.0) {
            return true
        }

        // Tiers are half-open here: from is inclusive and to is exclusive. With tiers [0, 50) and
        // [50, 100), a total of 50.0 matches the second tier.
        val currentPrice: DeliveryFeeConfigPrice? = merchantConfig.prices.firstOrNull {
            val min = it.from
            val max = it.to
            return@firstOrNull orderTotal >= min && orderTotal < max
        }

        // Returns false when no tier matches the total, as well as when the matched tier has no
        // delivery fee.
        return currentPrice?.isDeliveryFeePresent == true
    }

    fun amountToNextTier(orderTotal: Double): Double {
        // There is no try/catch here, so a failure while building the scheduled date and time
        // reaches the caller.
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

        // Unlike canGoToCheckout, both bounds are inclusive here. A total equal to a shared
        // boundary therefore matches the earlier tier and yields 0.0.
        val currentPrice = merchantConfig.prices.find {
            orderTotal <= it.to && it.from <= orderTotal
        }

        // For tier 0..50 and a total of 30.0, the result is 20.0. If no tier matches, or there is
        // no config, the result is 0.0.
        return if (currentPrice != null) {
            currentPrice.to - orderTotal
        } else {
            0.0
        }
    }

    fun checkCartBeforeCheckout(onSuccess: () -> Unit) {
        // When the check is disabled, onSuccess runs at once without any cart status request.
        if (!runBlocking { featureToggles.isFeatureEnabled<CheckCartBeforeCheckoutFeature>() }) {
            onSuccess()
            return
        }
        val retry = { postBackEvent() }
        // Failures inside the launch become an error page whose retry action posts a back event.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            pageStatus.postValue(PageStatus.Error(throwable.message.orEmpty(), PageAction.Retry(retry)))
        }
        viewModelScope.launch(errorHandler) {
            pageStatus.value = PageStatus.Loading
            val cartStatus = cartUseCase.getCartStatus()

            // onSuccess runs only once the cart is confirmed as created. Otherwise the status
            // message is shown with the same retry action.
            if (cartStatus.isCartCreated()) {
                pageStatus.value = PageStatus.Idle
                withContext(Dispatchers.Main) { onSuccess() }
            } else {
                pageStatus.value = PageStatus.Error(
                    cartStatus.message.orEmpty(),
                    PageAction.Retry(retry)
                )
            }
        }
    }

    fun getRestrictedZoneBannerState(): LiveData<Result2<ZoneBanner>> = deliveryEstimate

    fun onDeliveryTypeChanged(deliveryType: DeliveryType) {
        // The new delivery type is stored for the last menu's merchant only while a pending order
        // id exists. Vouchers are reloaded in every case.
        if (pendingOrderId != null) {
            getLastMenuData()?.let { menu ->
                val merchantId = menu.merchantId
                viewModelScope.launch(exceptionHandler) {
                    setDeliveryType(merchantId, deliveryType)
                }
            }
        }
        getVouchers()
    }

    fun getRestrictedZoneBanner() {
        // No request is made and the banner state stays unchanged while the restricted zones flag
        // is off.
        if (runBlocking { featureToggles.getFeature<FenteRixState>() }.isEnabled) {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                deliveryEstimate.postValue(Result2.Error(throwable))
            }
            viewModelScope.launch(errorHandler) {
                deliveryEstimate.value = Result2.Loading
                val banner = restrictedZoneUseCase.fetchAddressResult()
                deliveryEstimate.value = Result2.Success(banner)
            }
        }
    }

    fun applyGiftDetails(result: GiftDetailResult?) {
        // A null result, or one whose isPrimary is not true, leaves the checkout state unchanged.
        if (result?.isPrimary != true) return

        // The recipient line is empty when no recipient is given. Otherwise it uses the formatted
        // GIFT_TO string.
        val to = if (result.to.isNotEmpty()) resourceProvider.format(StringRes.GIFT_TO, result.to) else ""
        // The delivery address is attached only for secondary gifts. Otherwise the address is
        // null.
        val address = if (result.isSecondary) groupOrderStore.getDeliveryAddress2() else null
        // The gift section stays null when there is no existing checkout state or gift section to
        // copy from.
        val giftSection = checkoutBanner.value?.giftSection?.copy(
            isChecked = true,
            details = GiftSectionState.GiftDetails(to, result.wish)
        )
        checkoutBanner.value = CheckoutState(address, giftSection)
    }

    companion object
}
