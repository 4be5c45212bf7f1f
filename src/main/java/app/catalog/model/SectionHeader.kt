package app.catalog.model

// header
class SectionHeader(
    val title: String,
    val subTitle: String,
    val marketplaceCategoryId: String,
    val parentMarketplaceCategoryId: String
)
