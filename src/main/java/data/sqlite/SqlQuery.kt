/*
 * Supplies SQL text and binds its arguments through a StatementBinder.
 */
package data.sqlite

interface SqlQuery {
    fun getSql(): String

    fun bind(statement: StatementBinder)
}
