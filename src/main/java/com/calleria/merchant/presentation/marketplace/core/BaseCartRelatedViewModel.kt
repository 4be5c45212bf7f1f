/*
 * Base view model for screens that add and remove catalog items in a cart and show its delivery
 * fee and restricted-zone banner. Cart edits go through the combined cart operations, and each
 * returned summary is diffed against the previously shown one into cartState. Merchant, delivery
 * type and fee progress are held in LiveData, while the cart panel, fee panel and banner come from
 * flows. Two feature flags are read once on first use: one picks how the fee is shown, the other
 * gates the banner and location-driven refreshes. Subclasses supply the product dialogs, item UI
 * models and the onCartUpdated reaction that refreshCart calls.
 */
package com.calleria.merchant.presentation.marketplace.core

import app.merchant.model.CartRelatedAnalytics
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cart.CartController
import cart.panel.CartButtonInfo
import app.cart.CartAction
import app.cart.CartAnalyticsData
import app.cart.CartDiff
import app.cart.CartSummary
import app.catalog2.CatalogItem as ProductItem
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.product_card.discountPercent
import app.featureflags3.CalraRaFeePanelState
import app.featureflags3.FenteRixState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.fee.DeliveryProgressState
import app.fee.ProductMerchantData
import app.address.usecase.AddressUseCase
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import fenterix.model.ZoneBanner

abstract class BaseCartRelatedViewModel(
    private val combinedCartUseCase: CartOperations,
    private val cartUseCase: CartUseCase,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val restrictedZoneUseCase: AddressUseCase,
    private val userStore: UserStore,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    private val deliveryTypeState = MutableLiveData<DeliveryType>()
    internal val merchantState = MutableLiveData<Merchant>()
    internal val cartState = MutableLiveData<CartDiff>()
    /**
     * Cold flow: onEach runs for each emission each collector receives, pushing a non-null
     * selected cart type into the fee panel controller. A null selection leaves the controller's
     * cart type as it was.
     */
    private val cartPanelState = cartPanelUseCase.cartPanelFlow()
        .onEach { panel -> panel.selectedCartType?.let(deliveryFeePanelUseCase::setCartType) }
    internal val deliveryFeePanelState = deliveryFeePanelUseCase.getState()
    internal val cartPanelDataState = MutableLiveData<DeliveryProgressState>()
    private val restrictedZoneBannerState = MutableStateFlow<Result2<ZoneBanner>?>(null)
    /**
     * Both flags are computed on first access and then cached for the view model's lifetime, so a
     * flag change after that is not seen here.
     */
    private val isRestrictedZoneBannerEnabled = lazyNone { loadRestrictedZoneBannerEnabled() }
    private val isCalraRaFeePanelEnabled = lazyNone { loadCalraRaFeePanelEnabled() }
    /**
     * Baseline for refreshLocation; it moves forward only when a changed location is detected.
     */
    private var lastLocation: Location = userStore.getLocation()

    init {
        // Falls back to DELIVERY when the cart use case has no stored delivery type.
        if (deliveryTypeState.value == null) {
            deliveryTypeState.value = (cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY)
        }
        // With no previous state, the first diff is taken against null.
        updateCartStateFromUseCase()
        // Reading the flag here blocks the constructing thread once, through runBlocking in
        // loadRestrictedZoneBannerEnabled.
        refreshRestrictedZoneBanner()
    }

    abstract fun showChangeProductDialog(data: ChangeProductDialogSpec)

    abstract fun dismissProductDialog()

    abstract fun buildCartItemUiModel(data: ProductItem): CartRelatedAnalytics

    private fun updateDeliveryFee(activityContext: Context) {
        // Only the single cart's total feeds the fee calculation.
        val totalCartAmount = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        // With the flag on, a non-null dialog state goes to the fee panel controller and a null
        // one adds nothing. With it off, the progress state is set on cartPanelDataState, which as
        // LiveData.setValue must happen on the main thread.
        if (isCalraRaFeePanelEnabled()) {
            deliveryConfigUseCase.buildFeeDialogState(activityContext, totalCartAmount)
                ?.let(deliveryFeePanelUseCase::addItem)
        } else {
            cartPanelDataState.value = deliveryConfigUseCase.buildFeeState(activityContext, totalCartAmount)
        }
    }

    // The new state is derived from the previously shown summary and the latest one.
    private fun updateCartState(cartSummary: CartSummary) {
        cartState.value = CartDiff
            .diff(cartState.value?.newCart, cartSummary)
    }

    /**
     * Exact double comparison: any change in latitude or longitude counts. For example, the same
     * 55.75/37.61 pair twice returns false and keeps lastLocation.
     */
    private fun refreshLocation(): Boolean {
        val previous = lastLocation
        val current = userStore.getLocation()
        val shouldRefresh = previous.latitude != current.latitude
                || previous.longitude != current.longitude

        if (shouldRefresh) {
            lastLocation = current
        }
        return shouldRefresh
    }

    private fun fetchMerchantData(merchantId: Int) {
        // If getCartItem throws, the assignment is skipped, merchantState keeps its old value and
        // the error goes to exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            merchantState.value = cartUseCase.getCartItem(merchantId).merchant
        }
    }

    /**
     * The banner state moves from null (never loaded) to Loading, then to Success, or to Failure
     * carrying the throwable's localized message.
     */
    private fun showRestrictedZoneBanner() = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            restrictedZoneBannerState.update { Result2.Failure(throwable.localizedMessage) }
        }
    ) {
        restrictedZoneBannerState.update { Result2.Loading }
        val banner = restrictedZoneUseCase.fetchAddressResult()
        restrictedZoneBannerState.update { Result2.Success(banner) }
    }

    private fun isCalraRaFeePanelEnabled() = isCalraRaFeePanelEnabled.value

    /**
     * runBlocking holds the calling thread until the feature is resolved.
     */
    private fun loadCalraRaFeePanelEnabled(): Boolean = runBlocking {
        featureManager.getFeature(CalraRaFeePanelState::class.java)
            .isEnabled()
    }

    private fun loadRestrictedZoneBannerEnabled(): Boolean = runBlocking {
        featureManager.getFeature(FenteRixState::class.java)
            .isEnabled
    }

    private fun refreshRestrictedZoneBanner() {
        if (isRestrictedZoneBannerEnabled()) {
            showRestrictedZoneBanner()
        }
    }

    protected open fun shouldRefreshBanner() = true

    protected abstract fun onCartUpdated()

    fun getCartPanelConfig(context: Context) = deliveryConfigUseCase.getInfoDialogContent(context)

    fun hasValvaBexAddWarning(item: MenuData): Boolean {
        // Only items whose cart type is MULTI can warn; any other type returns false.
        if (combinedCartUseCase.getCartType(item) == CartType.MULTI) {
            // An item that needs extras and is already in the cart warns at once. For example,
            // additionalRequired 2 and count 1 returns true.
            if (item.additionalRequired > 0 && combinedCartUseCase.getCount(item) > 0) {
                return true
            }
            val cartSummary = combinedCartUseCase.getCart()
            // Warns when the same product sits in the single cart with a non-empty special
            // request.
            cartSummary.singleCartShortInfo.items.forEach { cartItem ->
                if (cartItem.productId == item.productId &&
                    cartItem.specialRequest?.isNotEmpty() == true
                ) {
                    return true
                }
            }
            // Also warns when a combined-cart entry of the product carries chosen options.
            cartSummary.valvabexShortInfo.items.forEach { cartItem ->
                if (cartItem.productIdentity.productId == item.productId &&
                    cartItem.productIdentity.choiceItemIds.isNotEmpty()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same checks as hasValvaBexAddWarning, but a required-extras item warns once its quantity
     * passes 1, and an item counted exactly once never reaches the product scans.
     */
    fun hasValvaBexQuantityWarning(item: MenuData): Boolean {
        if (combinedCartUseCase.getCartType(item) == CartType.MULTI) {
            if (item.additionalRequired > 0 && combinedCartUseCase.getQuantity(item) > 1) {
                return true
            } else if (combinedCartUseCase.getCount(item) == 1) {
                return false
            }
            val cartSummary = combinedCartUseCase.getCart()
            cartSummary.singleCartShortInfo.items.forEach { cartItem ->
                if (cartItem.productId == item.productId &&
                    cartItem.specialRequest?.isNotEmpty() == true
                ) {
                    return true
                }
            }
            cartSummary.valvabexShortInfo.items.forEach { cartItem ->
                if (cartItem.productIdentity.productId == item.productId &&
                    cartItem.productIdentity.choiceItemIds.isNotEmpty()
                ) {
                    return true
                }
            }
        }
        return false
    }

    open fun onLocationChanged() {
        // With the banner flag off, location changes never trigger refreshCart.
        if (isRestrictedZoneBannerEnabled() && refreshLocation()) {
            refreshCart()
        }
    }

    /**
     * The cast only narrows the type; callers observe the same mutable object.
     */
    fun getCartState() = cartState as LiveData<CartDiff>

    fun refreshCart() {
        // Subclasses can return false to skip the banner reload; onCartUpdated runs either way.
        if (shouldRefreshBanner()) {
            refreshRestrictedZoneBanner()
        }
        onCartUpdated()
    }

    fun getCartPanelStateFlow() = cartPanelState

    fun onCartButtonClick(cartButtonInfo: CartButtonInfo) {
        // The cart type is set on the fee panel controller directly, and the cart panel flow's
        // onEach sets it again once it emits the new selection.
        cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun onClearCart() {
        // Clears the single cart without clearing any group order, then rediffs so observers see
        // the emptied cart.
        cartUseCase.clearSingleCart(clearReason = null, clearGroupOrder = false)
        updateCartStateFromUseCase()
    }

    fun getItemCount(item: MenuData) = combinedCartUseCase.getCount(item)

    fun getDeliveryType() = deliveryTypeState.value ?: DeliveryType.DELIVERY

    fun setDeliveryType(deliveryType: DeliveryType) {
        deliveryTypeState.value = deliveryType
    }

    fun refreshCartPanel(context: Context) {
        val cartMerchant: Int? = cartUseCase.merchantId
        val merchant: Merchant? = getMerchantState().value
        // No cart merchant clears the fee config, and a cart merchant matching the loaded merchant
        // applies that merchant's config. Otherwise the config is left as it was; for example,
        // cart merchant 12 with loaded merchant 7 changes nothing. The fee is recomputed in every
        // case.
        when (cartMerchant) {
            null ->
                deliveryConfigUseCase.updateConfig(null)
            merchant?.id ->
                deliveryConfigUseCase.updateConfig(merchant?.deliveryFeeConfig)
            else ->
                Unit
        }
        updateDeliveryFee(context)
    }

    fun addItemToCart(
        item: MenuData,
        merchantData: ProductMerchantData,
        sourceType: String,
        resultGrouping: Int?
    ) {
        val merchant = getMerchantState().value
        // The merchant fetch runs asynchronously, and the cart update below does not wait for it.
        if (merchant?.id != item.merchantId) {
            fetchMerchantData(item.merchantId)
        }
        // Analytics start from the item, then get its discount percent and the caller's grouping.
        val analytics: CartAnalyticsData = CartAnalyticsData.create(item)
            .copy(productDiscount = discountPercent(item), resultGrouping = resultGrouping)
        updateCartState(
            combinedCartUseCase.addToCart(item, merchantData, getDeliveryType(), sourceType, analytics)
        )
    }

    fun removeItemFromCart(item: MenuData, sourceType: String) {
        updateCartState(combinedCartUseCase.removeFromCart(item, sourceType))
    }

    fun checkAddToCombinedCart(item: MenuData): CartAction {
        return checkAddToCombinedCartUseCase.checkAddToCart(item)
    }

    fun getDeliveryFeePanelState() = deliveryFeePanelState

    fun getCartPanelDataState() = cartPanelDataState as LiveData<DeliveryProgressState>

    fun getDeliveryTypeState() = deliveryTypeState as LiveData<DeliveryType>

    fun getMerchantState() = merchantState as LiveData<Merchant>

    fun showRestrictedZoneBannerFlow() = restrictedZoneBannerState.asStateFlow()

    protected fun isRestrictedZoneBannerEnabled() = isRestrictedZoneBannerEnabled.value

    /**
     * Rediffs against the cart as the operations currently hold it, for changes made outside this
     * view model.
     */
    fun updateCartStateFromUseCase() = updateCartState(combinedCartUseCase.getCart())
}
