package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.car.details.CarDetails
import app.cart.CartEstimation
import app.cart.OptionRef
import app.cart2.CartItem
import com.calleria.NumberFormatUtil
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.entity.SpecialRequestForm
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import app.cart.cutlery.CutleryComponentState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location.LocationRepository
import cart.promotion.CartPromotionBannerSource
import app.navigation.StringRes
import app.result2.Result2
import app.base.viewmodel.BaseViewModel

class CartViewModel(
    //region Dependencies.
    private val cartUseCase: CartRepository,
    private val groupOrderStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val restrictedZoneUseCase: AddressUseCase,
    private val resourceProvider2: CartPromotionBannerSource,
    navigator: NavigationEvents<CartNavigationTarget>,
    //endregion
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {
    //region State.
    private var cartJob: Job? = null
    private var estimationJob: Job? = null

    private var cartUpdating = false

    private var job: Job? = null

    private val uiState = MutableStateFlow(CartUiState())
    private val cartItems = MutableLiveData<List<MenuData>>()
    private val cartLoadState = MutableLiveData<Result2<CartEstimation>>()
    private val merchantUiState = MutableStateFlow<CartCarPlateNumberState?>(null)

    //endregion

    private suspend fun loadFullCartEstimation(
        businessUnitId: Int,
        deliveryType: DeliveryType?,
    ) {
        // Loading is published before either branch, so observers see it even when the one-shot
        // estimation returns at once or throws.
        cartLoadState.setValue(Result2.Loading)
        // Only the delivery-only group-order case keeps a live subscription; any earlier one is
        // cancelled first so two collectors never write cartLoadState at once. collectLatest drops
        // an estimation still being handled when a newer one arrives.
        if (isDeliveryOnly() && groupOrderStore.getGroupOrderInfo2() != null) {
            estimationJob?.cancel()
            estimationJob =
                viewModelScope.launch(exceptionHandler) {
                    cartUseCase.getCartEstimationFlow(
                        businessUnitId = businessUnitId,
                        deliveryType = deliveryType,
                    ).collectLatest { estimation ->
                        cartLoadState.setValue(Result2.Success(estimation))
                    }
                }
        } else {
            // The one-shot path suspends the caller until getCartEstimation returns; a failure
            // propagates to the caller and leaves cartLoadState at Loading.
            cartLoadState.setValue(
                Result2.Success(
                    cartUseCase.getCartEstimation(
                        businessUnitId = businessUnitId,
                        deliveryType = deliveryType,
                    ),
                ),
            )
        }
    }

    /**
     * Receiver is one group of equal menu items; quantity is the group size and every other field
     * comes from the first element, so a group of three equal entries becomes one CartItem with
     * quantity 3. An empty group would throw on first().
     */
    private fun Map.Entry<MenuData, List<MenuData>>.toCartItem(): CartItem {
        //group the same menu items into a single item with quantity
        val menuData = value.first()
        return CartItem(
            item = menuData,
            quantity = value.size,
            specialRequest = menuData.specialRequest.orEmpty(),
            addons = menuData.addons,
            variantId = menuData.variantId.intOrZero(),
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
                item.item.httpId == menuItem.httpId &&
                item.item.variantId == menuItem.variantId &&
                item.item.replacementProductId == menuItem.replacementProductId
            ) {
                // Only cutleryCount and itemNote change; several entries can match, and all of
                // them are updated.
                item.copy(
                    item =
                        item.item.copy(
                            cutleryCount = cutleryCount,
                            itemNote = itemNote,
                        ),
                )
            } else {
                item
            }
        }

    private fun toCartItemList(items: List<CartItem>, menuItem: MenuData, specialRequest: String?): List<CartItem> =
        items.map { item ->
            if (item.item == menuItem) {
                item.copy(item = item.item.copy(specialRequest = specialRequest))
            } else {
                item
            }
        }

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
                            bundleItems =
                                cartItem.item.bundleItems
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

    private fun deleteItem(item: MenuData) {
        cartUseCase.removeItem(item)
    }


    /**
     * Loads recommendations and publishes them.
     */
    private fun loadRecommendations() {
        // The handler swallows every failure, so a failed summary load publishes nothing and
        // leaves the previous value in place.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val result = cartUseCase.getCartSummary()
            // postValue is used so the value can be set from any thread; only the latest posted
            // value is guaranteed to be delivered.
            cartEstimation.postValue(result)
        }
    }

    private fun createCartConfig(isCartOrder: Boolean): CutleryComponentState {
        // Cutlery is enabled only when the feature flag is on and the order is a cart order.
        // maxValue comes from the config regardless of that.
        val shouldEnable = getFeatureConfig().isEnabled && isCartOrder
        return CutleryComponentState(
            cartCount = cartUseCase.getCartCount(),
            isEnable = shouldEnable,
            maxValue = getFeatureConfig().maxCutleryCount,
        )
    }

    private fun addOrOpenItem(item: MenuData) {
        // Items with bundle items need a choice on the product screen, so they open details
        // instead of being added directly.
        if (item.hasBundleItems) {
            navigateToMerchant(item)
            return
        }
        // DELIVERY is the fallback when the cart has no delivery type yet.
        val deliveryType = cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY

        addItemToCart(
            item,
            deliveryType = deliveryType,
            sourceType = SourceType.CART.toString(),
        )
    }



    companion object

    private fun navigateToMerchant(item: MenuData) {
        // Without a product id there is nothing to open, so nothing is emitted.
        val productId = item.productIdText ?: return
        // A missing merchant state yields an empty business unit id rather than null.
        val merchantId = getMerchantState2().value?.businessUnitId.orEmpty()
        emitNavigation(
            CartNavigationTarget.ProductDetails(
                productId = productId,
                branchId = getMerchantState2().value?.branchId,
                businessUnitId = merchantId,
            ),
        )
    }

    private fun updateMerchantState(carDetails: CarDetails?) {
        // When this check is false, the plate state is cleared and the cart state is not touched.
        if (isTipEnabled()) {
            val carDetailsText =
                if (carDetails != null) {
                    // Builds "primary secondary"; the separating space is added only when primary
                    // text is non-empty, e.g. primary "A", secondary "B" gives "A B", while an
                    // empty primary gives just "B".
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
            // A null carDetails clears the cart's car option.
            cartUseCase.setCartState(carDetails?.let { OptionRef(it.id, carDetailsText) })
            merchantUiState.value =
                CartCarPlateNumberState(
                    carPlate =
                    carDetails?.let {
                        CartCarPlateNumberState.CarPlate(
                            id = carDetails.id,
                            plateNumber = carDetails.data.plateNumber,
                            carDescription =
                            if (!isDeliveryAvailable()) {
                                carDetails.data.description
                            } else {
                                carDetailsText
                            },
                            carModel = carDetails.data.name,
                        )
                    },
                    isDeliveryAvailable = isDeliveryAvailable(),
                )
        } else {
            merchantUiState.value = null
        }
    }

    private fun buildPriceText(
        context: Context,
        priceValue: Int,
        foodDiscountValue: Double,
    ): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(context.getString(StringRes.priceHintPrefix))
            .append(" ")
            .apply {
                // The span start is taken before appending, so the bold style covers exactly the
                // formatted price, e.g. price 50 minus discount 7.5 formats 42.5.
                val startIndex = length
                val formattedPrice =
                    NumberFormatUtil.formatPriceDecimal(
                        priceValue - foodDiscountValue,
                        context,
                    )
                append(formattedPrice)
                // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start is bold, while
                // text appended after it is not, so the middle string stays regular.
                setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .apply {
                append(context.getString(StringRes.priceHintMiddle))
            }
            .apply {
                // Only the suffix is bold; the middle string between the price and the suffix
                // keeps the regular style.
                val startIndex = length
                append(context.getString(StringRes.priceHintSuffix))
                setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
    }

    private fun cancelCartJob() {
        cartJob?.cancel()
    }
}
