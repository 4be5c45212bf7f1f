package app.home.shortcut

/**
 * An item parked by the marketplace screen while the user is sent home (a fast filter or a
 * favourites button).
 */
sealed interface HomeItem
