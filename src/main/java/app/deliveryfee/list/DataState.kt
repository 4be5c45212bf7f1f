/*
 * Pairs a PricingSummary with an enabled flag that defaults to true.
 */
package app.deliveryfee.list

import app.cart4.PricingSummary

class DataState(
    val data: PricingSummary,
    val enabled: Boolean = true
)
