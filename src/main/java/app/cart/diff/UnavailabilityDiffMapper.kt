/*
 * Decodes a product availability diff JSON object and builds an UnavailableProductsAlert listing
 * each affected product still present in subCartsProducts, together with its unavailability
 * reason. Failures for a single item stay inside mapUnavailabilityItem, so one bad item does not
 * abort the alert. A null affected-products list gives an empty alert, while JSON decoding errors
 * propagate.
 */
package app.cart.diff

import app.cart.mapper.ProductIdentityMapper
import app.cart4.ValvabexItemInfo
import app.cart4.ProductIdentity
import app.cart4.SubCartBranch
import app.core.logging.Logger2
import app.valvabex.diff.ProductAvailabilityDiffDto
import app.valvabex.diff.ProductAvailabilityDiffItemDto
import app.productalert.UnavailableProduct
import app.productalert.UnavailableProductsAlert
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json

class UnavailabilityDiffMapper(
	private val json: Json,
	private val productIdentityMapper: ProductIdentityMapper
) : CartDiffMapper {
	override fun map(
		header: String,
		subCartsBranches: Map<String, SubCartBranch>,
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		diffJson: JsonObject
	): UnavailableProductsAlert {
		val dto = json.decodeFromJsonElement(ProductAvailabilityDiffDto.serializer(), diffJson)
		return UnavailableProductsAlert(
			header = header,
			dto.affectedProducts.orEmpty()
				.mapNotNull { mapUnavailabilityItem(subCartsProducts, it) }
		)
	}

	// Items that fail to map are logged and skipped.
	private fun mapUnavailabilityItem(
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		item: ProductAvailabilityDiffItemDto
	): UnavailableProduct? {
		try {
			val identity = item.productIdentity
				?: throw MappingException(item.toString(), "product_identity")
			// Products not found in the current sub-carts return null here, bypassing the catch
			// block, so they are skipped without logging.
			val product = subCartsProducts[productIdentityMapper.toProductIdentity(identity)]
				?: return null

			// nullIfBlank turns a blank reason into null, so a reason of "  " is treated like a
			// missing one. That throws MappingException, and the item is logged and dropped.
			return UnavailableProduct(
				product = product,
				item.unavailabilityReason?.nullIfBlank()
					?: throw MappingException(item.toString(), "unavailability_reason")
			)
		} catch (e: Exception) {
			// Catches identity, mapping and reason failures alike, so the item becomes null and
			// mapNotNull drops it.
			Logger2.e(e)
			return null
		}
	}
}
