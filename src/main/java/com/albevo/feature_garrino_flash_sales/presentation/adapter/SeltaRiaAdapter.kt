/*
 * RecyclerView adapter that diffs each submitted SeltaRiaItem list with SeltaRiaDiffCallback and
 * gives each item to whichever passed delegate accepts it.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter

internal class SeltaRiaAdapter(
    vararg delegates: AdapterDelegate<List<SeltaRiaItem>>
) : DelegateAdapter<SeltaRiaItem>(SeltaRiaDiffCallback(),*delegates) {
}
