/*
 * Models the rows of the result list: a titled block of product items, a titled not-found block
 * and a loading placeholder. Each row carries a CornerType, and its generated equals drives
 * content diffing.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

/**
 * Sealed interface representing different item types in the result RecyclerView
 */
sealed interface AdapterItem {

    data class ResultType(
            val cornerType: CornerType,
            val title: String,
            val data: List<SearchProductItem>
    ) : AdapterItem

    data class NotFoundType(
            val cornerType: CornerType,
            val title: String,
    ) : AdapterItem

    data class Loading(val cornerType: CornerType) : AdapterItem
}
