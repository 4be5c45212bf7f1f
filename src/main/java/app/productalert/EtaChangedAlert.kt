/*
 * Reports an ETA change for a list of products, keeping the old and new ETA as preformatted text.
 */
package app.productalert

import app.cart4.ValvabexItemInfo

class EtaChangedAlert(
    override val header: String,
    val newFormattedEta: String,
    val oldFormattedEta: String,
    val affectedProducts: List<ValvabexItemInfo>,
) : ProductAlert(header)
