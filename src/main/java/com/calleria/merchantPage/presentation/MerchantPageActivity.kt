/*
 * Hosts the merchant, brand and product screens in a single nav-host container and chooses which
 * one to open from the launching intent. Callers build that intent with the IntentFactory methods,
 * or the system delivers a deep link. onCreate copies any deep-link ids into the same extras, and
 * openPage then reads those extras, picks a destination and hands everything to the navigation
 * controller as one argument Bundle. The Dagger component is built lazily and must be injected
 * before super.onCreate. lastInitNav is the only state carried across recreation: openPage writes
 * it and onSaveInstanceState saves it.
 */
package com.calleria.merchantPage.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.binding5.FragmentContainerBinding
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchantPage.di.MerchantPageComponent
import com.calleria.merchantPage.di.MerchantPageComponentProvider
import com.calleria.merchantPage.di.MerchantPageDaggerFactory
import com.calleria.merchantPage.di.MerchantPageDependencies
import com.calleria.merchantPage.presentation.selectDeliveryLocation.DeliveryLocationMerchantV1Fragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.setLightStatusBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import resources.ActionIds
import resources.ColorIds
import resources.ShareGroupOrderState
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MerchantPageActivity : BaseLocationCheckActivity(), MerchantPageComponentProvider {

    /**
     * Resolves the product id from a product deep link first and falls back to the product_id Int
     * extra; see getProductIdFromIntent for the exact rules.
     */
    fun getProductId(): Int? = getProductIdFromIntent()

    /**
     * Reads merchant_id with -1 as the "absent" sentinel, so a stored -1 also comes back as null.
     * Deep-link merchant ids are readable here only after onCreate has copied them into the extra.
     */
    fun getMerchantId(): Int? {
        val merchantId = intent.getIntExtra(KEY_MERCHANT_ID, -1)
        return if (merchantId == -1) null else merchantId
    }

    /**
     * Takes the id from the last path segment when the URI host is merchant. A host of merchant
     * with last segment 42 gives 42, and a non-numeric segment gives null.
     */
    private fun getMerchantIdFromDeeplink(): Int? {
        return if (intent.data?.host == "merchant")
            intent.data?.lastPathSegment?.toIntOrNull()
        else
            null
    }

    /**
     * A URI host of product or product_id wins over the extra. If such a link has a non-numeric
     * last segment, the result is null and the extra is not consulted. Without a matching host,
     * the product_id extra is read as an Int, and zero or negative values count as absent. A
     * String stored under product_id, as newBrandProductIntent stores it, does not match the Int
     * getter, so the default -1 comes back and the result is null.
     */
    private fun getProductIdFromIntent(): Int? {
        return if (intent.data?.host == "product" || intent.data?.host == "product_id")
            intent.data?.lastPathSegment?.toIntOrNull()
        else {
            val productId = intent.getIntExtra(KEY_PRODUCT_ID, -1)
            if (productId <= 0) null else productId
        }
    }

    /**
     * Returns the raw last path segment as a String, unparsed, when the host is brand. It can be
     * an empty segment.
     */
    private fun getBrandIdFromDeeplink(): String? {
        return if (intent.data?.host == "brand")
            intent.data?.lastPathSegment
        else
            null
    }

    /**
     * Null when the intent has no data URI or the URI lacks the query parameter.
     */
    private fun getSearchTerm(): String? {
        return intent.data?.getQueryParameter("searchTerm")
    }

    /**
     * Read from the query string under the same name as SEARCH_TERM, and forwarded under that key
     * by openPage.
     */
    private fun getAnalyticsSearchTerm(): String? {
        return intent.data?.getQueryParameter("analyticsSearchTerm")
    }

    /**
     * Assigned in onCreate before openPage runs, so the nav host fragment already exists when
     * openPage looks it up.
     */
    lateinit var binding: FragmentContainerBinding
    /**
     * The destination id most recently requested through openPage or navigateToDestination. It is
     * null until one of those runs.
     */
    private var lastInitNav: Int? = null

    @Inject
    lateinit var valvabexSyncUseCase: CartFlagUpdater

    /**
     * Built on first access, which is the injection call at the top of onCreate. Every later read
     * returns the same instance.
     */
    internal val component: MerchantPageComponent by lazy { createComponent(this) }

    private fun createComponent(activity: MerchantPageActivity): MerchantPageComponent {
        // The lookup result is cast to MerchantPageDependencies, so it must hold an entry for that
        // class when this activity is created.
        val dependencies = ComponentDependencyLookup.getComponentDependencies(activity)[MerchantPageDependencies::class.java] as MerchantPageDependencies
        return MerchantPageDaggerFactory.factory().create(dependencies)
    }

    /**
     * Exposes the same lazy instance through the provider interface, so code that reaches it
     * through MerchantPageComponentProvider and the activity's own injection share one component.
     */
    override val merchantPageComponent: MerchantPageComponent get() = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate. Fragments restored there may already
        // reach the component or valvabexSyncUseCase.
        merchantPageComponent.injectMerchantPageActivity(this)
        super.onCreate(savedInstanceState)
        // Passing the handler to launch keeps an exception from setCartEnabled inside this
        // coroutine instead of letting it reach the default handler.
        lifecycleScope.launch(SilentExceptionHandler()) {
            valvabexSyncUseCase.setCartEnabled(false)
        }

        // Copying deep-link ids into the extras lets openPage read merchant and brand ids the same
        // way whether the activity was started by a link or by an IntentFactory method.
        getMerchantIdFromDeeplink()?.let { merchantId -> intent.putExtra(KEY_MERCHANT_ID, merchantId) }

        getBrandIdFromDeeplink()?.let { brandId -> intent.putExtra(BRAND_ID, brandId) }

        // Leaves an existing source_type unchanged and otherwise sets it to the DEEPLINK source
        // type, so openPage always finds a non-null source type.
        intent.getStringExtra(KEY_SOURCE_TYPE)?.let { sourceType ->
            intent.putExtra(KEY_SOURCE_TYPE, sourceType)
        } ?: intent.putExtra(KEY_SOURCE_TYPE, SourceType.DEEPLINK.toString())

        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On a fresh start the page is chosen from the extras. On recreation the nav host restores
        // its own back stack, so only the last destination is kept for the next save.
        if (savedInstanceState == null) {
            openPage(ShareGroupOrderState.merchantPage)
        } else if (savedInstanceState.containsKey(KEY_LAST_NAV)) {
            lastInitNav = savedInstanceState.getInt(KEY_LAST_NAV)
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines treat it as their
     * exception handler.
     */
    class SilentExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        // Failures of the cart sync are ignored.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Writing the value only when it is set means a recreation restored from this state saves it
     * again on the next save.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lastInitNav?.let {
            outState.putInt(KEY_LAST_NAV, it)
        }
    }

    /**
     * Records the destination before navigating, the same order openPage uses, and navigates
     * without any argument Bundle.
     */
    private fun navigateToDestination(destination: Int) {
        val navHost =
            supportFragmentManager.findFragmentById(ActionIds.navHostFragment) as NavHostFragment
        val navController = navHost.navController
        lastInitNav = destination
        navController.navigate(destination)
    }

    /**
     * The intent's product_view_type extra takes precedence, and the productViewType argument is
     * used only when the intent lacks one. All extras are read from the intent, which onCreate has
     * already normalised.
     */
    private fun openPage(defaultDestination: Int, productViewType: ProductViewType? = null) {
        val bundle = Bundle()

        val merchantId = intent.getIntExtra(KEY_MERCHANT_ID, -1)
        val brandId = intent.getStringExtra(BRAND_ID)
        val menuCategoryId = intent.getStringExtra(MENU_CATEGORY_ID)
        val welviZaPosition = intent.getIntExtra(TIMED_BANNER_POSITION, -1)
        val productViewTypeBundle = (if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(KEY_PRODUCT_VIEW_TYPE, ProductViewType::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra<ProductViewType>(KEY_PRODUCT_VIEW_TYPE)) ?: productViewType

        // A merchant id decides the destination before a brand id is checked. With merchant_id=7
        // and brand_id set, the merchant branch runs with merchantId 7 and the brand id is
        // ignored.
        val destinationId = when {
            merchantId != -1 -> {
                bundle.putInt("merchantId", merchantId)
                bundle.putInt(TIMED_BANNER_POSITION, welviZaPosition)
                bundle.putParcelable("productViewType", productViewTypeBundle)
                defaultDestination
            }

            (brandId != null && brandId.isNotEmpty()) -> {
                bundle.putString("brandId", brandId)
                if (menuCategoryId != null && menuCategoryId.isNotEmpty()) {
                    bundle.putString("menuCategoryId", menuCategoryId)
                }
                // Read as a String here, matching newBrandProductIntent, unlike getProductId,
                // which reads an Int.
                val productId = intent.getStringExtra(KEY_PRODUCT_ID)
                if (productId != null && productId.isNotEmpty()) {
                    bundle.putString("productId", productId)
                }
                bundle.putParcelable("productViewType", productViewTypeBundle)
                defaultDestination
            }
            else -> {
                // Without a merchant, a brand or a resolvable product id, the method returns
                // before navigating and leaves lastInitNav untouched.
                val productId = getProductId() ?: return
                bundle.putInt("menuId", productId)
                // Only reachable when the merchant branch failed, so merchantId is always -1 here
                // and the spec below receives -1 too.
                bundle.putInt("merchantId", merchantId)
                bundle.putString(KEY_MERCHANT_NAME, "")
                val sourceType = intent.getStringExtra(KEY_SOURCE_TYPE)
                bundle.putParcelable(
                    KEY_SPEC,
                    ProductPageSpec(
                        merchantId = merchantId,
                        productId = productId,
                        sourceType = sourceType.orEmpty(),
                        // Not known when only a product id is given.
                        isCommerceMerchant = false,
                    )
                )

                // The product branch ignores defaultDestination and always opens this destination.
                ShareGroupOrderState.productPage
            }
        }

        // These shared arguments are added after the branch, so they reach every destination,
        // including the product page.
        intent.getStringExtra(KEY_SOURCE_TYPE)?.let { sourceType ->
            bundle.putString("sourceType", sourceType)
        }
        intent.getStringExtra(KEY_SOURCE_NAME)?.let { sourceName ->
            bundle.putString("sourceName", sourceName)
        }

        intent.getStringExtra("slider_name_en")?.let { sliderNameEn ->
            bundle.putString("sliderNameEn", sliderNameEn)
        }
        // Every position and id below defaults to -1, and each flag defaults to false, when the
        // caller did not supply the extra.
        bundle.putBoolean("isPrime", intent.getBooleanExtra(KEY_IS_PRIME, false))
        bundle.putInt("orderAgainPosition", intent.getIntExtra("order_again_position", -1))
        bundle.putInt("popularBrandPosition", intent.getIntExtra("popular_brand_position", -1))
        bundle.putInt("eventsOffersPosition", intent.getIntExtra("events_offers_position", -1))
        bundle.putInt("scrollableBannerPosition", intent.getIntExtra("scrollable_banner_position", -1))
        bundle.putInt("listingPosition", intent.getIntExtra("listing_position", -1))
        bundle.putInt("topNavPosition", intent.getIntExtra("top_nav_position", -1))
        bundle.putInt("servicesPosition", intent.getIntExtra("services_position", -1))
        bundle.putInt("videoId", intent.getIntExtra("video_id", -1))
        bundle.putString("categoryName", intent.getStringExtra("category_name"))
        bundle.putInt("categoryId", intent.getIntExtra("category_id", -1))
        bundle.putBoolean("navigateBackIfPickupUnavailable", intent.getBooleanExtra("navigate_back_if_pickup_unavailable", false))


        bundle.putString("level2CategoryId", intent.getStringExtra("level2CategoryId"))
        bundle.putString("level2CategoryName", intent.getStringExtra("level2CategoryName"))
        bundle.putString("level2CategoryPosition", intent.getStringExtra("level2CategoryPosition"))
        bundle.putString("level3CategoryId", intent.getStringExtra("level3CategoryId"))
        bundle.putString("level3CategoryName", intent.getStringExtra("level3CategoryName"))

        // Added for every destination whenever a product id resolves, so a merchant page opened
        // with a product id receives it as productMenuId.
        getProductId()?.let { productId ->
            bundle.putInt("productMenuId", productId)
        }

        getSearchTerm()?.let { searchTerm ->
            bundle.putString("searchTerm", searchTerm)
        }
        getAnalyticsSearchTerm()?.let { userSearchTerm ->
            bundle.putString(SEARCH_TERM, userSearchTerm)
        }
        bundle.putInt("sourceId", intent.getIntExtra(KEY_SOURCE_ID, -1))
        // The SDK 33 overload is typed, and older versions use the deprecated untyped getter. Both
        // return null when the extra is missing.
        val deliveryType = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(KEY_DELIVERY_TYPE, Parcelable::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(KEY_DELIVERY_TYPE)

        // Falls back to DeliveryType.DELIVERY when no delivery type was supplied, for example when
        // newCustomerDeeplinkIntent received null.
        bundle.putParcelable("deliveryType", deliveryType ?: DeliveryType.DELIVERY)

        // The group-order extras are renamed with a nav_ prefix as they move into the argument
        // Bundle.
        bundle.putString("nav_group_order_address", intent.getStringExtra("group_order_address"))
        bundle.putString("nav_group_order_merchant_name", intent.getStringExtra("group_order_merchant_name"))
        bundle.putString("nav_group_order_owner_name", intent.getStringExtra("group_order_owner_name"))
        bundle.putInt("nav_group_order_id", intent.getIntExtra("group_order_id", -1))
        bundle.putString("nav_group_order_source_type", intent.getStringExtra("group_order_deeplink_source"))

        val navHost =
            supportFragmentManager.findFragmentById(ActionIds.navHostFragment) as NavHostFragment
        val navController = navHost.navController
        // Set before navigate, so the value is recorded even if navigation throws.
        lastInitNav = destinationId

        try {
            navController.navigate(destinationId, bundle)
        } catch (e: Exception) {
            // The exception is recorded to Crashlytics and then rethrown, so the failure still
            // propagates to the caller.
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
    }


    /**
     * Navigates first and then sets the status bar colour and light status-bar mode.
     */
    fun showProductView(productViewType: ProductViewType) {
        openPage(ShareGroupOrderState.productView, productViewType)
        window.statusBarColor = ContextCompat.getColor(this, ColorIds.statusBar)
        window.setLightStatusBar(true)
    }

    /**
     * Reruns the same destination selection as onCreate, with defaultPage replacing merchantPage
     * for the merchant and brand branches.
     */
    fun openDefaultPage() {
        openPage(ShareGroupOrderState.defaultPage)
    }

    override fun onLocationReady() {
        // Shows the delivery-location fragment with the literal tag "javaClass".
        DeliveryLocationMerchantV1Fragment().show(supportFragmentManager, "javaClass")
    }

    /**
     * Every factory sets source_type, so onCreate's DEEPLINK default applies only to intents built
     * elsewhere, such as raw deep links.
     */
    companion object IntentFactory {
        private const val KEY_MERCHANT_ID = "merchant_id"
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PRODUCT_VIEW_TYPE = "product_view_type"
        private const val KEY_SOURCE_TYPE = "source_type"
        private const val KEY_SOURCE_ID = "source_id"
        private const val KEY_SOURCE_NAME = "source_name"
        private const val KEY_SPEC = "spec"
        private const val KEY_DELIVERY_TYPE = "delivery_type"
        /**
         * A saved-state key, not an intent extra.
         */
        private const val KEY_LAST_NAV = "last_init_nav"
        private const val KEY_IS_PRIME = "is_prime"
        /**
         * A key in the navigation argument Bundle, not an intent extra.
         */
        private const val KEY_MERCHANT_NAME = "merchantName"
        private const val SEARCH_TERM = "analyticsSearchTerm"
        /**
         * Used both as the intent extra name and as the argument key in the merchant branch.
         */
        private const val TIMED_BANNER_POSITION = "welviZaPosition"
        private const val BRAND_ID = "brand_id"
        private const val MENU_CATEGORY_ID = "menu_category_id"


        fun newProductIntent(
            context: Context,
            productId: Int,
            sourceType: String,
            sourceName: String,
            sourceId: Int,
            isPrime: Boolean = false
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(KEY_PRODUCT_ID, productId)
                putExtra(KEY_SOURCE_TYPE, sourceType)
                putExtra(KEY_SOURCE_ID, sourceId)
                putExtra(KEY_SOURCE_NAME, sourceName)
                putExtra(KEY_IS_PRIME, isPrime)
            }
        }

        fun newCustomerDeeplinkIntent(
            context: Context,
            brandId: String,
            customerDeeplink: String,
            deliveryType: DeliveryType?
        ): Intent {
            // "1" maps to CUSTOMER_DEEPLINK, "email" maps to DEEPLINK_EMAIL, and any other value
            // maps to the plain DEEPLINK source type.
            val sourceType = when (customerDeeplink) {
                "1" -> SourceType.CUSTOMER_DEEPLINK.toString()
                "email" -> SourceType.DEEPLINK_EMAIL.toString()
                else -> SourceType.DEEPLINK.toString()
            }
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(BRAND_ID, brandId.toString())
                putExtra(KEY_SOURCE_TYPE, sourceType)
                putExtra(KEY_SOURCE_NAME, "Deeplink")
                putExtra(KEY_SOURCE_ID, -1)
                // Added only when non-null; otherwise openPage falls back to
                // DeliveryType.DELIVERY.
                deliveryType?.let { putExtra(KEY_DELIVERY_TYPE, it as Parcelable) }
            }
        }

        fun newMerchantIntent(
            context: Context,
            merchantId: Int,
            sourceType: SourceType,
            isPrime: Boolean = false
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(KEY_MERCHANT_ID, merchantId)
                putExtra(KEY_SOURCE_TYPE, sourceType.toString())
                putExtra(KEY_IS_PRIME, isPrime)
            }
        }

        fun newMerchantPrimeIntent(
            context: Context,
            merchantId: Int,
            sourceType: SourceType,
            sourceName: String,
            sourceId: Int,
            isPrime: Boolean = false
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(KEY_MERCHANT_ID, merchantId)
                putExtra(KEY_SOURCE_TYPE, sourceType.toString())
                putExtra(KEY_SOURCE_NAME, sourceName)
                putExtra(KEY_SOURCE_ID, sourceId)
                putExtra(KEY_IS_PRIME, isPrime)
            }
        }


        fun newCategoryIntent(
            context: Context,
            merchantId: Int,
            sourceType: SourceType,
            sourceId: Int,
            marketplaceCategoryId: String?,
            sourceName: String,
            productViewType: ProductViewType,
            deliveryType: DeliveryType,
            categoryId: Int,
            categoryName: String
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(KEY_MERCHANT_ID, merchantId)
                putExtra(KEY_SOURCE_TYPE, sourceType.toString())
                putExtra(KEY_SOURCE_ID, sourceId)
                putExtra("marketplace_category_id", marketplaceCategoryId)
                putExtra(KEY_SOURCE_NAME, sourceName)
                putExtra(KEY_PRODUCT_VIEW_TYPE, productViewType as Parcelable)
                putExtra(KEY_DELIVERY_TYPE, deliveryType as Parcelable)
                putExtra("category_id", categoryId)
                putExtra("category_name", categoryName)
            }
        }

        fun newMerchantDeliveryIntent(
            context: Context,
            merchantId: Int,
            sourceType: SourceType,
            sourceId: Int,
            sourceName: String,
            productViewType: ProductViewType?,
            deliveryType: DeliveryType,
            welviZaPosition: Int?
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(KEY_MERCHANT_ID, merchantId)
                putExtra(KEY_SOURCE_TYPE, sourceType.toString())
                putExtra(KEY_SOURCE_ID, sourceId)
                putExtra(KEY_SOURCE_NAME, sourceName)
                // A null productViewType is stored as null, which makes openPage fall back to its
                // productViewType argument.
                putExtra(KEY_PRODUCT_VIEW_TYPE, productViewType as Parcelable?)
                putExtra(KEY_DELIVERY_TYPE, deliveryType as Parcelable)
                // When welviZaPosition is null, openPage falls back to its -1 default for
                // TIMED_BANNER_POSITION.
                putExtra(TIMED_BANNER_POSITION, welviZaPosition)
            }
        }

        fun newBrandProductIntent(
            context: Context,
            brandId: String,
            productId: String,
            sourceType: String
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(BRAND_ID, brandId)
                // Stored as a String, so only the brand branch of openPage, which reads a String,
                // picks it up.
                putExtra(KEY_PRODUCT_ID, productId)
                putExtra(KEY_SOURCE_TYPE, sourceType)
                putExtra(KEY_SOURCE_NAME, "Deeplink")
                putExtra(KEY_SOURCE_ID, -1)
                // Assigning flags replaces any flags already set. FLAG_ACTIVITY_NEW_TASK lets a
                // non-activity context start this activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }


        /**
         * With brand_id and menu_category_id set, openPage takes the brand branch and adds
         * menuCategoryId when it is not empty.
         */
        fun newBrandCategoryIntent(
            context: Context,
            brandId: String,
            menuCategoryId: String
        ): Intent {
            return Intent(context, MerchantPageActivity::class.java).apply {
                putExtra(BRAND_ID, brandId)
                putExtra(MENU_CATEGORY_ID, menuCategoryId)
                putExtra(KEY_SOURCE_TYPE, SourceType.DEEPLINK.toString())
                putExtra(KEY_SOURCE_NAME, "Deeplink")
                putExtra(KEY_SOURCE_ID, -1)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
