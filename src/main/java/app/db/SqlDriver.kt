/*
 * A closeable SQL driver that runs raw statements, parameterized statements and queries, starts
 * transactions and reports the current one.
 */
package app.db

import app.cash.sqldelight.Transacter
import java.io.Closeable

internal interface SqlDriver: Closeable {
    fun executeSql(vararg sql: String)
    fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: ((ParameterBinder) -> Unit)? = null
    ): AwaitableValue<Long>

    fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> AwaitableValue<R>,
        parameters: Int,
        binders: ((ParameterBinder) -> Unit)?
    ): AwaitableValue<R>

    fun beginTransaction(): AwaitableValue<Transacter.Transaction>
    fun currentTransaction(): Transacter.Transaction?
}
