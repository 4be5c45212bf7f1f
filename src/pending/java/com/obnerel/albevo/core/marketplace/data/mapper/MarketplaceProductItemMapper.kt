/*
 * Builds Product models for marketplace blocks, either from raw JSON items or from
 * SimpleProductItemDto values that are already parsed. Both paths map the nested product with
 * MenuDataMapper. Both use the ProductOptionReduced supplied by the caller, or derive one from the
 * menu data when it is null. The block type is copied onto the Product unchanged.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import mapping.BaseMapper
import remote.ProductItemDto
import remote.SimpleProductItemDto
import model.Product
import com.calleria.core.merchant.entity.ProductOptionReduced
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceProductItemType

class MarketplaceProductItemMapper(
    private val gson: Gson,
    private val menuDataMapper: MenuDataMapper
) : BaseMapper() {

    fun mapProductItem(
        itemJson: JsonObject,
        productOptionReduced: ProductOptionReduced?,
        blockType: MarketplaceBlockType?
    ) = itemJson.mapOrNull {
        // The item's "type" field must be present and numeric, otherwise MappingException is
        // thrown.
        val itemTypeNumber = itemJson["type"]?.asNumber ?: throw MappingException("$itemJson", "type")
        // When fromValue returns null for the type number, the item maps to null explicitly
        // instead of throwing.
        when (MarketplaceProductItemType.fromValue(itemTypeNumber.toInt()) ?: return@mapOrNull null) {
            // Gson deserializes the whole item JSON into ProductItemDto, and the product is built
            // only after the type check has passed.
            MarketplaceProductItemType.NORMAL -> gson.fromJson(itemJson, ProductItemDto::class.java)
                .buildItem(productOptionReduced, blockType)
        }
    }

    private fun ProductItemDto.buildItem(
        productOptionReduced: ProductOptionReduced?,
        blockType: MarketplaceBlockType?
    ): Product {
        val productData = menuDataMapper.map(
            product ?: throw MappingException("$this", "product")
        )
        // Options supplied by the caller take precedence over options derived from the product's
        // own menu data.
        val options = productOptionReduced ?: ProductOptionReduced.fromMenuData(productData)

        return Product(
            data = productData,
            options = options,
            blockType = blockType
        )
    }

    /**
     * Unlike mapProductItem, this method does no type check and parses no JSON, and it requires a
     * non-null parent block type.
     */
    fun mapSimpleProductItem(
        dto: SimpleProductItemDto,
        productOptionReduced: ProductOptionReduced?,
        parentBlockType: MarketplaceBlockType
    ) = dto.mapOrNull {
        val productData = menuDataMapper.map(
            dto.product ?: throw MappingException("$dto", "product")
        )
        val options = productOptionReduced ?: ProductOptionReduced.fromMenuData(productData)

        Product(
            data = productData,
            options = options,
            blockType = parentBlockType
        )
    }
}
