package com.albevo.feature_order_history.presentation

import android.view.View
import android.widget.TextView
import com.albevo.feature_order_history.di.OrderHistoryDependencies
import org.robolectric.Shadows.shadowOf
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import orders.list.ListItem
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.homepage.presentation.HomepageFragmentDirections
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_recent_orders.presentation.SeldeTorListFragment
import app.auth.model2.EnterCodeForm
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import localapi.Address
import com.calleria.store.Address as StoreAddress
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Order history and order again: the customer's past orders that the server holds (placed through its
 * order rules an hour earlier) show in the account tab's order list with their merchant and total, and "Order
 * again" on one puts its lines into the cart and opens the cart; the home graph's recent-orders list shows their merchants.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryJobTest {

    @Test
    fun pastOrdersShowWithTheirMerchantAndTotal() {
        val (activity, placed) = openOrderHistory()
        val expected = placed.reversed().map { o -> LocalApi.current!!.data.merchant(o.merchantId)!!.name to Carts.fmt(o.total) }
        assertEquals(expected, cards(activity).map { text(it, R.id.totalText) to text(it, R.id.dateText) })
        // The status a user reads, once a card; no struck-through total before a discount none of them had.
        assertEquals(listOf("Delivered" to ""), cards(activity).map { text(it, R.id.noteText) to text(it, R.id.subtitleText) }.distinct())
        assertEquals(listOf(View.GONE), cards(activity).map { it.findViewById<View>(R.id.strikethroughText)!!.visibility }.distinct())
    }

    @Test
    fun orderAgainPutsTheOrdersLinesInTheCartAndOpensIt() {
        val (activity, _) = openOrderHistory()
        val burgers = cards(activity).first { text(it, R.id.totalText) == "Burger Yard" }
        burgers.findViewById<View>(R.id.primaryButton)!!.performClick()
        settle()

        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = ((app.dependencies as Map<*, *>)[OrderHistoryDependencies::class.java] as OrderHistoryDependencies).cartOrderUseCase
        val items = cart.getCartItems()
        assertEquals(listOf("Classic Burger"), items.map { it.name }.distinct())
        assertEquals(2, cart.getItemQuantity(items.first()))
        assertEquals("albevo://cart", shadowOf(activity).nextStartedActivity?.data.toString())
    }

    @Test
    fun theHistoryLoadsTheServersSecondPage() {
        val (activity, placed) = openOrderHistory(List(12) { 1 to 1 })
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as PagedListDelegationAdapter<ListItem>
        // The server pages the history by 10: the list asks for the second page as its end comes near.
        val shown = adapter.currentList.orEmpty().filterIsInstance<ListItem.OrderItem>().map { it.order.id }
        assertEquals(placed.map { it.id }.sorted(), shown.sorted())
    }

    @Test
    fun theHomesRecentOrdersActionListsTheOrderedMerchants() {
        val (activity, placed) = openOrderHistory()
        activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.homeTab
        settle()
        // Nothing on the home page opens the list yet, so the test takes the home graph's action to it.
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is HomepageFragmentV1 }.findNavController()
            .navigate(HomepageFragmentDirections.toRecentOrders(SourceType.ORDER_AGAIN_HOMEPAGE_OPENED))
        settle()
        val screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is SeldeTorListFragment }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.content)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.priceText)?.text?.toString() }
        assertEquals(placed.reversed().map { LocalApi.current!!.data.merchant(it.merchantId)!!.name }.distinct(), names)
    }

    /** A signed-in customer with orders (product to quantity) the server placed an hour ago, and the account tab's order history. */
    private fun openOrderHistory(orders: List<Pair<Int, Int>> = listOf(1 to 2, 5 to 1)): Pair<ForefrontActivity, List<localapi.Order>> {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512345", "Maya Haddad")
        val st = LocalApi.current!!.state
        val placed = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            st.addressesOf(c).add(Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            orders.map { (product, quantity) ->
                val cart = st.cartOf("c${c.id}")
                Carts.setQuantity(st, cart, product, quantity)
                Orders.place(st, c, cart, "cash")
            }.also { st.advanceMinutes(60) }
        }
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.ordersRow)!!.performClick()
        settle()
        return activity to placed
    }

    private fun cards(activity: ForefrontActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.dateText) != null }
    }

    private fun text(card: View, id: Int) = card.findViewById<TextView>(id)!!.text.toString()
}

/** Signs a new customer in as the login screens do (code request, the SMS code, the registration name). */
internal fun signIn(app: AlbevoApplication, phone: String, name: String) {
    val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
    val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
    val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
    val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
    runBlocking {
        assertTrue(login.signUpWithForm(form).success == true)
        login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
    }
}

/** Lets the main looper run while API answers arrive. */
private fun settle() = repeat(40) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    Thread.sleep(50)
}

/** The main shell (with a delivery address chosen) and its account tab. */
private fun openAccountTab(app: AlbevoApplication): ForefrontActivity {
    app.userStore.deliveryAddress = StoreAddress.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
    val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
    settle()
    activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
    settle()
    return activity
}
