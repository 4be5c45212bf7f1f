package com.calleria.search.presentation.generalSearch

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.result2.Result2
import app.search.SearchResult
import app.ui.listing.ListRowType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_order_history.presentation.signIn
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.cart.presentation.CartActivity
import com.calleria.cart.presentation.checkout.FixNorthOfOldTown
import com.calleria.forefront.ForefrontActivity
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.filter.FiltersFragmentV2
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchFragment
import com.calleria.search.presentation.view.PopularSearchView
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import localapi.SearchApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Global search: the Food category page (opened from the all-services tab as the app does) hands its search
 * button to category_graph's generalSearchFragment; a term typed there is searched on the search host
 * (/api/v5/search/global) within the category and lists the merchants found with their matching products; a term
 * nothing matches shows the "No results" view. Typing is debounced: a term replaced within 300 ms is not searched.
 * The category chips (/api/v3/category_list) list the categories with the searched one first; another chosen
 * searches the term in it. While typing, /api/v5/suggestions/global suggests merchants and products: a product tapped
 * is searched, a merchant tapped opens its page. A signed-in customer first sees the merchants ordered from before
 * (/api/v5/merchants/global_search/recently_ordered), newest first, until a term is typed. The cart panel under the results shows the cart and opens it.
 * A merchant found opens its page; a product's card opens its page and its counter changes the cart; a term with no
 * results offers the missing-product sheet; the popular terms (/api/v5/popular_terms) show before a term is typed.
 * The filter icon before the category chips opens the filters sheet; pick-up chosen there searches the self-pickup
 * merchants, whose results open (deals-and-map flag on) with the "Show on map" row, which opens the merchants map. A
 * product of another merchant than the cart's asks to clear the cart; confirmed, the cart holds that product alone.
 * In-merchant search: a store's commerce page (Corner Grocer, opened from the Grocery category) hands
 * its search button to the merchant page graph's commerceProductSearchFragment; a term typed there is searched in
 * the store's menu (/api/search/suggest_in_merchant_with_subcategory) and lists the products found under the
 * sections they stand in; a term nothing matches shows the no-result view.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralSearchJobTest {

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.map { row -> // the merchant, then its products' cards
            (listOf((row.getChildAt(0) as TextView).text) + (1 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.badgeText).text }).joinToString("\n") }
    }

    private fun type(field: EditText, term: String) {
        field.setText(term)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS) // the search waits 300 ms for the typing to stop
        settle()
    }

    @Test
    fun categorySearchListsMatchingMerchantsAndProducts() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        // Fries (9 QAR) in the cart: the search screen's cart panel shows the cart and opens it
        val store = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(app, 101, SourceType.DEEPLINK)).setup().get()
        settle()
        val cards = store.findViewById<ViewGroup>(R.id.recommendedList)!!
        (0 until cards.childCount).map { cards.getChildAt(it) }.single { it.findViewById<TextView>(R.id.product_name)?.text == "Fries" }
            .findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        settle()
        val (category, search) = openSearch()
        val root = search.requireView()
        val field = root.findViewById<EditText>(R.id.searchField)!!
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        val empty = root.findViewById<View>(R.id.emptyView)!!
        settle() // the cart panel's flow
        val cartButton = root.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1) as TextView
        assertEquals("1  Burger Yard  9 QAR", cartButton.text.toString())
        cartButton.performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(category).nextStartedActivity.component!!.className)

        field.setText("pizza") // replaced within the 300 ms: never searched
        type(field, "burger")
        assertEquals(setOf("burger"), LocalApi.current!!.state.store { SearchApi.History() }.counts.keys)
        val found = rows(list)
        println("search 'burger': $found")
        assertEquals(listOf("Burger Yard\nClassic Burger\nChicken Burger"), found)
        // Chicken Burger: a stock of 2, none in the cart
        assertEquals("2 left", (list.getChildAt(0) as ViewGroup).getChildAt(2).findViewById<TextView>(R.id.oldPriceText)!!.text.toString())
        assertFalse(empty.isShown)
        val suggestions = root.findViewById<RecyclerView>(R.id.suggestionsList)!!
        // what "burger" suggests: the merchant, then its products; a product tapped is searched, the merchant opens
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        suggestions.layout(0, 0, 1080, 5000)
        assertEquals(listOf("Burger Yard", "Classic Burger", "Chicken Burger"),
            (suggestions.adapter as PagingDataAdapter<*, *>).snapshot().items.map { if (it is ListRowType.Merchant) it.title else (it as ListRowType.Item).title })
        suggestions.getChildAt(2).performClick()
        settle()
        assertEquals(listOf("Burger Yard\nChicken Burger"), rows(list))
        suggestions.getChildAt(0).findViewById<View>(R.id.set6th2)!!.performClick()
        settle()
        assertEquals(101, shadowOf(category).nextStartedActivity.getIntExtra("merchant_id", 0))

        // the category chips: all categories, then the searched category (Food) first and selected; choosing
        // Grocery searches the term there, where nothing matches
        val model = ViewModelProvider(search)[GeneralSearchViewModel::class.java]
        val chips = model.filterItemsState.value
        assertEquals(listOf(0, 62), chips.take(2).map { it.category.id })
        assertTrue(chips.map { it.category.id }.containsAll(listOf(2, 3, 4)))
        assertEquals(listOf(62), chips.filter { it.isSelected }.map { it.category.id })
        model.selectCategory(chips.first { it.category.id == 3 }.category)
        settle()
        assertEquals(View.VISIBLE, empty.visibility)

        type(field, "sushi")
        assertTrue("nothing matches: the empty view shows", empty.visibility == View.VISIBLE)
        assertEquals(View.GONE, list.visibility)
        root.findViewById<View>(R.id.missingProductFeedback)!!.performClick() // the missing-product sheet, for "sushi"
        assertEquals(R.id.missingProductsBottomSheet, search.findNavController().currentDestination!!.id)
    }

    @Test
    fun aPopularTermFindsAProductThatIsAddedAndOpensItsPage() {
        ApplicationProvider.getApplicationContext<AlbevoApplication>().userStore.languageSelected = true
        val (category, search) = openSearch()
        settle() // the popular terms load off the main thread
        val root = search.requireView()
        val popular = root.findViewById<PopularSearchView>(R.id.popularSearchView)!!
        assertEquals(listOf("burger", "pizza", "milk", "roses"), (popular.state as Result2.Success).data)
        // the terms are plain chips (neither selected nor highlighted): their label takes the plain unselected colour
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // a frame: the chips are laid out
        val term = roots(popular).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "burger" } }
        val layout = mutableListOf<TextLayoutResult>().also { term.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        assertEquals(Color(popular.context.getColor(R.color.unselectedContent)), layout.single().layoutInput.style.color)
        popular.onTermClick("burger") // the popular term tapped (a Compose chip) is searched at once
        settle()
        val row = root.findViewById<RecyclerView>(R.id.recyclerView)!!.also { rows(it) }.getChildAt(0) as ViewGroup
        row.getChildAt(1).findViewById<View>(R.id.initial_plus_button_container)!!.performClick() // Classic Burger's plus
        settle()
        val cartPanel = root.findViewById<ViewGroup>(R.id.cartPanel)!!
        assertEquals("1  Burger Yard  28 QAR", (cartPanel.getChildAt(1) as TextView).text.toString())
        row.getChildAt(1).findViewById<View>(R.id.btn_minus_container)!!.performClick() // its minus takes it out again
        settle()
        assertFalse(cartPanel.isShown)
        row.getChildAt(0).performClick()
        assertEquals(101, shadowOf(category).nextStartedActivity.getIntExtra("merchant_id", 0))
        row.getChildAt(1).performClick()
        settle()
        assertEquals(R.id.productFragment, search.findNavController().currentDestination!!.id)
    }

    @Test
    fun theMerchantsOrderedFromBeforeShowUntilATermIsTyped() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        signIn(app, "55512345", "Maya Haddad")
        val st = LocalApi.current!!.state
        synchronized(st) { // Classic Burger at Burger Yard, then a Margherita at Slice Corner
            val customer = st.customerByPhone(st.phoneKey("+974", "55512345"))!!
            st.addressesOf(customer).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            listOf(1, 5).forEach { product ->
                Carts.setQuantity(st, st.cartOf("c${customer.id}"), product, 1)
                Orders.place(st, customer, st.cartOf("c${customer.id}"), "cash")
                st.advanceMinutes(60)
            }
        }
        val (category, search) = openSearch()
        settle()
        val orderAgain = search.requireView().findViewById<ViewGroup>(R.id.orderAgain)!!
        assertEquals(listOf("Order again", "Slice Corner", "Burger Yard"),
            (0 until orderAgain.childCount).map { (orderAgain.getChildAt(it) as TextView).text.toString() })
        orderAgain.getChildAt(2).performClick()
        assertEquals(101, shadowOf(category).nextStartedActivity.getIntExtra("merchant_id", 0))

        type(search.requireView().findViewById(R.id.searchField)!!, "burger")
        assertFalse(orderAgain.isShown)
    }

    @Test
    fun storeSearchListsTheStoresMatchingProducts() {
        val context = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val intent = MerchantPageActivity.newMerchantIntent(context, 202, SourceType.DEEPLINK).putExtra("category_id", 3)
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java, intent).setup().get()
        settle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search button takes one tap a second
        activity.findViewById<View>(R.id.commerce_merchant_header)!!.findViewById<View>(R.id.viewSearchIcon)!!.performClick()
        settle()

        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val search = host.childFragmentManager.fragments.filterIsInstance<CommerceProductSearchFragment>().single()
        val root = search.requireView()
        val field = root.findViewById<EditText>(R.id.searchInput)!!
        val results = root.findViewById<RecyclerView>(R.id.resultsRecycleView)!!
        val model = ViewModelProvider(search)[CommerceProductSearchViewModel::class.java]

        type(field, "juice")
        val found = model.getSearchResultLiveData().value!!
        assertEquals("juice", found.term)
        assertEquals(listOf("Orange Juice", "Apple Juice"),
            found.contentList.filterIsInstance<SearchResult.ProductResult>().map { it.item.data.name })
        assertEquals(listOf(listOf("Juices")),
            found.contentList.filterIsInstance<SearchResult.Subcategories>().map { row -> row.data.map { it.text } })
        assertEquals(View.VISIBLE, results.visibility)

        type(field, "zzzz")
        assertTrue(model.getSearchResultLiveData().value!!.isResultEmpty)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.noResultContainer)!!.visibility)
        assertEquals(View.GONE, results.visibility)
        // The no-result view says so, and its button opens the missing-product sheet.
        val noResult = root.findViewById<View>(R.id.noResultContainer)!!
        assertEquals(listOf("No products found", "Try another word, or tell us what you were looking for", "Tell us what's missing"),
            listOf(R.id.problemTitle, R.id.problemDescription, R.id.problemActionButton).map { noResult.findViewById<TextView>(it)!!.text.toString() })
        noResult.findViewById<View>(R.id.problemActionButton)!!.performClick()
        settle()
        assertEquals(R.id.missingProductsBottomSheet, search.findNavController().currentDestination!!.id)
    }

    private fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The Compose node holding [text] (the first clickable one when null), clicked (frames held: no compose test rule). */
    private fun click(root: View, text: String?) {
        var n: SemanticsNode? = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first {
            if (text == null) it.config.getOrNull(SemanticsActions.OnClick) != null else it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // a frame: what the click changed is drawn
    }

    @Test
    fun theFilterIconOpensTheFiltersAndAPickupSearchOpensTheMap() {
        ApplicationProvider.getApplicationContext<AlbevoApplication>().userStore.languageSelected = true
        flag("android_deals_and_map", true)
        try {
            val (_, search) = openSearch()
            val root = search.requireView()
            type(root.findViewById(R.id.searchField)!!, "burger")
            click(root.findViewById(R.id.fastFiltersCategory)!!, null) // the filter icon
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            assertEquals(R.id.filtersFragmentV2, search.findNavController().currentDestination!!.id)
            val sheet = search.parentFragmentManager.fragments.filterIsInstance<FiltersFragmentV2>().single().requireDialog().window!!.decorView
            repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
            click(sheet, "Pickup")
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            sheet.layout(0, 0, 1080, 5000)
            settle()
            click(sheet, "Done") // a filter chosen: the first button reads "Reset", "Done" applies
            val map = root.findViewById<TextView>(R.id.showOnMap)!!
            assertEquals(View.VISIBLE, map.visibility)
            map.performClick()
            assertEquals(R.id.evviNoFragment, search.findNavController().currentDestination!!.id)
        } finally {
            flag("android_deals_and_map", false)
        }
    }

    /** A remote-config flag (off in the code's defaults) set, and the app's flags read again. */
    private fun flag(name: String, on: Boolean) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(name to "{\"is_enabled\":$on,\"min_version_code\":0}"))
        CoroutineScope(Dispatchers.IO).launch { ApplicationProvider.getApplicationContext<AlbevoApplication>().featureManager.refresh() }
        settle()
    }

    @Test
    @Config(shadows = [FixNorthOfOldTown::class]) // the device's location, which the cart's merchant details are asked with
    fun theCartPanelsFeeRowOpensTheFeeInfo() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        flag("android_valvabex_delivery_fee_panel", true)
        try { // Lemonade (12 QAR) added on the search: the fee row shows Burger Yard's fee and opens its info
            val (_, search) = openSearch()
            val root = search.requireView()
            val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
            type(root.findViewById(R.id.searchField)!!, "lemonade")
            (list.also { rows(it) }.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
            settle()
            val fee = root.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(0) as TextView
            assertTrue(fee.text.toString(), fee.isShown && "Free delivery if you add 68 QAR more" in fee.text.toString())
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
            fee.performClick()
            settle()
            assertEquals(R.id.deliveryFeeInfoBottomSheet, search.findNavController().currentDestination!!.id)
        } finally {
            flag("android_valvabex_delivery_fee_panel", false)
        }
    }

    @Test
    fun aProductOfAnotherMerchantClearsTheCartOnceConfirmed() {
        ApplicationProvider.getApplicationContext<AlbevoApplication>().userStore.languageSelected = true
        val (_, search) = openSearch()
        val root = search.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun plus() = (list.also { rows(it) }.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        type(root.findViewById(R.id.searchField)!!, "burger")
        plus() // Classic Burger, Burger Yard
        settle()
        type(root.findViewById(R.id.searchField)!!, "margherita")
        plus() // Margherita, Slice Corner: the cart is Burger Yard's
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive)!!.performClick()
        settle()
        assertTrue((root.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1) as TextView).text.toString().startsWith("1  Slice Corner"))
    }

    /** The search screen as the app reaches it: the all-services tab's Food box, then the category page's search button. */
    private fun openSearch(): Pair<MerchantCategoryActivity, GeneralSearchFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()
        val boxes = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 5000)
        boxes.getChildAt(0).findViewById<View>(R.id.card)!!.performClick()
        settle()
        ShadowChoreographer.setPaused(true) // frames held, as in MerchantCategoryJobTest
        val category = Robolectric.buildActivity(MerchantCategoryActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        settle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search button takes one tap a second
        category.findViewById<View>(R.id.searchButton)!!.performClick()
        settle()

        val host = category.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.childFragmentManager.executePendingTransactions() // frames held: the navigation's transaction is run here
        val search = host.childFragmentManager.fragments.filterIsInstance<GeneralSearchFragment>().single()
        return category to search
    }
}
