/*
 * Converts favorites API responses into domain objects: collections, a collection name, product
 * cards and merchants. Each public method switches on BaseResponse.status. SUCCESS maps data,
 * ERROR throws BackendException with the message and error code, and any other status throws
 * MappingException. A missing data object on SUCCESS also throws. In the list methods, a single
 * bad entry is logged and dropped, so one broken entry does not fail the whole response.
 */
package app.favorites.mapper

import app.cart.mapper.ProductInfoMapper
import app.cart4.ValvabexProductCardInfo
import app.common2.NumberUtils
import app.core.logging.Logger2 as Log
import app.favorites.model.CollectionName
import app.favorites.model.FavoriteCollection
import app.mapper.merchant.MerchantItemMapper
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import favorites.dto.FavoriteCollectionDto
import favorites.dto.FavoriteCollectionInfoResponseDto
import favorites.dto.FavoriteCollectionsResponseDto
import favorites.dto.FavoriteItemsResponseDto
import favorites.dto.FavoriteMerchantsResponseDto

class FavoritesMapper(
	private val valvabexProductInfoMapper: ProductInfoMapper,
	private val merchantItemMapper: MerchantItemMapper,
) {

	/**
	 * Never throws: a missing type or a blank name raises MappingException, which the catch logs
	 * before returning null. A type that fromApiValue does not recognise returns null without
	 * logging.
	 */
	private fun mapFavoriteCollection(dto: FavoriteCollectionDto): FavoriteCollection? {
		try {
			val typeValue = dto.type
				?: throw MappingException(dto.toString(), "type")
			// Unknown collection types are skipped without logging
			val type = FavoriteCollectionType.fromApiValue(typeValue.toInt())
				?: return null
			// A blank name is treated the same as a missing one.
			val name = dto.name
				?.nullIfBlank()
				?: throw MappingException(dto.toString(), "name")
			val englishName = dto.englishName
			// A negative count is clamped, for example -3 becomes 0.
			val itemsCount = NumberUtils.intOrZero(dto.itemsCount)
				.takeIf { it >= 0 }
				?: 0
			// Only non-blank image URLs are kept, in item order, so the thumbnail list can be
			// shorter than the item list.
			val thumbnailsUrls = dto.items
				.orEmpty()
				.mapNotNull { it.imageUrl?.nullIfBlank() }
			return FavoriteCollection(
				type = type,
				name = name,
				englishName = englishName,
				itemsCount = itemsCount,
				thumbnailsUrls = thumbnailsUrls,
			)
		} catch (e: Exception) {
			Log.logException(e)
			return null
		}
	}

	fun mapFavoriteCollections(dto: BaseResponse<FavoriteCollectionsResponseDto>): List<FavoriteCollection> {
		return when (dto.status) {
			"SUCCESS" -> {
				val data = dto.data
					?: throw MappingException(dto.toString(), "data")
				// A null list gives an empty result. Collections that fail to map are already
				// dropped by mapFavoriteCollection returning null.
				data.favoriteCollections
					.orEmpty()
					.mapNotNull(this::mapFavoriteCollection)
			}

			"ERROR" -> {
				// The error code is null when the response carries no error object.
				throw BackendException(
					message = dto.message,
					errorCode = dto.error?.code
				)
			}

			else -> throw MappingException(dto.toString(), "status")
		}
	}

	fun mapMessageResult(dto: BaseResponse<FavoriteCollectionInfoResponseDto>): CollectionName {
		return when (dto.status) {
			"SUCCESS" -> {
				val data = dto.data
					?: throw MappingException(dto.toString(), "data")
				// A missing or whitespace-only name becomes an empty string rather than an error,
				// and surrounding whitespace is trimmed.
				val name = data.name
					?.trim()
					.orEmpty()
				CollectionName(name = name)
			}

			"ERROR" -> {
				throw BackendException(
					message = dto.message,
					errorCode = dto.error?.code
				)
			}

			else -> throw MappingException(dto.toString(), "status")
		}
	}

	fun mapValvabexProducts(dto: BaseResponse<FavoriteItemsResponseDto>): List<ValvabexProductCardInfo> {
		return when (dto.status) {
			"SUCCESS" -> {
				val data = dto.data
					?: throw MappingException(dto.toString(), "data")
				// Null entries are skipped. An entry whose mapping throws is logged and dropped,
				// so the rest of the list is still returned.
				data.items
					.orEmpty()
					.mapNotNull { dtoInfo ->
						try {
							dtoInfo?.let(valvabexProductInfoMapper::mapProductAvailability)
						} catch (e: Exception) {
							Log.logException(e)
							null
						}
					}
			}

			"ERROR" -> {
				throw BackendException(
					message = dto.message,
					errorCode = dto.error?.code
				)
			}

			else -> throw MappingException(dto.toString(), "status")
		}
	}

	fun mapMerchantItems(dto: BaseResponse<FavoriteMerchantsResponseDto>): List<MerchantItem> {
		return when (dto.status) {
			"SUCCESS" -> {
				val data = dto.data
					?: throw MappingException(dto.toString(), "data")
				// This follows the same rule as the product list: null merchants and merchants
				// whose mapping throws are left out after logging.
				data.merchants
					.orEmpty()
					.mapNotNull { dtoInfo ->
						try {
							dtoInfo?.let(merchantItemMapper::toMerchantItem)
						} catch (e: Exception) {
							Log.logException(e)
							null
						}
					}
			}

			"ERROR" -> {
				throw BackendException(
					message = dto.message,
					errorCode = dto.error?.code
				)
			}

			else -> throw MappingException(dto.toString(), "status")
		}
	}
}
