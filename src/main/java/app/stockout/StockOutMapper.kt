/*
 * Maps a replaced-order-items DTO into ReplacedOrderItems and hands each single item to
 * OrderItemMapper.
 */
package app.stockout

import app.order.replacement.ReplacedOrderItemLines
import app.order.replacement.ReplacedOrderItems
import app.replacement.model.ReplacedOrderItemsDto

class StockOutMapper(
    private val stockOutItemsMapper: OrderItemMapper
) {

    /**
     * The top-level removed items and, for each replaced line, its removed and replacement items
     * all become an empty list when null, so a missing list never throws. An item with a required
     * field missing still aborts the whole mapping through OrderItemMapper's MappingException.
     */
    fun mapStockOut(data: ReplacedOrderItemsDto): ReplacedOrderItems = ReplacedOrderItems(
        removedOrderLineItems = data.removedOrderLineItems?.map {
            stockOutItemsMapper.mapOrderItem(it)
        } ?: emptyList(),
        replacedOrderItemLines = data.replacedOrderItemLines?.map { replacedOrderLineDto ->
            ReplacedOrderItemLines(
                removedOrderLineItems = replacedOrderLineDto.removedOrderItemLines?.map {
                    stockOutItemsMapper.mapOrderItem(it)
                } ?: emptyList(),
                replacedOrderItemLines = replacedOrderLineDto.replacedOrderItemLines?.map {
                    stockOutItemsMapper.mapOrderItem(it)
                } ?: emptyList()
            )
        } ?: emptyList()
    )

}
