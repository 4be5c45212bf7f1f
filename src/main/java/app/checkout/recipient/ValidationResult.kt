/*
 * The outcome of a recipient-form check: either the ValidResult singleton, or an InvalidResult
 * that wraps a ScreenState.SuccessState for the screen to show.
 */
package app.checkout.recipient

sealed class ValidationResult {

    data object ValidResult : ValidationResult() {

        override fun toString(): String {
            return "Valid"
        }
    }

    data class InvalidResult(val stateWithErrors: ScreenState.SuccessState) : ValidationResult() {

        override fun toString(): String {
            return "Invalid(stateWithErrors=$stateWithErrors)"
        }
    }
}
