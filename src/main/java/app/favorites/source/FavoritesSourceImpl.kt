/*
 * Implements the favourites reads by passing each call straight to a FavoritesRepository, with no
 * caching, mapping or error handling of its own, so results and exceptions reach the caller
 * unchanged.
 */
package app.favorites.source

import app.cart4.ValvabexProductCardInfo
import app.favorites.model.CollectionName
import app.favorites.model.FavoriteCollection
import app.model2.FavoriteMerchantsFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.repository.FavoritesRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem

class FavoritesSourceImpl(
    private val repository: FavoritesRepository,
) : FavoritesSource {

    /**
     * Favourite items here are merchants, so this maps to the repository's merchant query.
     */
    override suspend fun getFavoriteItems(filter: FavoriteMerchantsFilter): List<MerchantItem> =
        repository.getFavoriteMerchants(filter)

    /**
     * The interface's default of null applies here, because an override cannot redeclare a default
     * value.
     */
    override suspend fun getFavoriteCollections(
        favoriteCollectionId: Int?,
    ): List<FavoriteCollection> =
        repository.getFavoriteCollections(favoriteCollectionId)

    /**
     * Collection items come from the repository's getFavoriteItems, so the names cross over
     * between the two layers.
     */
    override suspend fun getCollectionItems(
        type: FavoriteItemsCollectionType,
        filter: FavoriteMerchantsFilter
    ): List<ValvabexProductCardInfo> =
        repository.getFavoriteItems(type, filter)

    override suspend fun getCollection(type: FavoriteCollectionType): CollectionName =
        repository.getFavoriteCollectionInfo(type)
}
