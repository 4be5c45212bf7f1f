package app.search.model

import com.calleria.store.Address
import places.PlaceData

/**
 * One row in the search list: either a saved address or a place search result.
 */
sealed class SearchListItem {

    data class SavedAddressItem(val address: Address) : SearchListItem()
    data class SearchResultItem(val placeData: PlaceData) : SearchListItem()
}
