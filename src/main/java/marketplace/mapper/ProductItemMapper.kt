/*
 * Builds MerchantProduct values either from a raw JSON item, whose numeric type decides how Gson
 * deserialises it, or from an already typed SimpleProductItemDto. Both paths convert the product
 * through MenuDataMapper. When no merchant is given, the merchant data is derived from that menu
 * data. Both public methods run inside mapOrNull and may return null.
 */
package marketplace.mapper

import app.catalog2.MerchantProduct
import app.marketplace.dto.ProductItemDto
import app.marketplace.dto.SimpleProductItemDto
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceProductItemType
import app.fee.ProductMerchantData
import response.ResponseHandler

class ProductItemMapper(
    private val gson: Gson,
    private val menuDataMapper: MenuDataMapper
) : ResponseHandler() {

    /**
     * Throws MappingException when the dto has no product. It is reached only from inside
     * mapItem's mapOrNull block.
     */
    private fun mapProduct(
        dto: ProductItemDto,
        merchant: ProductMerchantData?,
        blockType: MarketplaceBlockType?
    ): MerchantProduct {
        val menuData = dto.product
            ?.let(menuDataMapper::toMenuData)
            ?: throw MappingException(dto.toString(), "product")
        return MerchantProduct(
            product = menuData,
            merchantData = merchant ?: ProductMerchantData.fromMenuData(menuData),
            blockType = blockType
        )
    }

    fun mapItem(
        itemJson: JsonObject,
        merchant: ProductMerchantData?,
        blockType: MarketplaceBlockType?
    ): MerchantProduct? =
        mapOrNull(itemJson) {
            // A missing type field throws MappingException; the value is read as a JSON number and
            // converted to Int.
            val type =
                itemJson["type"]?.asNumber?.toInt() ?: throw MappingException(
                    itemJson.toString(),
                    "type"
                )
            // A type value that fromApiValue does not recognise ends the block with null, so
            // unknown item types are skipped without an exception. A NORMAL item is deserialised
            // whole into ProductItemDto.
            when (MarketplaceProductItemType.fromApiValue(type) ?: return@mapOrNull null) {
                MarketplaceProductItemType.NORMAL ->
                    mapProduct(
                        gson.fromJson(itemJson, ProductItemDto::class.java),
                        merchant,
                        blockType
                    )
            }
        }

    /**
     * Follows the same product and merchant rules as mapProduct, but always takes the parent
     * block's non-null type.
     */
    fun mapBlockItem(
        dto: SimpleProductItemDto,
        merchant: ProductMerchantData?,
        parentBlockType: MarketplaceBlockType
    ): MerchantProduct? = mapOrNull(dto) {
        val product = dto.product?.let(menuDataMapper::toMenuData)
            ?: throw MappingException(dto.toString(), "product")
        MerchantProduct(
            product = product,
            merchantData = merchant
                ?: ProductMerchantData.fromMenuData(product),
            blockType = parentBlockType
        )
    }

}
