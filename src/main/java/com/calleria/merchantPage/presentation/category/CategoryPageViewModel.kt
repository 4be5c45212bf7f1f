/*
 * Backs a merchant's category page. At creation it loads the merchant by the saved-state id, then
 * loads the category's items through either the legacy use case or the multiplatform one, chosen
 * by a per-view-type feature flag. It publishes the header, menus and commerce items through
 * LiveData and sends a category-viewed analytics event. Adding and removing items first checks
 * whether the change-product dialog must be shown instead; otherwise the cart use case runs, and
 * the result is published as a CartDiff against the previous cart. The delivery-fee state goes
 * either to the panel controller or to productsState, depending on a second flag.
 */
package com.calleria.merchantPage.presentation.category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.CartAction
import app.cart.CartAnalyticsData
import app.cart.CartDiff
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import cart.CartController
import app.checkout2.DeliveryViewState
import app.analytics.di.AnalyticsEvents
import app.featureflags3.MarketplaceComplexProductChangeState
import app.featureflags3.KmmMerchantProductsMainCategoryState
import app.featureflags3.KmmMerchantProductsPopularCategoryState
import app.featureflags3.KmmMerchantProductsPromotionalCategoryState
import app.featureflags3.CalraRaFeePanelState
import app.fee.DialogState
import app.fee.DeliveryProgressState
import app.fee.ProductMerchantData
import app.fee.MerchantMapper
import app.fee.SubGroupCategory
import app.fee.toDomainCategoryViewType
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.CategoryLoadingUseCase
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.store.cart.MenuData
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.product_card.CommerceListItem
import com.albevo.product_card.discountPercent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * Navigation is delegated to navigationDelegate, so every emitNavigation call in this class
 * produces CategoryNavEvent values through it.
 */
class CategoryPageViewModel(
    private val stateHandle: SavedStateHandle,
    private val merchantUseCase: MerchantUseCase,
    private val analyticsSender: AnalyticsSender,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val subcategoriesMapper: SubCategoriesMapper,
    private val categoryLoadingUseCase: CategoryLoadingUseCase,
    private val kmpMerchantUseCase: MerchantUseCase2,
    private val featureManager: FeatureManager,
    navigationDelegate: NavigationEvents<CategoryNavEvent>,
) : BaseViewModel(), NavigationEvents<CategoryNavEvent> by navigationDelegate {

    /**
     * Gates both change-dialog checks. When it is off, requiresProductChangeDialog and
     * requiresRemovalChangeDialog return false at once, so add and remove go straight to the cart.
     */
    val isChangeComplexProductDialogEnabled by lazyNone {
        featureManager.getFeature<MarketplaceComplexProductChangeState>().isEnabled
    }
    /**
     * Decides in showDeliveryFeePanel whether the fee state is pushed to deliveryFeePanelUseCase
     * or published through _dberState.
     */
    private val isCalraRaFeePanelEnabled by lazyNone {
        featureManager.isFeatureEnabled<CalraRaFeePanelState>()
    }

    /**
     * These properties re-read the saved-state argument on every access through
     * RequiredArgumentDelegate, and throw IllegalArgumentException when the key is absent.
     * Navigation must therefore supply menuId, deliveryType and carouselSetType before they are
     * first read.
     */
    private val menuId by RequiredArgumentDelegate<Int,Any>(stateHandle, "menuId")
    private val deliveryType by RequiredArgumentDelegate<DeliveryType, Int>(stateHandle, "deliveryType")
    private val carouselSetType by RequiredArgumentDelegate<Int,Any>(stateHandle,"carouselSetType")

    private val _commerceItems = MutableLiveData<List<CommerceListItem>>()
    /**
     * Holds the last published CartDiff; its newCart is the base that updateCartState diffs the
     * next cart summary against.
     */
    private val _categoryState = MutableLiveData<CartDiff>()
    /**
     * Stays false until the merchant has loaded, then mirrors merchant.isOpenForOrders.
     */
    var isMerchantSelectable = false
    /**
     * Each value a collector receives also pushes its selected cart type, when non-null, into the
     * fee panel controller, so the two stay in step only while this flow is being collected.
     */
    private val cartPanelState: Flow<CartPanelData> = cartPanelUseCase.cartFlow()
        .onEach {
            it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
        }
    private val _deliveryFeePanelState: Flow<DeliveryViewState> =
        deliveryFeePanelUseCase.getState()
    /**
     * Written only by showDeliveryFeePanel, and only when the fee panel flag is off.
     */
    private val _dberState = MutableLiveData<DeliveryProgressState>()

    private val _merchantLiveData = MutableLiveData<Merchant>()

    private val _menus = MutableLiveData<List<Menu>>()
    private val _titleInfo = MutableLiveData<CategoryHeader>()
    /**
     * Empty until a category loads; trackMerchantViewed sends it as the banner title.
     */
    var currentTitle: String = ""
        private set
    /**
     * Holds the loaded category's englishName, not a numeric id; it is exposed as
     * currentCategoryId2.
     */
    private var currentCategoryId: String = ""

    /**
     * True only when the carouselType argument equals the SPOTLIGHT constant's string. A missing
     * argument gives false, so the MERCHANT source types are used.
     */
    private val isSpotlightCarousel: Boolean
        get() = stateHandle.get<String>("carouselType") ==
                AnalyticsConstants.Events.SeeAllViewed.Params.CarouselType.SPOTLIGHT.toString()

    // loaders
    private fun loadMerchant() {
        // merchantId is optional here: without it nothing loads, so the merchant, header and items
        // stay unset and adding to the cart returns false.
        val id = stateHandle.get<Int>("merchantId")
        if (id != null) {
            // The steps run in order inside one coroutine, so an exception reaching
            // exceptionHandler stops the rest, including the subcategory load.
            viewModelScope.launch(exceptionHandler) {
                val merchant = merchantUseCase.getMerchantDetailById(id).merchant
                // Set before loadSubcategories, so addProductToCart and isMerchantOpenNow can use
                // the merchant even while the category is still loading.
                merchantLiveData.value = merchant
                deliveryFeePanelUseCase.setMerchant(merchant)
                isMerchantSelectable = merchant.isOpenForOrders
                // Called only after the merchant is known, because both loading paths need its
                // inventory flag.
                loadSubcategories(merchant)
            }
        }
    }

    private suspend fun loadSubcategories(merchant: Merchant) {
        // A missing viewType argument falls back to MainCategory's API value.
        val viewType = stateHandle.get<Int>("viewType")
            ?: CategoryViewType.MainCategory.apiValue
        val categoryViewType = CategoryViewType.fromApiValue(viewType)
        // Each of the three view types has its own flag. For example, PromotionCategory with
        // KmmMerchantProductsPromotionalCategoryState enabled takes the multiplatform path.
        val isKmp = when (categoryViewType) {
            CategoryViewType.MainCategory ->
                featureManager.isFeatureEnabled<KmmMerchantProductsMainCategoryState>()

            CategoryViewType.PromotionCategory ->
                featureManager.isFeatureEnabled<KmmMerchantProductsPromotionalCategoryState>()

            CategoryViewType.PopularBrandCategory ->
                featureManager.isFeatureEnabled<KmmMerchantProductsPopularCategoryState>()
        }
        // Both branches yield a SubGroupCategory, so handleSubcategory does not depend on the
        // source. The legacy path passes isInventoryAvailable, while the multiplatform path passes
        // hasInventory.
        val product: SubGroupCategory = if (!isKmp) {
            categoryLoadingUseCase.loadCategories(menuId, categoryViewType, merchant.isInventoryAvailable)
        } else {
            val searchViewType = categoryViewType.toDomainCategoryViewType()
            MerchantMapper.toSubGroupCategory(
                kmpMerchantUseCase.getCategoryItems(
                    searchViewType,
                    menuId,
                    merchant.hasInventory,
                ),
            )
        }
        handleSubcategory(merchant, categoryViewType, product)
    }

    private suspend fun handleSubcategory(
        merchant: Merchant,
        type: CategoryViewType,
        category: SubGroupCategory,
    ) {
        // The header is published first; currentCategoryId is set only after the menus and items
        // have been published.
        updateHeader(type, category)
        // Falls back to the localized name. For example, an englishName of "" with a name of
        // "Drinks" gives "Drinks", while tracking still receives the raw englishName.
        currentTitle = category.englishName.ifEmpty { category.name }
        trackCategoryViewed(merchant, category.englishName, type)
        _menus.value = category.subcategories
        _commerceItems.value = subcategoriesMapper.mapTo(category)
        currentCategoryId = category.englishName
    }

    private fun updateHeader(type: CategoryViewType, category: SubGroupCategory) {
                // Only popular-brand categories show an image in the header; the other view types
                // always get a null imageUrl.
                val imageUrl = if (type == CategoryViewType.PopularBrandCategory) {
                        category.imageUrl
                    } else {
                        null
                    }
                _titleInfo.value = CategoryHeader(category.name, imageUrl)
            }

    // helpers

    private fun requiresProductChangeDialog(data: MenuData): Boolean {
        // Returns true when adding must open the change-product dialog. This happens only for
        // MULTI carts, when either more items are required and the product is already in the cart,
        // or some cart entry for the product has a special request.
        if (!isChangeComplexProductDialogEnabled) return false
        // Both dialogs apply only when the feature flag is on and the product belongs to the
        // valvabex.
        if (combinedCartUseCase.getCartType(data) != CartType.MULTI) return false

        // A quantity above zero means the product is already in the cart. With additionalRequired
        // 2 and quantity 1 the method returns true; with additionalRequired 0 it goes on to the
        // special-request checks.
        val hasExistingInValvabex =
            combinedCartUseCase.getQuantity(data) > 0

        // Additional items are required while the product is already in the cart
        if (
            data.additionalRequired > 0 &&
            hasExistingInValvabex
        ) return true

        // Existing cart entries of this product that carry a special request
        val cart = combinedCartUseCase.getCart()

        // Single cart items have a nullable special request, valvabex products a non-null one,
        // hence the two different checks.
        return cart.singleCartShortInfo.items.any {
            it.productId == data.productId && !it.specialRequest.isNullOrEmpty()
        } || cart.valvabexShortInfo.items.any {
            it.productIdentity.productId == data.productId &&
                    it.productIdentity.specialRequest.isNotEmpty()
        }
    }
    /**
     * Same flag and cart-type gate as the add check, but with its own rules. For example,
     * additionalRequired 1 with a count of 2 gives true; a quantity of 1 gives false; a quantity
     * of 3 with a special-request entry gives true.
     */
    private fun requiresRemovalChangeDialog(data: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabled) return false
        if (combinedCartUseCase.getCartType(data) != CartType.MULTI) return false

        // getCount is used for case 1, while case 2 uses getQuantity, so the two checks can see
        // different numbers for the same item.
        val quantityInValvabex =
            combinedCartUseCase.getCount(data)

        // Case 1: additional items are required and more than one entry exists
        if (
            data.additionalRequired > 0 &&
            quantityInValvabex > 1
        ) return true

        // Case 2: a single unit is removed without a dialog
        if (combinedCartUseCase.getQuantity(data) == 1) return false

        // Case 3: an existing cart entry carries a special request
        val cart = combinedCartUseCase.getCart()

        return cart.singleCartShortInfo.items.any {
            it.productId == data.productId &&
                    !it.specialRequest.isNullOrEmpty()
        } || cart.valvabexShortInfo.items.any {
            it.productIdentity.productId == data.productId &&
                    it.productIdentity.specialRequest.isNotEmpty()
        }
    }
    /**
     * Both the added and the deleted source type follow isSpotlightCarousel, so the dialog reports
     * the same origin as direct add and remove calls.
     */
    private fun showChangeProductDialog(productId: Int) {
        emitNavigation(
            CategoryNavEvent.ShowChooseProducts(
                ChangeProductDialogSpec(
                    productId,
                    if (isSpotlightCarousel) {
                        AnalyticsConstants.Events.ProductAdded.Params.SourceType.SPOTLIGHT_BANNER.toString()
                    } else {
                        AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString()
                    },
                    if (isSpotlightCarousel) {
                        AnalyticsConstants.Events.ProductDeleted.Params.SourceType.SPOTLIGHT_BANNER.toString()
                    } else {
                        AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT.toString()
                    },
                ),
            ),
        )
    }

    private fun showDeliveryFeePanel(context: Context) {
        // The fee is computed from the single cart's total only, whichever cart type is selected.
        val cartSummary = combinedCartUseCase.getCart()
        val singleCart = cartSummary.singleCartShortInfo

        // With the valvabex panel flag on, the fee state goes to the panel controller; otherwise
        // it is published through productsState.
        if (isCalraRaFeePanelEnabled) {
            val dialogState = deliveryConfigUseCase.buildFeeDialogState(
                ctx = context,
                sum = singleCart.getTotalPrice(),
            )
            // buildFeeDialogState can return null; in that case nothing is added to the panel.
            dialogState?.let(deliveryFeePanelUseCase::addItem)
        } else {
            _dberState.value =
                deliveryConfigUseCase.buildFeeState(
                    ctx = context,
                    sum = singleCart.getTotalPrice(),
                )
        }
    }

    private fun trackCategoryViewed(
        merchant: Merchant,
        subCategoryName: String,
        type: CategoryViewType,
    ) {
        // Two event kinds are possible. SeeAllViewed is sent when both carouselType and buttonType
        // are present; otherwise MenuCategoryViewed is sent, unless the sourceType is
        // SEARCH_SUGGESTION.
        val buttonType = stateHandle.get<String>("buttonType")
        val carouselType = stateHandle.get<String>("carouselType")
        val categoryTitle = stateHandle.get<String>("categoryTitle")
        val event =
            if (carouselType != null && buttonType != null) {
                AnalyticsEvents.SeeAllViewed(
                    merchant.businessUnitId,
                    merchant.id,
                    merchant.englishName,
                    categoryTitle.orEmpty(),
                    carouselType,
                    buttonType,
                )
            } else {
                val sourceType = stateHandle.get<String>("sourceType").orEmpty()
                if (
                    sourceType == AnalyticsConstants.Events.SubcategoryViewed.Params.Source.SEARCH_SUGGESTION.toString()
                ) {
                    // Leaves the method before analyticsSender.track, so search-suggestion visits
                    // send no event at all.
                    return
                }
                val merchantCode = merchant.englishName
                val merchantId = merchant.id
                val businessId =
                    if (type == CategoryViewType.PopularBrandCategory) merchant.businessUnitId else null
                val carouselSetTypeParam =
                    if (carouselSetType == -1) {
                        null
                    } else {
                        AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType
                            .entries[carouselSetType]
                    }
                AnalyticsEvents.MenuCategoryViewed(
                    merchantId,
                    merchantCode,
                    subCategoryName,
                    sourceType,
                    categoryTitle,
                    businessId,
                    carouselSetTypeParam,
                )
            }
        analyticsSender.track(event)
    }

    // cart
    private fun updateCartState(cartSummary: CartSummary) {
        // The first call diffs against null, because _categoryState has no value until then.
        val current = _categoryState.value
        val newDiff = CartDiff.diff(current?.newCart, cartSummary)
        _categoryState.value = newDiff
    }

    /**
     * Returns true only when the item was really added. It returns false when the dialog opens or
     * the add check routes elsewhere.
     */
    fun addItemToCart(item: MenuData): Boolean {
        val isConflict = requiresProductChangeDialog(item)

        return if (isConflict) {
            showChangeProductDialog(item.id)
            false
        } else {
            addProductToCart(item)
        }
    }

    private fun addProductToCart(data: MenuData): Boolean {
        // Returns false before any cart check while the merchant has not loaded.
        val merchantLocal = _merchantLiveData.value ?: return false
        val sourceType =
            if (isSpotlightCarousel) {
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.SPOTLIGHT_BANNER.toString()
            } else {
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString()
            }
        // The add check decides the outcome. Idle adds the item; Pending and MerchantSelected
        // navigate so the user can choose; Closed and Empty do nothing.
        val action = checkAddToCombinedCartUseCase.checkAddToCart(data)
        val didAdd = action is CartAction.Idle
        when (action) {
            is CartAction.Idle -> {
                val merchantData =
                    ProductMerchantData(
                        merchantId = merchantLocal.id,
                        merchantEnglishName = merchantLocal.englishName,
                        merchantName = merchantLocal.name,
                        brandId = merchantLocal.businessUnitId,
                        mainCategoryId = merchantLocal.mainCategoryId,
                    )

                // The analytics payload is built from the item, and its productDiscount is then
                // replaced by discountPercent(data).
                val analyticsData = CartAnalyticsData.create(data)

                val updateSummary =
                    combinedCartUseCase.addToCart(
                        data,
                        merchantData,
                        deliveryType,
                        sourceType,
                        analyticsData.copy(productDiscount = discountPercent(data)),
                    )
                // The delivery type is stored only after the add has succeeded and the new cart
                // state has been published.
                updateCartState(updateSummary)
                cartUseCase.setDeliveryType(deliveryType)
            }

            is CartAction.Pending -> {
                emitNavigation(CategoryNavEvent.MenuItemSelected(data))
            }
            is CartAction.MerchantSelected -> {
                emitNavigation(CategoryNavEvent.ProductSelected(data, action.merchantInfo))
            }

            is CartAction.Closed,
            is CartAction.Empty,
            -> Unit
        }
        return didAdd
    }

    /**
     * Returns true whenever removal goes ahead, whatever removeFromCart changes; it returns false
     * only when the dialog is shown instead.
     */
    fun removeItem(item: MenuData): Boolean {
        val isConflict = requiresRemovalChangeDialog(item)

        return if (isConflict) {
            showChangeProductDialog(item.id)
            false
        } else {
            removeProductFromCart(item)
            true
        }
    }

    private fun removeProductFromCart(data: MenuData) {
        val sourceType =
            if (isSpotlightCarousel) {
                AnalyticsConstants.Events.ProductDeleted.Params.SourceType.SPOTLIGHT_BANNER.toString()
            } else {
                AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT.toString()
            }

        val updateSummary =
            combinedCartUseCase.removeFromCart(data, sourceType)

        updateCartState(updateSummary)
    }

    // helpers

    val sourceTypeName: String
        get() =
            if (isSpotlightCarousel) {
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.SPOTLIGHT_BANNER
                    .toString()
            } else {
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MERCHANT.toString()
            }

    fun getDeliveryFeeMessage(context: Context): DialogState {
        return deliveryConfigUseCase.getInfoDialogContent(context)
    }

    fun isMerchantOpenNow(): Boolean =
        _merchantLiveData.value?.isDeliverableNow.booleanOrFalse()

    fun refreshCart() {
        // Publishes a diff between the last known cart and the current one, which picks up changes
        // made from other screens.
        updateCartState(combinedCartUseCase.getCart())
    }

    fun trackMerchantViewed() {
        // Sends nothing until the merchant has loaded.
        val merchant = _merchantLiveData.value ?: return
        analyticsSender.track(
            AnalyticsEvents.ProductCategoryBannerTapped(
                merchant.businessUnitId,
                merchant.id,
                merchant.englishName,
                currentTitle,
            ),
        )
    }

    // delivery panel helpers
    fun expandDeliveryFeePanel() {
        deliveryFeePanelUseCase.clear()
    }

    fun collapseDeliveryFeePanel() {
        deliveryFeePanelUseCase.refresh()
    }

    fun onCartClicked(context: Context) {
        // The fee config is updated only when the cart belongs to this merchant or to no merchant.
        // For a cart of another merchant the config is left unchanged, but the panel is still
        // shown.
        val currentMerchantId = cartUseCase.merchantId
        val merchant = _merchantLiveData.value

        when {
            currentMerchantId != null && merchant?.id == currentMerchantId -> {
                deliveryConfigUseCase.updateConfig(
                    merchant.deliveryFeeConfig
                )
            }

            currentMerchantId == null -> {
                // The merchant may not have loaded yet, in which case null is passed as the
                // config.
                deliveryConfigUseCase.updateConfig(merchant?.deliveryFeeConfig)
            }
        }

        showDeliveryFeePanel(context)
    }
    /**
     * Keeps the cart panel and the fee panel controller on the same cart type.
     */
    fun updateCartButton(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.updateCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    /**
     * Every property with an initializer is declared above this block, so the delegates, flows and
     * LiveData exist before loading starts. refreshCart seeds _categoryState with its first diff.
     */
    init {
        loadMerchant()
        refreshCart()
    }

    fun reloadCart() {
        // Clears only the single cart and keeps the group order; the reason is the merchant's
        // English name, or null before the merchant loads.
        cartUseCase.clearSingleCart(
            clearReason = _merchantLiveData.value?.englishName,
            clearGroupOrder = false,
        )
        // Publishes the cleared cart as a new diff so observers see the removal.
        refreshCart()
    }

    fun getQuantity(item: MenuData) = combinedCartUseCase.getQuantity(item)

    override fun onCleared() {
        super.onCleared()
        // Releases the fee panel controller when the ViewModel is cleared.
        deliveryFeePanelUseCase.release()
    }

    // live data
    val categoryState: LiveData<CartDiff>
        get() = _categoryState
    /**
     * Empty until a category has loaded.
     */
    val currentCategoryId2: String
        get() = currentCategoryId
    val titleInfo: MutableLiveData<CategoryHeader>
        get() = _titleInfo
    val commerceItems: MutableLiveData<List<CommerceListItem>>
        get() = _commerceItems
    /**
     * Updates only when the fee panel flag is off; with the flag on, the fee state flows through
     * deliveryFeePanelState instead.
     */
    val productsState: LiveData<DeliveryProgressState>
        get() = _dberState

    fun getCartPanelState(): Flow<CartPanelData> = cartPanelState
    val deliveryFeePanelState: Flow<DeliveryViewState>
        get() = _deliveryFeePanelState
    val merchantLiveData: MutableLiveData<Merchant>
        get() = _merchantLiveData

    val menus: MutableLiveData<List<Menu>>
        get() = _menus

    companion object {}

    /**
     * Reads the argument stored under key from the saved state on each access. It throws
     * IllegalArgumentException with the key name when the argument is missing, and otherwise casts
     * the value to T.
     */
    private class RequiredArgumentDelegate<T : Any, V : Any>(
        private val stateHandle: SavedStateHandle,
        private val key: String,
    ) : PropertyDelegate<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): T = (stateHandle.get<V>(key) ?: throw IllegalArgumentException("argument with key $key is empty")) as T
    }
}
