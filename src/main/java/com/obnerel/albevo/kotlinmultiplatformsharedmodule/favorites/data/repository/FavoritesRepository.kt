/*
 * Fetches favorite collections, collection info, favorite products and favorite merchants from
 * FavoritesApi, then turns each raw response into app models through FavoritesMapper. Every public
 * method follows the same path: it switches to Dispatchers.IO, calls the matching api method,
 * passes the result straight to one mapper method and returns it. The repository keeps no state of
 * its own beyond the two injected collaborators.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.repository

import app.cart4.ValvabexProductCardInfo
import app.favorites.mapper.FavoritesMapper
import app.favorites.model.CollectionName
import app.favorites.model.FavoriteCollection
import app.model2.FavoriteMerchantsFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.network.FavoritesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesRepository(
    private val api: FavoritesApi,
    private val favoriteCollectionsMapper: FavoritesMapper,
) {
    /**
     * Suspends the caller until both the api call and the mapping finish; an exception from either
     * propagates out of withContext unchanged.
     */
    suspend fun getFavoriteCollectionInfo(collectionType: FavoriteCollectionType): CollectionName {
        return withContext(Dispatchers.IO) {
            return@withContext favoriteCollectionsMapper.mapMessageResult(api.getFavoriteCollectionInfo(collectionType))
        }
    }

    /**
     * offset is forwarded as is, so a null offset reaches the api untouched rather than being
     * replaced by a default.
     */
    suspend fun getFavoriteCollections(offset: Int?): List<FavoriteCollection> {
        return withContext(Dispatchers.IO) {
            return@withContext favoriteCollectionsMapper.mapFavoriteCollections(api.getFavoriteCollections(offset))
        }
    }

    suspend fun getFavoriteItems(
        type: FavoriteItemsCollectionType,
        filter: FavoriteMerchantsFilter,
    ): List<ValvabexProductCardInfo> {
        return withContext(Dispatchers.IO) {
            return@withContext favoriteCollectionsMapper.mapValvabexProducts(api.getFavoriteItems(type, filter))

        }
    }

    suspend fun getFavoriteMerchants(filter: FavoriteMerchantsFilter): List<MerchantItem> {
        return withContext(Dispatchers.IO) {
            return@withContext favoriteCollectionsMapper.mapMerchantItems(api.getFavoriteMerchants(filter = filter))
        }
    }
}
