package homeparams

/**
 * What the home page was opened for: a merchant to open at once (0 for none) or a deep link.
 */
data class HomePageParams(val merchantId: Int, val deepLink: String?)
