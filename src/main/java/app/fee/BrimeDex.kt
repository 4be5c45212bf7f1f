/*
 * Groups a list of PrimeProduct entries under a single title.
 */
package app.fee

data class BrimeDex(
    val title: String,
    val products: List<PrimeProduct>
)
