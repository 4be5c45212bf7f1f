/*
 * Dagger component for the shop-list pages. Its factory builds it from a ShopListPageDependencies
 * instance. It injects the builder and result fragments with ShopListBuilderModule bindings, and
 * it holds the ShopListBuilderScope instances for its own lifetime.
 */
package com.albevo.feature_shop_list_builder.presentation.di

import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShopListBuilderFragment
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultListFragment
import dagger.Component

@ShopListBuilderScope
@Component(
    dependencies = [ShopListPageDependencies::class],
    modules = [
        ShopListBuilderModule::class
    ]
)
interface ShopListPageComponent {


    fun injectShopListBuilder(fragment: ShopListBuilderFragment)

    fun injectResultList(resultListFragment: ResultListFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ShopListPageDependencies): ShopListPageComponent
    }
}
