package app.valvabex.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import valvabex.db.newValvabexDatabase
import valvabex.db.valvabexSchema

/**
 * SQLDelight database exposing valvabex queries; transactions come from Transacter.
 */
interface ValvabexDatabase : Transacter {
  val queries: ValvabexQueries

  companion object {
    /**
     * Schema is looked up per access, not cached.
     */
    val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = ValvabexDatabase::class.valvabexSchema()

    /**
     * The adapter is required to convert the set and Int columns of valvabexItem.
     */
    operator fun invoke(
      driver: SqlDriver,
      valvabexItemAdapter: ValvabexItem.Adapter,
    ): ValvabexDatabase = ValvabexDatabase::class.newValvabexDatabase(driver, valvabexItemAdapter)
  }
}
