/*
 * Passes a Throwable unchanged to the fragment's suspending renderErrorState call.
 */
package com.calleria.merchant.presentation.category.grid

internal class RenderErrorStateReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    suspend fun forward(error: Throwable) {
        receiver.renderErrorState(error)
    }
}
