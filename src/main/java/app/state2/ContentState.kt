package app.state2

/**
 * State of a sheet's action button: its data forms (DataOne, DataTwo) and loading forms (LoadingOne, LoadingTwo).
 */
sealed interface ContentState
