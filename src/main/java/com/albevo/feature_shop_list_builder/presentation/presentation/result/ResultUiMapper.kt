/*
 * Turns search results grouped per term into the result screen's list items. mapToUiData walks the
 * groups in order and picks a corner style for each from its index. It then emits either a
 * not-found row or a result row whose products are each converted into MenuData-backed product
 * items. The merchant's deliverable-now flag, inventory flag and menu id are stamped onto every
 * product.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.AdapterItem
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.CornerType
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.SearchProductItem
import search.model.MerchantTermItems
import search.model.SearchResponseItem

class ResultUiMapper {

    private fun toMenuData(item: SearchResponseItem, inventoryFlag: Int, menuId: Int): MenuData {
        // Fields the search result lacks are fixed here: category id 0, no addons and not deleted.
        // priceOld becomes null for an empty string and is parsed to a Double otherwise.
        return MenuData(
            id = item.id,
            name = item.name,
            englishName = item.englishName,
            description = item.description,
            price = item.price.toDouble(),
            priceOld = if (item.priceOld.isEmpty()) null else item.priceOld.toDouble(),
            minPrice = item.minPrice,
            basePrice = item.basePrice,
            discount = item.discount,
            categoryId = 0,
            promoted = item.promoted.intOrZero(),
            stockCount = item.stockCount,
            additionalRequired = item.additionalRequired.intOrZero(),
            menuId = menuId,
            images = item.images,
            merchantId = item.merchantId,
            hasInventory = inventoryFlag,
            addons = emptyList(),
            deleted = false,
            isInstock = item.isInStock,
            merchantName = item.merchantName,
            merchantEnglishName = item.merchantEnglishName,
            brandId = item.brandId,
            isFoodMerchant = item.isFoodMerchant,
            businessUnitMainCategoryId = item.mainCategoryId,
            productId = item.productId,
            productVertical = item.productVertical,
            hasBuyOneGetOne = item.hasBuyOneGetOne,
            productOrderLimit = item.productOrderLimit.intOrZero(),
            marketplaceMainCategories = item.marketplaceMainCategories,
            marketplaceSubCategories = item.marketplaceSubCategories
        )
    }

    private fun toSearchProductItem(item: SearchResponseItem, showBadge: Boolean, inventoryFlag: Int, menuId: Int): SearchProductItem {
        val data = toMenuData(item, inventoryFlag, menuId)
        // The third constructor argument is always false for items built here.
        return SearchProductItem(data, showBadge, false)
    }

    /**
     * Worked cases: size 1 gives AllBottomCorners at position 0, and size 3 gives NoCorners at 0,
     * AllCorners at 1 and AllTopCorners at 2. Position 0 is tested before the last index, so a
     * single item never reaches the AllTopCorners branch.
     */
    fun getPositionType(position: Int, size: Int): CornerType {
        return when {
            position == 0 && size - 1 == 0 -> CornerType.AllBottomCorners
            position == 0 -> CornerType.NoCorners
            position == size - 1 -> CornerType.AllTopCorners
            else -> CornerType.AllCorners
        }
    }

    fun mapToUiData(items: List<MerchantTermItems>, merchant: Merchant) : ResultUIData {
        // Read once per call, so every product in every group shares the same badge, inventory
        // flag and menu id.
        val showBadge = merchant.isDeliverableNow
        val inventoryFlag = merchant.hasInventory
        val menuId =merchant.menuId
        return ResultUIData(
            throwable = null,
            items = items.mapIndexed { index, termItem ->
                val cornerType = getPositionType(index, items.size)
                // A term with no products still gets a row, so the list keeps one entry per term
                // and the corner indexes stay aligned with items.size.
                if(termItem.products.isEmpty()) {
                    AdapterItem.NotFoundType(title = termItem.name, cornerType = cornerType)
                } else {
                    AdapterItem.ResultType(
                        title = termItem.name,
                        cornerType = cornerType,
                        data = termItem.products.map { item ->
                            toSearchProductItem(
                                item, showBadge, inventoryFlag, menuId
                            )
                        }
                    )
                }
            }
        )
    }


}
