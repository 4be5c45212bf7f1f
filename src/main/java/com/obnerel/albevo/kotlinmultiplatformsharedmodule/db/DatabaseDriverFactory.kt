/*
 * Builds the Android SQLDelight driver that opens the SQLite file app_database.db through the
 * given Context, using the ValvabexDatabase schema.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.db

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.valvabex.db.ValvabexDatabase

class DatabaseDriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        // Each call constructs a separate driver instance.
        return AndroidSqliteDriver(
            schema = ValvabexDatabase.Schema,
            context = context,
            name = "app_database.db"
        )
    }
}
