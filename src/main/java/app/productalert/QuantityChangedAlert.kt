/*
 * Groups quantity-changed products under one header, which is passed up to ProductAlert.
 */
package app.productalert

class QuantityChangedAlert(
    override val header: String,
    val affectedProducts: List<QuantityChangedProduct>,
) : ProductAlert(header)
