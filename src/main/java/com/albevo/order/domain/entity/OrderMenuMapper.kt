/*
 * Turns an order's products and bundles into a flat list of MenuData cart entries. toMenuDataList
 * passes the order's merchant id and vertical to every conversion, maps each product with
 * itemToMenuData and each bundle with bundleToMenuData, then joins the two lists. A bundle's
 * contained items go back through itemToMenuData, so bundled items get the same add-on handling as
 * standalone products.
 */
package com.albevo.order.domain.entity

import app.vertical.mapping.VerticalMapper
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData

private fun itemToMenuData(
  item: OrderInformation.OrderProduct2,
  branchId: Int,
  vertical: MerchantVertical,
): MenuData {
  // item.price includes the add-ons, so their sum is taken out below; for example, price 50.0 with
  // add-ons 5.0 and 10.0 gives 15.0, so price becomes 35.0 while minPrice stays 50.0.
  val detailsTotalPrice = item.additionalData.sumOf { it.price }
  // A null or non-numeric mainCategoryId gives categoryId 0, and a null image gives an empty image
  // list.
  return MenuData(
    id = item.id,
    name = item.name,
    englishName = item.englishName,
    description = item.description,
    // Without a discounted price, the base price excludes the add-on totals
    price = item.price - detailsTotalPrice,
    priceOld = item.basePrice,
    minPrice = item.price,
    basePrice = item.basePrice ?: (item.price - detailsTotalPrice),
    discount = 0.0,
    stockCount = null,
    categoryId = item.mainCategoryId?.toIntOrNull() ?: 0,
    menuId = item.id,
    promoted = 0,
    additionalRequired = 0,
    hasInventory = 0,
    images = item.image?.let { listOf(it) } ?: emptyList(),
    addons = item.additionalData,
    productId = item.productMongoId,
    productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,
    merchantId = branchId,
    marketplaceMainCategories = item.marketplaceMainCategories,
    marketplaceSubCategories = item.marketplaceSubCategories,
  )
}

private fun bundleToMenuData(
  bundle: OrderInformation.OrderBundle,
  branchId: Int,
  vertical: MerchantVertical
 ): MenuData {
  // id is the hash code of the bundleId string, while productId keeps the string itself; basePrice
  // falls back to price when the bundle has none.
  return MenuData(
    id = bundle.bundleId.hashCode(),
    name = bundle.name,
    price = bundle.price,
    priceOld = bundle.basePrice,
    englishName = bundle.englishName,
    description = bundle.description,
    minPrice = bundle.price,
    basePrice = bundle.basePrice ?: bundle.price,
    discount = 0.0,
    stockCount = null,
    categoryId = bundle.mainCategoryId?.toIntOrNull() ?: 0,
    menuId = 0,
    promoted = 0,
    additionalRequired = 0,
    hasInventory = 0,
    addons = null,
    images = emptyList(),
    merchantId = branchId,
    marketplaceMainCategories = bundle.marketplaceMainCategories,
    marketplaceSubCategories = bundle.marketplaceSubCategories,
    productId = bundle.bundleId,
    productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,
    bundleObjectItems = bundle.bundleItems.map {
      // A null isFreeBundleItem counts as not free.
      BundleMenuData(
        isFree = it.isFreeBundleItem ?: false,
        menu = itemToMenuData(
          item = it,
          branchId = branchId,
          vertical = vertical
        )
      )
    },
  )
}

/**
 * Products come first in the result, followed by bundles in their original order.
 */
fun OrderInformation.toMenuDataList(): List<MenuData> {
  val products = orderItems.map { itemToMenuData(
    item = it,
    branchId = merchant.id,
    vertical = merchant.merchantVertical
  ) }

  val bundles = bundleItems.map { bundleToMenuData(
    it, merchant.id, merchant.merchantVertical
  ) }
  return products + bundles
}
