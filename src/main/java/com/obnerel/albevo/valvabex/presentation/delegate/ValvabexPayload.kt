/*
 * Markers that each name one part of a row. ValvabexItemDiffCallback puts the ones for changed
 * parts into a list as the change payload, and data objects compare and print by name.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

sealed interface ValvabexPayload {
    data object StatePayload : ValvabexPayload
    data object ImagePayload : ValvabexPayload
    data object TitlePayload : ValvabexPayload
    data object DescriptionPayload : ValvabexPayload
    data object SpecialRequestPayload : ValvabexPayload
    data object PricePayload : ValvabexPayload
    data object CanBeReplacedStatePayload : ValvabexPayload
    data object UnavailableReasonPayload : ValvabexPayload
}
