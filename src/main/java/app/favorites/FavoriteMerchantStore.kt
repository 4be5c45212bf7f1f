/*
 * Wraps a favorites repository: exposes paged favorite merchants and favorite states, and forwards
 * each favorite change as a business unit id plus a flag.
 */
package app.favorites

import com.obnerel.albevo.favorites.merchant_list.data.FavoriteMerchantListRepository

class FavoriteMerchantStore(
    private val repository: FavoriteMerchantListRepository
) {
    /**
     * The getter calls the repository again on each read, while favoriteStatuses calls it only
     * once, when the store is constructed.
     */
    val merchantPagingData get() = repository.getFavoriteMerchantsPaged()
    val favoriteStatuses = repository.getFavoriteStates()

    fun addFavorite(businessUnitId: String, isFavorite: Boolean) = repository.changeFavoriteStateIfPresent(
        businessUnitId,
        isFavorite
    )

    fun removeFavorite(businessUnitId: String, isFavorite: Boolean) =
        repository.setFavoriteStateAsync(
            businessUnitId,
            isFavorite
        )
}
