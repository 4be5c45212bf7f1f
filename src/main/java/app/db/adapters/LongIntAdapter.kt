/*
 * SQLDelight column adapter that stores Kotlin Int properties in Long database columns.
 */
package app.db.adapters

import app.cash.sqldelight.ColumnAdapter

internal object LongIntAdapter : ColumnAdapter<Int, Long> {
    override fun decode(databaseValue: Long): Int = databaseValue.toInt()

    override fun encode(value: Int): Long = value.toLong()
}
