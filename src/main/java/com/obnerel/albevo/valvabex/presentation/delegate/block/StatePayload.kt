/*
 * Standalone state marker, separate from the one nested in BlockPayload.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

data object StatePayload
