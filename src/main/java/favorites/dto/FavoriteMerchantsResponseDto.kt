/*
 * Holds a serializable, possibly null list of favorite merchants.
 */
package favorites.dto

import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantItemDto

@Serializable
data class FavoriteMerchantsResponseDto(val merchants: List<MerchantItemDto>?)
