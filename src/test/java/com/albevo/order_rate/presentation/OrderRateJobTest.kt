/*
 * Runs the order-rating sheets in a Robolectric MerchantPageActivity and checks which sheet each
 * choice leads to and what ends up in UserStore. Most tests first write an unrated order 501 into
 * UserStore, open merchant 101's page and show BottomOrderRateFragment under its tag, the way the
 * reviews page does. The follow-up sheets are then found by tag in the activity's fragment
 * manager. The first test instead signs in, fills a cart and places the order through the cart
 * screens, then checks that the stored unrated order is the one the server holds. Between steps,
 * settle moves the main looper's clock forward so click-throttled buttons accept the next tap.
 */
package com.albevo.order_rate.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as PageSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.UserStore
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.CartActivity
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Rating the last order. The merchant's reviews page opens BottomOrderRateFragment on its
 * activity (MerchantReviewsFragment.showOrderRateSheet); the sheet shows the order waiting for a
 * rating, a low rating leads to BottomOrderImproveFragment, whose comment is sent with the rating and
 * marks the order as rated.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRateJobTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Looks up view ids by name at runtime. An unknown name gives 0, so findViewById returns null
     * and the following !! fails.
     */
    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    /**
     * 40 rounds of 50 ms move the main looper's clock two seconds in all, beyond the one-second
     * gap the buttons need between clicks.
     */
    private fun settle() = repeat(40) {
        // The main clock moves too: the sheets' buttons take one click a second (SafeClickListener).
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // The real sleep gives work running off the main thread time to post its results before
        // the next idle.
        Thread.sleep(25)
    }

    private val store = UserStore(context, Gson())

    /**
     * Set by openRateSheet, which each test must call before sheet() or the assertions use it.
     */
    private lateinit var activity: MerchantPageActivity

    /**
     * The decor view of the tagged DialogFragment's dialog window. It is null when no fragment has
     * that tag or the fragment has no dialog.
     */
    private fun sheet(tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView

    /** The merchant's page, and on it the rating sheet as its reviews page opens it; returns the sheet's view. */
    private fun openRateSheet(keepOrder: Boolean = true): View {
        // What the app keeps of the last order (merchant 101 of the local API's catalogue), as the checkout
        // stores the order it places (UserStore.createOrderIfNewer).
        if (keepOrder) store.createOrderIfNewer(501, 101, "Burger Yard", "Burger Yard", "", "101", "62", true)
        // setup() takes the activity through create, start and resume before get() returns it.
        activity = Robolectric.buildActivity(
            MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 101, PageSource.DEEPLINK)
        ).setup().get()
        settle()
        // The title check below ties the shown sheet to the stored order's merchant name.
        BottomOrderRateFragment.newInstance(SourceType.REVIEWS_PAGE.value)
            .show(activity.supportFragmentManager, "BottomOrderRateFragment")
        settle()
        val rateView = sheet("BottomOrderRateFragment")!!
        assertEquals("Burger Yard", rateView.findViewById<TextView>(id("titleLabel"))!!.text.toString())
        return rateView
    }

    /** A signed-in customer's Burger Yard cart placed at checkout: the sheet asks to rate that order. */
    @Test
    fun theOrderPlacedAtCheckoutIsTheOneTheSheetAsksToRate() {
        // The application's dependency map is keyed by class; a missing entry fails on the cast.
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512391")
        // Signs up, then verifies with the last code the local API issued for that number, so the
        // app is signed in before the cart is filled.
        runBlocking {
            login.signUpWithForm(form)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp("55512391")!! })
        }
        val server = LocalApi.current!!.state
        // Adds products 1 and 3 through the cart use case, building each MenuData from the
        // server's catalogue entry.
        for (p in listOf(server.data.product(1)!!, server.data.product(3)!!)) {
            ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase.addItemAndGetCart(
                MenuData(p.id, p.name, p.englishName, p.description, p.price, null, null, p.price, p.price, 0.0, p.sectionId, p.sectionId,
                    emptyList(), p.merchantId, 0, 0, p.stock, 0, merchantName = "Burger Yard", productId = p.productKey, productVertical = null,
                    marketplaceMainCategories = null, marketplaceSubCategories = null),
                DeliveryType.DELIVERY, "food",
            )
        }
        // The address is added to the customer's list under the server's lock. Its id is then
        // copied into the app's delivery address so both sides refer to the same record.
        val saved = synchronized(server) {
            localapi.Address(server.newId()).also { it.name = "Home"; it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52
                server.addressesOf(server.customerByPhone(server.phoneKey("+974", "55512391"))!!).add(it) }
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town").copy(id = saved.id, label = "Home")
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        // Repeated settle rounds let each screen finish loading before the next tap: the cart,
        // then checkout, then placing the order.
        repeat(3) { settle() }
        cart.findViewById<View>(id("checkoutBtn"))!!.performClick()
        repeat(6) { settle() }
        cart.findViewById<View>(id("placeOrderButton"))!!.performClick()
        repeat(6) { settle() }

        // single() also asserts that the server holds exactly one order; its id must match the
        // order UserStore reports as not yet rated.
        assertEquals(synchronized(server) { server.orders.single().id }, store.getNotRatedOrder()?.id)
        // keepOrder = false skips writing order 501, so the sheet has to show the order placed
        // above.
        openRateSheet(keepOrder = false)
    }

    @Test
    fun lowRatingWithCommentMarksTheOrderRated() {
        val rateView = openRateSheet()

        // Tapping thumbnail is the low-rating path: the rate sheet goes away and the improve sheet
        // opens.
        rateView.findViewById<View>(id("thumbnail"))!!.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment"))
        val improveView = sheet("BottomOrderImproveFragment")!!
        improveView.findViewById<EditText>(id("fieldAddComment"))!!.setText("The fries were cold")
        improveView.findViewById<View>(id("submitButton"))!!.performClick()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderImproveFragment"))
        // Submitting the comment stores 501 as the rated order and turns off review requests.
        assertEquals(501, store.alreadyRatedOrderId)
        assertFalse(store.shouldRequestReview())
    }

    @Test
    fun highRatingGoesToTheThanksSheetAndCompletes() {
        // Tapping statusIcon is the high-rating path, which opens the thanks sheet rather than the
        // improve sheet.
        openRateSheet().findViewById<View>(id("statusIcon"))!!.performClick()
        settle()
        val thanksView = sheet("BottomSmileThanksFragment")!!
        assertNull(sheet("BottomOrderImproveFragment"))
        thanksView.findViewById<EditText>(id("fieldAddComment"))!!.setText("Great burger")
        thanksView.findViewById<View>(id("submitButton"))!!.performClick()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomSmileThanksFragment"))
        assertEquals(501, store.alreadyRatedOrderId)
    }

    @Test
    fun backingOutOfTheSheetStillCountsTheOrderAsRated() {
        openRateSheet()
        // Back is sent through the dialog's OnBackPressedDispatcher, which works only if the
        // dialog is a ComponentDialog.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment") as DialogFragment).dialog
        (dialog as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomOrderRateFragment"))
        // Leaving the sheet with back still stores order 501 as rated.
        assertEquals(501, store.alreadyRatedOrderId)
        assertFalse(store.shouldRequestReview())
    }
}
