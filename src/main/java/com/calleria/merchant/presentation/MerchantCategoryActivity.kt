/*
 * Hosts a navigation graph and, on a fresh start only, reads the launching intent's extras to pick
 * one destination: the slider, the plain category page, a product list, the marketplace page or
 * the product-based marketplaceV2 page. onCreate first injects the activity from the merchant
 * component and turns the cart flag off in a coroutine. It then routes through navigateToCategory
 * or navigateToMarketplaceCategory, and navigateToCategory hands trending intents to
 * navigateToSlider. The companion builders write the extras this routing reads. The three lazily
 * built Dagger components are exposed through the provider interfaces the activity implements.
 */
package com.calleria.merchant.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.calleria.feature_delivery.di.DaggerDeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponentProvider
import com.calleria.feature_delivery.di.DeliveryFlowDependencies
import com.calleria.getInteger
import com.calleria.merchant.R
import com.calleria.merchant.di.CategoriesScreenDependencies
import com.calleria.merchant.di.DaggerMerchantComponent
import com.calleria.merchant.di.MerchantComponentProvider
import com.calleria.merchant.di.MerchantFragmentComponent
import com.calleria.merchant.domain.usecase.MarketplaceUseCase
import com.calleria.merchant.presentation.category.BaseMerchantCategoryFragment
import com.calleria.merchant.presentation.dialog.CategoryDeliveryLocationDialogV1
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentArgs
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentV2Args
import com.calleria.merchant.presentation.marketplace.MarketplaceScreenSpec
import com.calleria.merchant.presentation.marketplace.MarketplaceV2ScreenSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListFragmentArgs
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchantPage.di.MerchantPageComponent
import com.calleria.merchantPage.di.MerchantPageComponentProvider
import com.calleria.merchantPage.di.MerchantPageDaggerFactory
import com.calleria.merchantPage.di.MerchantPageDependencies
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.findFragment
import com.calleria.utils.lookupComponentDependencies
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MerchantCategoryActivity :
    BaseLocationCheckActivity(),
    MerchantComponentProvider,
    DeliveryComponentProvider,
    MerchantPageComponentProvider {

    @Inject
    lateinit var marketplaceAvailabilityUseCase: MarketplaceUseCase

    @Inject
    lateinit var valvabexSyncUseCase: CartFlagUpdater

    @Inject
    lateinit var featureToggles: FeatureManager

    /**
     * JvmName renames the property getter so it does not clash on the JVM with the
     * getMerchantComponent() override below, which returns this same lazy instance.
     */
    @get:JvmName("lazyMerchantComponent")
    private val merchantComponent: MerchantFragmentComponent by lazy {
        createMerchantComponent(this)
    }

    /**
     * Built on first access: onCreate forces the merchant component during injection, while this
     * one and the merchant-page one are only built when something asks the provider.
     */
    override val deliveryComponent: DeliveryComponent by lazy {
        createDeliveryComponent(this)
    }

    override val merchantPageComponent: MerchantPageComponent by lazy {
        createMerchantPageComponent(this)
    }

    override fun getMerchantComponent(): MerchantFragmentComponent {
        return merchantComponent
    }

    /**
     * Each create function looks up the dependencies registered for its class and casts the
     * result, so the lookup must hold an instance of that exact type or the first access fails.
     */
    private fun createMerchantComponent(activity: MerchantCategoryActivity): MerchantFragmentComponent {
        return DaggerMerchantComponent.factory()
            .create(
                activity.lookupComponentDependencies()[CategoriesScreenDependencies::class.java] as CategoriesScreenDependencies
            )
    }

    private fun createDeliveryComponent(activity: MerchantCategoryActivity): DeliveryComponent {
        return DaggerDeliveryComponent.factory()
            .create(
                activity.lookupComponentDependencies()[DeliveryFlowDependencies::class.java] as DeliveryFlowDependencies
            )
    }

    private fun createMerchantPageComponent(activity: MerchantCategoryActivity): MerchantPageComponent {
        return MerchantPageDaggerFactory.factory()
            .create(
                activity.lookupComponentDependencies()[MerchantPageDependencies::class.java] as MerchantPageDependencies
            )
    }

    /**
     * The intent flags are checked in a fixed order. The trending flag goes to the slider. The
     * grocery flag forces the plain category page. A product_list_id other than -1 opens the
     * product list. A category the marketplace use case accepts opens the marketplace page.
     * Anything else gets the plain category page. For example, product_list_id 12 reaches the
     * product-list branch, and categoryId is not used there.
     */
    private fun navigateToCategory(
        categoryId: Int
    ) {
        if (intent.getBooleanExtra("navigate_to_trending", false)) {
            navigateToSlider(categoryId)
            return
        }
        val shouldNavigateToGrocery = intent.getBooleanExtra("should_navigate_to_grocery", false)
        val navigatedFrom = intent.getStringExtra("navigated_from")
        // welviZaPosition is null when the intent has no extras, objectId falls back to an empty
        // string and both positions fall back to -1; all of them are passed on unchanged.
        val welviZaPosition = intent.extras?.getInteger("timed_banner_position")
        val objectId = intent.extras?.getString("object_id") ?: ""
        val topNavPosition = intent.getIntExtra("top_nav_position", -1)
        val servicesPosition = intent.getIntExtra("services_position", -1)

        val navController = Navigation.findNavController(this, R.id.navHost)
        // The grocery flag skips the product-list and marketplace checks entirely, and its bundle
        // matches the final fallback's.
        if (shouldNavigateToGrocery) {
            navController.navigate(
                R.id.category,
                bundleOf(
                    "category_id" to categoryId,
                    "navigated_from" to (navigatedFrom ?: AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString()),
                    "timed_banner_position" to welviZaPosition,
                    "object_id" to objectId,
                    "top_nav_position" to topNavPosition,
                    "services_position" to servicesPosition
                )
            )
        } else {
            // The product-list spec ignores navigated_from and always records the deeplink source
            // type.
            val productListId = intent.getIntExtra("product_list_id", -1)
            if (productListId != -1) {
                navController.navigate(
                    R.id.product_list,
                    MarketplaceProductListFragmentArgs(
                        MarketplaceProductListScreenSpec(
                            productListId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            AnalyticsConstants.Events.ProductListViewed.Params.SourceType.DEEPLINK.toString()
                        )
                    ).toBundle()
                )
            } else if (marketplaceAvailabilityUseCase.isInMarketplace(categoryId)) {
                // The marketplace spec carries no object_id, unlike both plain category bundles.
                navController.navigate(
                    R.id.marketplace,
                    MarketplaceFragmentArgs(
                        MarketplaceScreenSpec(
                            categoryId,
                            navigatedFrom ?: AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString(),
                            welviZaPosition,
                            topNavPosition,
                            servicesPosition
                        )
                    ).toBundle()
                )
            } else {
                navController.navigate(
                    R.id.category,
                    bundleOf(
                        "category_id" to categoryId,
                        "navigated_from" to (navigatedFrom ?: AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString()),
                        "timed_banner_position" to welviZaPosition,
                        "object_id" to objectId,
                        "top_nav_position" to topNavPosition,
                        "services_position" to servicesPosition
                    )
                )
            }
        }
    }

    /**
     * Unlike navigateToCategory, this ignores the trending, grocery and product-list extras and
     * sends no object_id. A missing navigated_from falls back to the deeplink source type.
     */
    private fun navigateToMarketplaceCategory(
        marketplaceCategoryId: String
    ) {
        val navigatedFrom = intent.getStringExtra("navigated_from")
        val welviZaPosition = intent.extras?.getInteger("timed_banner_position")
        val topNavPosition = intent.getIntExtra("top_nav_position", -1)
        val servicesPosition = intent.getIntExtra("services_position", -1)

        Navigation.findNavController(this, R.id.navHost).navigate(
            R.id.marketplaceV2,
            MarketplaceFragmentV2Args(
                MarketplaceV2ScreenSpec(
                    marketplaceCategoryId,
                    null,
                    navigatedFrom ?: AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString(),
                    welviZaPosition,
                    topNavPosition,
                    servicesPosition
                )
            ).toBundle()
        )
    }

    private fun navigateToSlider(categoryId: Int) {
        val sliderName = intent.getStringExtra("slider_name")
        val sliderNameEn = intent.getStringExtra("slider_name_en")
        // The typed getParcelableExtra exists from API 33 (TIRAMISU); older versions use the
        // deprecated untyped form. A missing extra becomes a default FastFilterStatuses, so the
        // slider bundle never carries null filters.
        val sliderFilters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("slider_filters", FastFilterStatuses::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FastFilterStatuses>("slider_filters")
        } ?: FastFilterStatuses()
        val navigateFromSearch = intent.getBooleanExtra("navigate_from_search", false)
        val topNavPosition = intent.getIntExtra("top_nav_position", -1)
        val servicesPosition = intent.getIntExtra("services_position", -1)

        val navController = Navigation.findNavController(this, R.id.navHost)
        // The slider bundle has no navigated_from, timed banner position or object_id;
        // navigate_from_search defaults to false.
        navController.navigate(
            R.id.slider,
            bundleOf(
                "category_id" to categoryId,
                "slider_name" to sliderName,
                "slider_name_en" to sliderNameEn,
                "slider_filters" to sliderFilters,
                "navigate_from_search" to navigateFromSearch,
                "top_nav_position" to topNavPosition,
                "services_position" to servicesPosition
            )
        )
    }

    private fun isMerchantCategoryFragment(f: Fragment) = f is BaseMerchantCategoryFragment

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the fragment that findFragment returns for the
        // BaseMerchantCategoryFragment check; if none matches, nothing else receives it.
        findFragment { f -> isMerchantCategoryFragment(f) }?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Invoked through the base location-check flow, and each call shows a new delivery-location
     * dialog.
     */
    override fun onLocationReady() {
        CategoryDeliveryLocationDialogV1().show(supportFragmentManager, "javaClass")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets(this)
        // Injection runs before super.onCreate, so the @Inject fields are set before the base
        // class and any restored fragments run, and before the coroutine below reads
        // valvabexSyncUseCase.
        merchantComponent.injectMerchantCategoryActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_category)
        // The cart flag is cleared on every create, including recreation, because this comes
        // before the saved-state return. lifecycleScope cancels it if the activity is destroyed
        // first.
        lifecycleScope.launch(ExceptionHandler()) {
            valvabexSyncUseCase.setCartEnabled(false)
        }
        // A recreated activity keeps its restored back stack, so the destination is already there.
        if (savedInstanceState != null) return
        val id = intent.getIntExtra("category_id", -1)
        val marketplaceType = intent.getIntExtra("marketplace_type", -1)

        // A positive category_id with marketplace_type 3 also needs marketplace_category_id;
        // without it nothing is navigated. Other positive ids go to navigateToCategory. With no
        // positive id, a marketplace_category_id wins; otherwise the id comes from the deeplink
        // via DeeplinkUtils. For example, createProductBasedCategoryIntent sets no category_id, so
        // id is -1 and its string id opens marketplaceV2.
        if (id > 0) {
            if (marketplaceType == 3) {
                val productBasedCategoryId = intent.getStringExtra("marketplace_category_id")
                if (productBasedCategoryId != null) {
                    navigateToMarketplaceCategory(productBasedCategoryId)
                }
            } else {
                navigateToCategory(id)
            }
        } else {
            val productBasedCategoryId = intent.getStringExtra("marketplace_category_id")
            if (productBasedCategoryId != null) {
                navigateToMarketplaceCategory(productBasedCategoryId)
            } else {
                // Intents from createProductListIntent also end up here, since they carry neither
                // category_id nor marketplace_category_id.
                navigateToCategory(DeeplinkUtils.getItemIdFromIntent(intent))
            }
        }
    }

    companion object {

        /**
         * Create an intent for the category activity with the given params.
         *
         * @param context
         * @param categoryId The id of the category to open.
         * @param navigatedFrom Origin of the category from [AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType]
         */
        fun createIntent(
            context: Context,
            categoryId: Int,
            marketplaceType: Int? = null,
            navigatedFrom: String,
            marketplaceCategoryId: String? = null
        ): Intent {
            val intent = Intent(context, MerchantCategoryActivity::class.java)
            intent.putExtra("category_id", categoryId)
            // A null marketplaceType leaves a null extra, which getIntExtra in onCreate reads back
            // as -1, so the type-3 branch is not taken.
            intent.putExtra("marketplace_type", marketplaceType)
            intent.putExtra("navigated_from", navigatedFrom)
            intent.putExtra("marketplace_category_id", marketplaceCategoryId)

            return intent
        }

        fun createBannerIntent(
            context: Context,
            categoryId: Int,
            navigatedFrom: String,
            welviZaPosition: Int?
        ): Intent {
            val intent = Intent(context, MerchantCategoryActivity::class.java)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("navigated_from", navigatedFrom)
            // A null welviZaPosition is stored as a null extra, and the navigate functions then
            // pass null as timed_banner_position.
            intent.putExtra("timed_banner_position", welviZaPosition)

            return intent
        }

        fun createProductBasedCategoryIntent(
            context: Context,
            productBasedCategoryId: String,
            navigatedFrom: String
        ): Intent {
            val intent = Intent(context, MerchantCategoryActivity::class.java)
            // No category_id is written, so onCreate reads -1 and takes the
            // marketplace_category_id branch.
            intent.putExtra("marketplace_category_id", productBasedCategoryId)
            intent.putExtra("navigated_from", navigatedFrom)

            return intent
        }

        /**
         * Only navigated_from and product_list_id are set. The product-list branch of
         * navigateToCategory then records the deeplink source instead of this navigatedFrom.
         */
        fun createProductListIntent(context: Context, productListId: Int, navigatedFrom: String): Intent {
            val intent = Intent(context, MerchantCategoryActivity::class.java)
            intent.putExtra("navigated_from", navigatedFrom)
            intent.putExtra("product_list_id", productListId)
            return intent
        }
    }

    /**
     * Keyed by the CoroutineExceptionHandler key, so launch uses it as the handler. Without it, an
     * exception from setCartEnabled would reach the thread's uncaught-exception handler.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Failures of the cart sync are ignored.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
