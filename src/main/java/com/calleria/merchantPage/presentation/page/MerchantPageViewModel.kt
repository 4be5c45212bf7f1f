/*
 * A view model for the merchant page. It loads merchant details by brand id, applies them through
 * the base class, and publishes a PagedList of menu states in a StateFlow that the UI collects.
 * Merchant loads run in viewModelScope under small exception handlers, which turn failures into
 * message events; the brand-id path also posts a Failure load state. Group-order actions read and
 * clear userStore.groupOrderInfo, then emit navigation or share events. The RecyclerView scroll
 * position is kept in SavedStateHandle between saveScrollState and restoreScrollState.
 */
package com.calleria.merchantPage.presentation.page

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.analytics.di.MerchantPageEventSender
import app.cart.CartMerchantInfo
import app.featureflags3.TaldeTecImprovementsState
import app.group.order.OrderIndex
import app.result2.Result2
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.merchantPage.presentation.commerce.CommerceItemData
import com.calleria.merchantPage.presentation.page.adapter.MerchantPageDataSource
import com.calleria.store.UserStore
import com.calleria.utils.createLazy
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import location.LocationRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.fee.MerchantDetails

/**
 * Every constructor dependency except savedStateHandle is also passed to
 * BaseMerchantPageViewModel; groupOrderUseCase is further kept as a property for the group-order
 * calls below.
 */
class MerchantPageViewModel(
    savedStateHandle: SavedStateHandle,
    merchantUseCase: MerchantUseCase,
    kmmMerchantUseCase: MerchantUseCase2,
    cartUseCase: CartUseCase,
    singleCartUseCase: CartRepository,
    combinedCartUseCase: CartOperations,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    userStore: UserStore,
    locationRepository: LocationRepository,
    analyticsSender: AnalyticsSender,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    featureManager: FeatureManager,
    bundlesHorizontalViewModelDelegate: BundlesHorizontalViewModelDelegate,
    merchantPageEventSender: MerchantPageEventSender,
    favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    private val groupOrderUseCase: GroupOrderUseCase,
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
    /**
     * Private copies of the constructor arguments used by this class's own methods, such as the
     * data-source factory, the cart lookup and the address checks.
     */
    private val savedState = savedStateHandle
    private val merchantUseCase: MerchantUseCase = merchantUseCase
    private val kmmMerchantUseCase: MerchantUseCase2 = kmmMerchantUseCase
    private val singleCartUseCase: CartRepository = singleCartUseCase
    private val cartPanelUseCase: CartPanelUseCase = cartPanelUseCase
    private val userStore: UserStore = userStore
    private val featureManager: FeatureManager = featureManager

    /**
     * Null means no list is ready. createPagedList sets it back to null before each build, so
     * collectors drop the old list first.
     */
    private val pagedListFlow = MutableStateFlow<PagedList<MenuState>?>(null)

    /**
     * runBlocking blocks whichever thread reads this property until the feature lookup returns, so
     * a read from the main thread stalls the UI for that time.
     */
    val isTaldeTecImprovementsEnabled: Boolean by createLazy {
        runBlocking {
            featureManager.getFeature(TaldeTecImprovementsState::class.java).isEnabled
        }
    }

    /**
     * The LayoutManager's parcelable state goes into SavedStateHandle so it survives recreation. A
     * null manager stores null, and restoreScrollState then falls back to the top.
     */
    fun saveScrollState(state: RecyclerView.LayoutManager?) {
        savedState[MERCHANT_RECYCLER_VIEW_STATE_KEY] = state?.onSaveInstanceState()
    }

    /**
     * getMerchantByBrandIdBrandName starts its own coroutine and returns at once, so
     * checkCartCreatesSuccessfully runs without waiting for the merchant to load. Failures inside
     * that inner coroutine go to its own handler, not to UpdateCartErrorHandler.
     */
    fun updateCartGetMerchantByBrandId(brandId: String) {
        viewModelScope.launch(UpdateCartErrorHandler(this)) {
            getMerchantByBrandIdBrandName(brandId)
            checkCartCreatesSuccessfully()
        }
    }

    /**
     * Each call builds a new data source and paged list, replacing whatever pagedListFlow held.
     * menuItemId is handed to the data source unchanged.
     */
    fun loadMerchantDetails(merchantDetails: MerchantDetails, menuItemId: Int? = null) {
        val dataSource = createMerchantPageDataSource(merchantDetails, menuItemId)
        createPagedList(dataSource)
    }

    override suspend fun applyMerchantData(
        merchantDetails: MerchantDetails,
        status: CommerceItemData
    ) {
        // The base state is applied before recommendations load, and only the open flag of the
        // status is passed on.
        super.applyMerchantData(merchantDetails, status)
        loadRecommended(merchantDetails, status.open)
    }

    fun getCartFlow(): CartMerchantInfo {
        return singleCartUseCase.getMerchantInfo()
    }

    /**
     * Example: with cashbackMinAmount 30 and a cart total of 12.5 for this merchant, the result is
     * 17.5. If another merchant's cart is selected, the total counts as 0 and the result is 30. It
     * is null when there is no merchant or the minimum is 0 or less, and it goes negative once the
     * total passes the minimum.
     */
    fun getRemainingDeliveryAmount(): Double? {
        return getMerchant()?.let { merchant ->
            if (merchant.cashbackMinAmount > 0) {
                val amount = if (isCurrentMerchantSelected()) getCartTotal() else 0.0
                merchant.cashbackMinAmount - amount
            } else {
                null
            }
        }
    }

    fun getMerchantByBrandId(brandId: String) {
        // Any exception from the fetch, apply or load steps goes to
        // GetMerchantByBrandIdErrorHandler, so Success is posted only after all three have run.
        viewModelScope.launch(GetMerchantByBrandIdErrorHandler(this)) {
            val merchantDetails = merchantUseCase.getRemoteMerchantDetailByCode(brandId)

            applyMerchantData(merchantDetails, globalMerchantParams)

            loadMerchantDetails(merchantDetails)

            merchantLoadState.postValue(Result2.Success(merchantDetails))
        }
    }

    fun getPagedListFlow(): MutableStateFlow<PagedList<MenuState>?> = pagedListFlow

    fun hasDeliveryAddress(): Boolean {
        // A missing address counts as id -1 and fails. The user must be logged in and have an id
        // of at least 0, plus a label and an address that are both non-empty.
        return userStore.isLoggedIn() && (userStore.deliveryAddress?.id ?: -1) >= 0
                && userStore.deliveryAddress?.label.isNullOrEmpty().not()
                && userStore.deliveryAddress?.address.isNullOrEmpty().not()
    }

    fun isGroupOrderPending(): Boolean {
        return uiState.value is GroupOrderFlowState.GuestFlow && isGroupOrderEnabled
    }

    fun leaveGroupOrder() {
        viewModelScope.launch {
            // Without group-order info nothing is sent.
            val groupOrderInfo = userStore.groupOrderInfo ?: return@launch
            val groupOrderIndex = OrderIndex(groupOrderInfo.groupOrderId)

            // Non-admins leave the group, while admins delete it (removeMember is the use case's
            // delete call). Only a null or false isAdmin takes the first branch.
            val response = if (userStore.groupOrderInfo?.isAdmin != true) {
                groupOrderUseCase.leaveGroupOrder(groupOrderIndex)
            } else {
                groupOrderUseCase.removeMember(groupOrderIndex)
            }

            if (!response.isError) {
                // isAdmin is read again here, before groupOrderInfo is cleared below. Clearing it
                // first would make this check always false.
                if (userStore.groupOrderInfo?.isAdmin == true) {
                    sendMerchantNavigationEvent()
                }
                userStore.groupOrderInfo = null

                resetCart()
                refreshIfMerchantLoaded()
            }
        }
    }

    /**
     * Without a loaded merchant no event is sent.
     */
    fun sendMerchantNavigationEvent() {
        val id = getMerchant()?.id ?: return
        sendEvent(
            MerchantPageEvent.OpenMerchant(
                merchantId = id,
                merchantName = getMerchant()?.name.orEmpty()
            )
        )
    }

    /**
     * Returns without an event if there is no merchant or no group order id. The launcher
     * arguments are identical to shareGroupOrderInvite's; only the event type differs.
     */
    fun shareGroupOrder() {
        val currentMerchant = getMerchant() ?: return
        val id = currentMerchant.id
        val name = currentMerchant.name
        val groupOrderId = userStore.groupOrderInfo?.groupOrderId ?: return

        val shareGroupOrderLauncher = ShareGroupOrderLauncher(
            id,
            name,
            groupOrderId,
            false
        )

        sendEvent(MerchantPageEvent.StartShareGroupOrder(shareGroupOrderLauncher))
    }

    fun shareGroupOrderInvite() {
        val currentMerchant = getMerchant() ?: return
        val id = currentMerchant.id
        val name = currentMerchant.name
        val groupOrderId = userStore.groupOrderInfo?.groupOrderId ?: return

        val shareGroupOrderLauncher = ShareGroupOrderLauncher(
            id,
            name,
            groupOrderId,
            false
        )

        sendEvent(MerchantPageEvent.ShareGroupOrder(shareGroupOrderLauncher))
    }

    /**
     * Restores the saved state when one exists; otherwise it scrolls to position 0, including
     * after a null was saved.
     */
    fun restoreScrollState(state: RecyclerView.LayoutManager?) {

        val savedRecyclerViewState = savedState.get<Parcelable>(MERCHANT_RECYCLER_VIEW_STATE_KEY)

        savedRecyclerViewState?.let {
            state?.onRestoreInstanceState(it)
        } ?: run {
            state?.scrollToPosition(0)
        }
    }

    private fun createMerchantPageDataSource(
        merchantDetails: MerchantDetails, menuItemId: Int?
    ): MerchantPageDataSource {
        // Adding Dispatchers.IO keeps viewModelScope's Job, so page loads are cancelled when the
        // ViewModel is cleared.
        val pageScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
        return MerchantPageDataSource(
            merchantUseCase,
            merchantDetails,
            kmmMerchantUseCase,
            featureManager,
            pageScope,
            exceptionHandler,
            menuItemId
        )
    }

    private fun createPagedList(dataSource: MerchantPageDataSource) {
        // The list is built on Dispatchers.Default, off the main thread. Pages are fetched on IO,
        // and change notifications are delivered on Main.
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            pagedListFlow.update {
                null
            }
            // Pages hold PRIMARY_CACHE_SIZE (10) items. Without placeholders, the list only grows
            // as items load.
            val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(PRIMARY_CACHE_SIZE).build()
            val pagedList =
                PagedList.Builder(
                    dataSource,
                    config
                ).setFetchDispatcher(Dispatchers.IO).setNotifyDispatcher(Dispatchers.Main).build()
            pagedListFlow.update {
                pagedList
            }
        }
    }

    private fun getMerchantByBrandIdBrandName(brandName: String) {
        viewModelScope.launch(MerchantByBrandIdBrandNameErrorHandler(this)) {
            val currentMerchantDetails = this@MerchantPageViewModel.getCurrentMerchantData()
            // When no merchant is loaded yet, it falls back to getMerchantByBrandId, which starts
            // a separate coroutine with its own handler. Otherwise the lookup combines the given
            // brand with the current merchant's name.
            if (currentMerchantDetails == null) {
                getMerchantByBrandId(brandName)
            } else {
                val merchantName = currentMerchantDetails.merchant.name
                val merchantDetails =
                    merchantUseCase.getRemoteMerchantDetailByKeys(brandName, merchantName)

                applyMerchantData(merchantDetails, globalMerchantParams)

                loadMerchantDetails(merchantDetails)

                merchantLoadState.postValue(Result2.Success(merchantDetails))
            }
        }
    }

    /**
     * Posts Failure so observers of merchantLoadState leave the loading state, then shows the
     * exception message, which is empty when the exception has none.
     */
    private class GetMerchantByBrandIdErrorHandler(private val model: MerchantPageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.merchantLoadState.postValue(Result2.Failure())
            model.sendEvent(MerchantPageEvent.ShowMessage(exception.message.orEmpty()))
        }
    }

    /**
     * Only shows a message: merchantLoadState keeps its previous value on failure in this path.
     */
    private class MerchantByBrandIdBrandNameErrorHandler(private val model: MerchantPageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.sendEvent(MerchantPageEvent.ShowMessage(exception.message.orEmpty()))
        }
    }

    /**
     * Covers failures in the coroutine started by updateCartGetMerchantByBrandId, including those
     * thrown by checkCartCreatesSuccessfully.
     */
    private class UpdateCartErrorHandler(private val model: MerchantPageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.sendEvent(MerchantPageEvent.ShowMessage(exception.message.orEmpty()))
        }
    }

    private companion object {
        private const val PRIMARY_CACHE_SIZE = 10
        /**
         * Key under which saveScrollState and restoreScrollState share the RecyclerView state in
         * SavedStateHandle.
         */
        private const val MERCHANT_RECYCLER_VIEW_STATE_KEY = "merchant_page_rv_scroll_state"
    }
}
