/*
 * A ProductItem carrying no data, visible only inside its module.
 */
package app.catalog.model

internal class EmptySection : ProductItem
