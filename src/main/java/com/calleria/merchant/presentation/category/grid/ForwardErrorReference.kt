/*
 * Passes an error message string unchanged to the fragment's processError.
 */
package com.calleria.merchant.presentation.category.grid

internal class ForwardErrorReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    fun forwardError(message: String) {
        receiver.processError(message)
    }
}
