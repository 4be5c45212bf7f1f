/*
 * No-argument callback that delegates to the view model's favourite toggle handler.
 */
package com.calleria.merchantPage.presentation.page

internal class FavoriteToggleFunction(private val receiver: MerchantPageViewModel): () -> Unit {
    override fun invoke() = receiver.onFavouriteToggled()
}
