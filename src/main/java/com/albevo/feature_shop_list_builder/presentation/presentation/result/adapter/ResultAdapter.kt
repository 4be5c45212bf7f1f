package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter

/**
 * Main adapter for the Result screen
 * Combines all adapter delegates for different item types
 */
class ResultAdapter(
        vararg delegates: AdapterDelegate<List<AdapterItem>>
) : DelegateAdapter<AdapterItem>(ResultDiffCallback(), *delegates)
