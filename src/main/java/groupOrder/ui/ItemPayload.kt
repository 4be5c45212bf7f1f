/*
 * Marker objects naming which part of a row changed. GroupOrderDiffCallback returns them in its
 * change payload list so the row can be partly redrawn.
 */
package grouporder.ui

sealed interface ItemPayload {
    data object ImagePayload: ItemPayload
    data object TitlePayload: ItemPayload
    data object DescriptionPayload: ItemPayload
    data object QuantityPayload: ItemPayload
    data object PricePayload: ItemPayload
    data object SpecialRequestPayload: ItemPayload

    data object StatePayload: ItemPayload
}
