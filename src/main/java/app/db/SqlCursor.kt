/*
 * Steps through query rows with next and reads columns by index.
 */
package app.db

internal interface SqlCursor {

    fun next(): AwaitableValue<Boolean>

    fun getString(index: Int): String?

    fun getLong(index: Int): Long?
}
