/*
 * Wraps a failure caused by preorder tip data; the message lists each tip's value, custom and
 * selected flags on its own line.
 */
package com.calleria.cart.presentation.checkout

import app.cart.PreorderTip

internal class IncorrectDataException(data: List<PreorderTip>, cause: Throwable) : Exception(cause) {
    override val message: String = data.joinToString(transform = ::formatItem)

    private fun formatItem(item: PreorderTip): CharSequence {
        return "\n[value = ${item.value}, isCustom = ${item.isCustom}, isSelected = ${item.isSelected}]"
    }
}
