/*
 * Shows one merchant's page and turns the user's taps into view-model calls, cart actions and
 * navigation. The view model is built from the fragment arguments, and onViewCreated passes it the
 * launch parameters. The fragment then renders what the view model sends back: merchant load
 * state, paged menu, recommended items, cart panel data, cart diffs, delivery-fee state, user
 * location and group-order state, all tied to the view lifecycle. Results from other screens come
 * back through fragment result listeners, which refresh the cart, update the delivery schedule or
 * reload the merchant. The binding exists only between onCreateView and onDestroyView, and the map
 * view receives each lifecycle callback in turn.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.merchantPage.presentation.page.adapter.ScrollingContentAdapter
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundle3.BundleProductCount
import bundle3.BundlesHorizontalState
import app.carousel.ItemListAdapter
import decoration.SpaceItemDecoration
import app.view.GridSpacingItemDecoration
import app.cart.CartAction
import app.cart.CartDiff
import app.cart2.ProductIds
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.checkout2.DeliveryViewState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.DeepLinkBuilder
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.createIconDialog
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.formatPriceDecimal
import com.calleria.getDrawableCompat
import com.calleria.getIntOrNull
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.commerce.CommerceItemData
import com.calleria.merchantPage.presentation.commerce.MerchantPageCommerceActions
import resources.ShareGroupOrderState
import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import com.calleria.merchantPage.presentation.page.adapter.CountChanged
import com.calleria.merchantPage.presentation.page.adapter.MerchantPageDiffCallback
import com.calleria.merchantPage.presentation.page.adapter.MerchantPageDelegates
import com.calleria.merchantPage.presentation.page.delegate.ProductPopupMenu
import com.calleria.setBackgroundTint
import com.calleria.setDestinationResultListener
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.toast
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.DiscountStyle
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.collectIn
import com.calleria.utils.deepLinkIntent
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxF
import com.calleria.utils.getColorCompat
import com.calleria.utils.ContextColors
import com.calleria.utils.lazyUnsafe
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.navigateBackOrFinish
import com.calleria.utils.navigateSafely
import com.calleria.utils.navigateTo
import com.calleria.utils.setLightStatusBar
import com.calleria.utils.setOnSingleClickListener
import com.calleria.utils.shareText
import com.calleria.utils.symmetricDifference
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
import com.albevo.feature_bundle.presentation.delegate.setupView
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.albevo.feature_group_order_contract.StartGroupOrderLauncher
import com.albevo.feature_group_order.presentation.startGroupOrder.ShareGroupOrderDirections
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import map.applyMapStyle
import com.albevo.map.openInMapsAppWithLabel
import common.R as CommonR
import databinding.FragmentMerchantPageBinding
import databinding.LayoutMerchantHeaderBinding
import app.fee.DeliveryBannerState
import com.albevo.analytics.AnalyticsEvent
import app.analytics.di.AnalyticsEvents
import app.featureflags3.MarketplaceComplexProductChangeState
import app.featureflags3.CheckLocationBeforeOrderValue
import app.featureflags3.DarkModeState
import app.featureflags3.MerchantReviewsState
import app.featureflags3.PrimeMerchantBlackPageState
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import merchantpage.R
import app.fee.DeliveryProgressState
import app.fee.MerchantDetails
import app.fee.DialogState
import app.fee.MerchantMapper
import shared.SharedLocationViewModel
import com.google.android.material.snackbar.Snackbar
import theme.AppTheme
import uicore.R as UiR
import app.result2.Result2
import java.time.LocalDate
import java.time.LocalTime

/**
 * Must be hosted by MerchantPageActivity, because onCreate casts the activity to reach its
 * injection component. Every screen change goes through findNavController, except the cart,
 * group-order merchant and multi-cart screens, which start activities.
 */
class MerchantPageFragment : BaseFragment(R.layout.fragment_merchant_page) {

    private var retryInProgress = false

    /**
     * Read with runBlocking on the calling thread wherever a feature flag decides a branch
     * (reviews, prime page, dark-mode map style, complex product change, location check).
     */
    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var userStore: UserStore

    /**
     * Given to createSavedStateFactory, so the view model is created with this fragment as the
     * saved-state owner and the same arguments bundle the navigation args read from.
     */
    @Inject
    lateinit var viewModelFactory: MerchantPageViewModelProvider

    private val args by navArgs<MerchantPageFragmentArgs>()

    /**
     * Decides between the reviews widget and the plain star rating in renderMerchant, and whether
     * tapping the review count opens the reviews screen.
     */
    private val isMerchantReviewsEnabled: Boolean by lazyUnsafe {
        runBlocking { featureManager.isFeatureEnabled<MerchantReviewsState>() }
    }

    /**
     * Only gates isPrimeMerchantPage and the prime flag sent to the delivery schedule screen; with
     * the flag off no prime styling is applied, whatever the isPrime argument says.
     */
    private val isPrimeMerchantBlackPage: Boolean by lazyUnsafe {
        runBlocking { featureManager.isFeatureEnabled<PrimeMerchantBlackPageState>() }
    }

    private val viewModel: MerchantPageViewModel by viewModels { createSavedStateFactory(viewModelFactory, this, arguments) }

    /**
     * Scoped to the activity. Here it is only used to record where a location result should be
     * delivered.
     */
    protected val sharedViewModel: SharedLocationViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until the end of onDestroyView; the binding getter throws if
     * read outside that window, for example from a callback that fires after the view is gone.
     */
    private var bindingOrNull: FragmentMerchantPageBinding? = null
    private val binding: FragmentMerchantPageBinding get() = bindingOrNull!!

    /**
     * Adapter of the horizontal recommended list; updateMenuStockLimit fills it and
     * refreshItemHighlight notifies its rows after cart changes.
     */
    private val bestSellersAdapter = ItemListAdapter()

    /**
     * The delivery type the user or a result picked. onPause clears it and onResume rebuilds it in
     * restoreDeliveryType. The delivery block's tab callback, the wheel picker result and
     * renderMerchant's takeaway rule write it, and resolveDeliveryTypeOrDefault reads it first.
     */
    private var selectedDeliveryType: DeliveryType? = null

    /**
     * Created lazily because createScrollingAdapter needs requireContext and the prime flag, which
     * can only be read once the fragment is attached and has arguments.
     */
    private val scrollingAdapter: ScrollingContentAdapter<MenuState> by lazy { createScrollingAdapter() }

    /**
     * Kept in a field so onStop can remove the same instance that onStart added.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * The scheduled date and time chosen in the wheel picker or copied from the cart. They are
     * passed to the delivery schedule screen and to viewModel.updateSchedule, and both are cleared
     * together when "now" is picked.
     */
    private var selectedDate: LocalDate? = null
    private var selectedTime: LocalTime? = null

    /**
     * A single location dialog at a time: while it is showing, a new status only changes its
     * title, and both buttons set the field back to null when they dismiss it.
     */
    private var locationDialog: Dialog? = null

    /**
     * Category to select when the menu tabs are next built; -1 means none. The search_page result
     * sets it and renderMenuTabs resets it once a tab with that id has been created.
     */
    private var pendingCategoryId: Int = -1

    /**
     * Built on the first tap on the three-dots button, so the popup's context and callbacks are
     * created only if the menu is actually used.
     */
    private val menuPopup: PopupWindow by lazyUnsafe { createMenuPopup() }

    /**
     * Used only for the single cart. When the cart activity finishes with -1 (Activity.RESULT_OK)
     * and a merchant is loaded, the merchant is reloaded so the page shows the updated cart and
     * prices; any other result changes nothing.
     */
    private var activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == -1) {
            val businessUnitId = viewModel.getMerchant()?.id ?: return@registerForActivityResult
            viewModel.loadMerchant(businessUnitId)
        }
    }

    /**
     * True only when the prime black-page flag is on and the navigation argument isPrime is set.
     * If reading the navigation arguments throws, runCatching makes the page non-prime rather than
     * crash.
     */
    private val isPrimeMerchantPage: Boolean
        get() = runCatching { if (isPrimeMerchantBlackPage) args.isPrime else false }.getOrDefault(false)

    fun isRetryInProgress(): Boolean = retryInProgress

    /**
     * Reloads the merchant that is already loaded; does nothing before the first merchant has
     * arrived, because there is no id to reload yet.
     */
    fun onRetry() {
        val businessUnitId = viewModel.getMerchant()?.id ?: return
        viewModel.loadMerchant(businessUnitId)
    }

    /**
     * Injection runs before super.onCreate, so the injected feature manager, user store and
     * view-model factory are set before any later callback or the viewModel delegate reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MerchantPageActivity).component.injectMerchantPage(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        bindingOrNull = FragmentMerchantPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cart panel, the map and the scroll-state save all need the binding, so they run before
     * bindingOrNull is cleared. saveLayoutState stores the menu list position in the view model so
     * that restoreScrollState can bring it back when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.cartPanel.clear()
        binding.merchantHeader.deliveryBlock.mapView.onDestroy()
        saveLayoutState()
        bindingOrNull = null
    }

    /**
     * MapView does not watch the lifecycle on its own, so this callback and the ones below pass
     * each lifecycle event to it.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.merchantHeader.deliveryBlock.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        // Dropping the selection here lets onResume derive the type again from the cart and the
        // arguments, so a change made on another screen (for example in the cart) is picked up.
        selectedDeliveryType = null
        binding.merchantHeader.deliveryBlock.mapView.onPause()
    }

    /**
     * Switches the window to edge-to-edge while the page is visible; onStop switches it back. The
     * cart is refreshed before restoreDeliveryType, which asks the view model for the cart's
     * delivery type.
     */
    override fun onResume() {
        super.onResume()
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        viewModel.refreshCart()
        restoreDeliveryType()
        viewModel.getMerchant()?.let { updateDeliverySchedule(it) }
        binding.merchantHeader.deliveryBlock.mapView.onResume()
        // With group orders enabled, the loaded merchant is refreshed on every return to the page,
        // so member counts and group-order state stay current.
        if (viewModel.isGroupOrderEnabled) {
            viewModel.refreshIfMerchantLoaded()
        }

        // Picks up an admin group-order start that was left pending before a login or address
        // screen.
        refreshGroupOrderIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        // The collapsing header reports its offset on every scroll step; updateStatusBarForScroll
        // turns each offset into toolbar alpha and status-bar styling.
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateStatusBarForScroll(verticalOffset)
        }

        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
        binding.merchantHeader.deliveryBlock.mapView.onStart()
        // Paired with hideDeliveryFeePanel in onStop, so the delivery-fee panel is only active
        // while the page is started.
        viewModel.showDeliveryFeePanel()
    }

    override fun onStop() {
        super.onStop()
        // Restores the window settings that onResume changed, so the next screen gets normal
        // insets and dark status-bar icons.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        val window = requireActivity().window
        window.setLightStatusBar(true)
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        offsetChangedListener = null
        binding.merchantHeader.deliveryBlock.mapView.onStop()
        viewModel.hideDeliveryFeePanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view receives the saved state before anything else touches it, as MapView
        // requires onCreate first.
        binding.merchantHeader.deliveryBlock.mapView.onCreate(savedInstanceState)
        // A custom map style is applied only when the dark-mode feature enables custom map styles;
        // otherwise the map keeps its default look.
        if (runBlocking { featureManager.getFeature<DarkModeState>() }.mapsCustomStylesEnabled) {
            binding.merchantHeader.deliveryBlock.mapView.getMapAsync { map -> onMapReady(map) }
        }

        // On API 35 and above a separate status-bar background view is used and
        // updateStatusBarForScroll toggles its visibility; below that, the window's status bar
        // colour is set directly, so the view stays hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.statusBarBackground.visibility = View.GONE
        } else {
            binding.statusBarBackground.visibility = View.VISIBLE
        }

        // Every inset pass goes to onApplyWindowInsets, which places the toolbar and the bottom
        // edge and then consumes the insets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            onApplyWindowInsets(view, windowInsets)
        }

        // A positive merchantId argument wins; otherwise the id comes from the host activity, and
        // it can stay null if neither has one.
        val merchantId = args.merchantId.takeIf { it > 0 }
            ?: (requireActivity() as? MerchantPageActivity)?.getMerchantId()

        // The launch values MerchantPageActivity put in the arguments; -1 marks an absent position.
        viewModel.setMerchantParams(
            CommerceItemData(
                arguments?.getIntOrNull("categoryId")?.takeIf { it >= 0 },
                false,
                menuCategoryId = arguments?.getString("menuCategoryId").orEmpty(),
                sourceName = args.sourceName,
                sourceType = args.sourceType,
                sliderNameEn = args.sliderNameEn,
                deliveryType = args.deliveryType,
                level2CategoryId = arguments?.getString("level2CategoryId").orEmpty(),
                level2CategoryName = arguments?.getString("level2CategoryName").orEmpty(),
                level2CategoryPosition = arguments?.getString("level2CategoryPosition").orEmpty(),
                level3CategoryId = arguments?.getString("level3CategoryId").orEmpty(),
                level3CategoryName = arguments?.getString("level3CategoryName").orEmpty(),
                merchantId = merchantId,
                brandId = args.brandId.takeIf { it.isNotEmpty() },
                productId = args.productMenuId.takeIf { it > 0 },
                productCode = args.productId,
                searchQuery = args.searchTerm,
                analyticsSearchTerm = args.analyticsSearchTerm,
                categoryName = args.categoryName,
                welviZaPosition = arguments?.getIntOrNull("welviZaPosition"),
                orderAgainPosition = args.orderAgainPosition.takeIf { it >= 0 },
                popularBrandPosition = arguments?.getIntOrNull("popularBrandPosition"),
                eventsOffersPosition = arguments?.getIntOrNull("eventsOffersPosition"),
                scrollableBannerPosition = arguments?.getIntOrNull("scrollableBannerPosition"),
                listingPosition = arguments?.getIntOrNull("listingPosition"),
                topNavPosition = arguments?.getIntOrNull("topNavPosition"),
                servicesPosition = arguments?.getIntOrNull("servicesPosition"),
                videoId = arguments?.getIntOrNull("videoId")?.takeIf { it > 0 },
                groupOrderId = arguments?.getIntOrNull("nav_group_order_id")?.takeIf { it > 0 },
                groupOrderMerchantName = arguments?.getString("nav_group_order_merchant_name"),
                groupOrderDeliveryAddress = arguments?.getString("nav_group_order_address"),
                groupOrderOwnerName = arguments?.getString("nav_group_order_owner_name"),
                groupOrderSourceType = arguments?.getString("nav_group_order_source_type"),
            )
        )

        // The local copy keeps one binding reference for setup and observers, so both work on the
        // same view instance.
        val binding = binding
        setupUi(binding)
        initObservers(binding)

        // Only when this activity is the root of its task does back go through navigateBack
        // instead of the default dispatcher behaviour.
        if (requireActivity().isTaskRoot) {
            setupBackPress()
        }
    }

    /**
     * Ties the cart panel's height to the page layout and sends the panel's button taps to the
     * view model or to navigation.
     */
    private fun setupCartPanel() {
        binding.cartPanel.setPanelHeightListener { panelHeight ->
            val bottomPadding = 16.dpToPx() + panelHeight
            binding.mainContainer.updatePadding(bottom = bottomPadding)
            binding.containerAlert.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The info alert keeps a 20 dp gap only when the panel has no height; otherwise
                // the padding above already keeps it clear of the panel.
                bottomMargin = if (panelHeight == 0) 20.dpToPx() else 0
            }
        }
        binding.cartPanel.setOnCartButtonScrollListener { cartButtonInfo ->
            viewModel.onCartButtonClicked(cartButtonInfo)
        }
        // A group-order cart button opens that group order's merchant page as long as the local
        // cart is empty; every other case opens the cart of the button's type.
        binding.cartPanel.setOnGoToCartClickListener { cartButtonInfo ->
            if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo && !viewModel.hasCartItems()) {
                openGroupOrderMerchant(cartButtonInfo.merchantId)
            } else {
                navigateToCart(cartButtonInfo.cartType)
            }
        }
        binding.cartPanel.setOnDeliveryFeePanelClickListener { onDeliveryFeeClicked(it) }
        binding.cartPanel.setOnOrderProgressClickListener { onOrderProgressClicked() }
    }

    /**
     * Login prompt shown for the Login event; confirming opens the login screen, and cancelling
     * only closes the dialog.
     */
    private fun showConfirmDialog() {
        requireContext().createIconDialog(
            R.drawable.ic_info,
            getString(CommonR.string.login_title),
            getString(CommonR.string.login_message),
            function1 = {
                navigateToOnlyLogin()
                it.dismiss()
            },
            function2 = { it.dismiss() },
            yesText = getString(CommonR.string.login_positive),
            noText = getString(CommonR.string.login_negative),
            useTint = isPrimeMerchantPage,
        ).show()
    }

    /**
     * Treats the header as collapsed once it has scrolled more than 340 px. For example, an offset
     * of -350 gives 350, which is collapsed: the toolbar background and title become fully opaque
     * and the status bar takes the prime or default colour. An offset of -200 keeps them invisible
     * and the status bar transparent.
     */
    private fun updateStatusBarForScroll(verticalOffset: Int) {
        val isCollapsed = abs(verticalOffset) > 340
        val alpha = if (isCollapsed) 1f else 0f
        binding.toolbarBackground.alpha = alpha
        binding.toolbarTitle.alpha = alpha

        val statusBarColor = if (isCollapsed) {
            if (isPrimeMerchantPage) getColorCompat(R.color.prime_background) else getColorCompat(R.color.status_bar_background)
        } else {
            Color.TRANSPARENT
        }

        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.statusBarBackground.visibility = if (isCollapsed) View.VISIBLE else View.GONE
            } else {
                window.statusBarColor = statusBarColor
            }

            // Dark status bar icons only on the collapsed, non-prime, light-themed toolbar
            window.setLightStatusBar(!isPrimeMerchantPage && activity?.let(ContextColors::isDarkTheme) != true && isCollapsed)
        }
    }

    /**
     * Entry point for every add button, whether in the menu list, the grid or the recommended
     * list. It returns true only when the item went straight into the cart. When the
     * complex-product-change flag is on and the view model reports a conflict, the change-product
     * dialog opens instead and the method returns false.
     */
    internal fun onAddClicked(
        item: MenuData,
        sourceType: String = AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString(),
    ): Boolean {
        return if (runBlocking { featureManager.isFeatureEnabled<MarketplaceComplexProductChangeState>() } &&
            viewModel.hasValvaBexConflict(item)
        ) {
            navigateToChangeProductDialog(item.id)
            false
        } else {
            addProductToCart(item, sourceType)
        }
    }

    /**
     * The analytics event is sent before any branch, so it is recorded even when the flow stops at
     * a login or cart dialog.
     */
    private fun startGroupOrderFlow() {
        viewModel.sendGroupOrderInitiated(
            AnalyticsConstants.CommonParams.GroupOrderRole.OWNER,
            AnalyticsConstants.Events.GroupOrderInitiated.Params.SourceType.MERCHANT_PAGE
        )

        // With an empty cart and no group order, a logged-out user gets a login prompt and the
        // start is remembered as pending; a logged-in user starts at once.
        if (!viewModel.hasCartItems() && userStore.groupOrderInfo == null) {
            if (!userStore.isLoggedIn()) {
                viewModel.setPendingCartAction(GroupOrderAction.GroupOrderAdminAction)
                showGroupOrderConfirm(R.string.group_order_login_required_message)
            } else if (userStore.groupOrderInfo?.groupOrderId == null) {
                handleGroupOrderStart()
            }
        } else {
            // A non-empty cart or an existing group order must first be cleared. The extra replace
            // message is shown only when a group order already exists, and confirming resets the
            // cart and continues in onGroupOrderConfirmed.
            val alertData = viewModel.getCartFlow()
            val message = if (userStore.groupOrderInfo != null) getString(R.string.group_order_cart_replace_message) else null

            showCommonAlertDeleteCart(alertData, message) { onGroupOrderConfirmed() }
        }
    }

    internal fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only the Progress state carries fee details, so only it opens the delivery-fee info screen;
     * taps on any other banner state are ignored.
     */
    private fun onDeliveryFeeClicked(deliveryFeeViewType: DeliveryBannerState) {
        if (deliveryFeeViewType is DeliveryBannerState.Progress) {
            findNavController().navigateSafely(
                MerchantPageCommerceActions.deliveryFeeInfoAction(
                    DeliveryFeeInfoScreenSpec(deliveryFeeViewType.deliveryFee.details)
                )
            )
        }
    }

    /**
     * Runs after the user agreed to drop the current cart: the cart is reset first, then login or
     * the start is handled as in startGroupOrderFlow.
     */
    private fun onGroupOrderConfirmed() {
        viewModel.resetCart()
        if (!userStore.isLoggedIn()) {
            viewModel.setPendingCartAction(GroupOrderAction.GroupOrderAdminAction)
            showGroupOrderConfirm(R.string.group_order_login_required_message)
        } else {
            handleGroupOrderStart()
        }
    }

    /**
     * With a saved delivery address the delivery-location screen opens and its result returns to
     * this page; without one, the same screen opens with the current address passed in.
     */
    private fun proceedToCheckout() {
        if (userStore.deliveryAddress != null) {
            navigateToLogin()
        } else {
            openAddressForm()
        }
    }

    /**
     * The view model turns the delivery configuration into a dialog state; the order info dialog
     * is shown only when that state is Enabled.
     */
    private fun onOrderProgressClicked() {
        val result = viewModel.getDeliveryConfigFor(requireActivity())
        if (result is DialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                result.title,
                result.subtitle,
                result.icon,
                result.conditions,
            )
        }
    }

    /**
     * Does nothing until the merchant data is loaded; after that, each category tap reloads the
     * details for that category.
     */
    internal fun onCategoryClicked(categoryId: Int) {
        viewModel.getCurrentMerchantData()?.let {
            viewModel.loadMerchantDetails(it, categoryId)
        }
    }

    /**
     * Marks the shared view model with the same destination that the location_dialog_action
     * listener in initObservers is registered under, so the location result reaches this page.
     */
    private fun navigateToLogin() {
        findNavController().navigateSafely(MerchantPageCommerceActions.deliveryLocationAction(isPrime = isPrimeMerchantPage))
        sharedViewModel.setResultDestination(ShareGroupOrderState.merchantPage)
    }

    /**
     * Picks the delivery type in this order: the current selection, the cart's type, the type from
     * the arguments if the merchant supports it, and finally DELIVERY. For example, with no
     * selection, no cart type and a TAKEAWAY argument for a merchant without takeaway,
     * resolveDeliveryType returns null and DELIVERY is chosen.
     */
    private fun restoreDeliveryType() {
        val typeFromArgs = resolveDeliveryType()
        val type: DeliveryType? = selectedDeliveryType
            ?: viewModel.resolveCartDeliveryType()
            ?: typeFromArgs
            ?: DeliveryType.DELIVERY
        selectedDeliveryType = type

        if (type != null) {
            // The chosen type becomes the pre-selected tab of the delivery block.
            binding.merchantHeader.deliveryBlock.setDefaultSelectedTab(selectedDeliveryType!!)
        } else {
            val savedBusinessUnitId = viewModel.getCartMerchantId()
            if (savedBusinessUnitId != null && savedBusinessUnitId == args.merchantId) {
                binding.merchantHeader.deliveryBlock.setDefaultSelectedTab(resolveDeliveryTypeOrDefault())
            } else {
                selectedDeliveryType = binding.merchantHeader.deliveryBlock.selectedDeliveryType
            }
        }
    }

    /**
     * The toolbar is pushed below the status bar and the status-bar background view takes exactly
     * the status-bar height. The root's bottom margin equals the navigation-bar inset. Returning
     * CONSUMED stops the children from applying the same insets again.
     */
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val topInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topInsets.top }
        binding.statusBarBackground.updateLayoutParams { height = topInsets.top }
        val bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottomInsets.bottom }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Applies only when the cart belongs to this merchant and the merchant delivers now. A cart
     * with both a date and a time shows that schedule and copies the selection into the fields;
     * otherwise the schedule is reset to the default.
     */
    private fun updateDeliverySchedule(merchant: Merchant) {
        val id = merchant.id

        if (viewModel.getCartMerchantId() == id && merchant.isAvailableForDeliveryNow) {
            if (viewModel.getCartDate() != null && viewModel.getCartTime() != null) {
                binding.merchantHeader.deliveryBlock.setDeliveryTime(viewModel.getCartDate()!!, viewModel.getCartTime()!!)
                selectedDate = viewModel.getSelectedDate()
                selectedTime = viewModel.getSelectedTime()
            } else {
                binding.merchantHeader.deliveryBlock.resetDeliverySchedule()
            }
        }
    }

    private fun initObservers(binding: FragmentMerchantPageBinding) {
        // Flows are collected, and LiveData is observed, on the view lifecycle.
        viewModel.getPagedListFlow().collectIn(viewLifecycleOwner.lifecycle, ::forwardPagedList)
        viewModel.getCartPanelEvents().observe(viewLifecycleOwner, ::forwardPanelState)
        viewModel.getGroupOrderEvents().collectIn(viewLifecycleOwner.lifecycle, ::handleViewEvent)
        viewModel.getCartPanelState().collectIn(viewLifecycleOwner.lifecycle, ::forwardCartState)
        viewModel.getCartState().observe(viewLifecycleOwner, ::renderMerchantDiff)
        viewModel.getRecommendedState().observe(viewLifecycleOwner, ::updateMenuStockLimit)
        viewModel.getMerchantLoadStateFlow().observe(viewLifecycleOwner) { state ->
            onMerchantStateChanged(binding, state)
        }
        viewModel.getFavouriteState().observe(viewLifecycleOwner) { favourite ->
            onFavouriteChanged(favourite)
        }
        viewModel.getDeliveryFeePanelState().collectIn(viewLifecycleOwner.lifecycle, ::renderDeliveryFeeInfo)
        viewModel.getUserLocationState().observe(viewLifecycleOwner) { location ->
            onLocationChanged(binding, location)
        }

        // The group-order state is collected only when the feature is enabled, so without it the
        // banner and the group-order entry are never changed here.
        if (viewModel.isGroupOrderEnabled) {
            viewModel.getGroupOrderFlowState().collectIn(viewLifecycleOwner.lifecycle) { state ->
                when (state) {
                    is GroupOrderFlowState.AdminFlow -> {
                        // Once the admin has created the order, the banner's action depends on the
                        // members: with 0 members the action leaves the group order, otherwise it
                        // opens the single cart.
                        if (state.isGroupOrderCreated) {
                            val hasNoMembers = state.membersCount == 0
                            val message = if (hasNoMembers) {
                                getString(R.string.group_order_no_members_message)
                            } else {
                                getString(R.string.group_order_members_count_message, state.membersCount.toString())
                            }
                            val title = getString(R.string.group_order_banner_title)
                            val actionText = if (hasNoMembers) {
                                getString(R.string.group_order_owner_action_empty)
                            } else {
                                getString(R.string.group_order_owner_action)
                            }
                            showComposeDialog(title, message, actionText) {
                                if (hasNoMembers) {
                                    viewModel.leaveGroupOrder()
                                } else {
                                    navigateToCart(CartType.SINGLE)
                                }
                            }
                        }
                    }

                    is GroupOrderFlowState.GuestFlow -> {
                        // A guest who has joined sees the member banner; its action asks for
                        // confirmation before leaving the group order.
                        if (state.isAlreadyJoined) {
                            binding.merchantHeader.groupOrderMembers.visibility = View.VISIBLE
                            val message = getString(R.string.group_order_guest_message, state.membersCount)
                            val title = getString(R.string.group_order_banner_title)
                            val actionText = getString(R.string.group_order_guest_action)
                            showComposeDialog(title, message, actionText) {
                                showInfoDialog(getString(R.string.group_order_leave_confirmation)) {
                                    viewModel.leaveGroupOrder()
                                }
                            }
                        }
                    }

                    is GroupOrderFlowState.NotStarted -> {
                        // Before a group order starts, the banner is hidden and the delivery block
                        // offers the group-order entry, with the tooltip shown only when the state
                        // asks for it.
                        binding.merchantHeader.groupOrderMembers.visibility = View.GONE
                        binding.merchantHeader.deliveryBlock.showGroupOrder(viewModel.isGroupOrderEnabled, state.showDivider)
                        if (state.showTip) {
                            binding.merchantHeader.tooltipAnchor.showTooltip(
                                viewLifecycleOwner,
                                yOff = resources.getDimensionPixelOffset(R.dimen.spacing_medium),
                            )
                        }
                    }
                }
                // The group-order entry in the delivery block is visible only in NotStarted; an
                // admin or guest flow hides it.
                binding.merchantHeader.deliveryBlock.setGroupOrderVisibility(state is GroupOrderFlowState.NotStarted)
            }
        }

        // Returned when the product page closes. On API 33 and above the typed getParcelable is
        // used; older versions read it untyped and cast. Schedule and delivery type are pushed to
        // the view model only if the product belongs to this merchant, but the cart is refreshed
        // in every case.
        setFragmentResultListener("root_product_page_result_key") { _, bundle ->
            val menuData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("menu_data", MenuData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("menu_data") as? MenuData
            }
            if (menuData != null && menuData.merchantId == viewModel.getMerchant()?.id) {
                viewModel.updateSchedule(selectedDate, selectedTime)
                viewModel.setDeliveryType(resolveDeliveryTypeOrDefault())
            }

            viewModel.refreshCart()
        }

        // The change-product dialog may have changed the cart, so it is refreshed.
        setFragmentResultListener("change_product_result_key") { _, _ ->
            viewModel.refreshCart()
        }

        // After the location screen the merchant is reloaded for the new location; without a
        // loaded merchant the listener returns before the group-order check.
        setDestinationResultListener("location_dialog_action", ShareGroupOrderState.merchantPage) { _ ->
            if (runBlocking { featureManager.getFeature<CheckLocationBeforeOrderValue>() }.isEnabled()) {
                viewModel.loadMerchant(viewModel.getMerchant()?.id ?: return@setDestinationResultListener)
            } else {
                viewModel.loadMerchant(viewModel.getMerchant()?.id ?: return@setDestinationResultListener)
            }

            refreshGroupOrderIfNeeded()
        }

        // The wheel picker sends a date, a time and a "now" flag. Both values must be present,
        // otherwise nothing changes. The fields, the delivery block and the view model's schedule
        // are always updated together.
        setFragmentResultListener("wheel_picker_action") { _, bundle ->
            val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("selected_date", LocalDate::class.java)
            } else {
                bundle.getSerializable("selected_date") as? LocalDate
            }
            val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("selected_time", LocalTime::class.java)
            } else {
                bundle.getSerializable("selected_time") as? LocalTime
            }

            if (date != null && time != null) {
                // "Now" means immediate delivery, so the schedule is cleared in the view, the
                // fields and the view model.
                if (bundle.getBoolean("key_is_now_selected")) {
                    selectedDeliveryType = DeliveryType.DELIVERY
                    binding.merchantHeader.deliveryBlock.resetDeliverySchedule()
                    selectedDate = null
                    selectedTime = null
                    viewModel.updateSchedule(null, null)
                } else {
                    // A concrete slot switches the page to SCHEDULED and stores the slot in all
                    // three places.
                    selectedDeliveryType = DeliveryType.SCHEDULED
                    binding.merchantHeader.deliveryBlock.setDeliveryTime(date, time)
                    selectedDate = date
                    selectedTime = time
                    viewModel.updateSchedule(date, time)
                }
            }
        }

        // Opens the product picked from the favourites screen; a missing productId reads as 0
        // through Bundle.getInt.
        setFragmentResultListener("FAVORITE_PRODUCT_RESULT") { _, bundle ->
            openProductPageFor(bundle.getInt("productId"))
        }

        // The category from search is only stored here. A missing key reads as 0, which
        // renderMenuTabs ignores because it needs an id above 0.
        setFragmentResultListener("search_page") { _, bundle ->
            pendingCategoryId = bundle.getInt("category_id")
        }

        // The guest action is stored as pending before the login screen opens.
        setDestinationResultListener("group_order_guest_onboarding_result", ShareGroupOrderState.merchantPage) { _ ->
            viewModel.setPendingCartAction(GroupOrderAction.GroupOrderGuestAction)
            navigateToOnlyLogin()
        }

        setFragmentResultListener("group_order_success") { _, bundle ->
            val message = getString(bundle.getInt("group_order_success_message"))
            showSnackbar(message)
            viewModel.refreshIfMerchantLoaded()
            // Creating the order is recorded as an owner-initiated group order from the merchant
            // page.
            viewModel.sendGroupOrderInitiated(
                AnalyticsConstants.CommonParams.GroupOrderRole.OWNER,
                AnalyticsConstants.Events.GroupOrderInitiated.Params.SourceType.MERCHANT_PAGE
            )
        }

        // A deleted group order only needs a refresh of the loaded merchant.
        setFragmentResultListener("group_order_deleted") { _, _ ->
            viewModel.refreshIfMerchantLoaded()
        }
    }

    private fun onMapReady(map: GoogleMap) {
        map.applyMapStyle(requireContext())
    }

    /**
     * Despite its name this only refreshes the cashback alert, using the remaining delivery
     * amount; when the view model returns null the alert keeps its previous state.
     */
    private fun updateMapPosition() {
        viewModel.getRemainingDeliveryAmount()?.let { bindCashback(binding.merchantHeader, it.toDouble()) }
    }

    /**
     * Called from handleViewEvent with the event's brandId as the id, its branchId as the title
     * and its sourceType as the template name.
     */
    private fun navigateToAllBundles(id: String, title: String?, templateName: String) {
        findNavController().navigateSafely(
            MerchantPageCommerceActions.allBundlesAction(AllBundlesLauncher(id, title, templateName))
        )
    }

    internal fun forwardPagedList(list: PagedList<MenuState>?) {
        scrollingAdapter.submitList(list)
    }

    /**
     * A null state is ignored. The takeaway check runs first, because it may finish the activity,
     * in which case nothing else should render.
     */
    private fun onMerchantStateChanged(binding: FragmentMerchantPageBinding, state: Result2<MerchantDetails>?) {
        if (state == null) return
        if (navigateBackIfPickupUnavailable()) return

        val isLoading = state is Result2.Loading
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.merchantHeader.root.visibility = if (isLoading) View.GONE else View.VISIBLE

        // On success the delivery config is requested, then the cashback, the info alert and the
        // merchant are rendered, and the merchant's pin is placed on the map from its coordinates.
        if (state is Result2.Success) {
            val merchantState = state.data
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.merchantHeader.root.visibility = if (!isLoading) View.VISIBLE else View.GONE
            viewModel.onDeliveryConfigRequested(requireActivity())
            updateMapPosition()
            updateAddress(merchantState.merchant)
            renderMerchant(binding, merchantState)
            val location = Location("")
            location.latitude = merchantState.merchant.lat
            location.longitude = merchantState.merchant.lng
            binding.merchantHeader.deliveryBlock.showMarker(
                merchantState.merchant.name,
                location,
                R.drawable.ic_merchant_pin
            )
        }
    }

    /**
     * The dialog gets the merchant source type for both the add and the delete analytics, since it
     * can do either.
     */
    private fun navigateToChangeProductDialog(productId: Int) {
        findNavController().navigateSafely(
            MerchantPageFragmentDirections.actionToChangeProduct(
                ChangeProductDialogSpec(
                    productId,
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString(),
                    AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT.toString()
                )
            )
        )
    }

    /**
     * Draws the heart in the prime or default style; the observer passes the favourite state
     * straight through.
     */
    private fun onFavouriteChanged(isFavourite: Boolean?) {
        binding.merchantHeader.favouriteButton.setFavourite(isFavourite!!, isPrimeMerchantPage)
    }

    private fun navigateToMerchantMenu(categoryId: Int) {
        findNavController().navigateSafely(MerchantPageFragmentDirections.actionToMerchantMenu(categoryId))
    }

    /**
     * Places the user's pin, without a label, at the location the view model reports.
     */
    private fun onLocationChanged(binding: FragmentMerchantPageBinding, location: Location?) {
        binding.merchantHeader.deliveryBlock.showMarker("", location!!, R.drawable.ic_user_pin)
    }

    /**
     * Starts a new merchant page activity for the given merchant and records the group-order cart
     * button as the source.
     */
    private fun openGroupOrderMerchant(businessUnitId: Int) {
        startActivity(
            MerchantPageActivity.newMerchantIntent(
                requireContext(),
                businessUnitId,
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
            )
        )
    }

    private fun openAddressForm() {
        findNavController().navigateSafely(
            MerchantPageCommerceActions.deliveryLocationAction(userStore.deliveryAddress, isPrimeMerchantPage)
        )
    }

    /**
     * Opens the merchant info screen with the merchant's info message; does nothing until a
     * merchant is loaded.
     */
    internal fun openMerchantInfo() {
        val merchant = viewModel.getMerchant() ?: return
        findNavController().navigateSafely(
            MerchantPageFragmentDirections.actionToMerchantInfo(merchant.infoMessage, isPrimeMerchantPage)
        )
    }

    /**
     * Opens the product page only while the merchant is open for orders or delivering now. A
     * videoId argument above 0 replaces the caller's source type with VIDEO and is passed on to
     * the product page.
     */
    private fun openProductPage(productId: Int, sourceType: String) {
        val merchant = viewModel.getMerchant() ?: return

        if (isMerchantAvailable(merchant)) {
            val videoId = arguments?.getIntOrNull("videoId")?.takeIf { it > 0 }
            val source = if (videoId != null) {
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.VIDEO.toString()
            } else {
                sourceType
            }

            val spec = ProductPageSpec(
                merchantId = merchant.id,
                productId = productId,
                sourceType = source,
                isCommerceMerchant = false,
                isPrime = isPrimeMerchantPage,
                videoId = videoId,
            )
            findNavController().navigateSafely(MerchantPageCommerceActions.productAction(spec))
        }
    }

    /**
     * The popup's three actions are sharing the merchant, opening its info and opening the
     * favourite products.
     */
    private fun createMenuPopup(): PopupWindow {
        return ProductPopupMenu.createPopup(
            requireContext(),
            ::shareMerchant,
            ::openMerchantInfo,
            viewModel::onFavoriteProductClicked,
            false,
        )
    }

    /**
     * When the group order belongs to this merchant and the panel has exactly one button,
     * group-order buttons are dropped. For example, if group order merchant 12 matches page
     * merchant 12 and the only button is the group-order one, the panel gets an empty button list.
     */
    internal fun forwardCartState(state: CartPanelData) {
        val groupOrderBusinessUnitId = userStore.groupOrderInfo?.merchantId
        val isSingleBucket = groupOrderBusinessUnitId == viewModel.getMerchant()?.id && state.cartButtons.size == 1

        var cartState = state
        if (isSingleBucket) {
            // The group order button is redundant on its own merchant page
            cartState = state.copy(cartButtons = state.cartButtons.filterNot { it is CartButtonInfo.GroupOrderCartButtonInfo })
        }

        binding.cartPanel.updateCartPanel(cartState)
    }

    /**
     * Runs on every cart change: the delivery config, cashback and cart summary are refreshed
     * before the rows.
     */
    internal fun renderMerchantDiff(state: CartDiff) {
        viewModel.onDeliveryConfigRequested(requireActivity())
        updateMapPosition()
        binding.cartPanel.setCartSummary(state.newCart)

        val previousItems = state.oldCart.singleCartShortInfo.items.map { it.productKey }
        val currentItems = state.newCart.singleCartShortInfo.items.map { it.productKey }
        // The highlight applies only when the cart grew or shrank by exactly one line. Going from
        // 2 to 3 items highlights the keys that symmetricDifference returns; going from 2 to 4, or
        // swapping items at the same count, highlights nothing.
        val changedItems = if (abs(previousItems.size - currentItems.size) == 1) {
            previousItems.symmetricDifference(currentItems).toSet()
        } else {
            emptySet()
        }

        // Every changed product is redrawn, but only those in changedItems get the CountChanged
        // payload.
        for (item in state.changes.toSequence()) {
            refreshItemHighlight(item, changedItems.contains(item))
        }
    }

    internal fun forwardPanelState(panelInfo: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(panelInfo)
    }

    internal fun renderDeliveryFeeInfo(deliveryFeeInfo: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(deliveryFeeInfo)
    }

    private fun showToast() {
        Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }

    /**
     * Dispatches each one-off event from the view model to a dialog, toast, navigation or activity
     * finish; events without a branch fall into else and are ignored.
     */
    internal fun handleViewEvent(viewEvent: MerchantPageEvent) {
        AppLogger.debug("processEvents $viewEvent")

        when (viewEvent) {
            is MerchantPageEvent.OpenProductList -> openMerchantProductPage(viewEvent.categoryName, viewEvent.sectionId?.toString().orEmpty())
            is MerchantPageEvent.OpenProduct -> openProductPage(viewEvent.productId, viewEvent.sourceType)
            is MerchantPageEvent.ShowMessage -> toast(viewEvent.message)
            MerchantPageEvent.Login -> showConfirmDialog()
            is MerchantPageEvent.OpenBundle -> navigateToBundleDetails(viewEvent.bundleId, viewEvent.title.orEmpty(), viewEvent.brandId)
            is MerchantPageEvent.OpenAllBundles -> navigateToAllBundles(viewEvent.brandId, viewEvent.branchId, viewEvent.sourceType)
            is MerchantPageEvent.OpenMerchant -> openGroupOrderMerchant(viewEvent.merchantId)
            is MerchantPageEvent.ShareMerchant -> shareMerchant()
            is MerchantPageEvent.ToFavoriteProduct ->
                findNavController().navigateSafely(MerchantPageCommerceActions.favoriteProductAction(viewEvent.merchantId))
            is MerchantPageEvent.OpenProductReplacement -> findNavController().navigateSafely(
                MerchantPageCommerceActions.productAction(
                    ProductPageSpec(
                        merchantId = viewModel.getMerchant()?.id ?: -1,
                        sourceType = args.sourceType,
                        isCommerceMerchant = false,
                        newProductId = viewEvent.newProductId,
                        businessUnitId = viewEvent.businessUnitId,
                    )
                )
            )
            is MerchantPageEvent.StartGuestGroupOrder ->
                findNavController().navigate(R.id.guestOnboardingFragment, bundleOf("launcher" to viewEvent.guestGroupOrderLauncher))
            is MerchantPageEvent.StartShareGroupOrder -> findNavController().navigateSafely(
                ShareGroupOrderDirections.actionToShareGroupOrderFragment(viewEvent.shareGroupOrderLauncher)
            )
            is MerchantPageEvent.ShareGroupOrder -> findNavController().navigateSafely(
                ShareGroupOrderDirections.actionToShareGroupOrderFragment(viewEvent.shareGroupOrderLauncher)
            )
            MerchantPageEvent.CloseScreen -> requireActivity().finish()
            else -> Unit
        }
    }

    /**
     * The conditions are short-circuited, so the pending action is removed only when group orders
     * are enabled and the user is logged in. Until then it stays stored for a later resume, and
     * only a pending admin action restarts the flow.
     */
    private fun refreshGroupOrderIfNeeded() {
        if (
            viewModel.isGroupOrderEnabled &&
            userStore.isLoggedIn() &&
            viewModel.popPendingCartAction() == GroupOrderAction.GroupOrderAdminAction
        ) {
            startGroupOrderFlow()
        }
    }

    /**
     * Builds the category tabs from the menus and shows the tab row and the divider only when
     * there is something to show; the divider also needs at least one item in the view model's
     * state.
     */
    private fun renderMenuTabs(menus: List<Menu>) {
        binding.categoryTabs.root.visibility = if (menus.isEmpty()) View.GONE else View.VISIBLE
        binding.categoryDivider.visibility =
            if (menus.isEmpty() || viewModel.state.value.items.isEmpty()) View.GONE else View.VISIBLE

        var selectedTab: TabLayout.Tab? = null
        val tabLayout = binding.categoryTabs.tabLayout

        // Tabs are added only while there are fewer tabs than menus, so a repeated render with the
        // same menus does not add duplicates. The tab tag holds the menu id that the listener
        // reads back.
        if (tabLayout.tabCount < menus.size) {
            for (menu in menus) {
                val tab = tabLayout.newTab().setText(menu.name).setTag(menu.id)
                tabLayout.addTab(tab)

                // A pending search category is matched here and -1 is written back at once, so it
                // is applied only once.
                if (pendingCategoryId > 0 && menu.id == pendingCategoryId) {
                    selectedTab = tab
                    pendingCategoryId = -1
                }
            }
        }

        // Clearing first keeps exactly one listener, no matter how often the merchant is rendered.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab loads its category, then its label switches to the selected font.
            // This assumes the tab strip is child 0 of the TabLayout and each tab's label is child
            // 1 of its view.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? Int)?.let {
                    onCategoryClicked(it)
                }
                tab ?: return
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabStrip.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.selected_tab_font)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabStrip.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.default_tab_font)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab ?: return
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabStrip.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.selected_tab_font)
            }
        })

        // With no pending category, the current tab is selected again. Because it was already
        // selected before the listener was attached, this fires onTabReselected, which applies the
        // selected font to it.
        if (selectedTab == null) {
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.select()
        } else {
            // Posted so the selection runs after the new tabs are laid out. Selecting the tab
            // loads its category through the listener, and collapsing the app bar brings the menu
            // into view.
            binding.root.post {
                binding.categoryTabs.tabLayout.selectTab(selectedTab, true)
                binding.appBar.setExpanded(false)
            }
        }
    }

    /**
     * List, and any other view type, uses a vertical list with 26 dp spacing; Grid uses two
     * columns with 16 dp gaps and edge spacing.
     */
    private fun setupMenuLayout(merchant: Merchant) {
        val layoutManager: LinearLayoutManager
        val itemDecoration: RecyclerView.ItemDecoration

        when (merchant.productViewType) {
            ProductViewType.List -> {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemDecoration = SpaceItemDecoration(RecyclerView.VERTICAL, 26.dpToPx())
            }

            ProductViewType.Grid -> {
                layoutManager = GridLayoutManager(context, 2)
                itemDecoration = GridSpacingItemDecoration(2, 16f.dpToPxF().toInt(), true)
            }

            else -> {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemDecoration = SpaceItemDecoration(RecyclerView.VERTICAL, 26.dpToPx())
            }
        }

        with(binding.menuList) {
            // All decorations are removed first, so renders that happen again do not add more and
            // more spacing.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }

            // The layout manager is replaced only when its class changes (linear versus grid);
            // keeping the same one keeps its scroll position, and a new one gets the saved
            // position back from the view model.
            if (this.layoutManager?.javaClass != layoutManager.javaClass) {
                this.layoutManager = layoutManager
                viewModel.restoreScrollState(layoutManager)
            }
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Wires the static parts of the page once per view. The prime theme is applied first, and the
     * adapters and click listeners are attached to the lists and buttons.
     */
    private fun setupUi(binding: FragmentMerchantPageBinding) {
        binding.backBtn.setOnClickListener { navigateBack() }
        if (isPrimeMerchantPage) {
            applyPrimeTheme()
        }
        setupCartPanel()

        // The recommended list scrolls horizontally inside the collapsing header, so it does not
        // take part in nested scrolling and has no item animator.
        with(binding.recommended.recommendedList) {
            addItemDecoration(SpaceItemDecoration(RecyclerView.HORIZONTAL, 16.dpToPx()))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter = bestSellersAdapter
        }

        // Starts as a vertical list and gets back any saved position; setupMenuLayout may later
        // switch it to a grid once the merchant's view type is known.
        with(binding.menuList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
            itemAnimator = null
            adapter = scrollingAdapter
            viewModel.restoreScrollState(layoutManager)
        }

        binding.threeDotsBtn.setOnSingleClickListener { menuPopup.showAsDropDown(it) }
        binding.searchBtn.setOnClickListener { viewModel.openSearchPage() }

        if (isMerchantReviewsEnabled) {
            // Tapping the review count opens the merchant's reviews screen; the listener is set
            // only when the reviews feature is on.
            binding.merchantHeader.merchantRatingReviewCount.setOnClickListener { onGroupOrderMembersClicked(binding) }
        }

        // Bundles are wired to the view model for clicks and selection events, and to
        // onBundleQuantityChanged for quantity changes. The last lambda shows the category divider
        // only while bundles are present.
        viewModel.setupView(
            binding.bundles.root,
            viewLifecycleOwner.lifecycle,
            isPrimeMerchantPage,
            viewModel::onBundleClicked,
            viewModel::sendBundleProductSelected,
            ::onBundleQuantityChanged,
        ) { bundlesState: BundlesHorizontalState ->
            this.binding.categoryDivider.visibility = if (bundlesState.items.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // With group orders enabled the recommended title and the header use the group-order
        // backgrounds, and the recommended divider is hidden.
        if (viewModel.isGroupOrderEnabled) {
            this.binding.recommended.recommendationTitle.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_recommendation_title)
            )
            this.binding.merchantHeader.headerContainer.setBackgroundResource(R.drawable.bg_merchant_header)
            this.binding.recommended.recommendedDivider.visibility = View.GONE
        }
    }

    /**
     * Fills the header, delivery block, tabs and discounts from one successful load, and runs
     * again on every successful load.
     */
    private fun renderMerchant(
        binding: FragmentMerchantPageBinding,
        state: MerchantDetails,
    ) {
        setupMenuLayout(state.merchant)

        // The menu details are requested only when no paged list exists yet, so later renders of
        // the same merchant do not reload the menu.
        if (viewModel.getPagedListFlow().value == null) {
            viewModel.loadMerchantDetails(state)
        }

        val merchant = state.merchant
        val header = this.binding.merchantHeader

        // Image loading failures, such as a context that is no longer available, are swallowed by
        // runCatching so they cannot stop the rest of the header from rendering.
        runCatching {
            Glide.with(requireContext())
                .load(merchant.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.image_placeholder)))
                .into(this.binding.imageCover)
        }

        binding.toolbarTitle.text = merchant.name
        header.textMerchantName.text = merchant.name
        header.textTags.text = merchant.tags.joinToString()

        if (isMerchantReviewsEnabled) {
            // With reviews enabled, the rating widget is shown only when a rating exists, with an
            // empty count text if the merchant rating has none.
            merchant.rating?.let { rating ->
                header.merchantRatingReviewCount.visibility = View.VISIBLE
                header.merchantRatingReviewCount.showRating(
                    rating.toDouble(),
                    merchant.merchantRating?.displayedTotalRatings ?: "",
                    merchant.merchantRating?.isDisplayable == true,
                    isPrimeMerchantPage,
                )
            }
        } else {
            // Without reviews, the plain rating text and star are shown only when the rating is
            // not null.
            header.textRating.visibility = if (merchant.rating != null) View.VISIBLE else View.GONE
            header.textRating.text = getString(R.string.rating_format, merchant.rating)
            header.ivStar.visibility = if (merchant.rating != null) View.VISIBLE else View.GONE
        }

        val averagePriceLevel = merchant.averageOrderValue
        // The average order value is shown as an integer price level; with no value the indicator
        // is hidden.
        if (averagePriceLevel != null) {
            header.averagePriceIndicator.applyLevel(averagePriceLevel.toInt(), isPrimeMerchantPage)
        } else {
            header.averagePriceIndicator.visibility = View.GONE
        }

        showStatusMessage(merchant)

        header.textDescription.text = merchant.description
        header.textDescription.visibility = if (merchant.description.isNullOrBlank()) View.GONE else View.VISIBLE
        header.favouriteButton.setItemClickedListener(viewModel::onFavouriteToggled)
        // The extra bottom padding is added only when there is a description to show.
        if (!merchant.description.isNullOrEmpty()) {
            val paddingBottom = resources.getDimensionPixelOffset(R.dimen.spacing_medium)
            header.textDescription.updatePadding(bottom = paddingBottom)
        }

        header.deliveryBlock.visibility = View.VISIBLE
        // The delivery block gets the user's address, or an empty string, and a right-to-left flag
        // when the language is Arabic. Its tab callback always stores the chosen type, but passes
        // it to the view model only when the cart belongs to this merchant.
        header.deliveryBlock.bindMerchant(
            merchant,
            userStore.deliveryAddress?.address ?: "",
            userStore.language == Language.Arabic,
            { type ->
                selectedDeliveryType = type
                if (viewModel.getCartMerchantId() == merchant.id) {
                    viewModel.setDeliveryType(type)
                }
            },
            // Scheduled-ETA wording when the merchant has weekday availability; prime styles the
            // map button; the takeaway order flow uses the delivery-type tabs.
            !merchant.weekdayAvailability.isNullOrEmpty(),
            isPrimeMerchantPage,
            viewModel.isTaldeTecOrderFlowEnabled,
        )

        // Runs after bindMerchant so the cart's schedule replaces the block's default delivery
        // time.
        updateDeliverySchedule(merchant)

        header.deliveryBlock.setMapClickListener {
            // The merchant's place opens in the maps app, labelled with its name.
            requireContext().openInMapsAppWithLabel(
                LatitudeLongitude(merchant.lat, merchant.lng),
                merchant.name,
            )
        }

        header.deliveryBlock.setDeliveryAddressClickListener { onDeliveryAddressClicked() }
        header.deliveryBlock.setDeliveryETAClickListener { onDeliveryETAClicked(merchant) }

        if (viewModel.isGroupOrderEnabled) {
            header.deliveryBlock.setGroupOrderClickListener(::onGroupOrderClick)
        }

        // The delivery block stays visible only while the merchant delivers now.
        header.deliveryBlock.visibility = if (merchant.isAvailableForDeliveryNow) View.VISIBLE else View.GONE

        // Without an explicit delivery type in the arguments, a merchant whose status is
        // AvailableForTakeaway opens in takeaway mode.
        if (args.deliveryType == null && merchant.statusMerchant == StatusMerchant.AvailableForTakeaway) {
            selectedDeliveryType = DeliveryType.TAKEAWAY
        }

        // Tabs are built only for the List and Grid view types.
        if (merchant.productViewType == ProductViewType.List || merchant.productViewType == ProductViewType.Grid) {
            renderMenuTabs(state.menu)
        }

        // The merchant's promotions become small discount chips, and the chip row is hidden when
        // there are none.
        val discounts = MerchantMapper.toDiscountItems(state.merchant.promotions)

        header.discountChips.setChipsWithStyle(discounts, DiscountStyle.SMALL)
        header.discountChips.visibility = if (discounts.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onGroupOrderClick(view: View) {
        startGroupOrderFlow()
    }

    /**
     * Without a delivery address the user only sees a message; with one, the tap continues to the
     * address flow in proceedToCheckout.
     */
    private fun onDeliveryAddressClicked() {
        if (!viewModel.hasDeliveryAddress()) {
            Snackbar.make(binding.root, R.string.delivery_address_locked_message, Snackbar.LENGTH_LONG).show()
        } else {
            proceedToCheckout()
        }
    }

    private fun addProductToCart(
        item: MenuData,
        sourceType: String,
    ): Boolean {
        // Idle adds; Pending (choices to make) opens the product page; MerchantSelected asks to clear
        // the other merchant's cart; Closed and Empty do nothing.
        val result = viewModel.getCartItemInfo(item)
        // Only Idle means the item was added right now; every other outcome returns false to the
        // caller.
        val isAdded = result is CartAction.Idle

        when (result) {
            is CartAction.Idle -> {
                // Any stored videoId other than -1 records the add as coming from a video;
                // otherwise the caller's source type is used.
                val videoId = arguments?.getIntOrNull("videoId")
                val analyticsSourceType = if (videoId != null && videoId != -1) {
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.VIDEO.toString()
                } else {
                    sourceType
                }

                viewModel.addToCart(item, resolveDeliveryTypeOrDefault(), analyticsSourceType)
                // After adding, the cart's schedule is refreshed so it matches the page's current
                // selection.
                viewModel.refreshCartSchedule()
            }

            is CartAction.Pending -> {
                openProductPageFor(item.id, AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MERCHANT)
            }

            is CartAction.MerchantSelected -> {
                // After the user agrees to clear the other merchant's cart, onAddAfterClear resets
                // the cart and runs the full add again, including the conflict check.
                showClearCartDialog(result.merchantInfo, differentVendor = false) { onAddAfterClear(item, sourceType) }
            }

            CartAction.Closed, CartAction.Empty -> {}
        }

        return isAdded
    }

    /**
     * Opens the merchant reviews screen, but only when the merchant's rating is marked
     * displayable. When no merchant is loaded, a generic error toast is shown and a message is
     * logged to Crashlytics.
     */
    private fun onGroupOrderMembersClicked(binding: FragmentMerchantPageBinding) {
        val businessUnitId = viewModel.getMerchant()?.id

        if (businessUnitId != null) {
            val merchant = viewModel.getMerchant() ?: return

            if (merchant.merchantRating?.isDisplayable != true) return

            findNavController().navigateSafely(
                MerchantPageCommerceActions.merchantReviewsAction(merchant.businessUnitId, merchant.id, merchant.name)
            )
        } else {
            val message = resources.getString(R.string.error_generic)

            toast(message)
            FirebaseCrashlytics.getInstance().log("business_unit_id is null")
        }
    }

    /**
     * The schedule picker opens only when the merchant has loaded successfully and has weekday
     * availability. It receives the current selection, whether delivery is possible now and the
     * minimum ETA.
     */
    private fun onDeliveryETAClicked(merchant: Merchant) {
        val state = viewModel.getMerchantLoadStateFlow().value

        if (state != null && state is Result2.Success) {
            val availability = state.data.merchant.weekdayAvailability
            if (!availability.isNullOrEmpty()) {
                findNavController().navigateSafely(
                    MerchantPageFragmentDirections.actionToDeliverySchedule(
                        merchant.id,
                        selectedDate,
                        selectedTime,
                        merchant.isAvailableForDeliveryNow,
                        merchant.minEta,
                        if (isPrimeMerchantBlackPage) isPrimeMerchantPage else false,
                    )
                )
            }
        }
    }

    /**
     * The cart is reset first, so the repeated add no longer meets the other merchant's cart.
     */
    private fun onAddAfterClear(item: MenuData, sourceType: String) {
        viewModel.resetCart()
        onAddClicked(item, sourceType)
    }

    /**
     * A positive cashback is shown as a formatted amount, for example 12.5 through
     * formatPriceDecimal; 0.0 or less shows the default text. The alert is visible only for
     * single-cart verticals.
     */
    private fun bindCashback(
        header: LayoutMerchantHeaderBinding,
        cashback: Double,
    ) {
        val cashbackText = if (cashback > 0.0) {
            getString(R.string.cashback_amount_format, cashback.formatPriceDecimal(requireContext()))
        } else {
            getString(R.string.cashback_default)
        }

        header.cashbackInfoAlert.visibility = if (viewModel.getMerchantVertical().isSingleCartVertical) View.VISIBLE else View.GONE
        header.cashbackInfoAlert.text = cashbackText
    }

    /**
     * Only closing soon, closed, currently unavailable and busy show a status line; busy has no
     * prime icon. For any other status this method leaves the status views untouched.
     */
    private fun showStatusMessage(merchant: Merchant) {
        when (merchant.statusMerchant) {
            StatusMerchant.OneHourLeft -> {
                val icon = if (isPrimeMerchantPage) R.drawable.ic_closing_soon_prime else R.drawable.ic_closing_soon
                val status = getString(R.string.status_closing_soon)
                showMerchantStatus(icon, status, merchant.timeUntil)
            }

            StatusMerchant.CurrentlyUnavailable, StatusMerchant.Closed -> {
                val icon = if (isPrimeMerchantPage) R.drawable.ic_closed_prime else R.drawable.ic_closed
                val status = getString(R.string.status_closed)
                showMerchantStatus(icon, status, merchant.timeUntil)
            }

            StatusMerchant.Busy -> {
                val icon = R.drawable.ic_busy
                val status = getString(R.string.status_busy)
                showMerchantStatus(icon, status, merchant.timeUntil)
            }

            else -> {}
        }
    }

    /**
     * A merchant counts as available when it takes orders or delivers right now; product pages
     * open only then.
     */
    private fun isMerchantAvailable(merchant: Merchant): Boolean = merchant.isOpenForOrders || merchant.isAvailableForDeliveryNow

    /**
     * Drives the recommended section. Loading hides it; any other state first makes it visible,
     * and a successful empty list hides it again.
     */
    internal fun updateMenuStockLimit(state: Result2<List<MenuItemBase>>?) {
        if (state == null) return

        binding.recommended.root.visibility = if (state is Result2.Loading) View.GONE else View.VISIBLE

        if (state is Result2.Success) {
            val items = state.data
            if (items.isEmpty()) {
                binding.recommended.root.visibility = View.GONE
            } else {
                binding.recommended.root.visibility = View.VISIBLE
                // Each item gets its add, remove, quantity and click callbacks before being
                // submitted, so recommended rows use the same add and delete rules as the menu
                // list.
                for (item in items) {
                    item.addAllowed = { menuData ->
                        onAddClicked(menuData, AnalyticsConstants.Events.ProductAdded.Params.SourceType.BEST_SELLERS.toString())
                    }
                    item.minusAllowed = { menuData ->
                        onDeleteClicked(menuData, AnalyticsConstants.Events.ProductDeleted.Params.SourceType.BEST_SELLERS)
                    }
                    item.initialCountProvider = { menuData -> viewModel.getItemQuantity(menuData) }
                    item.onItemClick = ::onBestSellerItemClicked
                }
                bestSellersAdapter.submitItems(items)
            }
        }
    }

    /**
     * Despite its name this shows the merchant's info alert, and only when both its title and
     * message are non-empty; OK hides it until the next render.
     */
    private fun updateAddress(merchant: Merchant) {
        if (merchant.infoTitle.isNotEmpty() && merchant.infoMessage.isNotEmpty()) {
            binding.containerAlert.visibility = View.VISIBLE
            binding.textAlertTitle.text = merchant.infoTitle
            binding.textAlertMessage.text = merchant.infoMessage
            binding.btnOk.setOnSingleClickListener { binding.containerAlert.visibility = View.GONE }
        } else {
            binding.containerAlert.visibility = View.GONE
        }
    }

    /**
     * Takes the user out of the page when it was opened for takeaway with the
     * navigateBackIfPickupUnavailable flag and the merchant cannot serve pickup. Every check must
     * pass: the argument is TAKEAWAY, a merchant and arguments exist, the flag is true, and the
     * merchant is not closed, not busy, has no takeaway and is not AvailableForTakeaway.
     */
    private fun navigateBackIfPickupUnavailable(): Boolean {
        if (args.deliveryType != DeliveryType.TAKEAWAY) return false

        val merchant = viewModel.getMerchant() ?: return false
        val arguments = arguments ?: return false

        if (!arguments.getBoolean("navigateBackIfPickupUnavailable", false)) return false

        if (merchant.statusMerchant != StatusMerchant.Closed &&
            merchant.statusMerchant != StatusMerchant.Busy &&
            !merchant.hasTakeAway &&
            merchant.statusMerchant != StatusMerchant.AvailableForTakeaway
        ) {
            // Opens the app's deep link with CLEAR_TOP and finishes this activity; returning true
            // stops onMerchantStateChanged from rendering.
            val intent = requireContext().deepLinkIntent("shopapp://other")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            requireActivity().finish()
            return true
        }

        return false
    }

    /**
     * The list and grid delegates share the same add, delete, open and quantity callbacks, so both
     * layouts behave the same. The prime flag is fixed when the adapter is first created.
     */
    private fun createScrollingAdapter(): ScrollingContentAdapter<MenuState> {
        val diffCallback = MerchantPageDiffCallback()
        return ScrollingContentAdapter(
            diffCallback,
            MerchantPageDelegates.listDelegate(
                ::onAddClicked,
                ::onDeleteClicked,
                ::openProductPageFor,
                viewModel::getItemQuantity,
                isPrimeMerchantPage,
            ),
            MerchantPageDelegates.gridDelegate(
                requireContext(),
                ::onAddClicked,
                ::onDeleteClicked,
                ::openProductPageFor,
                viewModel::getItemQuantity,
                isPrimeMerchantPage,
            ),
        )
    }

    /**
     * Scans every row for the changed product. Menu rows get the CountChanged payload when
     * highlighted, or a null payload otherwise; update rows always get a full rebind.
     */
    private fun refreshItemHighlight(change: ProductIds, shouldHighlight: Boolean) {
        val payload = if (shouldHighlight) CountChanged else null

        scrollingAdapter.currentList?.forEachIndexed { position, item ->
            when (item) {
                is MenuState.MenuDataState -> if (item.data.productKey == change) {
                    scrollingAdapter.notifyItemChanged(position, payload)
                }

                is MenuState.MenuDataUpdate -> if (item.data.productKey == change) {
                    scrollingAdapter.notifyItemChanged(position)
                }

                else -> {}
            }
        }

        // Recommended rows are matched by the MenuData key of each item and notified with the same
        // payload as the menu rows.
        bestSellersAdapter.getItems().forEachIndexed { position, item ->
            val menuData = item.getKey() as MenuData
            if (menuData.productKey == change) {
                bestSellersAdapter.notifyItemChanged(position, payload)
            }
        }
    }

    private fun onBestSellerItemClicked(menuData: MenuData) {
        openProductPageFor(menuData.id, AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.BEST_SELLERS)
    }

    /**
     * For example, with a count of 2, a new quantity of 3 only sends the selection event. A
     * quantity of 1 writes 1 onto the bundle's cart item and then deletes it, and nothing happens
     * if the view model finds no item for the bundle id.
     */
    internal fun onBundleQuantityChanged(change: BundleProductCount, quantity: Int) {
        // An increase opens the bundle (selection event). A decrease sets the new quantity on the
        // cart item before removing it.
        if (quantity > change.count) {
            viewModel.sendBundleProductSelected(change.item)
        } else {
            val menuData = viewModel.findBundleMenuItem(change.item.bundleId) ?: return
            menuData.quantity = quantity
            onDeleteClicked(menuData, AnalyticsConstants.Events.ProductDeleted.Params.SourceType.BUNDLE)
        }
    }

    /**
     * The share tap is sent to analytics first; the shared text then combines the merchant name
     * with a brand link built from its business unit id.
     */
    internal fun shareMerchant() {
        val merchant = viewModel.getMerchant() ?: return
        analyticsSender.send(
            AnalyticsEvents.ShareMerchantButtonTapped(merchant.id, merchant.name, merchant.businessUnitId)
        )

        val deeplinkUrl = DeepLinkBuilder.buildBrandShareLink(merchant.businessUnitId)
        val message = getString(R.string.share_merchant_text, merchant.name, deeplinkUrl)
        shareText(message)
    }

    /**
     * Generic yes/no dialog: yes runs the action and closes it, no only closes it; the icon
     * defaults to the info icon.
     */
    private fun showInfoDialog(
        title: String,
        subTitle: String? = null,
        iconRes: Int? = null,
        onClickYes: () -> Unit,
    ) {
        requireContext().createIconDialog(
            iconRes ?: R.drawable.ic_info,
            title,
            subTitle,
            function1 = {
                onClickYes.invoke()
                it.dismiss()
            },
            function2 = { it.dismiss() },
            yesText = getString(R.string.dialog_yes),
            noText = getString(R.string.dialog_no),
            useTint = isPrimeMerchantPage,
        ).show()
    }

    /**
     * Checks the delivery type from the arguments against the merchant. TAKEAWAY becomes null for
     * a merchant with no takeaway whose status is not AvailableForTakeaway, and DRIVE_THRU needs
     * isTaldeTecSupported. Before the merchant loads, the argument is returned unchanged.
     */
    private fun resolveDeliveryType(): DeliveryType? {
        val type = args.deliveryType ?: return null

        return when (type) {
            DeliveryType.TAKEAWAY -> {
                val merchant = viewModel.getMerchant()
                if (merchant != null && !merchant.hasTakeAway && merchant.statusMerchant != StatusMerchant.AvailableForTakeaway) {
                    null
                } else {
                    type
                }
            }

            DeliveryType.DRIVE_THRU -> {
                val merchant = viewModel.getMerchant()
                if (merchant != null && !merchant.isTaldeTecSupported) null else type
            }

            else -> type
        }
    }

    /**
     * Saves the menu list's current layout manager state in the view model so the position
     * survives view recreation.
     */
    private fun saveLayoutState() {
        viewModel.saveScrollState(binding.menuList.layoutManager)
    }

    /**
     * Shows the icon and the formatted status together with the message.
     */
    private fun showMerchantStatus(icon: Int, status: String, message: String?) {
        with(binding.merchantHeader) {
            iconMerchantStatus.setImageResource(icon)
            textMerchantStatus.text = getString(R.string.merchant_status_format, status, message)
            textMerchantStatus.visibility = View.VISIBLE
            iconMerchantStatus.visibility = View.VISIBLE
        }
    }

    /**
     * Goes back in the navigation stack or finishes the activity, through navigateBackOrFinish.
     */
    private fun navigateBack() {
        navigateBackOrFinish()
    }

    /**
     * Recolours the toolbar, buttons, header, lists, alert and cart panel with the prime palette;
     * it is called once from setupUi.
     */
    private fun applyPrimeTheme() {
        val binding = binding
        val backgroundColorRes = R.color.prime_background
        val backgroundColor = getColorCompat(backgroundColorRes)
        val dividerColorRes = R.color.prime_divider
        val dividerColor = getColorCompat(dividerColorRes)
        val cartAccentColorRes = R.color.prime_cart_accent
        val textPrimaryColorRes = R.color.prime_text_primary
        val textPrimaryColor = getColorCompat(textPrimaryColorRes)
        val textSecondaryColor = getColorCompat(R.color.prime_text_secondary)
        val alertBackgroundColorRes = R.color.prime_alert_background
        val alertTextColor = getColorCompat(R.color.prime_alert_text)

        binding.toolbarBackground.setBackgroundColor(backgroundColor)
        binding.toolbarTitle.setTextColor(textPrimaryColor)
        binding.backBtn.setBackgroundTint(backgroundColorRes)
        val iconTintColorRes = R.color.prime_icon_tint
        binding.backBtn.imageTintList = ColorStateList.valueOf(getColorCompat(iconTintColorRes))
        binding.backBtn.setImageDrawable(getDrawableCompat(R.drawable.ic_back_prime))
        binding.backBtn.elevation = 0f
        binding.searchBtn.setBackgroundTint(backgroundColorRes)
        binding.searchBtn.setImageDrawable(getDrawableCompat(R.drawable.ic_search_prime))
        binding.searchBtn.elevation = 0f
        binding.threeDotsBtn.setBackgroundTint(backgroundColorRes)
        binding.threeDotsBtn.setImageDrawable(getDrawableCompat(R.drawable.ic_more_prime))
        binding.threeDotsBtn.imageTintList = ColorStateList.valueOf(getColorCompat(iconTintColorRes))
        binding.threeDotsBtn.elevation = 0f
        binding.merchantHeader.textMerchantName.setTextColor(textPrimaryColor)
        binding.merchantHeader.textTags.setTextColor(textSecondaryColor)
        binding.merchantHeader.textMerchantStatus.setTextColor(textPrimaryColor)
        binding.merchantHeader.textDescription.setTextColor(textPrimaryColor)
        binding.collapsingToolbar.setContentScrimColor(backgroundColor)
        binding.recommended.recommendedDivider.setBackgroundColor(dividerColor)
        binding.recommended.recommendationTitle.setTextColor(textPrimaryColor)
        binding.recommended.recommendationTitle.setBackgroundColor(backgroundColor)
        binding.recommended.recommendedList.setBackgroundColor(backgroundColor)
        binding.bundles.root.setBackgroundTint(backgroundColorRes)
        binding.categoryDivider.setBackgroundColor(dividerColor)
        binding.categoryTabs.tabLayout.setBackgroundColor(backgroundColor)
        binding.categoryTabs.tabLayout.setTabTextColors(textSecondaryColor, textPrimaryColor)
        binding.menuList.setBackgroundColor(backgroundColor)
        binding.mainContainer.setBackgroundColor(backgroundColor)
        binding.constraintAlert.setBackgroundTint(alertBackgroundColorRes)
        binding.textAlertTitle.setTextColor(alertTextColor)
        binding.textAlertMessage.setTextColor(alertTextColor)
        binding.btnOk.setTextColor(alertTextColor)
        binding.cartPanel.applyColors(
            R.color.prime_cart_background,
            textPrimaryColorRes,
            cartAccentColorRes,
            R.color.prime_cart_content
        )

        // With group orders enabled the header and the recommended block use divider and tint
        // colours that match the group-order backgrounds set in setupUi.
        if (viewModel.isGroupOrderEnabled) {
            binding.recommended.recommendedDivider.setBackgroundColor(dividerColor)
            binding.recommended.recommendationTitle.setBackgroundTint(backgroundColorRes)
            binding.merchantHeader.headerContainer.setBackgroundTint(backgroundColorRes)
            binding.headerSpacer.setBackgroundColor(dividerColor)
            binding.recommended.recommendedContainer.setBackgroundColor(dividerColor)
        } else {
            binding.merchantHeader.textMerchantStatus.setBackgroundTint(dividerColorRes)
            binding.merchantHeader.headerContainer.setBackgroundTint(backgroundColorRes)
            binding.recommended.recommendedContainer.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Same order as restoreDeliveryType without the cart: selection, then the checked argument,
     * then DELIVERY.
     */
    private fun resolveDeliveryTypeOrDefault(): DeliveryType = selectedDeliveryType ?: resolveDeliveryType() ?: DeliveryType.DELIVERY

    /**
     * The single cart gets the current delivery type and opens through activityLauncher, so a
     * successful return reloads the merchant. The multi cart starts ValvabexActivity without
     * waiting for a result.
     */
    private fun navigateToCart(cartType: CartType) {
        when (cartType) {
            CartType.SINGLE -> {
                viewModel.setCartDeliveryType(resolveDeliveryTypeOrDefault())

                val intent = CartActivity.createIntent(requireContext())
                activityLauncher.launch(intent)
            }

            CartType.MULTI -> {
                startActivity(ValvabexActivity.createIntent(requireContext()))
            }
        }
    }

    /**
     * The call in handleViewEvent passes the event's brandId as the description; the source type
     * is always the bundles list.
     */
    private fun navigateToBundleDetails(id: String, title: String, description: String) {
        findNavController().navigateSafely(
            MerchantPageCommerceActions.bundleDetailsAction(
                BundleDetailsLauncher(
                    id,
                    title,
                    description,
                    AnalyticsConstants.Events.BundlePageViewed.Params.SourceType.BUNDLES_LIST.toString(),
                )
            )
        )
    }

    /**
     * Starting needs both a loaded merchant and a delivery address. Otherwise the admin action is
     * stored as pending and the address flow opens, and refreshGroupOrderIfNeeded restarts the
     * flow on the next resume.
     */
    private fun handleGroupOrderStart() {
        val merchant = viewModel.getMerchant()
        if (merchant != null && viewModel.hasDeliveryAddress()) {
            navigateToStartGroupOrder(merchant.id, merchant.name)
        } else {
            viewModel.setPendingCartAction(GroupOrderAction.GroupOrderAdminAction)
            proceedToCheckout()
        }
    }

    /**
     * The dialog is built once and kept; later calls only change the title. Its positive button
     * continues to the address flow, and its negative button asks the BaseLocationCheckActivity
     * host to reload the location.
     */
    private fun showMerchantDialog(status: String) {
        val dialog = locationDialog
        if (dialog != null) {
            dialog.setTitle(status)
        } else {
            locationDialog = requireContext().createIconDialog(
                R.drawable.ic_info,
                status,
                null,
                function1 = {
                    proceedToCheckout()
                    it.dismiss()
                    locationDialog = null
                },
                function2 = {
                    (requireActivity() as BaseLocationCheckActivity).reloadLocation()
                    it.dismiss()
                    locationDialog = null
                },
                yesText = getString(UiR.string.location_dialog_positive),
                noText = getString(UiR.string.location_dialog_negative),
                useTint = isPrimeMerchantPage,
            )
            locationDialog?.show()
        }
    }

    /**
     * Opens the login screen through the common commerce action.
     */
    private fun navigateToOnlyLogin() {
        findNavController().navigateSafely(MerchantPageCommerceActions.loginAction(true))
    }

    /**
     * Opens the start-group-order screen with the merchant's id and name.
     */
    private fun navigateToStartGroupOrder(businessUnitId: Int, businessBUName: String) {
        findNavController().navigateSafely(
            MerchantPageFragmentDirections.actionToStartGroupOrder(
                StartGroupOrderLauncher(businessUnitId, businessBUName)
            )
        )
    }

    /**
     * Renders the group-order banner in the header's compose view; each call replaces the previous
     * content, and the view becomes visible when the composition runs.
     */
    private fun showComposeDialog(
        title: String,
        message: String,
        actionText: String,
        onActionClick: () -> Unit,
    ) {
        binding.merchantHeader.groupOrderMembers.setContent {
            binding.merchantHeader.groupOrderMembers.visibility = View.VISIBLE
            AppTheme {
                GroupOrderMembersBanner(title, message, actionText, onActionClick)
            }
        }
    }

    /**
     * Mirror of onAddClicked for removals. A complex-product conflict opens the change-product
     * dialog and returns false; otherwise the delete goes to the view model and true is returned.
     */
    internal fun onDeleteClicked(
        menuData: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType =
            AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT,
    ): Boolean {
        return if (runBlocking { featureManager.isFeatureEnabled<MarketplaceComplexProductChangeState>() } &&
            viewModel.hasValvaBexRemovalConflict(menuData)
        ) {
            navigateToChangeProductDialog(menuData.id)

            false
        } else {
            viewModel.deleteFromCart(menuData, sourceType)
            true
        }
    }

    /**
     * The argument is a string resource used as the dialog message, not its title; without one the
     * default login-required message is shown.
     */
    private fun showGroupOrderConfirm(title: Int? = null) {
        requireContext().createIconDialog(
            R.drawable.ic_info,
            getString(R.string.login_required_title),
            getString(title ?: R.string.login_required_message),
            function1 = {
                navigateToOnlyLogin()
                it.dismiss()
            },
            function2 = { it.dismiss() },
            yesText = getString(R.string.login_action),
            noText = getString(R.string.cancel_action),
            useTint = isPrimeMerchantPage,
        ).show()
    }

    /**
     * Like openProductPage, but without the video source override; the source defaults to
     * MERCHANT.
     */
    private fun openProductPageFor(
        menuItemId: Int,
        sourceType: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType =
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MERCHANT,
    ) {
        val merchant = viewModel.getMerchant() ?: return

        if (isMerchantAvailable(merchant)) {
            val spec = ProductPageSpec(
                merchantId = merchant.id,
                productId = menuItemId,
                sourceType = sourceType.toString(),
                isCommerceMerchant = false,
                isPrime = isPrimeMerchantPage,
            )
            findNavController().navigateSafely(MerchantPageCommerceActions.productAction(spec))
        }
    }

    private fun setupBackPress() {
        // Bound to the view lifecycle, so the callback goes away with the view and is added again
        // on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    private fun openMerchantProductPage(title: String, sectionId: String) {
        val merchant = viewModel.getMerchant() ?: return

        // Only an available merchant opens the section, and the source type comes from the launch
        // arguments.
        if (isMerchantAvailable(merchant)) {
            // The section opens as the product list of the merchant's section (title, id).
            val spec = ProductPageSpec(
                merchantId = merchant.id,
                sourceType = args.sourceType,
                isCommerceMerchant = false,
                marketplaceCategoryId = sectionId,
                sliderName = title,
                isPrime = isPrimeMerchantPage,
            )
            findNavController().navigateSafely(MerchantPageCommerceActions.productAction(spec))
        }
    }

    private companion object
}
