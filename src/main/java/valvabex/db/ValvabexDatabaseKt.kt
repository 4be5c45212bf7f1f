/*
 * Adds two extensions on the database's class reference: one returns the schema and the other
 * builds the implementation from a driver and an item adapter. The schema's create must have run
 * on the driver before queries can reach the tables.
 */
package valvabex.db

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.valvabex.db.ValvabexDatabase
import app.valvabex.db.ValvabexItem
import kotlin.reflect.KClass

public fun KClass<ValvabexDatabase>.valvabexSchema(): SqlSchema<QueryResult.Value<Unit>> =
    ValvabexDatabaseImpl.Schema

public fun KClass<ValvabexDatabase>.newValvabexDatabase(
  driver: SqlDriver,
  valvabexItemAdapter: ValvabexItem.Adapter,
): ValvabexDatabase = ValvabexDatabaseImpl(driver, valvabexItemAdapter)
