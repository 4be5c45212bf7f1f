/*
 * Robolectric end-to-end tests of the bundles flow against the shared local API server. Each test
 * signs a customer in through a LoginUseCase built from the app's login dependencies and sets a
 * delivery address. It then starts ForefrontActivity and drives screens through the home
 * fragment's NavController and Compose semantics. settle() runs after each step, so main-looper
 * work, background work and recomposition finish before assertions. One test checks that a bundle
 * link with too few ids leaves the home showing. The other walks the list, the details and the
 * add-to-cart button.
 */
package com.albevo.feature_bundle.presentation

import android.content.Intent
import android.net.Uri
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
import com.albevo.analytics.constants.AnalyticsConstants.Events.BundlePageViewed.Params.SourceType
import com.albevo.feature_bundle.di.BundlesDependencies
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Bundles: the home graph's toAllBundles action opens a merchant's bundles list from the local API server;
 * tapping a bundle opens its details (with no error message) with the server's description and the bundle's products, and its add button puts
 * the bundle in the cart and goes back to the list.
 */
@RunWith(RobolectricTestRunner::class)
class BundlesJobTest {

    /**
     * An empty compose rule starts no activity of its own; it only finds compositions in the
     * activities Robolectric builds here.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * The !! fails the test class on construction if no local API server is current.
     */
    private val server = LocalApi.current!!

    /** Signs a customer in with the SMS code, with a delivery address in Old Town. */
    private fun signIn() {
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        // The use case is assembled from LoginDependencies' retrofit provider, store, analytics
        // and toggles, so signing in writes the same store the app's screens read.
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            // After signUpWithForm succeeds, the server holds a code for that phone. lastOtp reads
            // it back and getPhoneVerify submits it.
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
    }

    private fun settle() {
        // Each of the 40 rounds advances the main looper 100 ms and sleeps 30 ms of real time:
        // about 4 s simulated and 1.2 s real. This lets both looper tasks and background threads
        // progress before waitForIdle waits for the composition.
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    /**
     * The unmerged tree lets text inside merged clickable nodes match. fetchSemanticsNodes returns
     * an empty list instead of failing when nothing matches.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** A start from a bundle link missing its ids (as the system starts the app's links) leaves the home showing, with no crash. */
    @Test
    fun aShortBundleLinkLeavesTheHomeWithNoCrash() {
        signIn()
        // setClass makes the intent explicit, so the link is delivered to ForefrontActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("albevo://bundle-page/101")).setClass(app, ForefrontActivity::class.java)
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, link).setup().get()
        settle()
        assertTrue(!shell.isFinishing)
        // single() throws unless exactly one HomepageFragmentV1 sits among the child fragments of
        // the top-level fragments, so the call itself is the assertion.
        shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomepageFragmentV1>().single()
    }

    @Test
    fun theBundlesListOpensABundlesDetails() {
        signIn()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        // The launcher travels as the "launcher" navigation argument of the toAllBundles action.
        home.findNavController().navigate(NavIds.toAllBundles,
            bundleOf("launcher" to AllBundlesLauncher("bu-101", "br-101", SourceType.BUNDLES_LIST.toString())))
        settle()
        assertTrue(shows("Burger meal"))
        assertTrue(!shows("Breakfast basket"))

        // The reset makes the count further down cover only toasts shown after tapping the bundle.
        ShadowToast.reset()
        compose.onAllNodesWithText("Burger meal", useUnmergedTree = true)[0].performClick()
        settle()
        // currentDestination is null-safe here, so a missing destination fails the assertion
        // instead of throwing.
        assertTrue(home.findNavController().currentDestination?.id == com.calleria.albevo.R.id.bundlesDetailsFragment)
        // The details open with no error message.
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(shows("Classic Burger, fries and lemonade"))
        for (name in listOf("Classic Burger", "Fries", "Lemonade")) assertTrue(name, shows(name))

        // This picks the first clickable node whose text contains "Add " with its trailing space.
        compose.onAllNodes(hasText("Add ", substring = true) and hasClickAction())[0].performClick()
        settle()
        // The cart is read through BundlesDependencies' cartOrderUseCase, not through the screen.
        val cart = ((app.dependencies as Map<*, *>)[BundlesDependencies::class.java] as BundlesDependencies).cartOrderUseCase
        assertEquals(listOf("Burger meal"), cart.getCartItems().map { it.name })
        // Adding the bundle also pops navigation back to the bundles list.
        assertEquals(com.calleria.albevo.R.id.allBundlesFragment, home.findNavController().currentDestination?.id)
    }
}
