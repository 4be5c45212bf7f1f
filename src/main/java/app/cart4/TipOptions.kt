/*
 * Groups a minimum and a maximum tip with a list of tip choices.
 */
package app.cart4

class TipOptions(
    val minTip: Double,
    val maxTip: Double,
    val tips: List<Tip>
)
