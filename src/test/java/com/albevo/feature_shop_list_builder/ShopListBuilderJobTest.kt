package com.albevo.feature_shop_list_builder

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
import com.calleria.albevo.R
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 10, the shopping list builder: on a store's commerce page (Corner Grocer, a sub-category view store) the
 * shopping-list button of the sub-categories row opens the builder through the page's action; a pasted list becomes
 * one row a term, and "Find products" opens the results, searched in the store's branch on the local API
 * (multi_search_in_merchant): juices and water found, cake not.
 */
@RunWith(RobolectricTestRunner::class)
class ShopListBuilderJobTest {

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    @Test
    fun builtListIsSearchedInTheStore() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(context, 202, SourceType.DEEPLINK)).setup().get()
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.childFragmentManager.fragments.filterIsInstance<CommerceMerchantPageFragment>().single().onShoppingListClick()
        settle()

        val builder = host.childFragmentManager.fragments.filterIsInstance<ShopListBuilderFragment>().single()
        val list = ViewModelProvider(builder)[ShoppingListBuilderViewModel::class.java]
        list.showMessage(0, "juice\nwater\ncake")
        assertEquals(listOf("juice", "water", "cake", ""), list.items.value.map { it.text })
        list.showResults()
        settle()

        val results = host.childFragmentManager.fragments.filterIsInstance<ResultListFragment>().single()
        val items = ViewModelProvider(results)[ResultViewModel::class.java].getStateFlow().value!!.items
        assertEquals(listOf(2, 1), items.filterIsInstance<AdapterItem.ResultType>().map { it.data.size })
        assertEquals(listOf("cake"), items.filterIsInstance<AdapterItem.NotFoundType>().map { it.title })
        assertEquals(3, results.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
