/*
 * Drives the real app in Robolectric against the in-process LocalApi server. The customer signs in
 * through LoginUseCase, and the SMS code is taken from the server. Favourites are written straight
 * into the server's state under its lock. The android_favorites default is turned on and the
 * feature manager is refreshed. ForefrontActivity is then launched, the account tab is selected
 * and the Favourites row is tapped. Compose text checks follow, and @After turns the flag off
 * again so later tests see the default.
 */
package com.obnerel.albevo.favorites.main.presentation

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.ui.constants.AppColors
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Favourites: a signed-in customer opens the favourites page from the account tab's Favourites row (flag
 * android_favorites on); it shows the server's two collections with the customer's counts, and the merchants' card opens the
 * favourite merchants' list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * Uses the server already running in this process; `!!` fails at once if none is running.
     */
    private val server = LocalApi.current!!

    /**
     * Forty rounds each advance the main looper by 100 ms and sleep 30 ms of real time, so
     * background work can post its results back. That is 4 s of looper time and about 1.2 s of
     * real time before Compose is waited on.
     */
    private fun settle() {
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    /**
     * Searches the unmerged tree, so text inside a merged node still counts; true when at least
     * one node matches.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Signs a customer in with the SMS code and keeps the given favourites on the server; returns the merchants' set. */
    private fun signInWithFavourites(products: List<Int>, merchants: List<Int>): MutableSet<Int> {
        // The application keeps its dependencies in a map keyed by interface class; the login
        // dependencies are taken from it.
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            // Signing up makes the server record an OTP for the phone; lastOtp reads it back so
            // the code can be verified.
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        // Gives the session a delivery address, which the screens' location-based calls use.
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val st = server.state
        // The server changes its state on its own threads, so the test reads and writes it under
        // the state's lock. Favourites are keyed by "c" plus the customer id, and the merchants'
        // set is returned so the tests can later see what the app changed.
        return synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            st.favProducts("c${c.id}").addAll(products)
            st.favMerchants("c${c.id}").apply { addAll(merchants) }
        }
    }

    /** The account tab's Favourites row, which shows with the "android_favorites" flag on; returns the page. */
    private fun openFavourites(): FavoritesFragment {
        favouritesFlag(true)
        // The feature manager's refresh, as the app's start runs it (remote config answers on the main looper).
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // Selects the account tab, which holds the Favourites row.
        shell.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()
        shell.findViewById<View>(R.id.favoritesRow)!!.performClick()
        settle()
        // The page is a child of a top-level fragment, such as the nav host. single fails if it is
        // missing or shown twice.
        return shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FavoritesFragment>().single()
    }

    @Test
    fun favouritesPageShowsTheCollectionsAndTheMerchantsCardOpensTheirList() {
        signInWithFavourites(listOf(1, 5, 8), listOf(101, 102))
        openFavourites()
        assertTrue(shows("All items") && shows("Items: 3"))
        assertTrue(shows("Merchants") && shows("Merchants: 2"))

        // The first node with this text is the merchants' card; tapping it opens their list.
        compose.onAllNodesWithText("Merchants: 2")[0].performClick()
        settle()
        for (name in listOf("Burger Yard", "Slice Corner")) assertTrue(name, shows(name))
        // The collections page is no longer on screen once the list has opened.
        assertTrue(!shows("Items: 3"))
    }

    /** The remote config's "android_favorites" flag (off in the code's defaults): the account tab's row, and favourite changes told. */
    private fun favouritesFlag(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_favorites" to
        """{"is_enabled":$on,"min_version_name":"0.0.0"}"""))

    /**
     * Runs after every test, so the flag is off for whatever runs next.
     */
    @After
    fun restoreFlag() { favouritesFlag(false) }

    @Test
    fun aMerchantTakenOutOfTheFavouritesInItsListIsCountedOffOnReturn() {
        val merchants = signInWithFavourites(listOf(1), listOf(101, 102, 103))
        val page = openFavourites()
        compose.onAllNodesWithText("Merchants: 3")[0].performClick()
        settle()
        // Taps the first clickable node inside Slice Corner's card. The check below shows that
        // this takes 102 out of the favourites.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Slice Corner")))[0].performClick()
        // Real time for the app's request to reach the server before the looper is pumped.
        Thread.sleep(800)
        settle()
        assertEquals(setOf(101, 103), synchronized(server.state) { merchants.toSet() })

        // Going back to the favourites page, its merchants' count shows the removal (3 − 1 = 2).
        page.findNavController().popBackStack()
        settle()
        assertTrue(shows("Merchants: 2"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCollectionCardShowsItsThumbnailsOverThePlaceholder() {
        signInWithFavourites(listOf(1, 5, 8), listOf(101))
        val root = openFavourites().requireActivity().window.decorView
        // The bounds in the window of the card whose clickable node has the text "Items: 3".
        val card = compose.onNode(hasClickAction() and hasText("Items: 3")).fetchSemanticsNode().boundsInWindow
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The first thumbnail's middle shows the product's image (or the badge while it loads), not the bare placeholder colour.
        val x = (card.left + card.width / 4).toInt()
        assertNotEquals(app.getColor(AppColors.placeholder), shot.getPixel(x, (card.top + card.width / 4).toInt()))
    }
}
