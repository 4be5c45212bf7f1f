/*
 * Exercises support and chat in Robolectric against the local API. A helper signs a customer in
 * through the real login and registration use cases, and orders are placed and aged directly in
 * the server's state under its lock. The tests then drive either view models built by their
 * creators, reading their state and event flows, or the ForefrontActivity shell through its
 * account tab, where Compose sheets are reached through nested fragment managers and read or
 * clicked through their unmerged semantics trees. Waits use settle, which turns the main looper
 * while real time passes, bounded by 30-second deadlines where a flow is polled. The chat tests
 * check the web view's loaded pages, script bridge, permission handling, mixed-content setting and
 * link routing.
 */
package com.albevo.feature_support.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.base.viewmodel.ResourceIds
import com.albevo.chat.ui.JavascriptBridge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.chat.launcher.ChatOpenRequest
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.albevo.chat.ChatContentActivity
import com.albevo.chat.ui.argument.SalesforceChatArgs
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.feature_support.di.SupportModule
import com.albevo.feature_support.presentation.selectSupport.SupportNavigation
import com.albevo.feature_support.presentation.selectSupport.SupportViewModel
import com.albevo.feature_support.presentation.selectSupport.SupportViewModelCreator
import app.support.model.SupportType
import app.result2.Result2
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.ForefrontActivity
import com.calleria.feature_delivery.di.DeliveryDependencies
import com.calleria.forefront.NavIds
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.albevo.feature_support.presentation.selectIssue.IssueTypesBottomSheet
import com.albevo.feature_support.presentation.selectItems.SelectItemBottomSheet
import com.albevo.feature_support.presentation.selectSupport.SupportBottomSheet
import com.calleria.ui.screen.transaction_status.TransactionStatusBottomSheet
import java.io.File
import localapi.Carts
import com.albevo.feature_support.presentation.selectOrder.SelectOrderBottomSheet
import localapi.Orders
import app.order.mapper.OrderDetailMapper
import com.albevo.feature_support.presentation.selectItems.SelectItemsAction
import com.albevo.feature_support.presentation.selectItems.SelectItemsViewModelCreator
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus

/**
 * Support and chat. The support topics: the support sheet's view model (SupportViewModel, made by its
 * creator from the support use case the program's SupportModule takes from the shared module) loads the topics the
 * local API answers for the order (a signed-out request fails); a topic with no further steps opens chat with its
 * message. Chat: the account
 * tab's support row opens the order sheet (SelectOrderBottomSheet), where an order opens its support sheet; with no
 * orders it asks the app's chat launcher (SalesforceChatLauncher) to open chat; for a signed-in customer that
 * starts ChatContentActivity with the chat page's address (English) and the customer; its web view fragment
 * (SalesforceChatWebViewFragment) loads that page with the app's script bridge, and back asks before leaving.
 * The support sheets: with refund automation on, a delivered order's support button in the order history (the account
 * tab's orders row) opens the
 * support sheet with the order's topics; "Missing item" opens its steps, the refund step lists the order's items, and
 * confirming a checked item refunds it to the wallet on the server and shows the status sheet.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class SupportJobTest {

    /**
     * Each round idles the main looper by 100 ms of looper time and sleeps 50 ms of real time, so
     * over 40 rounds delayed main-thread work up to about four seconds out can run, and background
     * threads get about two seconds to post results back.
     */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /** Signs a new customer in as the login screens do (code request, the code from the server's SMS outbox, the name). */
    private fun signIn(app: AlbevoApplication, phone: String, name: String) {
        // The app keeps its dependency sets in a map keyed by class; the cast fails at once if the
        // login set is missing.
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        // The steps must run in this order: signUpWithForm asks for a code, then lastOtp reads it
        // back from the server (it is null before the request, so the non-null assertion would
        // fail), getPhoneVerify submits it, and sendOtpAddition then sends the name with an empty
        // second field.
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
            RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
        }
    }

    @Test
    fun supportTopicsComeFromTheServerAndATopicWithoutStepsOpensChatWithItsMessage() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = (app.dependencies as Map<*, *>)[SupportDependencies::class.java] as SupportDependencies
        // The creator gets the same use case and navigator the support module provides, so the
        // view models it makes use the app's real support path to the local API.
        val creator = SupportViewModelCreator.newInstance(
            Provider { SupportModule.provideSupportUseCase(deps.kmmUseCaseProvider) },
            Provider { SupportModule.provideSelectSupportNavigator() },
        )
        // One deadline is shared by every wait in this test, so together they may take no more
        // than 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        // Polls until the topics state leaves Loading or the deadline passes; on timeout it
        // returns Loading itself, which then fails the caller's type check or cast.
        fun loaded(viewModel: SupportViewModel): Result2<List<SupportType>> {
            while (viewModel.getSupportTypesState().value == Result2.Loading && System.currentTimeMillis() < end) settle()
            return viewModel.getSupportTypesState().value
        }
        // Signed out, the server refuses and the sheet's state is a failure.
        assertTrue(loaded(creator.get(SavedStateHandle(mapOf("order_id" to 0)))) is Result2.Failure)

        signIn(app, "55534567", "Lina Haddad")
        // A new view model runs its own load now that the session is signed in; order id 0 is
        // passed as before.
        val viewModel = creator.get(SavedStateHandle(mapOf("order_id" to 0)))
        val topics = (loaded(viewModel) as Result2.Success).data
        // The exact order of the server's topics is checked, which is why topics[1] below is "Late
        // order".
        assertEquals(listOf("Missing item", "Late order", "Wrong item", "Other"), topics.map { it.name })

        // The collector is started before the selection so the first event is not missed; first()
        // completes on the first emission, and the loop below waits for it within the shared
        // deadline.
        val event = GlobalScope.async(Dispatchers.IO) { viewModel.eventFlow.first() }
        // "Late order" has no further steps, so selecting it emits a ShowMessage carrying the
        // topic's name rather than moving on to another sheet; any other event type fails the cast
        // below.
        viewModel.onSupportTypeSelected(topics[1])
        while (!event.isCompleted && System.currentTimeMillis() < end) settle()
        val message = runBlocking { event.await() } as SupportNavigation.ShowMessage
        assertEquals("Late order", message.message)
    }

    @Test
    fun supportRowOpensTheChatPageForTheSignedInCustomer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55523456", "Omar Nasser")
        // A delivery address is set before the shell starts.
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()

        // The support row's order sheet (SelectOrderBottomSheet): with no orders to pick it opens the chat.
        shell.findViewById<View>(R.id.supportRow)!!.performClick()
        settle()
        // nextStartedActivity hands back the intent the shell started when the support row was
        // tapped; a null here would fail on reading its component.
        val chat = shadowOf(shell).nextStartedActivity
        assertEquals(ChatContentActivity::class.java.name, chat.component?.className)
        @Suppress("DEPRECATION")
        val args = chat.getParcelableExtra<SalesforceChatArgs>("args_key")!!
        assertEquals("https://webview-chat.example/", args.chatUrl)
        assertTrue(com.google.gson.Gson().toJson(args.user).contains("Omar Nasser"))

        // The chat screen's web view fragment loads that page and gives its script the bridge ("Android"): the
        // customer, and the conversation kept on the device until the page clears it.
        val screen = Robolectric.buildActivity(ChatContentActivity::class.java, chat).create()
        // The URL is captured when the fragment's view is created, because once the screen resumes
        // the web view's last loaded URL becomes the refetch script call checked below.
        var loaded: String? = null
        // Registered before start and resume so the view creation is seen; the false flag limits
        // the callback to fragments directly in the activity's manager.
        screen.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                loaded = shadowOf(v.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            }
        }, false)
        screen.start().resume()
        assertEquals("https://webview-chat.example/", loaded)
        // Once on screen, the page is asked to fetch the conversation again.
        val page = screen.get().findViewById<WebView>(R.id.webView)!!
        assertEquals("javascript:refetchMessagesMobile()", shadowOf(page).lastLoadedUrl)
        // The object the page's script sees under the name "Android"; the calls below trace a
        // round trip of the stored message list and then onClear, after which the list reads back
        // null.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as JavascriptBridge
        assertTrue(bridge.getUserInfo().contains("Omar Nasser"))
        bridge.setMessageList("[\"Hello\"]")
        assertEquals("[\"Hello\"]", bridge.getMessageList())
        bridge.onClear()
        assertEquals(null, bridge.getMessageList())

        // Back asks first: staying keeps the chat open, ending it closes the screen.
        screen.get().onBackPressedDispatcher.onBackPressed()
        // The end-chat dialog is the latest dialog shown; its title and buttons are found through
        // ResourceIds.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to end the chat?", ask.findViewById<TextView>(ResourceIds.title)!!.text.toString())
        ask.findViewById<View>(ResourceIds.buttonNegative)!!.performClick()
        // The negative button must both dismiss the dialog and leave the activity running.
        assertFalse(ask.isShowing || screen.get().isFinishing)
        // A second back press shows a new dialog, read again as the latest one, and its positive
        // button finishes the screen.
        screen.get().onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.buttonPositive)!!.performClick()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun chatIsRefusedToASignedOutCustomer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The chat launcher is taken from the delivery dependency set and given a plain
        // FragmentActivity as host, with no one signed in.
        val launcher = ((app.dependencies as Map<*, *>)[DeliveryDependencies::class.java] as DeliveryDependencies).chatLauncher
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var error: Throwable? = null
        // The error is asserted right after the call with no settle, so the launcher reports it
        // through onError synchronously, and no activity is started.
        launcher.openChat(ChatOpenRequest(hostActivity = host, onError = { error = it }))
        assertTrue(error is IllegalStateException)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    /** The chat screen as the launcher opens it, on the English chat page. */
    private fun chatScreen(): ChatContentActivity = Robolectric.buildActivity(ChatContentActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ChatContentActivity::class.java)
            .putExtra("args_key", SalesforceChatArgs("https://webview-chat.example/", null, null))).setup().get()

    @Test
    fun aPageInTheChatIsGrantedNoCameraOrMicrophone() {
        val page = chatScreen().findViewById<WebView>(R.id.webView)!!
        var granted: Array<String>? = null
        // A request from another origin for camera and microphone; grant is never called, so
        // granted stays null.
        shadowOf(page).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://elsewhere.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        })
        assertEquals(null, granted)
    }

    @Test
    fun theChatPageLoadsNoPlainHttpContent() {
        val page = chatScreen().findViewById<WebView>(R.id.webView)!!
        // MIXED_CONTENT_NEVER_ALLOW keeps the page from loading plain HTTP resources inside an
        // HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.settings.mixedContentMode)
    }

    @Test
    fun aLinkToAnotherSiteInTheChatOpensOutsideTheChatPage() {
        val screen = chatScreen()
        val page = screen.findViewById<WebView>(R.id.webView)!!
        // Asks the page's web view client about a main-frame GET with a user gesture; true means
        // the app handled the link itself instead of loading it in the page.
        fun follow(url: String) = shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A path on the chat page's own host stays in the page.
        assertFalse(follow("https://webview-chat.example/help"))
        // A link to another host is handled outside: the screen starts an ACTION_VIEW intent
        // carrying exactly that URL.
        assertTrue(follow("https://elsewhere.example/offer"))
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://elsewhere.example/offer", opened.action to opened.dataString)
    }

    /**
     * Every fragment in the manager and, recursively, in each one's child manager, each parent
     * before its children, so sheets shown from nested fragments are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The first added fragment of the type; throws if none is added, which fails the test.
     */
    private fun <T : Fragment> sheet(activity: FragmentActivity, type: Class<T>): T =
        fragments(activity.supportFragmentManager).filterIsInstance(type).first { it.isAdded }

    /**
     * Every Compose root under the view, since one sheet's view can hold more than one Compose
     * host.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * All texts across the fragment's Compose roots, in tree order.
     */
    private fun shown(f: Fragment) = roots(f.requireView()).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node holding [text]. */
    private fun click(f: Fragment, text: String) {
        // Takes the first node whose text matches exactly, then climbs parents to the first one
        // with a click action, invokes it, and settles.
        var n: SemanticsNode? = roots(f.requireView()).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aMissingItemOfADeliveredOrderIsRefundedToTheWalletFromItsSupportSheets() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // Turns refund automation on through the debug flags file, then refreshes the toggles on a
        // side thread while the main looper keeps turning until that thread ends, so main-thread
        // work the refresh waits on can run.
        File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_refund_automation\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        signIn(app, "55545678", "Sara Khalil")
        val st = LocalApi.current!!.state
        // All setup under the state's lock: the customer is found by phone key, given an address,
        // and given a cart with one unit of product 5, which is placed as a cash order; the clock
        // then moves 60 minutes on so the order counts as delivered.
        val (customer, order) = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55545678"))!!
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            val cart = st.cartOf("c${c.id}")
            Carts.setQuantity(st, cart, 5, 1)
            val o = Orders.place(st, c, cart, "cash")
            st.advanceMinutes(60)
            c to o
        }
        // The wallet balance before the refund, for the difference checked at the end.
        val walletBefore = synchronized(st) { st.wallet(customer).balance }
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()
        shell.findViewById<View>(R.id.ordersRow)!!.performClick()
        settle()

        // The delivered order's card: its support button opens the support sheet with the order's topics.
        val list = shell.findViewById<RecyclerView>(R.id.list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.secondaryButton) != null }
            .findViewById<View>(R.id.secondaryButton)!!.performClick()
        // The first card on screen that has a secondary button is taken to be the delivered
        // order's card, and its button opens the support sheet.
        settle()
        val support = sheet(shell, SupportBottomSheet::class.java)
        assertTrue(shown(support).containsAll(listOf("Missing item", "Late order", "Wrong item", "Other")))

        // Missing item offers its steps; the refund step lists the order's items.
        click(support, "Missing item")
        val issues = sheet(shell, IssueTypesBottomSheet::class.java)
        assertTrue(shown(issues).containsAll(listOf("Refund to my wallet", "Talk to us")))
        click(issues, "Refund to my wallet")
        val items = sheet(shell, SelectItemBottomSheet::class.java)
        val product = LocalApi.current!!.data.product(5)!!
        assertTrue(shown(items).toString(), product.name in shown(items))

        // The checked item is refunded on the server, to the wallet, and the status sheet says so.
        click(items, product.name)
        click(items, "Confirm")
        // One unit of product 5 was ordered, so the refunded amount equals that product's price,
        // and the wallet grows by exactly that amount.
        val refunded = synchronized(st) { order.refunded }
        assertEquals(product.price, refunded, 0.001)
        assertEquals(walletBefore + refunded, synchronized(st) { st.wallet(customer).balance }, 0.001)
        // The status sheet shown after confirming reports that the request was sent.
        val status = sheet(shell, TransactionStatusBottomSheet::class.java).requireView()
        assertEquals("Your refund request has been sent", status.findViewById<TextView>(R.id.subtitleView)!!.text.toString())
    }

    @Test
    fun theSupportRowsOrderSheetOpensTheChosenOrdersSupportSheet() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55534567", "Ziad Hamdan")
        val st = LocalApi.current!!.state
        val order = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55534567"))!!
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            Carts.setQuantity(st, st.cartOf("c${c.id}"), 5, 1)
            Orders.place(st, c, st.cartOf("c${c.id}"), "cash").also { st.advanceMinutes(60) }
        }
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()
        shell.findViewById<View>(R.id.supportRow)!!.performClick()
        settle()
        // The order sheet lists orders by their merchant's name, so clicking that name picks the
        // order placed above; the support sheet it opens must carry that order's id in its
        // arguments.
        click(sheet(shell, SelectOrderBottomSheet::class.java), LocalApi.current!!.data.merchant(order.merchantId)!!.name)
        val support = sheet(shell, SupportBottomSheet::class.java)
        assertEquals(order.id, support.requireArguments().getInt("orderId"))
        assertTrue(shown(support).contains("Missing item"))
    }

    @Test
    fun aSecondRefundOfTheSameOrderIsDeclinedAndTheSheetShowsTheError() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55556789", "Nadia Saleh")
        val st = LocalApi.current!!.state
        val order = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55556789"))!!
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            val cart = st.cartOf("c${c.id}")
            Carts.setQuantity(st, cart, 5, 1)
            Orders.place(st, c, cart, "cash").also { st.advanceMinutes(60) }
        }
        val deps = (app.dependencies as Map<*, *>)[SupportDependencies::class.java] as SupportDependencies
        // Builds the item selection view model's creator from the support dependency set and
        // module providers, as the refund step would, so it talks to the local API directly.
        val creator = SelectItemsViewModelCreator.newInstance(Provider { deps.ordersUseCase },
            Provider { SupportModule.provideOrderUseCase(deps.kmmUseCaseProvider) }, Provider { SupportModule.provideSupportUseCase(deps.kmmUseCaseProvider) },
            Provider { deps.analytics }, Provider { deps.featureToggles }, Provider { OrderDetailMapper() }, Provider { SupportModule.provideSelectItemNavigator() })
        // One deadline shared by both refund attempts and all their waits.
        val end = System.currentTimeMillis() + 30_000
        // Each call makes a new view model for the order, with the subtotal passed twice plus the
        // topic and step names, waits for the order detail, asks for a refund of all its products,
        // and returns the first event paired with the refund status, or null when that status is
        // not a success.
        fun refund(): Pair<SelectItemsAction, RefundStatus?> {
            val viewModel = creator.get(SavedStateHandle(mapOf("support_id" to order.id,
                "data_key" to DataBetweenPages(order.subtotal, order.subtotal, "Missing item", "Refund to my wallet"))))
            while (viewModel.orderDetailFlow.value !is Result2.Success && System.currentTimeMillis() < end) settle()
            val event = GlobalScope.async(Dispatchers.IO) { viewModel.eventFlow.first() }
            viewModel.requestRefund((viewModel.orderDetailFlow.value as Result2.Success).data.products)
            while (!event.isCompleted && System.currentTimeMillis() < end) settle()
            return runBlocking { event.await() } to (viewModel.refundStatusFlow.value as? Result2.Success)?.data
        }
        // The first refund completes and the event carries the amount, one unit of product 5's
        // price.
        val (first, firstStatus) = refund()
        assertEquals(RefundStatus.COMPLETED, firstStatus)
        assertEquals(LocalApi.current!!.data.product(5)!!.price, (first as SelectItemsAction.AmountChanged).amount, 0.001)
        // The server refuses a second refund of the order: the sheet is sent to its error status.
        val (second, secondStatus) = refund()
        assertEquals(RefundStatus.DECLINED, secondStatus)
        // The declined refund emits QueryChanged instead of AmountChanged.
        assertTrue(second is SelectItemsAction.QueryChanged)
    }
}
