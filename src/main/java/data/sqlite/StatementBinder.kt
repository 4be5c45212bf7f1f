/*
 * Typed setters for statement parameters by index, plus close from Closeable.
 */
package data.sqlite

import java.io.Closeable

interface StatementBinder : Closeable {
    fun bindNull(index: Int)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindString(index: Int, value: String)
}
