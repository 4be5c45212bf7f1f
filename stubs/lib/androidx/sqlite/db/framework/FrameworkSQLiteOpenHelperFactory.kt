// Stand-in for androidx.sqlite's framework implementation (not served here): SupportSQLite on
// android.database.sqlite, as the SQLDelight Android driver's default factory.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

class FrameworkSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback)
}

internal class FrameworkSQLiteOpenHelper(
    context: Context,
    name: String?,
    private val callback: SupportSQLiteOpenHelper.Callback,
) : SupportSQLiteOpenHelper {
    private var wrapped: FrameworkSQLiteDatabase? = null

    private fun wrap(db: SQLiteDatabase): FrameworkSQLiteDatabase =
        wrapped?.takeIf { it.delegate === db } ?: FrameworkSQLiteDatabase(db).also { wrapped = it }

    private val delegate = object : SQLiteOpenHelper(context, name, null, callback.version) {
        override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(wrap(db), oldVersion, newVersion)
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onDowngrade(wrap(db), oldVersion, newVersion)
        override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
    }

    override val databaseName: String? get() = delegate.databaseName
    override val writableDatabase: SupportSQLiteDatabase get() = wrap(delegate.writableDatabase)
    override fun close() = delegate.close()
}

internal class FrameworkSQLiteDatabase(val delegate: SQLiteDatabase) : SupportSQLiteDatabase {
    override fun compileStatement(sql: String): SupportSQLiteStatement =
        FrameworkSQLiteStatement(delegate.compileStatement(sql))
    override fun beginTransactionNonExclusive() = delegate.beginTransactionNonExclusive()
    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()
    override fun endTransaction() = delegate.endTransaction()
    override fun execSQL(sql: String) = delegate.execSQL(sql)

    // The query binds its own arguments into the framework's compiled query before the cursor runs.
    override fun query(query: SupportSQLiteQuery): Cursor =
        delegate.rawQueryWithFactory({ _, masterQuery, editTable, sqLiteQuery ->
            query.bindTo(FrameworkSQLiteProgram(sqLiteQuery))
            SQLiteCursor(masterQuery, editTable, sqLiteQuery)
        }, query.sql, arrayOf(), null)

    override fun close() = delegate.close()
}

internal open class FrameworkSQLiteProgram(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)
    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
    override fun close() = delegate.close()
}

internal class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) :
    FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {
    override fun execute() = delegate.execute()
    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()
    override fun executeInsert(): Long = delegate.executeInsert()
}
