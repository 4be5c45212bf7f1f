/*
 * Result screen state: an optional error and the list items, both empty by default.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.AdapterItem

data class ResultUIData(
    val throwable: Throwable? = null,
    val items: List<AdapterItem> = emptyList()
)
