/*
 * Bindable compiled statement whose executeUpdateDelete returns an Int result.
 */
package data.sqlite

interface SqlStatement : StatementBinder {
    fun executeUpdateDelete(): Int
}
