/*
 * Wraps a single optional integer limit, used by PaymentLimits.
 */
package app.payment

class LimitValue (val limit: Int?)
