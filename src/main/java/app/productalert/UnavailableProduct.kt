/*
 * Pairs one product with a free-text reason for its unavailability.
 */
package app.productalert

import app.cart4.ValvabexItemInfo

class UnavailableProduct(
    val product: ValvabexItemInfo,
    val unavailabilityReason: String,
)
