package com.calleria.forefront.account.presentation.loyalty

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.ui.binding6.ProfileHeaderBinding
import app.ui.binding6.ProgressDetailBinding
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingFragment
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.R
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardFragment
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductFragment
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherFragment
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftFragment
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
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
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import localapi.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/**
 * Loyalty: with the loyalty tab and points flags on, a customer whose order of 650 was delivered
 * opens the loyalty tab: the balance the server computed shows, with the rewards it offers; a reward the
 * balance does not cover is refused with a toast; redeeming one it covers gives a voucher code and the
 * balance the server then holds shows on the screen.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobTest {

    @Test
    fun deliveredOrderPointsShowAndRedeemingARewardSpendsThem() {
        val (app, activity) = openLoyaltyTab("55598765", "Omar Nasser")
        val server = LocalApi.current!!.state
        val customer = server.customerByPhone(server.phoneKey("+974", "55598765"))!!
        assertEquals("650 points", activity.findViewById<View>(R.id.pointsCard)!!.findViewById<TextView>(R.id.points)!!.text.toString())

        val rewards = activity.findViewById<RecyclerView>(R.id.redemptionItemList)!!
        assertEquals(3, rewards.adapter!!.itemCount)
        assertEquals(listOf("5 voucher", "15 voucher", "30 voucher"), rewardTitles(rewards))
        rewardRow(rewards, "15 voucher").performClick()
        settle()
        val popup = Shadows.shadowOf(app).latestPopupWindow!!.contentView
        assertTrue(popup.allViews.filterIsInstance<TextView>().any { it.text.toString() == app.getString(R.string.unavailable_points_redemption_toast) })

        rewardRow(rewards, "5 voucher").performClick()
        settle()
        clickComposeButton(dialogView(activity.supportFragmentManager, RedemptionCenterProductFragment::class.java), app.getString(R.string.redeem))
        settle()
        val voucherSheet = dialogView(activity.supportFragmentManager, RedeemVoucherFragment::class.java)
        val code = voucherSheet.findViewById<TextView>(R.id.voucherItemCode)!!.text.toString()
        assertEquals(150, server.pointsOf(customer).balance)
        assertTrue(server.issuedVouchers.single { it.ownerId == customer.id }.code == code)

        voucherSheet.findViewById<View>(R.id.gotItButton)!!.performClick()
        settle()
        assertEquals("150 points", activity.findViewById<View>(R.id.pointsCard)!!.findViewById<TextView>(R.id.points)!!.text.toString())
        assertEquals("150 points expire soon", activity.findViewById<TextView>(R.id.spendPointsExpire)!!.text.toString())
    }

    /** The account tab's points line opens the loyalty tab. */
    @Test
    fun theAccountTabsPointsLineOpensTheLoyaltyTab() {
        val (_, activity) = openLoyaltyTab("55598768", "Huda Amin")
        val tabs = activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!
        tabs.selectedItemId = NavIds.accountTab
        settle()
        activity.findViewById<View>(R.id.pointsText)!!.performClick()
        settle()
        assertEquals(NavIds.loyaltyTab, tabs.selectedItemId)
        assertEquals("650 points", activity.findViewById<View>(R.id.pointsCard)!!.findViewById<TextView>(R.id.points)!!.text.toString())
    }

    /** The rewards hub from the loyalty tab's toolbar: the programme page the server gives, and its cashback dashboard. */
    @Test
    fun rewardsHubShowsTheProgrammeTheServerGives() {
        val (_, activity) = openLoyaltyTab("55598766", "Mona Saleh")
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_quests, 0)
        settle()
        assertEquals("Rewards", activity.findViewById<TextView>(R.id.emptyText)!!.text.toString())
        assertEquals("650 points", activity.findViewById<View>(R.id.layoutMembershipInfo)!!.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        assertEquals("Wallet", activity.findViewById<TextView>(R.id.accountText)!!.text.toString())
        activity.findViewById<View>(R.id.layoutCashbackEarned)!!.performClick()
        settle()
        val dashboard = dialogView(activity.supportFragmentManager, CashbackDashboardFragment::class.java)
        val achievement = dashboard.findViewById<View>(R.id.achievements)!!
        assertEquals("1", achievement.findViewById<TextView>(R.id.textTitle)!!.text.toString())
        assertEquals("Delivered orders", achievement.findViewById<TextView>(R.id.textSubtitle)!!.text.toString())
        val graphs = dashboard.findViewById<ViewGroup>(R.id.graphs)!!
        assertTrue(graphs.childCount > 1 && graphs.findViewById<View>(R.id.editButton) == null)
    }

    /** With the quests flag on, the onboarding's end joins the server's quests; the finished one's reward is claimed there. */
    @Test
    fun questsTheServerHasShowAndTheFinishedOnesRewardIsClaimed() {
        val (_, activity) = openLoyaltyTab("55598767", "Sara Ali", quests = true)
        val server = LocalApi.current!!.state
        val customer = server.customerByPhone(server.phoneKey("+974", "55598767"))!!
        repeat(4) {
            find(activity.supportFragmentManager, LoyaltyOnboardingFragment::class.java)?.requireView()?.findViewById<View>(R.id.retryButton)?.performClick()
            settle()
        }
        assertEquals(setOf(1, 2), server.pointsOf(customer).joinedQuests)
        val quests = activity.findViewById<RecyclerView>(R.id.questList)!!
        assertEquals(listOf("First order", "Regular"), (0..1).map { ProgressDetailBinding.bind(rewardAt(quests, it)).valueText.text.toString() })

        // The first order's quest is done (its order delivered): the claim tab holds it, and its claim reaches the server.
        activity.findViewById<View>(R.id.questTypeClaimReward)!!.performClick()
        settle()
        ProgressDetailBinding.bind(rewardAt(quests, 0)).actionButton.performClick()
        settle()
        assertEquals(setOf(1), server.pointsOf(customer).claimedQuests)
    }

    /** The rewards hub's wallet card opens the wallet; its gift tab sends an amount to another customer's phone. */
    @Test
    fun aGiftFromTheWalletReachesTheServer() {
        val (_, activity) = openLoyaltyTab("55598767", "Rana Khalil")
        val st = LocalApi.current!!.state
        val omar = synchronized(st) { st.signIn(st.phoneKey("+974", "55598765")).first }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_quests, 0)
        settle()
        activity.findViewById<View>(R.id.layoutWallet)!!.performClick()
        settle()
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle()
        val gift = find(activity.supportFragmentManager, WalletGiftFragment::class.java)!!.requireView()
        // Typed as after a tap: each field takes the focus first (the phone field then shows its mask's prefix).
        gift.findViewById<TextView>(R.id.fieldNumber)!!.apply { requestFocus() }.text = "55598765"
        gift.findViewById<TextView>(R.id.fieldAmount)!!.apply { requestFocus() }.text = "20"
        gift.findViewById<View>(R.id.btnProceed)!!.performClick()
        settle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(com.calleria.albevo.R.id.buttonPositive)!!.performClick()
        settle()
        assertEquals(70.0, synchronized(st) { st.wallet(omar).balance }, 0.001)
    }

    /** Signs [phone] in with an order of 650 delivered and opens the loyalty tab with the loyalty flags (and [quests]) on. */
    private fun openLoyaltyTab(phone: String, name: String, quests: Boolean = false): Pair<AlbevoApplication, ForefrontActivity> {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // Animations off, as on a test device: the screen's loading shimmers then stand still.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The remote flags for the loyalty tab and for points with redemption, as the debug panel overrides them.
        File(app.filesDir, "debug_feature_flags.json").writeText(
            "{\"android_loyalty_bottom_bar\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}," +
                "\"android_loyalty_points\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}," +
                "\"android_quests_enabled\":{\"is_enabled\":$quests,\"min_version_name\":\"0.0.0\"}}"
        )
        // The refresh waits for Remote Config, whose answers come through the main looper.
        val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
        while (!refresh.isCompleted) settle()
        runBlocking { refresh.await() }
        signIn(app, phone, name)
        val server = LocalApi.current!!.state
        val customer = server.customerByPhone(server.phoneKey("+974", phone))!!
        // An order of 650 delivered (40 minutes on): the server gives its points when the balance is asked for.
        server.orders.add(Order(server.newId(), customer.id, server.data.merchants.first().id, server.now()).apply { subtotal = 650.0 })
        server.advanceMinutes(40)

        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.loyaltyTab
        settle()
        return app to activity
    }

    private fun rewardTitles(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { ProfileHeaderBinding.bind(rewardAt(list, it)).nameText.text.toString() }

    private fun rewardRow(list: RecyclerView, title: String): View =
        (0 until list.adapter!!.itemCount).asSequence().map { rewardAt(list, it) }
            .first { row -> ProfileHeaderBinding.bind(row).nameText.text.toString() == title }

    /** The row of one reward, scrolled into the (horizontal) list. */
    private fun rewardAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 600)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        fm.fragments.forEach { f ->
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun dialogView(fm: FragmentManager, type: Class<out DialogFragment>): View =
        find(fm, type)!!.requireDialog().window!!.decorView

    /** Taps the Compose button whose merged text holds [label], as a finger would (its click action). */
    private fun clickComposeButton(root: View, label: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val owner = root.allViews.filterIsInstance<ViewRootForTest>().first().semanticsOwner
        val node = all(owner.rootSemanticsNode).first { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Signs a new customer in as the login screens do (code request, the SMS code, the registration name). */
    private fun signIn(app: AlbevoApplication, phone: String, name: String) {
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

    /** Lets the main looper run (its clock moving on) while API answers arrive. */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}
