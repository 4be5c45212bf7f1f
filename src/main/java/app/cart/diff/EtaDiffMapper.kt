/*
 * Decodes an ETA diff JSON object into a DTO and builds an EtaChangedAlert from the header, the
 * new and old formatted ETAs, and the affected products. Each affected product is resolved through
 * ProductIdentityMapper to a key in the current subCartsProducts map. The subCartsBranches
 * argument is not read.
 */
package app.cart.diff

import app.cart.mapper.ProductIdentityMapper
import app.cart4.ValvabexItemInfo
import app.cart4.ProductIdentity
import app.cart4.SubCartBranch
import app.core.logging.Logger2
import app.valvabex.diff.EtaDiffDto
import app.valvabex.diff.EtaDiffItemDto
import app.productalert.EtaChangedAlert
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json

class EtaDiffMapper(
	private val json: Json,
	private val productIdentityMapper: ProductIdentityMapper
) : CartDiffMapper {
	override fun map(
		header: String,
		subCartsBranches: Map<String, SubCartBranch>,
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		diffJson: JsonObject
	): EtaChangedAlert {
		val dto = json.decodeFromJsonElement(EtaDiffDto.serializer(), diffJson)
		// A missing new or old formatted ETA throws MappingException to the caller, which aborts
		// the whole alert. A null affected-products list yields an empty product list.
		return EtaChangedAlert(
			header = header,
			dto.newFormattedEta
				?: throw MappingException(dto.toString(), "new_formatted_eta"),
			dto.oldFormattedEta
				?: throw MappingException(dto.toString(), "old_formatted_eta"),
			dto.affectedProducts.orEmpty()
				.mapNotNull { mapEtaItem(subCartsProducts, it) }
		)
	}

	// Items that fail to map are logged and skipped.
	private fun mapEtaItem(
		subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
		item: EtaDiffItemDto
	): ValvabexItemInfo? = try {
		val identity = item.productIdentity
			?: throw MappingException(item.toString(), "product_identity")
		// An identity with no entry in subCartsProducts yields null, so the item is dropped
		// without any log entry.
		subCartsProducts[productIdentityMapper.toProductIdentity(identity)]
	} catch (e: Exception) {
		// Identity mapping errors and a missing product_identity are caught here and logged; the
		// item is then skipped.
		Logger2.e(e)
		null
	}
}
