/*
 * Holds one favourites collection's type, names, item count and thumbnail URLs. englishName may be
 * absent.
 */
package app.favorites.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType

data class FavoriteCollection(
    val type: FavoriteCollectionType,
    val name: String,
    val englishName: String?,
    val itemsCount: Int,
    val thumbnailsUrls: List<String>,
)
