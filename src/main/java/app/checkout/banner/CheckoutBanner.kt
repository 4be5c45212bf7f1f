package app.checkout.banner

/**
 * The banner shown on checkout: a title and the text under it.
 */
data class CheckoutBanner(
    val title: String,
    val description: String,
)
