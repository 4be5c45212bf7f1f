package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.CheckoutBanner
import app.base.viewmodel.BaseViewModel
import cartutils.getAdditionalPrice
import cartutils.isSameCart
import cartutils.isSimilarCart
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import app.featureflags3.BranchSwappingValue
import app.seltaria.service.SeltaRiaService
import app.group.order.OrderIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location.LocationRepository
import cart.promotion.CartPromotionBannerSource
import strings.StringProvider
import com.calleria.utils.model.Resource as Result
import voucher2.VoucherFetcher

class CartViewModel(
    navigator: NavigationEvents<CartNavigationTarget>,
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartRepository,
    private val voucherFetcher: VoucherFetcher,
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
    private val dataStore: SeltaRiaService,
    private val resourceProvider2: CartPromotionBannerSource
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    lateinit var pageState: MutableLiveData<CheckoutBanner>
    lateinit var canProceed: MutableLiveData<Boolean>
    private lateinit var merchantState: LiveData<CheckoutState>
    private lateinit var availabilityState: MutableSharedFlow<Result<Boolean>>

    private lateinit var merchantLiveData: MutableLiveData<Merchant?>
    private lateinit var mainCategoryId: MutableLiveData<String>
    private lateinit var uiState: MutableLiveData<CartUiState>

    private lateinit var menuDataSet: HashSet<MenuData>
    private lateinit var configLazy: Lazy<*>
    private lateinit var deliveryLazy: Lazy<Boolean>

    companion object

    private var pendingMenuData: MenuData? = null
    private var pendingCartId: Int? = null

    private var lastJoinedMembersJob: Job? = null

    private suspend fun checkItemAvailability(availableItems: List<MenuData>) {

        availabilityState.emit(Result.Loading)

        val cartBreakdown = cartUseCase.getCartBreakdown()
        val availableCart = cartBreakdown.availableItems
        val mainCategoryId = cartBreakdown.mainCategoryId

        // When no merchant is loaded, inventory defaults to 0, and this value is copied into every
        // matched in-stock item below.
        val hasInventory = merchantLiveData.value?.inventoryFlag ?: 0
        this.mainCategoryId.value = mainCategoryId

        // groupBy { it } puts equal MenuData entries into one group, so duplicates become a single
        // entry before conversion.
        val incomingItems = availableItems
            .groupBy { it }
            .entries
            .map { it.toCartItem() }
            .toMutableList()

        val localItems = availableCart
            .groupBy { it }
            .entries
            .map { it.toCartItem() }

        // Each step below can overwrite incomingItems[index], so a later step wins over an earlier
        // one. Reordering the steps changes which local values reach the final item.
        incomingItems.forEachIndexed { index, cartItem ->

            val correspondingLocalItem = localItems.find { correspondingLocalItem ->
                if (featureManager.getFeature<BranchSwappingValue>().isEnabled) {
                    correspondingLocalItem.isSimilarCart(cartItem)
                } else {
                    correspondingLocalItem.isSameCart(cartItem)
                }
            }

            val itemName = cartItem.item.name
            val priceWithNoAddition = cartItem.item.price
            val addOnPriceWithNoAddition =
                cartItem.additional?.sumByDouble { it.price } ?: 0.0

            val oldPrice =
                correspondingLocalItem?.additional?.sumByDouble { it.price } ?: 0.0

            // An item with no local match, or whose local match is deleted, is kept as a deleted
            // line with quantity 1. It prefers the local name and price when they exist.
            if (correspondingLocalItem == null || correspondingLocalItem.item.isDeleted) {
                incomingItems[index] = cartItem.copy(
                    item = cartItem.item.copy(
                        name = correspondingLocalItem?.item?.name ?: itemName,
                        price = correspondingLocalItem?.item?.price ?: priceWithNoAddition,
                        isDeleted = true
                    ),
                    quantity = 1
                )
            }

            correspondingLocalItem?.let {

                // An out-of-stock local match forces quantity 1 and takes the local name, price
                // and add-ons.
                if (!correspondingLocalItem.item.isInStock) {
                    incomingItems[index] =
                        cartItem.copy(
                            item = cartItem.item.copy(
                                name = correspondingLocalItem.item.name,
                                price = correspondingLocalItem.item.price,
                                additional = correspondingLocalItem.additional,
                                isInStock = false
                            ),
                            quantity = 1
                        )
                }

                // The inventory, order limit, replacement id and replacement details copies only
                // run when the local item is in stock. Otherwise the chain stays null and nothing
                // is written at the next step.
                val newItemInventory = if (it.item.isInStock) {
                    cartItem.item.copy(
                        inventory = it.item.stockCount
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

                    if (it.replacementDetails != correspondingLocalItem.item.replacementDetails) {
                        it.copy(
                            replacementDetails = correspondingLocalItem.item.replacementDetails
                        )
                    } else {
                        it
                    }

                }


                // This rebuilds from cartItem, so it replaces any out-of-stock copy made above.
                newItemWithReplacementDetails?.let {
                    incomingItems[index] = cartItem.copy(item = it)
                }

                val productOrderLimit = correspondingLocalItem.item.productOrderLimit
                // This reads the entry as updated so far and may set its quantity to the local
                // order limit. Later steps can still overwrite it.
                incomingItems.getOrNull(index)?.let { indexedCartItem ->

                    if (indexedCartItem.isQuantityEligible(productOrderLimit)) {
                        incomingItems[index] =
                            indexedCartItem.copy(quantity = productOrderLimit)
                    }
                }


                // This rebuilds from the original cartItem, dropping the inventory, limit and
                // replacement copies made above, whenever the local quantity differs. A local
                // quantity of 0 marks the item as out of stock.
                if (correspondingLocalItem.item.isInStock &&
                    correspondingLocalItem.quantity != cartItem.quantity
                ) {
                    incomingItems[index] = cartItem.copy(
                        item = cartItem.item.copy(
                            name = correspondingLocalItem.item.name,
                            price = correspondingLocalItem.item.price,
                            additional = correspondingLocalItem.additional,
                            isInStock = correspondingLocalItem.quantity > 0
                        ),
                        quantity = correspondingLocalItem.quantity
                    )
                }


                // Add-on totals are compared even for out-of-stock items, but the base price is
                // compared only when the item is in stock. This also rebuilds from cartItem, so
                // the quantity taken from the local item above is lost.
                if ((correspondingLocalItem.item.isInStock &&
                            priceWithNoAddition != correspondingLocalItem.item.price)
                    || addOnPriceWithNoAddition != oldPrice
                ) {
                    incomingItems[index] = cartItem.copy(
                        item = cartItem.item.copy(
                            name = correspondingLocalItem.item.name,
                            price = correspondingLocalItem.item.price,
                            additional = correspondingLocalItem.additional
                        )
                    )
                    // The price-changed status is raised only when the promoted flag did not
                    // change, so a price shift that comes from a promotion change is not flagged.
                    if(correspondingLocalItem.item.promoted == cartItem.item.promoted) {
                        setPriceChangedStatus(true)
                    }
                }

            }

            // This runs after every branch for any local match, deleted or not, so the price and
            // image fields always come from the local item.
            correspondingLocalItem?.item?.also {

                // Bundles already include their add-ons in the base price
                val newItemPrice = if (it.hasBundleItems) {
                    it.basePrice
                } else {
                    // For example, a base price of 10.0 with getAdditionalPrice returning 2.5
                    // gives a full price of 12.5.
                    it.basePrice + getAdditionalPrice(it)
                }

                incomingItems[index] = incomingItems[index].copy(
                    item = incomingItems[index].item
                        .copy(
                            priceOld = it.priceOld,
                            fullPrice = newItemPrice,
                            basePrice = it.basePrice,
                            discount = it.discount,
                            images = it.images,
                            promoted = it.promoted,
                            bundleItems = it.bundleItems
                        )
                )
            }

        }

        // The cart is loaded with the reconciled list before changed items are reported or
        // deleted.
        loadCart(incomingItems)

        val itemsToRemove = cartBreakdown.availabilityChangedItems
        val itemsToDispay = itemsToRemove.isNotEmpty()
        // Success carries whether any items changed availability. It is emitted before those items
        // are deleted.
        availabilityState.emit(Result.Success(itemsToDispay))

        if (itemsToDispay) {
            itemsToRemove.forEach { deleteItem(it) }
        }
    }

    private fun returnItemToCart(menuData: MenuData) {

        // The item is tracked as returned from the cart before it leaves the set.
        trackMenuItemEvent(
            menuData,
            SourceType.RETURNED_FROM_CART.toString()
        )

        menuDataSet.remove(menuData)

    }

    private fun isLazyFlagSet(): Boolean =
        deliveryLazy.value


    private fun openSpecialRequest(
        menuData: MenuData,
        merchantId: String
    ) {
        // In edit mode the item is kept in pendingMenuData so it can be matched once editing
        // finishes. The add path passes the item and merchant id directly.
        val target = if (getPreOrderPreferenceEnabled()) {
            pendingMenuData = menuData
            CartNavigationTarget.EditSpecialRequest(
                menuData.specialRequest.orEmpty()
            )
        } else {
            CartNavigationTarget.AddSpecialRequest(
                AddSpecialRequestData(menuData, merchantId)
            )
        }

        emitNavigation(target)

    }

    private fun collectLastJoinedMembers() {
        // The previous collector is cancelled first, so only one group-member collection is active
        // at a time.
        lastJoinedMembersJob?.cancel()
        lastJoinedMembersJob = viewModelScope.launch {

            // Collection stops quietly when there is no group order or no profile id.
            val groupOrderId = userStore.groupOrderInfo?.groupOrderId ?: return@launch

            groupOrderUseCase
                .collectGroupOrderMemberChanges(
                    groupOrderId = OrderIndex(groupOrderId),
                    userId = userStore.profileInfo?.id ?: return@launch
                )
                .collectLatest(lastJoinedMembersCollector(this@CartViewModel))
        }
    }
}
