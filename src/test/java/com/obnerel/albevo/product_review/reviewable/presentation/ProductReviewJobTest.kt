/*
 * Tests product reviews end to end: the full app runs under Robolectric against the in-process
 * LocalApi server. signInWithDeliveredOrder logs in through the real login use case, using the
 * code the server recorded. It then adds an order straight into the server's state under its lock.
 * openReviewableProducts starts the main activity, finds the home fragment and navigates to the
 * reviewable products' sheet. Sign-in and the order must come first, so they exist when the sheet
 * loads its list. Tests then check Compose semantics, the fragment manager and the server's stored
 * reviews.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.allViews
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewBottomSheet
import org.robolectric.Shadows
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenResult
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenResult
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenSpec
import review.ReviewState
import localapi.MoreApi
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import localapi.Order
import localapi.OrderLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Product reviews: a customer with a delivered order opens the reviewable products' sheet from the home page
 * (home_graph's toReviewableProducts action; nothing in the first commit's code takes it, the marketplace_product_review
 * deeplink only re-opens itself); the sheet lists the order's products from the server. Tapping a product's star opens
 * the create-review sheet (to_create_product_review); its text and send go to the server, which keeps the review, and
 * the product leaves the list; no stars are refused with the sheet's error message. The create sheet's result takes a
 * reviewed product off the list, and the last one closes the list telling its caller that all are reviewed.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewJobTest {

    /**
     * An empty rule, because the Compose content lives in fragments that the test starts itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * Fails when the test class is built if no local server is running.
     */
    private val server = LocalApi.current!!

    private fun settle() {
        // 40 rounds of 100 ms of looper time plus 30 ms of real sleep: 4 s on the looper clock and
        // at least 1.2 s of wall time. This lets answers from the server's threads arrive and the
        // work they post run.
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    /**
     * Searches the unmerged tree, so text inside a merged clickable row still matches on its own
     * node. It is true when at least one node matches.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Signs a customer in with the SMS code and gives them an order from Burger Yard, delivered 40 minutes later. */
    private fun signInWithDeliveredOrder(): Order {
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            // Sign-up must succeed first; it is what makes the server record the code that lastOtp
            // reads.
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val st = server.state
        // The server's state is shared with its own threads, so the lookup, the order insert and
        // the clock move all happen under its lock.
        return synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            Order(st.newId(), c.id, 101, st.now()).apply {
                lines += OrderLine(1, "Classic Burger", 28.0, 1, "")
                lines += OrderLine(3, "Fries", 9.0, 2, "")
                st.orders.add(this)
                st.advanceMinutes(40)
            }
        }
    }

    private fun openReviewableProducts(): HomepageFragmentV1 {
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // The home fragment is a child of the activity's top fragments. single() fails unless
        // exactly one is found.
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        home.findNavController().navigate(NavIds.toReviewableProducts,
            bundleOf("spec" to ReviewableProductsScreenSpec(ReviewableProductsSource.DEFAULT)))
        settle()
        return home
    }

    @Test
    fun theDeliveredOrdersProductsAreListedForReview() {
        signInWithDeliveredOrder()
        openReviewableProducts()
        assertTrue(shows("Classic Burger"))
        assertTrue(shows("Fries"))
        assertTrue(shows("Burger Yard"))
    }

    @Test
    fun aReviewWrittenInTheCreateSheetReachesTheServerAndLeavesTheList() {
        val order = signInWithDeliveredOrder()
        val home = openReviewableProducts()
        val fm = home.parentFragmentManager
        compose.onAllNodes(isSelectable())[3].performClick() // Classic Burger's fourth star
        settle()
        assertTrue(fm.fragments.single { it is CreateProductReviewBottomSheet }.isVisible)
        assertTrue(shows("Write a review"))
        compose.onNode(hasSetTextAction()).performTextInput("Juicy")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Send anonymously"))).performClick() // its switch
        compose.onNodeWithText("Send").performClick()
        settle()
        // store { ... } returns the server's reviews container. single() asserts that exactly one
        // customer has reviews.
        val kept = synchronized(server.state) { server.state.store { MoreApi.Reviews() }.byCustomer.values.single() }
        // The server keys a review by order id × 100000 + line number; for order id 7 the burger's
        // key is 700001.
        val burgerItem = order.id.toLong() * 100000 + 1
        assertEquals(listOf(1, 4, "Juicy", true), kept[burgerItem]!!.let { listOf(it.productId, it.rating, it.text, it.anonymous) })
        assertTrue(fm.fragments.none { it is CreateProductReviewBottomSheet })
        assertTrue(shows("Fries"))
        assertFalse(shows("Classic Burger"))

        // The create sheet opened (by the sheet's own action) on Fries before a star is chosen: the server refuses no stars.
        val sheet = fm.fragments.filterIsInstance<ReviewableProductsBottomSheet>().single()
        // After the burger's review only Fries remains, so single() also checks the list shrank.
        val fries = (sheet.viewModel.state.value as ReviewState.ReviewStateData).items.single()
        // A spec rating of 0 means no star is chosen, which the server refuses.
        sheet.findNavController().navigate(CreateProductReviewDirections.toCreateProductReview(CreateProductReviewScreenSpec(fries, 0)))
        settle()
        compose.onNodeWithText("Send").performClick()
        settle()
        // The error is shown in a popup window, so its text views are searched through the
        // application's shadow.
        val popup = Shadows.shadowOf(app).latestPopupWindow!!.contentView
        assertTrue(popup.allViews.filterIsInstance<TextView>().any { it.text.toString() == "Something went wrong. Please try again." })
        assertTrue(fm.fragments.single { it is CreateProductReviewBottomSheet }.isVisible)
        assertEquals(1, kept.size)
    }

    @Test
    fun sentReviewsLeaveTheListAndTheLastOneClosesIt() {
        signInWithDeliveredOrder()
        val home = openReviewableProducts()
        val sheet = home.parentFragmentManager.fragments.filterIsInstance<ReviewableProductsBottomSheet>().single()
        var closedWith: ReviewableProductsScreenResult? = null
        // Registered before any review, with home as the lifecycle owner, so the result sent when
        // the last product goes is caught.
        home.parentFragmentManager.setFragmentResultListener("reviewable_products_screen_result", home) { _, b ->
            closedWith = b.getParcelable("data", ReviewableProductsScreenResult::class.java)
        }
        val items = (sheet.viewModel.state.value as ReviewState.ReviewStateData).items
        assertEquals(listOf("Classic Burger", "Fries"), items.map { it.productName })
        // Posts the create sheet's result straight to the list sheet's fragment manager, as the
        // create sheet would. This skips its UI, and true marks the product as reviewed.
        fun reviewed(index: Int) = sheet.parentFragmentManager.setFragmentResult("create_product_review_screen_result",
            bundleOf("data" to CreateProductReviewScreenResult(items[index], true)))

        reviewed(0)
        settle()
        assertFalse(shows("Classic Burger"))
        assertTrue(shows("Fries"))
        // One product is still listed, so the list must not have closed or answered yet.
        assertEquals(null, closedWith)

        reviewed(1)
        settle()
        assertTrue(home.parentFragmentManager.fragments.none { it is ReviewableProductsBottomSheet })
        assertEquals(ReviewableProductsScreenResult(true), closedWith)
    }
}
