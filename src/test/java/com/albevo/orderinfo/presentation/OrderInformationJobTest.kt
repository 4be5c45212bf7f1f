/*
 * These are Robolectric tests that run the real order-history and order-details screens against
 * the in-process local API. openDetails signs a customer in through the login use cases and seeds
 * that customer's delivered order straight into the server state. It then opens the account tab
 * and taps the order in the history, returning the details view together with the seeded order
 * object. The tests click through the screen and read both the views and that same order object,
 * which shows what the server recorded. Two tests build the order mappers by hand and need no
 * screen. Every screen step is followed by settle so that API answers reach the views.
 */
package com.albevo.orderinfo.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.feature_order_history.di.OrderHistoryDependencies
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.base.viewmodel.ResourceIds
import app.auth.model2.EnterCodeForm
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.main.AccountFragment
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import app.order.response.OrderResponse
import kotlinx.serialization.json.Json
import order.information.DataDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localapi.Address
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.calleria.store.Address as StoreAddress

/**
 * Order details: tapping a delivered order in the account tab's order history opens its details screen
 * (the history's toOrderInformationV2 action), which shows the order's merchant, its lines and the server's totals;
 * "Order again" there puts the order's lines into the cart and opens the cart; a card-paid order's refund goes through the
 * refund result sheet to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class OrderInformationJobTest {

    @Test
    fun aDeliveredOrderFromTheHistoryOpensItsDetails() {
        // The order object returned here is the server state's own order, so later assertions can
        // read fields the server updates, such as refunded.
        val (view, order) = openDetails()
        assertEquals("Burger Yard", view.findViewById<TextView>(R.id.merchantNameText)!!.text.toString())
        // texts flattens the recycler's visible rows into one list, so this only checks that some
        // row shows the product name.
        assertTrue(texts(view.findViewById<View>(R.id.orderItemsRecycler)!!).contains("Classic Burger"))
        val totals = texts(view.findViewById<View>(R.id.featuresRecycler)!!)
        // Each total's amount is the text that follows its label in the flattened list, so the
        // element after "Total" must be the server's total, formatted as Carts formats it.
        assertEquals(Carts.fmt(order.total), totals[totals.indexOf("Total") + 1])
    }

    @Test
    fun orderAgainPutsTheOrdersLinesInTheCartAndOpensIt() {
        // openDetails seeded two units of one product, so the cart should hold a single product
        // name with a quantity of 2.
        val (view, _) = openDetails()
        view.findViewById<View>(R.id.reorderButton)!!.performClick()
        settle()

        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The cart is read through the order-history feature's own cart use case, the one its
        // reorder action writes to.
        val cart = ((app.dependencies as Map<*, *>)[OrderHistoryDependencies::class.java] as OrderHistoryDependencies).cartOrderUseCase
        val items = cart.getCartItems()
        assertEquals(listOf("Classic Burger"), items.map { it.name }.distinct())
        assertEquals(2, cart.getItemQuantity(items.first()))
        // Opening the cart is checked as the next started activity's data URI rather than as a
        // fragment change.
        assertEquals("albevo://cart", shadowOf(view.context as ForefrontActivity).nextStartedActivity?.data.toString())
    }

    @Test
    fun aCardPaidOrderIsRefundedToTheWallet() {
        // With paidByCard the seeded order is marked paid, which the refund button's label relies
        // on.
        val (view, order) = openDetails(paidByCard = true)
        val refund = view.findViewById<TextView>(R.id.refundButton)!!
        assertEquals("Refund ${Carts.fmt(order.total)}", refund.text.toString())
        refund.performClick()
        // The refund first asks for confirmation in a dialog, and the positive button sends it.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.buttonPositive)!!.performClick()
        settle()

        // The result sheet is a child fragment of one of the activity's fragments, so the search
        // looks one level down, in the same way openDetails finds the details fragment.
        val sheet = (view.context as ForefrontActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is RefundResultDialog }.requireView()
        assertEquals(Carts.fmt(order.total), sheet.findViewById<TextView>(R.id.amountText)!!.text.toString())
        // This passing means the server wrote the full total into the order's refunded field,
        // compared within 0.001 because both values are doubles.
        assertEquals(order.total, order.refunded, 0.001)

        // closing the sheet loads the order again: the refund shows among its amounts
        sheet.findViewById<View>(R.id.closeButton)!!.performClick()
        settle()
        // Blank texts are dropped so that only the refund's label and its amount remain from that
        // recycler.
        assertEquals(listOf("Refund", Carts.fmt(order.total)), texts(view.findViewById<View>(R.id.reviewsRecycler)!!).filter { it.isNotEmpty() })
    }

    @Test
    fun twoOrdersOfOneStatusKeepTheirOwnStatusTexts() {
        val context = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The mapper is wired from its real sub-mappers and the app's user store, with no screen
        // involved.
        val mapper = app.order.mapping.OrderInformationMapper(
            app.vertical.VerticalMapper(),
            merchant.mapping.MerchantMapper(merchant.mapping.MerchantHeaderMapper(), merchant.mapping.PromotionMapper(),
                merchant.mapping.RatingReviewMapper(), app.vertical.VerticalMapper()),
            app.mapper3.OrderDetailMapper(app.mapper3.OrderStatusInfoMapper(), app.mapper3.BillingInformationMapper(),
                app.mapper3.MerchantInfoMapper(app.vertical.VerticalMapper()), app.mapper3.OrderLogMapper(), app.mapper3.OrderSummaryMapper(),
                app.mapper3.OrderProductMapper(), com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat()),
            merchant.mapping.AdditionalDataMapper(), app.cart.factory.GroupOrderMemberMapper(), com.calleria.store.UserStore(context, Gson())
        )
        // Both orders share order_status_id 7 and differ only in status_text, which is inserted
        // into the JSON unescaped, so the text must not contain quotes.
        fun order(text: String) = Gson().fromJson(
            """{"status_text":"$text","merchant_info":{"id":101},"order_details":{"order_id":1,"order_status_id":7}}""",
            OrderResponse.OrderDetails::class.java
        )

        // The first result is kept and checked only after the second order has been mapped, so any
        // state the mapping shares between calls would show up as a changed statusText.
        val first = with(mapper) { order("Delivered early").toOrderInformation() }
        // toOrderInformation is called inside the mapper's scope, and its result here is
        // deliberately discarded.
        with(mapper) { order("Delivered late").toOrderInformation() }

        assertEquals("Delivered early", first.statusText)
    }

    @Test
    fun twoSharedModuleOrdersOfOneStatusKeepTheirOwnStatusTexts() {
        val context = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // This is the same check run against the shared module's mapper chain, whose user
        // preferences take kotlinx Json in place of Gson.
        val mapper = app.mapper4.OrderMapper3(
            app.mapper.merchant.VerticalMapper(),
            app.mapper.merchant.MerchantMapper(app.mapper.merchant.MerchantPromotionMapper(), app.mapper.merchant.MerchantRatingReviewMapper(),
                app.mapper.merchant.VerticalMapper()),
            app.mapper4.OrderMapper2(app.mapper4.OrderStatusInfoMapper(), app.mapper4.BillingInformationMapper(),
                app.mapper4.MerchantMapper(app.mapper.merchant.VerticalMapper()), app.mapper4.OrderLogMapper(), app.mapper4.DeliveryInfoMapper(),
                app.mapper4.OrderProductMapper()),
            app.mapper.merchant.AdditionalDataMapper(), app.grouporder.mapper.GroupOrderMemberDetailMapper(),
            app.core.logging.UserPreferences(context, Json)
        )
        // ignoreUnknownKeys lets the short JSON carry keys that DataDto may not declare, and
        // explicitNulls = false decodes absent nullable fields as null.
        fun order(text: String) = Json { explicitNulls = false; ignoreUnknownKeys = true }.decodeFromString<DataDto>(
            """{"status_text":"$text","merchant_info":{"id":101},"order_details":{"order_id":1,"order_status_id":7}}"""
        )

        val first = mapper.mapOrder(order("Delivered early"))
        mapper.mapOrder(order("Delivered late"))

        assertEquals("Delivered early", first.statusText)
    }
    /** With the new tips design on, the tip row of an order whose tip can no longer be refunded says why, under the title. */
    @Test
    fun aTipThatCanNoLongerBeRefundedSaysWhy() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The debug flag file turns the new tips design on for every version name from 0.0.0
        // upward, and it must exist before the toggles are refreshed.
        java.io.File(app.filesDir, "debug_feature_flags.json").writeText("{\"android_is_new_tips_design_enabled\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        // The refresh blocks on its own thread while the main looper keeps being idled in 50 ms
        // steps, so any work it posts to the main thread can still run.
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // The order gets a tip of 5.0 so that a tip row appears among the totals.
        val (view, _) = openDetails(tip = 5.0)
        val rows = view.findViewById<RecyclerView>(R.id.featuresRecycler)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { texts(it).contains("Tip") }.findViewById<View>(R.id.labelLast)!!.performClick()
        // The dialog's title carries both lines, the reason and the support hint, separated by a
        // newline.
        assertEquals("This tip can no longer be refunded\nContact support if you need help with this tip",
            ShadowDialog.getLatestDialog().findViewById<TextView>(ResourceIds.title)!!.text.toString())
    }


    /** A signed-in customer's order (two Classic Burgers) delivered an hour ago, opened from the account tab's history. */
    private fun openDetails(paidByCard: Boolean = false, tip: Double = 0.0): Pair<View, localapi.Order> {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // Signing in comes first because the seeded order needs the customer record that
        // registration creates.
        signIn(app, "55512345", "Maya Haddad")
        // The state object is shared with the running local API, and the seeding below holds its
        // lock throughout.
        val st = LocalApi.current!!.state
        val order = synchronized(st) {
            // The customer is looked up by the same country code and phone that signIn used.
            val c = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            // The address matches the delivery address that openAccountTab sets, Old Town at
            // 25.27, 51.52.
            st.addressesOf(c).add(Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            // A signed-in customer's cart is keyed by "c" followed by the customer id.
            val cart = st.cartOf("c${c.id}")
            // Product 1 at quantity 2 gives the two Classic Burgers that the tests expect.
            Carts.setQuantity(st, cart, 1, 2)
            // a card payment goes through the payment endpoint (api/v3/mpgs-api/pay), which marks the order paid
            Orders.place(st, c, cart, if (paidByCard) "card" else "cash").also { it.paid = paidByCard; it.tip = tip; st.advanceMinutes(60) }
        }
        // The order is seeded before the shell opens, so the history's first load already includes
        // it.
        val activity = openAccountTab(app)
        // The history is reached through the account fragment's nav controller, not through a
        // history tab.
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is AccountFragment }.findNavController().navigate(R.id.orderHistoryFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.dateText) != null }.performClick()
        settle()
        val details = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is OrderInformationFragmentV2 } as Fragment
        // The details fragment's view is returned with the order so that callers can check the
        // screen against the data.
        return details.requireView() to order
    }

    /**
     * The walk is depth first in child order, and views that are not TextViews (nor contain any)
     * contribute nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Signs a new customer in as the login screens do (code request, the SMS code, the registration name). */
private fun signIn(app: AlbevoApplication, phone: String, name: String) {
    // The login dependencies come from the application's dependency map, the same one the screens
    // use.
    val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
    val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
    // The use case is built by hand from the app's own dependencies, in the way the login screens
    // wire it.
    val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
    val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
    runBlocking {
        // Requesting the code must succeed first, because the server only issues the SMS code in
        // answer to it.
        assertTrue(login.signUpWithForm(form).success == true)
        // The code is read back from the local API's last code sent to this phone, so this step
        // must come after the request.
        login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        // The registration step sets the customer's name, with an empty string as the form's
        // second value.
        RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
    }
}

/** Lets the main looper run while API answers arrive. */
private fun settle() = repeat(40) {
    // Each round advances the main looper's clock by 100 ms and runs whatever is due, so the 40
    // rounds give 4 s of looper time.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    // The real sleep lets background threads, such as network calls to the local API, make
    // progress between rounds.
    Thread.sleep(50)
}

/** The main shell (with a delivery address chosen) and its account tab. */
private fun openAccountTab(app: AlbevoApplication): ForefrontActivity {
    // The delivery address is stored before the activity is built, so the shell starts with an
    // address already chosen.
    app.userStore.deliveryAddress = StoreAddress.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
    // setup takes the activity through create, start and resume before the tab switch.
    val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
    settle()
    // The account tab is selected through the bottom navigation, as a tap on it would.
    activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
    settle()
    return activity
}
