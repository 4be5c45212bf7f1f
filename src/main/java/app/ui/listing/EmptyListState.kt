/*
 * Closed set of empty-list states; NoItemsWithFilters overrides toString to print its own name,
 * and NoItemsNone prints "None".
 */
package app.ui.listing

sealed interface EmptyListState {
    data object NoItems : EmptyListState
    data object NoItemsV2 : EmptyListState
    data object NoItemsWithFilters : EmptyListState {
        override fun toString() = "NoItemsWithFilters"
    }
    data object NoItemsNone : EmptyListState {
        override fun toString() = "None"
    }

}
