/*
 * Drives the real app in Robolectric against the in-process LocalApi server. The customer signs in
 * with the SMS code from the server, and favourite merchants are written into the server's state
 * under its lock. ForefrontActivity is launched, and the home page's nav controller opens the
 * favourite merchants' list. Taps on hearts and cards are checked against the live server set, and
 * a tapped card against the activity Robolectric records as started.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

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
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoriteMerchantsViewed.SourceType
import com.calleria.albevo.AlbevoApplication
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
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import java.util.concurrent.TimeUnit

/**
 * Favourites: a signed-in customer whose favourite merchants are kept on the server opens the favourite
 * merchants' list from the home page (home_graph's toFavoriteMerchantList action); it lists them under the server's
 * collection name. The heart on one card takes it out of the favourites on the server, and the list opened again
 * no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteMerchantListJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * `!!` fails at once if no LocalApi server is running in the process.
     */
    private val server = LocalApi.current!!

    /**
     * Pumps the main looper for 4 s of looper time in 100 ms steps, with short real sleeps so that
     * background replies can post back, then waits for Compose to be idle.
     */
    private fun settle() {
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    /**
     * Looks in the unmerged tree, so text inside merged nodes is found too.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Signs a customer in with the SMS code and puts the given merchants in the server's favourites; returns the set. */
    private fun signInWithFavourites(vararg merchantIds: Int): MutableSet<Int> {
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
            // With no ids, the set is left empty, which the empty-state test relies on.
            st.favMerchants("c${c.id}").apply { addAll(merchantIds.toList()) }
        }
    }

    /** The main shell's home page, and from it the favourite merchants' list. */
    private fun openFavouriteMerchants(): HomepageFragmentV1 {
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // The home page is a child of one of the activity's top-level fragments; single fails
        // unless exactly one is found.
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        // The list reads its arguments from the "spec" key; the spec's first field is null here.
        home.findNavController().navigate(NavIds.toFavoriteMerchantList,
            bundleOf("spec" to FavoriteMerchantListScreenSpec(null, SourceType.FAVORITE_PAGE)))
        settle()
        return home
    }

    @Test
    fun favouriteMerchantsShowAndTheHeartRemovesOneOnTheServer() {
        val favourites = signInWithFavourites(101, 102, 103)
        val home = openFavouriteMerchants()
        assertTrue(shows("Merchants"))
        for (name in listOf("Burger Yard", "Slice Corner", "Green Bowl")) assertTrue(name, shows(name))

        // The first clickable node inside Slice Corner's card is the heart.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Slice Corner")))[0].performClick()
        // Real time for the removal to reach the server.
        Thread.sleep(800)
        settle()
        // The set is the server's own, so after the tap it holds only 101 and 103.
        assertEquals(setOf(101, 103), synchronized(server.state) { favourites.toSet() })

        // The list is popped and opened again, so it loads fresh from the server rather than
        // showing the state in memory.
        home.findNavController().popBackStack()
        settle()
        home.findNavController().navigate(NavIds.toFavoriteMerchantList,
            bundleOf("spec" to FavoriteMerchantListScreenSpec(null, SourceType.FAVORITE_PAGE)))
        settle()
        assertTrue(shows("Burger Yard") && shows("Green Bowl"))
        assertTrue(!shows("Slice Corner"))
    }

    @Test
    fun theHeartTappedAgainPutsTheMerchantBackOnTheServer() {
        val favourites = signInWithFavourites(101, 102)
        openFavouriteMerchants()
        val heart = hasClickAction() and hasAnyAncestor(hasText("Burger Yard"))
        // The first tap takes 101 out; the second tap on the same heart must put it back.
        compose.onAllNodes(heart)[0].performClick()
        Thread.sleep(800)
        settle()
        assertEquals(setOf(102), synchronized(server.state) { favourites.toSet() })
        compose.onAllNodes(heart)[0].performClick()
        Thread.sleep(800)
        settle()
        assertEquals(setOf(101, 102), synchronized(server.state) { favourites.toSet() })
    }

    @Test
    fun aCardOpensItsMerchantPageWithTheMerchantsProductViewType() {
        signInWithFavourites(101, 103)
        val home = openFavouriteMerchants()
        compose.onAllNodesWithText("Green Bowl")[0].performClick()
        settle()
        // Robolectric records the intent without starting the activity; nextStartedActivity
        // returns the most recent one.
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(MerchantPageActivity::class.java.name, started.component?.className)
        // The default of 0 makes a missing extra fail, since 103 is expected.
        assertEquals(103, started.getIntExtra("merchant_id", 0))
        // Only the extra's type is checked, not its value.
        assertTrue(started.extras!!.get("product_view_type") is ProductViewType)
    }

    @Test
    fun noFavouritesShowsTheEmptyState() {
        // Signs in with no favourite merchants, so the list has nothing to show.
        signInWithFavourites()
        openFavouriteMerchants()
        assertTrue(shows(app.getString(FavoritesStrings.emptyTitle)))
        assertTrue(!shows("Burger Yard"))
    }
}
