/*
 * Backs a merchant page screen by loading merchant details from launch parameters and spreading
 * the result to cart, analytics, navigation, favourite and group order state. setMerchantParams
 * must run first, because globalMerchantParams is lateinit and starts the load. The load then
 * calls applyMerchantData, which fires the side effects in a fixed order. Screens observe LiveData
 * and Flow getters, while one-shot navigation goes through a buffered channel read as a flow. Each
 * cart mutation returns a CartSummary, which updateCartState diffs against the previous cart.
 * Group order UI state is recomputed on the IO dispatcher and again whenever group members change.
 */
package com.calleria.merchantPage.presentation.page

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import bundle2.BundleFilter
import bundle2.BundleProduct
import app.cart.CartAction
import app.cart.CartAnalyticsData
import app.cart.CartDiff
import app.cart.CartSummary
import app.cart.util.hasSubItems
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.merchantPage.presentation.commerce.CommerceItemData
import com.calleria.merchantPage.presentation.global.items.BestSellingItem
import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import com.calleria.store.MerchantVertical
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate
import com.albevo.feature_group_order_contract.GuestGroupOrderLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.product_card.discountPercent
import cart.CartController
import app.checkout2.DeliveryViewState
import com.calleria.utils.intOrZero
import app.featureflags3.TaldeTecOrderFlowState
import app.featureflags3.GroupOrderState
import app.featureflags3.KmmMerchantProductRecommendedState
import app.featureflags3.NcrAnalyticsValue
import app.featureflags3.ValvabexScheduleValue
import app.featureflags3.CalraRaFeePanelState
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import app.group.order.OrderIndex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.LocationRepository
import app.cart2.toMenuData
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.MerchantDetails
import app.fee.MerchantMapper
import app.fee.analyticsDeliveryType
import app.fee.analyticsMerchantType
import app.fee.ProductMerchantData
import app.result2.Result2
import app.result2.getOrNull
import app.analytics.di.AnalyticsEvents
import app.analytics.di.MerchantPageEventSender
import java.time.LocalDate
import java.time.LocalTime

/**
 * Members of BundlesHorizontalViewModelDelegate are forwarded to
 * bundlesHorizontalViewModelDelegate through Kotlin class delegation, so subclasses and screens
 * call them on the view model directly.
 */
abstract class BaseMerchantPageViewModel(
	private val merchantUseCase: MerchantUseCase,
	private val analyticsSender: AnalyticsSender,
	private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
	private val featureManager: FeatureManager,
	private val cartUseCase: CartUseCase,
	private val singleCartUseCase: CartRepository,
	private val combinedCartUseCase: CartOperations,
	private val cartPanelUseCase: CartPanelUseCase,
	private val deliveryFeePanelUseCase: CartController,
	private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
	private val userStore: UserStore,
	private val locationRepository: LocationRepository,
	private val merchantPageEventSender: MerchantPageEventSender,
	private val kmmMerchantUseCase: MerchantUseCase2,
	private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
	private val groupOrderUseCase: GroupOrderUseCase,
	internal val bundlesHorizontalViewModelDelegate: BundlesHorizontalViewModelDelegate,
) : BaseViewModel(), BundlesHorizontalViewModelDelegate by bundlesHorizontalViewModelDelegate {

	companion object {}

	/**
	 * Set to Loading and then Success by loadMerchant and loadMerchantByBrandId. getMerchant,
	 * getCurrentMerchantData and most lookups below read its value, so they return null until
	 * Success arrives.
	 */
	protected val merchantLoadState = MutableLiveData<Result2<MerchantDetails>>()
	private val recommendedState = MutableLiveData<Result2<List<MenuItemBase>>>()
	/**
	 * Holds the previous and new cart as one CartDiff, so observers can compare what changed. Only
	 * updateCartState writes it.
	 */
	internal val cartState = MutableLiveData<CartDiff>()
	/**
	 * Cold flow: the onEach step runs only while a collector is attached, and each emission pushes
	 * the selected cart type into the fee panel controller.
	 */
	private val cartPanelState: Flow<CartPanelData> =
		cartPanelUseCase.getCartPanelData()
			.onEach {
				// A null selectedCartType leaves the fee panel controller's cart type as it was.
				it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
			}

	private val deliveryFeePanelState = deliveryFeePanelUseCase.getState()
	private val panelState = MutableLiveData<DeliveryProgressState>()
	/**
	 * send suspends only when the buffer is full. receiveAsFlow hands each event to a single
	 * collector once, so events are not replayed to later collectors.
	 */
	internal val eventChannel = Channel<MerchantPageEvent>(Channel.BUFFERED)
	private val eventFlow = eventChannel.receiveAsFlow()
	internal val userLocationState = MutableLiveData<Location>()
	/**
	 * Stays NotStarted with both flags false until processGroupOrder publishes a state.
	 */
	internal val uiState = MutableStateFlow<GroupOrderFlowState>(
		GroupOrderFlowState.NotStarted(
			false,
			false,
		)
	)
	/**
	 * The first read runs runBlocking, which blocks the calling thread until the feature manager
	 * answers.
	 */
	private val isCalraRaFeePanelEnabled: Boolean by lazyNone {
		runBlocking { featureManager.isFeatureEnabled<CalraRaFeePanelState>() }
	}
	val isTaldeTecOrderFlowEnabled: Boolean by lazyNone {
		runBlocking { featureManager.isFeatureEnabled<TaldeTecOrderFlowState>() }
	}
	val isGroupOrderEnabled: Boolean by lazyNone {
		runBlocking { featureManager.isFeatureEnabled<GroupOrderState>() }
	}
	internal val favouriteState = MutableLiveData<Boolean>()
	/**
	 * The explicit delivery type chosen on this screen. A null value makes
	 * getEffectiveDeliveryType fall back to the cart, then to the launch parameters.
	 */
	private var deliveryType: DeliveryType? = null
	internal var selectedDate: LocalDate? = null
	internal var selectedTime: LocalTime? = null
	private var selectedMerchantId: Int? = null
	internal var merchantKey: String? = null
	internal var groupOrderJob: Job? = null
	/**
	 * Read and cleared together by popPendingCartAction, so a stored action is used by at most one
	 * reader.
	 */
	private var pendingCartAction: GroupOrderAction? = null
	/**
	 * Reading this before setMerchantParams throws UninitializedPropertyAccessException.
	 * hasRequiredGroupOrderParams guards it with isInitialized.
	 */
	protected lateinit var globalMerchantParams: CommerceItemData

	/**
	 * Separate from viewModelScope and cancelled in onCleared, which stops the favourites collector
	 * started in initObservers. The empty handler swallows every failure in that collector.
	 */
	private val scope = CoroutineScope(
		Dispatchers.Main + SupervisorJob()
					+ CoroutineExceptionHandler { _, _ -> }
	)

	/**
	 * The favourites collector starts before anything else. refreshCart then publishes the current
	 * cart as the first diff, with a null previous cart.
	 */
	init {
		initObservers()
		refreshCart()
		viewModelScope.launch {
			observeCartCounts()
		}
	}

	/**
	 * Returns without a change when no merchant is loaded or when the ids match. Otherwise it
	 * writes the given merchant's id, names, brand id and main category as the single cart's
	 * merchant.
	 */
	private fun updateCartMerchant(merchant: Merchant) {
		val item = getMerchant() ?: return
		if (merchant.id == item.id) return
		singleCartUseCase.setCartItem(
			ProductMerchantData(
				merchant.id,
				merchant.name,
				merchant.englishName,
				merchant.businessUnitId,
				merchant.mainCategoryId
			)
		)
	}

	/**
	 * GPS comes first. When it gives null, the delivery address coordinates are wrapped in a
	 * Location. When neither exists, userLocationState keeps its old value.
	 */
	private fun getUserLocationFromGps() {
		viewModelScope.launch(launchContext) {
			val gpsLocation = locationRepository.getLocationFromGps()
			if (gpsLocation != null) {
				userLocationState.value = gpsLocation
				return@launch
			}
			userStore.deliveryAddress?.location
				?.let { coordinates ->
					val addressLocation = Location("")
					addressLocation.latitude = coordinates.latitude
					addressLocation.longitude = coordinates.longitude
					userLocationState.value = addressLocation
				}
		}
	}

	/**
	 * The previous value's newCart becomes the old side of the diff, so each update chains onto
	 * the last. On the first call the old side is null.
	 */
	private fun updateCartState(cartSummary: CartSummary) {
		cartState.value = CartDiff.diff(cartState.value?.newCart, cartSummary)
	}

	/**
	 * Runs inside the loading coroutine right after merchantLoadState becomes Success, so
	 * getMerchant here already returns this merchant. Subclasses may extend it.
	 */
	protected open suspend fun applyMerchantData(merchantResult: MerchantDetails, item: CommerceItemData) {
		updateCartMerchant(merchantResult.merchant)
		loadBundles(merchantResult)
		getUserLocationFromGps()
		sendMerchantPageViewedEvent(item, merchantResult)
		// The product id is tried first. Only when it is null or -1 does the product code open a
		// replacement product page instead.
		if (!hasOpenProductPage(item.productId, item.sourceType)) {
			hasOpenProductPage(item.productCode, merchantResult.merchant.businessUnitId)
		}
		selectedMerchantId = merchantResult.merchant.id
		merchantKey = merchantResult.merchant.businessUnitId
		// openSearchPage reads getSelectedMerchantId, which is assigned just above, so this step
		// must stay after that assignment.
		if (!item.searchQuery.isNullOrEmpty()) {
			openSearchPage(globalMerchantParams.searchQuery ?: "")
		}
		// A null isFavourite is posted as false. The favourites collector in initObservers can
		// overwrite this value later.
		favouriteState.postValue(merchantResult.merchant.isFavourite.booleanOrFalse())
		deliveryFeePanelUseCase.setMerchant(merchantResult.merchant)

		if (isGroupOrderEnabled) {
			processGroupOrder()
		}
	}

	/**
	 * The NcrAnalyticsValue toggle picks one of two page-view events, and the compact event is
	 * sent after either. The source goes through these steps: a non-food merchant with a null
	 * slider name, or the text "null", reports "Groceries". A food merchant arriving from
	 * FOOD_SLIDER reports sourceName. Any other food merchant keeps the slider name.
	 */
	private fun sendMerchantPageViewedEvent(params: CommerceItemData, details: MerchantDetails) {
		val merchant = details.merchant
		// The launcher's slider name is the view's source.
		var source: String? = params.sliderName
		val sourceType = params.sourceType
		val sourceName = params.sourceName
		val merchantCategory = merchant.mainCategoryId
		// The built merchant carries no sub-category and no launcher passes a search id.
		val merchantSubCategory: String? = null
		val merchantType = merchant.analyticsMerchantType()
		val rating = merchant.rating ?: 0.0
		val position = params.position
		val searchId = ""
		// The toggle is read again on every call, and runBlocking blocks the current thread while
		// it is read.
		if (runBlocking { featureManager.getFeature<NcrAnalyticsValue>() }.isEnabled()) {
			// Negative positions are sent as null, so -1 becomes null while 0 stays 0. The
			// promotion type is PROMOTED only when isPromoted is true, and a null value counts as
			// REGULAR.
			merchantPageEventSender.sendMerchantPageViewed(
				merchant.id,
				merchant.name,
				sourceType,
				rating,
				merchant.tags,
				null,
				merchant.businessUnitId,
				merchantCategory,
				merchantSubCategory,
				null,
				// No launcher passes the screen, collection, row/column/carousel/category/section
				// positions, banner, collection, UTM or campaign values: they go as null.
				null,
				null,
				merchant.branchId,
				merchantType,
				position?.takeIf { it >= 0 },
				sourceName,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				if (merchant.isPromoted == true) {
					AnalyticsConstants.Events.MerchantPageViewed.Params.PromotionType.PROMOTED
				} else {
					AnalyticsConstants.Events.MerchantPageViewed.Params.PromotionType.REGULAR
				},
				null,
				null,
				null,
				null,
				null,
				searchId,
				null
			)
		} else {
			// Reports BIG when the merchant uses bigger cards, and SMALL otherwise.
			val productCardType = if (merchant.useBiggerCards) {
				AnalyticsConstants.Events.MerchantPageViewed.Params.ProductCardType.BIG
			} else {
				AnalyticsConstants.Events.MerchantPageViewed.Params.ProductCardType.SMALL
			}
			if (!merchant.isFoodMerchant) {
				if (source == "null") {
					source = null
				}
				if (source == null) {
					source = "Groceries"
				}
			} else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.FOOD_SLIDER.toString()) {
				source = sourceName
			}
			analyticsSender.send(
				AnalyticsEvents.MerchantPageViewed(
					merchant.id,
					merchant.name,
					sourceType,
					merchant.distance ?: 0.0,
					merchant.tags,
					merchant.statusMerchantStr,
					merchant.businessUnitId,
					merchant.minEta.toString(),
					merchant.timeStr,
					rating,
					params.categoryName,
					params.categoryId,
					merchant.mainCategoryId,
					merchantType,
					params.welviZaPosition,
					source,
					params.orderAgainPosition,
					popular_brand_position = params.popularBrandPosition,
					events_and_offers_position = params.eventsOffersPosition,
					listing_position = params.listingPosition,
					top_navigation_position = params.topNavPosition,
					services_position = params.servicesPosition,
					product_card_type = productCardType,
					scrollable_banner_position = params.scrollableBannerPosition,
					level2CategoryId = params.level2CategoryId,
					level2CategoryName = params.level2CategoryName,
					level2CategoryPosition = params.level2CategoryPosition,
					level3CategoryId = params.level3CategoryId,
					level3CategoryName = params.level3CategoryName,
					searchTerm = params.searchQuery.orEmpty(),
					video_id = params.videoId,
				)
			)
		}
		// Sent whichever branch ran above. It carries the device's local hour, from 0 to 23.
		analyticsSender.send(
			AnalyticsEvents.MerchantPageViewedCompact(
				merchant.businessUnitId,
				merchant.id,
				merchant.name,
				sourceType,
				merchant.statusMerchantStr,
				merchant.tags,
				merchant.mainCategoryId,
				merchant.distance ?: 0.0,
				LocalTime.now().hour,
				params.topNavPosition,
				params.servicesPosition,
				params.searchQuery.orEmpty(),
				params.videoId,
			)
		)
	}

	/**
	 * Sends OpenProductReplacement only for a non-empty product code. A null merchant code becomes
	 * an empty string.
	 */
	private fun hasOpenProductPage(productCode: String?, merchantCode: String?) {
		if (!productCode.isNullOrEmpty()) {
			viewModelScope.launch {
				getEventChannel().send(MerchantPageEvent.OpenProductReplacement(productCode, merchantCode.orEmpty()))
			}
		}
	}

	/**
	 * Returns whether a product event was sent. A null id and -1 both mean there is no product,
	 * and hasProduct already excludes null for the !! below.
	 */
	private fun hasOpenProductPage(productId: Int?, sourceType: String?): Boolean {
		val hasProduct = productId != null && productId != -1
		if (hasProduct) {
			viewModelScope.launch {
				getEventChannel().send(MerchantPageEvent.OpenProduct(productId!!, sourceType.orEmpty()))
			}
		}
		return hasProduct
	}

	/**
	 * Cancels any earlier collector so only one runs at a time. Every member change reruns
	 * processGroupOrder, and for the current merchant that calls this function again, which
	 * restarts the collection. Nothing is collected when there is no group order or no profile.
	 */
	private fun collectGroupOrderMemberChanges() {
		groupOrderJob?.cancel()
		groupOrderJob = viewModelScope.launch {
			val currentGroupOrder = userStore.groupOrderInfo ?: return@launch
			val id = OrderIndex(currentGroupOrder.groupOrderId)
			val profile = userStore.profileInfo ?: return@launch
			groupOrderUseCase.collectGroupOrderMemberChanges(id, profile.id).collectLatest {
				processGroupOrder()
			}
		}
	}

	/**
	 * Sends nothing when no merchant is loaded. It also reads globalMerchantParams, so it needs
	 * setMerchantParams to have run.
	 */
	fun openSearchPage(productKey: String? = null) {
		viewModelScope.launch {
			getEventChannel().send(
				MerchantPageEvent.OpenProductList(
					getSelectedMerchantId(),
					getMerchant()?.id ?: return@launch,
					globalMerchantParams.categoryName.orEmpty(),
					productKey.orEmpty(),
					getMerchantLoadStateFlow().value?.getOrNull()?.merchant?.businessUnitId,
					getMerchantLoadStateFlow().value?.getOrNull()?.merchant?.imageUrl
				)
			)
		}
	}

	private fun showDeliveryConfig(context: Context) {
		// The total comes from the combined cart's single-cart part, not from cartState.
		val cartTotal = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
		// With the valvabex panel the config goes to the shared panel controller; otherwise the
		// legacy progress state is published on panelState.
		if (isCalraRaFeePanelEnabled) {
			// A null dialog state adds nothing to the panel.
			val deliveryFeeConfig = deliveryConfigUseCase.buildFeeDialogState(context, cartTotal) ?: return
			deliveryFeePanelUseCase.addItem(deliveryFeeConfig)
		} else {
			panelState.value = deliveryConfigUseCase.buildFeeState(context, cartTotal)
		}
	}

	fun getDeliveryConfigFor(context: Context): DialogState {
		return deliveryConfigUseCase.getInfoDialogContent(context)
	}

	fun showDeliveryFeePanel() {
		deliveryFeePanelUseCase.refresh()
	}

	fun hideDeliveryFeePanel() {
		deliveryFeePanelUseCase.clear()
	}

	/**
	 * Keeps the cart panel and the fee panel on the same cart type, as the onEach step in
	 * cartPanelState does for emitted data.
	 */
	fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
		cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
		deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
	}

	/**
	 * Runs in the separate scope. The filter drops updates for other merchants, and also every
	 * update that arrives before applyMerchantData sets merchantKey.
	 */
	private fun initObservers() {
		scope.launch(launchContext) {
			favoriteMerchantChangesUseCase.getFavoriteMerchants()
				.filter { it.businessUnitId == merchantKey }
				.collect {
					favouriteState.postValue(it.isFavorite)
				}
		}
	}

	/**
	 * Returns false when no merchant is loaded or when the cart has no merchant id.
	 */
	fun isCurrentMerchantSelected(): Boolean {
		return getMerchant()
			?.id
			?.let { it == getCartMerchantId() }
			?: false
	}

	/**
	 * Only an item whose cart type is MULTI can conflict. An item with sub-items that is already
	 * in the cart always conflicts. Otherwise a conflict exists when any line in the single or
	 * valvabex cart has the same product id and a non-empty special request. For example, product
	 * 7 in the cart with the request "no onion" conflicts when product 7 is added again.
	 */
	fun hasValvaBexConflict(item: MenuData): Boolean {
		if (combinedCartUseCase.getCartType(item) != CartType.MULTI) {
			return false
		}
		if (item.hasSubItems() && combinedCartUseCase.getQuantity(item) > 0) {
			return true
		}
		val cartItems = combinedCartUseCase.getCart()
		val conflict = cartItems.singleCartShortInfo.items
			.any { it.productId == item.productId && !it.specialRequest.isNullOrEmpty() }
		return conflict || cartItems.valvabexShortInfo.items
			.any { it.productIdentity.productId == item.productId && it.productIdentity.specialRequest.isNotEmpty() }
	}

	/**
	 * Uses the same MULTI rule as hasValvaBexConflict. An item with sub-items conflicts when its
	 * count exceeds 1. A quantity of exactly 1 never conflicts. Otherwise the special-request
	 * check from the add case applies.
	 */
	fun hasValvaBexRemovalConflict(item: MenuData): Boolean {
		if (combinedCartUseCase.getCartType(item) != CartType.MULTI) {
			return false
		}
		if (item.hasSubItems() && combinedCartUseCase.getCount(item) > 1) {
			return true
		}
		if (combinedCartUseCase.getQuantity(item) == 1) {
			return false
		}
		val cartItems = combinedCartUseCase.getCart()
		val conflict = cartItems.singleCartShortInfo.items
			.any { it.productId == item.productId && !it.specialRequest.isNullOrEmpty() }
		return conflict || cartItems.valvabexShortInfo.items
			.any { it.productIdentity.productId == item.productId && it.productIdentity.specialRequest.isNotEmpty() }
	}

	/**
	 * if the menu item is already in the cart, restore the selected schedule
	 * and delivery type on the cart
	 */
	fun refreshScheduleIfNeeded(menuData: MenuData) {
		// isCartFeatureEnabled blocks on the feature manager each time, so the toggle is checked
		// before the cart lookup.
		if (isCartFeatureEnabled() && hasMenuDataInCart(menuData)) {
			refreshCartSchedule()
		}
	}

	/**
	 * check if the menu item to be added exist in the cart
	 *
	 * @param menuData the menuData to check
	 * @return true for menu in cart otherwise false
	 */
	fun hasMenuDataInCart(menuData: MenuData): Boolean {
		return cartUseCase.getItemQuantity(menuData) > 0
	}

	/**
	 * Returns 0.0 until cartState has a value.
	 */
	fun getCartTotal(): Double {
		return getCartState()
			.value
			?.newCart
			?.singleCartShortInfo
			?.getTotalPrice()
			?: 0.0
	}

	/**
	 * When the cart belongs to another merchant, the fee config is left untouched. An empty cart
	 * takes the loaded merchant's config, or null when none is loaded. The panel or progress state
	 * is then shown in every case.
	 */
	fun onDeliveryConfigRequested(context: Context) {
		val cartMerchantId = cartUseCase.merchantId
		val merchant = getMerchant()

		if (cartMerchantId != null) {
			if (merchant != null && merchant.id == cartMerchantId) {
				deliveryConfigUseCase.updateConfig(merchant.deliveryFeeConfig)
			}
		} else {
			// in case of not adding any item to cart
			deliveryConfigUseCase.updateConfig(merchant?.deliveryFeeConfig)
		}

		showDeliveryConfig(context)
	}

	/**
	 * The vertical name is passed as the clear reason, and any group order is kept. refreshCart
	 * then publishes the emptied cart as a diff.
	 */
	fun resetCart() {
		cartUseCase.clearSingleCart(clearReason = getMerchant()?.merchantVertical?.name, clearGroupOrder = false)
		refreshCart()
	}

	fun refreshCart() {
		updateCartState(combinedCartUseCase.getCart())
	}

	/**
	 * Adds the item to the cart of the current merchant.
	 *
	 * @param item Product to be added to cart.
	 * @param deliveryType menu delivery type
	 */
	fun addToCart(
		item: MenuData,
		deliveryType: DeliveryType,
		sourceType: String = AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString(),
		noPromotion: String? = null,
		rowLocation: Int? = null,
		columnLocation: Int? = null,
		quantity: Int? = null,
	) {
		// For example, with no merchant loaded and an item whose merchantName is empty, parentId
		// is -1 and parentName falls back to "".
		val merchant = getMerchant()
		// -1 marks an unknown merchant id when none is loaded. Name, brand id and main category
		// prefer the item's own values and fall back to the loaded merchant, then to "".
		val parentId = merchant?.id ?: -1
		val parentName = (if (!item.merchantName.isNullOrEmpty()) item.merchantName else merchant?.name) ?: ""
		val parentEnglishName = merchant?.englishName
		val subChainId = (if (!item.brandId.isNullOrEmpty()) item.brandId else merchant?.businessUnitId) ?: ""
		val mainCategoryId = (if (!item.businessUnitMainCategoryId.isNullOrEmpty()) item.businessUnitMainCategoryId else merchant?.mainCategoryId) ?: ""

		val merchantData = ProductMerchantData(
			parentId,
			parentName,
			parentEnglishName,
			subChainId,
			mainCategoryId
		)
		// Starts from the item's analytics data and sets the discount percent computed from the
		// item.
		val analyticsData = CartAnalyticsData.create(item).copy(
			productDiscount = discountPercent(item),
		)
		// bundles are added through the cart use case
		if (item.hasBundleItems()) {
			cartUseCase.addItemAndGetCart(
				item,
				deliveryType,
				getMerchantVertical().name,
			)
			refreshCart()
		} else {
			updateCartState(
				combinedCartUseCase.addToCart(
					item,
					merchantData,
					deliveryType,
					sourceType,
					analyticsData,
					quantity = quantity
				)
			)
		}
	}

	/**
	 * Refreshes the server cart only when the cart holds items; a failure is surfaced as a
	 * message event and is not thrown.
	 */
	protected suspend fun checkCartCreatesSuccessfully() {
		if (!cartUseCase.isCartAvailable()) {
			return
		}
		val result = singleCartUseCase.refreshCart()

		// A null result counts as a failure too, and its message falls back to an empty text.
		if (result?.isCartCreatedSuccessfully != true) {
			sendEvent(MerchantPageEvent.ShowMessage(result?.message ?: ""))
		}
	}

	private fun startGuestGroupOrder() {
		startGuestGroupOrderFlow()
	}

	fun getMerchantKey(): String? {
		return merchantKey
	}

	/**
	 * refreshes the group order state once the merchant is loaded
	 */
	fun refreshIfMerchantLoaded() {
		// Loading and a null value both skip the refresh.
		if (getMerchantLoadStateFlow().value is Result2.Success) {
			processGroupOrder()
		}
	}

	fun getMerchantLoadStateFlow(): LiveData<Result2<MerchantDetails>> {
		return merchantLoadState
	}

	/**
	 * update cart schedule
	 */
	fun updateSchedule(date: LocalDate?, time: LocalTime?) {
		selectedDate = date
		selectedTime = time
		val merchantId = getMerchant()?.id ?: return
		val cartMerchantId = cartUseCase.merchantId
		if (cartMerchantId != null && cartMerchantId != merchantId) {
			return
		}
		cartUseCase.setDeliveryDate(date)
		cartUseCase.setDeliveryTime(time)
	}

	/**
	 * Returns GENERIC until a merchant is loaded.
	 */
	fun getMerchantVertical(): MerchantVertical = getMerchant()?.merchantVertical ?: MerchantVertical.GENERIC

	/**
	 * send a safe event to UI
	 *
	 * @param event MerchantPageEvent to send to UI
	 */
	internal fun sendEvent(event: MerchantPageEvent) {
		// The launch lets callers send without suspending. The send inside suspends only while the
		// channel buffer is full.
		viewModelScope.launch {
			getEventChannel().send(event)
		}
	}

	/**
	 * Sends nothing without a loaded merchant. A null source falls back to the group order source
	 * type from the launch parameters.
	 */
	fun sendGroupOrderInitiated(
		groupOrderRole: AnalyticsConstants.CommonParams.GroupOrderRole,
		createGroupOrderSource: AnalyticsConstants.Events.GroupOrderInitiated.Params.SourceType?,
	) {
		val merchant = getCurrentMerchantData() ?: return
		val merchantParams = globalMerchantParams
		analyticsSender.send(
			AnalyticsEvents.GroupOrderInitiated(
				merchant.merchant.businessUnitId,
				merchant.merchant.id,
				merchant.merchant.name,
				merchantParams.categoryName.orEmpty(),
				merchant.merchant.statusMerchantStr,
				merchant.merchant.rating,
				merchant.merchant.analyticsDeliveryType(getEffectiveDeliveryType()),
				groupOrderRole,
				createGroupOrderSource?.toString() ?: globalMerchantParams.groupOrderSourceType
			)
		)
	}

	fun getCartDeliveryType(): DeliveryType? {
		return cartUseCase.getDeliveryType()
	}

	fun getCartTime(): LocalTime? {
		return cartUseCase.getTime()
	}

	fun getMerchant(): Merchant? {
		return getCurrentMerchantData()?.merchant
	}

	fun getCurrentMerchantData(): MerchantDetails? {
		return getMerchantLoadStateFlow().value?.getOrNull()
	}

	fun getRecommendedState(): MutableLiveData<Result2<List<MenuItemBase>>> {
		return recommendedState
	}

	fun getGroupOrderEvents(): Flow<MerchantPageEvent> {
		return eventFlow
	}

	fun getCartState(): LiveData<CartDiff> {
		return cartState
	}

	fun getCartPanelState(): Flow<CartPanelData> {
		return cartPanelState
	}

	fun getDeliveryFeePanelState(): Flow<DeliveryViewState> {
		return deliveryFeePanelState
	}

	/**
	 * Runs on the IO dispatcher. Without a group order, a tip is shown while the stored count is 3
	 * or less: count 3 shows it and stores 4, then count 4 hides it. The counter rises on every
	 * such call, even when the tip is hidden. A guest gets GuestFlow, and an admin gets AdminFlow
	 * with the member count, where a null member list counts as 0.
	 */
	internal fun processGroupOrder() {
		viewModelScope.launch(Dispatchers.IO) {
			val info = userStore.groupOrderInfo
			if (info == null) {
				// Group order not started -> show tooltips in UI
				val shownCount = userStore.groupOrderTipShowCount
				val showTip = shownCount <= 3
				userStore.groupOrderTipShowCount = shownCount + 1
				uiState.value = GroupOrderFlowState.NotStarted(
					getMerchant() != null,
					showTip
				)
				return@launch
			}

			// A group order for another merchant leaves uiState unchanged.
			if (isCurrentGroupOrderMerchant()) {
				collectGroupOrderMemberChanges()
			}
			if (!isCurrentGroupOrderMerchant()) return@launch
			uiState.value = if (!info.isAdmin) {
				GroupOrderFlowState.GuestFlow(
					1,
					true
				)
			} else {
				val members = groupOrderUseCase.getGroupOrderMembers()
				GroupOrderFlowState.AdminFlow(
					true,
					members?.size.intOrZero(),
				)
			}
		}
	}

	fun getSelectedDate(): LocalDate? {
		return selectedDate
	}

	fun getSelectedTime(): LocalTime? {
		return selectedTime
	}

	fun getCartDate(): LocalDate? {
		return cartUseCase.getDate()
	}

	fun getCartMerchantId(): Int? {
		return cartUseCase.merchantId
	}

	fun resolveCartDeliveryType(): DeliveryType? {
		// Before the merchant loads, the id from the launch parameters is used. When both this id
		// and the cart's merchant id are null, they count as a match and the cart's delivery type
		// is returned.
		val merchantId = getMerchant()?.id ?: globalMerchantParams.merchantId
		return if (getCartMerchantId() == merchantId) getCartDeliveryType() else null
	}

	protected fun restoreCartState() {
		// Copies the cart's delivery type, date and time into this view model's selection. The
		// delivery type is null when the cart belongs to another merchant.
		deliveryType = resolveCartDeliveryType()
		selectedDate = getCartDate()
		selectedTime = getCartTime()
	}

	override fun onCleared() {
		super.onCleared()
		// Releases the fee panel controller and cancels the group order collector. It also cancels
		// the separate favourites scope, which viewModelScope cancellation would not reach.
		deliveryFeePanelUseCase.release()
		groupOrderJob?.cancel()
		scope.cancel()
	}

	/**
	 * update cart schedule using the current selected date/time
	 */
	fun refreshCartSchedule() {
		// Reapplies the stored selection, so it is subject to the same merchant checks as
		// updateSchedule, and then writes the effective delivery type to the cart.
		updateSchedule(selectedDate, selectedTime)
		updateCartDeliveryType(getEffectiveDeliveryType())
	}

	/**
	 * update cart delivery type
	 */
	fun updateCartDeliveryType(deliveryType: DeliveryType) {
		cartUseCase.setDeliveryType(deliveryType)
	}

	/**
	 * update cart delivery type
	 */
	fun setCartDeliveryType(deliveryType: DeliveryType) {
		cartUseCase.setDeliveryType(deliveryType)
	}

	/**
	 *
	 * @return delivery type for start shopping
	 */
	fun getEffectiveDeliveryType(): DeliveryType =
		deliveryType ?: resolveCartDeliveryType() ?: globalMerchantParams.deliveryType ?: DeliveryType.DELIVERY

	/**
	 * A value stored here takes precedence in getEffectiveDeliveryType. After it come the cart's
	 * type for this merchant, then the launch parameters, then DELIVERY.
	 */
	fun setDeliveryType(deliveryType: DeliveryType) {
		this.deliveryType = deliveryType
	}

	open fun getDeliveryType(): DeliveryType? {
		return deliveryType
	}

	fun getGroupOrderFlowState(): StateFlow<GroupOrderFlowState> {
		return uiState
	}

	fun setDeliverySchedule(localDeliveryType: DeliveryType, date: LocalDate?, time: LocalTime?) {
		setDeliveryType(localDeliveryType)
		updateSchedule(date, time)
	}

	fun hasCartItems(): Boolean {
		return singleCartUseCase.getAllCartItems().isNotEmpty()
	}

	/**
	 * The load starts only while merchantLoadState is still null, so later calls just replace the
	 * parameters. A merchant id wins over a brand id, and with neither, nothing loads. The guest
	 * group order flow starts on every call that has the required parameters.
	 */
	fun setMerchantParams(params: CommerceItemData) {
		globalMerchantParams = params
		if (getMerchantLoadStateFlow().value == null) {
			val merchantId = params.merchantId
			if (merchantId != null) {
				loadMerchant(merchantId)
			} else {
				val brandId = params.brandId
				if (!brandId.isNullOrEmpty()) {
					loadMerchantByBrandId(brandId)
				}
			}
		}
		if (isGroupOrderEnabled && hasRequiredGroupOrderParams()) {
			startGuestGroupOrder()
		}
	}

	/**
	 * All three parts must hold: a non-empty merchant name, a non-empty delivery address, and a
	 * group order id above 0. A null id becomes -1 and fails.
	 */
	private fun hasRequiredGroupOrderParams(): Boolean {
		if (!::globalMerchantParams.isInitialized) {
			return false
		}
		return !globalMerchantParams.groupOrderMerchantName.isNullOrEmpty() &&
			!globalMerchantParams.groupOrderDeliveryAddress.isNullOrEmpty() &&
			(globalMerchantParams.groupOrderId ?: -1) > 0
	}

	/**
	 * Loading is set synchronously, before the coroutine starts. applyMerchantData receives
	 * whatever globalMerchantParams holds when the request finishes.
	 */
	internal fun loadMerchant(merchantId: Int) {
		merchantLoadState.value = Result2.Loading
		viewModelScope.launch(launchContext) {
			val details = merchantUseCase.getMerchantDetailById(merchantId)
			merchantLoadState.value = Result2.Success(details)
			applyMerchantData(details, globalMerchantParams)
		}
	}

	private fun loadMerchantByBrandId(brandId: String) {
		merchantLoadState.value = Result2.Loading
		viewModelScope.launch(launchContext) {
			val details = merchantUseCase.getMerchantDetailByCode(brandId)
			merchantLoadState.value = Result2.Success(details)
			applyMerchantData(details, globalMerchantParams)
		}
	}

	/**
	 * The KmmMerchantProductRecommendedState toggle picks the source. Each MenuData is changed in
	 * place to carry the merchant's food flag and main category before it is wrapped as a
	 * BestSellingItem.
	 */
	protected fun loadRecommended(data: MerchantDetails, coldStart: Boolean) {
		recommendedState.value = Result2.Loading
		viewModelScope.launch(launchContext) {
			val remoteProducts: List<MenuData> =
				if (!runBlocking { featureManager.isFeatureEnabled<KmmMerchantProductRecommendedState>() }) {
					merchantUseCase.getMenuRecommendedProductsWithFullStock(data.merchant.id)
				} else {
					kmmMerchantUseCase.getRecommendedProducts(data.merchant.id)
						.map { it.toMenuData() }
				}
			recommendedState.value = Result2.Success(
				remoteProducts
					.map { menuData ->
						menuData.apply {
							isFoodMerchant = data.merchant.isFoodMerchant
							businessUnitMainCategoryId = data.merchant.mainCategoryId
						}
					}
					.map { item ->
						createBestSellingItem(item, coldStart)
					}
			)
		}
	}

	/**
	 * Builds a filter from the merchant's brand id, with null as the first argument.
	 */
	private fun loadBundles(merchantResult: MerchantDetails) {
		viewModelScope.launch(launchContext) {
			loadBundles(
				BundleFilter.create(
					null,
					merchantResult.merchant.businessUnitId,
				)
			)
		}
	}

	fun deleteFromCart(
		item: MenuData,
		sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType,
		rowLocation: String? = null,
		columnLocation: Int? = null,
		quantity: Int? = null,
	) {
		// Only the item and the source type's text reach the cart operation.
		updateCartState(
			combinedCartUseCase.removeFromCart(
				item, sourceType.toString()
			)
		)
	}

	protected fun getEventChannel(): Channel<MerchantPageEvent> {
		return eventChannel
	}

	fun onFavouriteToggled() {
		if (userStore.isLoggedIn()) {
			toggleFavourite()
		} else {
			sendEvent(MerchantPageEvent.Login)
		}
	}

	internal fun toggleFavourite() {
		// The empty handler swallows failures. Because each state flip follows its repository
		// call, a failed call leaves favouriteState and isFavoritesChanged unchanged. Nothing
		// happens when no merchant is loaded.
		viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
			val merchantCode = getMerchant()?.businessUnitId ?: return@launch
			if (favouriteState.value == true) {
				favoriteMerchantChangesUseCase.removeMerchantFromFavorites(merchantCode)
				favouriteState.value = false
			} else {
				favoriteMerchantChangesUseCase.addMerchantToFavorites(merchantCode)
				favouriteState.value = true
			}
			userStore.isFavoritesChanged = true
		}
	}

	fun sendBundleProductSelected(bundleProduct: BundleProduct) {
		sendEvent(
			MerchantPageEvent.OpenBundle(
				getMerchantLoadStateFlow().value?.getOrNull()?.merchant?.name,
				bundleProduct.bundleId,
				getMerchantLoadStateFlow()
					.value?.getOrNull()?.merchant?.businessUnitId.orEmpty(),
			)
		)
	}

	fun onBundleClicked(sourceType: String?) {
		val merchant = getMerchantLoadStateFlow().value?.getOrNull()?.merchant ?: return
		sendEvent(MerchantPageEvent.OpenAllBundles(merchant.businessUnitId, merchant.branchId, sourceType.orEmpty()))
	}

	fun findBundleMenuItem(bundleId: String): MenuData? {
		val activeBundles = getCartState().value?.newCart ?: return null
		val list = activeBundles.singleCartShortInfo.items
		// Scans from the end, so the last matching bundle line in the list is returned.
		for (index in list.indices.reversed()) {
			val item = list[index]
			if (item.hasBundleItems() && item.productId == bundleId) {
				return item
			}
		}
		return null
	}

	fun getFavouriteState(): LiveData<Boolean> = favouriteState

	fun sendMerchantShared(sourceType: String) {
		sendEvent(
			MerchantPageEvent.ShareMerchant(
				getMerchant()?.name,
				getMerchant()?.businessUnitId ?: "",
				sourceType
			)
		)
	}

	fun onFavoriteProductClicked() {
		viewModelScope.launch {
			if (userStore.isLoggedIn()) {
				getEventChannel().send(MerchantPageEvent.ToFavoriteProduct(globalMerchantParams.merchantId.intOrZero()))
			} else {
				getEventChannel().send(MerchantPageEvent.Login)
			}
		}
	}

	fun getItemQuantity(item: MenuData): Int {
		return combinedCartUseCase.getQuantity(item)
	}

	fun isCurrentGroupOrderMerchant(): Boolean {
		// Also returns true when there is no group order and no merchant is loaded, because both
		// sides are then null.
		return userStore.groupOrderInfo?.merchantId == getMerchant()?.id
	}

	fun getCartPanelEvents(): LiveData<DeliveryProgressState> {
		return panelState
	}

	fun getUserLocationState(): LiveData<Location> {
		return userLocationState
	}

	fun getCartItemInfo(item: MenuData): CartAction {
		return checkAddToCombinedCartUseCase.checkAddToCart(item)
	}

	/**
	 * start the group order as guest user
	 */
	fun startGuestGroupOrderFlow() {
		// The merchant id from the launch params goes first, the group order's own id fifth (the
		// guest screen joins that order). Without either, no event is sent.
		val groupOrderId = globalMerchantParams.merchantId ?: return
		val subChainId = globalMerchantParams.groupOrderMerchantName.orEmpty()
		val platform = globalMerchantParams.groupOrderDeliveryAddress.orEmpty()
		val groupOrderExternalId = globalMerchantParams.groupOrderOwnerName.orEmpty()
		val merchantId = globalMerchantParams.groupOrderId ?: return
		// Pops the pending action, which clears it whatever its type. It follows cart updates only
		// for a guest action. Returning early above leaves the action stored.
		val followCartUpdates = popPendingCartAction() is GroupOrderAction.GroupOrderGuestAction
		val guestGroupOrderData = GuestGroupOrderLauncher(
			groupOrderId,
			subChainId,
			platform,
			groupOrderExternalId,
			merchantId,
			followCartUpdates
		)
		sendEvent(
			MerchantPageEvent.StartGuestGroupOrder(guestGroupOrderData)
		)
	}

	/**
	 * Reads the toggle through runBlocking on every call.
	 */
	private fun isCartFeatureEnabled(): Boolean =
		runBlocking { featureManager.getFeature<ValvabexScheduleValue>() }.isEnabled()

	private fun createBestSellingItem(item: MenuData, coldStart: Boolean): MenuItemBase {
		return BestSellingItem(item, coldStart)
	}

	fun getSelectedMerchantId(): Int? {
		return selectedMerchantId
	}

	fun setSelectedMerchantId(value: Int?) {
		selectedMerchantId = value
	}

	fun popPendingCartAction(): GroupOrderAction? {
		// A second call after this returns null until setPendingCartAction stores a new action.
		val action = pendingCartAction
		pendingCartAction = null
		return action
	}

	fun setPendingCartAction(action: GroupOrderAction?) {
		pendingCartAction = action
	}
}
