/*
 * Gives callers one object for reading favorite states, loading paged favorite products and
 * changing favorites. Each data method forwards straight to the repository. The favorites map is a
 * StateFlow that every caller shares, and the collection-type mapper converts between the two
 * collection enums without touching the repository.
 */
package favorites.productlist

import androidx.paging.PagingData
import app.cart4.ValvabexProductCardInfo
import com.obnerel.albevo.favorites.product_list.data.FavoriteProductListRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class FavoriteProductListFacade(
    private val repository: FavoriteProductListRepository
) {
    // Taken once from the repository when the facade is created
    private val favoritesState: StateFlow<Map<String, Boolean>> = repository.favoriteStates

    /**
     * The when has no else branch, so it must list every FavoriteItemsCollectionType value, and a
     * new constant will not compile until it gets a branch here.
     */
    fun mapCollectionType(
        itemsCollectionType: com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
    ): FavoriteCollectionType {
        return when (itemsCollectionType) {
            com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType.ALL_ITEMS ->
                FavoriteCollectionType.ALL_ITEMS
        }
    }

    /**
     * Returns the same shared StateFlow instance on every call.
     */
    fun getFavoritesFlow(): StateFlow<Map<String, Boolean>> = favoritesState

    fun loadFavoriteProducts(
        collectionType: com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
    ): Flow<PagingData<ValvabexProductCardInfo>> =
        repository.getFavoriteProductsPaged(collectionType)

    /**
     * Returns the repository's Boolean result unchanged.
     */
    fun updateFavorite(productId: String, isFavorite: Boolean): Boolean =
        repository.updateFavoriteIfChanged(productId, isFavorite)

    /**
     * Unlike updateFavorite, this also passes the business unit ID and returns whatever
     * setFavoriteState returns.
     */
    fun updateFavoriteInBusinessUnit(productId: String, businessUnitId: String, isFavorite: Boolean) =
        repository.setFavoriteState(productId, businessUnitId, isFavorite)
}
