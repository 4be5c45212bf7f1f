/*
 * Holds one valvabexItem row; its Adapter maps the choice-id set to String and the quantity Int to
 * Long.
 */
package app.valvabex.db

import app.cash.sqldelight.ColumnAdapter

data class ValvabexItem(
  val product_id: String,
  val choice_item_ids: Set<String>,
  val special_request: String,
  val quantity: Int,
) {
  class Adapter(
    val choice_item_idsAdapter: ColumnAdapter<Set<String>, String>,
    val quantityAdapter: ColumnAdapter<Int, Long>,
  )
}
