/*
 * Provides, per MerchantFragmentComponent instance, one navigation bus for each of five action
 * types. It also provides three use cases and one data source taken from the shared-module
 * KMMUseCaseProvider. Buses are keyed by their generic type, so
 * NavigationEvents<MarketplaceNavAction> and NavigationEvents<SearchNavigation> are distinct
 * bindings. A sender and a receiver meet only through the same type in the same component.
 */
package com.calleria.merchant.di

import merchant.listing.repository.MerchantListingCategoryDataSource
import com.calleria.merchant.presentation.category.grid.merchantListing.ListingAction
import com.calleria.merchant.presentation.marketplace.MarketplaceNavAction
import com.calleria.merchant.presentation.marketplace.product_list.ProductListAction
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation
import com.calleria.merchant.presentation.marketplace.tags.TagsNavigationCommand
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import dagger.Module
import dagger.Provides

/**
 * Navigation module scoped to [MerchantFragmentComponent]
 */
@Module
class MerchantNavigationModule {

    @Provides
    @MerchantScope
    fun provideCategoryNavigator(): NavigationEvents<MarketplaceNavAction> {
        return NavigationEventBus<MarketplaceNavAction>()
    }

    @Provides
    @MerchantScope
    fun provideSearchProductNavigator(): NavigationEvents<SearchNavigation> {
        return NavigationEventBus<SearchNavigation>()
    }

    @Provides
    @MerchantScope
    fun provideProductListNavigator(): NavigationEvents<ProductListAction> {
        return NavigationEventBus<ProductListAction>()
    }

    @Provides
    @MerchantScope
    fun provideTagsNavigator(): NavigationEvents<TagsNavigationCommand> {
        return NavigationEventBus<TagsNavigationCommand>()
    }

    @Provides
    @MerchantScope
    fun provideGridListingNavigator(): NavigationEvents<ListingAction> {
        return NavigationEventBus<ListingAction>()
    }

    /**
     * These providers carry no scope, so Dagger calls the KMMUseCaseProvider method on every
     * request; whether callers share an object depends on what that method returns.
     */
    companion object {

        @Provides
        fun provideNfvCategoryUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): GridCategoryUseCase = kmmUseCaseProvider.obtainNfvCategoryFilter()

        /**
         * Dagger binds by return type, so this supplies NFVFavoriteMerchantsUseCase whatever the
         * function is called, and the same holds for the other three providers here.
         */
        @Provides
        fun provideNfvCategoryPageUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): NFVFavoriteMerchantsUseCase = kmmUseCaseProvider.obtainNfvCategoryList()

        @Provides
        fun provideNfvRepository(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): MerchantListingCategoryDataSource = kmmUseCaseProvider.obtainDeliveryCalculator()

        @Provides
        fun provideNfvRecommendUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): NFVCategoryPageUseCase = kmmUseCaseProvider.obtainNfvCategoryDetail()
    }
}
