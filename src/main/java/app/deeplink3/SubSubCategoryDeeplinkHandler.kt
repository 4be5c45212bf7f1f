package app.deeplink3

/**
 * AppModule lists the brand sub-category handler under this name; it is [BrandSubcategoryDeeplinkHandler]
 * (same constructor, and first in the list so its whole-segment "brand" match runs before the
 * loose brand and product handlers).
 */
typealias SubSubCategoryDeeplinkHandler = BrandSubcategoryDeeplinkHandler
