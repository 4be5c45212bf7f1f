/*
 * A closed set of one-time events that LocationCheckViewModel sends; only ErrorMessage carries
 * data.
 */
package com.obnerel.albevo.location_check

sealed class LocationCheckEvent {
    object PromptLocationOrGps : LocationCheckEvent()
    object ShowAddressCheck : LocationCheckEvent()
    class ErrorMessage(val message: String) : LocationCheckEvent()
    object ContentUpdated : LocationCheckEvent()
}
