package com.albevo.order_rate.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as PageSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 18: rating the last order. The merchant's reviews page opens BottomOrderRateFragment on its
 * activity (MerchantReviewsFragment.showOrderRateSheet); the sheet shows the order waiting for a
 * rating, a low rating leads to BottomOrderImproveFragment, whose comment is sent with the rating and
 * marks the order as rated.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRateJobTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    private fun settle() = repeat(40) {
        // The main clock moves too: the sheets' buttons take one click a second (SafeClickListener).
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(25)
    }

    private val store = UserStore(context, Gson())

    private lateinit var activity: MerchantPageActivity

    private fun sheet(tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView

    /** The merchant's page, and on it the rating sheet as its reviews page opens it; returns the sheet's view. */
    private fun openRateSheet(): View {
        // What the app keeps of the last delivered order (merchant 101 of the local API's catalogue); the
        // lines that store it (UserStore.createOrderIfNewer) are not in the first commit.
        store.createOrderIfNewer(501, 101, "Burger Yard", "Burger Yard", "", "101", "62", true)
        activity = Robolectric.buildActivity(
            MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 101, PageSource.DEEPLINK)
        ).setup().get()
        settle()
        BottomOrderRateFragment.newInstance(SourceType.REVIEWS_PAGE.value)
            .show(activity.supportFragmentManager, "BottomOrderRateFragment")
        settle()
        val rateView = sheet("BottomOrderRateFragment")!!
        assertEquals("Burger Yard", rateView.findViewById<TextView>(id("titleLabel"))!!.text.toString())
        return rateView
    }

    @Test
    fun lowRatingWithCommentMarksTheOrderRated() {
        val rateView = openRateSheet()

        rateView.findViewById<View>(id("thumbnail"))!!.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment"))
        val improveView = sheet("BottomOrderImproveFragment")!!
        improveView.findViewById<EditText>(id("fieldAddComment"))!!.setText("The fries were cold")
        improveView.findViewById<View>(id("submitButton"))!!.performClick()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderImproveFragment"))
        assertEquals(501, store.alreadyRatedOrderId)
        assertFalse(store.shouldRequestReview())
    }

    @Test
    fun highRatingGoesToTheThanksSheetAndCompletes() {
        openRateSheet().findViewById<View>(id("statusIcon"))!!.performClick()
        settle()
        val thanksView = sheet("BottomSmileThanksFragment")!!
        assertNull(sheet("BottomOrderImproveFragment"))
        thanksView.findViewById<EditText>(id("fieldAddComment"))!!.setText("Great burger")
        thanksView.findViewById<View>(id("submitButton"))!!.performClick()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomSmileThanksFragment"))
        assertEquals(501, store.alreadyRatedOrderId)
    }

    @Test
    fun backingOutOfTheSheetStillCountsTheOrderAsRated() {
        openRateSheet()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment") as DialogFragment).dialog
        (dialog as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment"))
        assertEquals(501, store.alreadyRatedOrderId)
        assertFalse(store.shouldRequestReview())
    }
}
