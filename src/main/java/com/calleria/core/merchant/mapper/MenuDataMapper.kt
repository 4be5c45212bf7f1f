/*
 * Converts a catalog menu item DTO (MenuData2) into the cart's MenuData and back. toMenuData
 * throws MappingException, carrying the DTO's string form and the field's key, when id, name,
 * price, promoted, images, merchant id or additional_required is missing. Other absent fields get
 * defaults such as 0, 0.0, true, false, empty lists or an empty string. Addons go through
 * AdditionalDataMapper and the vertical through VerticalMapper, and the two replacement fields
 * come from the DTO only when the pre-order preference flag is on. toDto copies the fields back
 * but sends an empty additionals list and leaves out hasInventory and the replacement fields.
 */
package com.calleria.core.merchant.mapper

import catalog.MenuData2
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.exceptions.MappingException
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import app.common2.intOrZero
import app.featureflags4.PreOrderPreferenceFlagState
import app.vertical.VerticalMapper
import merchant.mapping.AdditionalDataMapper

class MenuDataMapper(
    private val additionalMapper: AdditionalDataMapper,
    private val verticalMapper: VerticalMapper,
    private val featureManager: FeatureManager,
) {
    /**
     * Read only in toMenuData, where it decides whether replacementStatus and replacementProductId
     * are taken from the DTO.
     */
    private val isPreOrderPreferenceEnabled by lazyNone {
        featureManager.isFeatureEnabled<PreOrderPreferenceFlagState>()
    }

    /**
     * The DTO holds price as a string that must parse as a double: "12.50" gives 12.5, while a
     * missing value and an unparsable one such as "abc" both throw. priceOld instead becomes null
     * on bad input. hasInventory is 1 only when isPreOrder is true; false and the default null
     * both give 0. menuId is always set to 0 here.
     */
    fun toMenuData(dto: MenuData2, isPreOrder: Boolean? = null) =
            MenuData(
                    id = dto.id ?: throw MappingException(dto.toString(), "id"),
                    name = dto.name ?: throw MappingException(dto.toString(), "name"),
                    englishName = dto.englishName,
                    description = dto.description,
                    price = dto.price?.toDoubleOrNull()
                            ?: throw MappingException(dto.toString(), "price"),
                    priceOld = dto.priceOld?.toDoubleOrNull(),
                    minPrice = dto.minPrice ?: 0.0,
                    basePrice = dto.basePrice ?: 0.0,
                    discount = dto.discount ?: 0.0,
                    categoryId = dto.categoryId ?: 0,
                    menuId = 0,
                    promoted = dto.promoted
                            ?: throw MappingException(dto.toString(), "promoted"),
                    images = dto.images
                            ?: throw MappingException(dto.toString(), "images"),
                    merchantId = dto.merchantId
                            ?: throw MappingException(dto.toString(), "merchant_id"),
                    additionalRequired = dto.additionalRequired
                            ?: throw MappingException(dto.toString(), "additional_required"),
                    stockCount = dto.stockCount,
                    hasInventory = if (isPreOrder == true) 1 else 0,

                    deleted = dto.deleted ?: false,
                    isInstock = dto.isInstock ?: true,
                    isFoodMerchant = dto.isFoodMerchant,
                    brandId = dto.businessUnitId,
                    businessUnitMainCategoryId = dto.businessUnitMainCategoryId ?: "",
                    productId = dto.productId,
                    productVertical = verticalMapper.productVerticalFor(dto.vertical).verticalValue,

                    hasBuyOneGetOne = dto.hasBuyOneGetOne ?: false,
                    addons = dto.additionals?.map { additionalMapper.map(it) }
                            ?: emptyList(),
                    productOrderLimit = dto.productOrderLimit ?: 0,

                    marketplaceMainCategories = dto.marketplaceMainCategories ?: emptyList(),
                    marketplaceSubCategories = dto.marketplaceSubCategories ?: emptyList(),
                    replacementStatus = if (isPreOrderPreferenceEnabled) {
                        dto.replacementStatus.intOrZero()
                    } else {
                        // With the flag off, the DTO's replacement status is ignored and 0 is
                        // stored.
                        0
                    },
                    replacementProductId = if (isPreOrderPreferenceEnabled) {
                        dto.replacementProductId
                    } else {
                        // Likewise, the replacement product id is dropped while the flag is off.
                        null
                    },
            )

    /**
     * The Double price is written back with toString, so 12.5 becomes "12.5", which toMenuData can
     * parse again. Addons are not carried back because additionals is always empty. menuId is
     * copied as held, whereas toMenuData always sets it to 0.
     */
    fun toDto(data: MenuData) =
            MenuData2(
                id = data.id,
                name = data.name,
                description = data.description,
                images = data.images,
                price = data.price.toString(),
                priceOld = data.priceOld?.toString(),
                categoryId = data.categoryId,
                additionalRequired = data.additionalRequired,
                merchantId = data.merchantId,
                promoted = data.promoted,
                additionals = emptyList(),

                deleted = data.deleted,
                isInstock = data.isInstock,
                businessUnitId = data.brandId,
                businessUnitMainCategoryId = data.businessUnitMainCategoryId,

                marketplaceMainCategories = data.marketplaceMainCategories,
                marketplaceSubCategories = data.marketplaceSubCategories,

                englishName = data.englishName,
                minPrice = data.minPrice,
                basePrice = data.basePrice,
                discount = data.discount,
                menuId = data.menuId,
                stockCount = data.stockCount,
                isFoodMerchant = data.isFoodMerchant,
                productId = data.productId,
                vertical = data.productVertical,
                hasBuyOneGetOne = data.hasBuyOneGetOne,
                productOrderLimit = data.productOrderLimit,
        )
}
