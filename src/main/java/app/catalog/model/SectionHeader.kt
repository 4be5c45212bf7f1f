package app.catalog.model

// header
internal class SectionHeader(
    val title: String,
    val subTitle: String,
    val marketplaceCategoryId: String,
    val parentMarketplaceCategoryId: String
)
