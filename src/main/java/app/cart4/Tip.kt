/*
 * Wraps a single tip amount as a Double.
 */
package app.cart4

class Tip(

    val amount: Double

)
