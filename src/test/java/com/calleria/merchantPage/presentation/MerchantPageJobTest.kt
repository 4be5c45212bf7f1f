package com.calleria.merchantPage.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obnerel.albevo.delivery_fee.presentation.DeliveryFeeInfoBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 8: a merchant page and its menu. The app opens MerchantPageActivity with newMerchantIntent; the
 * loading page loads the merchant from the local API and hands over to the merchant's page. With a product in the
 * cart, the cart panel's delivery-fee row (the merchant's fee tiers from the local API) opens the fee-info sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantPageJobTest {

    private fun open(merchantId: Int): MerchantPageActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = MerchantPageActivity.newMerchantIntent(context, merchantId, SourceType.DEEPLINK)
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get()
        repeat(60) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun merchantPageShowsTheMerchantAndItsMenu() {
        val activity = open(101)
        val shown = texts(activity.window.decorView)
        // The merchant's name, its menu sections and products of data.json as the local API serves them.
        assertTrue(shown.toString(), shown.containsAll(listOf("Burger Yard", "Burgers", "Sides", "Classic Burger", "Fries")))
    }

    @Test
    fun unknownMerchantShowsTheLoadingPageMessage() {
        val activity = open(999)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Some error occurred" in shown)
    }

    /** The remote config's "android_valvabex_delivery_fee_panel" flag (off in the code's defaults): the fee row as a tappable banner. */
    private fun feePanelFlag(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_valvabex_delivery_fee_panel" to
        """{"is_enabled":$on,"min_version_code":0}"""))

    @After
    fun restoreFlag() { feePanelFlag(false) }

    @Test
    fun cartPanelsFeeRowOpensTheFeeInfoSheet() {
        feePanelFlag(true)
        val refresh = CoroutineScope(Dispatchers.IO).launch { ApplicationProvider.getApplicationContext<AlbevoApplication>().featureManager.refresh() }
        repeat(60) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(refresh.isCompleted)
        val activity = open(101)
        val list = activity.findViewById<ViewGroup>(R.id.recommendedList)!!
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Classic Burger" in texts(it) }
            .findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val fee = activity.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(0) as TextView
        // Classic Burger (28 QAR), Burger Yard's fee 7 QAR up to its free delivery from 80 QAR: the next tier and what is still missing.
        assertTrue(fee.text.toString(), fee.isShown && "7" in fee.text && "Free delivery if you add 52 QAR more" in fee.text.toString())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
        fee.performClick()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val open = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(open.toString(), open.any { it is DeliveryFeeInfoBottomSheet })
    }
}
