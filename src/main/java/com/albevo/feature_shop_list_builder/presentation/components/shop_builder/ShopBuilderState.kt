/*
 * Models a shop list builder row as one of five states, each with a row number, optional text and
 * a last-row flag.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

sealed class ShopBuilderState(
    open var number: Int,
    open val text: String?,
    open var isLast: Boolean

) {
    /**
     * InitialState is fixed as row 1 with empty text and AddItemState as row 0 with null text,
     * both marked as last.
     */
    data object InitialState : ShopBuilderState(1, "", true)
    data object AddItemState : ShopBuilderState(0, null, true)

    data class TypingState(override var number: Int, override val text: String, override var isLast: Boolean) :
        ShopBuilderState(number = number, text = text, isLast)

    data class DoneState(override var number: Int, override val text: String, override var isLast: Boolean) :
        ShopBuilderState(number = number, text = text, isLast)

    data class EmptyState(override var number: Int, override var isLast: Boolean,  val shouldFocus: Boolean = true) :
        ShopBuilderState(number, "", isLast)
}
