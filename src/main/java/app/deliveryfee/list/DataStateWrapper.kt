/*
 * Pairs a DetailedPricingSummary with an enabled flag that is true unless given otherwise.
 */
package app.deliveryfee.list

import app.cart4.DetailedPricingSummary

class DataStateWrapper(
    val data: DetailedPricingSummary,
    val enabled: Boolean = true,
)
