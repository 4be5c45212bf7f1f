/*
 * Holds a serializable, possibly null list of favorite product cards.
 */
package favorites.dto

import kotlinx.serialization.Serializable
import valvabex.dto.ValvabexProductCardInfoDto

@Serializable
data class FavoriteItemsResponseDto(val items: List<ValvabexProductCardInfoDto>?)
