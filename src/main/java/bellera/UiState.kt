/*
 * Sealed root type shared by AbTestsState and ErrorState.
 */
package bellera

internal sealed class UiState
