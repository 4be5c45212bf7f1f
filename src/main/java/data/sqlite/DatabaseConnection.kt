package data.sqlite

import android.database.Cursor
import android.util.Pair
import java.io.Closeable

/**
 * An open database that runs queries, compiled statements and transactions.
 */
interface DatabaseConnection : Closeable {
    /**
     * Entries are pairs of strings, and the list itself may be null.
     */
    val attachedDatabases: List<Pair<String, String>>?
    fun rawQuery(query: SqlQuery): Cursor
    fun compileStatement(sql: String): SqlStatement

    /**
     * Calls are meant to pair with endTransaction, with setTransactionSuccessful in between to
     * keep the work.
     */
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    fun getPath(): String?
    val isOpen: Boolean
}
