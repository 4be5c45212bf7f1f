/*
 * Wraps one tip option, whose amount may be null.
 */
package ordering

data class Tip(
    val amount: Double?
)
