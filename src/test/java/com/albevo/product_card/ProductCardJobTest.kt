package com.albevo.product_card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.cart.di2.CartDependencies
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.merchantPage.presentation.MerchantPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Add to cart: the product cards of a merchant page (its best sellers, from the local API) add the product
 * to the app's cart with their plus buttons, and the page's cart panel shows the count, merchant and total.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardJobTest {

    private val app get() = ApplicationProvider.getApplicationContext<AlbevoApplication>()

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun open(merchantId: Int): MerchantPageActivity {
        val intent = MerchantPageActivity.newMerchantIntent(app, merchantId, SourceType.DEEPLINK)
        return Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Taps the card's first plus (or, once added, the counter's plus) of the product named [name]. */
    private fun tapPlus(activity: MerchantPageActivity, name: String, button: Int = R.id.initial_plus_button_container) {
        val list = activity.findViewById<ViewGroup>(R.id.recommendedList)!!
        val card = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .single { it.findViewById<TextView>(R.id.product_name)!!.text == name }
        card.findViewById<View>(button)!!.performClick()
        settle()
    }

    /** The single cart holds one entry per unit: product name to units. */
    private fun cartLines() = ((app.dependencies as Map<*, *>)[CartDependencies::class.java] as CartDependencies)
        .cartQueryUseCase.getCart().singleCartShortInfo.items.groupingBy { it.name }.eachCount()

    @Test
    fun plusButtonsAddProductsAndThePanelShowsTheCart() {
        val page = open(101)
        tapPlus(page, "Fries")
        tapPlus(page, "Classic Burger")
        tapPlus(page, "Fries", R.id.btn_plus_container)

        assertEquals(mapOf("Fries" to 2, "Classic Burger" to 1), cartLines())
        // 2 x 9 + 28
        val panel = page.findViewById<ViewGroup>(R.id.cartPanel)!!
        assertTrue(panel.isShown)
        assertEquals("3  Burger Yard  46 QAR", (panel.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun productOfAnotherMerchantAsksToClearTheCartFirst() {
        tapPlus(open(102), "Margherita")
        val page = open(101)
        tapPlus(page, "Fries")

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        val shown = dialog.window!!.decorView.let { texts(it) }
        assertTrue(shown.toString(), "Clear your cart?" in shown)
        assertEquals(mapOf("Margherita" to 1), cartLines())
    }

    @Test
    fun cardAddsNoMoreThanTheStock() {
        // Chicken Burger has 2 in stock (data.json).
        val page = open(101)
        tapPlus(page, "Chicken Burger")
        repeat(2) { tapPlus(page, "Chicken Burger", R.id.btn_plus_container) }

        assertEquals(mapOf("Chicken Burger" to 2), cartLines())
        assertEquals("2  Burger Yard  50 QAR", (page.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1) as TextView).text.toString())
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
