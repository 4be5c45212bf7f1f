package app.db.adapters

import app.cash.sqldelight.a_2

internal object LongIntAdapter : a_2<Long, Int> {
    override fun a(databaseValue: Int): Long = databaseValue.toLong()

    /**
     * Values outside the Int range wrap silently, so only Long values that fit in an Int survive
     * the round trip.
     */
    override fun b(value: Long): Int = value.toInt()
}
