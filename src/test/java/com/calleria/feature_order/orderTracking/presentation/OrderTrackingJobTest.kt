/*
 * Runs the real ForefrontActivity under Robolectric against the local API server and checks the
 * order tracking screen. openTracking signs a customer in through the login use cases and places a
 * cash burger order straight in the server's state, holding its lock. It then opens the tracking
 * from the order history or through a home navigation action. Tests move the server's clock with
 * advanceMinutes and the main looper past the screen's next poll, then let answers land with
 * settle. Compose sheets are read through the semantics helpers (root, nodes, shown, click), and
 * feature flags come from a debug file or remote config defaults.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.carousel.CarouselAdapter
import app.cart.di2.CartDependencies
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import androidx.navigation.NavDirections
import app.session.factory.ProfileResultMapper
import com.albevo.feature_post_order_preference.presentation.MadeDecisionBottomSheetFragment
import com.albevo.feature_support.presentation.selectIssue.IssueTypesBottomSheet
import com.albevo.feature_support.presentation.selectSupport.SupportBottomSheet
import com.albevo.order_rate.presentation.BottomOrderImproveFragment
import com.calleria.albevo.AlbevoApplication
import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaFragment
import com.calleria.albevo.R
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.main.AccountFragment
import com.calleria.forefront.homepage.presentation.HomepageFragmentDirections
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.ui.components.ScrollableBanners
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.store.Address as StoreAddress
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.timer.remainingSeconds
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.concurrent.TimeUnit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localapi.Address
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Track an order: an order in progress on the server, opened from the account tab's order history (its
 * ongoing card), shows on the tracking screen with its merchant, number, lines and total, and what the customer can
 * still do follows the server's status as the screen polls it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingJobTest {

    @Test
    fun anOngoingOrderShowsItsLiveStateAndFollowsTheServer() {
        // Each test gets a newly placed order, opened the way openTracking's arguments choose.
        val (activity, order) = openTracking()
        // The expected texts are built from the server's own merchant data, so the test follows
        // that data.
        val merchant = LocalApi.current!!.data.merchant(order.merchantId)!!
        assertEquals(merchant.name, text(activity, R.id.merchantNameText))
        assertEquals("Order #${order.id}", text(activity, R.id.orderNumberText))
        assertEquals("2 × Classic Burger", text(activity, R.id.itemsText))
        // The arrival text is built from the merchant's minimum and maximum times.
        assertEquals("Arrives in ${merchant.etaMin}–${merchant.etaMax} min", text(activity, R.id.etaText))
        // a cash order: the total it costs, as the server sends it
        assertEquals("Total paid: ${Carts.fmt(order.total)}", text(activity, R.id.totalText))
        // just placed: the merchant still allows cancelling
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cancelButton)!!.visibility)

        // ten minutes on the server's clock the order is being prepared: the next poll takes the cancel away
        synchronized(LocalApi.current!!.state) { LocalApi.current!!.state.advanceMinutes(10) }
        // Advances the main looper's clock by 11 seconds, enough for the screen's next poll as
        // these tests use it; settle then lets the poll's answer arrive.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cancelButton)!!.visibility)
        // the status title and subtitle are the server's texts for the new status
        assertEquals(listOf("Being prepared", "The merchant is preparing your order"),
            listOf(text(activity, R.id.statusTitleText), text(activity, R.id.statusSubtitleText)))

        // delivered: the arrival time goes
        synchronized(LocalApi.current!!.state) { LocalApi.current!!.state.advanceMinutes(20) }
        // Twenty more minutes, thirty in all since placing, take the order to delivered.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        settle()
        assertEquals("Delivered", text(activity, R.id.statusTitleText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.etaText)!!.visibility)
    }

    @Test
    fun theTimedBannersShowInTheCarouselAndOneOpensItsMerchant() {
        val (activity, order) = openTracking()
        // the banners where the order goes: its merchant's "Burger week" first, on the home's carousel
        val banners = dialogs(activity).first { it is OrderTrackingFragment }.requireView().findViewById<ScrollableBanners>(R.id.vpBanners)!!
        // The banner view is found inside the tracking fragment's own view, not the activity's.
        assertEquals(View.VISIBLE, banners.visibility)
        val list = banners.findViewById<RecyclerView>(R.id.bannersRecyclerView)!!
        val carousel = list.adapter as CarouselAdapter
        // The carousel's labels in adapter order: the merchant's banner comes first.
        assertEquals(listOf("Burger week", "Groceries in 30 minutes"), (0 until carousel.itemCount).map { carousel.getItem(it)!!.label })
        // Drains the activity starts recorded so far, so the next one read is the start caused by
        // the banner click.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // Lets pending main-looper work run before the click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantPageActivity::class.java.name, opened.component?.className)
        // getIntExtra falls back to 0 when the extra is missing, so an absent merchant_id fails
        // here.
        assertEquals(order.merchantId, opened.getIntExtra("merchant_id", 0))
    }

    @Test
    fun helpOpensTheOrdersSupportSheet() {
        val (activity, order) = openTracking()
        activity.findViewById<View>(R.id.helpButton)!!.performClick()
        settle()
        // The support sheet carries the tracked order's id in its arguments.
        assertEquals(order.id, dialogs(activity).filterIsInstance<SupportBottomSheet>().single().requireArguments().getInt("orderId"))
    }

    @Test
    fun fromTheHomeADeliveredOrdersHelpGoesOnToItsSupportSteps() {
        // The flag is set before the activity starts, so the feature manager already holds it when
        // the screens read it.
        flagOn("android_refund_automation")
        // The setUp lambda runs inside openTracking's lock on the just-placed order, so sixty
        // minutes pass on the server before the screen opens.
        val (activity, _) = openTracking(fromHome = { HomepageFragmentDirections.toOrderPagesFromHomepage(it, "home", false, false, false, 0) }) {
            LocalApi.current!!.state.advanceMinutes(60)
        }
        activity.findViewById<View>(R.id.helpButton)!!.performClick()
        settle()
        // Picks the issue by its text in the Compose sheet; the issue-types sheet it opens must
        // list the refund option.
        click(dialogs(activity).filterIsInstance<SupportBottomSheet>().single(), "Missing item")
        assertTrue(shown(dialogs(activity).filterIsInstance<IssueTypesBottomSheet>().single()).contains("Refund to my wallet"))
    }

    @Test
    fun aLowRatingOnTheHomeOpensTheTrackingWithTheImprovementSheet() {
        // The home action opens the tracking and passes the rating 2 on to the improvement sheet.
        val (activity, _) = openTracking(fromHome = { HomepageFragmentDirections.toOrderPagesFromHomepage(it, "home", false, false, true, 2) })
        // The improvement sheet is looked up by its tag on the activity's fragment manager, not
        // among the nav host's children.
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomOrderImproveFragment") as BottomOrderImproveFragment
        assertEquals(2, sheet.requireArguments().getInt("rating"))
        assertTrue(dialogs(activity).any { it is OrderTrackingFragment })
    }

    @Test
    fun cancellingTheOrderCancelsItOnTheServerThenAsksWhy() {
        val (activity, order) = openTracking()
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        settle()
        // The server's order record is read under the state's lock, since the HTTP handling may
        // touch it from another thread.
        assertTrue(synchronized(LocalApi.current!!.state) { order.cancelled })

        // the reasons sheet: its confirm waits for a reason
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BottomReasonCancellationFragment>().single()
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val confirm = sheet.requireView().findViewById<View>(R.id.actionButton)!!
        // The reasons list has 11 rows.
        assertEquals(11, reasons.adapter!!.itemCount)
        // Confirm stays disabled until a reason is tapped.
        assertEquals(false, confirm.isEnabled)
        // getChildAt(0) is the first laid-out row, i.e. the first reason.
        reasons.getChildAt(0).performClick()
        assertEquals(true, confirm.isEnabled)

        // the next poll shows the order cancelled: nothing left to cancel, it can be ordered again
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cancelButton)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reorderButton)!!.visibility)
    }

    @Test
    fun aCancelTheMerchantNoLongerAllowsIsRefusedWithTheServersReason() {
        val (activity, order) = openTracking()
        // the kitchen starts before the screen's next poll: the cancel still shows, the server refuses it
        synchronized(LocalApi.current!!.state) { LocalApi.current!!.state.advanceMinutes(10) }
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        settle()
        assertEquals(false, synchronized(LocalApi.current!!.state) { order.cancelled })
        // The toast shows the refusal text the server sent.
        assertEquals("Order ${order.id} is being prepared and can no longer be cancelled", ShadowToast.getTextOfLatestToast())
        // A refused cancel opens no reasons sheet.
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .none { it is BottomReasonCancellationFragment })
    }

    @Test
    fun confirmingACancelReasonShowsTheThanksSheetWhichLeavesForTheHomeDeeplink() {
        val (activity, _) = openTracking()
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        settle()
        val sheet = dialogs(activity).filterIsInstance<BottomReasonCancellationFragment>().single()
        // Picks the third reason, which enables the sheet's action button.
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(2).performClick()
        sheet.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        settle()
        val thanks = dialogs(activity).filterIsInstance<BottomThanksFragment>().single()
        thanks.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        settle()
        // The thanks sheet's action starts an intent with this data and finishes the activity.
        assertEquals("deliveryapp://other", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun atADriveThruImHereTellsTheServerAndTheButtonIsSpent() {
        val (activity, order) = openDriveThruTracking()
        val notify = activity.findViewById<View>(R.id.notifyButton)!!
        assertEquals(View.VISIBLE, notify.visibility)
        assertTrue(notify.isEnabled)
        notify.performClick()
        settle()
        // The arrival is kept in the server's arrivedOrders set.
        assertTrue(synchronized(LocalApi.current!!.state) { LocalApi.current!!.state.arrivedOrders.contains(order.id) })
        // After a sent arrival the button stays visible but disabled.
        assertEquals(false, notify.isEnabled)
    }

    @Test
    fun aDriveThruOrderTheServerKnowsHasArrivedOpensWithImHereSpent() {
        // The order is marked arrived before the screen opens, so the button starts disabled.
        val (activity, _) = openDriveThruTracking { LocalApi.current!!.state.arrivedOrders.add(it.id) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notifyButton)!!.visibility)
        assertEquals(false, activity.findViewById<View>(R.id.notifyButton)!!.isEnabled)
    }

    @Test
    fun helpUsFindYouSendsTheCarDetailsButNotAnEmptyOne() {
        // the home opens the tracking with its help-find-you flag: the dialog opens over it
        val (activity, order) = openDriveThruTracking(fromHome = { HomepageFragmentDirections.toOrderPagesFromHomepage(it, "home", false, true, false, 0) })
        // The help-find-you dialog comes from the home action's flag, not from a click.
        val dialog = dialogs(activity).filterIsInstance<com.calleria.feature_order.helpFindYou.HelpUsFindDialog>().single()
        val input = dialog.requireView().findViewById<EditText>(R.id.detailsInput)!!
        // Sending with an empty input shows an error on the field and sends nothing.
        dialog.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
        settle()
        assertEquals("Describe your car so we can find you", input.error?.toString())
        // Spaces around the text are trimmed before sending: "  White Camry, bay 3 " is stored as
        // "White Camry, bay 3".
        input.setText("  White Camry, bay 3 ")
        dialog.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
        settle()
        assertEquals("White Camry, bay 3", synchronized(LocalApi.current!!.state) { order.carDetail })
        assertEquals("Thanks, we will bring your order to your car", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogs(activity).none { it is com.calleria.feature_order.helpFindYou.HelpUsFindDialog })
    }

    @Test
    fun theOrdersFlashSalesShowOnItsTrackingAndTheBannerOpensThemByCategory() {
        // The flag makes the tracking show the order merchant's flash sales banner.
        flagOn("android_garrino_flash_sales_in_order_tracking")
        val (activity, _) = openTracking()
        // the order's merchant's sale product shows in the tracking's banner, whose see-all opens the flash sales
        val banner = activity.findViewById<View>(R.id.infoBanner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        // The first product card in the banner names the product in its badgeText view.
        assertEquals("Chicken Burger", banner.findViewById<RecyclerView>(R.id.products_recycler)!!.getChildAt(0).findViewById<TextView>(R.id.badgeText)!!.text.toString())
        banner.findViewById<View>(R.id.see_all_button)!!.performClick()
        settle()
        val screen = dialogs(activity).filterIsInstance<GarrinoSeltaRiaFragment>().single()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two category sections in the flash sales list, the burgers first.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Burgers", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())
        val cards = list.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)!!
        // the burgers' one sale product, the chicken burger, at its sale price
        assertEquals(listOf("25 QAR"), (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() })
        // the card names it in the view its binding calls badgeText (the first commit's ProductCard); its plus adds it to the cart
        val card = cards.getChildAt(0)
        assertEquals("Chicken Burger", card.findViewById<TextView>(R.id.badgeText)!!.text.toString())
        card.findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        settle()
        // The cart is read through the cart dependencies in the application's dependency map.
        val cart = (ApplicationProvider.getApplicationContext<AlbevoApplication>().dependencies as Map<*, *>)[CartDependencies::class.java] as CartDependencies
        // Counting the cart's items by name shows exactly one Chicken Burger and nothing else.
        assertEquals(mapOf("Chicken Burger" to 1), cart.cartQueryUseCase.getCart().singleCartShortInfo.items.groupingBy { it.name }.eachCount())
        // Scrolling to the second section brings it into layout as the last child.
        list.scrollToPosition(1)
        settle()
        assertEquals("Audio", list.getChildAt(list.childCount - 1).findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun theStockOutPushOpensTheReplacementSheetWhoseChoiceTheServerKeeps() {
        // flagOn returns the application, used here for string lookups.
        val app = flagOn("android_post_order_preference")
        val st = LocalApi.current!!.state
        // the shopper finds the burgers out of stock: the tracking shows the replacement label
        val (activity, order) = openTracking { Orders.stockOut(st, it, 1) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.replacementLabel)!!.visibility)
        val burger = st.data.product(1)!!
        // The suggestion expected in the sheet: another product of the same merchant and section,
        // with at least 2 in stock.
        val other = synchronized(st) { st.data.productsOf(burger.merchantId).first { it.id != 1 && it.sectionId == burger.sectionId && it.stock >= 2 } }

        // the stock-out push opens the tracking with the time to choose, which opens the sheet with the shopper's suggestions
        val deadline = synchronized(st) { Orders.choiceDeadline(order)!! }
        // Seconds left are read before and after opening the sheet, so they bound the countdown
        // shown in between.
        val leftBefore = deadline.remainingSeconds()
        // Navigates to the tracking again with push arguments carrying the deadline, as opening
        // the push does.
        dialogs(activity).first { it is OrderTrackingFragment }.findNavController()
            .navigate(R.id.orderTrackingFragment, HomepageFragmentDirections.toOrderPagesNavigation(order.id, false, "push", deadline).arguments)
        settle()
        val sheet = dialogs(activity).filterIsInstance<MadeDecisionBottomSheetFragment>().single()
        // the toolbar counts down the time left to the server's deadline
        val texts = shown(sheet)
        val leftAfter = deadline.remainingSeconds()
        // Any second between the two readings, formatted as minutes and seconds, must appear; 125
        // seconds would be "02:05".
        assertTrue(texts.toString(), (leftAfter..leftBefore).any { "%02d:%02d".format(it / 60, it % 60) in texts })
        // the list scrolls past its header to the burgers' block: the burgers and the suggestions in their place
        val list = nodes(root(sheet)).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Index 2 is past the header, at the burgers' block.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        settle()
        assertTrue(shown(sheet).containsAll(listOf("Classic Burger", other.name)))

        // nothing chosen yet: the sheet asks again and sends nothing
        click(sheet, app.getString(R.string.refresh))
        assertTrue(synchronized(st) { order.replacementChoices.isEmpty() })
        click(sheet, other.name)
        click(sheet, app.getString(R.string.refresh))
        // The choice maps product 1 to the picked product, copied under the lock.
        assertEquals(mapOf(1 to other.id), synchronized(st) { HashMap(order.replacementChoices) })
        // Sending the choice closes the sheet.
        assertTrue(dialogs(activity).none { it is MadeDecisionBottomSheetFragment })
    }

    @Test
    fun aStockOutPushPastItsDeadlineListsTheRemovedItemsAndItsButtonClosesTheSheet() {
        val app = flagOn("android_post_order_preference")
        val st = LocalApi.current!!.state
        // the burgers ran out six minutes ago: the time to choose is over when the push is opened
        val (activity, order) = openTracking { Orders.stockOut(st, it, 1); it.stockOutAt = it.stockOutAt!!.minusSeconds(360) }
        val deadline = synchronized(st) { Orders.choiceDeadline(order)!! }
        dialogs(activity).first { it is OrderTrackingFragment }.findNavController()
            .navigate(R.id.orderTrackingFragment, HomepageFragmentDirections.toOrderPagesNavigation(order.id, false, "push", deadline).arguments)
        settle()
        val sheet = dialogs(activity).filterIsInstance<MadeDecisionBottomSheetFragment>().single()
        // the stock-out screen: its list scrolled past its header to the removed burgers
        val list = nodes(root(sheet)).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        settle()
        // With the deadline past the countdown shows "00:00".
        assertTrue(shown(sheet).toString(), shown(sheet).containsAll(listOf("00:00", "Classic Burger")))
        // the button's label is drawn over its click layer (the transparent Surface drawn before it), not inside it
        var branch = nodes(root(sheet)).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == app.getString(R.string.stockOutItemsAction) } }
        var layer: SemanticsNode? = null
        // At each level, looks among the siblings placed before the current branch for the last
        // one with a click action; if there is none, moves up a level. Reaching the root without a
        // match makes parent!! throw.
        while (layer == null) {
            val around = branch.parent!!.children
            layer = around.take(around.indexOfFirst { it.id == branch.id }).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            branch = branch.parent!!
        }
        // Invokes the click layer's action, which should close the sheet.
        layer.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(dialogs(activity).none { it is MadeDecisionBottomSheetFragment })
    }

    @Test
    fun theReplacementLabelOpensTheSheetWithTheReplacementTheServerKept() {
        val app = flagOn("android_post_order_preference")
        val st = LocalApi.current!!.state
        val burger = st.data.product(1)!!
        val other = synchronized(st) { st.data.productsOf(burger.merchantId).first { it.id != 1 && it.sectionId == burger.sectionId && it.stock >= 2 } }
        // the burgers went out of stock and the customer already took the other product for them
        val (activity, _) = openTracking { Orders.stockOut(st, it, 1); it.replacementChoices[1] = other.id }
        // Tapping the tracking's replacement label opens the sheet without a push.
        activity.findViewById<View>(R.id.replacementLabel)!!.performClick()
        settle()
        val sheet = dialogs(activity).filterIsInstance<MadeDecisionBottomSheetFragment>().single()
        assertTrue(shown(sheet).toString(), shown(sheet).containsAll(listOf(app.getString(R.string.replacedHeader), "Classic Burger", other.name)))
    }

    /** A feature flag on, as the debug panel overrides it (in this test's own files dir). */
    private fun flagOn(flag: String): AlbevoApplication {
        // The flag is written with a minimum version of "0.0.0", so any app version qualifies.
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"$flag\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        // The refresh runs on the IO dispatcher; settle gives it time, and the assertion makes
        // sure it ended before the test goes on.
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        return app
    }

    /**
     * Depth-first search for the first Compose host view inside the fragment's view.
     */
    private fun root(f: Fragment): SemanticsNode {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The unmerged root keeps child nodes separate, so texts and click actions are found on
        // the nodes that own them.
        return find(f.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * All nodes of the tree in pre-order, the given node first.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> =
        listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Every text of every node, in tree order.
     */
    private fun shown(f: Fragment): List<String> = nodes(root(f)).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node holding [text]. */
    private fun click(f: Fragment, text: String) {
        // The first node holding exactly this text.
        var n: SemanticsNode? = nodes(root(f))
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        // Climbs to the nearest ancestor with a click action; a text with no clickable ancestor
        // makes n!! throw.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** A drive-thru order with the drive-thru flow switched on in the remote config. */
    private fun openDriveThruTracking(fromHome: ((Int) -> NavDirections)? = null, setUp: (localapi.Order) -> Unit = {}): Pair<ForefrontActivity, localapi.Order> {
        // Sets the drive-thru flag through remote config defaults, then refreshes the feature
        // manager the same way flagOn does.
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_drive_thru_order_flow" to """{"is_enabled":true,"min_version_name":"0.0.0"}"""))
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        // Pickup and drive-thru are set before the caller's setUp, so setUp can rely on them.
        return openTracking(fromHome) { it.pickup = true; it.driveThru = true; setUp(it) }
    }

    @After
    fun restoreFlag() {
        // Puts the drive-thru default back to disabled after each test, so the flow stays off for
        // the following tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_drive_thru_order_flow" to """{"is_enabled":false,"min_version_name":"0.0.0"}"""))
    }

    /**
     * The child fragments of each top-level fragment: nav host destinations and the dialogs they
     * show.
     */
    private fun dialogs(activity: ForefrontActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /** A signed-in customer with a burger order the server placed just now, its tracking opened from the order history (or the home's action). */
    private fun openTracking(fromHome: ((Int) -> NavDirections)? = null, setUp: (localapi.Order) -> Unit = {}): Pair<ForefrontActivity, localapi.Order> {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The customer is signed in through the login use cases, so the app's store holds their
        // token.
        signIn(app, "55512377", "Omar Nasser")
        val st = LocalApi.current!!.state
        val placed = synchronized(st) {
            // The server keys customers by country code and phone.
            val c = st.customerByPhone(st.phoneKey("+974", "55512377"))!!
            // A saved address for the customer, matching the delivery address set in the store
            // below.
            st.addressesOf(c).add(Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            val cart = st.cartOf("c${c.id}")
            // Two of product 1 in the cart, which the tracking shows as its single line.
            Carts.setQuantity(st, cart, 1, 2)
            // setUp runs on the placed order still inside the lock, before any screen reads it.
            Orders.place(st, c, cart, "cash").also(setUp)
        }
        // The app's delivery address uses the same point as the saved address.
        app.userStore.deliveryAddress = StoreAddress.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // With a home action the tracking opens from the home fragment's navigation, and the
        // history path is skipped.
        if (fromHome != null) {
            dialogs(activity).first { it is HomepageFragmentV1 }.findNavController().navigate(fromHome(placed.id))
            settle()
            return activity to placed
        }
        // Otherwise the account tab, then its order history.
        activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is AccountFragment }.findNavController().navigate(R.id.orderHistoryFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.dateText) != null }
            .performClick()
        settle()
        return activity to placed
    }

    private fun text(activity: ForefrontActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
}

/** Signs a new customer in as the login screens do (code request, the SMS code, the registration name). */
private fun signIn(app: AlbevoApplication, phone: String, name: String) {
    // The login classes are built by hand from the app's LoginDependencies, as the login screens
    // wire them.
    val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
    val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
    val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
    val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
    runBlocking {
        // Requesting the code must succeed before the server holds an OTP for the phone.
        assertTrue(login.signUpWithForm(form).success == true)
        // The code is the last OTP the local server issued for this phone.
        login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        // Registration adds the customer's name, completing a new sign-up.
        RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
    }
}

/** Lets the main looper run while API answers arrive. */
private fun settle() = repeat(40) {
    // Forty rounds of 100 ms on the main looper's clock plus 50 ms of real sleep: about 4 s of
    // looper time and 2 s of wall time, letting background answers post back.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    Thread.sleep(50)
}
