/*
 * Reads and writes two SQLite tables, valvabexItem and valvabexMetadata, through a SqlDriver.
 * Reads build Query objects that map each cursor row by column position. Writes bind their values
 * and then notify the affected table names so that live queries re-run. The item adapter converts
 * the Set<String> column to a stored string and the Int quantity to a stored Long, in both
 * directions.
 */
package com.obnerel.albevo.kmm

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ValvabexQueries(
  driver: SqlDriver,
  private val valvabexItemAdapter: ValvabexItem.Adapter,
) : TransacterImpl(driver) {
  /**
   * Delegates to the generic overload, with a mapper that builds a ValvabexItem from the four
   * columns.
   */
  public fun selectValvabexItems(): Query<ValvabexItem> = selectValvabexItems { product_id,
      choice_item_ids, special_request, quantity ->
    ValvabexItem(
      product_id,
      choice_item_ids,
      special_request,
      quantity
    )
  }

  /**
   * Columns are read by index in SELECT * order, so the table's column order must match; each !!
   * throws if that column is NULL.
   */
  public fun <T : Any> selectValvabexItems(mapper: (
    product_id: String,
    choice_item_ids: Set<String>,
    special_request: String,
    quantity: Int,
  ) -> T): Query<T> = Query(938570254, arrayOf("valvabexItem"), driver, "Valvabex.sq",
      "selectValvabexItems", "SELECT * FROM valvabexItem") { cursor ->
    mapper(
      cursor.getString(0)!!,
      valvabexItemAdapter.choice_item_idsAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      valvabexItemAdapter.quantityAdapter.decode(cursor.getLong(3)!!)
    )
  }

  public fun insertValvabexItem(
    product_id: String,
    choice_item_ids: Set<String>,
    special_request: String,
    quantity: Int,
  ) {
    driver.execute(-1802118040, """
        |INSERT INTO valvabexItem(product_id, choice_item_ids, special_request, quantity)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Positions 0-3 follow the placeholder order, and the set and quantity are encoded by
          // the same adapters that decode them on read.
          bindString(0, product_id)
          bindString(1, valvabexItemAdapter.choice_item_idsAdapter.encode(choice_item_ids))
          bindString(2, special_request)
          bindLong(3, valvabexItemAdapter.quantityAdapter.encode(quantity))
        }
    // Notifying "valvabexItem" makes live Query objects for that table, such as
    // selectValvabexItems, re-run after the insert.
    notifyQueries(-1802118040) { emit ->
      emit("valvabexItem")
    }
  }

  public fun deleteValvabexData() {
    // Both deletes run in one transaction, and notification happens only after it returns, so
    // listeners see both tables cleared together.
    transaction {
      driver. execute( 594858942, """DELETE FROM valvabexMetadata""", 0)
      driver. execute( 594858943, """DELETE FROM valvabexItem""", 0)
    }
    this. notifyQueries(-365861043) { emit ->
      emit("valvabexItem")
      emit("valvabexMetadata")
    }
  }

  /**
   * Maps each row to its first column only, as a Long.
   */
  public fun selectValvabexMetadata(): Query<Long> = Query(-919001567, arrayOf("valvabexMetadata"),
      driver, "Valvabex.sq", "selectValvabexMetadata", "SELECT * FROM valvabexMetadata") { cursor
      ->
    cursor.getLong(0)!!
  }

  public fun insertValvabexMetadata(timestamp: Long) {
    driver. execute( 52898308, """
        |INSERT INTO valvabexMetadata(timestamp)
        |VALUES (?)
        """.trimMargin(), 1) { bindLong(0, timestamp) }
    notifyQueries(52898308) { emit ->
      emit("valvabexMetadata")
    }
  }
}
