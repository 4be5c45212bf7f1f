package com.calleria.merchantPage.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsFragment
import com.calleria.ui.components.OrderInfoDialog
import com.obnerel.albevo.delivery_fee.presentation.DeliveryFeeInfoBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localapi.CartItem
import localapi.LocalApi
import localapi.Order
import localapi.Orders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A merchant page and its menu. The app opens MerchantPageActivity with newMerchantIntent; the
 * loading page loads the merchant from the local API and hands over to the merchant's page. With a product in the
 * cart, the cart panel's delivery-fee row (the merchant's fee tiers from the local API) opens the fee-info sheet alone. With
 * the merchant reviews flag on, the header's rating row opens the merchant's ratings and reviews (MerchantReviewsFragment),
 * which the local API counts from its rated orders.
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

    /** Recreated (a rotation), the page keeps its back stack: the merchant still shows, with no second page over it. */
    @Test
    fun recreatingThePageKeepsTheMerchantAndItsBackStack() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 101, SourceType.DEEPLINK)).setup()
        repeat(60) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        fun pages() = controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.backStackEntryCount
        val before = pages()
        controller.recreate()
        repeat(60) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(before, pages())
        assertTrue("Burger Yard" in texts(controller.get().window.decorView))
    }

    @Test
    fun unknownMerchantShowsTheLoadingPageMessage() {
        val activity = open(999)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Some error occurred" in shown)
    }

    /**
     * A remote config flag (off in the code's defaults): "android_valvabex_delivery_fee_panel" makes the fee row a tappable
     * banner, "android_is_merchant_reviews_enabled" the header's rating row open the merchant's reviews.
     */
    private fun flag(name: String, on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(name to
        """{"is_enabled":$on,"min_version_code":0}"""))

    private fun turnOn(name: String) {
        flag(name, true)
        val refresh = CoroutineScope(Dispatchers.IO).launch { ApplicationProvider.getApplicationContext<AlbevoApplication>().featureManager.refresh() }
        repeat(60) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(refresh.isCompleted)
    }

    @After
    fun restoreFlags() {
        flag("android_valvabex_delivery_fee_panel", false)
        flag("android_is_merchant_reviews_enabled", false)
    }

    @Test
    fun cartPanelsFeeRowOpensTheFeeInfoSheet() {
        turnOn("android_valvabex_delivery_fee_panel")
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
        assertTrue(open.toString(), open.any { it is DeliveryFeeInfoBottomSheet } && open.none { it is OrderInfoDialog })
    }

    /** A new customer's pick-up order at Burger Yard, placed on the local API, and the customer's session token. */
    private fun burgerYardOrder(phone: String, name: String): Pair<Order, String> {
        val st = LocalApi.current!!.state
        return synchronized(st) {
            val (customer, token) = st.signIn(st.phoneKey("974", phone))
            customer.name = name
            val cart = st.cartOf("c${customer.id}").apply { merchantId = 101; pickup = true; items += CartItem(1, 2) }
            Orders.place(st, customer, cart, "cash") to token
        }
    }

    /** Its customer rates a delivered order on the local API's own rating route. */
    private fun rate(order: Pair<Order, String>, stars: Int, comment: String?) {
        val c = URL(LocalApi.current!!.baseUrl + "/api/v5/orders/rate").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", order.second)
        c.outputStream.use { it.write("""{"order_id":${order.first.id},"rating":$stars${comment?.let { ",\"comment\":\"$it\"" } ?: ""}}""".toByteArray()) }
        assertTrue(c.inputStream.bufferedReader().readText().contains("SUCCESS"))
    }

    /** The merchant's page with its header's rating row tapped: the reviews sheet, once loaded, scrolled row by row, and the texts of each row. */
    private fun reviewsSheetRows(merchantId: Int): List<List<String>> {
        val activity = open(merchantId)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
        activity.findViewById<View>(R.id.merchantRatingReviewCount)!!.performClick()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MerchantReviewsFragment>().single().requireView()
        assertFalse(sheet.findViewById<View>(R.id.progressBar).isShown)
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).map { row ->
            list.scrollToPosition(row)
            repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            texts(list.layoutManager!!.findViewByPosition(row)!!).filter { it.isNotEmpty() }
        }
    }

    @Test
    fun ratingRowOpensTheMerchantsRatingsAndReviews() {
        turnOn("android_is_merchant_reviews_enabled")
        val orders = listOf(burgerYardOrder("55510001", "Maya Haddad"), burgerYardOrder("55510002", "Rana Aziz"), burgerYardOrder("55510003", "Omar Saleh"))
        LocalApi.current!!.state.advanceMinutes(2 * 24 * 60) // the server's clock two days on: delivered, then rated
        val juicy = "Smash patty was juicy and the fries still crisp"
        val soggy = "Bun went soggy, but the rider was quick"
        rate(orders[0], 5, juicy)
        rate(orders[1], 3, soggy)
        rate(orders[2], 4, null)
        fun posted(order: Pair<Order, String>) = "Posted " + DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH).format(order.first.ratedAt!!.atOffset(ZoneOffset.UTC))
        val rows = reviewsSheetRows(101)
        // Burger Yard's rating with its three rated orders (320 ratings of 4.6 before), the share of each number of stars
        // given (under the section's title), then the reviews with a comment, newest first: when, stars, who, what.
        assertEquals(listOf("4.6", "100+ ratings"), rows[0])
        assertEquals(listOf("\u2b50", "5 stars", "33%", "\u2b50", "4 stars", "33%", "\u2b50", "3 stars", "33%"), rows[1].drop(1))
        assertEquals(listOf(listOf(posted(orders[1]), "3", "Rana Aziz", soggy), listOf(posted(orders[0]), "5", "Maya Haddad", juicy)), rows.drop(2))
        // Slice Corner has no rated orders: its own rating, the statistics section with nothing in it, and no review.
        val none = reviewsSheetRows(102)
        assertEquals(listOf(listOf("4.3", "100+ ratings"), none[1].take(1)), none)
    }
}
