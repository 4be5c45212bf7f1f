/*
 * Pairs a regular price with a nullable promotional price.
 */
package app.cart4

class PriceSummary(

    val regularPrice: Double,

    val promoPrice: Double?

)
