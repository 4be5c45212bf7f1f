/*
 * Lists the places the recipient screen can ask to navigate to, with one sealed case for each
 * destination.
 */
package app.checkout.recipient

sealed interface NavigationEvent {
    /**
     * A plain class rather than a data class, so it compares by identity.
     */
    class OpenSelectAddressWish(val to: String, val wish: String) : NavigationEvent
    data object GoBack : NavigationEvent
    data object OpenSelectAddress : NavigationEvent
    data object OpenSelectsContact : NavigationEvent
}
