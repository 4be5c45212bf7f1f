/*
 * Wraps a single full-cart price; as a data class, equality compares that value.
 */
package app.cart4

data class ValvabexCalculation(val fullCartPrice: Double)
