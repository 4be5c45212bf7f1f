/*
 * Builds the SQLDelight database and its schema. The class wires one driver and an item adapter
 * into the query object, and it inherits transactions over the same driver. The nested schema
 * reports version 1 and creates a metadata table and an item table. Migration is a no-op.
 */
package valvabex.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.valvabex.db.ValvabexDatabase
import app.valvabex.db.ValvabexItem
import app.valvabex.db.ValvabexQueries

internal class ValvabexDatabaseImpl(
  driver: SqlDriver,
  valvabexItemAdapter: ValvabexItem.Adapter,
) : TransacterImpl(driver), ValvabexDatabase {
  /**
   * The adapter converts this table's custom column types between Kotlin values and stored values.
   */
  override val queries: ValvabexQueries = ValvabexQueries(driver, valvabexItemAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // The final argument 0 is the number of bound parameters, since neither statement takes any.
      driver.execute(null, """
          |CREATE TABLE valvabexMetadata (
          |  timestamp INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE valvabexItem (
          |  product_id TEXT NOT NULL,
          |  choice_item_ids TEXT NOT NULL,
          |  special_request TEXT NOT NULL,
          |  quantity INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Returns at once, runs no SQL and invokes none of the callbacks, whatever the old and new
    // versions are.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
