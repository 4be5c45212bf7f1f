/*
 * Drives the real app in Robolectric against the in-process LocalApi server. The customer signs in
 * through LoginUseCase, and favourite products are written into the server's state under its lock.
 * The favourite products' list is then opened in one of two ways: from the home page, or through
 * MerchantPageActivity, whose nav action shows the merchant's own favourites. Hearts are checked
 * against the live server set and the card's plus against the cart from CartDependencies. settle
 * pumps the main looper and Compose before each check.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoriteProductsViewed.SourceType
import com.calleria.albevo.AlbevoApplication
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cart.di2.CartDependencies
import com.albevo.feature_favorite_product.presentation.FavoriteProductFragment
import com.albevo.feature_favorite_product.presentation.widget.EstimationTip
import com.calleria.albevo.R
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantSourceType
import com.calleria.merchantPage.presentation.commerce.MerchantPageCommerceActions
import com.calleria.merchantPage.presentation.page.MerchantPageFragment
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import favoritesresources.FavoritesStrings
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Favourites: a signed-in customer whose favourite products are kept on the server opens the favourite
 * products' list from the home page (home_graph's toFavoriteProductList action, as the favourites page would); it
 * lists them under the server's collection name. The heart on one card takes it out of the favourites on the server.
 * A merchant page's favourite products (FavoriteProductFragment, the product page's and merchant page's favourites action)
 * lists that merchant's ones; a card's plus adds it to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteProductListJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * `!!` fails at once if no LocalApi server is running in the process.
     */
    private val server = LocalApi.current!!

    /**
     * Forty steps of 100 ms of looper time, each with a 30 ms real sleep so that background
     * replies can post back, then a wait for Compose to be idle.
     */
    private fun settle() {
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    /**
     * Includes nodes in the unmerged tree, so text inside merged nodes is found.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Signs a customer in with the SMS code and puts the given products in the server's favourites; returns the set. */
    private fun signInWithFavourites(vararg productIds: Int): MutableSet<Int> {
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val st = server.state
        return synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            // The favourite products are keyed by "c" plus the customer id; the server's live set
            // is returned so the tests can read the app's changes.
            st.favProducts("c${c.id}").apply { addAll(productIds.toList()) }
        }
    }

    /** The main shell's home page, and from it the favourite products' list. */
    private fun openFavouriteProducts() {
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        home.findNavController().navigate(NavIds.toFavoriteProductList,
            bundleOf("spec" to FavoriteProductListScreenSpec(null, null, SourceType.FAVORITE_PAGE)))
        settle()
    }

    @Test
    fun favouriteProductsShowAndTheHeartRemovesOneOnTheServer() {
        val favourites = signInWithFavourites(1, 5, 8)
        openFavouriteProducts()
        assertTrue(shows("All items"))
        for (name in listOf("Classic Burger", "Margherita", "Quinoa Bowl")) assertTrue(name, shows(name))

        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Margherita")))[0].performClick()
        Thread.sleep(800)
        settle()
        // Margherita is product 5; after its heart is tapped, only 1 and 8 remain on the server.
        assertEquals(setOf(1, 8), synchronized(server.state) { favourites.toSet() })
    }

    /** A discounted product (Chicken Burger, 25.00, was 30.00) shows its price with the old one. */
    @Test
    fun aDiscountedProductShowsItsPriceAndTheOldOne() {
        signInWithFavourites(2)
        openFavouriteProducts()
        // The price is shown as the current price followed by the old price in parentheses.
        assertTrue(shows("25.00 (30.00)"))
    }

    @Test
    fun theHeartTappedAgainPutsTheProductBackOnTheServer() {
        val favourites = signInWithFavourites(1, 5)
        openFavouriteProducts()
        val heart = hasClickAction() and hasAnyAncestor(hasText("Classic Burger"))
        compose.onAllNodes(heart)[0].performClick()
        Thread.sleep(800)
        settle()
        assertEquals(setOf(5), synchronized(server.state) { favourites.toSet() })
        compose.onAllNodes(heart)[0].performClick()
        Thread.sleep(800)
        settle()
        // Tapping the heart again restores 1, so the set is back to both ids.
        assertEquals(setOf(1, 5), synchronized(server.state) { favourites.toSet() })
    }

    @Test
    fun twoQuickTapsSendOnlyTheLastChoice() {
        val favourites = signInWithFavourites(1, 5)
        openFavouriteProducts()
        val heart = hasClickAction() and hasAnyAncestor(hasText("Classic Burger"))
        // Both taps land before any sleep or looper pump. The product ends up favourite as before,
        // and the check below shows that its place in the server's list is unchanged too.
        compose.onAllNodes(heart)[0].performClick()
        compose.onAllNodes(heart)[0].performClick()
        Thread.sleep(800)
        settle()
        // a removal and an add would have moved it behind Margherita on the server
        assertEquals(listOf(1, 5), synchronized(server.state) { favourites.toList() })
        assertTrue(shows("Classic Burger"))
    }

    @Test
    fun aMerchantPagesFavouriteProductsAddToTheCart() {
        signInWithFavourites(1, 5)
        // The merchant page opens for merchant 101.
        val intent = MerchantPageActivity.newMerchantIntent(app, 101, MerchantSourceType.DEEPLINK)
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get()
        settle()
        // The merchant page's favourite products button (MerchantPageEvent.ToFavoriteProduct) opens its favourites.
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        fragments(activity.supportFragmentManager).filterIsInstance<MerchantPageFragment>().single()
            .findNavController().navigate(MerchantPageCommerceActions.favoriteProductAction(101))
        settle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is FavoriteProductFragment })
        // Of the two favourites, only Classic Burger is shown, so the list is limited to merchant
        // 101's products.
        assertTrue(shows("Classic Burger"))
        assertTrue(!shows("Margherita"))

        // The card's counter (EstimationTip): its plus adds the product.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // single fails unless exactly one counter is on screen. The counter's thirdFrame is the
        // plus that gets tapped.
        views(activity.window.decorView).filterIsInstance<EstimationTip>().single()
            .findViewById<View>(R.id.thirdFrame).performClick()
        settle()
        // The cart is read back through CartDependencies from the app's dependency map. Only the
        // names of the single cart's items are compared.
        val cart = ((app.dependencies as Map<*, *>)[CartDependencies::class.java] as CartDependencies)
            .cartQueryUseCase.getCart().singleCartShortInfo.items.map { it.name }
        assertEquals(listOf("Classic Burger"), cart)
    }

    @Test
    fun noFavouritesShowsTheEmptyState() {
        // Signs in with no favourite products, so the list starts empty.
        signInWithFavourites()
        openFavouriteProducts()
        assertTrue(shows(app.getString(FavoritesStrings.emptyTitle)))
        assertTrue(!shows("Classic Burger"))
    }
}
