/*
 * Runs a product detail page: it loads one product, publishes its state to the UI, and turns user
 * actions into cart, favourite, analytics and navigation calls. Loading starts in init. It picks
 * one of three fetch paths from the page spec, then onLoadedProductDetail fills
 * productDetailState, viewState, additionalDataByGroup and the card-radius LiveData, and may start
 * a recommendations fetch. Later calls such as onClickFavorite, addItemsToCart,
 * openReplacementSuggestion and consumeFavoriteChange read that loaded detail and do little or
 * nothing before it exists. Navigation goes out through the NavigationEvents delegate.
 */
package com.calleria.feature_product.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.CartAction
import app.cart.CartAnalyticsData
import com.calleria.DeepLinkBuilder
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.domain.entity.MerchantKind
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_product.presentation.mapper.AdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.CheckedAdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.StoreMapper
import com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestState
import com.calleria.store.UserStore
import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions.ProductUnavailableException
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.feature_pre_order_preference_contract.ReplacementStatus
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.KmmGetProductRecommendationsState
import app.featureflags3.NewProductDetailsApiState
import app.featureflags4.PreOrderPreferenceFlagState
import app.featureflags4.UpSellInProductPageFlagState
import app.product.service.ProductService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import menu.fetch.MenuFetcher
import app.analytics.di.MerchantPageEventSender
import app.shape.CardRadius
import app.shape.RadiusPosition
import app.fee.MenuDataWithAddons
import app.fee.MerchantShort
import app.fee.ProductMerchantData
import productdetail.toProductDetail
import app.analytics.events3.FavoriteProductAddedEvent
import app.analytics.events3.FavoriteProductRemovedEvent
import app.analytics.events3.ProductPageViewedEvent
import app.cart2.toMenuData
import app.menu.ProductShare
import ui.argument
import java.util.concurrent.CancellationException

/**
 * Gets a saved-state handle for the page arguments plus the use cases, mappers and analytics
 * senders it calls. UI events go out through the NavigationEventBus that NavigationEvents is
 * delegated to.
 */
class ProductViewModel(
    stateHandle: SavedStateHandle,
    private val featureManager: FeatureManager,
    private val productUseCase: MenuFetcher,
    private val kmmProductUseCase: ProductService,
    private val merchantUseCase: MerchantUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val analyticsSender: AnalyticsSender,
    private val checkedAdditionalDataMapper: CheckedAdditionalDataMapper,
    private val merchantPageEventSender: MerchantPageEventSender,
    private val favoriteProductChangesUseCase: ProductFavoritesRepository,
    private val favoriteMapper: StoreMapper,
    private val specialRequestMapper: AdditionalDataMapper,
    private val userStore: UserStore,
) : BaseViewModel(), NavigationEvents<ProductNavigation> by NavigationEventBus() {

    /**
     * Page arguments read from the saved-state handle under a fixed key. They pick the fetch path
     * and fill every analytics event and child page spec.
     */
    private val productPageSpec: ProductPageSpec by stateHandle.argument<ProductPageSpec>("productPageSpec")
    internal val exportedResultKey: String by stateHandle.argument<String>("productPageExportedResultKey")

    /**
     * Published once per successful load with the result of checkedAdditionalDataMapper. It stays
     * unset until then.
     */
    val additionalDataByGroup = MutableLiveData<Map<Int, List<AdditionalData>>>()
    /**
     * Starts as DisabledState. Load sets it to the mapper's placeholder, and favourite changes
     * replace it. consumeFavoriteChange compares the placeholder with it to detect a toggle.
     */
    private val viewState = MutableStateFlow<CartState>(CartState.DisabledState)
    /**
     * Null until a load succeeds. Most public methods return early or use fallbacks while it is
     * null.
     */
    private val productDetailState = MutableStateFlow<ProductDetail?>(null)
    /**
     * Loading indicator. StartRadius marks work in progress, EndRadius success, and
     * UnspecifiedRadius a failed load.
     */
    private val detailStateLiveData = MutableLiveData<RadiusPosition>()
    private val updatedCartItem = MutableLiveData<MenuData>()
    /**
     * Null means recommendations were never loaded. pageCardState treats null as "not ready" and
     * returns NoRadius.
     */
    internal val recommendations = MutableStateFlow<List<MenuData>?>(null)

    /**
     * Taken from merchantShort.isAvailableNow on load. While false, checkAddToCart returns Closed
     * without asking the use case. It is true before the first load.
     */
    private var canAddToCart = true

    /**
     * Own scope for the favourites observer, separate from viewModelScope, so onCleared must
     * cancel it. SupervisorJob keeps one failed child from cancelling the others. The handler
     * skips cancellations and logs every other error.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main +
                SupervisorJob() +
                CoroutineExceptionHandler { _, throwable ->
                    if (throwable is CancellationException) return@CoroutineExceptionHandler
                    ErrorLogger.log(throwable)
                },
    )

    var productDetail: MenuDataWithAddons? = null
        private set
    var selectedMenuData: MenuData? = null
        private set
    private var merchantName: String = ""
    var merchantKind: MerchantKind? = null
        private set
    private var isFavorite: Boolean = false
    /**
     * Set by addItemsToCart and never reset here. consumeFavoriteChange reports false once it is
     * set and the favourite state is unchanged.
     */
    private var itemAddedToCart = false
    /**
     * One-shot flag. The next consumeFavoriteChange call returns null and clears it.
     */
    private var skipNextFavoriteCheck = false
    /**
     * Holds the running load so reload can cancel it. Only the newest fetch then delivers a
     * detail.
     */
    private var loadJob: Job? = null
    /**
     * Set through setSpecialRequest. openAdditionalOptions uses it as the first gallery image.
     */
    private var specialRequestData: String? = null
    /**
     * Built lazily so combine is created once. It emits whenever either the detail or the
     * recommendations change.
     */
    private val pageCardState: Flow<CardRadius> by lazy {
        combine(productDetailState, recommendations) { detailState, recommendations ->
            if (detailState == null || recommendations == null) {
                return@combine CardRadius.NoRadius
            }
            // Example: recommendations are empty, no group uses ListView, and the merchant does
            // not support special requests. The result is TopCardBottomRadius. If only the
            // recommendations are empty, it is MidCardBottomRadius. Any non-empty list gives
            // NoRadius.
            val isEmpty = recommendations.isEmpty()
            val hasNoListGroup =
                (detailState.menuDataWithAddons.additionalData ?: emptyList()).none { additionData ->
                    (additionData.viewType == ChoiceGroupViewType.ListView)
                }
            val canShowOnlyCart = !detailState.menuDataWithAddons.merchantShort.isSpecialRequestSupported

            when {
                isEmpty && hasNoListGroup && canShowOnlyCart -> CardRadius.TopCardBottomRadius
                isEmpty -> CardRadius.MidCardBottomRadius
                else -> CardRadius.NoRadius
            }
        }
    }

    /**
     * The feature flag is read once, on first access.
     */
    private val isPreOrderPreferenceEnabled by lazyNone {
        featureManager.isFeatureEnabled<PreOrderPreferenceFlagState>()
    }

    /**
     * False until a load copies merchantShort.isProductReplacementSupported into it, so pre-order
     * preference stays inactive before then.
     */
    private var isPreOrderPreferenceAllowed: Boolean = false

    internal val specialRequestState = MutableStateFlow<SpecialRequestState?>(null)
    /**
     * Running merge of note, replacement text, product id and status. Each
     * updateSpecialRequestSelection argument that is not null overwrites its part.
     */
    private var specialRequestSelection: ReplacementData = ReplacementData()

    val viewStateFlow: StateFlow<CartState>
        get() = viewState

    val updatedCartItemLiveData: LiveData<MenuData>
        get() = updatedCartItem

    val pageCardStateFlow: Flow<CardRadius>
        get() = pageCardState

    val productDetailFlow: StateFlow<ProductDetail?>
        get() = productDetailState

    val detailState: LiveData<RadiusPosition>
        get() = detailStateLiveData

    val recommendationsFlow: StateFlow<List<MenuData>?>
        get() = recommendations

    val specialRequestFlow: StateFlow<SpecialRequestState?>
        get() = specialRequestState

    /**
     * Observers start before the first load. Favourite emissions that arrive before the detail
     * exists are dropped by setFavoriteState.
     */
    init {
        initObservers()
        loadProductDetail()
    }

    /**
     * A customAdditionalList from the spec replaces the product's own additional data. The spec's
     * specialRequest is always written onto the result's menuData, even when the list is null.
     */
    private fun applyAdditionsToDetail(productDetailWithAdditions: MenuDataWithAddons): MenuDataWithAddons {
        val result = productPageSpec.customAdditionalList?.let { additions ->
            productDetailWithAdditions.copy(additionalData = additions)
        } ?: productDetailWithAdditions

        result.menuData.specialRequest = productPageSpec.specialRequest

        return result
    }

    private fun initObservers() {
        scope.launch(exceptionHandler) {
            favoriteProductChangesUseCase.getFavoriteProducts().collect { changes ->
                setFavoriteState(changes.isFavorite)
            }
        }
    }

    /**
     * Maps a favourite flag to a state. True gives OpenMerchantState and false gives
     * QuantityLimitState, both with false as the last argument. sendFavoriteAnalytics and
     * onClickFavorite use the same pairing.
     */
    private fun setFavoriteState(isFavorite: Boolean) {
        // Returns early until a product is loaded, so the observer cannot build a state without
        // merchant data.
        val detail = productDetailState.value?.menuDataWithAddons ?: return
        val merchantShort = detail.merchantShort
        viewState.update {
            if (isFavorite) {
                CartState.OpenMerchantState(merchantShort.id, merchantShort.name, detail.id, false)
            } else {
                CartState.QuantityLimitState(merchantShort.id, detail.id, false)
            }
        }
    }

    /**
     * Chooses a fetch path in order. First the new API when its flag is on and newProductId is
     * set. Next the merchant slug lookup when both newProductId and businessUnitId are set. Last
     * the lookup by productId. If none applies, nothing is fetched and the indicator stays at
     * StartRadius.
     */
    private fun loadProductDetail() {
        // Cancelling first stops an older request from finishing after a newer one and overwriting
        // its state.
        loadJob?.cancel()
        detailStateLiveData.postValue(RadiusPosition.StartRadius)
        loadJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                ErrorLogger.log(throwable)
                // An unavailable product closes the page. Every failure, including that one, also
                // resets the indicator to UnspecifiedRadius.
                if (throwable is ProductUnavailableException) {
                    emitNavigation(ProductNavigation.DismissAction)
                }
                detailStateLiveData.postValue(RadiusPosition.UnspecifiedRadius)
            },
        ) {
            val newProductId = productPageSpec.newProductId
            val businessUnitId = productPageSpec.businessUnitId
            val productId = productPageSpec.productId

            if (
                featureManager.isFeatureEnabled<NewProductDetailsApiState>() &&
                newProductId != null
            ) {
                // New endpoint
                val productDetail = kmmProductUseCase.fetchProductByCode(newProductId)
                // Only the KMM responses need toProductDetail. The slug lookup already returns
                // MenuDataWithAddons.
                onLoadedProductDetail(productDetail.toProductDetail())
                return@launch

            } else if (newProductId != null && businessUnitId != null) {
                val productDetail =
                    merchantUseCase.getMerchantProductsBySlug(newProductId, businessUnitId)
                onLoadedProductDetail(productDetail)
                return@launch

            } else if (productId != null) {
                val productDetail = kmmProductUseCase.fetchProductById(productId)
                onLoadedProductDetail(productDetail.toProductDetail())

            }
        }
    }

    private fun loadProductRecommendations(resultKey: String?, productId: Int) {
        // Any failure sets recommendations to an empty list. That replaces any earlier list and
        // makes pageCardState leave its null branch.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> recommendations.value = emptyList() }) {
            val recommendations = if (!featureManager.getFeature<KmmGetProductRecommendationsState>().isEnabled) {
                // Legacy path. resultKey is parsed as an Int, and a missing or non-numeric key
                // goes through intOrZero before the call.
                productUseCase.fetchMenu(resultKey?.toIntOrNull().intOrZero(), productId)
            } else {
                kmmProductUseCase.fetchBranch(productId).items.map { it.toMenuData() }
            }
            updateRecommendations(recommendations)
        }
    }

    /**
     * Needs both the feature flag and the merchant support copied in on load.
     */
    fun isPreOrderPreferenceActive(): Boolean = isPreOrderPreferenceEnabled && isPreOrderPreferenceAllowed

    /**
     * Calling it with no arguments rebuilds specialRequestState from the stored selection.
     * onLoadedProductDetail does this to publish the initial state. Nothing happens while
     * pre-order preference is inactive.
     */
    fun updateSpecialRequestSelection(
        productId: String? = null,
        noteText: String? = null,
        replacementText: String? = null,
        status: Int? = null
    ) {
        if (!isPreOrderPreferenceActive()) return
        // The displayed state is built from the merged texts before the selection is replaced.
        // This gives it the same values the new selection will hold.
        specialRequestState.value = specialRequestMapper.buildSpecialRequest(
            noteText ?: specialRequestSelection.noteText,
            replacementText ?: specialRequestSelection.replacementText,
        )
        specialRequestSelection = ReplacementData(
            noteText = noteText ?: specialRequestSelection.noteText,
            productId = productId ?: specialRequestSelection.productId,
            replacementText = replacementText ?: specialRequestSelection.replacementText,
            status = status ?: specialRequestSelection.status.intOrZero()
        )
    }

    /**
     * Sends the added or removed favourite event for the state a toggle moved to. Any other state,
     * or no loaded product, sends nothing.
     */
    private fun sendFavoriteAnalytics(cartState: CartState) {
        val detail = productDetailState.value?.menuDataWithAddons ?: return

        val productKey = detail.productId ?: ""
        val productName = detail.name
        val price = detail.price
        val brandId = detail.merchantShort.businessUnitId
        val englishName = detail.merchantShort.englishName
        val merchantCode = detail.merchantShort.branchId

        when (cartState) {
            is CartState.OpenMerchantState -> {
                // isFavorite

                analyticsSender.send(
                    FavoriteProductAddedEvent(
                        productId = productKey,
                        productName = productName,
                        productPrice = price,
                        merchantId = merchantCode,
                        merchantName = englishName,
                        brandId = brandId,
                    )
                )
            }

            is CartState.QuantityLimitState -> {
                // notFavorite

                analyticsSender.send(
                    FavoriteProductRemovedEvent(
                        productId = productKey,
                        productName = productName,
                        productPrice = price,
                        merchantId = merchantCode,
                        merchantName = englishName,
                        brandId = brandId,
                    )
                )
            }

            else -> return
        }
    }

    /**
     * Order matters here. isPreOrderPreferenceAllowed must be set before
     * updateSpecialRequestSelection, or that call would return early. viewState gets its
     * placeholder before productDetailState is set, and consumeFavoriteChange later compares
     * against it.
     */
    private suspend fun onLoadedProductDetail(productDetail: MenuDataWithAddons) {
        // handle specialRequest
        isPreOrderPreferenceAllowed = productDetail.merchantShort.isProductReplacementSupported
        updateSpecialRequestSelection()

        val detail = applyAdditionsToDetail(productDetail)
        viewState.value = favoriteMapper.createPlaceholderState(detail)
        // Pre-selected options from the spec are passed as a set, or null when the spec has none.
        val additionalData = checkedAdditionalDataMapper.mapTo(
            detail,
            productPageSpec.selectedAdditionalList?.toSet(),
        )
        additionalDataByGroup.postValue(additionalData)
        this.productDetail = detail
        val merchantShort = detail.merchantShort
        canAddToCart = merchantShort.isAvailableNow
        merchantName = merchantShort.name
        isFavorite = detail.isFavouriteProduct
        merchantKind = merchantShort.merchantKind
        // The product's current count across the combined cart. The UI reads it from
        // ProductDetail.
        val productCartCount = combinedCartUseCase.getQuantity(detail.menuData)
        productDetailState.value = (ProductDetail(
            menuDataWithAddons = detail,
            countInCart = productCartCount,
            productOrderLimit = detail.productOrderLimit,
        ))
        // EndRadius is posted only after productDetailState is set, so observers never see success
        // without a detail.
        detailStateLiveData.postValue(RadiusPosition.EndRadius)
        sendProductViewedAnalytics(detail)
        val productId = productPageSpec.productId
        // Recommendations load only when the upsell flag is on and the spec has a numeric
        // productId. A product opened only by newProductId gets none.
        if (featureManager.getFeature<UpSellInProductPageFlagState>().isEnabled() && productId != null) {
            loadProductRecommendations(productPageSpec.resultKey, productId)
        }
    }

    /**
     * Example: the current value is [a] and an empty list arrives, so [a] stays. The current value
     * is null and an empty list arrives, so it becomes []. A non-empty list always replaces the
     * current one.
     */
    private fun updateRecommendations(recommendations: List<MenuData>) {
        this.recommendations.value = recommendations.takeIf { it.isNotEmpty() }
            ?: this.recommendations.value
            ?: emptyList()
    }

    private fun sendProductViewedAnalytics(productDetail: MenuDataWithAddons) {
        val merchantShort = productDetail.merchantShort
        // The merchant type comes from two merchantShort flags through AnalyticsMapper.
        val merchantType = AnalyticsMapper.getMerchantType(merchantShort.isViewProductType, merchantShort.isFoodMerchant)
        analyticsSender.send(
            ProductPageViewedEvent(
                productDetail.id,
                productDetail.name,
                productDetail.price,
                productPageSpec.sourceType,
                merchantShort.id,
                merchantShort.englishName,
                merchantShort.businessUnitId,
                productDetail.mainCategoryId,
                productDetail.description ?: "",
                merchantType,
                productPageSpec.sliderName,
                productPageSpec.sliderPosition,
                productPageSpec.sliderProductPosition,
                productPageSpec.marketplaceCategoryId,
                productPageSpec.marketplaceSubcategoryId,
                productPageSpec.searchTerm,
                productPageSpec.videoId,
                productPageSpec.flashSaleCarouselName,
                productPageSpec.flashSaleCarouselPosition,
            )
        )
    }

    /**
     * Emits the same RetryAction event as addItemsToCart and selectMenuData.
     */
    fun close() {
        emitNavigation(ProductNavigation.RetryAction)
    }

    /**
     * Returns null when no product is loaded or it has no productId. The link is built from the
     * business unit id and that productId.
     */
    fun getShareData(): ProductShare? {
        val currentDetail = getCurrentProductDetail() ?: return null
        val productKey = currentDetail.menuDataWithAddons.productId ?: return null
        return ProductShare(
            DeepLinkBuilder.buildProductLink(currentDetail.menuDataWithAddons.merchantShort.businessUnitId, productKey),
            currentDetail.menuDataWithAddons.name,
        )
    }

    /**
     * A null detail is recorded to Crashlytics as a non-fatal IllegalStateException and still
     * returned. Callers must handle null.
     */
    fun getCurrentProductDetail(): ProductDetail? {
        val value = productDetailState.value
        if (value == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Fail to get current product detail"))
        }
        return value
    }

    fun reload() = loadProductDetail()

    /**
     * Opens the note modal with the stored note, or an empty string when none is set.
     */
    fun openNoteScreen() {
        val note = specialRequestSelection.noteText ?: ""

        emitNavigation(ProductNavigation.NoteModalAction(note))
    }

    fun openReplacementSuggestion() {
        // The interaction flag is stored before the null check, so it is set even when no product
        // is loaded yet.
        userStore.isUserInteractedWithProductReplacement = true
        val detail = productDetail ?: return

        val productKey = detail.productId ?: ""
        val productName = detail.name
        // The previously chosen replacement goes to the screen only when the stored status equals
        // REPLACEMENT_PROVIDED. Otherwise no suggestion is pre-selected.
        val replacementProductId =
            if (specialRequestSelection.status == ReplacementStatus.REPLACEMENT_PROVIDED.status) {
                specialRequestSelection.productId
            } else {
                null
            }

        val productData = ReplacementSuggestionScreenInput(
            brandId = detail.merchantShort.businessUnitId,
            brandName = detail.merchantShort.englishName,
            merchantId = detail.merchantShort.id.toString(),
            merchantName = detail.merchantShort.englishName,
            productId = productKey,
            productName = productName,
            productPrice = detail.price.toString(),
            sourceType = "PRODUCT_PAGE",
            branchId = detail.merchantShort.branchId,
            hasInventory = detail.merchantShort.hasInventory == 1,
            suggestedProductId = replacementProductId,
            replacementStatus = specialRequestSelection.status.intOrZero()
        )
        emitNavigation(ProductNavigation.ReplacementModalAction(productData))
    }

    /**
     * The custom scope is not tied to viewModelScope and needs explicit cancelling. Without it the
     * favourites collector would outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun setSkipNextFavoriteCheck(value: Boolean) {
        skipNextFavoriteCheck = value
    }

    fun setSpecialRequest(value: String?) {
        specialRequestData = value
    }

    /**
     * Adds one unit per loop pass. A count of 3 makes three addToCart calls, and a count of 0 adds
     * nothing but still emits RetryAction.
     */
    fun addItemsToCart(menuData: MenuData, productCount: Int, sourceType: String) {
        repeat(productCount) {
            // When no product is loaded, merchant id falls back to -1 and the text fields to empty
            // strings or null.
            val productMerchantData = ProductMerchantData(
                merchantId = productDetail?.merchantShort?.id ?: -1,
                merchantName = productDetail?.merchantShort?.name.orEmpty(),
                merchantEnglishName = productDetail?.merchantShort?.englishName,
                brandId = productDetail?.merchantShort?.businessUnitId.orEmpty(),
                mainCategoryId = productDetail?.mainCategoryId.orEmpty(),
            )
            val cartAnalytics = CartAnalyticsData.create(menuData).copy(
                sliderName = productPageSpec.sliderName,
                sliderPosition = productPageSpec.sliderPosition,
                sliderProductPosition = productPageSpec.sliderProductPosition,
                resultGrouping = productPageSpec.resultGrouping,
                flashSaleCarouselName = productPageSpec.flashSaleCarouselName,
                flashSaleCarouselPosition = productPageSpec.flashSaleCarouselPosition,
            )

            // Pre-order choices are written into the caller's menuData object on every pass, so it
            // carries them after the call.
            if (isPreOrderPreferenceActive()) {
                menuData.specialRequest = specialRequestSelection.noteText
                menuData.replacementStatus = specialRequestSelection.status
                menuData.replacementProductId = specialRequestSelection.productId
            }

            val videoId = productPageSpec.videoId
            // Any videoId in the spec replaces the caller's sourceType with the VIDEO source type.
            combinedCartUseCase.addToCart(
                item = menuData,
                merchant = productMerchantData,
                source = videoId?.let {
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.VIDEO.toString()
                } ?: sourceType,
                analyticsData = cartAnalytics,
            )
            itemAddedToCart = true
        }
        emitNavigation(ProductNavigation.RetryAction)
    }

    /**
     * Returns Closed when the merchant was not available at load time. Otherwise the use case
     * decides the action for the requested quantity.
     */
    fun checkAddToCart(item: MenuData, productCount: Int) =
        if (!canAddToCart) CartAction.Closed else checkAddToCombinedCartUseCase.checkAddToCart(
            data = item,
            quantity = productCount,
        )

    /**
     * A Pending action opens that item's own product page instead of adding it. An Idle action
     * adds it at once. Any other action is returned unchanged with no side effect.
     */
    fun addRecommendationToCart(item: MenuData, sourceType: String): CartAction {
        val action = checkAddToCombinedCartUseCase.checkAddToCart(data = item)
        if (action is CartAction.Pending) {
            emitNavigation(
                ProductNavigation.ProductPageAction(
                    ProductPageSpec(
                        merchantId = item.merchantId,
                        productId = item.id,
                        sourceType = sourceType,
                        isCommerceMerchant = productPageSpec.isCommerceMerchant,
                        newProductId = item.productId,
                        isPrime = productPageSpec.isPrime,
                    )
                )
            )
        } else if (action is CartAction.Idle) {
            val cartAnalytics = CartAnalyticsData.create(item).copy(
                sliderName = productPageSpec.sliderName,
                sliderPosition = productPageSpec.sliderPosition,
                resultGrouping = productPageSpec.resultGrouping,
            )
            val videoId = productPageSpec.videoId
            val addSourceType = if (videoId != null) {
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.VIDEO.toString()
            } else {
                sourceType
            }
            // A missing cart delivery type falls back to DELIVERY. updatedCartItem then tells
            // observers which recommendation changed.
            combinedCartUseCase.addToCart(
                item,
                ProductMerchantData.fromMenuData(item),
                cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY,
                addSourceType,
                cartAnalytics,
            )
            updatedCartItem.postValue(item)
        }
        return action
    }

    /**
     * The indicator shows StartRadius while clearing and EndRadius after it, on success and on
     * failure. On failure onSuccess is skipped and RetryAction is emitted.
     */
    fun clearSingleCart(onSuccess: () -> Unit) {
        detailStateLiveData.postValue(RadiusPosition.StartRadius)

        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                detailStateLiveData.postValue(RadiusPosition.EndRadius)
                emitNavigation(ProductNavigation.RetryAction)
            },
        ) {
            // The merchant's English name is passed as the clear reason. It is null when no
            // product is loaded.
            val merchantName = productDetail?.menuData?.merchantEnglishName
            cartUseCase.clearSingleCartAwait(
                clearReason = merchantName,
                clearGroupOrder = false,
            )
            detailStateLiveData.postValue(RadiusPosition.EndRadius)
            onSuccess()
        }
    }

    fun getCombinedCartQuantity(item: MenuData): Int {
        return combinedCartUseCase.getQuantity(item)
    }

    fun selectMenuData(menuData: MenuData) {
        selectedMenuData = menuData
        emitNavigation(ProductNavigation.RetryAction)
    }

    /**
     * favoriteMapper gives the target state from the current one. The repository is called only
     * for OpenMerchantState (add) or QuantityLimitState (remove). Any other target is set directly
     * without a call.
     */
    fun onClickFavorite() {
        val detail = productDetailState.value?.menuDataWithAddons ?: return
        val cartState = favoriteMapper.toProductState(viewState.value, detail)

        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                viewState.value = CartState.ErrorState
            },
        ) {
            when (cartState) {
                is CartState.OpenMerchantState -> {
                    val success = favoriteProductChangesUseCase.addProductToFavorites(
                        productId = detail.productId ?: "",
                        businessUnitId = detail.merchantShort.businessUnitId,
                    )
                    // A false result or a thrown error leaves ErrorState, and no analytics are
                    // sent.
                    if (!success) {
                        viewState.value = CartState.ErrorState
                        return@launch
                    }
                }

                is CartState.QuantityLimitState -> {
                    val success = favoriteProductChangesUseCase.removeProductFromFavorites(
                        productId = detail.productId ?: ""
                    )
                    if (!success) {
                        viewState.value = CartState.ErrorState
                        return@launch
                    }
                }

                else -> Unit
            }

            // Analytics go out before the new state is published, and only after the repository
            // call succeeds.
            sendFavoriteAnalytics(cartState)
            viewState.value = cartState
        }
    }

    /**
     * Always returns true. The removal is tagged as a recommendation-from-product deletion, and
     * updatedCartItem tells observers which item changed.
     */
    fun removeRecommendation(item: MenuData): Boolean {
        combinedCartUseCase.removeFromCart(
            item,
            AnalyticsConstants.Events.ProductDeleted.Params.SourceType
                .RECOMMENDATION_FROM_PRODUCT
                .toString(),
        )
        updatedCartItem.postValue(item)
        return true
    }

    fun openMerchant(merchantShort: MerchantShort, isSelfBranch: Boolean) {
        val detail = productDetailState.value?.menuDataWithAddons

        val sourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.PRODUCT_PAGE
        // The source type is set on the merchant page sender before navigating, so the next page's
        // view event can use it.
        merchantPageEventSender.setSourceType(sourceType)

        emitNavigation(
            ProductNavigation.ProductPageArgs(
                merchantShort.id,
                sourceType,
                detail?.id ?: -1,
                detail?.name ?: "",
                merchantShort.productViewType,
                isSelfBranch,
            ),
        )
    }

    fun openAdditionalOptions(imageIndex: Int) {
        val currentDetail = getCurrentProductDetail() ?: return

        // Null image entries are dropped before the special-request image is applied.
        var images = currentDetail.menuDataWithAddons.images.filterNotNull()

        // Example: images [a, b] with data x give [x, b]. An empty list with x gives [x]. With no
        // data the product images pass through unchanged.
        if (specialRequestData != null) {
            val newImages = images.toMutableList()
            if (images.isEmpty()) {
                newImages.add(specialRequestData ?: "")
            } else {
                newImages[0] = specialRequestData ?: ""
            }
            images = newImages
        }

        emitNavigation(
            ProductNavigation.ImageGalleryAction(
                imageIndex,
                images.toTypedArray(),
            ),
        )
    }

    /**
     * The child page keeps the commerce and prime flags of the current spec. Only merchant,
     * product ids and source come from the item.
     */
    fun openProduct(item: MenuData, sourceType: String) {
        val productCode = item.productId
        val productId = item.id

        val spec = ProductPageSpec(
            merchantId = item.merchantId,
            productId = productId,
            sourceType = sourceType,
            isCommerceMerchant = productPageSpec.isCommerceMerchant,
            newProductId = productCode,
            isPrime = productPageSpec.isPrime,
        )
        emitNavigation(ProductNavigation.ProductPageAction(spec))
    }

    /**
     * Returns three values. Null means skip (once after setSkipNextFavoriteCheck(true)) or no
     * change. True means the favourite state differs from what was loaded. False means no product
     * is loaded, or an item was added to the cart with the favourite unchanged.
     */
    fun consumeFavoriteChange(): Boolean? {
        if (skipNextFavoriteCheck) {
            skipNextFavoriteCheck = false
            return null
        }

        val detail = productDetailState.value?.menuDataWithAddons ?: return false
        // Compares the state the product was loaded with against the current one
        val before = favoriteMapper.createPlaceholderState(detail)
        val after = viewState.value
        return when {
            // Only the state classes are compared, so any different class counts as a change,
            // including ErrorState.
            before.javaClass != after.javaClass -> true
            itemAddedToCart -> false
            else -> null
        }
    }

    /**
     * Returns the flag copied from isFavouriteProduct at load. Later toggles in onClickFavorite do
     * not update it.
     */
    fun isFavorite() = isFavorite

    companion object
}
