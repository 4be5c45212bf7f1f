package com.albevo.missing_product_feedback.ui

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.R
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.category.CategoryPageFragment
import com.calleria.merchantPage.presentation.commerce.MerchantPageCommerceActions
import localapi.LocalApi
import localapi.SearchApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Missing-product feedback: on a store's shelf page (CategoryPageFragment in MerchantPageActivity's graph) the
 * list ends with the "can't find a product?" row; it opens MissingProductsBottomSheet through the page's own action,
 * and the text sent reaches the server's feedback (POST /api/v5/suggest_product); an empty text can't be sent. The
 * local catalogue has no commerce-view store, so the test opens Fresh Mart's page as the app does and goes to its
 * offers shelf (view type 2; Fresh Mart has no offers) with the arguments the commerce page's shelf action carries.
 */
@RunWith(RobolectricTestRunner::class)
class MissingProductFeedbackJobTest {

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    @Test
    fun shelfFeedbackRowSendsTheMissingProductToTheServer() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 201, SourceType.DEEPLINK)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val shelf = MerchantPageCommerceActions.categoryPageAction("delivery", 201, "Fresh Mart", 201, "", viewType = 2)
        host.navController.navigate(R.id.categoryPageFragment, shelf.arguments)
        settle()
        val page = host.childFragmentManager.fragments.filterIsInstance<CategoryPageFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.contentList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // The store has no offers: the shelf holds only the "can't find a product?" row.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        settle()

        val sheet = host.childFragmentManager.fragments.filterIsInstance<MissingProductsBottomSheet>().single()
        val root = sheet.requireView()
        val send = root.findViewById<View>(R.id.sendButton)!!
        val field = root.findViewById<EditText>(R.id.feedbackField)!!
        field.setText("Oat")
        field.setText("")
        assertFalse("empty feedback can't be sent", send.isEnabled)
        field.setText("Oat milk")
        assertTrue(send.isEnabled)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the send button takes one tap a second, counted from the clock's start
        send.performClick()
        settle()

        val sent = LocalApi.current!!.state.store { SearchApi.MissingProducts() }.list
        assertEquals(listOf(Triple(201, "", "Oat milk")), sent)
        assertFalse(sheet.isAdded)
    }
}
