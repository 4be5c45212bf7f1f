/*
 * Runs SQL against the valvabexItem and valvabexMetadata tables through a SqlDriver. Each write
 * then calls notifyQueries with the tables it touched, so live Query objects listening on those
 * tables rerun. The item adapter encodes the choice-id set and quantity when writing and decodes
 * them when reading.
 */
package app.valvabex.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class ValvabexQueries(
  driver: SqlDriver,
  private val valvabexItemAdapter: ValvabexItem.Adapter,
) : TransacterImpl(driver) {
  /**
   * The non-null assertion throws if a stored timestamp is NULL, and the query reruns whenever
   * valvabexMetadata is notified.
   */
  public fun selectTimestamp(): Query<Long> = Query(-919001567, arrayOf("valvabexMetadata"),
      driver, "Valvabex.sq", "selectValvabexMetadata",
      "SELECT valvabexMetadata.timestamp FROM valvabexMetadata") { cursor ->
    cursor.getLong(0)!!
  }

  public fun deleteAll(): Unit {
    // Both deletes run in one transaction, so a failure in either leaves both tables as they were.
    transaction {
      driver.execute(594858942, """DELETE FROM valvabexMetadata""", 0)
      driver.execute(594858943, """DELETE FROM valvabexItem""", 0)
    }
    // Listeners on both tables are told only after the transaction finishes, and then see two
    // empty tables.
    notifyQueries(-365861043) { emit ->
      emit("valvabexItem")
      emit("valvabexMetadata")
    }
  }

  public fun insertItem(
    product_id: String,
    choice_item_ids: Set<String>,
    special_request: String,
    quantity: Int,
  ): Unit {
    driver.execute(-1802118040, """
        |INSERT INTO valvabexItem(product_id, choice_item_ids, special_request, quantity)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Bind positions must follow the column order in the INSERT, and the adapter encodes the
          // set to a String and the Int to a Long.
          var parameterIndex = 0
          bindString(parameterIndex++, product_id)
          bindString(parameterIndex++, valvabexItemAdapter.choice_item_idsAdapter.encode(choice_item_ids))
          bindString(parameterIndex++, special_request)
          bindLong(parameterIndex++,
              valvabexItemAdapter.quantityAdapter.encode(quantity))
        }
    // Only valvabexItem listeners are notified; metadata queries are not rerun.
    notifyQueries(-1802118040) { emit ->
      emit("valvabexItem")
    }
  }

  public fun insertMetadata(timestamp: Long): Unit {
    driver.execute(52898308, """
        |INSERT INTO valvabexMetadata(timestamp)
        |VALUES (?)
        """.trimMargin(), 1) {
          var parameterIndex = 0
          bindLong(parameterIndex++, timestamp)
        }
    notifyQueries(52898308) { emit ->
      emit("valvabexMetadata")
    }
  }

  public fun selectItems(): Query<ValvabexItem> = selectItemsMapped { product_id, choice_item_ids,
      special_request, quantity ->
    ValvabexItem(
      product_id,
      choice_item_ids,
      special_request,
      quantity
    )
  }

  /**
   * Every column is asserted non-null, and the adapters decode columns 1 and 3 back to a Set and
   * an Int before the mapper builds the result.
   */
  public fun <T : Any> selectItemsMapped(mapper: (
    product_id: String,
    choice_item_ids: Set<String>,
    special_request: String,
    quantity: Int,
  ) -> T): Query<T> = Query(938570254,
      arrayOf("valvabexItem"), driver, "Valvabex.sq", "selectValvabexItems",
      "SELECT valvabexItem.product_id, valvabexItem.choice_item_ids, valvabexItem.special_request, valvabexItem.quantity FROM valvabexItem") { cursor ->
    mapper(
      cursor.getString(0)!!,
      valvabexItemAdapter.choice_item_idsAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      valvabexItemAdapter.quantityAdapter.decode(cursor.getLong(3)!!)
    )
  }
}
