package app.menu

/**
 * Pairs a product's name with its share URL, and both are non-null strings.
 */
class ProductShare(val shareUrl: String, val productName: String)
