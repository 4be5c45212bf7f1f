/*
 * Checks the product page's data, view model and screens against the app's real dependency graph,
 * run under Robolectric. The first test calls the product service directly and the second builds
 * the view model by hand; both use merchant 101 and product 2. The other two open
 * MerchantPageActivity and reach the product page by clicking, as a user would. Both keep calling
 * settle to run the main looper while answers arrive. The helpers at the end walk view and
 * fragment trees, and upSell sets the remote flags, which @After resets.
 */
package com.calleria.feature_product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.cart.di2.CartDependencies
import app.shape.RadiusPosition
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.R
import com.calleria.albevo.AlbevoApplication
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_product.di.ProductDependencies
import com.calleria.feature_product.presentation.ProductFragment
import com.calleria.feature_product.presentation.ProductViewModelCreator
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.category.CategoryPageFragment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.calleria.feature_product.presentation.mapper.AdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.CheckedAdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.StoreMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions.ProductUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import menu.fetch.MenuFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calleria.forefront.account.presentation.main.signIn
import org.junit.After
import java.util.concurrent.TimeUnit

/**
 * Product detail, on the app's own wiring: the product service as the product page's component gets it
 * (ProductDependencies.productService from the Application's dependency map: the shared module's repository, its
 * Ktor client pointed at the local API): the detail by id, by the product's code, and the recommendations under
 * it; the page's view model, built as the component's creator builds it; and the page itself, opened as the app
 * opens it, from a product card of a merchant page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * A missing entry or an entry of another type throws here, so the test class cannot be
     * constructed.
     */
    private val deps = (app.dependencies as Map<*, *>)[ProductDependencies::class.java] as ProductDependencies
    /**
     * Each test gets a fresh instance of this class, and these three fields are read again for
     * every test.
     */
    private val products = deps.productService

    @Test
    fun theProductDetailShowsNamePriceAndDescriptionWithItsRecommendations() = runBlocking {
        val burger = products.fetchProductById(2)
        assertEquals(listOf("Chicken Burger", "Crispy chicken, lettuce"), listOf(burger.name, burger.description))
        assertEquals(listOf(25.0, 30.0), listOf(burger.price, burger.priceOld))
        // Merchant 101 is also the merchant page that the third test opens, and the stock of 2 is
        // checked again on the view model.
        assertEquals(listOf(101, 2), listOf(burger.merchantId, burger.stockCount))
        assertEquals("Burger Yard", burger.merchantShort.name)

        // The product's code, not its numeric id; a null code fails on the non-null assertion
        // before any call is made.
        val byCode = products.fetchProductByCode(burger.productId!!)
        assertEquals(burger.id to burger.name, byCode.id to byCode.name)

        val names = products.fetchBranch(burger.id).items.map { it.name }
        // Passes the names as the message, so a failure shows the whole list; the product must not
        // be among its own recommendations.
        assertTrue(names.toString(), names.size > 1 && "Fries" in names && "Chicken Burger" !in names)

        // A product the server can't show: the page's unavailable-product branch.
        try {
            products.fetchProductByCode("no-such-product")
            // fail throws AssertionError, which is not an Exception, so it escapes the catch below
            // and fails the test.
            fail("an unknown product was answered")
        } catch (e: Exception) {
            println("unknown product: $e")
            // Any other exception, such as a network error, fails this assertion rather than
            // passing.
            assertTrue(e.toString(), e is ProductUnavailableException)
        }
    }

    @Test
    fun theProductPageShowsTheProductAndAddsTheChosenCountToTheCart() {
        val spec = ProductPageSpec(merchantId = 101, productId = 2, sourceType = "merchant_page", isCommerceMerchant = false)
        // The arguments follow newViewModel's parameter order; the mappers are new instances,
        // while everything else comes from the product component.
        val page = ProductViewModelCreator.newViewModel(
            SavedStateHandle(mapOf("productPageSpec" to spec, "productPageExportedResultKey" to "product_page")),
            deps.featureManager, MenuFetcher(deps.menuFetcher), deps.productService, MerchantUseCase(deps.appUseCase),
            deps.cartUseCase, deps.cartOperations, deps.checkAddToCombinedCartUseCase, deps.analyticsSender,
            CheckedAdditionalDataMapper(), deps.merchantPageEventSender, deps.productFavoritesRepository,
            StoreMapper(deps.userStore), AdditionalDataMapper(), deps.userStore,
        )
        var detail = page.productDetailFlow.value
        // Polls for up to 100 rounds of at least 50 ms each, so about 5 seconds; once the detail
        // arrives, the remaining rounds do nothing.
        repeat(100) {
            if (detail == null) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
                detail = page.productDetailFlow.value
            }
        }
        // If the detail never loaded, this fails here on the null assertion.
        val product = detail!!.menuDataWithAddons
        assertEquals(listOf("Chicken Burger", "Burger Yard"), listOf(product.name, product.merchantShort.name))
        assertEquals(listOf(0, 2), listOf(detail!!.countInCart, product.stockCount))
        // Runs any main-thread work still queued before detailState is read.
        ShadowLooper.idleMainLooper()
        assertEquals(RadiusPosition.EndRadius, page.detailState.value)

        page.addItemsToCart(product.menuData, 2, "product_page")
        // The combined cart starts at 0 for this product, so adding 2 makes 2, which matches the
        // stock count.
        assertEquals(2, page.getCombinedCartQuantity(product.menuData))
    }

    @Test
    fun aMerchantPageProductCardOpensTheProductPageThatAddsToTheCart() {
        // The page's recommendations row (its remote flag and A/B test, one key) and favourites on, then the start's refresh.
        upSell(true)
        signIn(app, "55512345", "Maya Haddad")
        // The refresh runs on the IO dispatcher so that this thread stays free to run the main
        // looper until the job completes.
        val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
        while (!refresh.isCompleted) settle()
        val intent = MerchantPageActivity.newMerchantIntent(app, 101, SourceType.DEEPLINK)
        // setup drives the activity through create, start and resume; settle then lets the
        // merchant's menu load.
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get().also { settle() }
        // The cards take a click once the device has been up for a second.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val list = activity.findViewById<ViewGroup>(R.id.menuList)!!
        // The menu list is laid out at height 0 under Robolectric's screen; lay it out as a scrolled-to list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // 1080 by 4000 is tall enough for the list to bind the row that holds the burger.
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { "Chicken Burger" in texts(it) }
            .performClick()
        settle()

        // fragments also searches child fragment managers, so the page is found wherever it was
        // added; single fails if none or several are present.
        val page = fragments(activity.supportFragmentManager).filterIsInstance<ProductFragment>().single()
        val view = page.requireView()
        assertEquals("Chicken Burger", view.findViewById<TextView>(R.id.productName).text.toString())
        val recommendations = view.findViewById<ViewGroup>(R.id.productRecommendations)
        // An unspecified height lets the row measure to its full content, and that height is then
        // used for layout.
        recommendations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        recommendations.layout(0, 0, 1080, recommendations.measuredHeight)
        assertTrue(texts(recommendations).toString(), "Fries" in texts(recommendations))
        // The favourite's bottom message shows its text in the snackbar's own text view.
        view.findViewById<View>(R.id.favoriteButton).performClick()
        settle()
        // The page is searched through its dialog's window, so the snackbar is looked for inside
        // that dialog's view tree.
        assertTrue(views(page.dialog!!.window!!.decorView).any { it.id == R.id.snackbar_text && (it as TextView).text.isNotEmpty() })
        view.findViewById<View>(R.id.addToCartButton).performClick()
        settle()

        val cart = ((app.dependencies as Map<*, *>)[CartDependencies::class.java] as CartDependencies)
            .cartQueryUseCase.getCart().singleCartShortInfo.items.groupingBy { it.name }.eachCount()
        assertEquals(mapOf("Chicken Burger" to 1), cart)
    }

    @Test
    fun aCommerceCategoryPagesProductOpensTheProductPage() {
        // Opens merchant 202 with the sub-category view for delivery; the sub-category view is
        // what the test taps through.
        val intent = MerchantPageActivity.newMerchantDeliveryIntent(app, 202, SourceType.DEEPLINK, -1, "",
            ProductViewType.SubCategoryView, DeliveryType.DELIVERY, null)
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Lets the loads run and lays the window out at its full height (the lists place their rows on layout).
        fun idle() = repeat(3) {
            settle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            root.layout(0, 0, 1080, root.measuredHeight)
        }
        fun tap(inside: View, text: String) {
            // Moves the looper's clock 2 seconds on, past the delay before list cards accept
            // clicks.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            // The shown text's clickable list row.
            fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
            // Only shown TextViews with exactly this text are tried; firstNotNullOf throws if none
            // of them has a clickable ancestor.
            views(inside).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOf { clickable(it) }.performClick()
            idle()
        }
        idle()
        // The taps follow the path Drinks, then the category page, then Water, then Still Water,
        // each step waiting in idle.
        tap(root, "Drinks")
        val category = fragments(activity.supportFragmentManager).filterIsInstance<CategoryPageFragment>().single()
        tap(category.requireView(), "Water")
        tap(category.requireView(), "Still Water")

        val page = fragments(activity.supportFragmentManager).filterIsInstance<ProductFragment>().single()
        assertEquals("Still Water", page.requireView().findViewById<TextView>(R.id.productName).text.toString())
    }

    /**
     * Both keys get the same enabled flag with a minimum version of 0.0.0; the returned task is
     * not awaited.
     */
    private fun upSell(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
        listOf("android_up_sell_in_product_page", "android_favorites").associateWith { """{"is_enabled":$on,"min_version_name":"0.0.0"}""" })

    @After
    fun restoreFlag() { upSell(false) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Forty rounds of running due main-thread tasks, each followed by a 50 ms sleep, so other
     * threads' answers can post back in between.
     */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
