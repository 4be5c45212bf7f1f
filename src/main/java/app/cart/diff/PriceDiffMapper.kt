/*
 * Decodes a product price diff JSON object and builds a PriceChangedAlert listing each affected
 * product still present in subCartsProducts, with its new and old price. Failures for a single
 * item stay inside mapPriceItem, so one bad item does not abort the alert. Errors from decoding
 * the JSON itself propagate to the caller.
 */
package app.cart.diff

import app.cart.mapper.ProductIdentityMapper
import app.cart4.ValvabexItemInfo
import app.cart4.ProductIdentity
import app.cart4.SubCartBranch
import app.core.logging.Logger2
import app.valvabex.diff.ProductPriceDiffDto
import app.valvabex.diff.ProductPriceDiffItemDto
import app.productalert.PriceChangedAlert
import app.productalert.PriceChangedProduct
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json

class PriceDiffMapper(
	private val json: Json,
	private val productIdentityMapper: ProductIdentityMapper
) : CartDiffMapper {
	override fun map(
		header: String,
		subCartsBranches: Map<String, SubCartBranch>,
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		diffJson: JsonObject
	): PriceChangedAlert {
		val dto = json.decodeFromJsonElement(ProductPriceDiffDto.serializer(), diffJson)
		return PriceChangedAlert(
			header = header,
			dto.affectedProducts.orEmpty()
				.mapNotNull { mapPriceItem(subCartsProducts, it) }
		)
	}

	// Items that fail to map are logged and skipped.
	private fun mapPriceItem(
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		item: ProductPriceDiffItemDto
	): PriceChangedProduct? {
		try {
			val identity = item.productIdentity
				?: throw MappingException(item.toString(), "product_identity")
			// Products not found in subCartsProducts return null before the catch block is
			// reached, so they are dropped without being logged.
			val product = subCartsProducts[productIdentityMapper.toProductIdentity(identity)]
				?: return null

			return PriceChangedProduct(
				product = product,
				newPrice = (item.newPrice
					?: throw MappingException(item.toString(), "new_price")).toDouble(),
				oldPrice = (item.oldPrice
					?: throw MappingException(item.toString(), "old_price")).toDouble()
			)
		} catch (e: Exception) {
			Logger2.e(e)
			return null
		}
	}
}
