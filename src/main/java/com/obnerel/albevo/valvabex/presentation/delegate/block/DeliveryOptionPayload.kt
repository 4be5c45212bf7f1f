/*
 * Two singleton markers; being sealed, the set is closed for an exhaustive `when`.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

sealed interface DeliveryOptionPayload {
    data object StatePayload : DeliveryOptionPayload
    data object ItemsPayload : DeliveryOptionPayload
}
