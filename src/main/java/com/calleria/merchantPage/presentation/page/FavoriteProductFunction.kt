/*
 * No-argument callback that delegates directly to the view model's favourite-product handler.
 */
package com.calleria.merchantPage.presentation.page

internal class FavoriteProductFunction(private val receiver: MerchantPageViewModel): () -> Unit {
    override fun invoke() =
        receiver.onFavoriteProductClicked()
}
