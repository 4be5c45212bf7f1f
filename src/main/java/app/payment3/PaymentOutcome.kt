/*
 * Pairs an integer result code with the payment flow's result.
 */
package app.payment3

class PaymentOutcome(val resultCode: Int, val paymentResult: PaymentResult)
