package app.catalog.model

/**
 * A body-only section whose items are stories.
 */
internal class ResultSection(val body: ResultBody) : ProductItem
