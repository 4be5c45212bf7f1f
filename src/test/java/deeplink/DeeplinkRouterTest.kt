package deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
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
 * Job 29: a link the system delivers to the running app reaches ForefrontActivity.onNewIntent, which resolves it with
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
        assertEquals("albevo://favorites_page", open("albevo://favorites_page")?.data?.toString())
        assertEquals("deliveryapp://taldetec", open("deliveryapp://taldetec")?.data?.toString())
    }
}
