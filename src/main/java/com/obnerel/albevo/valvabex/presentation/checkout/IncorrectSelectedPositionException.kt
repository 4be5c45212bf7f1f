/*
 * Exception that wraps a failure around the tip selection. Its message lists each tip's value,
 * custom flag and selected flag, one per line.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import app.cart.PreorderTip

internal class IncorrectSelectedPositionException(
    data: List<PreorderTip>,
    cause: Throwable
) : Exception(cause) {

    override val message: String =
        data.joinToString {
            "\n[value = ${it.value}, isCustom = ${it.isCustom}, isSelected = ${it.isSelected}]"
        }
}
