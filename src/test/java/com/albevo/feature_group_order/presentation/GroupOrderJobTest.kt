package com.albevo.feature_group_order.presentation

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestOnboardingFragment
import com.calleria.albevo.R
import com.calleria.cart.presentation.CartActivity
import com.calleria.forefront.ForefrontActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderFragment
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderFragment
import com.calleria.albevo.AlbevoApplication
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.Address
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obnerel.albevo.core.cart.data.store.CartStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.calleria.utils.model.LatitudeLongitude
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localapi.GroupOrderApi
import localapi.LocalApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Group order: with the group-order flag on (as the debug flag screen saves it), a signed-in customer with a
 * delivery address taps the merchant page's group-order row; the start sheet creates the group on the local API and
 * hands over to the share sheet (QR code, share and copy-link actions: the copied link names the group). Once the
 * share sheet is closed the merchant page shows the host the group's banner, which counts a guest who joins.
 */
@RunWith(RobolectricTestRunner::class)
class GroupOrderJobTest {

    private fun settle(n: Int = 40) = repeat(n) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }

    private val app get() = ApplicationProvider.getApplicationContext<AlbevoApplication>()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T : Fragment> sheet(activity: FragmentActivity, type: Class<T>): T? =
        fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isAdded }

    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun composeNodes(v: View) = roots(v).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts a view tree shows: its text views and its compositions. */
    private fun shown(v: View): List<String> = viewTexts(v) + composeNodes(v).flatMap { texts(it) }

    private fun viewTexts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the nearest clickable node holding [text] in the sheet's composition. */
    private fun click(f: Fragment, text: String) {
        var n: SemanticsNode? = composeNodes(f.requireView()).first { text in texts(it) }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    private fun signIn(phone: String) {
        File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_group_order_feature\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        // The refresh answers on the main thread (the remote config tasks), so it runs aside while the main looper turns.
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        }
        // The delivery address is one of the customer's saved addresses (the group order needs its id and label).
        val server = LocalApi.current!!
        val saved = synchronized(server.state) {
            localapi.Address(server.state.newId()).also {
                it.name = "Home"; it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52
                server.state.addressesOf(server.state.customers.values.last()).add(it)
            }
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town").copy(id = saved.id, label = "Home")
    }

    /** A second customer's phone joins the group over the API, as the guest's app does, then saves [cart]'s lines. */
    private fun guestJoins(groupId: Int, cart: String? = null): String =
        post("+97455599999", "/api/v1/group_order/join", "{\"group_id\":$groupId}").also { if (cart != null) post("+97455599999", "/api/v4/cart", cart) }

    /** [phone]'s own session (another device) posts [body] to the local API. */
    private fun post(phone: String, path: String, body: String): String {
        val token = synchronized(LocalApi.current!!.state) { LocalApi.current!!.state.signIn(phone).second }
        return OkHttpClient().newCall(Request.Builder().url(System.getProperty(LocalApi.URL_PROPERTY)!!.trimEnd('/') + path)
            .header("token", token).post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
    }

    /** The host opens Burger Yard and taps its group-order row. */
    private fun openMerchantAndTapGroupOrder(): MerchantPageActivity {
        signIn("55512345")
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(app, 101, SourceType.DEEPLINK)).setup().get()
        settle(60)
        var row: View? = textView(activity.window.decorView, app.getString(com.calleria.albevo.R.string.groupOrderTitle))
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        settle()
        return activity
    }

    /** Nearest clickable node holding [text] in the activity's own compositions. */
    private fun clickInPage(activity: FragmentActivity, text: String) {
        var n: SemanticsNode? = composeNodes(activity.window.decorView).first { text in texts(it) }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun hostWithNoGuestsDeletesTheGroupFromTheBanner() {
        val activity = openMerchantAndTapGroupOrder()
        click(sheet(activity, StartGroupOrderFragment::class.java)!!, "Create group order")
        click(sheet(activity, ShareGroupOrderFragment::class.java)!!, "Continue")
        assertTrue("Delete group order" in shown(activity.window.decorView))

        clickInPage(activity, "Delete group order")
        val server = LocalApi.current!!
        val group = synchronized(server.state) { GroupOrderApi.groups(server.state).byId.values.single() }
        assertTrue(group.closed)
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        assertEquals(null, deps.store.groupOrderInfo)
    }

    @Test
    fun hostStartsAGroupOrderSharesItAndSeesAGuestJoin() {
        signIn("55512345")
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(app, 101, SourceType.DEEPLINK)).setup().get()
        settle(60)

        // The group-order row of the merchant header opens the start sheet.
        var row: View? = textView(activity.window.decorView, app.getString(com.calleria.albevo.R.string.groupOrderTitle))
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        settle()
        val start = sheet(activity, StartGroupOrderFragment::class.java)!!
        assertTrue(shown(start.requireView()).toString(),
            shown(start.requireView()).containsAll(listOf("Order together", "Create group order")))

        click(start, "Create group order")
        // The server opened the group at Burger Yard with the customer as its host.
        val server = LocalApi.current!!
        val group = synchronized(server.state) { GroupOrderApi.groups(server.state).byId.values.single() }
        assertEquals(101, group.merchantId)
        val share = sheet(activity, ShareGroupOrderFragment::class.java)!!
        val sharing = shown(share.requireView())
        assertTrue(sharing.toString(), sharing.containsAll(listOf("Invite friends to your group order", "Share", "Copy link")))
        click(share, "Copy link")
        val link = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.contains("/merchant/101?") && link.contains("groupId=${group.id}"))
        assertEquals(link, "1", Regex("[?&]share=([^&]*)").find(link)?.groupValues?.get(1))

        // Closing the share sheet shows the host the group's banner: no guest yet, then the guest who joins.
        click(share, "Continue")
        assertTrue(shown(activity.window.decorView).toString(), "No one has joined yet" in shown(activity.window.decorView))
        val joined = guestJoins(group.id)
        assertTrue(joined, joined.contains("\"is_error\":false"))
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && "1 joined your group order" !in shown(activity.window.decorView)) settle(5)
        assertTrue(shown(activity.window.decorView).toString(), "1 joined your group order" in shown(activity.window.decorView))
    }

    /** Taps the plus of the merchant page's recommended card named [name]. */
    private fun tapPlus(activity: FragmentActivity, name: String) {
        val list = activity.findViewById<ViewGroup>(R.id.recommendedList)!!
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { it.findViewById<TextView>(R.id.product_name)!!.text == name }
            .findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        settle()
    }

    @Test
    fun aGuestOpensTheCopiedLinkJoinsThroughTheOnboardingAndSubmitsItsItems() {
        val host = openMerchantAndTapGroupOrder()
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        deps.store.profileInfo = deps.store.profileInfo!!.copy(name = "Sara") // the host's name, which the link carries
        click(sheet(host, StartGroupOrderFragment::class.java)!!, "Create group order")
        click(sheet(host, ShareGroupOrderFragment::class.java)!!, "Copy link")
        val link = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        val server = LocalApi.current!!
        val group = synchronized(server.state) { GroupOrderApi.groups(server.state).byId.values.single() }

        // The guest's app: another customer with no group order of its own; the link reaches the running app.
        signIn("55599999")
        deps.store.groupOrderInfo = null
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        shell.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val guest = Robolectric.buildActivity(MerchantPageActivity::class.java, shadowOf(shell.get()).nextStartedActivity).setup().get()
        settle(60)
        val onboarding = sheet(guest, GuestOnboardingFragment::class.java)!!
        assertTrue(shown(onboarding.requireView()).toString(), shown(onboarding.requireView()).containsAll(listOf("Sara invited you to a group order", "Sara's group order")))
        click(onboarding, "Continue to group order")
        assertEquals(2, synchronized(server.state) { group.members.count { it.active } })
        assertEquals(group.id, deps.store.groupOrderInfo!!.groupOrderId)
        assertTrue(shown(guest.window.decorView).toString(), "1 people in this group order" in shown(guest.window.decorView))

        // The guest's cart panel opens the guest's group cart, whose submit button shows the total.
        tapPlus(guest, "Classic Burger")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's one-second click guard
        guest.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1).performClick()
        val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(guest).nextStartedActivity).setup().get()
        settle(60)
        assertTrue(shown(cart.window.decorView).toString(), shown(cart.window.decorView).any { it.matches(Regex("Total: [1-9]\\d* QAR")) })
        assertTrue(shown(cart.window.decorView).toString(), shown(cart.window.decorView).none { "%" in it })

        // The guest submits and confirms: the success status shows and the guest's local cart is empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clickInPage(cart, "Continue to group order")
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")!!.performClick()
        settle()
        val states = sheet(cart, GroupOrderStatesBottomSheet::class.java)!!
        assertEquals(R.drawable.status_success, shadowOf(states.requireView().findViewById<ImageView>(R.id.iconView).drawable).createdFromResId)
        // The launcher names no title on success: the sheet shows its own, and its button a word.
        assertTrue(shown(states.requireView()).toString(), shown(states.requireView()).containsAll(listOf("Your items were sent to the host", "OK")))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        states.requireView().findViewById<View>(R.id.btnAction).performClick()
        settle()
        assertTrue(CartStore(app, Gson()).cart.isNullOrEmpty())
        // The host's cart (the host's device) lists the guest's burger, the guest marked done.
        val estimation = post(server.state.phoneKey("+974", "55512345"), "/api/v4/cart_estimation", "{\"merchant_id\":101,\"group_id\":${group.id}}")
        val guestRow = JsonParser.parseString(estimation).asJsonObject["group_order_members_details"].asJsonArray.map { it.asJsonObject }.single { !it["is_owner"].asBoolean }
        assertEquals(estimation, GroupOrderMemberStatus.Completed.code, guestRow["status"].asInt)
        assertEquals(estimation, "Classic Burger", guestRow["member_line_items"].asJsonArray.single().asJsonObject["product_name"].asString)
    }

    /** The host opening its group order's link can't join as a guest: the onboarding says why and offers only to close. */
    @Test
    fun aHostOpeningAGroupOrderLinkIsToldItAlreadyHostsOne() {
        val host = openMerchantAndTapGroupOrder()
        click(sheet(host, StartGroupOrderFragment::class.java)!!, "Create group order")
        click(sheet(host, ShareGroupOrderFragment::class.java)!!, "Copy link")
        val link = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        shell.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val page = Robolectric.buildActivity(MerchantPageActivity::class.java, shadowOf(shell.get()).nextStartedActivity).setup().get()
        settle(60)
        val onboarding = shown(sheet(page, GuestOnboardingFragment::class.java)!!.requireView())
        assertTrue(onboarding.toString(), onboarding.containsAll(listOf("Close", "You are already hosting a group order")) && "Continue to group order" !in onboarding)
    }

    @Test
    fun theHostsCartListsTheGuestWhoSavedItems() {
        val activity = openMerchantAndTapGroupOrder()
        click(sheet(activity, StartGroupOrderFragment::class.java)!!, "Create group order")
        click(sheet(activity, ShareGroupOrderFragment::class.java)!!, "Continue")
        tapPlus(activity, "Classic Burger")
        val server = LocalApi.current!!
        val group = synchronized(server.state) { GroupOrderApi.groups(server.state).byId.values.single() }
        guestJoins(group.id, "{\"cart\":[{\"item\":{\"id\":4},\"quantity\":2}]}")
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && "1 joined your group order" !in shown(activity.window.decorView)) settle(5)

        clickInPage(activity, "Go to the group cart")
        val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle(60)
        // The guest's row under the host's lines; the total holds the guest's 2 x 12 (28 + 24 + fee 7).
        val seen = shown(cart.window.decorView)
        assertTrue(seen.toString(), seen.containsAll(listOf("Classic Burger", "Guest ${synchronized(server.state) { group.members.last().id }}", "59 QAR")))
    }

    @Test
    fun theHostsCheckoutOfAnEndedGroupShowsTheStatesSheet() {
        val activity = openMerchantAndTapGroupOrder()
        click(sheet(activity, StartGroupOrderFragment::class.java)!!, "Create group order")
        click(sheet(activity, ShareGroupOrderFragment::class.java)!!, "Continue")
        tapPlus(activity, "Classic Burger")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's one-second click guard
        activity.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1).performClick()
        val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle(60)
        // The group ends on the server (the host's other device deletes it); this cart's checkout is refused.
        val group = synchronized(LocalApi.current!!.state) { GroupOrderApi.groups(LocalApi.current!!.state).byId.values.single() }
        post(LocalApi.current!!.state.phoneKey("+974", "55512345"), "/api/v1/group_order/delete", "{\"group_id\":${group.id}}")
        cart.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        settle()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Checkout")!!.performClick()
        settle()
        val states = sheet(cart, GroupOrderStatesBottomSheet::class.java)!!
        assertTrue(shown(states.requireView()).toString(), "This group order has ended" in shown(states.requireView()))
    }
}
