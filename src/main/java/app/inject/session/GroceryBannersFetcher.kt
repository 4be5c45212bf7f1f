package app.inject.session

import app.banner.Banner
import com.obnerel.albevo.core.banner.data.entity.BannerPlacementType

/**
 * Picks the grocery placement and resolves which object id to ask banners for, returning nothing
 * when skipped or no id remains.
 */
class GroceryBannersFetcher(
        private val timedBannersRepository: BannersRepository,
        private val groceryObjectIdProvider: GroceryObjectIdProvider
) {

    suspend fun getBanners(objectId: String?, skip: Boolean, useDefaultId: Boolean): List<Banner> {
        // Falls back to the default grocery object id only when asked to and none was given
        val id = if (useDefaultId && objectId.isNullOrEmpty()) groceryObjectIdProvider.getGroceryObjectId() else objectId
        // An empty id is treated like a missing one, so the repository never receives a blank
        // object id.
        return if(skip || id.isNullOrEmpty())
            emptyList()
        else
            timedBannersRepository.fetchBanners(BannerPlacementType.GROCERY.id, id)
    }

}
