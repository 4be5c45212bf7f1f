/*
 * Groups price-changed products under one header, which is passed up to ProductAlert.
 */
package app.productalert

class PriceChangedAlert(
    override val header: String,
    val affectedProducts: List<PriceChangedProduct>,
) : ProductAlert(header)
