/*
 * UI state wrapping the Throwable that caused a failure.
 */
package bellera

internal class ErrorState(val error: Throwable) : UiState()
