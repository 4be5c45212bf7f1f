/*
 * Drives the commerce merchant page. It loads merchant details by brand code or merchant id into
 * merchantLoadState and maps them into bundleItems, the list of MerchantCategory entries the page
 * renders. Bundle state, banner and promotion-category loads, the delivery-fee item and the
 * shopping-list placeholder then patch that list in place. Delivery date, time and type come from
 * the cart when the cart belongs to this merchant, and from the page's own selection otherwise. A
 * fixed list of merchant ids gates the Ramadan timer, and navigation and message events go out
 * through eventChannel.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.viewModelScope
import com.calleria.AppConfig
import com.calleria.configurations.ServerConfiguration
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.OnboardingBannerPreferences
import com.calleria.merchantPage.presentation.deliveryOption.model.CommerceDeliveryOptionResult
import com.calleria.merchantPage.presentation.page.BaseMerchantPageViewModel
import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper
import com.calleria.merchantPage.presentation.page.MerchantPageEvent
import com.calleria.merchantPage.usecase.CategoriesLoaderUseCase
import com.calleria.store.UserStore
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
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
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.LocalTime
import location.LocationRepository
import app.result2.Result2
import app.result2.getOrNull
import catalog.category.MerchantCategory
import bundle3.BundlesHorizontalState
import app.ramadan.ui.RamadanHeaderState
import cart.CartController
import app.analytics.di.AnalyticsEvents
import app.analytics.di.MerchantPageEventSender
import app.featureflags3.BranchSwappingValue
import app.featureflags3.RamadanTimerState
import app.fee.MerchantDetails
import app.featureflags4.MerchantPagePerformanceFlagState
import app.featureflags4.ShoppingListBuilderFlagState

/**
 * Most dependencies go straight to BaseMerchantPageViewModel; the constructor itself only adds the
 * view-type mapper as a property.
 */
class CommerceMerchantPageViewModel(
    private val viewTypeMapper: CommerceMerchantPageViewTypeMapper,
    analyticsSender: AnalyticsSender,
    merchantUseCase: MerchantUseCase,
    cartUseCase: com.obnerel.albevo.core.cart.domain.usecase.CartUseCase,
    featureManager: FeatureManager,
    ramadanTimerUseCase: RamadanTimerUseCase,
    categoryLoadingUseCase: CategoriesLoaderUseCase,
    kmmMerchantUseCase: com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2,
    preferences: OnboardingBannerPreferences,
    favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    appConfig: AppConfig,
    singleCartUseCase: com.obnerel.albevo.core.cart.domain.usecase.CartRepository,
    combinedCartUseCase: com.obnerel.albevo.core.cart.domain.usecase.CartOperations,
    cartPanelUseCase: com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase,
    userStore: com.calleria.store.UserStore,
    locationRepository: LocationRepository,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    bundlesHorizontalViewModelDelegate: BundlesHorizontalViewModelDelegate,
    merchantPageEventSender: MerchantPageEventSender,
    groupOrderUseCase: GroupOrderUseCase
) : BaseMerchantPageViewModel(
    merchantUseCase,
    analyticsSender,
    deliveryConfigUseCase,
    featureManager,
    cartUseCase,
    singleCartUseCase,
    combinedCartUseCase,
    cartPanelUseCase,
    deliveryFeePanelUseCase,
    checkAddToCombinedCartUseCase,
    userStore,
    locationRepository,
    merchantPageEventSender,
    kmmMerchantUseCase,
    favoriteMerchantChangesUseCase,
    groupOrderUseCase,
    bundlesHorizontalViewModelDelegate,
) {
    // Plain constructor parameters are not visible in method bodies, so these copies let this
    // class's own methods use the same objects that were also handed to the base class.
    private val analyticsSender: AnalyticsSender = analyticsSender
    private val merchantUseCase: MerchantUseCase = merchantUseCase
    private val cartUseCase: com.obnerel.albevo.core.cart.domain.usecase.CartUseCase = cartUseCase
    private val featureManager: FeatureManager = featureManager
    private val ramadanTimerUseCase: RamadanTimerUseCase = ramadanTimerUseCase
    private val categoryLoadingUseCase: CategoriesLoaderUseCase = categoryLoadingUseCase
    private val kmmMerchantUseCase: com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2 = kmmMerchantUseCase
    private val preferences: OnboardingBannerPreferences = preferences

    // Starts empty and is replaced wholesale by applyMerchantData, so any bundle state that
    // arrives before the first merchant is applied finds no BundlesCategory entry to patch and is
    // dropped.
    private val bundleItems = MutableStateFlow<List<MerchantCategory>>(emptyList())

    // The flag is read through lazyNone when value is first used, not while the object is being
    // constructed.
    private val performanceImprovementsEnabled = lazyNone {
        featureManager.getFeature<MerchantPagePerformanceFlagState>().isEnabled()
    }

    private val shoppingListBuilderEnabled = lazyNone {
        featureManager.getFeature<ShoppingListBuilderFlagState>().isEnabled()
    }

    // Starts collecting bundle updates during construction. This runs before allowedMerchantIds
    // and errorMessageHandler below are initialised, so collectBundles must not touch either of them.
    init {
        collectBundles()
    }

    // Its value is read once, while allowedMerchantIds is built during construction, and the list
    // keeps that value.
    private val garrinoMerchantId = lazyNone {
        featureManager.getFeature<RamadanTimerState>().garrinoMerchantId
    }

    // Merchants for which the Ramadan timer is shown, per server environment
    private val allowedMerchantIds: List<Int> =
        when (appConfig.loadConfiguration()) {
            // STAGING and LOCAL share one id list, and PRODUCTION has its own; both start with the
            // feature-flag merchant id.
            ServerConfiguration.STAGING, ServerConfiguration.LOCAL ->
                listOf(
                    garrinoMerchantId.value,
                    1399,
                    2641,
                    4540,
                    6002,
                    6005,
                    6006,
                    6007,
                    6008,
                    6009,
                    6024,
                    6025,
                    6026,
                    6027,
                    6029,
                    6030,
                    6038,
                    6051,
                    6827
                )
            ServerConfiguration.PRODUCTION -> {
                listOf(
                    garrinoMerchantId.value,
                    2641,
                    4540,
                    6530,
                    6657,
                    6658
                )

            }
        }

    // Opens a menu category deep-linked by id once the merchant details are known.
    private fun openMenuCategoryItemCheck(
        merchantDetails: MerchantDetails,
        menuCategoryId: String,
    ) {
        // An empty id means no category was requested, so no coroutine is started.
        if (menuCategoryId.isEmpty()) return
        viewModelScope.launch(Dispatchers.Default) {
            // Looks through menus from every category group, followed by the merchant's menu. The
            // first match on categoryId wins. If nothing matches, no event is sent.
            val menuCategory = (merchantDetails.categoryGroups
                .flatMap { it.categories } + merchantDetails.menu)
                .firstOrNull { it.categoryId == menuCategoryId } ?: return@launch
            eventChannel.send(
                MerchantPageEvent.OpenCategory(
                    menuCategory.id,
                    menuCategory.type,
                    menuCategory.name
                )
            )
        }
    }

    private fun isShoppingListBuilderEnabled(): Boolean = shoppingListBuilderEnabled.value

    // globalMerchantParams.merchantId takes precedence. The loaded merchant's id is used only when
    // that is null. If both are null, this returns false.
    private fun isRamadanMerchant(): Boolean {
        return (globalMerchantParams.merchantId ?: getMerchant()
            ?.id) in allowedMerchantIds
    }

    // Does nothing when neither a loaded merchant nor globalMerchantParams supplies a brand.
    private fun updateCartMerchantByBrandId() {
        val brandName = getBrandName() ?: return
        viewModelScope.launch(errorMessageHandler) {
            getMerchantByBrandIdBrandName(brandName)
            // The cart is refreshed only after the merchant lookup completes, so it is read
            // against the merchant just loaded; a failing lookup skips the refresh and the
            // exception becomes a ShowMessage event.
            refreshCart()
        }
    }

    // Every emission of state for the life of viewModelScope is folded into bundleItems through
    // replaceBundleItem.
    private fun collectBundles() {
        viewModelScope.launch(Dispatchers.Default) {
            state.collect { bundle ->
                bundleItems.update { currentItems -> replaceBundleItem(currentItems, bundle) }
            }
        }
    }

    // Returns a copy with the first BundlesCategory replaced by the mapped bundle group; for
    // example, [CashBackInfo, BundlesCategory, Promo] keeps positions 0 and 2 and swaps position
    // 1. If there is no BundlesCategory, the copy equals the input.
    private fun replaceBundleItem(
        items: List<MerchantCategory>,
        bundle: BundlesHorizontalState
    ): List<MerchantCategory> {
        val mutableList = items.toMutableList()
        val index = mutableList.indexOfFirst { it is MerchantCategory.BundlesCategory }
        if (index != -1) {
            mutableList[index] = viewTypeMapper.createStateGroup(bundle)
        }
        return mutableList
    }

    // Compares against globalMerchantParams.merchantId. If the cart merchant id and that id are both
    // null, this is true.
    private fun isCartMerchantMatch(): Boolean = getCartMerchantId() == globalMerchantParams.merchantId

    // A non-empty brand takes precedence over merchantId. When the brand is empty and merchantId
    // is null, nothing is loaded.
    fun fetchMerchantData(forceRefresh: Boolean = false) {
        val merchantId =
            globalMerchantParams.merchantId
        val brandName = getBrandName()
        when {
            !brandName.isNullOrEmpty() -> {
                // Only a forced refresh with branch swapping enabled reuses the loaded merchant's
                // name to fetch fresh details; every other brand load fetches by code.
                if (forceRefresh && featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
                    updateCartMerchantByBrandId()
                } else {
                    getMerchantByBrandId(brandName)
                }
            }

            // A load by id publishes the result to merchantLoadState without calling
            // applyMerchantData here.
            merchantId != null -> viewModelScope.launch(launchContext) {
                val merchant = merchantUseCase.getMerchantDetailById(merchantId)
                merchantLoadState.value = Result2.Success(merchant)
            }
        }
    }

    // Prefers the brand id (businessUnitId) of an already-loaded merchant over the brand passed in with
    // globalMerchantParams.
    private fun getBrandName(): String? {
        return getMerchant()?.businessUnitId
            ?: globalMerchantParams.brandId
    }

    // On failure the handler turns the exception into a ShowMessage event, and merchantLoadState
    // keeps its previous value.
    private fun getMerchantByBrandId(brandName: String) {
        viewModelScope.launch(errorMessageHandler) {
            val merchant = merchantUseCase.getMerchantDetailByCode(brandName)
            merchantLoadState.value = Result2.Success(merchant)
        }
    }

    // Must be called from a coroutine; updateCartMerchantByBrandId is the caller.
    private suspend fun getMerchantByBrandIdBrandName(brandName: String) {
        // With no successful load yet, there is no merchant name to key on, so the merchant is
        // fetched by code and published without applyMerchantData.
        if (merchantLoadState.value !is Result2.Success<*>) {
            merchantLoadState.value = Result2.Success(merchantUseCase.getMerchantDetailByCode(brandName))
            return
        }
        val merchant = (merchantLoadState.value as Result2.Success<MerchantDetails>).data

        // The lookup is keyed by the brand together with the currently loaded merchant's name.
        val merchantDetailsWithoutMenu = merchantUseCase.getRemoteMerchantDetailByKeys(
            brandName,
            merchant.merchant.name
        )
        // applyMerchantData runs before merchantLoadState is updated. Observers of the live data
        // therefore see the new details only after bundleItems has been rebuilt for them.
        applyMerchantData(merchantDetailsWithoutMenu, globalMerchantParams)
        merchantLoadState.value = Result2.Success(merchantDetailsWithoutMenu)
    }

    // Returns right after launching its work; the banner update and each promotion-category load
    // run as separate coroutines that write into bundleItems on their own schedule.
    private suspend fun loadCategories(
        merchantDetails: MerchantDetails,
        itemData: CommerceItemData,
    ) {
        // With performance improvements off, nothing here runs, including the deep-link check in
        // openMenuCategoryItemCheck.
        if (isPerformanceImprovementsEnabled().not()) return
        viewModelScope.launch(Dispatchers.Default) {
            val updatedDetails = categoryLoadingUseCase.updateBanner(merchantDetails, bundleItems)
            // The deep-link search uses the details returned by updateBanner rather than the ones
            // passed in.
            openMenuCategoryItemCheck(updatedDetails, itemData.menuCategoryId)
        }
        // One coroutine per PromotionCategory group; for example, three such groups start three
        // independent updateCategory calls.
        merchantDetails.categoryGroups
            .filter { it.type == CategoryViewType.PromotionCategory }
            .forEach { category ->
                viewModelScope.launch(Dispatchers.Default) {
                    categoryLoadingUseCase.updateCategory(merchantDetails, category, bundleItems)
                }
            }
    }

    // Exposes the mutable list under the read-only StateFlow type.
    fun getBundles(): StateFlow<List<MerchantCategory>> = bundleItems

    // When the cart belongs to this merchant, restoreCartState runs before the cart value is read.
    // Otherwise the page's own selection is returned.
    fun getDeliveryDate(): LocalDate? {
        return if (isCartMerchantMatch()) {
            restoreCartState()
            super.getCartDate()
        } else {
            super.getSelectedDate()
        }
    }

    // Reads time the same way getDeliveryDate reads date.
    fun getDeliveryTime(): LocalTime? {
        return if (isCartMerchantMatch()) {
            restoreCartState()
            super.getCartTime()
        } else {
            super.getSelectedTime()
        }
    }

    // The cart's delivery type wins only when the cart is this merchant's and the type is
    // non-null; otherwise getEffectiveDeliveryType decides.
    override fun getDeliveryType(): DeliveryType {
        return if (isCartMerchantMatch()) {
            restoreCartState()
            super.getCartDeliveryType() ?: getEffectiveDeliveryType()
        } else {
            getEffectiveDeliveryType()
        }
    }

    // A non-Ramadan merchant gets a new flow on each call that holds null and that nothing else
    // can change.
    fun getRamadanTimerFlow(): StateFlow<RamadanHeaderState?> =
        if (isRamadanMerchant()) {
            ramadanTimerUseCase.getTimerFlow()
        } else {
            MutableStateFlow(null)
        }

    // The base class applies the details first, then the list is rebuilt and patched
    // asynchronously.
    override suspend fun applyMerchantData(
        merchantDetails: MerchantDetails,
        itemData: CommerceItemData,
    ) {
        super.applyMerchantData(merchantDetails, itemData)

        val categoryGroups =
            viewTypeMapper.mapToCategoryGroups(
                merchantDetails = merchantDetails,
                singleCartPrice = getCartTotal(),
                hasSameMerchantInCart = isCurrentMerchantSelected()
            )
        // Assigning the whole list drops every earlier patch, including a placeholder inserted by
        // a previous call, so repeated applies do not pile up duplicates.
        bundleItems.value = categoryGroups

        loadCategories(merchantDetails, itemData)
        insertOpenMenuPlaceholder()
    }

    // A merchant that is not loaded yet yields false.
    fun isMerchantFlagEnabled(): Boolean =
        getMerchant()?.isFoodMerchant.booleanOrFalse()

    fun isPerformanceImprovementsEnabled(): Boolean {
        return performanceImprovementsEnabled.value
    }

    // Both conditions must hold: the onboarding banner has not been shown and the shopping-list
    // builder flag is on.
    fun shouldShowShoppingListBuilder(): Boolean =
        !preferences.isBannerShown && isShoppingListBuilderEnabled()

    // Stopping before starting restarts a timer that may already be running.
    fun refreshRamadanTimer() {
        if (isRamadanMerchant()) {
            ramadanTimerUseCase.stopTimer()
            ramadanTimerUseCase.startTimer()
        }
    }

    // Non-Ramadan merchants never start the timer, so there is nothing to stop for them.
    fun stopRamadanTimer() {
        if (isRamadanMerchant()) {
            ramadanTimerUseCase.stopTimer()
        }
    }

    fun resetPreferences() {
        preferences.markBannerShown()
    }

    // Without a loaded merchant no event is tracked.
    fun sendSpecialEventBannerPressed(
        sourceType: AnalyticsConstants.Events.SpecialEventBannerPressed.SourceType,
        bannerName: String
    ) {
        val merchant = getMerchant() ?: return
        analyticsSender.trackEvent(
            AnalyticsEvents.SpecialEventBannerPressed(
                sourceType = sourceType,
                bannerName = bannerName,
                brand_id = merchant.businessUnitId,
                merchant_id = merchant.id,
                merchantName = merchant.name
            )
        )
    }

    // expanded true is reported as EXPANDED and false as COLLAPSED; without a loaded merchant
    // nothing is sent.
    fun sendMoreCategoriesTapped(expanded: Boolean, categoryTitle: String) {
        val merchant = getMerchant() ?: return
        analyticsSender.send(
            AnalyticsEvents.MoreCategoriesTapped(
                brandId = merchant.businessUnitId,
                merchant_id = merchant.id,
                merchantName = merchant.name,
                categoryTitle = categoryTitle,
                state = when (expanded) {
                    true -> AnalyticsConstants.Events.MoreCategoriesTapped.Params.State.EXPANDED
                    false -> AnalyticsConstants.Events.MoreCategoriesTapped.Params.State.COLLAPSED
                },
            )
        )
    }

    // asap reloads merchant data without a forced refresh, so the brand path fetches by code.
    fun handleDeliveryOptionResult(deliveryOptionResult: CommerceDeliveryOptionResult) {
        if (deliveryOptionResult.asap) {
            fetchMerchantData()
        }
        // A null delivery type leaves both the cart's type and the page's type unchanged; a set
        // type goes to the cart only when the cart is this merchant's.
        deliveryOptionResult.deliveryType?.let { type ->
            if (isCartMerchantMatch()) {
                super.setCartDeliveryType(type)
            } else {
                super.setDeliveryType(type)
            }
        }
        // The schedule is updated for every result except TAKEAWAY, including one whose delivery
        // type is null.
        if (deliveryOptionResult.deliveryType != DeliveryType.TAKEAWAY) {
            super.updateSchedule(deliveryOptionResult.date, deliveryOptionResult.time)
        }
    }

    // Runs on viewModelScope's default context; a merchant that is not loaded yet sends nothing.
    fun onShoppingListClicked() {
        viewModelScope.launch {
            val merchant =
                getCurrentMerchantData() ?: return@launch
            // A merchant without a branchId opens nothing.
            val branchId = merchant.merchant.branchId ?: return@launch
            eventChannel.send(
                MerchantPageEvent.OpenBranch(
                    merchantId = merchant.merchant.id,
                    branchId = branchId,
                    brandId = merchant.merchant.businessUnitId,
                    merchantName = merchant.merchant.name,
                )
            )
        }
    }

    // Uses the merchant passed in rather than the loaded one, so it does not depend on load state.
    fun sendMerchantInfoEvent(merchant: Merchant) {
        analyticsSender.send(
            AnalyticsEvents.CallPharmacistButtonTapped(
                brandId = merchant.businessUnitId,
                merchant_id = merchant.id,
                merchantName = merchant.name,
                phoneNumber = merchant.consultation.phone,
            )
        )
    }

    // Rebuilds the delivery-fee group from the current cart total and merchant vertical; a null
    // result from the mapper leaves bundleItems untouched.
    fun replaceMerchantInfoItem() {
        // A merchant not loaded yet is treated as having no cashback minimum (0.0).
        val cashbackMinAmount = getMerchant()?.cashbackMinAmount ?: 0.0
        val deliveryFeeItem = viewTypeMapper.createDeliveryFeeGroup(
            singleCartPrice = getCartTotal(),
            merchantVertical = getMerchantVertical(),
            hasSameMerchantInCart = isCurrentMerchantSelected(),
            cashbackMinAmount = cashbackMinAmount
        ) ?: return
        // Only an existing CashBackInfo entry is swapped. If there is none, nothing is inserted
        // and the flow does not emit.
        bundleItems.update { items ->
            val index = items.indexOfFirst { it is MerchantCategory.CashBackInfo }
            if (index == -1) items else items.toMutableList().apply { this[index] = deliveryFeeItem }
        }
    }

    // Starts the timer only for merchants in allowedMerchantIds.
    fun startRamadanTimer() {
        if (isRamadanMerchant()) {
            ramadanTimerUseCase.startTimer()
        }
    }

    // With the shopping-list builder off, the list is left as mapped.
    private fun insertOpenMenuPlaceholder() {
        if (isShoppingListBuilderEnabled().not()) {
            return
        }
        bundleItems.update { items ->
            val targetIndex = items.indexOfFirst { it is MerchantCategory.CashBackInfo }
            // The placeholder goes right after CashBackInfo; for example, [A, CashBackInfo, B]
            // becomes [A, CashBackInfo, HorizontalSubCategories, B]. Without CashBackInfo the list
            // stays unchanged.
            if (targetIndex == -1) items
            else items.toMutableList().apply { add(targetIndex + 1, MerchantCategory.HorizontalSubCategories) }
        }
    }

    // Used as the coroutine context for brand-based loads; an exception with a null message is
    // shown as an empty string.
    private val errorMessageHandler =
        CoroutineExceptionHandler { _, exception ->
            sendEvent(MerchantPageEvent.ShowMessage(exception.message.orEmpty()))
        }

}
