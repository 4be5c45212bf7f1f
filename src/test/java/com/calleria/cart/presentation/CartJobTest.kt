package com.calleria.cart.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.cart.cutlery.CutlerySetBottomSheetArgs
import app.checkout.recipient.ScreenEvent
import app.checkout.recipient.ScreenState
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import kotlinx.coroutines.runBlocking
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.calleria.cart.presentation.cart.CartViewModel
import com.calleria.core.merchant.ui.SendAsGiftItemView
import com.calleria.store.cart.MenuData
import com.albevo.feature_gifting_experience.presentation.GiftDetailsBottomSheetFragment
import com.albevo.feature_gifting_experience.presentation.GiftDetailsViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import org.robolectric.shadows.ShadowSystemClock
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.albevo.product_card.SubcategoryCounterView
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationCheckoutV1Fragment

/**
 * The single-merchant cart: two products of Burger Yard go into the cart through the app's cart use case
 * (as the merchant page adds them) for a signed-in customer, CartActivity opens as the merchant page opens it (createIntent),
 * and the cart screen shows the merchant and both lines with their prices and saves the cart on the local API.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    private fun settle() = repeat(60) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun cartShowsBothLinesAndSavesTheCartOnTheServer() {
        val activity = openCartWithBurgerAndFries()

        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Burger Yard", "Classic Burger", "28 QAR", "Fries", "9 QAR")))
        // The screen saved the cart on the server (the checkout check of the cart), under the signed-in customer.
        val server = LocalApi.current!!
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && synchronized(server.state) { server.state.carts.values.none { it.items.isNotEmpty() } }) settle()
        val saved = synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() } }
        assertEquals(listOf(1 to 1, 3 to 1), saved.items.map { it.productId to it.quantity })
    }

    /**
     * The cart's voucher row opens the voucher screen (the customer's vouchers listed); a code the server doesn't know is
     * refused there with the server's reason; back in the cart the estimate's total shows (37 + 7 delivery); BURGER5
     * (5 off at Burger Yard) closes the screen and the cart shows it applied, the discount and the lower total.
     */
    @Test
    fun aVoucherFromTheCartRowLowersTheTotalAndAWrongCodeIsRefused() {
        val activity = openCartWithBurgerAndFries()
        val server = LocalApi.current!!
        fun applyCode(code: String) {
            activity.findViewById<View>(R.id.voucherViewV1)!!.findViewById<View>(R.id.card_view)!!.performClick()
            settle()
            assertTrue(texts(activity.window.decorView).contains("BURGER5 · 5 off at Burger Yard"))
            activity.findViewById<EditText>(R.id.voucherEditText)!!.setText(code)
            activity.findViewById<View>(R.id.applyButton)!!.performClick()
            settle()
        }
        fun total() = activity.findViewById<TextView>(R.id.totalValue)!!.text.toString()

        applyCode("NOPE1")
        assertTrue(texts(activity.window.decorView).contains("Voucher NOPE1 does not exist"))
        assertEquals(null, synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() }.voucher })
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("44 QAR", total())

        applyCode("BURGER5")
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("BURGER5", "Voucher applied", "Discount", "5 QAR")))
        assertEquals("39 QAR", total())
        assertEquals("BURGER5", synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() }.voucher })
    }

    /** The cutlery row's click (the cart view model's onCutleryClicked, as the row calls it) opens the cutlery sheet on the chosen count. */
    @Test
    fun theCutleryRowOpensTheCutlerySheet() {
        val activity = openCartWithBurgerAndFries()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CartViewModel::class.java].onCutleryClicked(2)
        settle()
        assertEquals(R.id.cutlerySetBottomSheet, host.navController.currentDestination!!.id)
        val sheet = host.childFragmentManager.fragments.last() as DialogFragment
        assertEquals("CutlerySetBottomSheet", sheet.javaClass.simpleName)
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(2, CutlerySetBottomSheetArgs.fromBundle(sheet.requireArguments()).launcher.initialCount)
        val shown = composeTexts(sheet.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("How many cutlery sets?", "Confirm", "No cutlery")))
    }

    /**
     * The gift row's click (the cart view model's onOpenGiftDetails, as the row calls it) opens the gift sheet on the delivery
     * address; a receiver, phone, message and sender filled in and confirmed are kept on the server for the cart, and the
     * sheet closes back to the cart.
     */
    @Test
    fun theGiftRowOpensTheGiftSheetAndTheReceiverIsKept() {
        val activity = openCartWithBurgerAndFries()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CartViewModel::class.java].onOpenGiftDetails()
        settle()
        assertEquals(R.id.giftDetailsBottomSheet, host.navController.currentDestination!!.id)
        val sheet = host.childFragmentManager.fragments.last() as GiftDetailsBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        // The sender's part, down the sheet's list, says what keeping the sender secret does.
        composeNodes(sheet.requireView()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        settle()
        val senderPart = composeTexts(sheet.requireView())
        assertTrue(senderPart.toString(), senderPart.containsAll(listOf("Send anonymously", "The receiver won't see your name")))
        val gift = ViewModelProvider(sheet)[GiftDetailsViewModel::class.java]
        assertEquals("Old Town", (gift.stateFlow.value as ScreenState.SuccessState).receiverAddressState.address)
        gift.handleIntent(ScreenEvent.NameChanged("Sara"))
        gift.handleIntent(ScreenEvent.PhoneNumberChanged("5566 7788"))
        gift.handleIntent(ScreenEvent.MessageChanged("Happy birthday"))
        gift.handleIntent(ScreenEvent.SenderNameChanged("Omar"))
        gift.handleIntent(ScreenEvent.OnConfirmClicked)
        settle()

        val server = LocalApi.current!!
        val kept = synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() }.gift }!!
        assertEquals(listOf("Sara", "55667788", "Happy birthday"), listOf("receiver_name", "receiver_phone_number", "message").map { kept[it].toString().trim('"') })
        assertEquals(R.id.cartFragment, host.navController.currentDestination!!.id)
    }

    /**
     * The android_cart_ux_changes flag names Fresh Mart's category, so its lines show the minus / count / plus box: a plus on
     * Bananas raises the line and the server's quantity; a minus on the one Milk offers undo, then the line goes, here and on
     * the server.
     */
    @Test
    fun aPlusRaisesTheLineAndAMinusOnOnePieceOffersUndoThenRemovesIt() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val server = LocalApi.current!!
        flags(app, """"android_cart_ux_changes":{"small_item_main_category_ids":"[\"${server.data.merchant(201)!!.categoryId}\"]"}""")
        val activity = openCart(listOf(12, 10))
        fun row(name: String) = views(activity.window.decorView).filterIsInstance<CartOrderItemCounter>()
            .map { var v: View = it; while (v.parent !is RecyclerView) v = v.parent as View; v to it }.firstOrNull { name in texts(it.first) }
        fun quantities() = synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() }.items.associate { it.productId to it.quantity } }

        val bananas = row("Bananas 1kg")!!.second
        assertTrue(bananas.isShown && bananas.getChildAt(0).isShown)
        (bananas.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        until { quantities()[12] == 2 }
        assertTrue(texts(row("Bananas 1kg")!!.first).contains("14 QAR"))

        val milk = row("Milk 1L")!!.second
        (milk.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(milk.getChildAt(0).visibility, milk.getChildAt(1).visibility))
        until { quantities() == mapOf(12 to 2) }
        assertEquals(null, row("Milk 1L"))
    }

    /**
     * The cart opens on the server's estimate (fee 7, total 44); FREEDEL (free delivery) applied from the voucher row: the cart
     * shows the fee and the total the server computes (37 + 7 - 7).
     */
    @Test
    fun freeDeliveryShowsTheServersFeeAndTotal() {
        val activity = openCart()
        fun shown() = listOf(R.id.deliveryFeeValue, R.id.totalValue).map { activity.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("7 QAR", "44 QAR"), shown())
        activity.findViewById<View>(R.id.voucherViewV1)!!.findViewById<View>(R.id.card_view)!!.performClick()
        settle()
        activity.findViewById<EditText>(R.id.voucherEditText)!!.setText("FREEDEL")
        activity.findViewById<View>(R.id.applyButton)!!.performClick()
        settle()
        assertEquals(listOf("0 QAR", "37 QAR"), shown())
    }

    /**
     * The gift row's "Send as a gift" switch turned on (its change listener, as the switch calls it) opens the gift sheet. With
     * only the receiver's phone and name filled, Confirm keeps the sheet open on the sender name it requires (the sheet's
     * rule: a sender name or "keep secret"); with the sender filled the receiver is kept on the server and the sheet closes.
     */
    @Test
    fun theGiftSwitchOpensTheGiftSheetWhichKeepsTheReceiverOnceTheSenderIsNamed() {
        val activity = openCart()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        activity.findViewById<SendAsGiftItemView>(R.id.giftItem)!!.sendAsGiftingChangeListener!!(true)
        settle()
        assertEquals(R.id.giftDetailsBottomSheet, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.fragments.last() is GiftDetailsBottomSheetFragment)
        val gift = ViewModelProvider(host.childFragmentManager.fragments.last())[GiftDetailsViewModel::class.java]
        gift.handleIntent(ScreenEvent.PhoneNumberChanged("33445566"))
        gift.handleIntent(ScreenEvent.NameChanged("Sara"))
        gift.handleIntent(ScreenEvent.OnConfirmClicked)
        settle()
        val server = LocalApi.current!!
        fun kept() = synchronized(server.state) { server.state.carts.values.single { it.items.isNotEmpty() }.gift }
        assertEquals(null, kept())
        assertEquals("Empty", (gift.stateFlow.value as ScreenState.SuccessState).senderNameState.error.toString())
        assertEquals(R.id.giftDetailsBottomSheet, host.navController.currentDestination!!.id)
        gift.handleIntent(ScreenEvent.SenderNameChanged("Omar"))
        gift.handleIntent(ScreenEvent.OnConfirmClicked)
        settle()
        assertEquals(listOf("Sara", "33445566"), listOf("receiver_name", "receiver_phone_number").map { kept()!![it].toString().trim('"') })
        assertEquals(R.id.cartFragment, host.navController.currentDestination!!.id)
    }

    /** Slice Corner's cart to Harbour Road 11, inside its zone: no "does not deliver" warning, its lines available. */
    @Test
    fun aCartToAnAddressInTheMerchantsZoneIsDeliverable() {
        val activity = openCart(listOf(5, 6), Address.factory.createWithAddress(LatitudeLongitude(25.29, 51.53), "Harbour Road 11"))
        assertFalse(activity.findViewById<View>(R.id.deliveryNowNotPossible)!!.isShown)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Margherita", "Pepperoni", "Harbour Road 11", "82 QAR")))
        assertFalse(texts(activity.window.decorView).contains(activity.getString(R.string.cart_not_available)))
    }

    /**
     * With android_new_product_card on, the cart shows the server's recommendations for the saved cart (Burger Yard's other
     * products) on compact cards: the product's sub-category card with its name, price and counter.
     */
    @Test
    fun theCartRecommendsTheMerchantsOtherProductsOnCompactCards() {
        flags(ApplicationProvider.getApplicationContext(), """"android_new_product_card":{"is_enabled":true}""")
        val list = openCart().findViewById<ViewGroup>(R.id.productRecommendationsList)!!
        until { list.isShown }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        val card = views(list).filterIsInstance<MaterialCardView>().single { "Lemonade" in texts(it) }
        assertTrue(texts(card).toString(), "12 QAR" in texts(card))
        assertTrue(views(card).any { it is SubcategoryCounterView && it.isShown })
    }

    /** With android_cutlery_options on the cutlery row shows; the count the sheet returns is kept for the cart when it opens again. */
    @Test
    fun theCutleryRowShowsAndItsChoiceIsKept() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        flags(app, """"android_cutlery_options":{"is_enabled":true,"max_cutlery_count":5}""")
        val activity = openCart()
        assertTrue(activity.findViewById<ComposeView>(R.id.cutleryComposeView)!!.height > 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CartViewModel::class.java].onCutleryClicked(null)
        settle()
        (host.childFragmentManager.fragments.last() as DialogFragment).setFragmentResult("cutlery_set_count_result", bundleOf("cutlery_set_count_arg" to 3))
        settle()
        activity.finish()
        val again = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val againHost = again.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(3, ViewModelProvider(againHost.childFragmentManager.primaryNavigationFragment!!)[CartViewModel::class.java].getCartState().value.cutleryCount)
    }

    /** The Compose nodes under [v]. */
    private fun composeNodes(v: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return roots(v).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(v: View): List<String> = composeNodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) settle()
        assertTrue(done())
    }

    /** Flags set as the debug panel saves them (the app's debug flag file), then the feature manager refreshed. */
    private fun flags(app: AlbevoApplication, entries: String) {
        File(app.filesDir, "debug_feature_flags.json").writeText("{$entries}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The signed-in customer's address row opens the cart's saved-addresses sheet; the toolbar holds the cart's delete. */
    @Test
    fun theAddressRowOpensTheSavedAddresses() {
        val activity = openCartWithBurgerAndFries()
        val server = LocalApi.current!!.state
        synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512345"))!!
            localapi.Address(server.newId()).also { it.name = "Work"; it.address = "West Bay"; it.lat = 25.32; it.lng = 51.53; server.addressesOf(customer).add(it) }
        }
        assertTrue(activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_delete) != null)
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)) // past the row's tap guard
        activity.findViewById<View>(R.id.deliveryBlock)!!.findViewById<View>(R.id.secondDeliveryItem)!!.performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.deliveryLocationCheckoutV1, host.navController.currentDestination!!.id)
        val sheet = host.childFragmentManager.fragments.last() as DeliveryLocationCheckoutV1Fragment
        assertTrue(sheet.dialog!!.isShowing)
        // The sheet lists the server's saved address (it loads once the device reports its network); choosing it makes it
        // the delivery address the checkout sends (CheckoutJobTest: one out of zone is refused, one inside is ordered).
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemsList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.single { "West Bay" in texts(it) }.performClick()
        settle()
        assertEquals("West Bay", ApplicationProvider.getApplicationContext<AlbevoApplication>().userStore.deliveryAddress?.address)
        assertEquals(R.id.cartFragment, host.navController.currentDestination!!.id)
    }

    /** Signed in with a delivery address, two products of Burger Yard in the cart, CartActivity opened as the merchant page opens it. */
    private fun openCartWithBurgerAndFries(): CartActivity = openCart()

    /** Signed in with a delivery address, the given products in the cart, CartActivity opened as the merchant page opens it. */
    private fun openCart(ids: List<Int> = listOf(1, 3), at: Address = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")): CartActivity {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val data = LocalApi.current!!.data
        // Signed in as the login screens sign in (code request, the SMS code), with a delivery address.
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = at
        val cart = ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase
        for (p in ids.map { data.product(it)!! }) {
            val m = data.merchant(p.merchantId)!!
            cart.addItemAndGetCart(
                MenuData(p.id, p.name, p.englishName, p.description, p.price, null, null, p.price, p.price, 0.0, p.sectionId, p.sectionId,
                    emptyList(), p.merchantId, 0, 0, p.stock, 0, merchantName = m.name, productId = p.productKey, productVertical = null,
                    marketplaceMainCategories = null, marketplaceSubCategories = null),
                DeliveryType.DELIVERY, "food",
            )
        }
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        return activity
    }
}
