/*
 * Contract for loading the banners of a placement for one object id.
 */
package app.inject.session

import app.banner.Banner

interface BannersRepository {

    suspend fun fetchBanners(placementId: Int, objectId: String): List<Banner>

}
