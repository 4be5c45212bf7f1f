/*
 * Hosts the app's bottom-navigation tabs and the screens reached from them. Setting up the bar
 * builds the tab menu and the matching list of navigation graphs from feature flags. It then wires
 * them through setupWithNavController, whose LiveData of the current tab's NavController drives
 * status-bar colouring, deep-link navigation and up navigation. Public select and open methods
 * store one-shot analytics sources and a category id, then change the selected tab; the tab-click
 * callback hands those values to the shown fragment and resets them. Lazily built dependency
 * components are exposed to fragments through the provider interfaces, and the selected tab is
 * saved and restored across recreation.
 */
package com.calleria.forefront

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.core.os.bundleOf
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoriteProductsViewed
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoritesPageViewed
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.calleria.forefront.account.domain.profile.entity.WebViewType
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewSpec
import com.calleria.forefront.homepage.domain.entity.VideoFeedScreenSpec
import com.calleria.cart.presentation.CartActivity
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.obnerel.albevo.favorites.main.contract.FavoritesScreenSpec
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.calleria.DarkModeUtil
import com.calleria.cart.di.CartComponent
import com.calleria.cart.di.CartComponentFactories
import com.calleria.cart.di.CartComponentProvider
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.checkout.model.SuccessOrderInfo
import com.calleria.feature_delivery.di.DaggerDeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponentProvider
import com.calleria.feature_delivery.di.DeliveryFlowDependencies
import com.calleria.feature_delivery.presentation.VelriRexContainerFragment
import com.calleria.forefront.account.di.AccountComponent
import com.calleria.forefront.account.di.AccountComponentProvider
import com.calleria.forefront.account.di.DaggerAccountComponent
import com.calleria.forefront.account.presentation.loyalty.LoyaltyFragment
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingFragment
import com.calleria.forefront.account.presentation.main.AccountFragment
import com.calleria.forefront.allServices.di.AllServicesComponent
import com.calleria.forefront.allServices.di.AllServicesScreenComponentHolder
import com.calleria.forefront.allServices.di.AllServicesV1Component
import com.calleria.forefront.allServices.di.AllServicesV1ComponentHolder
import com.calleria.forefront.allServices.di.DaggerAllServicesComponent
import com.calleria.forefront.allServices.di.DaggerAllServicesV1Component
import com.calleria.forefront.allServices.presentation.AllServicesFragment
import com.calleria.forefront.allServices.presentation.AllServicesFragmentV1
import com.calleria.forefront.di.DaggerForefrontComponent
import com.calleria.forefront.di.ForefrontScreenDependencies
import com.calleria.forefront.grocery.presentation.GridGroceryFragment
import com.calleria.forefront.grocery.presentation.GroceryFragment
import com.calleria.forefront.homepage.di.DaggerHomepageComponent
import com.calleria.forefront.homepage.di.HomepageComponent
import com.calleria.forefront.homepage.di.HomepageComponentProvider
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.merchant.di.CategoriesScreenDependencies
import com.calleria.merchant.di.DaggerMerchantComponent
import com.calleria.merchant.di.MerchantComponentProvider
import com.calleria.merchant.di.MerchantFragmentComponent
import com.calleria.merchantPage.di.MerchantPageComponent
import com.calleria.merchantPage.di.MerchantPageComponentProvider
import com.calleria.merchantPage.di.MerchantPageDaggerFactory
import com.calleria.merchantPage.di.MerchantPageDependencies
import com.calleria.myapplication.InAppUpdateLauncher
import com.calleria.store.UserStore
import com.calleria.ui.base.Refreshable
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.dpToPx
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.isDarkMode
import com.calleria.utils.lazyNone
import com.calleria.utils.setLightStatusBar
import com.calleria.utils.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.analytics.constants.AnalyticsConstants.Events.AllServicesViewed
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProfileViewed
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.feature.charizard.LoyaltyBottomBarState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import tracking.DeliveryEntryPointClickedEvent
import app.analytics.di.MerchantPageEventSender
import analytics.events3.HomePageViewed
import app.featureflags3.AllServicesPageRevampValue
import app.featureflags3.FixMainScreenRestoreSelectedTabState
import app.featureflags3.ShowSnoosendTabValue as ShowDeliveryTabValue
import bottomnav.BottomBarItem
import app.ui.binding6.MainActivityBinding
import app.res.misc.MenuIds
import deeplink.DeeplinkRouter
import locale.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment2.ActivityResultData

class ForefrontActivity : BaseLocationCheckActivity(
    R.layout.`main_activity`
),
    HomepageComponentProvider,
    AccountComponentProvider,
    DeliveryComponentProvider,
    AllServicesV1ComponentHolder,
    AllServicesScreenComponentHolder,
    MerchantComponentProvider,
    CartComponentProvider,
    MerchantPageComponentProvider {

    /**
     * Converted once from 8 dp to pixels with dpToPx; setBottomBarElevated switches between this
     * value and 0.
     */
    companion object{
        private val BOTTOM_BAR_ELEVATION = 8f.dpToPx()
    }

    /**
     * Badge on the account tab, assigned by initBadge at the end of onCreate; hideBadge or
     * setBadgeCount called before that throws because the lateinit field is unset.
     */
    private lateinit var badge: BadgeDrawable
    /**
     * Pending merchant-page source for the next category-tab click; null makes the grocery
     * branches fall back to CATEGORY_BOTTOM_NAVIGATION, and it is cleared to null after each use.
     */
    private var merchantPageSourceType: MerchantPageViewed.Params.SourceType? = null
    /**
     * Set only by openCategoryTab and passed to the grocery fragments on every category-tab click;
     * unlike the source fields it is not reset afterwards.
     */
    private var categoryId: Int? = null
    /**
     * Null until onCreate inflates it, and every use goes through a safe call, so methods reached
     * earlier do nothing instead of failing.
     */
    private var binding: MainActivityBinding? = null
  /**
   * LiveData returned by setupWithNavController; its current value is the active tab's
   * NavController, read by openSpecLink, onSupportNavigateUp and the destination-listener
   * observer.
   */
  private var navControllerLiveData: LiveData<NavController>? = null
    private var orderFlowActive = false

    /**
     * These four fields are one-shot sources: a select or open method stores a value before
     * changing tab, and onTabClick passes it to the fragment, then sets it back to
     * BOTTOM_NAVIGATION so a later plain tap reports bottom navigation.
     */
    private var profileSource: ProfileViewed.Params.Source =
        ProfileViewed.Params.Source.BOTTOM_NAVIGATION
    private var allServicesSource: AllServicesViewed.Params.Source =
        AllServicesViewed.Params.Source.BOTTOM_NAVIGATION
    private var categorySourceType: CategoryPageViewed.Params.SourceType =
        CategoryPageViewed.Params.SourceType.BOTTOM_NAVIGATION
    private var loyaltySourceType: LoyaltySpec.SourceType =
        LoyaltySpec.SourceType.BOTTOM_NAVIGATION

    /**
     * Destination ids returned by [getIgnoredFragmentIds].
     */
    private val topLevelDestinationIds = setOf(
        NavIds.immersiveScreen,
        NavIds.bottomBarHiddenScreen,
        NavIds.secondImmersiveScreen,
        NavIds.secondBottomBarHiddenScreen,
        NavIds.thirdBottomBarHiddenScreen
    )

    /**
     * Kept as one instance so the same listener can be removed and re-added when the controller
     * changes; destination ids not listed leave the status bar as the previous destination set it,
     * and the two immersive ids make it transparent with dark icons unless dark mode is on.
     */
    private val navListener = NavController.OnDestinationChangedListener { controller, navDest, _ ->
        when (navDest.id) {
            NavIds.alternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.barColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.immersiveScreen -> {
                window.statusBarColor = Color.TRANSPARENT
                window.setLightStatusBar(!isDarkMode())
            }
            NavIds.secondImmersiveScreen -> {
                window.statusBarColor = Color.TRANSPARENT
                window.setLightStatusBar(!isDarkMode())
            }
            NavIds.secondAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.thirdAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.fourthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.fifthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.sixthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.secondBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.thirdBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.fourthBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.fifthBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.sixthBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.seventhAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.eighthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.ninthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.tenthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.eleventhAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.seventhBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.eighthBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.twelfthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
            NavIds.ninthBarColoredScreen -> applyStatusBarColor(AppColors.bottomBarBackground)
            NavIds.thirteenthAlternateBarScreen -> applyStatusBarColor(AppColors.alternateStatusBar)
        }
    }

    /**
     * Each component is built on first access, usually from a fragment through the provider
     * interface, and then reused for the life of this activity.
     */
    override val homepageComponent: HomepageComponent by lazy { buildHomepageComponent() }
    /**
     * The getter is renamed so that the private property does not clash on the JVM with the
     * explicit getAccountComponent() override below; the same applies to merchantComponent.
     */
    @get:JvmName("lazyAccountComponent")
    private val accountComponent by lazy { buildAccountComponent() }
    override val deliveryComponent: DeliveryComponent by lazy { buildDeliveryComponent() }
    @get:JvmName("lazyMerchantComponent")
    private val merchantComponent by lazy { buildCategoriesComponent() }
    override val allServicesV1Component: AllServicesV1Component by lazy { buildAllServicesV1Component() }
    override val allServicesComponent: AllServicesComponent by lazy { buildAllServicesComponent() }
    override val cartComponent: CartComponent by lazy { provideCartComponent() }
    override val merchantPageComponent: MerchantPageComponent by lazy { buildMerchantPageComponent() }
    /**
     * Both the tab items and the graph list read this flag, so the menu item id and the graph
     * chosen for the all-services tab always agree.
     */
    private val isAllServicesRevamp: Boolean by lazyNone {
      featureManager.getFeature<AllServicesPageRevampValue>().isEnabled()
    }
    /**
     * Gates the restore of the previously selected tab in setUpBottomNavigationBar.
     */
    private val isFixMainScreenRestoreSelectedTabEnabled: Boolean by lazyNone {
      featureManager.isFeatureEnabled<FixMainScreenRestoreSelectedTabState>()
    }

    /**
     * Returns home, category, all services and account in that order, mutable so the caller can
     * insert a fourth tab before account; the order must match bottomBarDestinations item for
     * item.
     */
    private fun buildTabItems(): MutableList<BottomBarItem> {
        val baseList = mutableListOf(
            BottomBarItem(
                title = getString(R.string.home_tab_title),
                iconId = AppIcons.home,
                destinationId = NavIds.homeTab
            ),
            BottomBarItem(
                title = getString(R.string.category_tab_title),
                iconId = AppIcons.category,
                destinationId = NavIds.categoryTab
            ),
            BottomBarItem(
                title = getString(R.string.all_services_tab_title),
                iconId = AppIcons.allServices,
                destinationId = if (isAllServicesRevamp) NavIds.allServicesRevampTab else NavIds.allServicesTab
            ),
            // Account Screen
            BottomBarItem(
                title = getString(R.string.account_tab_title),
                iconId = AppIcons.account,
                destinationId = NavIds.accountTab
            )
        )
        return baseList
    }

    /**
     * Runs with null from onCreate on a fresh start and with the saved bundle from
     * onRestoreInstanceState after recreation, so it runs once for each activity instance.
     */
    private fun setUpBottomNavigationBar(saveInstance: Bundle?) {
        // A null tint list keeps the icons' own colours instead of tinting them by selection
        // state.
        binding?.bottomNavigation?.setItemIconTintList(null)
        binding?.bottomNavigation?.setBackgroundColor(getColor(AppColors.bottomBarBackground))

        val showDeliveryTab = featureManager.getFeature<ShowDeliveryTabValue>().isEnabled()
        // If both flags are on, only the loyalty tab is added, because the delivery branch is an
        // else-if.
        val loyaltyBottomBar = featureManager.getFeature<LoyaltyBottomBarState>().isEnabled

        // Graph ids in the same order as buildTabItems, since both lists get the same insertion at
        // index 3.
        val bottomBarDestinations = if (isAllServicesRevamp) {
            mutableListOf(MenuIds.homeGraph, MenuIds.categoryGraph, MenuIds.allServicesRevampGraph, MenuIds.accountGraph)
        } else {
            mutableListOf(MenuIds.homeGraph, MenuIds.categoryGraph, MenuIds.allServicesGraph, MenuIds.accountGraph)
        }

        val bottomBarTabItems = buildTabItems()
        // Example: with loyalty on, the tabs become home, category, all services, loyalty, account
        // (five); with neither flag on, four tabs remain.
        if (loyaltyBottomBar) {
            bottomBarTabItems.add(
                3,
                BottomBarItem(
                    title = getString(R.string.loyalty_tab_title),
                    iconId = AppIcons.loyalty,
                    destinationId = NavIds.loyaltyTab
                )
            )
            bottomBarDestinations.add(3, MenuIds.loyaltyGraph)
        } else if (showDeliveryTab) {
            bottomBarTabItems.add(
                3,
                BottomBarItem(
                    title = getString(R.string.delivery_tab_title),
                    iconId = AppIcons.delivery,
                    destinationId = NavIds.deliveryTab
                )
            )
            bottomBarDestinations.add(3, MenuIds.deliveryGraph)
        }

        // The menu item id is the destination id and its order is the list index, so
        // selectedItemId calls elsewhere in this activity select tabs by these same NavIds values.
        bottomBarTabItems.forEachIndexed { index, menuItem ->
            binding?.bottomNavigation?.menu?.apply {
                add(0, menuItem.destinationId, index, menuItem.title)
                    ?.setIcon(menuItem.iconId)
            }
        }

        // Setup bottom navigation with nav bar and tab data
        val navControllerLiveData = binding?.bottomNavigation?.setupWithNavController(
            navGraphIds = bottomBarDestinations,
            fragmentManager = supportFragmentManager,
            containerId = NavIds.navHostContainer,
            intent = intent,
            onTabClick = { fragment ->
                when (fragment) {
                    is HomepageFragmentV1 -> {
                        // A home-tab click is the only branch that sends its own page-view event,
                        // with an empty zone name when the store has none.
                        analyticsSender.track(
                            HomePageViewed(
                                customerId = userStore.token,
                                isFirstSession = userStore.isFirstOpen,
                                zoneName = userStore.zoneName.orEmpty(),
                                isDarkModeActive = darkModeUtil.isDarkModeEnabled(),
                                sourceType = AnalyticsConstants.Events.HomePageViewed.Params
                                    .SourceType.BOTTOM_NAVIGATION
                            )
                        )
                    }

                    is AllServicesFragment -> {
                        // Hands the pending source to the fragment, then resets it; the
                        // AllServicesFragmentV1 branch does the same.
                        fragment.source = allServicesSource
                        allServicesSource = AllServicesViewed.Params.Source.BOTTOM_NAVIGATION
                    }

                    is AllServicesFragmentV1 -> {
                        fragment.source = allServicesSource
                        allServicesSource = AllServicesViewed.Params.Source.BOTTOM_NAVIGATION
                    }

                    is AccountFragment -> {
                        // The account screen gets the pending profile source; ProfileViewed
                        // reports BOTTOM_NAVIGATION unless another caller changed profileSource
                        // beforehand.
                        fragment.setSource(profileSource)
                        profileSource = ProfileViewed.Params.Source.BOTTOM_NAVIGATION
                    }

                    is VelriRexContainerFragment -> {
                        analyticsSender.track(
                            DeliveryEntryPointClickedEvent(
                                AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE.BOTTOM_NAVIGATION
                            )
                        )
                    }

                    is GroceryFragment -> {
                        // The title and tracking get the category source as its string form; the
                        // grid variant below follows the same steps.
                        fragment.setSelectedCategoryId(categoryId)
                        fragment.setTitleAndTrack(categorySourceType.toString())
                        categorySourceType = CategoryPageViewed.Params.SourceType.BOTTOM_NAVIGATION
                        // Uses the merchant-page source stored by openCategoryTab, or
                        // CATEGORY_BOTTOM_NAVIGATION when none is pending, then clears it.
                        merchantPageEventSender.setSourceType(
                            merchantPageSourceType ?: MerchantPageViewed.Params.SourceType.CATEGORY_BOTTOM_NAVIGATION
                        )
                        merchantPageSourceType = null
                    }

                    is GridGroceryFragment -> {
                        fragment.setSelectedCategoryId(categoryId)
                        fragment.setTitleAndTrack(categorySourceType.toString())
                        categorySourceType = CategoryPageViewed.Params.SourceType.BOTTOM_NAVIGATION
                        merchantPageEventSender.setSourceType(
                            merchantPageSourceType
                                ?: MerchantPageViewed.Params.SourceType.CATEGORY_BOTTOM_NAVIGATION
                        )
                        merchantPageSourceType = null
                    }

                    is LoyaltyOnboardingFragment -> {
                        // The onboarding and main loyalty screens both take the same pending
                        // source, so whichever the loyalty tab shows consumes it.
                        fragment.sourceType = loyaltySourceType
                        loyaltySourceType = LoyaltySpec.SourceType.BOTTOM_NAVIGATION
                    }

                    is LoyaltyFragment -> {
                        fragment.setLoyaltySourceType(loyaltySourceType)
                        loyaltySourceType = LoyaltySpec.SourceType.BOTTOM_NAVIGATION
                    }

                    }
            },
            onTabReselected = { fragment ->
                when (fragment) {
                    is HomepageFragmentV1 -> {
                        // Reselecting a tab only acts on the home screen; reselecting any other
                        // tab does nothing here.
                        fragment.collectWhenResumed()
                    }
                }
            }
        )
        // Marks the loyalty tab's badge visible in the badge colour; it runs after the menu items
        // are added, because getOrCreateBadge looks the badge up by menu item id.
        styleBadge()
        // When an emission is delivered, the held LiveData's value is already the controller being
        // delivered, so the remove-then-add leaves navListener registered once on it even if the
        // same controller is emitted again.
        navControllerLiveData?.observe(
            this,
            FunctionObserver<NavController> { controller ->
                this.navControllerLiveData?.value?.removeOnDestinationChangedListener(navListener)
                controller.addOnDestinationChangedListener(navListener)
            }
        )

        // Stored after the observer is attached; the observer, openSpecLink and
        // onSupportNavigateUp all read the controller through this field.
        this.navControllerLiveData = navControllerLiveData

        if (isFixMainScreenRestoreSelectedTabEnabled){
            // Reads the item id that onSaveInstanceState wrote; -1 stands for a missing key or a
            // missing bundle.
            val previousTab = saveInstance?.getInt("state_item_selected_tab", -1)

            // Example: a saved account tab id selects the account tab again, while the home tab
            // id, -1 or a null bundle leave the selection unchanged.
            if (previousTab != null && previousTab != -1 && previousTab != NavIds.homeTab) {
                // Selection waits until the activity is resumed, so it happens after restoration
                // finishes; BottomNavErrorHandler swallows any exception it throws.
                lifecycleScope.launch(Dispatchers.Main + BottomNavErrorHandler()) {
                    lifecycle.withResumed {
                        binding?.bottomNavigation?.selectedItemId = previousTab
                    }
                }
            }
        }

    }

    /**
     * Exposes the five immersive and bottom-bar-hidden destination ids listed above to the base
     * location-check activity.
     */
    override val ignoredFragmentIds: Set<Int> get() = topLevelDestinationIds

    override fun onLocationReady() {
        // Shown on supportFragmentManager under the literal tag "javaClass".
        ForefrontDeliveryLocationDialog().show(supportFragmentManager, "javaClass")
    }

    /**
     * No fragment is removed here: the last child of the last top-level fragment is refreshed if
     * it is Refreshable, and the method returns quietly when either level is empty.
     */
    override fun dismissTopFragment() {
        val navHostFragment = supportFragmentManager.fragments.lastOrNull()
        val subFragments = navHostFragment?.childFragmentManager?:return
        val fragment = subFragments.fragments.lastOrNull() ?: return
        if (fragment is Refreshable) {
            fragment.refresh()
        }
    }

    /**
     * Returns the lazily built component, so the first call from a fragment builds it.
     */
    override fun getMerchantComponent() = merchantComponent

    override fun getAccountComponent() = accountComponent

    /**
     * Each builder below looks up its dependencies by class in findComponentDependencies(this) and
     * casts them; a missing or mismatched entry makes the cast throw when the component is first
     * used.
     */
    private fun buildHomepageComponent(): HomepageComponent {
        return DaggerHomepageComponent.factory()
            .create(findComponentDependencies(this)[ForefrontScreenDependencies::class.java] as ForefrontScreenDependencies)
    }

    private fun buildAccountComponent(): AccountComponent {
        return DaggerAccountComponent.factory()
            .create(findComponentDependencies(this)[ForefrontScreenDependencies::class.java] as ForefrontScreenDependencies)
    }

    private fun buildMerchantPageComponent(): MerchantPageComponent {
        return MerchantPageDaggerFactory.factory()
            .create(findComponentDependencies(this)[MerchantPageDependencies::class.java] as MerchantPageDependencies)
    }

    private fun buildAllServicesV1Component(): AllServicesV1Component {
        return DaggerAllServicesV1Component.factory()
            .create(findComponentDependencies(this)[ForefrontScreenDependencies::class.java] as ForefrontScreenDependencies)
    }

    private fun buildAllServicesComponent(): AllServicesComponent {
        return DaggerAllServicesComponent.factory()
            .create(findComponentDependencies(this)[ForefrontScreenDependencies::class.java] as ForefrontScreenDependencies)
    }

    private fun provideCartComponent(): CartComponent {
        return CartComponentFactories.createComponentFactory()
            .create(findComponentDependencies(this)[CartScreenDependencies::class.java] as CartScreenDependencies)
    }

    private fun buildCategoriesComponent(): MerchantFragmentComponent {
        return DaggerMerchantComponent.factory()
            .create(findComponentDependencies(this)[CategoriesScreenDependencies::class.java] as CategoriesScreenDependencies)
    }

    private fun buildDeliveryComponent(): DeliveryComponent {
        return DaggerDeliveryComponent.factory()
            .create(findComponentDependencies(this)[DeliveryFlowDependencies::class.java] as DeliveryFlowDependencies)
    }

    /**
     * These lateinit fields are filled by injectForefrontActivity in onCreate; reading any of them
     * earlier throws.
     */
    lateinit var googlePayClient: GooglePayClient
    lateinit var deeplinkHandler: DeeplinkRouter
    lateinit var analyticsSender: AnalyticsSender
    lateinit var valvabexSyncUseCase: CartFlagUpdater
    lateinit var merchantPageEventSender: MerchantPageEventSender
    lateinit var darkModeUtil: DarkModeUtil
    lateinit var inAppUpdateLauncher: InAppUpdateLauncher
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the language switch come before super.onCreate, so the fields are set and
        // the locale applied before the base activity's creation runs.
        applySystemBarInsets()
        DaggerForefrontComponent.builder().create(findComponentDependencies(this)[ForefrontScreenDependencies::class.java] as ForefrontScreenDependencies).injectForefrontActivity(this)
        LocaleUtils.applyLanguage(this, userStore.getLanguageCode())
        super.onCreate(savedInstanceState)

        // The binding's root becomes the content view; the navigation bar and badge code below
        // reach their views through it or through findViewById on it.
        binding = MainActivityBinding.inflate(layoutInflater)

        setContentView(binding?.root)

        // Turns the cart flag off in the background; OnCreateErrorHandler discards any failure, so
        // creation is not affected.
        lifecycleScope.launch(OnCreateErrorHandler()) { valvabexSyncUseCase.setCartEnabled(false) }
        // Only a fresh start sets the bar up here; after recreation onRestoreInstanceState does it
        // with the saved bundle, and no spec link is opened.
        if (savedInstanceState == null) {
            setUpBottomNavigationBar(null)
            // The link's screen opens once resumed: opened while the home's first view is made, that view would never be
            // destroyed, and back would make it again over its observers still bound to the old one.
            lifecycleScope.launch { withResumed { openSpecLink(intent) } }
        }

        // Both run on every creation; initBadge needs the content view set above.
        checkInAppUpdate()
        initBadge()
    }
    private fun checkInAppUpdate() {
        binding?.root?.let { inAppUpdateLauncher.checkForUpdate(this, it) }
    }

    /**
     * Creates or fetches the account tab's badge that hideBadge and setBadgeCount act on.
     */
    private fun initBadge() {
        val bottomNavView = findViewById<BottomNavigationView>(NavIds.bottomNavigation)
         badge = bottomNavView.getOrCreateBadge(NavIds.accountTab)
    }

    private fun styleBadge(){
        binding?.bottomNavigation?.getOrCreateBadge(NavIds.loyaltyTab)?.apply {
            backgroundColor = ContextCompat.getColor(this@ForefrontActivity, AppColors.badgeBackground)
            isVisible = true
        }
    }
    fun hideBadge(){
        badge.isVisible = false
    }


    /**
     * Only visibility follows the count: 3 shows the badge, while 0 or -1 hides it; the badge
     * number itself is not set here.
     */
    fun setBadgeCount(count: Int) {
        badge.backgroundColor = ContextCompat.getColor(this, AppColors.badgeBackground)

        badge.isVisible = count > 0

    }

    /**
     * Returns the "order_id" extra or 0 when absent and removes it, so a second call returns 0.
     */
    fun consumeOrderId(): Int {
        val orderIdFromIntent = intent.getIntExtra("order_id", 0)
        intent.removeExtra("order_id")
        return orderIdFromIntent
    }

    fun isOrderFlowActive(): Boolean = orderFlowActive

    /**
     * On API 33 and newer the typed getter is used; older versions use the deprecated untyped one.
     * The extra is removed so the info is handed out at most once, and null is returned when it is
     * absent.
     */
    fun getSuccessOrderInfo(): SuccessOrderInfo? {
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_success_order_info", SuccessOrderInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("key_success_order_info")
        }
        intent.removeExtra("key_success_order_info")
        return info
    }

    fun selectAllServicesTab(source: AllServicesViewed.Params.Source) {
        // Stores the source first so that onTabClick can hand it to the all-services fragment when
        // the tab changes, then reset it.
        allServicesSource = source
        binding?.bottomNavigation?.selectedItemId = if (isAllServicesRevamp) NavIds.allServicesRevampTab else NavIds.allServicesTab
    }

    /**
     * Stores the category id and both pending sources before switching tabs; categoryId defaults
     * to null, which the grocery fragments then receive.
     */
    fun openCategoryTab(sourceType: CategoryPageViewed.Params.SourceType, merchantPageViewedSourceType: MerchantPageViewed.Params.SourceType, categoryId: Int? = null) {
        this.categoryId = categoryId
        categorySourceType = sourceType
        merchantPageSourceType = merchantPageViewedSourceType
        binding?.bottomNavigation?.selectedItemId = NavIds.categoryTab
    }

    /**
     * Unlike setOrderFlowActiveFlag, this also switches to the home tab.
     */
    fun setOrderFlowActive(active: Boolean) {
        orderFlowActive = active
        binding?.bottomNavigation?.selectedItemId = NavIds.homeTab
    }

    fun setOrderFlowActiveFlag(active: Boolean) {
        orderFlowActive = active
    }

    /**
     * Stores the pending loyalty source before selecting the loyalty tab, whose menu item exists
     * only when the loyalty bottom-bar flag is on.
     */
    fun selectLoyaltyTab(sourceType: LoyaltySpec.SourceType) {
        loyaltySourceType = sourceType
        binding?.bottomNavigation?.selectedItemId = NavIds.loyaltyTab
    }

    fun setCategorySourceType(type: CategoryPageViewed.Params.SourceType) {
        categorySourceType = type
    }

    /**
     * A cancelled result for request code 530 repeats the update check; every result is still
     * passed to super and then to the Google Pay client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 530) {
            if (resultCode == RESULT_CANCELED) {
                checkInAppUpdate()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        googlePayClient.handleActivityResult(this, ActivityResultData(requestCode, resultCode, data))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link with no target intent leaves this activity as it is; otherwise the target starts
        // as a new task and this activity finishes.
        val deeplink = deeplinkHandler.resolve(intent)
        val newIntent = deeplinkHandler.createIntentFor(deeplink) ?: return
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(newIntent)
        finish()
    }

    /**
     * The app's own links whose screens are other activities, or take a Parcelable spec, which a graph's deep link
     * can't build: the spec is built here from the link, as the deeplink processors' objects carry it, and the home
     * tab opens the screen.
     */
    private fun openSpecLink(intent: Intent) {
        // Only the "albevo" scheme is handled, and nothing happens until a tab controller exists.
        val uri = intent.data?.takeIf { it.scheme == "albevo" } ?: return
        val navController = navControllerLiveData?.value ?: return
        val ids = uri.pathSegments
        // Unknown hosts do nothing; a missing required path segment returns before navigating;
        // video_feed takes the videoId query value, then the videoId extra, then -1.
        when (uri.host) {
            "cart" -> startActivity(CartActivity.createIntent(this))
            "valvabex" -> startActivity(ValvabexActivity.createIntent(this))
            "terms" -> navController.navigate(R.id.profileWebViewHostFragment, bundleOf("spec" to ProfileWebViewSpec(WebViewType.TERMS)))
            "privacy_policy" -> navController.navigate(R.id.profileWebViewHostFragment, bundleOf("spec" to ProfileWebViewSpec(WebViewType.PRIVACY)))
            "video_feed" -> navController.navigate(R.id.videoFeedFragment, bundleOf("spec" to VideoFeedScreenSpec(uri.getQueryParameter("videoId")?.toIntOrNull() ?: intent.getIntExtra("videoId", -1), "", null, null)))
            "all-bundles" -> navController.navigate(R.id.allBundlesFragment, bundleOf("launcher" to AllBundlesLauncher(ids.getOrNull(0) ?: return, null, "deeplink")))
            "bundle-page" -> navController.navigate(R.id.bundlesDetailsFragment, bundleOf("launcher" to BundleDetailsLauncher(ids.getOrNull(1) ?: return, null, ids.getOrNull(0) ?: return, "deeplink")))
            "favorites_page" -> navController.navigate(R.id.favoritesFragment, bundleOf("spec" to FavoritesScreenSpec(FavoritesPageViewed.SourceType.DEEPLINK)))
            "favorites_products" -> navController.navigate(R.id.favoriteProductListFragment, bundleOf("spec" to FavoriteProductListScreenSpec(null,
                uri.getQueryParameter("collection_type")?.toIntOrNull()?.let { FavoriteItemsCollectionType.fromApiValue(it) }, FavoriteProductsViewed.SourceType.DEEPLINK)))
        }
    }

    /**
     * Runs only when there is saved state, after onStart, so the bar for a recreated activity is
     * built here with the saved tab.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setUpBottomNavigationBar(savedInstanceState)
    }

    /**
     * Saves the selected item id under the key that setUpBottomNavigationBar reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.bottomNavigation?.let {
            val tab = it.selectedItemId
            outState.putInt("state_item_selected_tab", tab)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigates up within the current tab's controller, and returns false when no controller
        // exists yet.
        return navControllerLiveData?.value?.navigateUp() ?: false
    }

    fun setBottomBarElevated(elevated: Boolean) {
        binding?.bottomNavigation?.let {
            ViewCompat.setElevation(it, if (elevated) BOTTOM_BAR_ELEVATION else 0f)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding?.bottomNavigation?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Returns 0 before layout or while the binding is null.
     */
    fun getBottomBarHeight(): Int = binding?.bottomNavigation?.height ?: 0

}
