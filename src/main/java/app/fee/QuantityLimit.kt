/*
 * Pairs a quantity with a limit that may be null.
 */
package app.fee

class QuantityLimit(val quantity: Int, val limit: Int?)
