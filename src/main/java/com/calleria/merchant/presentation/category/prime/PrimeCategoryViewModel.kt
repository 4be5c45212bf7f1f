/*
 * Holds the state for a merchant category screen and connects it to the cart and delivery-fee use
 * cases. At construction it builds the category data source on a scope derived from viewModelScope
 * but running on Dispatchers.IO, with an error handler that logs failures and shows them to the
 * user. Adding, removing and refreshing all pass through updateCartState, which diffs the new cart
 * summary against the previous one. Selecting a merchant may update the fee config and then sends
 * fee info to either the panel controller or a LiveData, depending on a feature flag that is read
 * once.
 */
package com.calleria.merchant.presentation.category.prime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.CartAction
import app.cart.CartAnalyticsData
import app.cart.CartDiff
import app.cart.CartSummary
import app.checkout2.DeliveryViewState
import app.featureflags3.CalraRaFeePanelState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.merchant.presentation.category.prime.adapter.PrimeCategoryDataSource
import com.calleria.store.cart.MenuData
import com.calleria.utils.LazyUtils
import cart.CartController
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.product_card.discountPercent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger
import app.brimedex.PrimeCategoryMapper
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.ProductMerchantData

public class PrimeCategoryViewModel(
  featureManager: FeatureManager,
  private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
  private val cartUseCase: CartUseCase,
  private val combinedCartUseCase: CartOperations,
  private val cartPanelUseCase: CartPanelUseCase,
  private val deliveryFeePanelUseCase: CartController,
  private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
  primeCategoryUseCase: MerchantSummaryUseCase,
  kmmMerchantUseCase: MerchantUseCase2,
  primeCategoryItemMapper: PrimeCategoryMapper,
) : BaseViewModel() {

  /**
   * Passed to the data source; see ErrorHandler for how uncaught coroutine exceptions are logged
   * and shown.
   */
  private val dataSourceErrorHandler: CoroutineExceptionHandler = ErrorHandler(this)

  /**
   * The flag is computed on first access and then cached. runBlocking blocks whichever thread
   * first reads it until the feature check completes.
   */
  private val isCalraRaFeePanelEnabled by LazyUtils.lazyNone {
    runBlocking {
      featureManager.getFeature(CalraRaFeePanelState::class.java).isEnabled()
    }
  }

  private val _cartState = MutableLiveData<CartDiff>()
  public val cartState: LiveData<CartDiff>
    get() = _cartState

  /**
   * The onEach side effect runs for each collector. Whenever panel data with a selected cart type
   * is emitted, that type is pushed into the fee panel controller so the two stay in sync. Nothing
   * is forwarded while no one collects cartPanelState.
   */
  private val _cartPanelState = cartPanelUseCase.cartPanelData.onEach {
    it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
  }
  public val cartPanelState: Flow<CartPanelData>
    get() = _cartPanelState

  /**
   * The flow is obtained once, at construction, from the fee panel controller.
   */
  private val _deliveryFeePanelState = deliveryFeePanelUseCase.getState()
  public val deliveryFeePanelState: Flow<DeliveryViewState>
    get() = _deliveryFeePanelState

  private val _deliveryFeeInfo = MutableLiveData<DeliveryProgressState>()
  public val deliveryFeeInfo: LiveData<DeliveryProgressState>
    get() = _deliveryFeeInfo

  public val primeCategoryDataSource: PrimeCategoryDataSource

  init {
    // Adding Dispatchers.IO swaps the dispatcher but keeps viewModelScope's Job, so work launched
    // through this scope is cancelled when the ViewModel is cleared.
    val scopeContext = viewModelScope.coroutineContext.plus(Dispatchers.IO)
    primeCategoryDataSource = PrimeCategoryDataSource(
      primeCategoryUseCase,
      kmmMerchantUseCase,
      primeCategoryItemMapper,
      featureManager,
      CoroutineScope(scopeContext),
      dataSourceErrorHandler,
    )
  }

  private fun showDeliveryFeeInfo(context: Context) {
    // The fee is worked out from the single cart's total price, not from the combined cart.
    val currentCartTotalPrice = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()

    // The valvabex panel and the single fee LiveData are alternatives; only one of them is
    // updated per call.
    if (isCalraRaFeePanelEnabled) {
      val deliveryFeeState = deliveryConfigUseCase.buildFeeDialogState(
        context,
        currentCartTotalPrice,
      )
      // A null dialog state leaves the fee panel unchanged.
      deliveryFeeState?.let(deliveryFeePanelUseCase::addItem)
    } else {
      val deliveryFeeState = deliveryConfigUseCase.buildFeeState(
        context,
        currentCartTotalPrice,
      )

      // Setting value directly must happen on the main thread, so onMerchantSelected must be
      // called there.
      _deliveryFeeInfo.value = deliveryFeeState
    }
  }

  /**
   * The merchant's fee config is applied only if the cart has no merchant yet or already belongs
   * to this merchant. Fee info is recomputed and shown in every case. Example: cart merchant 7 and
   * selected merchant 9 leaves the config unchanged, but the fee is still rebuilt from the current
   * cart total.
   */
  fun onMerchantSelected(context: Context, merchant: Merchant) {
    val cartMerchantId = cartUseCase.merchantId

    if (cartMerchantId != null) {
      if (merchant.id == cartMerchantId) {
        deliveryConfigUseCase.updateConfig(merchant.deliveryFeeConfig)
      }
    } else {
      //first product
      deliveryConfigUseCase.updateConfig(merchant.deliveryFeeConfig)
    }

    showDeliveryFeeInfo(context)
  }

  private fun updateCartState(newCart: CartSummary) {
    // The previous summary is read from the last emitted diff. On the first call it is null, so
    // the diff is built against no earlier cart.
    _cartState.value = CartDiff.diff(_cartState.value?.newCart, newCart)
  }

  fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
    // Both the panel and the fee controller get the new type right away; the onEach above forwards
    // it again when the panel next emits.
    cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
    deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
  }

  fun getItemQuantity(item: MenuData): Int {
    return combinedCartUseCase.getQuantity(item)
  }

  fun addProductToCart(
    item: MenuData,
    merchant: Merchant,
    sliderName: String?,
    sliderPosition: Int?,
    sliderProductPosition: Int?,
  ) {
    // This mutates the caller's item so that the cart sees the merchant's food flag.
    item.isFoodMerchant = merchant.isFoodMerchant
    val sourceType = AnalyticsConstants.Events.ProductAdded.Params.SourceType.PRIME.toString()
    val merchantData =
      ProductMerchantData(
        merchant.id,
        merchant.name,
        merchant.englishName,
        merchant.businessUnitId,
        merchant.mainCategoryId,
      )
    // Analytics data starts from the item, then adds the discount and the slider name and
    // positions, any of which may be null.
    val cartAnalyticsData = CartAnalyticsData.create(item).copy(
      productDiscount = discountPercent(item),
      sliderName = sliderName,
      sliderPosition = sliderPosition,
      sliderProductPosition = sliderProductPosition,
    )
    // The summary returned by addToCart becomes the new cart state. The delivery type falls back
    // to DELIVERY when the cart has none yet.
    updateCartState(
      combinedCartUseCase.addToCart(
        item,
        merchantData,
        cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY,
        sourceType,
        cartAnalyticsData,
      ),
    )
  }

  /**
   * Clears the single cart with no clear reason while keeping any group order, then republishes
   * the cart state so observers see the empty cart.
   */
  fun switchMerchant(merchant: Merchant) {
    cartUseCase.clearSingleCart(clearReason = null, clearGroupOrder = false)

    refreshCart()
  }

  fun removeProductFromCart(
    item: MenuData,
    sliderName: String?,
    sliderPosition: Int?,
    sliderProductPosition: Int?,
  ) {
    // Removal goes through the same diff path as adding, so observers receive a CartDiff in both
    // cases.
    updateCartState(
      combinedCartUseCase.removeFromCart(
        item,
        AnalyticsConstants.Events.ProductDeleted.Params.SourceType.PRIME.toString(),
      ),
    )
  }

  /**
   * Lets the screen check whether an add is allowed before it calls addProductToCart; the use
   * case's CartAction is returned unchanged.
   */
  fun checkAddToCombinedCart(item: MenuData): CartAction {
    return checkAddToCombinedCartUseCase.checkAddToCart(item)
  }

  /**
   * Rebuilds the state from the current combined cart, for example after the cart was changed
   * elsewhere.
   */
  fun refreshCart() {
    updateCartState(
      combinedCartUseCase.getCart(),
    )
  }

  fun loadDeliveryInfo(context: Context): DialogState {
    return deliveryConfigUseCase.getInfoDialogContent(context)
  }

  /**
   * This is both a context element and the exception handler, keyed by CoroutineExceptionHandler,
   * so adding it to a context replaces any handler already there.
   */
  class ErrorHandler(private val viewModel: PrimeCategoryViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
      ErrorLogger.logError(exception)
      // postValue is used because this can run on an IO thread. A null exception message is posted
      // as an empty string.
      viewModel.message2.postValue(exception.message ?: "")
    }
  }
}
