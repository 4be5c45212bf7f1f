/*
 * Runs the cart screen: the order list, a delivery block with a map, the price summary, vouchers,
 * cashback, recommendations and the checkout button. CartViewModel is the source of the data;
 * initObservers subscribes handler methods to its LiveData and flows, and each handler writes into
 * the view binding. User actions go back to the view model or navigate through
 * CartFragmentDirections, and results from other screens arrive through fragment result listeners
 * that mostly call refreshAll or update the delivery data stored in CartUseCase. Fields such as
 * deliveryType, deliveryFee, pendingCheckout and awaitingGroupOrder carry state between handlers.
 * Injection must run in onCreate, and the binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.calleria.cart.presentation.cart

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.cart.util.getTotalPrice
import app.cart.CartPromoData
import app.cart.CartEstimation
import app.cart.CartRecommendations
import analytics.events7.CheckoutButtonPressedEvent
import com.calleria.MessageType
import com.calleria.cart.component.PromotionsBannersView
import com.calleria.cart.di.CartComponentProvider
import com.calleria.cart.presentation.cart.adapter.CartOrderDiffCallback
import com.calleria.cart.presentation.cart.cutlery.CutleryCartContent
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.cart.presentation.cart.adapter.CartOrderDelegate
import com.calleria.cart.presentation.cart.changes.CartChangesLauncher
import com.calleria.cart.presentation.cartPromoDetail.CartBannerPromoDetailLauncher
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.toOrderProgress
import app.fee.DeliveryProgressState
import app.fee.DialogState
import com.calleria.createOkDialogForFragment
import com.calleria.createTwoButtonDialog
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.forefront.ForefrontActivity
import com.calleria.getDrawableCompat
import com.calleria.getIntOrNull
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.runWhenAtLeast
import com.calleria.setNavigationResultListener
import com.calleria.setStatusBarColor
import com.calleria.showError
import com.calleria.showMessage
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.formatPriceDecimal
import com.calleria.ui.base.BaseFragment
import androidx.fragment.app.viewModels
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.deepLinkIntent
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.navigateSafely
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.orZero
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import com.calleria.utils.toPx
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.maps.GoogleMap
import com.obnerel.albevo.core.cart.domain.entity.PromoData
import com.obnerel.albevo.core.cart.domain.entity.SpecialRequestForm
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.voucher.contract.CartVoucherScreenSpec
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.ui_kit.delivery_fee.OrderProgressView
import com.albevo.core.ui_kit.delivery_fee.TextAlignment
import com.albevo.core.ui_kit.delivery_fee.toRemainingSeconds
import com.albevo.core.ui_kit.onboarding_banner.IconOnboardingBannerState
import com.albevo.core.ui_kit.onboarding_banner.view.OnboardingBannerWithIconView
import com.albevo.feature.charizard.DelayOnDeleteState
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.albevo.feature_gifting_experience_contract.GiftDetailResult
import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.map.openInMapsAppWithLabel
import com.albevo.product_recommendations.ProductRecommendationsState
import databinding.FragmentCartBinding
import decorations.SpacingItemDecoration
import app.analytics.di.AnalyticsEvents
import app.featureflags3.BranchSwappingValue
import app.featureflags3.DarkModeState
import app.featureflags3.SelectAddressAfterLoginState
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.MapWrapper
import com.albevo.analytics.AnalyticsEvent
import app.analytics.di.MerchantPageEventSender
import app.cart3.CartPromotionBanner
import app.featureflags4.NewProductCardFlagState
import res.Colors
import res.Dimens
import res.Drawables
import res.Ids
import res.Layouts
import res.Strings
import app.result2.Result2
import fenterix.model.ZoneBanner
import sharedcheckout.CheckoutSharedViewModel
import com.google.android.material.snackbar.Snackbar
import theme.AppTheme
import app.checkout.banner.CheckoutBanner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import javax.inject.Provider

/**
 * The layout id is passed to BaseFragment, but onCreateView inflates FragmentCartBinding itself
 * and returns its root.
 */
class CartFragment : BaseFragment(Layouts.fragment_cart) {

    @Inject
    lateinit var viewModelProvider: Provider<CartViewModel>

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Holds the stored delivery type, date and time. The fragment reads them in updateMerchant and
     * onResume, and writes them when the user switches tab or picks a time in the wheel picker.
     */
    @Inject
    lateinit var cartUseCase: CartUseCase

    /**
     * Gives login state, the delivery address, the language, group order info and the
     * showErrorFromAutoApplicablePromo flag, which both onPromoInfoChanged and onResume read.
     */
    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    val shouldHideOnBackStackPush: Boolean = false

    /**
     * Created in initUi. It stays null before that, so the listActions observer calls it with a
     * safe call.
     */
    private var layoutManager: OrderListLayoutManager? = null

    /**
     * Keeps the free-delivery message to one showing per reach of free delivery. It is set when
     * the message shows and cleared only when progress is no longer free, so free, free, not free,
     * free shows the message twice.
     */
    private var promoDialogShown = false

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter below applies !! to it,
     * so any handler that runs outside that window throws NullPointerException.
     */
    private var _binding: FragmentCartBinding? = null

    /**
     * Scoped to this fragment. sharedViewModel below is scoped to the activity, so other fragments
     * of the same activity see the checkout-clicked flag set in onCheckoutClicked.
     */
    private val viewModel: CartViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(ViewModelFactory(this)))

    private val sharedViewModel: CheckoutSharedViewModel by activityViewModels()

    /**
     * Last delivery fee shown after the delivery discount. updatePriceSummary writes it only when
     * the type is not takeaway. The delivery-fee progress calculation and both analytics events
     * read it, so events sent before the first summary report 0.0.
     */
    private var deliveryFee: Double = 0.0

    /**
     * Built lazily on first access, which is in initUi. createAdapter needs the feature manager
     * and the view model, so it must not run before injection.
     */
    private val listAdapter by lazy { createAdapter() }

    /**
     * Local copy of the selected type. onResume overwrites it from cartUseCase, falling back to
     * DELIVERY, and the tab callback in updateMerchant changes it through setDeliveryType.
     */
    private var deliveryType = DeliveryType.DELIVERY

    /**
     * Set by navigateToLogin. onResume consumes it once on return and may replay the checkout
     * click.
     */
    private var pendingCheckout = false
    private var merchantLoaded = false
    /**
     * Set just before the cart is synced for validation. onCartChangesResult proceeds to checkout
     * when the sync reports no changes, then clears it.
     */
    private var awaitingGroupOrder = false
    private var recommendationsSeen = false

    private val binding get() = _binding!!

    /**
     * The one address dialog currently shown. Both of its buttons reset this to null, so a later
     * call builds a new dialog rather than retitling a dismissed one.
     */
    private var confirmationDialog: Dialog? = null

    /**
     * These mirror the date and time stored in cartUseCase. They are passed to the delivery time
     * screen as its preselection, and both are null when nothing is scheduled.
     */
    private var selectedDate: LocalDate? = null
    private var selectedTime: LocalTime? = null

    /**
     * Read from the view model on every access, so it can be null before the first summary loads.
     * Every use here falls back to 0.0, an empty string or null.
     */
    private val priceSummary: CartEstimation?
        get() = viewModel.getCheckoutSummaryValue()

    /**
     * Sums getTotalPrice over the current cart items, or uses 0.0 when none are loaded. For
     * delivery and scheduled orders, the label becomes formatPrice's result unless that result is
     * empty. Takeaway always keeps the plain checkout string.
     */
    private fun checkoutButtonText(): String {
        val total = viewModel.getCartItems().value?.sumOf { it.getTotalPrice() } ?: 0.0
        var text = requireActivity().getString(Strings.checkout)
        if (deliveryType != DeliveryType.TAKEAWAY) {
            viewModel.formatPrice(requireActivity(), total).takeIf { it.isNotEmpty() }?.let { text = it }
        }
        return text
    }

    /**
     * A logged-in user goes through navigateToLoginScreen, which opens savedAddressesFragment and
     * pops back to the cart. A logged-out user goes to the address screen with the current
     * delivery address.
     */
    private fun openAddressSelection() {
        if (userStore.isLoggedIn()) {
            navigateToLoginScreen()
        } else {
            navigateToAddress()
        }
    }

    /**
     * Refreshes the recommendations first so their quantity badges match the cart. An empty list
     * clears the cart and finishes the activity, so removing the last item closes the screen. The
     * lines after still run, and all on an empty list is true, so the button is enabled in that
     * case.
     */
    internal fun onCartItemsChanged(list: List<MenuData>) {
        binding.productRecommendationsList.refresh()
        if (list.isEmpty()) {
            viewModel.clearCart()
            requireActivity().finish()
        } else {
            updatePriceSummary(binding)
        }
        // Checkout is only possible when every item can still be ordered
        binding.checkoutBtn.isEnabled = list.all { it.isInstock && !it.deleted }
    }

    /**
     * A rejected promo's failureText is used as the target of the promo link screen. Independently
     * of that, the banner container is shown only for a non-rejected promo that has banner text.
     */
    internal fun onPromoInfoChanged(info: CartPromoData) {
        val binding = binding
        val isDeepLink = info.isRejected == true
        val link = info.failureText
        // Navigates only while the store flag is set. The flag is cleared right after, so later
        // promo updates with the same rejection do not open the screen again.
        if (!link.isNullOrEmpty() && isDeepLink && userStore.showErrorFromAutoApplicablePromo) {
            findNavController().navigateSafely(CartFragmentDirections.actionToPromoLink(link))
            userStore.showErrorFromAutoApplicablePromo = false
        }
        if (!isDeepLink && info.bannerText != null) {
            // The top padding pushes the delivery block below the promo container while it is
            // visible. The else branch removes that padding again.
            binding.deliveryBlock.setPadding(0, 16.toPx(), 0, 0)
            binding.cartPromoDataContainer.isVisible = true
        } else {
            binding.deliveryBlock.setPadding(0, 0, 0, 0)
            binding.cartPromoDataContainer.isVisible = false
        }
        binding.promoDataText.text = info.bannerText
    }

    /**
     * A null banner hides the container. Otherwise its title and description fill the two text
     * views.
     */
    internal fun updateTopBanner(info: CheckoutBanner?) {
        if (info != null) {
            binding.containerBanner.isVisible = true
            binding.bannerTitle.text = info.title
            binding.bannerMessage.text = info.description
        } else {
            binding.containerBanner.isVisible = false
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration =
        SpacingItemDecoration(spacing = 8.toPx())

    /**
     * Recomputes the free-delivery progress from the cart total, the merchant's fee configs and
     * the stored deliveryFee. Only an Enabled state shows the bar, retitles the recommendations
     * and refreshes the checkout button. Any other state hides the bar and leaves the button
     * untouched.
     */
    private fun updateDeliveryFeeProgress(configs: List<DeliveryFeeConfig>) {
        val total = viewModel.getCartItems().value?.sumOf { it.getTotalPrice() } ?: 0.0
        val progress = viewModel.calculateDeliveryFee(requireActivity(), total, configs, deliveryFee)
        if (progress is DeliveryProgressState.Enabled) {
            binding.orderProgress.visibility = View.VISIBLE
            // Example: the first update that reports free delivery shows the message and sets the
            // flag. A second free update shows nothing, and a non-free update resets the flag so
            // the next free one shows it again.
            if (progress.isFreeDelivery && !promoDialogShown) {
                showMessage(
                    "${getText(Strings.free_delivery_title)} ${getText(Strings.free_delivery_message)}"
                )
                promoDialogShown = true
            }
            if (!progress.isFreeDelivery) {
                promoDialogShown = false
            }
            binding.orderProgress.setWithActiveConfig(progress.toOrderProgress())
            binding.orderProgress.isVisible = true
            binding.orderProgress.setOnClickListener { showOrderInfo() }
            // Takeaway keeps the recommendations title. Other types use formatPrice2's text for
            // the total unless it is empty.
            var title = requireActivity().getString(Strings.recommendations_title)
            if (deliveryType != DeliveryType.TAKEAWAY) {
                viewModel.formatPrice2(requireActivity(), total).takeIf { it.isNotEmpty() }?.let { title = it }
            }
            binding.productRecommendationsList.setTitle(title)
            // While the button is showing progress, as reported by isProgressActive(), its text is left alone.
            // hideCheckoutLoading restores the text later.
            if (!binding.checkoutBtn.isProgressActive()) {
                binding.checkoutBtn.text = checkoutButtonText()
                // The arrow icon is dropped when the total is below the checkout minimum and the
                // type is not takeaway. This is the same condition under which checkout() shows
                // the minimum-order error.
                if (!viewModel.canGoToCheckout(total) && deliveryType != DeliveryType.TAKEAWAY) {
                    binding.checkoutBtn.icon = null
                } else {
                    binding.checkoutBtn.setIconResource(Drawables.ic_checkout_arrow)
                }
            }
        } else {
            binding.orderProgress.visibility = View.GONE
        }
    }

    /**
     * Asks the view model for the delivery-fee dialog with an empty config list. Only an Enabled
     * result opens OrderInfoDialog, so for any other state the tap on the progress bar does
     * nothing.
     */
    private fun showOrderInfo() {
        val info = viewModel.resolveDeliveryFee(requireActivity(), emptyList())
        if (info is DialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                info.title,
                info.subtitle,
                info.icon,
                info.conditions
            )
        }
    }

    /**
     * The delete action opens the group-order dialog when isDeliveryReady() is true and the cart
     * dialog otherwise; both confirm through finishCart. Other items fall through to the base
     * handler, whose Boolean the toolbar listener returns.
     */
    private fun onMenuItemClicked(item: MenuItem) = when (item.itemId) {
        Ids.action_delete -> {
            if (viewModel.isDeliveryReady()) showAlertDeleteGroupOrder() else showAlertDeleteCart()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Runs on each successful summary. It is the only caller that passes true to
     * updatePriceSummary, so the fee progress is recomputed only here. It then hides the checkout
     * spinner and sends the page-opened event, so that event fires on every successful summary,
     * not once.
     */
    private fun onPriceSummaryLoaded(summary: CartEstimation) {
        val binding = binding
        if (deliveryType == DeliveryType.DELIVERY) {
            // The ETA is refreshed only for plain delivery, not for scheduled or takeaway orders.
            binding.deliveryBlock.updateDeliveryETA(summary.estimationTime, false)
        }
        updatePriceSummary(binding, true)
        merchantLoaded = true
        val code = summary.promoCode
        if (code != null) {
            showPromoMessage(code, summary.promoData)
        } else {
            // The voucher count is shown only when there is no promo code, the same rule
            // onVoucherStateChanged applies.
            updateVoucherCount(this.binding, viewModel.voucherState.value.amount)
        }
        hideCheckoutLoading()
        sendCartPageOpenedEvent()
    }

    /**
     * Scans every list item and redraws each position whose cart data id matches. Several matches
     * are all refreshed, and no match does nothing. CartOrderDelegate also receives this method as
     * its callback.
     */
    internal fun onMenuItemUpdated(data: MenuData) {
        listAdapter.items.forEachIndexed { index, item ->
            if (item.cart?.data?.id == data.id) {
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Binds the delivery block with the merchant, address, an Arabic-language flag, the tab
     * callback, the stored delivery type and the two availability flags. The block's listeners and
     * the stored schedule are restored here, so every merchant update rewires them.
     */
    internal fun updateMerchant(merchant: Merchant) {
        val binding = binding
        binding.deliveryBlock.bind(
            merchant,
            userStore.deliveryAddress,
            userStore.language == Language.Arabic,
            { type ->
                setDeliveryType(type)
                // setDeliveryType runs first, so the updated field is what gets persisted and what
                // updatePriceSummary sees when it decides whether to show a delivery fee.
                cartUseCase.setDeliveryType(deliveryType)
                updatePriceSummary(this.binding)
            },
            cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY,
            viewModel.isDeliveryAvailable(),
            viewModel.isDeliveryReady()
        )
        // The schedule is restored only when both date and time are stored. The !! calls below
        // rely on this check.
        if (cartUseCase.getDate() != null && cartUseCase.getTime() != null) {
            binding.deliveryBlock.setDeliveryTime(
                cartUseCase.getDate()!!,
                cartUseCase.getTime()!!
            )
            selectedDate = cartUseCase.getDate()
            selectedTime = cartUseCase.getTime()
        }
        binding.deliveryBlock.setDeliveryAddressClickListener { openAddressSelection() }
        binding.deliveryBlock.setDeliveryInfoClickListener { onDeliveryInfoClicked(merchant) }
        binding.deliveryBlock.setDeliveryETAClickListener { onDeliveryEtaClicked(merchant) }
        binding.deliveryBlock.setMapClickListener { openMap(merchant) }
        this.binding.deliveryBlock.setOpenGiftDetails { viewModel.onOpenGiftDetails() }
        this.binding.deliveryBlock.setSendAsGiftingChangeListener(viewModel::updateDeliveryMode)
        // The merchant name is written only when isDeliveryReady() is false, the same check that
        // adds the group order subtitle in initUi.
        binding.merchantNameHeaderV2.isVisible = true
        if (!viewModel.isDeliveryReady()) {
            binding.merchantName.text = merchant.name
        }
        // The not-possible panel follows the merchant's availability on each update. Its OK button
        // only hides it until the next updateMerchant call sets it again.
        binding.deliveryNowNotPossible.isVisible = !merchant.isAvailableForDeliveryNow
        binding.deliveryNotPossibleText.text =
            String.format(getString(Strings.delivery_not_possible_format), merchant.name)
        binding.btnOk.setOnSafeClickListener {
            binding.deliveryNowNotPossible.visibility = View.GONE
        }
        updateMerchantLocation(merchant)
        updatePriceSummary(binding)
    }

    private fun shouldDelayUiUpdates(): Boolean = false

    /**
     * With BranchSwapping enabled, the cart is rebuilt for the merchant's business unit; otherwise
     * the merchant data is reloaded by id. Without a loaded merchant it returns early, so no
     * result is set and progress is not refreshed.
     */
    private fun handleAddressChange() {
        if (featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
            val merchant = viewModel.getMerchantState2().value ?: return
            viewModel.updateCartByBrandId(merchant.businessUnitId)
        } else {
            val merchant = viewModel.getMerchantState2().value ?: return
            viewModel.updateMerchantData(merchant.id)
        }
        val intent = Intent()
        // The calling activity receives RESULT_OK with this extra set to true, telling it the
        // address changed.
        intent.putExtra("address_is_changed", true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        viewModel.refreshProgress()
    }

    /**
     * Saves the pendingCheckout argument for onResume. Both pop-back targets point at the cart, so
     * the login or address flow returns here. A logged-in user is sent to savedAddressesFragment
     * and a logged-out one to loginFragment.
     */
    private fun navigateToLogin(
        pendingCheckout: Boolean = false,
        params: LoginNavigationParams = LoginNavigationParams(),
    ) {
        this.pendingCheckout = pendingCheckout
        val bundle = bundleOf(
            "popback_after_confirmation" to Ids.cartFragment,
            "popback_on_backbtn" to Ids.cartFragment,
            "params" to params
        )
        val authDestination = if (userStore.isLoggedIn()) {
            if (userStore.isLoggedIn()) Ids.savedAddressesFragment else Ids.addressConfirmationFragment
        } else {
            Ids.loginFragment
        }
        NavigationUtils.navigateTo(findNavController(), authDestination, bundle)
    }

    /**
     * Handles the cart-sync result from getLoadingFlow. Null is ignored and Loading shows the
     * spinner. Success with changes opens the changes screen, using -1 or empty strings for a
     * missing merchant. Success without changes continues checkout only if a sync was started for
     * it. Failure shows the message and stops the spinner.
     */
    private fun onCartChangesResult(state: Result2<Boolean>?) {
        if (state == null) return
        if (state is Result2.Loading) {
            showCheckoutLoading()
        }
        if (state is Result2.Success) {
            val hasChanges = state.data
            hideCheckoutLoading()
            if (hasChanges) {
                val merchant = viewModel.getMerchantState2().value
                val directions = CartFragmentDirections.actionToCartChanges(
                    CartChangesLauncher(
                        merchant?.id ?: -1,
                        merchant?.englishName ?: "",
                        merchant?.mainCategoryId ?: "",
                        merchant?.businessUnitId ?: ""
                    )
                )
                findNavController().navigateSafely(directions)
            } else if (awaitingGroupOrder) {
                proceedToCheckout()
                awaitingGroupOrder = false
            }
        }
        if (state is Result2.Failure) {
            showError(state.message ?: "")
            hideCheckoutLoading()
        }
    }

    /**
     * Null is ignored and Loading shows the spinner. A failure shows its message, or the generic
     * "something went wrong" text when the message is null, and stops the spinner.
     */
    internal fun onGroupOrderOperation(state: Result2<GroupOrderOperationData>?) {
        if (state == null) return
        if (state is Result2.Loading) {
            showCheckoutLoading()
        }
        if (state is Result2.Success) {
            val data = state.data
            // A refused group order leaves the cart for the group order states screen with the
            // refusal's title and message. Otherwise it takes the same validate-or-checkout path
            // as checkout().
            if (data.isError) {
                // Missing title or message become empty strings on the states screen.
                val launcher = GroupOrderStatesLauncher(
                    data.errorTitle ?: "",
                    data.errorMessage ?: "",
                    itemCount = Drawables.ic_group_order
                )
                findNavController().navigate(CartFragmentDirections.actionToGroupOrderStates(launcher))
            } else if (viewModel.shouldValidateCart()) {
                awaitingGroupOrder = true
                viewModel.loadCartBySyncingAvailableItemCount()
            } else {
                viewModel.checkCartBeforeCheckout { proceedToCheckout() }
            }
        }
        if (state is Result2.Failure) {
            val message = state.message ?: getString(Strings.something_went_wrong)
            showError(message)
            hideCheckoutLoading()
        }
    }

    /**
     * Requested from onCreateView only when the dark-mode flag enables custom map styles.
     */
    private fun onMapReady(map: GoogleMap) {
        MapWrapper(map).applyStyle(requireContext())
    }

    /**
     * The view model is told of the new type before the tab is selected. Because setDeliveryType
     * assigns the field only after this returns, deliveryType still holds the previous type during
     * this call.
     */
    private fun onDeliveryTypeChanged(type: DeliveryType) {
        viewModel.onDeliveryTypeChanged(type)
        val binding = binding
        if (shouldDelayUiUpdates()) {
            lifecycleScope.launch {
                delay(1000L)
                this@CartFragment.runWhenAtLeast(Lifecycle.State.STARTED) {
                    binding.deliveryBlock.setDefaultSelectedTab(type)
                }
            }
        } else {
            binding.deliveryBlock.setDefaultSelectedTab(type)
        }
    }

    /**
     * The label is recomputed at hide time, so it reflects the cart total at that moment rather
     * than when the spinner started.
     */
    private fun hideCheckoutLoading() {
        binding.checkoutBtn.hideProgress(checkoutButtonText())
    }

    /**
     * Null means no error and does nothing. The page status is reset to Idle before the error is
     * shown, and an empty message falls back to the generic error text.
     */
    internal fun onErrorMessage(message: String?) {
        if (message == null) return
        viewModel.pageStatus.value = PageStatus.Idle
        var text: String = message
        if (text.isEmpty()) {
            text = getString(Strings.error_generic)
        }
        showError(text)
        hideCheckoutLoading()
    }

    /**
     * The cutlery section is composed only while the cart state marks it visible, with clicks
     * routed to onCutleryClicked. The picker's result comes back under the cutlery result key and
     * is passed on as whatever getIntOrNull returns.
     */
    private fun setupComposeContent() {
        binding.cutleryComposeView.setContent {
            val cutleryState by viewModel.getCartState().collectAsStateWithLifecycle()
            if (cutleryState.isVisible) {
                val count = cutleryState.cutleryCount
                AppTheme {
                    CutleryCartContent(selected = count, onClickChange = viewModel::onCutleryClicked)
                }
            }
        }
        setFragmentResultListener("cutlery_set_count_result") { _, bundle ->
            val count = bundle.getIntOrNull("cutlery_set_count_arg")
            viewModel.updateCutleryCount(count)
        }
    }

    /**
     * Used by the address dialog's browse-stores button to start the separate stores activity.
     */
    private fun openForefrontActivity() {
        val intent = Intent(context, ForefrontActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToAddress() {
        findNavController().navigateSafely(CartFragmentDirections.actionToAddress(userStore.deliveryAddress))
    }

    /**
     * The adapter diffs the new list asynchronously and runs the callback only after the list is
     * committed, so the onboarding banner lookup sees the new items.
     */
    internal fun updateCartList(list: List<CartOrderItem>) {
        listAdapter.setItems(list) { scheduleRecommendationsScroll() }
    }

    /**
     * The deprecation is suppressed for the pre-33 getParcelable and getSerializable calls. API 33
     * and later use the typed overloads.
     */
    @Suppress("DEPRECATION")
    private fun initFragmentResultListeners() {
        // Both the form and the request data must be present. If either is missing or has another
        // type, the lambda returns and nothing is added.
        setFragmentResultListener("addSpecialRequestId") { _, bundle ->
            val form = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("specialRequest", SpecialRequestForm::class.java)
            } else {
                bundle.getParcelable<Parcelable>("specialRequest") as? SpecialRequestForm
            } ?: return@setFragmentResultListener

            val requestData = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("special_request_result", AddSpecialRequestData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("special_request_result") as? AddSpecialRequestData
            } ?: return@setFragmentResultListener

            viewModel.addItem(requestData.menuData, form, null)
        }

        // Closing the changes sheet and the stock-unavailable result both reload everything and
        // report RESULT_OK to the calling activity.
        setFragmentResultListener("carChangesBottomSheetClosed") { _, _ ->
            viewModel.refreshAll()
            requireActivity().setResult(Activity.RESULT_OK)
        }

        setFragmentResultListener("CHECKOUT_STOCK_UN_AVAILABLE") { _, _ ->
            viewModel.refreshAll()
            requireActivity().setResult(Activity.RESULT_OK)
        }

        // With the select-after-login flag on and a nearest address found, the loaded merchant is
        // rebound. Every other case opens the address screen.
        setFragmentResultListener("enter_coder_fragment") { _, bundle ->
            if (featureManager.getFeature<SelectAddressAfterLoginState>().isEnabled()) {
                if (bundle.getBoolean("is_nearest_address_found")) {
                    viewModel.getMerchantState2().value?.let(::updateMerchant)
                } else {
                    navigateToAddress()
                }
            } else {
                navigateToAddress()
            }
        }

        setFragmentResultListener("payment_fragment_result") { _, bundle ->
            onPaymentResult(bundle)
        }

        registerGiftDetailListener()

        setFragmentResultListener("bundle_details_result_key") { _, _ ->
            viewModel.refreshAll()
        }

        setFragmentResultListener("add_note_screen_key") { _, bundle ->
            val note = bundle.getString("add_note_key") ?: ""
            viewModel.applyNoteToOrders(note)
        }

        setFragmentResultListener("replacement_screen_key") { _, bundle ->
            val replacementProductId = bundle.getString("replacement_product_id_key")
            // getInt yields 0 when the status key is absent.
            val replacementStatus = bundle.getInt("replacement_status_key")
            viewModel.setReplacement(replacementStatus, replacementProductId)
        }
    }

    /**
     * Only failures are handled here; a successful payment result does nothing in this fragment.
     * Example: a null or unknown failure reason does not match DEBIT_CARD_FAIL's string, so the
     * error is logged with the DEBIT_CARD_CLOSE endpoint.
     */
    private fun onPaymentResult(bundle: Bundle) {
        val isSuccess = bundle.getBoolean("payment_status", false)
        // getInt returns 0 when the id is absent. That 0 goes to onPaymentFailed, while the log
        // call below reads the same key with -1 as its default.
        val orderId = bundle.getInt("payment_order_id")

        if (!isSuccess) {
            val reason = bundle.getString("payment_failure_reason")
            val endpoint =
                if (reason == AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints.DEBIT_CARD_FAIL.toString())
                    AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints.DEBIT_CARD_FAIL
                else
                    AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints.DEBIT_CARD_CLOSE

            val walletUsed = bundle.getBoolean("payment_wallet_used", false)
            // The wallet amount is read only when the wallet was used; otherwise 0.0 is logged.
            val walletAmount = if (walletUsed) {
                bundle.getDouble("payment_wallet_amount", 0.0)
            } else 0.0

            viewModel.onPaymentFailed(orderId)
            viewModel.logCheckoutError(
                bundle.getInt("payment_order_id", -1),
                AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.DEBIT_CARD,
                walletUsed,
                walletAmount,
                endpoint,
                bundle.getString("payment_error_message", getString(Strings.payment_failed))
            )
        }
    }

    /**
     * Does nothing without a last menu item. The analytics source type is set before the activity
     * starts. The source merchant id wins over the item's own merchant id, and product_view_type
     * is attached only when it is a Parcelable, otherwise as null.
     */
    private fun openMerchantPage() {
        val menuItem = viewModel.getLastMenuData() ?: return
        val sourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CART
        merchantPageEventSender.setSourceType(sourceType)

        val merchantId = viewModel.getSourceMerchantId() ?: menuItem.merchantId
        requireContext()
            .deepLinkIntent("app-internal://merchant/$merchantId")
            .putExtra("source_type", sourceType.toString())
            .putExtra(
                "product_view_type",
                viewModel.getMerchantState2().value?.productViewType as? Parcelable
            )
            .also(::startActivity)
    }

    /**
     * Hands the merchant's coordinates and name to the external maps app.
     */
    private fun openMap(merchant: Merchant) {
        requireContext().openInMapsAppWithLabel(
            LatitudeLongitude(merchant.lat, merchant.lng),
            merchant.name
        )
    }

    /**
     * Runs as the list's commit callback. When a delivery warning may be shown, the banner lookup
     * is posted 100 ms later, giving the list time to lay out its first item for
     * findOnboardingBanner. A detached view (null) posts nothing.
     */
    private fun scheduleRecommendationsScroll() {
        if (viewModel.canShowDeliveryWarning()) {
            view?.postDelayed({ showOnboardingBannerDelayed() }, 100)
        }
    }

    private fun createAdapter(): AsyncListDifferDelegationAdapter<CartOrderItem> =
        AsyncListDifferDelegationAdapter(
            CartOrderDiffCallback(),
            *getCartListAdapterDelegates(),
        )

    private fun showOnboardingBannerDelayed() {
        showOnboardingBanner()
    }

    /**
     * The checks run in order. Below the minimum and not takeaway, it shows an error with the
     * amount to the next tier. A group order is finalized. A cart needing validation is synced
     * first. Otherwise checkout proceeds once checkCartBeforeCheckout calls back.
     */
    private fun checkout() {
        val total = viewModel.getCartItems().value?.sumOf { it.getTotalPrice() } ?: 0.0
        if (!viewModel.canGoToCheckout(total) && deliveryType != DeliveryType.TAKEAWAY) {
            val amount = viewModel.amountToNextTier(total)
            val message = getString(Strings.minimum_order_format, amount.formatPriceDecimal(requireContext()))
            showMessage(message, MessageType.ERROR)
        } else if (viewModel.isDeliveryReady()) {
            viewModel.finalizeGroupOrder()
        } else if (viewModel.shouldValidateCart()) {
            // The flag tells onCartChangesResult to continue checkout when the sync finds no
            // changes.
            awaitingGroupOrder = true
            viewModel.loadCartBySyncingAvailableItemCount()
        } else {
            viewModel.checkCartBeforeCheckout {
                proceedAfterConfirm()
            }
        }
    }

    /**
     * Reads every amount from the current summary, with 0.0 for missing values. It shows the fee
     * after its discount, the total, the discount, and the cashback amount or message, then
     * reports back to the view model and restyles the progress bar.
     */
    @SuppressLint("StringFormatMatches")
    private fun updatePriceSummary(binding: FragmentCartBinding, updateDeliveryFee: Boolean = false) {
        val deliveryDiscount = priceSummary?.promoData?.discountOnDeliveryFee ?: 0.0
        val voucherDiscount = priceSummary?.promoData?.discountOnCartSubtotal ?: 0.0
        val discount = voucherDiscount + deliveryDiscount
        val subtotal = priceSummary?.subtotal ?: 0.0
        val fee = priceSummary?.deliveryPrice?.toDouble() ?: 0.0
        // Example: subtotal 50.0 plus fee 10.0 minus discount 5.0 gives a total of 55.0. The
        // discount holds the voucher's and the delivery discount.
        val total = subtotal + fee - discount
        val cashback = priceSummary?.cashbackAmount ?: 0.0
        val shownDeliveryFee: Double
        if (deliveryType != DeliveryType.TAKEAWAY) {
            // Example: fee 10.0 with delivery discount 4.0 shows 6.0 and stores 6.0 in
            // deliveryFee. Takeaway shows 0.0 and keeps the previous stored fee.
            shownDeliveryFee = fee - deliveryDiscount
            deliveryFee = shownDeliveryFee
        } else {
            shownDeliveryFee = 0.0
        }
        // Any delivery discount switches the fee label and value to the discount colour.
        val color = ContextCompat.getColor(
            requireContext(),
            if (deliveryDiscount == 0.0) Colors.text_primary else Colors.text_discount
        )
        binding.deliveryFeeLabel.setTextColor(color)
        binding.deliveryFeeValue.setTextColor(color)
        binding.deliveryFeeValue.text = shownDeliveryFee.formatPriceDecimal(requireContext())
        // The voucher discount row appears only for a positive cart-subtotal discount.
        binding.containerVoucherDiscount.isVisible = voucherDiscount > 0.0
        binding.totalValue.text = total.formatPriceDecimal(requireContext())
        binding.discountValue.text = discount.formatPriceDecimal(requireContext())
        val hasCashback = cashback > 0.0
        val message = priceSummary?.cartScreenMessage
        // The screen message is shown only when there is no positive cashback. Example: cashback
        // 0.0 with a message shows the message row. Cashback 3.0 shows the amount and hides the
        // message even if one exists.
        val showCashbackMessage = !message.isNullOrEmpty() && cashback <= 0.0
        binding.containerCashback.isVisible = hasCashback || showCashbackMessage
        binding.cashbackText.isVisible = hasCashback
        binding.cashbackText.setPrice(cashback)
        binding.cashbackMessage.isVisible = showCashbackMessage
        binding.cashbackMessage.text = message ?: ""
        if (updateDeliveryFee) {
            viewModel.getMerchantState2().value?.deliveryFeeConfig?.let { updateDeliveryFeeProgress(it) }
        }
        viewModel.onPriceSummaryUpdated()
        // Example: discount 5.0 and fee 10.0 pass -5.0. Equal discount and fee pass 0.0, which
        // makes the style step do nothing.
        updateOrderProgressStyle(discount - fee)
    }

    private fun proceedAfterConfirm() {
        proceedToCheckout()
    }

    private fun updateVoucherCount(binding: FragmentCartBinding, count: Int) {
        binding.voucherViewV1.setVoucherCount(count)
    }

    /**
     * The state is returned unchanged. Success fills and shows the banner, while Loading and
     * Failure hide it.
     */
    internal fun onRestrictedZoneChanged(state: Result2<ZoneBanner>): Result2<ZoneBanner> {
        val binding = binding
        if (state is Result2.Success) {
            binding.banner.setDataAndShow(state.data)
        }
        if (state is Result2.Loading) {
            binding.banner.isVisible = false
        }
        if (state is Result2.Failure) {
            binding.banner.isVisible = false
        }
        return state
    }

    /**
     * Runs only with SeltaRia enabled and a non-zero amount, and stops when the view model has no
     * config for it. The margins come from dimension resources. A complete config gets the
     * highlighted background and padding, and any other gets the plain background padded with the
     * horizontal margin value.
     */
    private fun updateOrderProgressStyle(amount: Double) {
        if (viewModel.getSeltaRiaEnabled() && amount != 0.0) {
            val config = viewModel.getDeliveryProgress(requireContext(), amount) ?: return
            binding.orderProgress.show()
            binding.orderProgress.setTextAlignment(TextAlignment.CENTER_VERTICAL)
            val params = binding.orderProgress.layoutParams as ViewGroup.MarginLayoutParams
            val horizontalMargin = Dimens.order_progress_horizontal_margin
            params.setMargins(
                resources.getDimension(horizontalMargin).toInt(),
                resources.getDimension(Dimens.order_progress_top_margin).toInt(),
                resources.getDimension(horizontalMargin).toInt(),
                resources.getDimension(Dimens.order_progress_bottom_margin).toInt()
            )
            binding.orderProgress.layoutParams = params
            if (config.complete) {
                binding.orderProgress.background = getDrawableCompat(Drawables.bg_order_progress_highlighted)
                binding.orderProgress.setPadding(
                    resources.getDimension(Dimens.order_progress_highlighted_padding).toInt()
                )
            } else {
                binding.orderProgress.background = getDrawableCompat(Drawables.bg_order_progress)
                binding.orderProgress.setPadding(resources.getDimension(horizontalMargin).toInt())
            }
            binding.orderProgress.setWithActiveConfig(config)
        }
    }

    /**
     * A null promoData shows nothing, and the voucher count is not updated in that case either.
     */
    private fun showPromoMessage(promoText: String, promoData: PromoData?) {
        promoData?.let {
            binding.voucherViewV1.showPromoVoucher(it, promoText)
        }
    }

    /**
     * Ignored when SeltaRia is disabled or the time is null.
     */
    internal fun showSeltaRiaTime(time: String?) {
        if (viewModel.getSeltaRiaEnabled() && time != null) {
            binding.orderProgress.setSeltaRiaTime(time)
        }
    }

    /**
     * Skipped while a promo code is applied, so the count does not replace the promo voucher shown
     * by onPriceSummaryLoaded.
     */
    internal fun onVoucherStateChanged(state: VoucherViewState) {
        if (priceSummary?.promoCode == null) {
            updateVoucherCount(binding, state.amount)
        }
    }

    /**
     * Used as a when expression, so every CartNavigationTarget case the compiler requires must
     * have a branch. Most branches only navigate with the event's own payload. Login passes true
     * so checkout resumes on return, and bundle details are tagged with the cart source type.
     */
    internal fun onCartEvent(event: CartNavigationTarget) = when (event) {
        is CartNavigationTarget.OpenMenuItem -> openProductPage(
            event.item,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART
        )
        is CartNavigationTarget.OpenGift ->
            findNavController().navigateSafely(CartFragmentDirections.actionToGift(event.input))
        is CartNavigationTarget.OpenLogin -> navigateToLogin(true, event.params)
        is CartNavigationTarget.OpenBundle -> openBundleDetails(
            BundleDetailsLauncher(
                event.bundleId,
                event.optionalId,
                event.brandId,
                AnalyticsConstants.Events.BundlePageViewed.Params.SourceType.CART.toString()
            )
        )
        // Scrolls the outer scroll view, not the RecyclerView, back to its top.
        CartNavigationTarget.ScrollToTop -> binding.scrollView.smoothScrollTo(0, 0)
        is CartNavigationTarget.OpenAddSpecialRequest ->
            findNavController().navigateSafely(CartFragmentDirections.actionToSpecialRequest(event.data))
        is CartNavigationTarget.OpenNoteEditor ->
            findNavController().navigateSafely(CartFragmentDirections.actionToAddNote(event.note))
        is CartNavigationTarget.OpenReplacementSuggestion ->
            findNavController().navigateSafely(CartFragmentDirections.actionToReplacement(event.suggestionScreenInput))
        is CartNavigationTarget.OpenCutlery ->
            findNavController().navigateSafely(CartFragmentDirections.actionToCutlery(event.launcher))
        is CartNavigationTarget.OpenSavedCars ->
            findNavController().navigateSafely(CartFragmentDirections.actionToCarPlate(event.launcher))
        is CartNavigationTarget.ShareGroupOrder ->
            findNavController().navigateSafely(CartFragmentDirections.actionToShareGroupOrder(event.launcher))
        // The store menu opens what the cart opens itself.
        is CartNavigationTarget.OpenStoreMenu -> openMerchantPage()
        // The gift switch's event (the first commit's OpenGift: order, edit mode, business unit, merchant, name).
        is CartNavigationTarget.Checkout -> findNavController().navigateSafely(CartFragmentDirections.actionToGift(
            GiftScreenInput(event.orderId, event.isPlacingOrder, event.businsesUnitId, event.merchantId, event.businessUnitName)))
    }

    /**
     * Sends nothing until both the merchant and the main category id are loaded. The cart counts
     * as a gifting cart when the gift section is checked. The cart id is sent only for a group
     * order; otherwise it is null and its toString gives the text "null".
     */
    private fun sendCartPageOpenedEvent() {
        val merchant = viewModel.getMerchantState2().value ?: return
        val orderType = viewModel.mainCategoryId.value ?: return
        val cartType = if (viewModel.checkoutState.value?.giftSection?.isChecked == true) {
            AnalyticsConstants.Events.CartPageOpened.Params.CartType.GIFTING_CART
        } else {
            AnalyticsConstants.Events.CartPageOpened.Params.CartType.NORMAL_CART
        }
        val cartId = if (viewModel.isDeliveryReady()) viewModel.getPendingCartId() else null
        analyticsSender.trackEvent(
            AnalyticsEvents.CartPageViewed(
                merchant.id,
                merchant.englishName,
                merchant.name,
                deliveryFee,
                orderType,
                merchant.businessUnitId,
                if (merchant.isFoodMerchant) AnalyticsConstants.CommonParams.MerchantType.FOOD else AnalyticsConstants.CommonParams.MerchantType.NON_FOOD,
                priceSummary?.promoData?.discountOnCartSubtotal ?: 0.0,
                priceSummary?.subtotal ?: 0.0,
                cartType,
                AnalyticsConstants.CommonParams.GroupOrderRole.fromOwnerFlag(userStore.groupOrderInfo?.isAdmin),
                cartId.toString()
            )
        )
    }

    /**
     * Missing merchant fields are sent as -1 and empty strings, and the fee is the last stored
     * deliveryFee.
     */
    private fun sendCheckoutClickedEvent() {
        val merchant = viewModel.getMerchantState2().value
        analyticsSender.send(
            CheckoutButtonPressedEvent(
                merchant?.id ?: -1,
                merchant?.englishName ?: "",
                deliveryFee,
                merchant?.businessUnitId ?: "",
                priceSummary?.cashbackAmount ?: 0.0
            )
        )
    }

    /**
     * onDeliveryTypeChanged sees the new type as its argument while the field still holds the old
     * one. The field is updated last.
     */
    private fun setDeliveryType(type: DeliveryType) {
        onDeliveryTypeChanged(type)
        deliveryType = type
    }

    /**
     * The result may be null, either when absent or when it has another type under the pre-33
     * cast. It is passed on as is.
     */
    @Suppress("DEPRECATION")
    private fun registerGiftDetailListener() {
        setFragmentResultListener("gift_detail_screen") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("gift_detail_result", GiftDetailResult::class.java)
            } else {
                bundle.getSerializable("gift_detail_result") as? GiftDetailResult
            }
            viewModel.applyGiftDetails(result)
        }
    }

    /**
     * The divider shows only when there are products and the cutlery section is hidden. The scroll
     * shortcut also needs the state's showScrollButton.
     */
    internal fun onRecommendationsUpdated(state: CartRecommendations) {
        val hasProducts = state.items.isNotEmpty()
        val cutleryVisible = viewModel.getCartState().value.isVisible
        val binding = binding
        binding.dividerRecommendations.isVisible = hasProducts && !cutleryVisible
        binding.productRecommendationsList.setState(ProductRecommendationsState.Success(state.items))
        binding.productRecommendationsList.isVisible = hasProducts
        binding.scrollToRecommendations.root.isVisible = hasProducts && state.showScrollButton
    }

    /**
     * The right button clears the cart and finishes the activity. The left handler is empty.
     */
    private fun showAlertDeleteCart() {
        // The two-button dialog has one text: the title with the message below it.
        createTwoButtonDialog(
            title = getString(Strings.delete_cart_title) + "\n" + getString(Strings.delete_cart_message),
            onClickRight = {
                finishCart()
                it.dismiss()
            },
            onClickLeft = {},
            rightButton = getString(Strings.delete_cart_confirm),
            leftButton = getString(Strings.delete_cart_cancel),
        ).show()
    }

    /**
     * Same dialog shape as the cart deletion, with group order texts. Confirming also goes through
     * finishCart.
     */
    private fun showAlertDeleteGroupOrder() {
        createTwoButtonDialog(
            title = getString(Strings.delete_group_order_title) + "\n" + getString(Strings.delete_group_order_message),
            onClickRight = {
                finishCart()
                it.dismiss()
            },
            onClickLeft = {},
            rightButton = getString(Strings.delete_group_order_confirm),
            leftButton = getString(Strings.delete_group_order_cancel),
        ).show()
    }

    /**
     * While a dialog is held, a new message only retitles it. Otherwise a new dialog is built and
     * shown: change address goes to address selection, and browse stores starts ForefrontActivity.
     */
    private fun showAddressDialog(message: String) {
        val dialog = confirmationDialog
        if (dialog != null) {
            dialog.setTitle(message)
        } else {
            confirmationDialog = createTwoButtonDialog(
                title = message,
                onClickRight = {
                    openAddressSelection()
                    it.dismiss()
                    confirmationDialog = null
                },
                onClickLeft = {
                    openForefrontActivity()
                    it.dismiss()
                    confirmationDialog = null
                },
                rightButton = getString(Strings.change_address),
                leftButton = getString(Strings.browse_stores),
            )
            confirmationDialog?.show()
        }
    }

    private fun openBundleDetails(launcher: BundleDetailsLauncher) {
        findNavController().navigateSafely(CartFragmentDirections.actionToBundleDetails(launcher))
    }

    /**
     * While the spinner is shown, isProgressActive() is true, so updateDeliveryFeeProgress leaves
     * the button text alone until hideCheckoutLoading.
     */
    private fun showCheckoutLoading() {
        binding.checkoutBtn.showProgress {
            progressColorRes = Colors.progress
            progressRadiusPx = 16
        }
    }

    /**
     * The user's marker has an empty label, unlike the merchant's, which shows its name.
     */
    internal fun showUserLocation(location: Location) {
        binding.deliveryBlock.showMarker("", location, Drawables.ic_user_location)
    }

    /**
     * Wraps the merchant's coordinates in a Location so showMarker takes the same type as the user
     * marker.
     */
    private fun updateMerchantLocation(merchantFromCart: Merchant) {
        val latLng = Location("").apply {
            latitude = merchantFromCart.lat
            longitude = merchantFromCart.lng
        }

        binding.deliveryBlock.showMarker(merchantFromCart.name, latLng, Drawables.ic_merchant_location)
    }

    /**
     * Shows the banner only when it exists in the first list item and the view model still allows
     * the warning. Closing it hides it and calls markAddressSelected on the view model.
     */
    private fun showOnboardingBanner() {
        val bannerView = findOnboardingBanner()
        if (bannerView != null && viewModel.canShowDeliveryWarning()) {
            bannerView.apply {
                uiState = IconOnboardingBannerState(
                    title = getString(Strings.onboarding_title),
                    description = getString(Strings.onboarding_message)
                )
                isVisible = true
                onCloseClick = {
                    uiState = uiState.copy(showOnboarding = false)
                    isVisible = false
                    viewModel.markAddressSelected()
                }
            }
        }
    }

    /**
     * Needs a loaded merchant. A logged-in user with a valid address, or with takeaway, goes on
     * only if there is a pending cart id, and then only after checkCartBeforeCheckout calls back.
     * Everyone else is sent to login with pendingCheckout set.
     */
    private fun proceedToCheckout() {
        val merchant = viewModel.getMerchantState2().value ?: return
        val isGift = viewModel.checkoutState.value?.giftSection?.isChecked ?: false
        if (userStore.isLoggedIn() &&
            (viewModel.hasValidAddress() || deliveryType == DeliveryType.TAKEAWAY)
        ) {
            viewModel.getPendingCartId()?.let { cartId ->
                viewModel.checkCartBeforeCheckout {
                    navigateToCheckoutScreen(cartId, merchant, isGift)
                }
            }
        } else {
            navigateToLogin(true)
        }
    }

    /**
     * Zero gives the "none" text; any other count is formatted into the count string. The compose
     * view is nullable in the binding and is skipped when absent. Each call replaces its content
     * with the new label and click handler.
     */
    private fun updatePromotionCount(promotionCount: Int, onClick: () -> Unit) {
        val label = if (promotionCount == 0) {
            getString(Strings.promotions_none)
        } else {
            getString(Strings.promotions_count_format, promotionCount.toString())
        }
        binding.promotionsComposeView?.visibility = View.VISIBLE
        binding.promotionsComposeView?.setContent {
            AppTheme {
                PromotionsCounter(text = label, onClick = onClick)
            }
        }
    }

    /**
     * Gathers the checkout arguments from fragment state, the stored schedule and the view model,
     * then navigates.
     */
    private fun navigateToCheckoutScreen(
        cartId: Int,
        merchant: Merchant,
        isGift: Boolean
    ) {
        val voucherCode = priceSummary?.promoCode ?: ""
        var scheduledAt = ""
        // scheduledAt stays empty unless the order is scheduled and both date and time are stored.
        // It is then LocalDateTime's ISO-8601 text.
        if (deliveryType == DeliveryType.SCHEDULED) {
            val date = cartUseCase.getDate()
            val time = cartUseCase.getTime()
            if (date != null && time != null) scheduledAt = LocalDateTime.of(date, time).toString()
        }
        // A null category id becomes the text "null".
        val orderType = viewModel.mainCategoryId.value.toString()
        // The checkout's flash-sale flag and the time left on the flash-sale timer.
        val isPriority = viewModel.getSeltaRiaEnabled()
        // With no coupon state, orZero yields 0.
        val flashSaleSeconds = viewModel.getCouponState().value?.toRemainingSeconds().orZero()
        findNavController().navigateSafely(
            CartFragmentDirections.actionToCheckout(
                deliveryType,
                cartId,
                scheduledAt,
                voucherCode,
                merchant,
                orderType,
                isGift,
                viewModel.countSelectedMembers(),
                isPriority,
                flashSaleSeconds
            )
        )
    }

    /**
     * Same effect as finishCart: clears the cart and closes the activity.
     */
    private fun onGroupOrderDeleted() {
        viewModel.clearCart()
        requireActivity().finish()
    }

    /**
     * The right button calls checkout() directly, bypassing the member checks in
     * onCheckoutClicked, so the user can continue without waiting. A null message falls back to
     * the default unconfirmed-users text.
     */
    private fun showGroupOrderUnconfirmedUsersDialog(message: String? = null) {
        createTwoButtonDialog(
            title = getString(Strings.unconfirmed_users_title) + "\n" + (message ?: getString(Strings.unconfirmed_users_message)),
            onClickRight = {
                checkout()
                it.dismiss()
            },
            onClickLeft = {},
            rightButton = getString(Strings.checkout),
            leftButton = getString(Strings.wait_for_users),
        ).show()
    }

    private fun finishCart() {
        viewModel.clearCart()
        requireActivity().finish()
    }

    /**
     * Looks only at the view at position 0. It returns null when the list is empty, when that view
     * is not laid out, or when the view has no banner.
     */
    private fun findOnboardingBanner(): OnboardingBannerWithIconView? {
        val count = listAdapter.itemCount
        var bannerView: OnboardingBannerWithIconView? = null
        if (count != 0 && listAdapter.items.isNotEmpty()) {
            val firstView = binding.cartList.layoutManager?.findViewByPosition(0)
            if (firstView != null) {
                bannerView = firstView.findViewById(Ids.onboarding_banner)
            }
        }
        return bannerView
    }

    /**
     * Prefixes the message with the attention title before showing it.
     */
    private fun showConfirmDialog(message: String, onAction: () -> Unit) {
        // The ok dialog is not cancelable; its one button runs the action.
        createOkDialogForFragment(
            title = getString(Strings.attention) + "\n" + message,
            onClickOk = {
                onAction()
                it.dismiss()
            },
        ).show()
    }

    private fun onDialogDismissed(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Wires the toolbar, list, recommendations, voucher view, checkout button and banner. The
     * button starts in its loading state until a summary or button state arrives. The final
     * refreshAll starts the loading that the observers registered next will receive.
     */
    private fun initUi(binding: FragmentCartBinding) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            onMenuItemClicked(menuItem)
        }
        if (viewModel.isDeliveryReady()) {
            binding.toolbar.subtitle = getString(Strings.group_order)
        }
        val orderList = binding.cartList
        orderList.itemAnimator = FadeInAnimator()
        orderList.adapter = listAdapter
        // The layout manager gets the outer scroll view as well as the list, and later receives
        // the view model's list actions.
        layoutManager = OrderListLayoutManager(orderList, binding.scrollView)
        orderList.layoutManager = layoutManager
        orderList.addItemDecoration(createItemDecoration())
        binding.dividerOrderList.isVisible = true
        binding.productRecommendationsList.setup(
            initItemsCountFunction = viewModel::getQuantityOf,
            onItemClick = { item ->
                openProductPage(
                    item,
                    AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART_RECOMMENDATIONS
                )
            },
            onAddItemClick = { item ->
                viewModel.addItemToCart(
                    item,
                    deliveryType,
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART_RECOMMENDATIONS
                        .toString()
                )
            },
            onDeleteItemClick = viewModel::onDeleteItemClick,
            isCardNew = featureManager.getFeature<NewProductCardFlagState>().isEnabled()
        )
        binding.productRecommendationsList.setTitle(requireActivity().getString(Strings.recommendations_title))
        binding.scrollToRecommendations.root.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, binding.productRecommendationsList.top)
        }
        // The scroll listener is added whenever the scroll view attaches and removed on detach, so
        // it always belongs to the tree observer of the window the view is in.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            updateRecommendationsVisibility(binding)
        }
        binding.scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        })
        binding.checkoutBtn.setOnSafeClickListener { onCheckoutClicked() }
        this.binding.checkoutBtn.setIconResource(Drawables.ic_checkout_arrow)
        binding.voucherViewV1.isVisible = true
        // A logged-in user opens the voucher screen with the voucher count, pending cart id and
        // promo code. A logged-out user goes to login without setting pendingCheckout.
        binding.voucherViewV1.onVoucherAddClicked = {
            val merchant = viewModel.getMerchantState2().value
            if (userStore.isLoggedIn()) {
                findNavController().navigateSafely(
                    CartFragmentDirections.actionToVoucher(
                        CartVoucherScreenSpec(viewModel.voucherState.value.amount, viewModel.getPendingCartId()?.toString(), priceSummary?.promoCode)
                    )
                )
            } else {
                navigateToLogin()
            }
        }
        // With at least one voucher available, the voucher screen opens. Otherwise the voucher
        // list opens with the promo code and merchant.
        binding.voucherViewV1.onVoucherDeleteClicked = {
            val merchant = viewModel.getMerchantState2().value
            if (viewModel.voucherState.value.amount > 0) {
                findNavController().navigateSafely(
                    CartFragmentDirections.actionToVoucher(
                        CartVoucherScreenSpec(viewModel.voucherState.value.amount, viewModel.getPendingCartId()?.toString(), priceSummary?.promoCode)
                    )
                )
            } else {
                findNavController().navigateSafely(
                    CartFragmentDirections.actionToVoucherList(
                        priceSummary?.promoCode,
                        viewModel.voucherState.value.amount > 0,
                        merchant
                    )
                )
            }
        }
        binding.addMoreBtnV2.setOnSafeClickListener {
            openMerchantPage()
        }
        showCheckoutLoading()
        binding.deliveryBlock.isVisible = true
        binding.cashbackText.reset()
        setupComposeContent()
        binding.banner.setOnSafeClickListener {
            findNavController().navigateSafely(CartFragmentDirections.actionToRestrictedZone())
        }
        viewModel.refreshAll()
    }

    /**
     * The click is recorded in the shared view model and analytics before any check, so blocked
     * attempts are counted too. It then stops if the view model rejects the delivery type. A group
     * order with pending members, or with no selected members, gets the confirmation dialog
     * instead of checkout.
     */
    private fun onCheckoutClicked() {
        sharedViewModel.setCheckoutClicked(true)
        sendCheckoutClickedEvent()
        if (!viewModel.canSelectDeliveryType(deliveryType)) return
        if (viewModel.isDeliveryReady() && viewModel.hasPendingMembers()) {
            showGroupOrderUnconfirmedUsersDialog()
            return
        }
        if (viewModel.isDeliveryReady() && viewModel.countSelectedMembers() == 0) {
            showGroupOrderUnconfirmedUsersDialog(getString(Strings.group_order_no_members))
            return
        }
        checkout()
    }

    /**
     * Compares the bottom of the visible area with the recommendations' top. Example: height 1000
     * plus scrollY 500 gives 1500, which is past a top of 1400, so the shortcut hides. With no
     * products nothing changes.
     */
    private fun updateRecommendationsVisibility(binding: FragmentCartBinding) {
        val state = viewModel.recommendations.value
        val products = state?.items
        if (!products.isNullOrEmpty()) {
            val visibleBottom = binding.scrollView.height + binding.scrollView.scrollY
            if (visibleBottom > binding.productRecommendationsList.top) {
                binding.scrollToRecommendations.root.isVisible = false
                if (!recommendationsSeen) {
                    recommendationsSeen = true
                }
            } else {
                binding.scrollToRecommendations.root.isVisible = state?.showScrollButton ?: false
            }
        }
    }

    /**
     * The flag's delay is narrowed to Int for CartOrderDelegate.
     */
    private fun getFeatureLimit(): Int {
        return featureManager.getFeature<DelayOnDeleteState>().delayMillis.toInt()
    }

    /**
     * A source merchant id, when the view model has one, replaces the item's own merchant id.
     */
    private fun openProductPage(
        data: MenuData,
        sourceType: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType
    ) {
        val merchantId = viewModel.getSourceMerchantId() ?: data.merchantId
        val spec = ProductPageSpec(merchantId, data.id, sourceType.toString(), isCommerceMerchant = false)
        findNavController().navigateSafely(CartFragmentDirections.actionToProductPage(spec))
    }

    /**
     * Builds the delegates with the delete delay, the order-limit lookup and the item-changed
     * callback.
     */
    private fun getCartListAdapterDelegates(): Array<AdapterDelegate<List<CartOrderItem>>> =
        CartOrderDelegate(getFeatureLimit(), viewModel::getOrderLimitType, ::onMenuItemUpdated).getDelegates()

    internal fun showSnackbar(message: String) {
        Snackbar.make(
            binding.root,
            message, Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Despite its name, this opens savedAddressesFragment, with both pop-back targets set to the
     * cart.
     */
    private fun navigateToLoginScreen() {
        NavigationUtils.navigateTo(
            findNavController(),
            Ids.savedAddressesFragment,
            bundleOf(
                "popback_after_confirmation" to Ids.cartFragment,
                "popback_on_backbtn" to Ids.cartFragment
            )
        )
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are set before later lifecycle
     * code reads them. The host activity must implement CartComponentProvider, or the cast throws
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CartComponentProvider).cartComponent.injectCartFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * MapView needs each lifecycle call forwarded by its host, which starts here with onCreate.
     * The style callback is requested only when the flag enables custom styles.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        binding.deliveryBlock.mapView.onCreate(savedInstanceState)
        if (featureManager.getFeature<DarkModeState>().mapsCustomStylesEnabled) {
            binding.deliveryBlock.mapView.getMapAsync { map -> onMapReady(map) }
        }
        return binding.root
    }

    /**
     * The map is destroyed before the binding is cleared, because the binding getter throws once
     * it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.deliveryBlock.mapView.onDestroy()
        _binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.deliveryBlock.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.deliveryBlock.mapView.onPause()
    }

    /**
     * Reloads when the view model flags it, then reapplies the stored delivery type. A pending
     * checkout is cleared whether or not it replays. The click is replayed only with a merchant
     * selected, an enabled button and no pending promo error.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.shouldReloadCart()) {
            viewModel.resetRefreshPending()
            viewModel.refreshAll()
        }
        setDeliveryType(cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY)
        if (pendingCheckout) {
            pendingCheckout = false
            if (viewModel.isMerchantSelected() && binding.checkoutBtn.isEnabled) {
                viewModel.refreshAll()
                if (!userStore.showErrorFromAutoApplicablePromo) {
                    binding.checkoutBtn.callOnClick()
                }
            }
        }
        binding.deliveryBlock.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.deliveryBlock.mapView.onStart()
    }

    /**
     * When the cart was opened from a merchant, RESULT_OK is reported on every stop.
     */
    override fun onStop() {
        super.onStop()
        binding.deliveryBlock.mapView.onStop()
        if (viewModel.getSourceMerchantId() != null) {
            requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Opens the time picker preselected with the current schedule, or nulls when nothing is
     * scheduled.
     */
    private fun onDeliveryEtaClicked(merchant: Merchant) {
        findNavController().navigateSafely(
            CartFragmentDirections.actionToDeliveryTime(
                merchant.id,
                selectedDate,
                selectedTime,
            ),
        )
    }

    /**
     * Opens the delivery info screen with the merchant's courier type and name.
     */
    private fun onDeliveryInfoClicked(merchant: Merchant) {
        findNavController().navigateSafely(
            CartFragmentDirections.actionToDeliveryInfo(merchant.courierType, merchant.name)
        )
    }

    /**
     * initUi must run before initObservers: it creates the adapter and layout manager that the
     * list and action observers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        initUi(binding)
        initObservers(binding)
        initFragmentResultListeners()
        setStatusBarColor(Colors.status_bar)
    }

    /**
     * The deprecation is suppressed for launchWhenStarted and the pre-33 getSerializable calls
     * below.
     */
    @Suppress("DEPRECATION")
    private fun initObservers(binding: FragmentCartBinding) {
        viewModel.getCartItemsState().observe(viewLifecycleOwner, ::updateCartList)
        // Loading shows the spinner, Success hands the data to onPriceSummaryLoaded, and Failure
        // shows the generic error.
        viewModel.getCheckoutSummary().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result2.Failure -> showError(getString(Strings.error_generic))
                is Result2.Loading -> showCheckoutLoading()
                is Result2.Success -> onPriceSummaryLoaded(state.data)
            }
        }
        viewModel.getMerchantState2().observe(viewLifecycleOwner) { it?.let(::updateMerchant) }
        viewModel.checkoutState.observe(
            viewLifecycleOwner,
            this.binding.deliveryBlock::setGiftData
        )
        // Enabled and Disabled both stop the spinner. Disabled also shows its reason: an address
        // dialog, a plain error, or a confirm dialog whose OK runs the reason's action.
        viewModel.checkoutButtonState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CheckoutButtonState.Enabled -> {
                    hideCheckoutLoading()
                    this.binding.checkoutBtn.isEnabled = true
                }
                is CheckoutButtonState.Loading -> showCheckoutLoading()
                is CheckoutButtonState.Disabled -> {
                    hideCheckoutLoading()
                    this.binding.checkoutBtn.isEnabled = false
                    when (val reason = state.reason) {
                        CheckoutBlockReason.Address -> showAddressDialog(state.message)
                        CheckoutBlockReason.Message -> showError(state.message)
                        is CheckoutBlockReason.Action -> showConfirmDialog(state.message, reason.onAction)
                    }
                }
            }
        }
        viewModel.getCartItems().observe(viewLifecycleOwner, ::onCartItemsChanged)
        viewModel.getPageStatus().observe(viewLifecycleOwner) { onErrorMessage((it as? PageStatus.Error)?.message) }
        viewModel.getPromoState().observe(viewLifecycleOwner, ::onPromoInfoChanged)
        // This collector runs on the view's lifecycleScope, so it ends with the view;
        // onCartChangesResult reads binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getLoadingFlow().collect { onCartChangesResult(it) }
        }
        // A true value shows the generic error, stops the spinner and disables the button. False
        // does nothing.
        viewModel.checkoutError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                showError(getString(Strings.error_generic))
                hideCheckoutLoading()
                this.binding.checkoutBtn.isEnabled = false
            }
        }
        // The toast sits at the top with a 20-pixel offset. The flag is reset right after, so each
        // price change shows it once.
        viewModel.getPriceChanged().observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                val toast = Toast.makeText(requireContext(), getString(Strings.cart_updated), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 20)
                toast.show()
                viewModel.setPriceChangedStatus(false)
            }
        }
        viewModel.updatedMenuItem.observe(viewLifecycleOwner, ::onMenuItemUpdated)
        viewModel.recommendations.observe(viewLifecycleOwner, ::onRecommendationsUpdated)
        viewModel.listActions.observe(viewLifecycleOwner) { action ->
            layoutManager?.perform(action)
        }
        // Events are delivered only while the lifecycle is in the state required by
        // collectWithLifecycle, so one-shot navigation is not started from a stopped fragment.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::onCartEvent)
        // Null locations are skipped.
        viewModel.location.observe(viewLifecycleOwner) { location ->
            if (location != null) {
                if (shouldDelayUiUpdates()) {
                    lifecycleScope.launch {
                        showUserLocation(location)
                    }
                } else {
                    showUserLocation(location)
                }
            }
        }
        viewModel.getRestrictedZoneBannerState().observe(viewLifecycleOwner, ::onRestrictedZoneChanged)
        viewModel.voucherState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::onVoucherStateChanged)
        // The merchant UI state feeds the delivery block's car plate state directly.
        viewModel.getMerchantUiState().collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            this.binding.deliveryBlock.carPlateNumberState.value = state
        }
        // Each update redraws the promotions counter and the top banner.
        viewModel.promotionsCounter.observe(viewLifecycleOwner) { state ->
            updatePromotionCount(state.count, viewModel::onPromotionsClicked)
            lifecycleScope.launch {
                updateTopBanner(state.banner)
            }
        }
        viewModel.groupOrderOperation.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::onGroupOrderOperation)
        viewModel.getCouponState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::showSeltaRiaTime)
        // Each banner's click opens the promo detail screen with its URL, title, description and
        // image.
        viewModel.getMenuItemsState().observe(viewLifecycleOwner) { state ->
            val bannersView: PromotionsBannersView = this.binding.promotionsBanners
            bannersView.showBanners(state) { cartPromotionBanner: CartPromotionBanner ->
                findNavController().navigateSafely(
                    CartFragmentDirections.actionToBannerPromoDetail(
                        CartBannerPromoDetailLauncher(
                            cartPromotionBanner.webUrl,
                            cartPromotionBanner.title,
                            cartPromotionBanner.description,
                            cartPromotionBanner.imageUrl
                        )
                    )
                )
            }
        }
        this.binding.deliveryBlock.onClickCarPlateChip = {
            viewModel.openCarPlates()
        }

        setFragmentResultListener("root_product_page_result_key") { _, _ ->
            viewModel.refreshAll()
        }

        // An address change and a location dialog action both run handleAddressChange.
        setFragmentResultListener("ADDRESS_CHANGED") { _, _ ->
            handleAddressChange()
        }

        setFragmentResultListener("location_dialog_action") { _, _ ->
            handleAddressChange()
        }

        // Both date and time must be present, otherwise the result is ignored. "Now" switches to
        // delivery and clears the schedule in the block, the use case and the fields. Any other
        // pick switches to scheduled and stores the date and time in all three.
        setFragmentResultListener("wheel_picker_action") { _, bundle ->
            val date = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("selected_date", LocalDate::class.java)
            } else {
                bundle.getSerializable("selected_date") as? LocalDate
            }
            val time = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("selected_time", LocalTime::class.java)
            } else {
                bundle.getSerializable("selected_time") as? LocalTime
            }

            if (date != null && time != null) {
                val isNowSelected = bundle.getBoolean("key_is_now_selected")
                if (isNowSelected) {
                    setDeliveryType(DeliveryType.DELIVERY)
                    cartUseCase.setDeliveryType(DeliveryType.DELIVERY)
                    binding.deliveryBlock.resetDeliverySchedule()
                    cartUseCase.setDeliveryDate(null)
                    cartUseCase.setDeliveryTime(null)
                    selectedDate = null
                    selectedTime = null
                } else {
                    setDeliveryType(DeliveryType.SCHEDULED)
                    cartUseCase.setDeliveryType(DeliveryType.SCHEDULED)
                    binding.deliveryBlock.setDeliveryTime(date, time)
                    cartUseCase.setDeliveryDate(date)
                    cartUseCase.setDeliveryTime(time)
                    selectedDate = date
                    selectedTime = time
                }
            }
        }

        setFragmentResultListener("VOUCHER_REMOVED") { _, _ ->
            viewModel.refreshAll()
        }

        // A logged-out user with a delivery address opens the address screen. Everyone else goes
        // to savedAddressesFragment.
        setNavigationResultListener(
            "restricted_zone_bottom_sheet_action",
            Ids.cartFragment
        ) {
            when {
                !userStore.isLoggedIn() && userStore.deliveryAddress != null -> {
                    navigateToAddress()
                }

                else -> {
                    navigateToLoginScreen()
                }
            }
        }

        // The group order's deletion closes the cart.
        setFragmentResultListener("group_order_deleted") { _, _ ->
            onGroupOrderDeleted()
        }
    }

    companion object
}
