/*
 * Decodes a product stock diff JSON object and builds a QuantityChangedAlert listing each affected
 * product still present in subCartsProducts, with its new and old quantity. Failures for a single
 * item stay inside mapStockItem, so one bad item does not abort the alert. A null
 * affected-products list gives an empty alert, while JSON decoding errors propagate.
 */
package app.cart.diff

import app.cart.mapper.ProductIdentityMapper
import app.cart4.ValvabexItemInfo
import app.cart4.ProductIdentity
import app.cart4.SubCartBranch
import app.core.logging.Logger2
import app.valvabex.diff.ProductStockDiffDto
import app.valvabex.diff.ProductStockDiffItemDto
import app.productalert.QuantityChangedAlert
import app.productalert.QuantityChangedProduct
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json

class StockDiffMapper(
	private val json: Json,
	private val productIdentityMapper: ProductIdentityMapper
) : CartDiffMapper {
	override fun map(
		header: String,
		subCartsBranches: Map<String, SubCartBranch>,
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		diffJson: JsonObject
	): QuantityChangedAlert {
		val dto = json.decodeFromJsonElement(ProductStockDiffDto.serializer(), diffJson)
		return QuantityChangedAlert(
			header = header,
			dto.affectedProducts.orEmpty()
				.mapNotNull { mapStockItem(subCartsProducts, it) }
		)
	}

	// Items that fail to map are logged and skipped.
	private fun mapStockItem(
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		item: ProductStockDiffItemDto
	): QuantityChangedProduct? {
		try {
			val identity = item.productIdentity
				?: throw MappingException(item.toString(), "product_identity")
			// An identity missing from subCartsProducts returns null directly, so the item is
			// skipped without a log entry.
			val product = subCartsProducts[productIdentityMapper.toProductIdentity(identity)]
				?: return null

			// The stock values become quantities through toInt(). If either new_stock or old_stock
			// is missing, a MappingException is thrown and the item is dropped.
			return QuantityChangedProduct(
				product = product,
				newQuantity = (item.newStock
					?: throw MappingException(item.toString(), "new_stock")).toInt(),
				oldQuantity = (item.oldStock
					?: throw MappingException(item.toString(), "old_stock")).toInt()
			)
		} catch (e: Exception) {
			// Covers a missing identity, a failure in productIdentityMapper and missing stock
			// fields alike.
			Logger2.e(e)
			return null
		}
	}
}
