/*
 * Drives the shopping list builder end to end in Robolectric against merchant 202's page. The test
 * turns the builder flag on through remote config defaults and refreshes the feature manager on an
 * IO coroutine. It then opens the merchant page, taps the header's search icon, and follows the
 * in-store search fragment's onboarding banner into the builder fragment. From there it feeds
 * pasted text straight to the builder's view model, asks for results, and checks the result view
 * model's state and the recycler's item count. Compose content is found and clicked through its
 * semantics nodes, and the flag default goes back to off after each test.
 */
package com.albevo.feature_shop_list_builder

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShopListBuilderFragment
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderViewModel
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultListFragment
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultViewModel
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.AdapterItem
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The shopping list builder: with its flag on (off in the code's defaults), a store's in-store search
 * (Corner Grocer, a sub-category view store, without the cashback row the page's own shopping-list chip follows) shows
 * the onboarding banner whose "Try it" opens the builder; a pasted list becomes
 * one row a term, and "Find products" opens the results, searched in the store's branch on the local API
 * (multi_search_in_merchant): juices and water found, cake not.
 */
@RunWith(RobolectricTestRunner::class)
class ShopListBuilderJobTest {

    /**
     * Sixty rounds of idling the main looper with 50 ms of real sleep between them, about three
     * seconds of wall time, so work on background threads can finish and post its results back to
     * the main thread before the next check.
     */
    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    /**
     * A view that is itself a Compose root contributes its whole unmerged semantics tree, and a
     * view group contributes whatever its children yield, so Compose content nested anywhere under
     * the view is found; unmerged trees keep text and click actions on their own nodes.
     */
    private fun nodes(v: View): List<SemanticsNode> =
        ((v as? ViewRootForTest)?.let { r -> all(r.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first listing of a node and all its descendants, each parent before its children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** The remote config's "android_shopping_list_builder" flag. */
    private fun builderFlag(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_shopping_list_builder" to
        """{"is_enabled":$on,"min_version_name":"0.0.0"}"""))

    /**
     * Runs after each test so the remote config default for the builder is off again for whatever
     * runs next in the same process.
     */
    @After
    fun restoreFlag() { builderFlag(false) }

    @Test
    fun builtListIsSearchedInTheStore() {
        builderFlag(true)
        val context = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The flag set above only takes effect once the feature manager refreshes; the refresh
        // runs on the IO dispatcher while settle turns the main looper, and the assertion fails
        // the test if it has not completed by then rather than going on with stale flags.
        val refresh = CoroutineScope(Dispatchers.IO).launch { context.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 202, SourceType.DEEPLINK)).setup().get()
        settle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search button takes one tap a second
        activity.findViewById<View>(R.id.commerce_merchant_header)!!.findViewById<View>(R.id.viewSearchIcon)!!.performClick()
        settle()
        // The merchant page's screens live in the single NavHostFragment's child fragment manager,
        // so the search, builder and results fragments are looked up there, not in the activity's
        // own manager.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val search = host.childFragmentManager.fragments.filterIsInstance<CommerceProductSearchFragment>().single()
        val banner = nodes(search.requireView().findViewById(R.id.onboardingBanner)!!)
        assertTrue(banner.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Shopping list" } })
        // The "Try it" text node need not carry the click action itself, so the walk climbs
        // parents until one has OnClick; reaching the root without one ends in a null-pointer
        // failure.
        var tryIt: SemanticsNode? = banner.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Try it" } }
        while (tryIt!!.config.getOrNull(SemanticsActions.OnClick) == null) tryIt = tryIt.parent
        tryIt.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        val builder = host.childFragmentManager.fragments.filterIsInstance<ShopListBuilderFragment>().single()
        val list = ViewModelProvider(builder)[ShoppingListBuilderViewModel::class.java]
        // Pasting three lines into row 0 yields one row per line plus a trailing empty row, which
        // is what the next assertion traces: juice, water, cake and "".
        list.showMessage(0, "juice\nwater\ncake")
        assertEquals(listOf("juice", "water", "cake", ""), list.items.value.map { it.text })
        list.showResults()
        settle()

        val results = host.childFragmentManager.fragments.filterIsInstance<ResultListFragment>().single()
        val items = ViewModelProvider(results)[ResultViewModel::class.java].getStateFlow().value!!.items
        // Juice gives one result group of 2 products and water one of 1, while cake gives a
        // not-found entry; the adapter count of 3 shows each group and the not-found entry is one
        // adapter item, not one per product.
        assertEquals(listOf(2, 1), items.filterIsInstance<AdapterItem.ResultType>().map { it.data.size })
        assertEquals(listOf("cake"), items.filterIsInstance<AdapterItem.NotFoundType>().map { it.title })
        assertEquals(3, results.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Lines pasted on the second-to-last row keep the last row after them.
        assertEquals(listOf("juice", "water", "cake"), list.items.value.map { it.text })
        // Pasting into row 1 replaces that row's text with the first pasted line and inserts the
        // rest right after it: juice, water, cake becomes juice, water, milk, cake, with cake
        // shifted down.
        list.showMessage(1, "water\nmilk")
        assertEquals(listOf("juice", "water", "milk", "cake"), list.items.value.map { it.text })
    }
}
