// Stand-in for androidx.sqlite (not served here), which the served SQLDelight Android driver runs on:
// the SupportSQLite interfaces with the members the driver calls. The framework implementation is in
// androidx.sqlite.db.framework.
package androidx.sqlite.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import java.io.Closeable

interface SupportSQLiteProgram : Closeable {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
}

interface SupportSQLiteStatement : SupportSQLiteProgram {
    fun execute()
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}

interface SupportSQLiteQuery {
    val sql: String
    val argCount: Int
    fun bindTo(statement: SupportSQLiteProgram)
}

interface SupportSQLiteDatabase : Closeable {
    fun compileStatement(sql: String): SupportSQLiteStatement
    fun beginTransactionNonExclusive()
    fun setTransactionSuccessful()
    fun endTransaction()
    fun query(query: SupportSQLiteQuery): Cursor
    fun execSQL(sql: String)
}

interface SupportSQLiteOpenHelper : Closeable {
    val databaseName: String?
    val writableDatabase: SupportSQLiteDatabase

    abstract class Callback(@JvmField val version: Int) {
        open fun onConfigure(db: SupportSQLiteDatabase) {}
        abstract fun onCreate(db: SupportSQLiteDatabase)
        abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)
        open fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            throw SQLiteException("Can't downgrade database from version $oldVersion to $newVersion")
        }
        open fun onOpen(db: SupportSQLiteDatabase) {}
    }

    class Configuration(
        @JvmField val context: Context,
        @JvmField val name: String?,
        @JvmField val callback: Callback,
        @JvmField val useNoBackupDirectory: Boolean,
    ) {
        class Builder(private val context: Context) {
            private var name: String? = null
            private var callback: Callback? = null
            private var useNoBackupDirectory = false

            fun name(name: String?) = apply { this.name = name }
            fun callback(callback: Callback) = apply { this.callback = callback }
            fun noBackupDirectory(useNoBackupDirectory: Boolean) = apply { this.useNoBackupDirectory = useNoBackupDirectory }
            fun build(): Configuration = Configuration(
                context, name, requireNotNull(callback) { "Must set a callback to create the configuration." },
                useNoBackupDirectory,
            )
        }

        companion object {
            @JvmStatic
            fun builder(context: Context): Builder = Builder(context)
        }
    }

    fun interface Factory {
        fun create(configuration: Configuration): SupportSQLiteOpenHelper
    }
}
