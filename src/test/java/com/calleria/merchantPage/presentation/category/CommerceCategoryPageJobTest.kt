package com.calleria.merchantPage.presentation.category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragment
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageViewModel
import com.calleria.merchantPage.presentation.commerce.view.CallPharmacistView
import com.calleria.merchantPage.presentation.commerce.view.CommerceNonFoodViewHeader
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * A commerce merchant's page: Corner Grocer (product view "subCategoryView" in data.json, opened with it as the merchant listings do) opens on the commerce page;
 * tapping its Drinks category opens the category page with Drinks' subcategories (not Snacks' products), and
 * choosing Water (the list scrolls to its section) shows Water's products. With a pharmacist to call, the page's
 * header shows the call row's title over its subtitle. Paused and resumed, the page handles each error once.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceCategoryPageJobTest {

    private lateinit var root: View

    /** Lets the loads and posts run, then lays the window out at its full height (the lists place their rows on layout). */
    private fun idle() = repeat(3) {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun tap(root: View, text: String) {
        // The shown view of that text inside a clickable list row (a section title is not one).
        fun clickable(v: View?): View? = when {
            v == null || v.hasOnClickListeners() -> v
            v.parent is androidx.recyclerview.widget.RecyclerView -> null
            else -> clickable(v.parent as? View)
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the grid drops taps within a second of the last one (clock from 0)
        views(root).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOf { clickable(it) }.performClick()
        idle()
    }

    @Test
    fun commerceCategoryShowsSubcategoriesAndTheirProducts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantDeliveryIntent(context, 202, SourceType.DEEPLINK, -1, "",
                ProductViewType.SubCategoryView, DeliveryType.DELIVERY, null)).setup().get()
        root = activity.window.decorView
        idle()
        assertTrue(shown(root).toString(), shown(root).containsAll(listOf("Corner Grocer", "Drinks", "Snacks")))

        tap(root, "Drinks")
        val navHost = activity.supportFragmentManager.findFragmentById(resources.ActionIds.navHostFragment)!!
        val page = navHost.childFragmentManager.fragments.firstOrNull { it is CategoryPageFragment }
        assertTrue(navHost.childFragmentManager.fragments.toString(), page is CategoryPageFragment)
        val inCategory = shown(page!!.requireView())
        assertTrue(inCategory.toString(), inCategory.containsAll(listOf("Juices", "Water")))
        assertTrue(inCategory.toString(), "Salted Crisps" !in inCategory)

        tap(page.requireView(), "Water")
        val inWater = shown(page.requireView())
        assertTrue(inWater.toString(), "Still Water" in inWater)
    }

    /** A merchant with a pharmacist to call: the header's call row shows the consultation's title over its subtitle. */
    @Test
    fun callPharmacistRowShowsTitleOverSubtitle() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantDeliveryIntent(context, 202, SourceType.DEEPLINK, -1, "",
                ProductViewType.SubCategoryView, DeliveryType.DELIVERY, null)).setup().get()
        root = activity.window.decorView
        idle()
        val navHost = activity.supportFragmentManager.findFragmentById(resources.ActionIds.navHostFragment)!!
        val page = navHost.childFragmentManager.fragments.first { it is CommerceMerchantPageFragment }
        val merchant = ViewModelProvider(page)[CommerceMerchantPageViewModel::class.java].getMerchant()!!
        val header = views(root).filterIsInstance<CommerceNonFoodViewHeader>().single()
        header.bind(merchant.copy(consultation = Consultation("+97444000000", true, "Call a pharmacist", "Free advice")),
            false, null, null, DeliveryType.DELIVERY, {}, {}, {})
        val row = views(header).filterIsInstance<CallPharmacistView>().single()
        assertEquals(listOf("Call a pharmacist", "Free advice"), views(row).filterIsInstance<TextView>().map { it.text.toString() })
    }

    /** Paused and resumed three times (another screen opened and closed), the page shows the view model's error once. */
    @Test
    fun pageResumedHandlesAnErrorOnce() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantDeliveryIntent(context, 202, SourceType.DEEPLINK, -1, "",
                ProductViewType.SubCategoryView, DeliveryType.DELIVERY, null)).setup()
        root = controller.get().window.decorView
        idle()
        repeat(3) { controller.pause().resume(); idle() }
        val navHost = controller.get().supportFragmentManager.findFragmentById(resources.ActionIds.navHostFragment)!!
        val page = navHost.childFragmentManager.fragments.first { it is CommerceMerchantPageFragment }
        ShadowToast.reset()
        ViewModelProvider(page)[CommerceMerchantPageViewModel::class.java].getError().value = "Network error"
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
