package app.valvabex.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import valvabex.db.newInstance
import valvabex.db.schema

/**
 * SQLDelight database exposing valvabex queries; transactions come from Transacter.
 */
interface ValvabexDatabase : Transacter {
  val valvabexQueries: ValvabexQueries

  companion object {
    /**
     * Schema is looked up per access, not cached.
     */
    val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = ValvabexDatabase::class.schema

    /**
     * The adapter is required to convert the set and Int columns of valvabexItem.
     */
    operator fun invoke(
      driver: SqlDriver,
      valvabexItemAdapter: ValvabexItem.Adapter,
    ): ValvabexDatabase = ValvabexDatabase::class.newInstance(driver, valvabexItemAdapter)
  }
}
