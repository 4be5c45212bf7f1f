/*
 * Dagger component that fills the @Inject fields of the merchant, marketplace, category and filter
 * screens. It is built from a MerchantComponentDependencies instance through its factory, and it
 * combines those bindings with the providers of its three modules. Because of @MerchantScope, each
 * scoped provider, such as the navigation buses, produces one instance per component. Screens
 * therefore share a bus only when the same component instance injects them.
 */
package com.calleria.merchant.di

import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.category.GridMerchantCategoryFragment
import com.calleria.merchant.presentation.category.MerchantCategoryFragment
import com.calleria.merchant.presentation.category.grid.RouterMerchantCategoryFragment
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingFragment
import com.calleria.merchant.presentation.category.prime.PrimeCategoryPageFragment
import com.calleria.merchant.presentation.dialog.CategoryDeliveryLocationDialogV1
import com.calleria.merchant.presentation.dialog.ChooseCategoryFragment
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsFragment
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersFragment
import com.calleria.merchant.presentation.marketplace.MarketplaceFragment
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentV2
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListFragment
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchFragment
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeFragment
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsFragment
import com.calleria.merchant.presentation.trending.TrendingListFragment
import dagger.Component

@MerchantScope
@Component(
    dependencies = [MerchantComponentDependencies::class],
    modules = [
        MerchantSubComponentModule::class,
        MerchantFilterModule::class,
        MerchantNavigationModule::class,
    ]
)
interface MerchantFragmentComponent {

    /**
     * Each inject method fills only the fields of the instance passed in. Dagger picks members
     * injection by parameter type, so the method names carry no meaning. A screen must call its
     * method before it reads its injected fields.
     */
    fun injectMerchantCategoryFragment(fragment: MerchantCategoryFragment)
    fun injectRouterMerchantCategoryFragment(fragment: RouterMerchantCategoryFragment)
    fun injectCategoryDeliveryLocationDialog(fragment: CategoryDeliveryLocationDialogV1)

    fun injectMarketplaceTagsFragment(fragment: MarketplaceTagsFragment)
    fun injectChooseCategoryFragment(fragment: ChooseCategoryFragment)

    fun injectMarketplaceFragment(fragment: MarketplaceFragment)

    fun injectTrendingListFragment(fragment: TrendingListFragment)

    fun injectChooseTagsFragment(fragment: ChooseTagsFragment)

    fun injectMerchantCategoryActivity(activity: MerchantCategoryActivity)

    fun injectChooseCategoryTreeFragment(fragment: ChooseCategoryTreeFragment)

    fun injectProductBasedSearchFragment(fragment: MarketplaceProductBasedSearchFragment)

    fun injectMarketplaceProductListFragment(fragment: MarketplaceProductListFragment)

    fun injectMarketplaceFragmentV2(fragment: MarketplaceFragmentV2)

    fun injectGridMerchantListingFragment(fragment: GridMerchantListingFragment)

    fun injectGridMerchantCategoryFragment(fragment: GridMerchantCategoryFragment)

    fun injectMarketplaceAllFiltersFragment(fragment: MarketplaceAllFiltersFragment)

    fun injectPrimeCategoryPageFragment(fragment: PrimeCategoryPageFragment)

    /**
     * Dagger supplies the listed modules itself, so create takes only the dependencies; each call
     * returns a new component with its own scoped instances.
     */
    @Component.Factory
    interface MerchantFragmentComponentFactory {
        fun create(dependencies: MerchantComponentDependencies): MerchantFragmentComponent
    }
}
