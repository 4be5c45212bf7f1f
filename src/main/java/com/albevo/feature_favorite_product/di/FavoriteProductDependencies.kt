/*
 * Lists the objects the favorite product component takes from outside. Dagger exposes each
 * property as a binding, keyed by its type, for injecting the fragment.
 */
package com.albevo.feature_favorite_product.di

import app.favoriteproduct.FavoriteProductGateway
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.albevo.analytics.AnalyticsSender
import strings.StringProvider
import app.AppUseCase

interface FavoriteProductDependencies {
    /**
     * Typed as FavoriteProductGateway. Injection points receive it by that type, not by this
     * property name.
     */
    val resourceProvider: FavoriteProductGateway
    val appUseCase: AppUseCase
    val stringProvider: StringProvider
    val cartOrderUseCase: CartUseCase
    val cartPanelUseCase2: CartPanelUseCase
    val merchantCartProvider: DeliveryFeeDialogBuilder
    val analytics: AnalyticsSender
    val cartQueryUseCase: CartOperations
    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
}
