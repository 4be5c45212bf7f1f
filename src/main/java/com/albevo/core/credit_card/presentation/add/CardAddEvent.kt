/*
 * Defines the card-add flow's events: dismissal, loading, the raw card fields as strings, and
 * integer status, error or result codes.
 */
package com.albevo.core.credit_card.presentation.add

sealed class CardAddEvent {
    object Dismissed : CardAddEvent()
    class CardInput(
            val number : String,
            val month : String,
            val year : String,
            val cvv : String
    ) : CardAddEvent()
    object Loading : CardAddEvent()
    class StatusCode(val code : Int) : CardAddEvent()
    class ErrorCode(val code : Int) : CardAddEvent()
    class ResultCode(val code : Int) : CardAddEvent()
}
