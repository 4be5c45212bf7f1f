/*
 * Holds a low and a high price and derives the gap between them.
 */
package app.cart4

class PriceRange(

    val low: Double,

    val high: Double

) {

    /**
     * Null unless high exceeds low; for example low 8.0 and high 10.0 give 2.0, while equal prices
     * give null.
     */
    val savings: Double?
        get() {
            return if (high > low) {
                high - low
            } else {
                null
            }
        }

}
