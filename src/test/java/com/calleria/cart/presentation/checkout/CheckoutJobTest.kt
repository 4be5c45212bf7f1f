package com.calleria.cart.presentation.checkout

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.CartActivity
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.store.cart.MenuData
import com.calleria.ui.screen.CustomTipBottomSheet
import com.calleria.wallet.domain.entity.PaymentType
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import localapi.SavedCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputDialog
import com.obnerel.albevo.valvabex.ValvabexActivity
import org.junit.Rule
import org.junit.After
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.WalletTestControl
import java.lang.reflect.Proxy
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.webkit.WebView
import com.albevo.core.checkout.presentation.payment.PaymentWebViewFragment
import com.albevo.core.checkout.presentation.verification.CorePaymentVerificationFragment
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Checkout: a signed-in customer's cart of two Burger Yard products (as in the cart job) goes to checkout
 * the way the cart screen goes there (its Checkout button). A delivery point that is no saved address keeps the cart
 * open (the cart's address check); with a saved address the checkout screen shows the local API's estimation (items,
 * delivery fee, total) and cash, the default payment; placing the order to a saved address outside every delivery
 * zone is refused by the server (order_add) and the screen shows its reason, with no order made. The card of the last
 * order is chosen again among the saved cards; an item sold out before the order opens the cart's changes. An order to
 * an address inside a zone is placed on the server and the checkout goes on to its tracking (cart graph's trackingOrder).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settle() = repeat(60) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in as the login screens do and fills the cart with a burger and fries of Burger Yard, as the merchant page adds them. */
    private fun signInWithCart(app: AlbevoApplication, phone: String): LoginDependencies {
        val data = LocalApi.current!!.data
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        }
        val cart = ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase
        for (p in listOf(data.product(1)!!, data.product(3)!!)) {
            val m = data.merchant(p.merchantId)!!
            cart.addItemAndGetCart(
                MenuData(p.id, p.name, p.englishName, p.description, p.price, null, null, p.price, p.price, 0.0, p.sectionId, p.sectionId,
                    emptyList(), p.merchantId, 0, 0, p.stock, 0, merchantName = m.name, productId = p.productKey, productVertical = null,
                    marketplaceMainCategories = null, marketplaceSubCategories = null),
                DeliveryType.DELIVERY, "food",
            )
        }
        return deps
    }

    /** The customer's saved address (as the address form saves it), chosen as the delivery address. */
    private fun chooseSavedAddress(deps: LoginDependencies, phone: String, lat: Double, lng: Double, text: String) {
        val server = LocalApi.current!!.state
        val saved = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", phone))!!
            localapi.Address(server.newId()).also { it.name = "Home"; it.address = text; it.lat = lat; it.lng = lng; server.addressesOf(customer).add(it) }
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(lat, lng), text).copy(id = saved.id, label = "Home")
    }

    /** Turns flags on as the app's debug flag screen saves them (its flag file) and refreshes the feature manager. */
    private fun flagsOn(app: AlbevoApplication, deps: LoginDependencies, flags: String) {
        java.io.File(app.filesDir, "debug_feature_flags.json").writeText("{$flags}")
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @After
    fun resetGooglePay() = WalletTestControl.reset()

    @Test
    fun checkoutShowsTheServerEstimationAndTheServerRefusesAnAddressOutOfZone() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512345")
        // The delivery point is a bare location, not a saved address.
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.10, 51.52), "Desert Camp")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        settle()
        // The checkout asks for a saved address first: the cart's saved-addresses sheet opens.
        assertEquals(R.id.deliveryLocationCheckoutV1, nav.currentDestination?.id)
        nav.popBackStack()
        settle()

        // A saved address, outside the delivery zones.
        chooseSavedAddress(deps, "55512345", 25.10, 51.52, "Desert Camp")
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.checkoutFragment, nav.currentDestination?.id)
        // Burger (28) + fries (9); the merchant's delivery fee; the total the server adds up. The server offers Google Pay
        // too, but the device's Google Pay is not ready, so cash is the default.
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Items: 2", "37 QAR", "Delivery fee", "7 QAR", "Total: 44 QAR", "cash")))

        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains("We do not deliver to this address yet"))
        val server = LocalApi.current!!.state
        assertTrue(synchronized(server) { server.orders.isEmpty() })
        assertEquals(R.id.checkoutFragment, nav.currentDestination?.id)
    }

    /** The card of the customer's last order (kept by the app after a card order) is chosen again, found among the saved cards. */
    @Test
    fun checkoutChoosesTheCardOfTheLastOrderAmongTheSavedCards() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512346")
        chooseSavedAddress(deps, "55512346", 25.27, 51.52, "Old Town")
        val server = LocalApi.current!!.state
        val card = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512346"))!!
            SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Omar Nasser").also { server.cards.getOrPut(customer.id) { mutableListOf() }.add(it) }
        }
        deps.store.savePaymentMethod("credit_card", card.id)
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Total: 44 QAR", "credit card")))
        assertTrue(activity.findViewById<View>(R.id.placeOrderButton)!!.isEnabled)
    }

    /** The server's estimation sets the checkout's price: its total is the one the checkout's tip, charity and error events use. */
    @Test
    fun theCheckoutPriceTakesTheServerEstimationsTotal() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512356")
        chooseSavedAddress(deps, "55512356", 25.27, 51.52, "Old Town")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        val checkout = host.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        assertEquals(44.0, checkout.viewModel.checkoutPrice.value!!.totalPrice, 0.001)
    }

    /** Fries sell out while the checkout is open: the server refuses the order as out of stock and the cart's changes open. */
    @Test
    fun anItemSoldOutBeforeTheOrderOpensTheCartChanges() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512347")
        chooseSavedAddress(deps, "55512347", 25.27, 51.52, "Old Town")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.checkoutFragment, nav.currentDestination?.id)
        val server = LocalApi.current!!.state
        synchronized(server) { server.data.product(3)!!.stock = 0 }
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.cartChanges, nav.currentDestination?.id)
        assertTrue(synchronized(server) { server.orders.isEmpty() })
    }

    @Test
    fun anOrderToAnAddressInAZoneIsPlacedAndGoesOnToItsTracking() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512348")
        chooseSavedAddress(deps, "55512348", 25.27, 51.52, "Old Town")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.trackingOrder, nav.currentDestination?.id)
        val server = LocalApi.current!!.state
        val order = synchronized(server) { server.orders.single() }
        assertEquals(listOf(101, 37, 7, "cash"), listOf(order.merchantId, order.subtotal.toInt(), order.deliveryFee.toInt(), order.paymentType))
        // the tracking's cancel goes to the cancelled order's reasons sheet
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        settle()
        assertEquals(R.id.bottomReasonCancellationFragment, nav.currentDestination?.id)
    }

    /**
     * An order paid by a saved card that needs 3-D Secure: the checkout pays by the card, the server asks for the bank's
     * page, which opens; the page passes (it is loaded and calls the app's bridge, as the WebView would) and the paid
     * status shows; closing it opens the order's tracking.
     */
    @Test
    fun aSavedCardOrderPassesTheThreeDSecurePageAndGoesOnToItsTracking() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512353")
        chooseSavedAddress(deps, "55512353", 25.27, 51.52, "Old Town")
        val server = LocalApi.current!!.state
        val card = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512353"))!!
            SavedCard(server.newId(), customer.id, "4000000000001091", "12", "2030", "Omar Nasser").also { server.cards.getOrPut(customer.id) { mutableListOf() }.add(it) }
        }
        deps.store.savePaymentMethod("credit_card", card.id)
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.paymentVerificationNav, host.navController.currentDestination?.id)
        val order = synchronized(server) { server.orders.single() }
        assertFalse(order.paid)
        val page = host.childFragmentManager.fragments.filterIsInstance<CorePaymentVerificationFragment>().single()
        val web = page.requireView().findViewById<WebView>(R.id.webView)!!
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(java.net.URL(url).readText().contains("Android3DS.on3DSResult(true"))
        val bridge = shadowOf(web).getJavascriptInterface("Android3DS")
        bridge.javaClass.getDeclaredMethod("on3DSResult", Boolean::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, true, null)
        repeat(3) { settle() }
        assertTrue(order.paid)
        assertEquals(R.id.action_to_transactionStatusActivity, host.navController.currentDestination?.id)
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        repeat(2) { settle() }
        assertEquals(R.id.trackingOrder, host.navController.currentDestination?.id)
    }

    /**
     * From cash to a saved card and a tip: the checkout's tip sheet refuses a tip over the estimation's maximum (50) and
     * takes 5, which the shown total adds; the card chosen for payment and the tip go with the order to the server.
     */
    @Test
    fun aSavedCardAndATipGoWithTheOrderAndTheTipIsInTheTotal() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512349")
        chooseSavedAddress(deps, "55512349", 25.27, 51.52, "Old Town")
        val server = LocalApi.current!!.state
        val card = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512349"))!!
            SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Omar Nasser").also { server.cards.getOrPut(customer.id) { mutableListOf() }.add(it) }
        }
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Total: 44 QAR", "cash")))

        activity.findViewById<View>(R.id.titleTipsText)!!.performClick()
        settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CustomTipBottomSheet>().single()
        val field = sheet.requireView().findViewById<EditText>(R.id.customTipEditText)!!
        field.setText("60")
        sheet.requireView().findViewById<View>(R.id.doneBtn)!!.performClick()
        settle()
        assertTrue(sheet.isAdded)
        field.setText("5")
        sheet.requireView().findViewById<View>(R.id.doneBtn)!!.performClick()
        settle()
        // The payment-type sheet's answer (on the sheet a saved card always reads as needing verification): the saved card.
        host.childFragmentManager.setFragmentResult("key_select_payment_type",
            bundleOf("key_selected_payment_type" to PaymentType.CreditCard(card.id, "**** 1111", 0), "performCheckout" to false))
        settle()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Total: 49 QAR", "5 QAR", "credit card")))

        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        val order = synchronized(server) { server.orders.single() }
        // Paid by the card after the order (the card payment marks it "card").
        assertEquals(listOf("card", card.id, 5, 49), listOf(order.paymentType, order.cardId, order.tip.toInt(), order.total.toInt()))
    }

    /**
     * With the pre-order tips flag on, the checkout shows the estimation's preset driver tips (the server offers 5, 10
     * and 15); the one tapped is the tip in the total (tapped again, none), and the chosen one goes with the order.
     */
    @Test
    fun aPresetTipChosenIsInTheTotalAndGoesWithTheOrder() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512352")
        chooseSavedAddress(deps, "55512352", 25.27, 51.52, "Old Town")
        flagsOn(app, deps, "\"android_pre_order_tips\":{\"is_enabled\":true,\"min_version_code\":0}")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        val tips = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.preorderTipsList)!!
        val tip = { amount: String -> (0 until tips.childCount).map { tips.getChildAt(it) }.single { amount in texts(it) } }
        assertEquals(listOf("5 QAR", "10 QAR", "15 QAR"), texts(tips).filter { it.isNotEmpty() })
        assertFalse(activity.findViewById<View>(R.id.errorText)!!.isShown)
        tip("10 QAR").performClick()
        settle()
        assertTrue(texts(activity.window.decorView).contains("Total: 54 QAR"))
        tip("10 QAR").performClick()
        settle()
        assertTrue(texts(activity.window.decorView).contains("Total: 44 QAR"))
        tip("15 QAR").performClick()
        settle()
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        val server = LocalApi.current!!.state
        assertEquals(15, synchronized(server) { server.orders.single() }.tip.toInt())
    }

    /**
     * A debit card order (the payment-type sheet's answer, as above) opens the gateway's payment page the server names; the
     * gateway's failure page closes it a moment later and the checkout shows the not-paid status, the order unpaid.
     */
    @Test
    fun aDebitCardOrderOpensThePaymentPageAndAFailedPaymentShowsTheNotPaidStatus() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        chooseSavedAddress(signInWithCart(app, "55512350"), "55512350", 25.27, 51.52, "Old Town")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        host.childFragmentManager.setFragmentResult("key_select_payment_type",
            bundleOf("key_selected_payment_type" to PaymentType.DebitCard, "performCheckout" to false))
        settle()
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.paymentWebPageNav, host.navController.currentDestination?.id)
        val server = LocalApi.current!!.state
        val order = synchronized(server) { server.orders.single() }
        val page = host.childFragmentManager.fragments.filterIsInstance<PaymentWebViewFragment>().single()
        val web = page.requireView().findViewById<WebView>(R.id.webView)!!
        val gateway = System.getProperty("localapi.url")!!.trimEnd('/') + "/gateway/pay"
        assertEquals("$gateway/${order.id}", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, "$gateway/payment_failed/${order.id}")
        repeat(3) { settle() }
        assertFalse(page.isAdded)
        assertEquals(R.id.action_to_transactionStatusActivity, host.navController.currentDestination?.id)
        assertFalse(order.paid)
    }

    /**
     * Google Pay's main-order flag on with the gateway's data and the device's Google Pay ready (the test's own call, with
     * a sheet that pays): the checkout offers it first; the order button opens the sheet, whose token goes with the order,
     * which the server marks paid, and the checkout goes on to its tracking.
     */
    @Test
    fun aGooglePayOrderGoesWithTheSheetsTokenAndIsPaid() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512354")
        chooseSavedAddress(deps, "55512354", 25.27, 51.52, "Old Town")
        flagsOn(app, deps, "\"android_google_pay_main_order_flow\":{\"is_enabled\":true,\"gateway\":\"localgateway\"," +
            "\"gateway_merchant_id\":\"albevo\",\"min_version_code\":0,\"use_account_verified\":false}")
        WalletTestControl.setReadyToPay(true)
        WalletTestControl.setPaymentResult("{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"gpay-token-1\"}}}")
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        assertTrue(texts(activity.window.decorView).contains("google pay"))
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        val server = LocalApi.current!!.state
        val order = synchronized(server) { server.orders.single() }
        assertEquals(listOf("google_pay", true), listOf(order.paymentType, order.paid))
        assertEquals(R.id.trackingOrder, host.navController.currentDestination?.id)
    }

    /**
     * The location check's flag on (500 m) and the device's fix about 1.1 km from the delivery address: the order button
     * first asks whether to keep the address (checkAddressBottomSheet), with no order yet; kept, the order is placed.
     */
    @Test
    @Config(shadows = [FixNorthOfOldTown::class])
    fun aDeviceFarFromTheAddressIsAskedToKeepItBeforeTheOrder() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512355")
        chooseSavedAddress(deps, "55512355", 25.27, 51.52, "Old Town")
        flagsOn(app, deps, "\"android_check_whether_customer_location_changed_before_order\":{\"is_enabled\":true," +
            "\"allowed_distance_between_current_and_selected_location_in_meters\":500,\"min_version_code\":0}")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(3) { settle() }
        activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.checkAddressBottomSheet, host.navController.currentDestination?.id)
        val server = LocalApi.current!!.state
        assertTrue(synchronized(server) { server.orders.isEmpty() })
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
        repeat(3) { settle() }
        assertEquals(R.id.trackingOrder, host.navController.currentDestination?.id)
        assertEquals(1, synchronized(server) { server.orders.size })
    }

    /**
     * The Ooredoo Money phone entry (the multi-merchant checkout opens it before an Ooredoo payment with no number; the
     * test opens its destination in the multi-merchant graph): the number typed is kept for the customer and the checkout is told to
     * go on with the payment.
     */
    @Test
    fun theOoredooPhoneEntryKeepsTheNumberAndGoesOnWithThePayment() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = signInWithCart(app, "55512351")
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        var proceed = false
        host.childFragmentManager.setFragmentResultListener("ooredoo_proceed_payment_key", activity) { _, _ -> proceed = true }
        host.navController.navigate(R.id.ooredooPhoneInputDialog)
        settle()
        assertEquals(R.id.ooredooPhoneInputDialog, host.navController.currentDestination?.id)
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("55501234")
        compose.waitForIdle()
        compose.onAllNodesWithText(activity.getString(R.string.phone_input_submit))[0].performClick()
        settle()
        assertEquals("55501234", deps.store.ooredooPhone)
        assertTrue(proceed)
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<OoredooPhoneInputDialog>().isEmpty())
    }
}

/** The device's location service (Robolectric has no Play services): its fix is about 1.1 km north of Old Town. */
@Implements(LocationServices::class)
class FixNorthOfOldTown {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: android.content.Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
                if (m.returnType == Task::class.java) Tasks.forResult(android.location.Location("gps").apply { latitude = 25.28; longitude = 51.52 }) else null
            } as FusedLocationProviderClient
    }
}
