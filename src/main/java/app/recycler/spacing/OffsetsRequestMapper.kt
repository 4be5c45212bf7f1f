/*
 * Translates layout parameters into an OffsetsRequest by writing into a caller-owned instance
 * rather than returning a new one. The group index becomes a row in vertical layouts and a column
 * in horizontal ones, with the span axis taking the other side.
 */
package app.recycler.spacing

open class OffsetsRequestMapper {

    open fun mapToRequest(
        itemOffsetsParams: ItemOffsetsParams,
        offsetsRequest: ItemOffsetCalculator.OffsetsRequest
    ) {
        val group = if (!itemOffsetsParams.isLayoutReverse) {
            itemOffsetsParams.groupIndex
        } else {
            // Reverse layouts mirror the group, e.g. index 0 of 5 groups maps to 4.
            itemOffsetsParams.groupCount - itemOffsetsParams.groupIndex - 1
        }

        if (itemOffsetsParams.isLayoutVertical) {
            offsetsRequest.row = group
            offsetsRequest.col = itemOffsetsParams.spanIndex
            offsetsRequest.spanSizeH = itemOffsetsParams.spanSize
            // Spans only stretch along the span axis; the group axis takes one cell.
            offsetsRequest.spanSizeV = 1
            offsetsRequest.rows = itemOffsetsParams.groupCount
            offsetsRequest.cols = itemOffsetsParams.spanCount
        } else {
            offsetsRequest.row = itemOffsetsParams.spanIndex
            offsetsRequest.col = group
            offsetsRequest.spanSizeH = 1
            offsetsRequest.spanSizeV = itemOffsetsParams.spanSize
            offsetsRequest.rows = itemOffsetsParams.spanCount
            offsetsRequest.cols = itemOffsetsParams.groupCount
        }
    }

    /**
     * Layout params for [mapToRequest].
     */
    data class ItemOffsetsParams(
        var spanIndex: Int = 0,
        var groupIndex: Int = 0,
        var spanSize: Int = 1,
        var spanCount: Int = 1,
        var groupCount: Int = 1,
        var isLayoutVertical: Boolean = true,
        var isLayoutReverse: Boolean = false,
    )
}
