/*
 * Drives OrderRateBottomSheetV2 inside ForefrontActivity against the local API and checks what a
 * tip does on the server. openSheetForDeliveredOrder signs a customer in through the login and
 * registration use cases, then places an order on the server and moves the server's clock until it
 * is delivered. It also records the order in the app's UserStore and navigates the primary
 * NavHostFragment to the sheet's destination. The tests pick the first tip, optionally turn on
 * wallet payment and confirm. They then read the order's tip and the wallet balance from the
 * server, along with the behaviour of the TransactionStatusBottomSheet that opened. Each test
 * signs in a different phone number.
 */
package com.albevo.order_rate.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.albevo.core.ui_kit.switcher.view.SwitchComponentView
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import app.auth.model2.EnterCodeForm
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import kotlinx.coroutines.runBlocking
import com.calleria.store.Address
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionStatusBottomSheet
import com.calleria.ui.screen.transaction_status.TransactionStatusBottomSheetArgs
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.model.LatitudeLongitude
import localapi.CartItem
import localapi.LocalApi
import localapi.Orders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Tips after delivery: the rating sheet with tips (OrderRateBottomSheetV2, its destination
 * order_rate_bottom_sheet in the home tab's graph; no code of the first commit navigates to it, so the test
 * does) shows the delivered order and the tip options the local API gives for it; a low rating opens the
 * reasons; a tip paid from the wallet is held on the server's order, one without the wallet is refused.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRateTipsJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()

    /**
     * Resolves ids by name; an unknown name gives 0, and the lookup then fails on !!.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /**
     * 40 rounds of 50 ms move the main looper's clock two seconds, and the sleeps let work off the
     * main thread post its results.
     */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(25)
    }

    /** Logs in with phone and code as the login screens do (see AccountJobTest). */
    private fun signIn(phone: String, name: String) {
        // The casts fail if the app's dependency map has no LoginDependencies entry.
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        runBlocking {
            // Sign-up must report success. Verification then uses the last code the local API
            // issued for that phone, and the registration step sends the given name.
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
            RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
        }
    }

    /**
     * A getter, so every use reads LocalApi.current again; it throws if no local API is set.
     */
    private val server get() = LocalApi.current!!
    /**
     * Set by openSheetForDeliveredOrder; the wallet assertions read it.
     */
    private lateinit var customer: localapi.Customer
    /**
     * Set by openSheetForDeliveredOrder; statusShown searches its child fragments.
     */
    private lateinit var host: NavHostFragment

    /** A delivered order of the signed-in customer on the server, and the rating sheet with tips opened for it. */
    private fun openSheetForDeliveredOrder(phone: String): Pair<localapi.Order, View> {
        signIn(phone, "Rana Aziz")
        customer = server.state.customerByPhone(server.state.phoneKey("974", phone))!!
        // A pickup cart of two units of product 1 from merchant 101. After forty minutes on the
        // server's clock the order is delivered before the sheet loads it.
        val cart = server.state.cartOf("c${customer.id}").apply { merchantId = 101; pickup = true; items += CartItem(1, 2) }
        val order = Orders.place(server.state, customer, cart, "cash")
        server.state.advanceMinutes(40)
        // What the app keeps of the last order (the lines that store it are not in the first commit).
        app.userStore.createOrderIfNewer(order.id, 101, "Burger Yard", "Burger Yard", "", "101", "62", true)
        // A delivery address is set in the app's store before the activity starts.
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")

        val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // The primary navigation fragment must be a NavHostFragment; a null or a different
        // fragment fails the cast.
        host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The destination receives a RateOrderLauncher with source OTHER under the key
        // rateOrderLauncher.
        host.navController.navigate(id("order_rate_bottom_sheet"), bundleOf("rateOrderLauncher" to RateOrderLauncher(SourceType.OTHER)))
        settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<OrderRateBottomSheetV2>().single()
        val view = sheet.dialog!!.window!!.decorView
        assertEquals("Burger Yard", view.findViewById<TextView>(id("nameLabel"))!!.text.toString())
        // The sheet must list three tip options for this order.
        assertEquals(3, view.findViewById<RecyclerView>(id("recyclerList"))!!.adapter!!.itemCount)
        return order to view
    }

    /**
     * findViewHolderForAdapterPosition returns null until the list is laid out, so the sheet has
     * to have settled first.
     */
    private fun pickFirstTip(view: View) =
        view.findViewById<RecyclerView>(id("recyclerList"))!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

    private fun confirm(view: View) {
        view.findViewById<View>(id("confirmBtn"))!!.performClick()
        settle()
    }

    /** The transaction status sheet the rating sheet opened, by its behaviour. */
    private fun statusShown() = host.childFragmentManager.fragments.filterIsInstance<TransactionStatusBottomSheet>()
        .single { it.dialog != null }.let { TransactionStatusBottomSheetArgs.fromBundle(it.requireArguments()).behavior }

    @Test
    fun aTipPaidFromTheWalletIsHeldOnTheOrder() {
        val (order, view) = openSheetForDeliveredOrder("55517001")

        // ivSmile1 is a low rating; it makes the reasons row with the comment field visible.
        view.findViewById<View>(id("ivSmile1"))!!.performClick()
        settle()
        assertEquals(View.VISIBLE, view.findViewById<View>(id("switchRowBinding"))!!.visibility)
        view.findViewById<EditText>(id("comment_edit_text"))!!.setText("Late delivery")
        pickFirstTip(view)
        // requestChecked(true) turns on paying the tip from the wallet before confirming.
        view.findViewById<SwitchComponentView>(id("switchView"))!!.requestChecked(true)
        settle()
        confirm(view)

        // The first tip option is paid: the server holds 5.0 on the order and the wallet drops
        // from 50.0 to 45.0.
        assertEquals(5.0, server.state.order(order.id)!!.tip, 0.001)
        assertEquals(45.0, server.state.wallet(customer).balance, 0.001)
        statusShown().let { assertTrue(it.toString(), it is TransactionTopUpSuccessStatusBehavior) }
    }

    @Test
    fun aTipWithoutTheWalletIsRefusedAndNothingIsPaid() {
        val (order, view) = openSheetForDeliveredOrder("55517002")

        // Without the wallet switch the tip is refused: the order's tip stays 0.0, the wallet
        // stays at 50.0, and the status sheet shows an error behaviour.
        pickFirstTip(view)
        settle()
        confirm(view)

        assertEquals(0.0, server.state.order(order.id)!!.tip, 0.001)
        assertEquals(50.0, server.state.wallet(customer).balance, 0.001)
        assertTrue(statusShown() is TransactionErrorStatusBehavior)
    }
}
