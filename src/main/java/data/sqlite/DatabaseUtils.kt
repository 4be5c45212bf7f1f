/*
 * Static helpers that forward to the Android SQLite API: one deletes a database file and one
 * switches write-ahead logging on an open helper.
 */
package data.sqlite

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

object DatabaseUtils {
    @JvmStatic
    fun deleteDatabase(file: File): Boolean {
        return SQLiteDatabase.deleteDatabase(file)
    }

    @JvmStatic
    fun enableWriteAheadLogging(sQLiteOpenHelper: SQLiteOpenHelper, enabled: Boolean) {
        sQLiteOpenHelper.setWriteAheadLoggingEnabled(enabled)
    }
}
