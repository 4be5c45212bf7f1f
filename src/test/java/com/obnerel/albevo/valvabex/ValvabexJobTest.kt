package com.obnerel.albevo.valvabex

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart4.ProductIdentity
import com.calleria.albevo.AlbevoApplication
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_product.di.ProductDependencies
import com.calleria.feature_product.presentation.ProductViewModelCreator
import com.calleria.feature_product.presentation.mapper.AdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.CheckedAdditionalDataMapper
import com.calleria.feature_product.presentation.mapper.StoreMapper
import menu.fetch.MenuFetcher
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import kotlinx.coroutines.runBlocking
import com.calleria.store.Address
import com.calleria.ui.components.wheelpicker.v2.DateWheelPickerViewV2
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.valvabex.di.ValvabexScreenDependencies
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexFragment
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestFragment
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuFragment
import com.obnerel.albevo.valvabex.presentation.transaction_status.TransactionValvabexStatusBottomSheet
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.albevo.core.ui_kit.switcher.view.SwitchComponentView
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeFragment
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeFragmentArgs
import java.io.File

/**
 * The multi-merchant cart: items of two merchants go into the multi cart through the app's own use case,
 * ValvabexActivity opens as the program opens it (createIntent) and shows both merchants' items with the totals the
 * local API computed; the minus of one merchant's only item leaves one merchant and the server's new total, and
 * checkout asks a signed-out user to log in.
 */
@RunWith(RobolectricTestRunner::class)
class ValvabexJobTest {

    /** Lets the main looper run (its clock moving on, as a person's taps are seconds apart) while API answers arrive. */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsBothMerchantsItemsWithTheServersTotals() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2) // Classic Burger, Burger Yard
        cart.addProduct(ProductIdentity.create("p-5", null, null), 1) // Margherita, Slice Corner

        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val shown = texts(activity.window.decorView)
        // Burger Yard: 2 x 28 + 7 delivery; Slice Corner: 35 + 5 delivery (local API's fees).
        assertTrue(shown.toString(), shown.containsAll(listOf("Burger Yard", "Classic Burger x 2", "56 QAR", "Slice Corner", "Margherita x 1", "35 QAR", "103 QAR")))

        // The Margherita's minus takes it out: the server recomputes the cart of one merchant.
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val margherita = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Margherita x 1" }
        margherita.getChildAt(2).performClick()
        settle()
        val after = texts(activity.window.decorView)
        assertTrue(after.toString(), after.containsAll(listOf("Burger Yard", "Classic Burger x 2", "63 QAR")))
        assertFalse(after.toString(), after.any { it.startsWith("Slice Corner") || it.startsWith("Margherita") })

        // Checkout needs an account: a signed-out user is sent to the login graph first.
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        settle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment).navController
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    /** An item's plus adds one on the server's cart line; a tap on the row opens the product's page. */
    @Test
    fun anItemsPlusAddsOneAndItsRowOpensTheProductPage() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        fun burger() = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first().startsWith("Classic Burger") }
        burger().getChildAt(3).performClick()
        repeat(2) { settle() }
        val server = LocalApi.current!!.state
        assertEquals(listOf(3), synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items }.map { it.quantity } })
        assertTrue(texts(activity.window.decorView).contains("Classic Burger x 3"))
        burger().performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        assertEquals(R.id.productFragment, host.navController.currentDestination?.id)
    }

    /** A sub cart's delivery time opens its schedule sheet; its merchant's name opens the merchant's page. */
    @Test
    fun aSubCartsTimeAndMerchantOpenTheScheduleAndTheMerchantPage() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_valvabex_schedule")
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-10", null, null), 1) // Milk 1L, Fresh Mart
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val header = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Fresh Mart" }
        header.getChildAt(1).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        assertEquals(R.id.valvabexScheduleFragment, host.navController.currentDestination?.id)
        host.navController.popBackStack()
        header.getChildAt(0).performClick()
        settle()
        assertEquals(MerchantPageActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** An item the merchant no longer has shows among the unavailable items with the reason; its delete takes it off the server's cart. */
    @Test
    fun anUnavailableItemShowsAndItsDeleteRemovesIt() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        cart.addProduct(ProductIdentity.create("p-5", null, null), 1)
        val server = LocalApi.current!!.state
        synchronized(server) { server.data.product(5)!!.stock = 0 } // Margherita sold out
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Margherita\nOut of stock" }
        row.getChildAt(2).performClick()
        repeat(2) { settle() }
        assertEquals(listOf(1), synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items }.map { it.productId } })
    }

    /**
     * A marketplace merchant's checkout (no cash there, the wallet with a balance): the payment-type sheet is offered the
     * server's types and its confirm closes it back to the checkout; paid by card, the one merchant's order shows the
     * shared status sheet.
     */
    @Test
    fun aMarketplaceCheckoutsPaymentSheetOffersTheServersTypes() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signInWithSavedAddress(app)
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-19", null, null), 1) // Wireless Earbuds, Gadget Hub
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        repeat(2) { settle() }
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<CheckoutValvabexFragment>().single().requireView().findViewById<View>(R.id.paymentTypeContainer)!!.performClick()
        settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SelectPaymentTypeFragment>().single()
        val types = SelectPaymentTypeFragmentArgs.fromBundle(sheet.requireArguments()).allowedPaymentTypes!!
        assertEquals(listOf(false, true, true, true), listOf(types.cash, types.creditCard, types.debitCard, types.albevo).map { it.isAllowed })
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.paymentTypesRv)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Debit card" in texts(it) }.performClick()
        sheet.requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
        settle()
        assertEquals(R.id.checkout_valvabex_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<CheckoutValvabexFragment>().single().isVisible)
        host.childFragmentManager.fragments.filterIsInstance<CheckoutValvabexFragment>().single().requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
        repeat(2) { settle() }
        assertEquals(R.id.transactionStatusBottomSheet, host.navController.currentDestination?.id)
    }

    /**
     * An item's name opens its special-request sheet, whose text goes to the server's cart line; a merchant's name opens
     * the sub cart's menu, whose remove takes that merchant's items out.
     */
    @Test
    fun specialRequestAndSubCartMenuChangeTheServersCart() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        cart.addProduct(ProductIdentity.create("p-5", null, null), 1)
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        fun row(text: String) = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) }.first { texts(it).first() == text }
        val server = LocalApi.current!!.state
        fun serverItems() = synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items } }

        row("Classic Burger x 2").performClick()
        settle()
        assertEquals(R.id.valvabexSpecialRequestFragment, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ValvabexSpecialRequestFragment>().single().requireView()
        sheet.findViewById<EditText>(R.id.fieldSpecialRequest)!!.setText("No onions")
        sheet.findViewById<View>(R.id.addRequestButton)!!.performClick()
        repeat(2) { settle() }
        assertEquals("No onions", serverItems().single { it.quantity == 2 }.special)

        (row("Slice Corner").parent as ViewGroup).getChildAt(2).performClick()
        settle()
        assertEquals(R.id.subCartMenuFragment, host.navController.currentDestination?.id)
        host.childFragmentManager.fragments.filterIsInstance<SubCartMenuFragment>().single().requireView().findViewById<View>(R.id.removeDeliveryButton)!!.performClick()
        repeat(2) { settle() }
        assertEquals(listOf(2), serverItems().map { it.quantity })
        assertFalse(texts(activity.window.decorView).contains("Slice Corner"))
    }

    /** More of an item than the merchant has: the server cuts the line and the screen opens the changes sheet saying so. */
    @Test
    fun theServersCartChangesOpenTheChangesSheet() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_valvabex_changes")
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-2", null, null), 4) // Chicken Burger, 2 in stock
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        assertEquals(R.id.valvabexChangesBottomSheet, host.navController.currentDestination?.id)
    }

    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun composeNodes(v: View) = roots(v).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun composeTexts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The cart's delivery options (the server's standard and express) head the list; the one chosen is kept on the server's cart. */
    @Test
    fun aDeliveryOptionChosenOnTheCartIsKeptOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_valvabex_delivery_options")
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val shown = composeNodes(activity.window.decorView).flatMap { composeTexts(it) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Standard", "Express")))

        var n: SemanticsNode? = composeNodes(activity.window.decorView).first { "Express" in composeTexts(it) }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(2) { settle() }
        val server = LocalApi.current!!.state
        assertEquals(listOf(2), synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.map { it.option } })
    }

    /**
     * A grocery's sub cart menu offers a delivery time: its sheet shows the server's slots, and the slot chosen on the
     * wheel is kept for that merchant on the server's cart.
     */
    @Test
    fun aSubCartsDeliveryTimeIsScheduledOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_valvabex_schedule")
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-10", null, null), 1) // Milk 1L, Fresh Mart
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Fresh Mart" }.getChildAt(2).performClick()
        settle()
        host.childFragmentManager.fragments.filterIsInstance<SubCartMenuFragment>().single().requireView().findViewById<View>(R.id.changeDeliveryTimeButton)!!.performClick()
        repeat(2) { settle() }
        assertEquals(R.id.valvabexScheduleFragment, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.last().requireView()
        assertFalse(sheet.findViewById<View>(R.id.problemActionButton)!!.isShown) // the error view waits for an error
        val picker = sheet.findViewById<DateWheelPickerViewV2>(R.id.dateWheelPicker)!!
        picker.setPickerData(listOf(picker.day!!), 0, 2)
        sheet.findViewById<View>(R.id.actionButton)!!.performClick()
        repeat(2) { settle() }
        val server = LocalApi.current!!.state
        val slots = synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.map { it.schedules } }
        assertTrue(slots.toString(), slots.any { s -> s.values.any { it.endsWith(" 13:00") } })
        assertEquals(R.id.valvabexFragment, host.navController.currentDestination?.id)
    }

    private lateinit var host: NavHostFragment

    /**
     * A signed-in customer with a saved address in a delivery zone: the multi cart's checkout button opens the checkout
     * sheet with the combined total of both merchants (the server's checkout answer, with its payment methods; with the
     * tips flag on and no tip chosen, the cart's total alone; paid by card, a 10 QAR tip for each own-courier driver,
     * Home Corner's, whose product comes from its page in the marketplace, in the total and on its order).
     */
    @Test
    fun checkoutShowsTheCombinedTotalOfBothMerchants() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_tips_valvabex_feature")
        signInWithSavedAddress(app)
        val server = LocalApi.current!!.state
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        addFromItsPage(502, 21) // Chef Knife, Home Corner: 79 + 10 delivery

        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).any { it.startsWith("Deliver to ") })
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        repeat(2) { settle() }
        host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        assertEquals(R.id.checkout_valvabex_fragment, host.navController.currentDestination?.id)
        val checkout = host.childFragmentManager.fragments.filterIsInstance<CheckoutValvabexFragment>().single()
        val shownCheckout = texts(checkout.requireView())
        assertTrue(shownCheckout.toString(), shownCheckout.containsAll(listOf("152 QAR", "Say thanks to your driver with a tip", "Debit card")))
        assertEquals("152 QAR", checkout.requireView().findViewById<TextView>(R.id.moneyTv)!!.text.toString())

        // Paid by card (a marketplace checkout takes no cash), tips show: 10 QAR for each own-courier driver (Home Corner's alone) joins the total.
        val tips = checkout.requireView().findViewById<RecyclerView>(R.id.driverTipsRv)!!
        (0 until tips.childCount).map { tips.getChildAt(it) }.single { "10 QAR" in texts(it) }.performClick()
        settle()
        assertEquals("162 QAR", checkout.requireView().findViewById<TextView>(R.id.moneyTv)!!.text.toString())

        // Confirming places one order per merchant on the server and shows the success sheet listing both.
        checkout.requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
        repeat(2) { settle() }
        val customerId = synchronized(server) { server.customerByPhone(server.phoneKey("+974", "55512349"))!!.id }
        assertEquals(listOf(101 to 0, 502 to 10), synchronized(server) { server.orders.filter { it.customerId == customerId }.map { it.merchantId to it.tip.toInt() } })
        assertEquals(R.id.valvabexTransactionStatusBottomSheet, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TransactionValvabexStatusBottomSheet>().single()
        val status = texts(sheet.requireView())
        assertTrue(status.toString(), status.containsAll(listOf("162 QAR", "Burger Yard", "Home Corner", "Paid by card")))
    }

    /**
     * Paid with the wallet (debit card chosen, then the wallet switched on at checkout, its balance covering both
     * merchants' orders), the success sheet shows the orders' whole total.
     */
    @Test
    fun aWalletPaidOrderOfBothMerchantsShowsItsWholeTotalOnTheSuccessSheet() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signInWithSavedAddress(app)
        val server = LocalApi.current!!.state
        val customer = synchronized(server) { server.customerByPhone(server.phoneKey("+974", "55512349"))!! }
        synchronized(server) { server.walletMove(customer, 100.0, "Top-up", "top_up") }
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2) // Classic Burger, Burger Yard
        cart.addProduct(ProductIdentity.create("p-5", null, null), 1) // Margherita, Slice Corner

        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        repeat(2) { settle() }
        host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        val checkout = host.childFragmentManager.fragments.filterIsInstance<CheckoutValvabexFragment>().single().requireView()
        checkout.findViewById<View>(R.id.paymentTypeContainer)!!.performClick()
        settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SelectPaymentTypeFragment>().single().requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.paymentTypesRv)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Debit card" in texts(it) }.performClick()
        sheet.findViewById<View>(R.id.confirmBtn)!!.performClick()
        settle()
        checkout.findViewById<SwitchComponentView>(R.id.walletSwitch)!!.requestChecked(true)
        settle()
        checkout.findViewById<View>(R.id.confirmBtn)!!.performClick()
        repeat(2) { settle() }
        assertEquals(listOf("wallet", "wallet"), synchronized(server) { server.orders.filter { it.customerId == customer.id }.map { it.paymentType } })
        assertEquals(R.id.valvabexTransactionStatusBottomSheet, host.navController.currentDestination?.id)
        val status = texts(host.childFragmentManager.fragments.filterIsInstance<TransactionValvabexStatusBottomSheet>().single().requireView())
        assertTrue(status.toString(), status.containsAll(listOf("103 QAR", "Burger Yard", "Slice Corner")))
    }

    /** A row's button on the success sheet opens that order's tracking. */
    @Test
    fun aSuccessSheetRowOpensItsOrdersTracking() {
        checkoutShowsTheCombinedTotalOfBothMerchants()
        val rows = host.childFragmentManager.fragments.filterIsInstance<TransactionValvabexStatusBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.itemsList)!!
        rows.getChildAt(0).findViewById<View>(R.id.actionButton)!!.performClick()
        settle()
        val server = LocalApi.current!!.state
        val order = synchronized(server) { server.orders.last { it.merchantId == 101 }.id }
        assertEquals(R.id.valvabexOrderTrackingFragment to order, host.navController.currentDestination?.id to host.navController.currentBackStackEntry?.arguments?.getInt("orderId"))
    }

    /** After the multi-cart order is placed, the multi cart is empty on the phone and on the server. */
    @Test
    fun theMultiCartIsEmptyAfterTheOrder() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        checkoutShowsTheCombinedTotalOfBothMerchants()
        repeat(2) { settle() }
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        assertTrue(cart.valvabex.items.toString(), cart.valvabex.items.isEmpty())
        val server = LocalApi.current!!.state
        val carts = synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items } }
        assertTrue(carts.isEmpty())
    }

    /** A marketplace merchant's product (Wireless Earbuds, Gadget Hub) added from its product page goes to the multi cart. */
    @Test
    fun aMarketplaceProductFromItsPageGoesToTheMultiCart() {
        addFromItsPage(501, 19)
        val server = LocalApi.current!!.state
        assertEquals(listOf(19), synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items }.map { it.productId } })
    }

    /** Adds one of a marketplace merchant's product from its product page, as its add button does. */
    private fun addFromItsPage(merchantId: Int, productId: Int) {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = (app.dependencies as Map<*, *>)[ProductDependencies::class.java] as ProductDependencies
        val spec = ProductPageSpec(merchantId = merchantId, productId = productId, sourceType = "merchant_page", isCommerceMerchant = true)
        val page = ProductViewModelCreator.newViewModel(
            SavedStateHandle(mapOf("productPageSpec" to spec, "productPageExportedResultKey" to "product_page")),
            deps.featureManager, MenuFetcher(deps.menuFetcher), deps.productService, MerchantUseCase(deps.appUseCase),
            deps.cartUseCase, deps.cartOperations, deps.checkAddToCombinedCartUseCase, deps.analyticsSender,
            CheckedAdditionalDataMapper(), deps.merchantPageEventSender, deps.productFavoritesRepository,
            StoreMapper(deps.userStore), AdditionalDataMapper(), deps.userStore,
        )
        repeat(100) { if (page.productDetailFlow.value == null) settle() }
        page.addItemsToCart(page.productDetailFlow.value!!.menuDataWithAddons.menuData, 1, "product_page")
        settle()
    }

    /** A sub cart shows the server's fee info (what is left to its free-delivery tier); its tap opens the fee tiers sheet. */
    @Test
    fun aSubCartsFeeInfoOpensTheFeeTiers() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2) // 56 of Burger Yard's 80 for free delivery
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val fee = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Burger Yard" }.getChildAt(3) as TextView
        assertEquals("Add 24.00 for free delivery", fee.text.toString())
        fee.performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        assertEquals(R.id.deliveryFeeInfoBottomSheet, host.navController.currentDestination?.id)
    }

    /** A voucher entered on the multi cart's voucher sheet shows in the server's total (Burger Yard's 5 off). */
    @Test
    fun aVoucherAppliedShowsInTheTotal() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signInWithSavedAddress(app)
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.voucherButton)!!.performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment
        val sheet = host.childFragmentManager.fragments.last().requireView()
        sheet.findViewById<EditText>(R.id.fieldVoucher)!!.setText("BURGER5")
        sheet.findViewById<View>(R.id.actionButton)!!.performClick()
        repeat(3) { settle() }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains("58 QAR"))
    }

    /** The cart recommends its merchant's other products; a recommendation's plus puts one in the server's cart. */
    @Test
    fun aRecommendationsPlusAddsItToTheServersCart() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flagOn(app, "android_valvabex_recommendations")
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2)
        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        repeat(2) { settle() }
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).firstOrNull() == "Chicken Burger" }
        row.getChildAt(1).performClick()
        repeat(2) { settle() }
        val server = LocalApi.current!!.state
        assertEquals(listOf(1 to 2, 2 to 1), synchronized(server) { server.store { localapi.MultiCartApi.MultiCarts() }.byOwner.values.flatMap { it.items }.map { it.productId to it.quantity } })
    }

    /** Turns a flag on as the debug flag screen saves it, and has the feature manager read it again. */
    private fun flagOn(app: AlbevoApplication, name: String) {
        File(app.filesDir, "debug_feature_flags.json").writeText("{\"$name\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Signs in and saves an address in a delivery zone, as the delivery address. */
    private fun signInWithSavedAddress(app: AlbevoApplication) {
        signIn(app, "55512349")
        val server = LocalApi.current!!.state
        val saved = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512349"))!!
            localapi.Address(server.newId()).also { it.name = "Home"; it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52; server.addressesOf(customer).add(it) }
        }
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town").copy(id = saved.id, label = "Home")
    }

    /** Signs in as the login screens do (code request, the code from the server's SMS outbox). */
    private fun signIn(app: AlbevoApplication, phone: String) {
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        }
    }
}
