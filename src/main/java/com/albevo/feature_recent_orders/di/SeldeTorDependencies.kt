/*
 * Lists the objects a host must provide for SeldeTorComponent to be created; Dagger treats each
 * property as a binding that can be injected into the fragment.
 */
package com.albevo.feature_recent_orders.di

import app.jalrodex.RecentOrderPageUseCase
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.store.UserStore
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import app.productdetail.ItemRepository
import com.albevo.featuretoggle.FeatureManager

interface SeldeTorDependencies {
    val featureToggles: FeatureManager
    val store: UserStore
    /**
     * Typed as ItemRepository, the interface SeldeTorRepositoryImpl implements.
     */
    val recommendationUseCase: ItemRepository
    val favoritesUseCase: MerchantFavoritesRepository
    val orderUseCase : RecentOrderPageUseCase
    val merchantUi: MerchantPageLauncher
}
