/*
 * Declares the suspending reads for favourites: favourite merchants under a filter, collections
 * optionally narrowed to one id, the items within a collection type, and a collection's name.
 * Every call suspends, so it must run inside a coroutine.
 */
package app.favorites.source

import app.cart4.ValvabexProductCardInfo
import app.favorites.model.CollectionName
import app.favorites.model.FavoriteCollection
import app.model2.FavoriteMerchantsFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem

interface FavoritesSource {

    suspend fun getFavoriteItems(filter: FavoriteMerchantsFilter): List<MerchantItem>

    /**
     * Callers may omit the id, and the default null is passed on as is.
     */
    suspend fun getFavoriteCollections(
        favoriteCollectionId: Int? = null,
    ): List<FavoriteCollection>

    /**
     * Items come back as valvabex product cards, filtered by the same filter type used for
     * favourite merchants.
     */
    suspend fun getCollectionItems(
        type: FavoriteItemsCollectionType,
        filter: FavoriteMerchantsFilter
    ): List<ValvabexProductCardInfo>

    /**
     * Keyed by collection type, not by the numeric id that getFavoriteCollections takes.
     */
    suspend fun getCollection(type: FavoriteCollectionType): CollectionName
}
