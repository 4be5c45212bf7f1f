/*
 * Serializable response carrying only a collection's name, which may be null.
 */
package favorites.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCollectionInfoResponseDto(val name: String?)
