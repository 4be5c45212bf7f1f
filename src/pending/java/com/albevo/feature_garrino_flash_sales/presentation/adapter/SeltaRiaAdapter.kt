package com.albevo.feature_garrino_flash_sales.presentation.adapter

import delegates.AdapterDelegate
import delegates.DelegateAdapter

/**
 * Adds no behaviour of its own; rendering is done by the delegates passed in, each handling one
 * item type.
 */
internal class SeltaRiaAdapter(
    vararg delegates: AdapterDelegate<List<SeltaRiaItem>>
) : DelegateAdapter<SeltaRiaItem>(SeltaRiaDiffCallback(),*delegates) {
}
