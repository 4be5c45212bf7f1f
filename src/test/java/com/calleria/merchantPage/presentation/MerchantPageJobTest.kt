package com.calleria.merchantPage.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 8: a merchant page and its menu. The app opens MerchantPageActivity with newMerchantIntent; the
 * loading page loads the merchant from the local API and hands over to the merchant's page.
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
}
