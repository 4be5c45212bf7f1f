/*
 * Describes one ordered line. sku and taxable are private, so nothing outside this class reads
 * them.
 */
package app.payment

import app.cart4.EstimationTimeData

class OrderLine (

    val quantity: Int,
    val name: String?,
    val imageUrl: String?,
    private val sku: String?,
    private val taxable: Boolean,
    val price: EstimationTimeData?,
    val weight: Double,
)
