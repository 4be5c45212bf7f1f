package app.catalog.model

/**
 * One block of a marketplace page (dynamic content): the section models of this package
 * (HeaderSection, ItemSection, LabeledSection, ...) that the block parsers produce and the page
 * lists render, each by its own type.
 */
sealed interface ProductItem
