/*
 * Computes the offset Rect for one cell of a grid from a Spacing configuration. getItemOffsets
 * first marks cached layout values dirty when the requested row or column count differs from the
 * last one, recalculates the start offsets, total spaces and per-cell width and height if needed,
 * then derives all four sides from the cell position and span. The derived values are held as
 * instance state between calls.
 */
package app.recycler.spacing

import android.graphics.Rect

open class ItemOffsetCalculator(open val spacing: Spacing) {

    private var cachedRows = 0
    private var cachedCols = 0

    private var spanStartX = 0
    private var spanStartY = 0

    private var horizontalSpace = 0
    private var verticalSpace = 0

    private var itemWidth = 0f
    private var itemHeight = 0f

    private var needsRecompute = true

    private fun markDirtyIfChanged(request: OffsetsRequest) {
        if (request.rows != cachedRows || request.cols != cachedCols) {
            needsRecompute = true
        }
    }

    private fun recalculate(request: OffsetsRequest) {
        spanStartX = spacing.edges.left + spacing.item.left

        horizontalSpace = spacing.horizontal + spacing.item.left + spacing.item.right
        // Per-column width, e.g. horizontal 100 with left and right edges of 10 and 4 columns
        // gives 80 / 4 = 20.
        itemWidth = (spacing.horizontal - spacing.edges.left - spacing.edges.right) / request.cols.toFloat()

        spanStartY = spacing.edges.top + spacing.item.top

        verticalSpace = spacing.vertical + spacing.item.top + spacing.item.bottom
        itemHeight = (spacing.vertical - spacing.edges.top - spacing.edges.bottom) / request.rows.toFloat()

        needsRecompute = false
        cachedRows = request.rows
        cachedCols = request.cols
    }

    /**
     * Compute [outRect] dimensions based on grid [offsetsRequest].
     */
    open fun getItemOffsets(outRect: Rect, offsetsRequest: OffsetsRequest) {
        markDirtyIfChanged(offsetsRequest)

        if (needsRecompute) {
            recalculate(offsetsRequest)
        }

        outRect.left = Math.round(spanStartX + offsetsRequest.col * itemWidth)
        outRect.top = Math.round(spanStartY + offsetsRequest.row * itemHeight)

        // Right is what horizontalSpace leaves after the left offset and spanned width, e.g. 100 -
        // 10 - 2 * 20 = 50.
        outRect.right = Math.round(horizontalSpace - outRect.left - offsetsRequest.spanSizeH * itemWidth)
        outRect.bottom = Math.round(verticalSpace - outRect.top - offsetsRequest.spanSizeV * itemHeight)
    }

    /**
     * Normalized grid offsets request.
     */
    data class OffsetsRequest(
        var row: Int = 0,
        var col: Int = 0,
        var spanSizeH: Int = 1,
        var spanSizeV: Int = 1,
        var rows: Int = 0,
        var cols: Int = 0,
    ) {
        val lastRow: Int
            get() = row + spanSizeV - 1

        val lastColumn: Int
            get() = col + spanSizeH - 1
    }
}
