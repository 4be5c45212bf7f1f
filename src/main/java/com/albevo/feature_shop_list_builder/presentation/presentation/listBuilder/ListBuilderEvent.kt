/*
 * Events the list builder emits: go back, or open results with a set of search strings.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

sealed interface ListBuilderEvent {

    data object ToBack : ListBuilderEvent

    class ToResult(val searchItems: Array<String>) : ListBuilderEvent
}
