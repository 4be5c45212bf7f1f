/*
 * Builds one shared table of powers of ten, from 1 up to 10^9.
 */
package app.numeric

internal object PowersOfTen {
    private val TABLE = IntArray(10).also { it[0] = 1; for (i in 1 until it.size) it[i] = it[i - 1] * 10 }

    fun table(): IntArray = TABLE
}
