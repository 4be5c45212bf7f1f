package com.albevo.order.domain.entity

import app.vertical.mapping.VerticalMapper
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData

private fun itemToMenuData(
  item: OrderInformation.OrderProduct,
  branchId: Int,
  vertical: MerchantVertical,
): MenuData {
  // Sum of the add-on detail prices; for example, a 30.0 item with add-ons of 5.0 and 3.0 gets a
  // base price of 22.0 when no discounted price exists.
  val detailsTotalPrice = item.details.sumOf { it.price }
  return MenuData(
    id = item.merchantProductId,
    name = item.name,
    currency = "",
    // Without a discounted price, the base price excludes the add-on totals
    price = item.discountedPrice ?: (item.price - detailsTotalPrice),
    originalPrice = item.discountedPrice ?: 0.0,
    modifyPrice = 0,
    modifyOriginalPrice = 0,
    minQuantity = 0,
    availableQuantity = 0,
    images = item.image?.let { listOf(it) } ?: emptyList(),
    details = item.details,
    productId = item.productMongoId,
    productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,
    branchId = branchId,
    marketplaceMainCategories = item.marketplaceMainCategories,
    marketplaceSubCategories = item.marketplaceSubCategories,
  )
}

private fun bundleToMenuData(
  bundle: OrderInformation.OrderBundle,
  branchId: Int,
  vertical: MerchantVertical
 ): MenuData {
  return MenuData(
    id = bundle.typeCode.hashCode(),
    name = bundle.name,
    price = bundle.discountedPrice ?: bundle.price,
    originalPrice = bundle.discountedPrice ?: 0.0,
    currency = "",
    modifyPrice = 0,
    modifyOriginalPrice = 0,
    minQuantity = 0,
    availableQuantity = 0,
    details = null,
    images = emptyList(),
    branchId = branchId,
    marketplaceMainCategories = bundle.marketplaceMainCategories,
    marketplaceSubCategories = bundle.marketplaceSubCategories,
    productId = bundle.typeCode,
    productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,
    bundleMenus = bundle.bundleItems.map {
      BundleMenuData(
        freeItem = it.freeBundleItem ?: false,
        menuData = itemToMenuData(
          item = it,
          branchId = branchId,
          vertical = vertical
        )
      )
    },
  )
}

fun OrderInformation.toMenuDataList(): List<MenuData> {
  val products = orderItems.map { itemToMenuData(
    item = it,
    branchId = merchant.id,
    vertical = merchant.vertical
  ) }

  val bundles = bundleItems.map { bundleToMenuData(
    it, merchant.id, merchant.vertical
  ) }
  // Products come first, then bundles, each kept in source order.
  return products + bundles
}
