package app.catalog.model

/**
 Section widget header only.
 */
class HeaderSection(val header: TitleAndSubtitleHeader) : ProductItem
