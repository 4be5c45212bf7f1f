/*
 * Binds nullable string and long values to statement parameters by index.
 */
package app.db

internal interface ParameterBinder {
    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long?)
}
