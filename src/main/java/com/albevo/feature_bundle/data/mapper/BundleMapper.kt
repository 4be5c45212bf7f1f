/*
 * Turns a bundle detail DTO into the BundleDetails domain model, throwing MappingException when a
 * required field is absent. mapBundle is the public entry point: it checks the top-level fields,
 * hands the merchant block to mapMerchant and each raw JSON bundle item to mapBundleItem. Items
 * arrive as Gson JsonObjects and are parsed here into menu data and choice groups, then passed
 * through the injected menu and additional mappers. Optional fields fall back to empty strings,
 * zero or default enum values instead of failing.
 */
package com.albevo.feature_bundle.data.mapper

import bundle4.ProductBundleDto
import app.catalog.dto.ChoiceGroupDto
import app.core.logging.Logger2
import bundle2.BundleDetails
import bundle2.BundleItemPosition
import catalog.MenuData2
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import merchant.mapping.AdditionalMapper
import merchant.mapping.MerchantMapper

class BundleMapper(
    private val menuDataMapper: MenuDataMapper,
    private val merchantMapper: MerchantMapper,
    private val additionalMapper: AdditionalMapper,
    private val gson: Gson,
) {

    /**
     * Parses one raw bundle item. A Gson failure is logged and rethrown as MappingException
     * carrying the item JSON and the failing part, so one bad item aborts the whole bundle.
     */
    private fun mapBundleItem(index: Int, it: JsonObject, isFree: Boolean): BundleDetails.BundleMenuItem {
        val menuItem = try { gson.fromJson(it, MenuData2::class.java) } catch (e: Exception) { Logger2.log(e); null} ?: throw MappingException(it.toString(), "bundle_item")
        // The additional_data key must be present; without it, !! throws NullPointerException
        // before any parsing.
        val additionalDataJson = it.get("additional_data")!!
        // The TypeToken keeps the List<ChoiceGroupDto> element type that erasure would drop, so
        // Gson builds ChoiceGroupDto objects rather than generic maps.
        val additionalData = try { gson.fromJson<List<ChoiceGroupDto>>(additionalDataJson, AdditionalDataListType.type) } catch (e: Exception) { Logger2.log(e); null }?: throw MappingException(it.toString(), "additional_data")

        val menuData = menuDataMapper.toMenuData(menuItem)
        val additions = additionalData.map {
            additionalMapper.map(it)
        }
        // Paid and free lists each count from zero, so the first paid item and the first free item
        // both get index 0 and their keys differ only by isFree.
        return BundleDetails.BundleMenuItem(
            menuData = menuData,
            additions = additions,
            key = BundleItemPosition(
                productId = menuData.productId ?: "",
                indexInBundle = index,
                isFree = isFree,
            )
        )
    }

    /**
     * Id and name are required; a missing status becomes Closed, product view becomes List and
     * hasInventory becomes 0.
     */
    private fun mapMerchant(merchant: ProductBundleDto.MerchantDto): BundleDetails.Merchant {
        val id = merchant.merchantId?.toInt() ?: throw MappingException(merchant.toString(), "id")
        val name = merchant.merchantName ?: throw MappingException(merchant.toString(), "name")
        val status = merchant.statusMerchant?.let { merchantMapper.parseMerchantStatus(it) } ?: StatusMerchant.Closed
        val isVertical = merchant.hasInventory ?: 0
        val type = merchant.productView?.let { merchantMapper.mapProductViewType(it) } ?: ProductViewType.List
        val businessUnitId = merchant.businessUnitId
        val branchId = merchant.branchId
        val englishName = merchant.englishName ?: ""
        val isFoodMerchant = merchant.isFoodMerchant
        return BundleDetails.Merchant(
            id = id,
            name = name,
            englishName = englishName,
            hasInventory = isVertical,
            businessUnitId = businessUnitId,
            branchId = branchId,
            statusMerchant = status,
            productViewType = type, isFoodMerchant = isFoodMerchant)
    }


    /**
     * Required fields are bundle_id, name, price, merchant and price_after_discount; each missing
     * one throws with the DTO text and that field name.
     */
    fun mapBundle(from: ProductBundleDto): BundleDetails {
        val bundleId = from.bundleId ?: throw MappingException(from.toString(), "bundle_id")
        val name = from.name ?: throw MappingException(from.toString(), "name")
        val englishName = from.englishName ?: ""
        val description = from.description ?: ""
        val price = from.price?.toDouble() ?: throw MappingException(from.toString(), "price")
        val discount = from.discount?.toDouble() ?: 0.0
        val businessUnitMainCategoryId = from.businessUnitMainCategoryId
        val merchant = from.merchant?.let { mapMerchant(it) } ?: throw MappingException(from.toString(), "merchant")
        val priceAfterDiscount = from.priceAfterDiscount?.toDouble() ?: throw MappingException(from.toString(), "price_after_discount")
        val stockCount = from.stockCount
        val productOrderLimit = from.productOrderLimit ?: 0
        // mapIndexed supplies the position stored in each item key; a null list becomes empty
        // rather than failing.
        val bundleItems = from.bundleItems?.mapIndexed { i, it -> mapBundleItem(i, it, false) } ?: emptyList()
        val freeBundleItems = from.freeBundleItems?.mapIndexed { i, it -> mapBundleItem(i, it, true) } ?: emptyList()

        return BundleDetails(
            bundleId = bundleId,
            name = name,
            englishName = englishName,
            description = description,
            price = price,
            discount = discount,
            merchant = merchant,
            mainCategoryId = businessUnitMainCategoryId,
            priceAfterDiscount = priceAfterDiscount,
            stockCount = stockCount,
            productOrderLimit = productOrderLimit,
            bundleItems = bundleItems,
            freeBundleItems = freeBundleItems,
        )
    }

    /**
     * A single shared token instance is reused for every additional_data parse.
     */
    private object AdditionalDataListType : TypeToken<List<ChoiceGroupDto>>()
}
