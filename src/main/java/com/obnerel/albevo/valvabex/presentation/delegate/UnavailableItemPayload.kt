/*
 * A closed set of singleton markers that UnavailableItemDiffCallback puts in its change payload,
 * one for each group of item fields that differs between two list snapshots, so a partial rebind
 * can tell which parts changed.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

/**
 * Defines fine-grained payloads for cart item diff propagation.
 */
sealed interface UnavailableItemPayload {
    data object StatePayload : UnavailableItemPayload
    data object ImagePayload : UnavailableItemPayload
    data object TitlePayload : UnavailableItemPayload
    data object SpecialRequestPayload : UnavailableItemPayload
    data object DescriptionPayload : UnavailableItemPayload
    data object QuantityPayload : UnavailableItemPayload
    data object PricePayload : UnavailableItemPayload
    data object CounterMessagePayload : UnavailableItemPayload
}
