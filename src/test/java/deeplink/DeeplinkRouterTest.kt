package deeplink

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.cart.presentation.CartActivity
import com.calleria.forefront.ForefrontActivity
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import injection.ConfiguratorDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A link the system delivers to the running app reaches ForefrontActivity.onNewIntent, which resolves it with
 * the router the app component injects (the processors of AppModule.provideDeeplinkRouter), starts the resolved
 * screen in a new task and finishes.
 */
@RunWith(AndroidJUnit4::class)
class DeeplinkRouterTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val deps = (app.dependencies as Map<*, *>)[ConfiguratorDependencies::class.java] as ConfiguratorDependencies

    private fun running() = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        .also { ShadowLooper.idleMainLooper() }

    /** Delivers the link (none when null) to the running activity as the system does; returns what it started. */
    private fun ActivityController<ForefrontActivity>.deliver(link: String?): Intent? {
        newIntent(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)))
        return shadowOf(get()).nextStartedActivity
    }

    /** What a freshly started app opens for the link; it finishes exactly when it opens something. */
    private fun open(link: String?): Intent? = running().run {
        deliver(link).also { assertEquals(it != null, get().isFinishing) }
    }

    @Test
    fun aLinkDeliveredToTheRunningAppOpensItsScreenInItsPlace() {
        val shell = running()
        // A link no processor takes, and a referral link whose code is empty, leave the app where it is.
        assertNull(shell.deliver("albevo://nowhere"))
        assertNull(shell.deliver("albevo://referral?code="))
        assertFalse(shell.get().isFinishing)

        val merchant = shell.deliver("albevo://merchant/42")!!
        assertEquals(MerchantPageActivity::class.java.name, merchant.component?.className)
        assertEquals(42, merchant.getIntExtra("merchant_id", -1))
        assertTrue(merchant.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(shell.get().isFinishing)

        val category = open("albevo://category/7")!!
        assertEquals(MerchantCategoryActivity::class.java.name, category.component?.className)
        assertEquals(7, category.getIntExtra("category_id", -1))
        assertEquals("albevo://referral?code=CD34", open("https://links.example/referral/CD34")?.data?.toString())
        assertEquals(42, open("albevo://support/42")!!.getIntExtra("orderId", -1))
    }

    @Test
    fun aProductLinkOpensTheProductWithTheLinksSource() {
        val product = open("albevo://product/5?source_type=push")!!
        assertEquals(MerchantPageActivity::class.java.name, product.component?.className)
        assertEquals(5, product.getIntExtra("product_id", -1))
        assertEquals(SourceType.DEEPLINK_PUSH_NOTIFICATION.toString(), product.getStringExtra("source_type"))
    }

    /**
     * The intent the router builds for the app's own wallet link is taken by ForefrontActivity (the manifest's VIEW filter);
     * started in its new task, the navigation restarts the task and the account tab opens the wallet.
     */
    @Test
    fun theAppsOwnLinkOpensItsScreenInItsTab() {
        val wallet = open("albevo://albevo_wallet")!!
        assertEquals(ForefrontActivity::class.java.name, app.packageManager.resolveActivity(wallet, 0)!!.activityInfo.name)
        val first = Robolectric.buildActivity(ForefrontActivity::class.java, wallet).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.accountTab, shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        val tab = shell.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.navController.graph.id == R.id.accountTab }
        assertEquals(R.id.walletFragmentV2, tab.navController.currentDestination?.id)
    }

    /** The app as the link's own intent starts it: where a graph takes the link, its navigation restarts the task first. */
    private fun shellFor(link: String): ForefrontActivity {
        val first = Robolectric.buildActivity(ForefrontActivity::class.java, open(link)!!).setup().get()
        ShadowLooper.idleMainLooper()
        val restarted = shadowOf(first).nextStartedActivity?.takeIf { it.component?.className == ForefrontActivity::class.java.name }
        return if (restarted == null) first else Robolectric.buildActivity(ForefrontActivity::class.java, restarted).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    private fun ForefrontActivity.tab(id: Int) =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.navController.graph.id == id }.navController

    @Test
    fun theAppsOwnLinksOpenTheirScreensWithTheirData() {
        // Animations off, as on a test device: the screens' loading shimmers then stand still.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val support = shellFor("albevo://support/55").tab(R.id.accountTab).currentBackStackEntry!!
        assertEquals(R.id.supportBottomSheet, support.destination.id)
        assertEquals(55, support.arguments!!.getInt("orderId"))

        mapOf(
            "albevo://terms" to R.id.profileWebViewHostFragment, "albevo://privacy_policy" to R.id.profileWebViewHostFragment,
            "albevo://video_feed/62?videoId=3" to R.id.videoFeedFragment,
            "albevo://all-bundles/101" to R.id.allBundlesFragment, "albevo://bundle-page/101/1" to R.id.bundlesDetailsFragment,
        ).forEach { (link, screen) -> assertEquals(link, screen, shellFor(link).tab(R.id.homeTab).currentDestination?.id) }

        // The cart's link (also what order-again sends) opens the cart's activity.
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, open("albevo://cart")!!).setup().get()
        assertEquals(CartActivity::class.java.name, shadowOf(shell).nextStartedActivity?.component?.className)
    }

    @Test
    fun featureGatedLinksOpenNothingWhileTheirFlagIsOff() {
        val off = running()
        assertNull(off.deliver("albevo://favorites_page"))
        assertNull(off.deliver("deliveryapp://taldetec"))
        assertFalse(off.get().isFinishing)

        File(app.filesDir, "debug_feature_flags.json").writeText(
            """{"android_favorites":{"is_enabled":true,"min_version_name":"0.0.0"},""" +
                """"android_drive_thru_order_flow":{"is_enabled":true,"min_version_name":"0.0.0"}}"""
        )
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals(R.id.favoritesFragment, shellFor("albevo://favorites_page").tab(R.id.homeTab).currentDestination?.id)
        assertEquals(R.id.favoriteProductListFragment, shellFor("https://links.example/favorites_products").tab(R.id.homeTab).currentDestination?.id)
        assertEquals("deliveryapp://taldetec", open("deliveryapp://taldetec")?.data?.toString())
    }
}
