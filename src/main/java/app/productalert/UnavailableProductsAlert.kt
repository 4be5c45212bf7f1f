/*
 * Groups unavailable products, each with its reason, under one header passed to ProductAlert.
 */
package app.productalert

class UnavailableProductsAlert(
    override val header: String,
    val affectedProducts: List<UnavailableProduct>,
) : ProductAlert(header)
